/*
 * Holds a list of technicians, each an int id and a name, nested one level deeper than the other
 * list beans: result, then techList, then items. Each level is only a field with a getter and
 * setter.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Local craftsmen (technicians) search.
 */
public class LocalCraftsBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An extra wrapper between result and items, so reading the list needs both result and
         * techList to be non-null first.
         */
        private TechListBean techList;

        public TechListBean getTechList() {
            return techList;
        }

        public void setTechList(TechListBean techList) {
            this.techList = techList;
        }

        public static class TechListBean {

            private List<ItemsBean> items;

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            public static class ItemsBean {

                /**
                 * id reads 0 when never set.
                 */
                private int id;
                private String techName;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getTechName() {
                    return techName;
                }

                public void setTechName(String techName) {
                    this.techName = techName;
                }
            }
        }
    }
}
