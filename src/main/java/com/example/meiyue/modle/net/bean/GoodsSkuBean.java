/*
 * Wraps the sku list of one shop goods item in the NetBaseBeanV2 envelope. It reuses
 * StoreGoodsShowBean.ItemsBean_Sku as the element type, so skus from this call share one shape
 * with the goods listing's skus.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The skus of one shop goods item.
 */
public class GoodsSkuBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * May be null when the payload has no list.
         */
        private List<StoreGoodsShowBean.ItemsBean_Sku> shopSkuList;

        public List<StoreGoodsShowBean.ItemsBean_Sku> getShopSkuList() {
            return shopSkuList;
        }

        public void setShopSkuList(List<StoreGoodsShowBean.ItemsBean_Sku> shopSkuList) {
            this.shopSkuList = shopSkuList;
        }
    }
}
