package com.example.meiyue.modle.net.bean;

/**
 * Shop info of the user's own barbershop (same shape as StoreDetailBeanV2's result).
 */
public class GetApplyStoreInfoBean extends NetBaseBeanV2 {

    private StoreDetailBeanV2.ResultBean result;

    public StoreDetailBeanV2.ResultBean getResult() {
        return result;
    }

    public void setResult(StoreDetailBeanV2.ResultBean result) {
        this.result = result;
    }
}
