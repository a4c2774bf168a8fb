/*
 * Holds one order's detail in result, typed OderDetail: identifiers, commodity display data,
 * timestamps as text, a numeric state with its description, and shipping data. result is null
 * until set, and each field keeps whatever value was last set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Detail of one proxy order (commodityOrder/GetOrderById).
 */
public class AgentOrderDetail extends NetBaseBeanV2 {

    private OderDetail result;

    public OderDetail getResult() {
        return result;
    }

    public void setResult(OderDetail result) {
        this.result = result;
    }

    public static class OderDetail {

        private String orderNumber;
        private String commodityName;
        private String commodityPictureUrl;
        /**
         * Both times are raw strings; nothing here parses, formats or compares them.
         */
        private String creationTime;
        private String shipTime;
        /**
         * state and stateDesc are set separately, and nothing here derives the text from the
         * number. A caller changing one must change the other to keep them matching.
         */
        private int state; // 0 none, 1..4 progress, 100 refund requested
        private String stateDesc;
        /**
         * Courier company and waybill number are plain strings, null until set. Nothing here
         * requires both or validates them.
         */
        private String courierCompany;
        private String waybillNumber;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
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

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public String getShipTime() {
            return shipTime;
        }

        public void setShipTime(String shipTime) {
            this.shipTime = shipTime;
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
    }
}
