/*
 * Holds one page of notes tags that match a search text, inside the NetBaseBeanV2 envelope, with
 * the page's items and a totalCount over all pages.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Notes tags matching a search text (notesTag/GetList).
 */
public class SearchTagBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int totalCount;
        /**
         * Reuses the tag type from RecommendTaglistBean, so search results and recommended tags
         * share one element class, and any change to that class affects both.
         */
        private List<RecommendTaglistBean.ResultBean.GeneralTagListBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<RecommendTaglistBean.ResultBean.GeneralTagListBean> getItems() {
            return items;
        }

        public void setItems(List<RecommendTaglistBean.ResultBean.GeneralTagListBean> items) {
            this.items = items;
        }
    }
}
