/*
 * Holds a page of system notices: result gives a totalCount and items, each item holding content,
 * a creationTime and a json string.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * System notices of the user (notice/GetSystemNoticeListByUser).
 */
public class ArisanMyMessageBeanV2 extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Independent of items.size(); nothing here keeps the two equal.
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

        public static class ItemsBean {

            private String content;
            /**
             * A String that is not parsed here, so any ordering or formatting by time happens in
             * the caller.
             */
            private String creationTime;
            /**
             * Kept as raw text and not parsed in this class, so each reader parses it and must
             * cope with null or invalid text; content and creationTime stay usable whatever this
             * field holds.
             */
            private String json; // JSON text with ImageUrl and HtmlUrl of the notice card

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

            public String getJson() {
                return json;
            }

            public void setJson(String json) {
                this.json = json;
            }
        }
    }
}
