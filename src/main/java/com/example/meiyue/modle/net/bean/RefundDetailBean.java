/*
 * Carries a refund detail response: it extends NetBaseBeanV2 and adds one result, a ResultBean
 * holding the refund's own fields and a nested CommodityOrderDtoBean describing the related order.
 * Every member is a private field with a getter that returns it and a setter that overwrites it,
 * and nothing is computed, validated or cross-checked. Several fields are typed Object, so their
 * runtime type is whatever the code that fills them puts there. Paired number and description
 * fields, and the refund fields repeated at both levels, are stored independently and can
 * disagree.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Inherits whatever NetBaseBeanV2 declares; this class adds only the result field and its
 * accessors.
 */
public class RefundDetailBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs, so a caller reading getResult().getId() without a null check
     * throws NullPointerException.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without a RefundDetailBean instance and attached later
     * through setResult.
     */
    public static class ResultBean {

        /**
         * commodityOrderId and commodityOrderDto.id are two separate ints and nothing ties them,
         * so one can hold 12 while the other holds 34.
         */
        private int commodityOrderId;
        private CommodityOrderDtoBean commodityOrderDto;
        /**
         * refundWay and refundWayDesc are set separately; changing the number does not update the
         * text, and vice versa.
         */
        private int refundWay;
        private String refundWayDesc;
        /**
         * Object-typed fields accept any reference, so code that casts the value must test it with
         * instanceof first or risk ClassCastException, e.g. when casting a Double to String.
         */
        private Object refundTime;
        private String refundReason;
        private Object refundImageArrStr;
        /**
         * refundState and refundStateDesc follow the same rule: they are independent, so a caller
         * that changes one must set the other too.
         */
        private int refundState;
        private String refundStateDesc;
        private Object refuseReason;
        /**
         * waybillNumber and courierCompany here are distinct from the same-named fields of
         * CommodityOrderDtoBean; setting one level leaves the other as it was.
         */
        private Object waybillNumber;
        private Object courierCompany;
        private Object sendTime;
        /**
         * creationTime is text, not a date type, so comparing two values as strings matches time
         * order only if both use the same fixed-width format.
         */
        private String creationTime;
        private int creatorUserId;
        /**
         * Record id, separate from commodityOrderId; both default to 0 when unset, so 0 cannot
         * mark a missing value.
         */
        private int id;

        public int getCommodityOrderId() {
            return commodityOrderId;
        }

        public void setCommodityOrderId(int commodityOrderId) {
            this.commodityOrderId = commodityOrderId;
        }

        /**
         * Returns the nested order bean itself, so edits made through it change this result; it is
         * null until set.
         */
        public CommodityOrderDtoBean getCommodityOrderDto() {
            return commodityOrderDto;
        }

        public void setCommodityOrderDto(CommodityOrderDtoBean commodityOrderDto) {
            this.commodityOrderDto = commodityOrderDto;
        }

        public int getRefundWay() {
            return refundWay;
        }

        public void setRefundWay(int refundWay) {
            this.refundWay = refundWay;
        }

        public String getRefundWayDesc() {
            return refundWayDesc;
        }

        public void setRefundWayDesc(String refundWayDesc) {
            this.refundWayDesc = refundWayDesc;
        }

        public Object getRefundTime() {
            return refundTime;
        }

        public void setRefundTime(Object refundTime) {
            this.refundTime = refundTime;
        }

        public String getRefundReason() {
            return refundReason;
        }

        public void setRefundReason(String refundReason) {
            this.refundReason = refundReason;
        }

        public Object getRefundImageArrStr() {
            return refundImageArrStr;
        }

        public void setRefundImageArrStr(Object refundImageArrStr) {
            this.refundImageArrStr = refundImageArrStr;
        }

        public int getRefundState() {
            return refundState;
        }

        public void setRefundState(int refundState) {
            this.refundState = refundState;
        }

        public String getRefundStateDesc() {
            return refundStateDesc;
        }

        public void setRefundStateDesc(String refundStateDesc) {
            this.refundStateDesc = refundStateDesc;
        }

        public Object getRefuseReason() {
            return refuseReason;
        }

        public void setRefuseReason(Object refuseReason) {
            this.refuseReason = refuseReason;
        }

        public Object getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(Object waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public Object getCourierCompany() {
            return courierCompany;
        }

        public void setCourierCompany(Object courierCompany) {
            this.courierCompany = courierCompany;
        }

        public Object getSendTime() {
            return sendTime;
        }

        public void setSendTime(Object sendTime) {
            this.sendTime = sendTime;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(int creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Order details nested under the refund; also static, so it can be built on its own and
         * set through setCommodityOrderDto.
         */
        public static class CommodityOrderDtoBean {

            /**
             * Declared first, but its accessors sit at the end of the class; member order has no
             * effect in Java.
             */
            private int id;
            private String orderNumber;
            /**
             * outTradeNo and orderNumber are distinct strings, and nothing links one to the other.
             */
            private String outTradeNo;
            private int commodityId;
            private int commodityProxyId;
            private String commodityName;
            private String commodityPictureUrl;
            private String commoditySku;
            /**
             * proxyUserId, sellerId and customerUserId are plain ints defaulting to 0, each
             * independent of the others.
             */
            private int proxyUserId;
            private String proxyUserPhone;
            private String proxyHeadImage;
            private int sellerId;
            private String shopName;
            /**
             * price, totalCostPrice and totalPrice are doubles stored as given. Nothing derives
             * totalPrice, so price 10.0, commodityCount 3 and shippingPrice 5 can sit next to any
             * totalPrice value.
             */
            private double price;
            private double totalCostPrice;
            /**
             * commodityCount defaults to 0, and nothing here keeps it positive.
             */
            private int commodityCount;
            /**
             * shippingPrice is an int, unlike the other amounts. In an expression with a double it
             * is widened, so 5 + 30.0 gives 35.0, but the field itself can never hold a fraction
             * such as 4.5.
             */
            private int shippingPrice;
            private double totalPrice;
            private int customerUserId;
            private String customerName;
            private String customerHeadImage;
            /**
             * Receipt name, phone and the two address strings are stored apart; nothing joins
             * receiptAddress with receiptAddressDetail.
             */
            private String receiptName;
            private String receiptPhoneNumber;
            private String receiptAddress;
            private String receiptAddressDetail;
            /**
             * state and stateDesc are independent like the refund-level pairs; setting state
             * leaves stateDesc unchanged.
             */
            private int state;
            private String stateDesc;
            /**
             * shipTime, receiptTime and the other Object fields below may be null or any type, so
             * callers must test them before use.
             */
            private Object shipTime;
            private Object waybillNumber;
            private Object courierCompany;
            private Object receiptTime;
            /**
             * refundId is Object here while ResultBean.id is an int, so comparing them needs a
             * type check and a conversion, not ==.
             */
            private Object refundId;
            private Object refundTime;
            private Object refundReason;
            private String creationTime;
            /**
             * Primitive boolean, so it defaults to false and cannot be null; its getter is named
             * isRefunding, following the bean naming rule for booleans.
             */
            private boolean refunding;
            private Object evaluationId;
            /**
             * evaluationDto and evaluationId are untyped and independent; a non-null id does not
             * imply a non-null dto.
             */
            private Object evaluationDto;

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

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public int getCommodityProxyId() {
                return commodityProxyId;
            }

            public void setCommodityProxyId(int commodityProxyId) {
                this.commodityProxyId = commodityProxyId;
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

            public String getCommoditySku() {
                return commoditySku;
            }

            public void setCommoditySku(String commoditySku) {
                this.commoditySku = commoditySku;
            }

            public int getProxyUserId() {
                return proxyUserId;
            }

            public void setProxyUserId(int proxyUserId) {
                this.proxyUserId = proxyUserId;
            }

            public String getProxyUserPhone() {
                return proxyUserPhone;
            }

            public void setProxyUserPhone(String proxyUserPhone) {
                this.proxyUserPhone = proxyUserPhone;
            }

            public String getProxyHeadImage() {
                return proxyHeadImage;
            }

            public void setProxyHeadImage(String proxyHeadImage) {
                this.proxyHeadImage = proxyHeadImage;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            /**
             * Returns the double as stored. Binary doubles cannot hold most decimal fractions
             * exactly, so 0.1 + 0.2 yields 0.30000000000000004 and rounding is needed before
             * display.
             */
            public double getPrice() {
                return price;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public double getTotalCostPrice() {
                return totalCostPrice;
            }

            public void setTotalCostPrice(double totalCostPrice) {
                this.totalCostPrice = totalCostPrice;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public int getShippingPrice() {
                return shippingPrice;
            }

            public void setShippingPrice(int shippingPrice) {
                this.shippingPrice = shippingPrice;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public int getCustomerUserId() {
                return customerUserId;
            }

            public void setCustomerUserId(int customerUserId) {
                this.customerUserId = customerUserId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerHeadImage() {
                return customerHeadImage;
            }

            public void setCustomerHeadImage(String customerHeadImage) {
                this.customerHeadImage = customerHeadImage;
            }

            public String getReceiptName() {
                return receiptName;
            }

            public void setReceiptName(String receiptName) {
                this.receiptName = receiptName;
            }

            public String getReceiptPhoneNumber() {
                return receiptPhoneNumber;
            }

            public void setReceiptPhoneNumber(String receiptPhoneNumber) {
                this.receiptPhoneNumber = receiptPhoneNumber;
            }

            public String getReceiptAddress() {
                return receiptAddress;
            }

            public void setReceiptAddress(String receiptAddress) {
                this.receiptAddress = receiptAddress;
            }

            public String getReceiptAddressDetail() {
                return receiptAddressDetail;
            }

            public void setReceiptAddressDetail(String receiptAddressDetail) {
                this.receiptAddressDetail = receiptAddressDetail;
            }

            public int getState() {
                return state;
            }

            public void setState(int state) {
                this.state = state;
            }

            public String getStateDesc() {
                return stateDesc;
            }

            public void setStateDesc(String stateDesc) {
                this.stateDesc = stateDesc;
            }

            public Object getShipTime() {
                return shipTime;
            }

            public void setShipTime(Object shipTime) {
                this.shipTime = shipTime;
            }

            public Object getWaybillNumber() {
                return waybillNumber;
            }

            public void setWaybillNumber(Object waybillNumber) {
                this.waybillNumber = waybillNumber;
            }

            public Object getCourierCompany() {
                return courierCompany;
            }

            public void setCourierCompany(Object courierCompany) {
                this.courierCompany = courierCompany;
            }

            public Object getReceiptTime() {
                return receiptTime;
            }

            public void setReceiptTime(Object receiptTime) {
                this.receiptTime = receiptTime;
            }

            public Object getRefundId() {
                return refundId;
            }

            public void setRefundId(Object refundId) {
                this.refundId = refundId;
            }

            public Object getRefundTime() {
                return refundTime;
            }

            public void setRefundTime(Object refundTime) {
                this.refundTime = refundTime;
            }

            public Object getRefundReason() {
                return refundReason;
            }

            public void setRefundReason(Object refundReason) {
                this.refundReason = refundReason;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            /**
             * This boolean accessor uses the is prefix rather than get; tools that follow the
             * JavaBeans rules pair it with setRefunding.
             */
            public boolean isRefunding() {
                return refunding;
            }

            public void setRefunding(boolean refunding) {
                this.refunding = refunding;
            }

            public Object getEvaluationId() {
                return evaluationId;
            }

            public void setEvaluationId(Object evaluationId) {
                this.evaluationId = evaluationId;
            }

            public Object getEvaluationDto() {
                return evaluationDto;
            }

            public void setEvaluationDto(Object evaluationDto) {
                this.evaluationDto = evaluationDto;
            }

            /**
             * Accessors for the first-declared field; getId returns 0 when the id was never set.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
