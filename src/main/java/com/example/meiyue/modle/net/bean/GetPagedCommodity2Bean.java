/*
 * Holds one page of commodities under result.items, reusing the item type nested in
 * SellerIndexBean, so these items have the same shape as the seller home items.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Paged commodities; items share the seller home item type.
 */
public class GetPagedCommodity2Bean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Tied to SellerIndexBean.ResultBean.CommodityListBean.ItemsBean; a change there changes
         * this list's items.
         */
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> items;

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> items) {
            this.items = items;
        }
    }
}
