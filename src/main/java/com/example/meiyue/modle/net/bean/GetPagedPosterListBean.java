/*
 * Holds one page of posters under result.items, each with a title, an introduction, a content URL,
 * a cover picture URL and an int poster entity type. The types only store values, and the items
 * list is returned as the same instance, or null when it was never set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Paged posters; posterEntityType 1 opens contentUrl as a web page.
 */
public class GetPagedPosterListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * title and introduction are plain strings with no length or null check.
             */
            private String title;
            private String introduction;
            /**
             * Stored as a raw string; nothing here checks it or turns it into a URL object.
             */
            private String contentUrl;
            /**
             * Separate from contentUrl, so a poster can have a cover image whatever its content
             * type is.
             */
            private String coverPictureUrl;
            /**
             * An int that defaults to 0 when never set, so a missing type reads as 0 and not as 1.
             */
            private int posterEntityType;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public String getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(String contentUrl) {
                this.contentUrl = contentUrl;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public int getPosterEntityType() {
                return posterEntityType;
            }

            public void setPosterEntityType(int posterEntityType) {
                this.posterEntityType = posterEntityType;
            }
        }
    }
}
