/*
 * Models a three-level type tree: result is the root with an id and children, each child has an
 * id, typeName and its own children, and those grandchildren are leaves with id and typeName only.
 * The tree stops at that depth because ChildrenBean declares no children list, so deeper levels in
 * an answer have no field to land in.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A seller's product type with two levels of child types.
 */
public class GetSellerProductTypeBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        /**
         * The children list at either level is null when absent; walk the tree with a null check
         * at each step.
         */
        private List<ChildrenBeanX> children;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<ChildrenBeanX> getChildren() {
            return children;
        }

        public void setChildren(List<ChildrenBeanX> children) {
            this.children = children;
        }

        /**
         * The X suffix only separates this middle level from the nested ChildrenBean leaf class.
         */
        public static class ChildrenBeanX {

            private int id;
            private String typeName;
            private List<ChildrenBean> children;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }

            /**
             * Leaf of the tree, with no children of its own.
             */
            public static class ChildrenBean {

                private int id;
                private String typeName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTypeName() {
                    return typeName;
                }

                public void setTypeName(String typeName) {
                    this.typeName = typeName;
                }
            }
        }
    }
}
