/*
 * Holds a list of applications, each with an id, a worker's name and head image, a remark and a
 * creation time. The outer class wraps a ResultBean, and that ResultBean wraps the list of
 * ItemsBean. Each level is a plain field with a getter and setter, and nothing is computed.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Join applications of technicians / sellers to a shop.
 */
public class HasTechAddStoreListBean extends NetBaseBeanV2 {

    /**
     * Stays null until setResult is called, so readers must check it before calling getItems.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored and returned as the same reference, with no copy, so changing the list from
         * outside changes this bean.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String workerName;
            private String workerHeadImage;
            private String applyRemark;
            /**
             * Kept as raw text and never parsed into a date.
             */
            private String creationTime;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
        }
    }
}
