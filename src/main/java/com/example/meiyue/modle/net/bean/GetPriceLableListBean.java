/*
 * Nests the paged label list as result, then items, then one id, name and price per label, on top
 * of the V2 envelope inherited from NetBaseBeanV2; the classes only hold values and do no work.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Price labels of a seller, paged.
 */
public class GetPriceLableListBean extends NetBaseBeanV2 {

    /**
     * Null until set, and stays null when the answer has no result, so reach items only after
     * checking it.
     */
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
            private String name;
            /**
             * Held as a double, so a price such as 0.1 is a binary approximation; format it before
             * display rather than printing it raw.
             */
            private double price;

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

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }
        }
    }
}
