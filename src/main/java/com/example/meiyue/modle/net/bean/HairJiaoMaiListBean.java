/*
 * Carries a bare list of service items in the NetBaseBeanV2 envelope, reusing
 * GetServiceListBean.ResultBean so the items match the service list's shape.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A technician's services.
 */
public class HairJiaoMaiListBean extends NetBaseBeanV2 {

    private List<GetServiceListBean.ResultBean> result;

    public List<GetServiceListBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<GetServiceListBean.ResultBean> result) {
        this.result = result;
    }
}
