/*
 * Carries a follow list inside the V2 envelope. ResultBean pairs a total count with a list of
 * items, and each item gives one user's ids, name, avatar, fan count and a follow flag.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Users followed by / following a user (attention/GetAttentionListByWhere).
 */
public class AttentionListBean extends NetBaseBeanV2 {

    /**
     * Result is null when the data carries no result, so check it before reading totalCount or
     * items.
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
         * TotalCount is set apart from items, so it need not equal items.size(); nothing in this
         * class ties the two together.
         */
        private int totalCount;
        /**
         * Items is null rather than empty when absent, so loops over it need a null check.
         */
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

        public static class ItemsBean {

            /**
             * AttentionId and userId are separate ints, filled independently, and each reads 0
             * when omitted; neither is derived from the other here.
             */
            private int attentionId;
            private int userId;
            private String name;
            private String headImage;
            /**
             * FansNumber is stored as sent; flipping the follow flag through setIsAttention does
             * not change it, so a screen that toggles the flag must adjust the count itself.
             */
            private int fansNumber;
            /**
             * The boolean field isAttention is exposed as isIsAttention and setIsAttention, so any
             * accessor-based mapping must use those exact names. It reads false when the data
             * omits it, the same as an explicit false.
             */
            private boolean isAttention;

            public int getAttentionId() {
                return attentionId;
            }

            public void setAttentionId(int attentionId) {
                this.attentionId = attentionId;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public int getFansNumber() {
                return fansNumber;
            }

            public void setFansNumber(int fansNumber) {
                this.fansNumber = fansNumber;
            }

            public boolean isIsAttention() {
                return isAttention;
            }

            public void setIsAttention(boolean isAttention) {
                this.isAttention = isAttention;
            }
        }
    }
}
