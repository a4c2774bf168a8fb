/*
 * Lists the recommended-placement packages as items, each holding an id, a length in months and a
 * price, with getters and setters that only store values.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Packages for buying recommended placement (openMemberPrice/GetList).
 */
public class AppoinRecomPayBean extends NetBaseBeanV2 {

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
            /**
             * month and price are separate, so a per-month figure is derived by the caller, e.g.
             * price 300.0 over month 3 gives 100.0; month 0 would give Infinity in double
             * division.
             */
            private int month;
            private double price;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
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
