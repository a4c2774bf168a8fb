/*
 * Holds one page of the users the current user follows. The outer bean adds the NetBaseBeanV2
 * envelope and wraps a ResultBean with the page's items and a totalCount over all pages. Each
 * ItemsBean gives only a user's id, name and head image address. None of these classes implement
 * Serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The users the current user follows, paged (attention/GetSelfAttentionList).
 */
public class SelfAttentionList extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Counts all followed users, not only those in items; with totalCount 7 and 7 items
         * loaded, nothing is left to page in.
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

            /**
             * An int that stays 0 when never set, so 0 cannot be told apart from a missing id.
             */
            private int id;
            private String name;
            private String headImage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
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
        }
    }
}
