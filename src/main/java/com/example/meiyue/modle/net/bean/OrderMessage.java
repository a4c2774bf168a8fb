/*
 * Holds one page of the user's order notices. The outer bean adds the NetBaseBeanV2 envelope and
 * wraps a ResultBean, whose items list is that page and whose totalCount counts notices across all
 * pages. Each ItemsBean ties a notice text to an order number, waybill and commodity, together
 * with a read flag. None of these classes implement Serializable, so unlike the order beans they
 * cannot go into a Serializable extra.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Order notices of the user, paged (notice/GetPagedOrderNoticeByUser).
 */
public class OrderMessage extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Counts every notice, not just those in items; with totalCount 25 and 20 items loaded, 5
         * remain on later pages.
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
         * One notice; isLook tells whether it was read.
         */
        public static class ItemsBean {

            private int id;
            private String alert;
            private String orderNumber;
            private String waybillNumber;
            private String commodityName;
            private String commodityPictureUrl;
            /**
             * Defaults to false when never set, which reads as unread. The accessors are named
             * isIsLook and setIsLook, and callers must use those names.
             */
            private boolean isLook;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getAlert() {
                return alert;
            }

            public void setAlert(String alert) {
                this.alert = alert;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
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

            public boolean isIsLook() {
                return isLook;
            }

            public void setIsLook(boolean isLook) {
                this.isLook = isLook;
            }
        }
    }
}
