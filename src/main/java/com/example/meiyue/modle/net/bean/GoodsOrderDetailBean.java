/*
 * Holds the parsed detail of a single goods order. The NetBaseBeanV2 envelope carries one
 * ResultBean, which holds the order's header fields and a list of LeaderOrderSkusBean lines. Data
 * comes in through setters or by field-filling deserialization and goes out through getters.
 * Nothing is computed, validated or cross-checked, so every total is used exactly as received.
 * Reference fields stay null and numeric fields stay 0 when the payload leaves them out.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One drink (goods) order with its skus. payType 1 is Alipay; getOrderUrl is the pickup QR text.
 */
public class GoodsOrderDetailBean extends NetBaseBeanV2 {

    /**
     * Null until set, so callers chaining getResult().getX() must handle an absent result first.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A plain holder of the order's header fields and its sku lines that does no work of its own,
     * so no relation between the three price totals is enforced here.
     */
    public static class ResultBean {

        private String orderNumber;
        private String shopName;
        /**
         * state, order and diningNum are raw integers kept as sent, with no mapping to labels in
         * this class; a missing value reads as 0.
         */
        private int state;
        private int order;
        private int diningNum;
        /**
         * Kept as the raw code; a missing value reads as 0, which this class cannot tell apart
         * from a sent 0.
         */
        private int payType;
        private String payTime;
        /**
         * The field name itself begins with get, which is why the accessors read getGetOrderUrl
         * and setGetOrderUrl.
         */
        private String getOrderUrl;
        /**
         * The three totals are binary doubles, so a value like 0.1 is not exact; format them for
         * display instead of comparing them for equality.
         */
        private double totalPayPrice;
        private double totalCouponPrice;
        private double totalCaculatePrice;
        /**
         * May be null when the payload has no sku lines, so check it before iterating.
         */
        private List<LeaderOrderSkusBean> leaderOrderSkus;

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

        public int getDiningNum() {
            return diningNum;
        }

        public void setDiningNum(int diningNum) {
            this.diningNum = diningNum;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getGetOrderUrl() {
            return getOrderUrl;
        }

        public void setGetOrderUrl(String getOrderUrl) {
            this.getOrderUrl = getOrderUrl;
        }

        public double getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(double totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public double getTotalCouponPrice() {
            return totalCouponPrice;
        }

        public void setTotalCouponPrice(double totalCouponPrice) {
            this.totalCouponPrice = totalCouponPrice;
        }

        public double getTotalCaculatePrice() {
            return totalCaculatePrice;
        }

        public void setTotalCaculatePrice(double totalCaculatePrice) {
            this.totalCaculatePrice = totalCaculatePrice;
        }

        public List<LeaderOrderSkusBean> getLeaderOrderSkus() {
            return leaderOrderSkus;
        }

        public void setLeaderOrderSkus(List<LeaderOrderSkusBean> leaderOrderSkus) {
            this.leaderOrderSkus = leaderOrderSkus;
        }

        /**
         * One ordered sku line holding a name, a quantity and its prices as sent; no line total is
         * computed.
         */
        public static class LeaderOrderSkusBean {

            private String commodityName;
            private int commodityCount;
            /**
             * basePrice and extraPrice are kept apart as received; nothing here adds them or
             * multiplies them by commodityCount.
             */
            private double basePrice;
            private double extraPrice;
            private String leaderShopSkuName;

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

            public double getBasePrice() {
                return basePrice;
            }

            public void setBasePrice(double basePrice) {
                this.basePrice = basePrice;
            }

            public double getExtraPrice() {
                return extraPrice;
            }

            public void setExtraPrice(double extraPrice) {
                this.extraPrice = extraPrice;
            }

            public String getLeaderShopSkuName() {
                return leaderShopSkuName;
            }

            public void setLeaderShopSkuName(String leaderShopSkuName) {
                this.leaderShopSkuName = leaderShopSkuName;
            }
        }
    }
}
