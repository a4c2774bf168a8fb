/*
 * Holds one page of bargains under result.items, where every item reuses
 * BarginDetailBean.ResultBean, so this list and the bargain detail share one item shape.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Bargains the user started, paged.
 */
public class GetPagedBargainInitiatorBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Uses the detail type directly, so a change to BarginDetailBean.ResultBean changes this
         * list's items too.
         */
        private List<BarginDetailBean.ResultBean> items;

        public List<BarginDetailBean.ResultBean> getItems() {
            return items;
        }

        public void setItems(List<BarginDetailBean.ResultBean> items) {
            this.items = items;
        }
    }
}
