/*
 * Holds one page of hair orders under the NetBaseBeanV2 envelope, with ResultBean wrapping the
 * item list. Each ItemsBean has the order's id and number, state codes, creation time, pay code,
 * total and shop. It also holds a list of sku rows that carry only a name. Nothing is derived or
 * validated; callers read the values and the nested names through getters. Missing numbers read as
 * 0 and missing references read as null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Hair (cut) orders of the user, paged. payType 2 is paid with the member card.
 */
public class HairOrderBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * May be null when the payload omits it; no page count is kept here, only the items.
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
            private String orderNumber;
            /**
             * cutOrder and leaderOrderCutState are raw integer codes with no mapping in this
             * class; absent values read as 0.
             */
            private int cutOrder;
            private int leaderOrderCutState;
            /**
             * Kept as text, so sorting by it compares strings unless the caller parses it.
             */
            private String creationTime;
            private int payType;
            /**
             * A double total kept as sent, with no rounding applied.
             */
            private double totalPayPrice;
            private String shopName;
            private List<LeaderCutOrderSkuDtosBean> leaderCutOrderSkuDtos;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public int getCutOrder() {
                return cutOrder;
            }

            public void setCutOrder(int cutOrder) {
                this.cutOrder = cutOrder;
            }

            public int getLeaderOrderCutState() {
                return leaderOrderCutState;
            }

            public void setLeaderOrderCutState(int leaderOrderCutState) {
                this.leaderOrderCutState = leaderOrderCutState;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getPayType() {
                return payType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public double getTotalPayPrice() {
                return totalPayPrice;
            }

            public void setTotalPayPrice(double totalPayPrice) {
                this.totalPayPrice = totalPayPrice;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public List<LeaderCutOrderSkuDtosBean> getLeaderCutOrderSkuDtos() {
                return leaderCutOrderSkuDtos;
            }

            public void setLeaderCutOrderSkuDtos(List<LeaderCutOrderSkuDtosBean> leaderCutOrderSkuDtos) {
                this.leaderCutOrderSkuDtos = leaderCutOrderSkuDtos;
            }

            /**
             * A sku row that holds only cutSkuName, so the row's quantity or price is not
             * available from this bean.
             */
            public static class LeaderCutOrderSkuDtosBean {

                private String cutSkuName;

                public String getCutSkuName() {
                    return cutSkuName;
                }

                public void setCutSkuName(String cutSkuName) {
                    this.cutSkuName = cutSkuName;
                }
            }
        }
    }
}
