/*
 * Nests the evaluation answer as result, then items, each one evaluation with its author, star
 * score, time, text, chosen sku, pictures and a list of reply objects. ReplyOrRecaptureDto sits
 * beside ItemsBean inside ResultBean and holds only a content string. The beans hold values and
 * compute nothing.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Evaluations of a commodity, with the shop's replies.
 */
public class GoodsEvaluationBean extends NetBaseBeanV2 {

    /**
     * Null when the answer carries no result.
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
         * Null when the answer has no items.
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
             * commoditySku is the JSON array of the chosen sku attributes.
             */
            private String name;
            private String headImage;
            /**
             * Star score as an int; 0 when absent, and nothing here bounds its range.
             */
            private int star;
            /**
             * Kept as the string given, not parsed into a date.
             */
            private String creationTime;
            private String content;
            /**
             * Raw string, so showing the attributes needs a separate JSON parse by the caller.
             */
            private String commoditySku;
            /**
             * Null or empty when the evaluation has no pictures.
             */
            private List<String> imageUrlArray;
            /**
             * Each element holds only text; null when there are no replies.
             */
            private List<ReplyOrRecaptureDto> replyOrRecaptureDtoList;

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

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getCommoditySku() {
                return commoditySku;
            }

            public void setCommoditySku(String commoditySku) {
                this.commoditySku = commoditySku;
            }

            public List<String> getImageUrlArray() {
                return imageUrlArray;
            }

            public void setImageUrlArray(List<String> imageUrlArray) {
                this.imageUrlArray = imageUrlArray;
            }

            public List<ReplyOrRecaptureDto> getReplyOrRecaptureDtoList() {
                return replyOrRecaptureDtoList;
            }

            public void setReplyOrRecaptureDtoList(List<ReplyOrRecaptureDto> replyOrRecaptureDtoList) {
                this.replyOrRecaptureDtoList = replyOrRecaptureDtoList;
            }
        }

        /**
         * Declared in ResultBean rather than in ItemsBean, so it is referenced as
         * ResultBean.ReplyOrRecaptureDto.
         */
        public static class ReplyOrRecaptureDto {

            private String content;

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
