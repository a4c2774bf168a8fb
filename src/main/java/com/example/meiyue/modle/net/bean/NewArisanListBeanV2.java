/*
 * Holds a three-level result: the outer object wraps a ResultBean, which wraps a list of ItemsBean
 * records, and each record is a flat set of worker, shop, remark, time and verification values.
 * Every member is a plain field with a getter and setter, and nothing here computes, validates or
 * copies values, so getters return the same references the setters stored. Callers reach records
 * through getResult().getItems() and must check each step for null, because reference fields stay
 * null until they are set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class NewArisanListBeanV2 extends NetBaseBeanV2{

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * The list is stored and returned as the same reference, so adding to or removing from
         * what getItems returns changes this bean. It is null, not empty, when it was never set.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Int ids default to 0 when no value is set, so here 0 cannot be told apart from a
             * missing value.
             */
            private int workerId;
            private int shopId;
            private String shopType;
            private String applyRemark;
            private String creationTime;
            /**
             * The three verify fields are typed Object, so they accept a value of any kind,
             * including null. Readers must check the runtime type before casting, because a wrong
             * cast throws ClassCastException.
             */
            private Object verifyTime;
            private Object verifyResult;
            private Object verifyRemark;
            private String workerName;
            private String workerHeadImage;
            private int id;

            public int getWorkerId() {
                return workerId;
            }

            public void setWorkerId(int workerId) {
                this.workerId = workerId;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopType() {
                return shopType;
            }

            public void setShopType(String shopType) {
                this.shopType = shopType;
            }

            public String getApplyRemark() {
                return applyRemark;
            }

            public void setApplyRemark(String applyRemark) {
                this.applyRemark = applyRemark;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public Object getVerifyTime() {
                return verifyTime;
            }

            public void setVerifyTime(Object verifyTime) {
                this.verifyTime = verifyTime;
            }

            public Object getVerifyResult() {
                return verifyResult;
            }

            public void setVerifyResult(Object verifyResult) {
                this.verifyResult = verifyResult;
            }

            public Object getVerifyRemark() {
                return verifyRemark;
            }

            public void setVerifyRemark(Object verifyRemark) {
                this.verifyRemark = verifyRemark;
            }

            public String getWorkerName() {
                return workerName;
            }

            public void setWorkerName(String workerName) {
                this.workerName = workerName;
            }

            public String getWorkerHeadImage() {
                return workerHeadImage;
            }

            public void setWorkerHeadImage(String workerHeadImage) {
                this.workerHeadImage = workerHeadImage;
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
