/*
 * Holds a technician's appointments as a flat list of ResultBean rows directly under result, with
 * no page wrapper or total count. Each row carries the order number, a state code, service name
 * and image, prices, the reservation time and the customer's name and phone, and the class only
 * stores them.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Appointments of a technician (techReservation/GetTechReservationListByWhere).
 */
public class AppointmentOrderBeanV2 extends NetBaseBeanV2 {

    /**
     * Null when the answer has no result, so check before looping; an empty list and null are
     * different cases.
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
        private String orderNumber;
        /**
         * A bare int with no enum, so checks compare literals; an unset state reads 0, the same as
         * a real 0, so absence cannot be detected from this field.
         */
        private int state; // 0 to attend, 1 to review, 2 cancelled, 3 reviewed, 4 to refund, 6 refunding
        private String serviceName;
        private String image;
        /**
         * Prices are doubles, so sums can carry binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004; round to two decimals for display.
         */
        private double price;
        private double discountPrice;
        /**
         * A missing togetherId reads as 0, which under the rule on this field marks a non-group
         * order.
         */
        private int togetherId; // > 0 for a group order
        private double togetherPrice;
        private String reservationTime;
        private String userName;
        private String userPhone;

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

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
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

        public int getTogetherId() {
            return togetherId;
        }

        public void setTogetherId(int togetherId) {
            this.togetherId = togetherId;
        }

        public double getTogetherPrice() {
            return togetherPrice;
        }

        public void setTogetherPrice(double togetherPrice) {
            this.togetherPrice = togetherPrice;
        }

        public String getReservationTime() {
            return reservationTime;
        }

        public void setReservationTime(String reservationTime) {
            this.reservationTime = reservationTime;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserPhone() {
            return userPhone;
        }

        public void setUserPhone(String userPhone) {
            this.userPhone = userPhone;
        }
    }
}
