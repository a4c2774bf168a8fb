/*
 * Models a two-level tree: result holds a list of areas, each with an id, an areaName and a
 * children list of business districts that have an id and a name. Nothing here links a child back
 * to its area, so code that needs the parent keeps the ItemsBean it came from.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Areas of a city with their business districts (address/GetAddressListByParentId).
 */
public class AreaAndBusinessBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String areaName;
            /**
             * Null when not set, so an area with no districts may arrive as null or as an empty
             * list, and both must be handled before iterating.
             */
            private List<ChildrenBean> children;

            /**
             * The area id; children ids are separate values and nothing here links a child back to
             * this id.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAreaName() {
                return areaName;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * A leaf with no children field, so the tree stops at this level.
             */
            public static class ChildrenBean {

                private int id;
                private String name;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }
        }
    }
}
