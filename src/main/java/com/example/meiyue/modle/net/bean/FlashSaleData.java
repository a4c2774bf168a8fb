/*
 * Response model for the flash sale list: FlashSaleData adds a ResultBean to the inherited
 * NetBaseBeanV2 fields, and ResultBean holds ItemsBean entries of just an id and a name. Accessors
 * are plain, and references stay null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Flash sale (promotion special) list.
 */
public class FlashSaleData extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the answer has no items; check it before iterating.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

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
