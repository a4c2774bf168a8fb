/*
 * Holds one page of reservations decoded from a list request, reached through getResult() and then
 * getItems(). ItemsBean carries both the seller's and the customer's names and contact numbers, so
 * the same row type serves either side's list. There is no logic: every field keeps Java's default
 * until set, and none of the classes implements Serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Commodity reservations of a seller or a customer, paged.
 */
public class SelllerListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * totalCount is held apart from items and nothing here keeps it equal to items.size();
         * items is returned by reference, so changes made through getItems() alter this bean.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        /**
         * One reservation. state 0..3 is its progress.
         */
        public static class ItemsBean {

            private int id;
            /**
             * state is a bare int with no check here, so any value can be set; an unset state
             * reads 0, the same as the first progress step.
             */
            private int state;
            private String commodityName;
            private String commodityPictureUrl;
            /**
             * price and discountPrice are stored independently; nothing here chooses which one
             * applies or relates the two.
             */
            private double price;
            private double discountPrice;
            private String shopName;
            private String fullAddress;
            /**
             * Both times are kept as strings exactly as set; nothing here parses them, so
             * comparing them as given compares text, not time.
             */
            private String reservationTime;
            private String creationTime;
            private String sellerName;
            private String sellerContactNumber;
            /**
             * Seller and customer fields sit side by side, and each is null when unset; nothing
             * here requires either pair to be filled.
             */
            private String customerName;
            private String customerContactNumber;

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

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityPictureUrl() {
                return commodityPictureUrl;
            }

            public void setCommodityPictureUrl(String commodityPictureUrl) {
                this.commodityPictureUrl = commodityPictureUrl;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public String getReservationTime() {
                return reservationTime;
            }

            public void setReservationTime(String reservationTime) {
                this.reservationTime = reservationTime;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getSellerContactNumber() {
                return sellerContactNumber;
            }

            public void setSellerContactNumber(String sellerContactNumber) {
                this.sellerContactNumber = sellerContactNumber;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerContactNumber() {
                return customerContactNumber;
            }

            public void setCustomerContactNumber(String customerContactNumber) {
                this.customerContactNumber = customerContactNumber;
            }
        }
    }
}
