/*
 * Holds one commodity order as read back by id. The outer bean adds the NetBaseBeanV2 envelope and
 * wraps a ResultBean. That ResultBean holds the order's header, receipt and tracking data, plus a
 * list of CommodityOrderItemBean lines. All three classes implement Serializable, so the whole
 * order, items included, can travel as one extra. No class declares a serialVersionUID, so Java
 * computes one from each class's shape. Adding, removing or retyping a field therefore changes
 * that value, and an object written with the old shape then fails to read back. The classes only
 * hold values: no method here checks, converts or derives anything.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One commodity order (commodityOrder/GetOrderById). The bean and its parts are passed between screens as Serializable extras.
 */
public class OrderDetailBean extends NetBaseBeanV2 implements Serializable {

    /**
     * Stays null until set, so a reader must check getResult() before touching any order field.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * state: 0 to pay, 1 to ship, 2 shipped, 3 received, 100 refunding; stateDesc is its text.
     */
    public static class ResultBean implements Serializable {

        private int id;
        private int sellerId;
        private String orderNumber;
        private String barcode;
        /**
         * An int that stays 0 when never set, which the codes above read as "to pay"; an unset
         * state and an unpaid order therefore look the same.
         */
        private int state;
        private String stateDesc;
        /**
         * Kept apart from state and not tied to it here, so a reader that cares about refunds must
         * look at this flag as well as at state code 100.
         */
        private boolean refunding;
        /**
         * Stored as given; it is not summed from commodityOrderItem here, so it need not equal any
         * total a caller computes from the lines.
         */
        private double totalPrice;
        /**
         * This and the other times in the class are kept as text and parsed nowhere in it.
         */
        private String creationTime;
        /**
         * A String, not a number. Code that counts down must parse it first, and Integer.parseInt
         * throws NumberFormatException on null or non-numeric text.
         */
        private String editAddressDeadlineSeconds;
        private String shopName;
        private String shopHeadImage;
        private String customerHeadImage;
        private String receiptName;
        private String receiptPhoneNumber;
        private String receiptAddress;
        private String receiptAddressDetail;
        private String courierCompany;
        private String waybillNumber;
        private String shipTime;
        /**
         * Serializing the order also serializes this list's runtime object, so that object must be
         * a Serializable List implementation; a null list is written as null.
         */
        private List<CommodityOrderItemBean> commodityOrderItem;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getSellerId() {
            return sellerId;
        }

        public void setSellerId(int sellerId) {
            this.sellerId = sellerId;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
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

        public boolean isRefunding() {
            return refunding;
        }

        public void setRefunding(boolean refunding) {
            this.refunding = refunding;
        }

        public double getTotalPrice() {
            return totalPrice;
        }

        public void setTotalPrice(double totalPrice) {
            this.totalPrice = totalPrice;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getEditAddressDeadlineSeconds() {
            return editAddressDeadlineSeconds;
        }

        public void setEditAddressDeadlineSeconds(String editAddressDeadlineSeconds) {
            this.editAddressDeadlineSeconds = editAddressDeadlineSeconds;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopHeadImage() {
            return shopHeadImage;
        }

        public void setShopHeadImage(String shopHeadImage) {
            this.shopHeadImage = shopHeadImage;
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

        public String getCourierCompany() {
            return courierCompany;
        }

        public void setCourierCompany(String courierCompany) {
            this.courierCompany = courierCompany;
        }

        public String getWaybillNumber() {
            return waybillNumber;
        }

        public void setWaybillNumber(String waybillNumber) {
            this.waybillNumber = waybillNumber;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it alter this order.
         */
        public List<CommodityOrderItemBean> getCommodityOrderItem() {
            return commodityOrderItem;
        }

        public void setCommodityOrderItem(List<CommodityOrderItemBean> commodityOrderItem) {
            this.commodityOrderItem = commodityOrderItem;
        }

        /**
         * One commodity of the order. commoditySku is a JSON array of {attrName, attrValue}; commodityProxyId 0 = bought directly.
         */
        public static class CommodityOrderItemBean implements Serializable {

            /**
             * The line's own id, separate from commodityId, which names the commodity bought.
             */
            private int id;
            private int commodityId;
            /**
             * An int defaulting to 0, so a line whose proxy id was never set reads the same as one
             * bought directly.
             */
            private int commodityProxyId;
            private String commodityName;
            private String commodityPictureUrl;
            /**
             * Raw JSON text, not parsed here. For example,
             * [{"attrName":"color","attrValue":"red"}] yields one pair, color: red, once a screen
             * parses it.
             */
            private String commoditySku;
            /**
             * No line total is stored; the count and the two prices are kept apart and left for
             * the caller to combine.
             */
            private int commodityCount;
            private double retailPrice;
            private double costPrice;

            /**
             * An explicit no-argument constructor, so a line can be made empty and then filled
             * through its setters.
             */
            public CommodityOrderItemBean() {
            }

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

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }
        }
    }
}
