package com.example.meiyue.modle.net.bean;

/**
 * Technician ranking, new form (same shape as GetTechRankBean's result).
 */
public class GetTechRankBeanNew extends NetBaseBeanV2 {

    private GetTechRankBean.ResultBean result;

    public GetTechRankBean.ResultBean getResult() {
        return result;
    }

    public void setResult(GetTechRankBean.ResultBean result) {
        this.result = result;
    }
}
