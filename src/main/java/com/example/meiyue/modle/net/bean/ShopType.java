package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Shop categories under one parent category (id 0 = top level).
 */
public class ShopType extends NetBaseBeanV2 {

    private List<TagsBean> result;

    public List<TagsBean> getResult() {
        return result;
    }

    public void setResult(List<TagsBean> result) {
        this.result = result;
    }
}
