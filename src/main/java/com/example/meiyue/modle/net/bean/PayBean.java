/*
 * Response model for a payment request. data carries a numeric order id, an order number kept as
 * text, and jsonData, which is a JSON document stored as an unparsed String. Callers must decode
 * jsonData themselves before using its fields.
 */
package com.example.meiyue.modle.net.bean;

public class PayBean extends NetBaseBean {


    /**
     * data : {"OrderId":408,"jsonData":"{\"appId\":\"<app_id>\",\"partnerId\":\"<partner_id>\",\"prepayId\":\"<prepay_id>\",\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"<nonce>\",\"timeStamp\":\"<timestamp>\",\"sign\":\"<sign>\"}","OrderNo":"20181116208046128"}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * OrderId : 408
         * jsonData : {"appId":"<app_id>","partnerId":"<partner_id>","prepayId":"<prepay_id>","packageValue":"Sign=WXPay","nonceStr":"<nonce>","timeStamp":"<timestamp>","sign":"<sign>"}
         * OrderNo : 20181116208046128
         */

        private int OrderId;
        private String jsonData;
        /**
         * Kept as text, so any leading zeros and the full digit run are preserved as received.
         */
        private String OrderNo;

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public String getOrderNo() {
            return OrderNo;
        }

        /**
         * Assigns without this. because the parameter name differs in case from the field.
         */
        public void setOrderNo(String orderNo) {
            OrderNo = orderNo;
        }

        public String getJsonData() {
            return jsonData;
        }

        public void setJsonData(String jsonData) {
            this.jsonData = jsonData;
        }
    }
}
