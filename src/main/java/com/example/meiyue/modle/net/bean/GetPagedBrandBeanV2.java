/*
 * Carries GetPagedBrandBean.ResultBean as its result, so any change to that nested type changes
 * this response too.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Brand page (same shape as GetPagedBrandBean's result).
 */
public class GetPagedBrandBeanV2 extends NetBaseBeanV2 {

    private GetPagedBrandBean.ResultBean result;

    public GetPagedBrandBean.ResultBean getResult() {
        return result;
    }

    public void setResult(GetPagedBrandBean.ResultBean result) {
        this.result = result;
    }
}
