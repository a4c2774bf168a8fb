package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Commodities linked to a new note, sent to notes/Add as JSON:
 * {"isProxy":true,"commodityIdArr":[1,2]}. isProxy tells whether the ids are proxied commodities.
 */
public class AssociatedCommodity {

    private Boolean isProxy;
    private List<Integer> commodityIdArr;

    public Boolean getProxy() {
        return isProxy;
    }

    public void setProxy(Boolean proxy) {
        isProxy = proxy;
    }

    public List<Integer> getCommodityIdArr() {
        return commodityIdArr;
    }

    public void setCommodityIdArr(List<Integer> commodityIdArr) {
        this.commodityIdArr = commodityIdArr;
    }
}
