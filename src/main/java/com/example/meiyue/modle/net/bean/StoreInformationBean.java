/*
 * Carries one shop's details plus an optional promotion, reached through getResult. ResultBean is
 * Serializable so the whole shop can be handed on as one object. The promotion fields type,
 * maxNum, minNum and discountNum are boxed, so a missing value stays null instead of turning into
 * 0. A reader must branch on type first and only then read the fields for that branch.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

/**
 * A shop as shown on its detail page (proxyApply/GetShopEntityById).
 */
public class StoreInformationBean extends NetBaseBeanV2 {

    /**
     * Null until set. Check it before calling getResult().getShopName() and similar getters.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * type 1 = full reduction (every maxNum off minNum, at most topNum, 0 = no limit), 2 = discount (discountNum, in tenths); other values no activity.
     */
    public static class ResultBean implements Serializable {

        /**
         * No serialVersionUID is declared, so adding or removing a field changes the derived one
         * and copies serialized earlier stop reading back.
         */
        private int id;
        private String shopName;
        private String secondTypeName;
        private String shopImg;
        private String phone;
        private String address;
        private String detailAddress;
        /**
         * The coordinates and the three time fields are Strings. Parsing them can throw on null or
         * on text that is not a number or a time.
         */
        private String lat;
        private String lng;
        private String beginTime;
        private String endTime;
        private String deadTime;
        /**
         * price and topNum are primitive doubles and read 0.0 when absent. For topNum, that falls
         * into the no-limit case given in the class comment.
         */
        private double price;
        private boolean canDinner;
        /**
         * type, maxNum, minNum and discountNum may be null. Unboxing them throws
         * NullPointerException when null, for example in getType() == 1 or in arithmetic on
         * getMaxNum(), so test for null first.
         */
        private Integer type;
        private Integer maxNum;
        private Integer minNum;
        private Double discountNum;
        private double topNum;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getSecondTypeName() {
            return secondTypeName;
        }

        public void setSecondTypeName(String secondTypeName) {
            this.secondTypeName = secondTypeName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public void setShopImg(String shopImg) {
            this.shopImg = shopImg;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getDeadTime() {
            return deadTime;
        }

        public void setDeadTime(String deadTime) {
            this.deadTime = deadTime;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public boolean isCanDinner() {
            return canDinner;
        }

        public void setCanDinner(boolean canDinner) {
            this.canDinner = canDinner;
        }

        /**
         * Returns the boxed value as stored. A null type is handled as the other-values case only
         * when the caller checks for null before unboxing.
         */
        public Integer getType() {
            return type;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public Integer getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(Integer maxNum) {
            this.maxNum = maxNum;
        }

        public Integer getMinNum() {
            return minNum;
        }

        public void setMinNum(Integer minNum) {
            this.minNum = minNum;
        }

        public Double getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(Double discountNum) {
            this.discountNum = discountNum;
        }

        public double getTopNum() {
            return topNum;
        }

        public void setTopNum(double topNum) {
            this.topNum = topNum;
        }
    }
}
