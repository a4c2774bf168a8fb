/*
 * Response model for one coupon's detail page: FindShopCouponDetailBean adds a single ResultBean
 * to the inherited NetBaseBeanV2 fields, with no list or paging wrapper. ResultBean combines the
 * coupon's own data (name, description, images, price, counts, deadline) with the giving shop's
 * name and image. Every member is a bare accessor, so strings are null and numbers 0 until set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Detail of one shop coupon and the shop that gives it. otherImg holds extra comma-separated images.
 */
public class FindShopCouponDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int leaderId;
        private String detailName;
        private String description;
        private String imgUrl;
        /**
         * Kept as a single string; splitting it into separate image addresses is left to the
         * caller.
         */
        private String otherImg;
        /**
         * A double, unlike the String price in the nearby-shop bean, so it can be used in
         * arithmetic directly but needs formatting for display.
         */
        private double price;
        private String tradeArea;
        private String deadTime;
        /**
         * couponNum and getNum are doubles here while the coupon list bean uses ints for its
         * counts. A count of 5 reads back as 5.0, so cast or format it before showing it as a
         * whole number.
         */
        private double couponNum;
        private double getNum;
        private String shopName;
        private String shopImg;

        public int getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(int leaderId) {
            this.leaderId = leaderId;
        }

        public String getDetailName() {
            return detailName;
        }

        public void setDetailName(String detailName) {
            this.detailName = detailName;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getOtherImg() {
            return otherImg;
        }

        public void setOtherImg(String otherImg) {
            this.otherImg = otherImg;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public String getTradeArea() {
            return tradeArea;
        }

        public void setTradeArea(String tradeArea) {
            this.tradeArea = tradeArea;
        }

        public String getDeadTime() {
            return deadTime;
        }

        public void setDeadTime(String deadTime) {
            this.deadTime = deadTime;
        }

        public double getCouponNum() {
            return couponNum;
        }

        public void setCouponNum(double couponNum) {
            this.couponNum = couponNum;
        }

        public double getGetNum() {
            return getNum;
        }

        public void setGetNum(double getNum) {
            this.getNum = getNum;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }
    }
}
