/*
 * Holds a paged list of evaluations under result.items, where each item keeps the reviewer's name
 * and head image, the product name, the text, a creation time, a star value and a list of image
 * URLs. Nothing here computes or checks values: the outer bean gives result, result gives the
 * list, and each item's getters return stored fields.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Evaluations of a product, paged. star is 0..5.
 */
public class GetEvaluationListBean extends NetBaseBeanV2 {

    /**
     * Null until set, so callers reach items only after checking result for null.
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
         * The list is stored and returned as the same instance, and no copy is taken.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String name;
            private String headImage;
            private String productName;
            private String content;
            /**
             * Kept as the raw string; nothing in this type parses it or checks its format.
             */
            private String creationTime;
            /**
             * An int field defaults to 0, which lies inside the stated range, so an unset star
             * cannot be told apart from a zero rating.
             */
            private int star;
            /**
             * Null when no list was set, which is different from an empty list, so callers must
             * test for null before looping.
             */
            private List<String> imageUrlArray;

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

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public List<String> getImageUrlArray() {
                return imageUrlArray;
            }

            public void setImageUrlArray(List<String> imageUrlArray) {
                this.imageUrlArray = imageUrlArray;
            }
        }
    }
}
