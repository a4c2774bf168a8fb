/*
 * Holds one page of a hairdresser's show entries under the NetBaseBeanV2 envelope. ResultItem
 * pairs a total page count with the items. Each AgentUser entry carries an image text, a
 * description and a content text. Nothing here splits or validates the image text.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A hairdresser's show pictures, paged. imgUrl may hold several comma-separated urls.
 */
public class HairerShowBean extends NetBaseBeanV2 {

    private ResultItem result;

    public ResultItem getResult() {
        return result;
    }

    public void setResult(ResultItem result) {
        this.result = result;
    }

    public static class ResultItem {

        /**
         * Counts pages, not items; a missing value reads as 0.
         */
        private int totalPageCount;
        private List<AgentUser> items;

        public int getTotalPageCount() {
            return totalPageCount;
        }

        public void setTotalPageCount(int totalPageCount) {
            this.totalPageCount = totalPageCount;
        }

        public List<AgentUser> getItems() {
            return items;
        }

        public void setItems(List<AgentUser> items) {
            this.items = items;
        }

        public static class AgentUser {

            /**
             * Holds any number of urls in one string and may be null when absent, so callers must
             * split it and null-check it before loading images.
             */
            private String imgUrl;
            private String desc;
            private String content;

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }
        }
    }
}
