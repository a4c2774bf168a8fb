/*
 * Response model for a paged list of shop coupons: FindShopCouponDataBean adds a ResultBean to the
 * inherited NetBaseBeanV2 fields, and ResultBean holds the page's ItemsBean entries. Each entry
 * carries the coupon and detail ids, names, image, shop, trade area, distance, counts and
 * deadline. All members are plain accessors without checks, so references stay null and numbers
 * stay 0 until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Shop coupons that can be given to friends, paged.
 */
public class FindShopCouponDataBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs; callers must check it before reading items.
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

            /**
             * couponDetailNum is the issued count, getNum the count already taken.
             */
            private int couponId;
            /**
             * Two separate int ids; both default to 0 when missing, and the class does not treat 0
             * as invalid.
             */
            private int detailId;
            private String detailName;
            private String couponName;
            private String imgUrl;
            private String shopName;
            private String tradeArea;
            /**
             * Distance as a double, kept without rounding.
             */
            private double distance;
            /**
             * The remaining amount is couponDetailNum minus getNum, for example 100 issued and 37
             * taken leaves 63. The class neither computes this nor keeps getNum at or below
             * couponDetailNum, so a caller showing the rest should guard against a negative
             * result.
             */
            private int couponDetailNum;
            private int getNum;
            /**
             * deadTime is raw text; checking whether the coupon has expired needs parsing outside
             * this class.
             */
            private String deadTime;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getDetailId() {
                return detailId;
            }

            public void setDetailId(int detailId) {
                this.detailId = detailId;
            }

            public String getDetailName() {
                return detailName;
            }

            public void setDetailName(String detailName) {
                this.detailName = detailName;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getTradeArea() {
                return tradeArea;
            }

            public void setTradeArea(String tradeArea) {
                this.tradeArea = tradeArea;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }

            public int getCouponDetailNum() {
                return couponDetailNum;
            }

            public void setCouponDetailNum(int couponDetailNum) {
                this.couponDetailNum = couponDetailNum;
            }

            public int getGetNum() {
                return getNum;
            }

            public void setGetNum(int getNum) {
                this.getNum = getNum;
            }

            public String getDeadTime() {
                return deadTime;
            }

            public void setDeadTime(String deadTime) {
                this.deadTime = deadTime;
            }
        }
    }
}
