/*
 * Reuses SellerIndexBean's nested commodity list type under result instead of declaring its own,
 * so any change to that nested class changes this answer's shape too.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Seller home commodities, paged; same commodity list shape as the seller index.
 */
public class GetSellHomeBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * A single object of the reused type, null when absent.
         */
        private SellerIndexBean.ResultBean.CommodityListBean commodityList;

        public SellerIndexBean.ResultBean.CommodityListBean getCommodityList() {
            return commodityList;
        }

        public void setCommodityList(SellerIndexBean.ResultBean.CommodityListBean commodityList) {
            this.commodityList = commodityList;
        }
    }
}
