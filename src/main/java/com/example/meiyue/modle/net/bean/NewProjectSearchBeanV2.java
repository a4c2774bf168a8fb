package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Service search; the items share the service list item type.
 */
public class NewProjectSearchBeanV2 extends NetBaseBeanV2 {

    private List<GetServiceListBean.ResultBean> result;

    public List<GetServiceListBean.ResultBean> getResult() {
        return result;
    }

    public void setResult(List<GetServiceListBean.ResultBean> result) {
        this.result = result;
    }
}
