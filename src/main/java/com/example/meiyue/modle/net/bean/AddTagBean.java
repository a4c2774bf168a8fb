/*
 * Carries a single result whose type is a nested class of RecommendTaglistBean, so changing that
 * class changes this one too.
 */
package com.example.meiyue.modle.net.bean;

public class AddTagBean extends NetBaseBeanV2{

    private RecommendTaglistBean.ResultBean.GeneralTagListBean result;

    public RecommendTaglistBean.ResultBean.GeneralTagListBean getResult() {
        return result;
    }

    public void setResult(RecommendTaglistBean.ResultBean.GeneralTagListBean result) {
        this.result = result;
    }

}
