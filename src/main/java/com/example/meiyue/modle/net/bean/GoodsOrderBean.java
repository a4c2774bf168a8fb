/*
 * Nests the paged order answer as result, then items, each an order with its ids, order number,
 * shop, state, pickup number, pay time, total and a list of sku lines. Each sku line carries only
 * a commodity name and count, so no per-line price is part of this shape and the total arrives
 * whole in totalPayPrice.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Drink (goods) orders of the user, paged. state 0 is unpaid; order is the pickup number.
 */
public class GoodsOrderBean extends NetBaseBeanV2 {

    /**
     * Null when the answer carries no result.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when the answer has no items.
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
            /**
             * A second id beside id; the two are separate ints and either reads 0 when absent.
             */
            private int leaderId;
            /**
             * A string rather than a number, so leading zeros and long values are kept as given.
             */
            private String orderNumber;
            private String shopName;
            /**
             * Raw int state; no value other than the unpaid one is named here.
             */
            private int state;
            /**
             * Defaults to 0 when the answer omits it.
             */
            private int order;
            /**
             * Null when absent, and kept unparsed.
             */
            private String payTime;
            /**
             * Double total, so summing or comparing needs care with binary rounding: 0.1 + 0.2
             * gives 0.30000000000000004.
             */
            private double totalPayPrice;
            /**
             * Null when absent; one element per commodity line.
             */
            private List<LeaderOrderSkusBean> leaderOrderSkus;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getLeaderId() {
                return leaderId;
            }

            public void setLeaderId(int leaderId) {
                this.leaderId = leaderId;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public int getOrder() {
                return order;
            }

            public void setOrder(int order) {
                this.order = order;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public double getTotalPayPrice() {
                return totalPayPrice;
            }

            public void setTotalPayPrice(double totalPayPrice) {
                this.totalPayPrice = totalPayPrice;
            }

            public List<LeaderOrderSkusBean> getLeaderOrderSkus() {
                return leaderOrderSkus;
            }

            public void setLeaderOrderSkus(List<LeaderOrderSkusBean> leaderOrderSkus) {
                this.leaderOrderSkus = leaderOrderSkus;
            }

            public static class LeaderOrderSkusBean {

                private String commodityName;
                /**
                 * Count of that commodity on the line; 0 when absent.
                 */
                private int commodityCount;

                public String getCommodityName() {
                    return commodityName;
                }

                public void setCommodityName(String commodityName) {
                    this.commodityName = commodityName;
                }

                public int getCommodityCount() {
                    return commodityCount;
                }

                public void setCommodityCount(int commodityCount) {
                    this.commodityCount = commodityCount;
                }
            }
        }
    }
}
