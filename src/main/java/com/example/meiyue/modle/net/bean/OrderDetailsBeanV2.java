/*
 * Holds one commodity reservation read back by id. The outer bean adds the NetBaseBeanV2 envelope
 * and wraps a ResultBean with the reserved commodity, its two prices, place and time, both
 * parties' names and numbers, and an optional EvaluationDtoBean. Only ResultBean and
 * EvaluationDtoBean implement Serializable, so a screen can pass the inner result on, but not the
 * whole response. No class declares a serialVersionUID, so changing a field changes the value Java
 * computes, and objects written with the old shape no longer read back.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One commodity reservation (commodityReservation/GetReservationById).
 */
public class OrderDetailsBeanV2 extends NetBaseBeanV2 {

    /**
     * Null until set; check getResult() before reading the reservation.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Passed on to the evaluation screen as a Serializable extra. state 0..3 is the reservation's progress.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private int commodityId;
        /**
         * An int that stays 0 when never set, so an unset state reads as the first of the 0..3
         * steps.
         */
        private int state;
        private String commodityName;
        private String commodityPictureUrl;
        /**
         * Both prices are kept as given; nothing here derives one from the other or checks that
         * discountPrice lies below price.
         */
        private double price;
        private double discountPrice;
        private String fullAddress;
        /**
         * Times are kept as text and are not parsed in this class.
         */
        private String reservationTime;
        private String creationTime;
        private String sellerName;
        private String sellerContactNumber;
        private String customerName;
        private String customerContactNumber;
        /**
         * The only link to the evaluation, and null when there is none, so screens must null-check
         * it before reading star, content or images.
         */
        private EvaluationDtoBean evaluationDto;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(int commodityId) {
            this.commodityId = commodityId;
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

        /**
         * Returns the stored evaluation object itself, so setters called on it change this
         * reservation's evaluation.
         */
        public EvaluationDtoBean getEvaluationDto() {
            return evaluationDto;
        }

        public void setEvaluationDto(EvaluationDtoBean evaluationDto) {
            this.evaluationDto = evaluationDto;
        }

        /**
         * The customer's evaluation, when there is one.
         */
        public static class EvaluationDtoBean implements Serializable {

            private String name;
            private String headImage;
            /**
             * No range is enforced here; a star never set stays 0.
             */
            private int star;
            private String content;
            private String productName;
            private String orderCreationTime;
            /**
             * Written out with the evaluation, so a non-null list must be of a Serializable
             * runtime class. getImageUrlArray returns this same list, not a copy.
             */
            private List<String> imageUrlArray;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getOrderCreationTime() {
                return orderCreationTime;
            }

            public void setOrderCreationTime(String orderCreationTime) {
                this.orderCreationTime = orderCreationTime;
            }

            public List<String> getImageUrlArray() {
                return imageUrlArray;
            }

            public void setImageUrlArray(List<String> imageUrlArray) {
                this.imageUrlArray = imageUrlArray;
            }
        }
    }
}
