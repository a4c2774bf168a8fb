/*
 * Holds a list of help-free goods under result, each entry mixing goods data (ids, names, image,
 * prices, counts, stock) with its shop and business details and the user's order state. The types
 * only store values: the outer bean's getResult gives the list, and each ResultBean getter returns
 * one field. Numbers default to 0, booleans to false and strings to null when never set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Help-free goods; isConduct: the user already has a running order (orderId) for it.
 */
public class GetHelpFreeGoodsListBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * id and goodsId are separate fields, so code handling an entry must pick the one its call
         * expects; they are not kept equal here.
         */
        private int id;
        private int goodsId;
        /**
         * Defaults to 0 when never set; isConduct is a separate flag, and neither setter updates
         * the other.
         */
        private int orderId;
        private boolean isConduct;
        private String name;
        private String title;
        private String childClassName;
        private String mainImage;
        /**
         * businessId and businessName come with the shop's own shopName and headImg, and the four
         * are set one by one with no check that they belong together.
         */
        private int businessId;
        private String businessName;
        private String headImg;
        private String shopName;
        /**
         * Held as double, so decimal amounts carry binary rounding; for example 0.1 + 0.2 gives
         * 0.30000000000000004, which matters when values are summed or compared.
         */
        private double distance;
        private double currentPrice;
        /**
         * money sits beside currentPrice as its own double, and neither value is derived from the
         * other here.
         */
        private double money;
        /**
         * count, sellCount and stock are independent ints that default to 0, and nothing here ties
         * stock to sellCount.
         */
        private int count;
        private int sellCount;
        private int stock;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        /**
         * Named isIsConduct because the field already begins with is; under the JavaBeans rule,
         * the property this getter exposes is named isConduct.
         */
        public boolean isIsConduct() {
            return isConduct;
        }

        public void setIsConduct(boolean isConduct) {
            this.isConduct = isConduct;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getChildClassName() {
            return childClassName;
        }

        public void setChildClassName(String childClassName) {
            this.childClassName = childClassName;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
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

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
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
    }
}
