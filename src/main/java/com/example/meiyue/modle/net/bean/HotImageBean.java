/*
 * Adds a result object to what NetBaseBeanV2 provides. Each item has a cover picture URL, a
 * content URL, two int type codes and three int ids. Every getter returns the stored field, so a
 * missing result or items list is null and a missing int is 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class HotImageBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        /**
         * Null until set, not an empty list, so iterating needs a null check first.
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
             * bannerType and fileType are int codes that this class gives no meaning, so any
             * branching on them is left to callers.
             */
            private int bannerType;
            private String coverPictureUrl;
            private int fileType;
            /**
             * foreignEntityId, id and commodityId are plain ints; a missing one reads as 0 and
             * cannot be told apart from a real id of 0.
             */
            private int foreignEntityId;
            private int id;
            private int commodityId;
            /**
             * Stored as given; no method checks or resolves the URL.
             */
            private String contentUrl;

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public int getBannerType() {
                return bannerType;
            }

            public void setBannerType(int bannerType) {
                this.bannerType = bannerType;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public void setCommodityId(int commodityId) {
                this.commodityId = commodityId;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public int getFileType() {
                return fileType;
            }

            public void setFileType(int fileType) {
                this.fileType = fileType;
            }

            public int getForeignEntityId() {
                return foreignEntityId;
            }

            public void setForeignEntityId(int foreignEntityId) {
                this.foreignEntityId = foreignEntityId;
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
