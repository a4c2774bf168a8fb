/*
 * Holds the user's list of friends-pay orders; here result is directly a List of ResultBean rather
 * than an object with items, as in the sibling beans. Each order joins its state and end time, the
 * business and goods, the shop and distance, two prices, a target count, sales and stock, and the
 * friends who paid with the time of each payment. Nothing is computed: each field has a getter and
 * setter, and the lists are passed by reference.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's help-free (friends pay) orders. state: 1 running, 2 ended, 3/4 finished states.
 */
public class MyFreeAdmissionBean extends NetBaseBeanV2 {

    /**
     * Null until set, and an empty list and a missing one are different cases, so check for null
     * before iterating.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        /**
         * state is an int that reads 0 when never set, a value the class comment does not list, so
         * code that switches on it needs a default branch.
         */
        private int state;
        private String title;
        private String endTime;
        private int businessId;
        private String businessName;
        private String headImg;
        private int goodsId;
        private String goodsName;
        private String goodsImage;
        private String childClassName;
        private String shopName;
        /**
         * distance is a double whose unit the class does not state; it is stored as given.
         */
        private double distance;
        /**
         * money and currentPrice are kept apart and never compared here, so a difference such as
         * 100 − 80 = 20 has to be worked out by the reader.
         */
        private double money;
        private double currentPrice;
        /**
         * count, sellCount and stock are independent ints. No check keeps sellCount at or below
         * stock, or ties the size of payList to count.
         */
        private int count;
        private int sellCount;
        private int stock;
        /**
         * The same reference goes in and out, and it is null unless set.
         */
        private List<PayListBean> payList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public String getChildClassName() {
            return childClassName;
        }

        public void setChildClassName(String childClassName) {
            this.childClassName = childClassName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getSellCount() {
            return sellCount;
        }

        public void setSellCount(int sellCount) {
            this.sellCount = sellCount;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * Differs from HelpFreePayBean's PayListBean by adding creationTime, so the two cannot be
         * swapped without losing that field.
         */
        public static class PayListBean {

            private String friendName;
            private String headImg;
            /**
             * Kept as text, so sorting payers by it compares strings, which orders correctly only
             * if every value uses the same fixed-width format.
             */
            private String creationTime;

            public String getFriendName() {
                return friendName;
            }

            public void setFriendName(String friendName) {
                this.friendName = friendName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }
        }
    }
}
