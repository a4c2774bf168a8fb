/*
 * Holds one seller shop's header through getResult: id, shop name, head image, an attention count
 * and an isAttention flag.
 */
package com.example.meiyue.modle.net.bean;

/**
 * getResult stays null until set, so check it before reading the fields.
 */
public class SupplierSellerBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private String shopName;
        private String headImage;
        /**
         * attentionCount and isAttention are separate fields. setIsAttention does not change the
         * count, so a caller that flips the flag must adjust the count itself, for example from 12
         * to 13.
         */
        private int attentionCount;
        private boolean isAttention;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }
    }
}
