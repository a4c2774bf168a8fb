/*
 * Holds one page of the user's hair appointments. Unlike the NetBaseBeanV2 beans beside it, it has
 * no base envelope and nests its page under a data field, so callers reach the list through
 * getData().getItems(). Each appointment carries its number, a status code, shop and service text,
 * a time and a remark. It also holds its sku items, typed with HairerDetOneSkuBean's
 * CutBaseSkuItemListBean so they share that shape.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's hair appointments, paged. appointStatus: 1 confirmed, 0 waiting, -1 cancelled.
 */
public class HairIndexBean {

    /**
     * Null when the payload has no data object, so check it before calling getItems().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * appointmentTime is kept as text and never parsed into a date, so sorting or
             * comparing appointments needs the caller to parse it.
             */
            private String appointmentNumber;
            /**
             * A payload without this field reads as 0, the same as a sent 0.
             */
            private int appointStatus;
            private String shopName;
            private String subName;
            private String serviceItem;
            private String appointmentTime;
            private String remark;
            /**
             * This list shares the name items with DataBean's list, but here it holds one
             * appointment's sku items, not a page of appointments.
             */
            private List<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean> items;

            public String getAppointmentNumber() {
                return appointmentNumber;
            }

            public void setAppointmentNumber(String appointmentNumber) {
                this.appointmentNumber = appointmentNumber;
            }

            public int getAppointStatus() {
                return appointStatus;
            }

            public void setAppointStatus(int appointStatus) {
                this.appointStatus = appointStatus;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getSubName() {
                return subName;
            }

            public void setSubName(String subName) {
                this.subName = subName;
            }

            public String getServiceItem() {
                return serviceItem;
            }

            public void setServiceItem(String serviceItem) {
                this.serviceItem = serviceItem;
            }

            public String getAppointmentTime() {
                return appointmentTime;
            }

            public void setAppointmentTime(String appointmentTime) {
                this.appointmentTime = appointmentTime;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public List<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean> getItems() {
                return items;
            }

            public void setItems(List<HairerDetOneSkuBean.ResultBean.CutBaseSkuItemListBean> items) {
                this.items = items;
            }
        }
    }
}
