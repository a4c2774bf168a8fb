/*
 * Holds one order-detail response. HairOrderDetailBean extends NetBaseBeanV2 and adds a single
 * ResultBean, which carries the order's ids, prices, payment and customer fields and a list of
 * LeaderCutOrderSkuDtosBean line entries. Every member is a plain field with a getter and a
 * setter, with no validation, derivation or cross-field checks, so each value read back is exactly
 * the one last stored. Nothing here ties the fields to each other. For example, totalPrice,
 * totalPayPrice and the per-line prices are stored independently.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class HairOrderDetailBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called. getResult hands back this same reference, so changes a
     * caller makes to the returned ResultBean are seen by every other holder of this bean.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested class, so it can be created without an outer HairOrderDetailBean instance. No
     * field has an initializer, so before any setter runs an instance reports 0 for the ints, 0.0
     * for the doubles and null for the strings, objects and list.
     */
    public static class ResultBean {
        private int id;
        private int leaderId;
        private int subUserId;
        private String orderNumber;
        private String outTradeNo;
        /**
         * totalPrice and totalPayPrice are separate doubles. No method here computes either one
         * from the other or from the line prices, so keeping them consistent is left to whoever
         * sets them.
         */
        private double totalPrice;
        private double totalPayPrice;
        /**
         * payType, leaderOrderCutState and cutOrder are bare ints. No constants or checks in this
         * class limit which values are accepted.
         */
        private int payType;
        /**
         * remainMemberBalance is a plain double with no range check, so zero or negative values
         * pass through unchanged.
         */
        private double remainMemberBalance;
        private int leaderOrderCutState;
        private int customerUserId;
        /**
         * customerUserPhone, customerName and remarks are typed Object, so any value, including
         * null, can be stored. Callers must check the runtime type or use toString rather than
         * assume a String.
         */
        private Object customerUserPhone;
        private Object customerName;
        private int cutOrder;
        /**
         * creationTime and payTime are kept as raw strings. Nothing here parses them or checks
         * their format.
         */
        private String creationTime;
        private String payTime;
        private Object remarks;
        /**
         * The list reference is stored and returned without copying, so adding to or removing from
         * the list that getLeaderCutOrderSkuDtos returns changes this bean's contents. It stays
         * null unless set.
         */
        private List<LeaderCutOrderSkuDtosBean> leaderCutOrderSkuDtos;
        private String shopName;
        private String subUserName;
        private String subHeaderImg;

        public double getRemainMemberBalance() {
            return remainMemberBalance;
        }

        public void setRemainMemberBalance(double remainMemberBalance) {
            this.remainMemberBalance = remainMemberBalance;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getOutTradeNo() {
            return outTradeNo;
        }

        public void setOutTradeNo(String outTradeNo) {
            this.outTradeNo = outTradeNo;
        }

        public int getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(int leaderId) {
            this.leaderId = leaderId;
        }

        public int getSubUserId() {
            return subUserId;
        }

        public void setSubUserId(int subUserId) {
            this.subUserId = subUserId;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        /**
         * Returns the stored Object as is. A null here also covers the case where no setter was
         * ever called.
         */
        public Object getRemarks() {
            return remarks;
        }

        public void setRemarks(Object remarks) {
            this.remarks = remarks;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public double getTotalPayPrice() {
            return totalPayPrice;
        }

        public void setTotalPayPrice(double totalPayPrice) {
            this.totalPayPrice = totalPayPrice;
        }

        public int getCustomerUserId() {
            return customerUserId;
        }

        public void setCustomerUserId(int customerUserId) {
            this.customerUserId = customerUserId;
        }

        public int getLeaderOrderCutState() {
            return leaderOrderCutState;
        }

        public void setLeaderOrderCutState(int leaderOrderCutState) {
            this.leaderOrderCutState = leaderOrderCutState;
        }

        public int getCutOrder() {
            return cutOrder;
        }

        public void setCutOrder(int cutOrder) {
            this.cutOrder = cutOrder;
        }

        public Object getCustomerUserPhone() {
            return customerUserPhone;
        }

        public void setCustomerUserPhone(Object customerUserPhone) {
            this.customerUserPhone = customerUserPhone;
        }

        public Object getCustomerName() {
            return customerName;
        }

        public void setCustomerName(Object customerName) {
            this.customerName = customerName;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<LeaderCutOrderSkuDtosBean> getLeaderCutOrderSkuDtos() {
            return leaderCutOrderSkuDtos;
        }

        public void setLeaderCutOrderSkuDtos(List<LeaderCutOrderSkuDtosBean> leaderCutOrderSkuDtos) {
            this.leaderCutOrderSkuDtos = leaderCutOrderSkuDtos;
        }

        public String getSubUserName() {
            return subUserName;
        }

        public void setSubUserName(String subUserName) {
            this.subUserName = subUserName;
        }

        public String getSubHeaderImg() {
            return subHeaderImg;
        }

        public void setSubHeaderImg(String subHeaderImg) {
            this.subHeaderImg = subHeaderImg;
        }

        /**
         * One line entry of the order. Its id and leaderCutOrderId are independent ints, and
         * nothing here checks that leaderCutOrderId matches the enclosing ResultBean's id.
         */
        public static class LeaderCutOrderSkuDtosBean {
            private int cutSkuId;
            private String cutSkuName;
            private int cutSkuItemId;
            private String cutSkuItemName;
            /**
             * price and waitMinute belong to each entry and are not summed anywhere in this class.
             * A total across entries has to be computed by iterating the list.
             */
            private double price;
            private int waitMinute;
            private int leaderCutOrderId;
            private int id;
            /**
             * This creationTime is a raw string separate from the order-level creationTime.
             * Neither is copied from the other.
             */
            private String creationTime;

            public int getLeaderCutOrderId() {
                return leaderCutOrderId;
            }

            public void setLeaderCutOrderId(int leaderCutOrderId) {
                this.leaderCutOrderId = leaderCutOrderId;
            }

            public int getCutSkuId() {
                return cutSkuId;
            }

            public void setCutSkuId(int cutSkuId) {
                this.cutSkuId = cutSkuId;
            }

            public String getCutSkuName() {
                return cutSkuName;
            }

            public void setCutSkuName(String cutSkuName) {
                this.cutSkuName = cutSkuName;
            }

            public int getCutSkuItemId() {
                return cutSkuItemId;
            }

            public void setCutSkuItemId(int cutSkuItemId) {
                this.cutSkuItemId = cutSkuItemId;
            }

            public String getCutSkuItemName() {
                return cutSkuItemName;
            }

            public void setCutSkuItemName(String cutSkuItemName) {
                this.cutSkuItemName = cutSkuItemName;
            }

            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public int getWaitMinute() {
                return waitMinute;
            }

            public void setWaitMinute(int waitMinute) {
                this.waitMinute = waitMinute;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
