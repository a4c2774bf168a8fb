package com.example.meiyue.modle.net.bean;

/**
 * Brand page parsed as the nearby seller list (same shape as GetPagedBrandBean's result).
 */
public class GetNearbySellerBeanV2 extends NetBaseBeanV2 {

    private GetPagedBrandBean.ResultBean result;

    public GetPagedBrandBean.ResultBean getResult() {
        return result;
    }

    public void setResult(GetPagedBrandBean.ResultBean result) {
        this.result = result;
    }
}
