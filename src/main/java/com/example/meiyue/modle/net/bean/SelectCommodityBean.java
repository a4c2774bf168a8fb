/*
 * Describes one commodity in a selection list: an int id, an image URL, a name, two double prices,
 * a profit figure, a proxy's name and head image URL, and a selection flag read and written
 * through getSelect and setSelect. Implementing Serializable lets an instance be written with Java
 * serialization, and all of its fields are primitives, strings or a Boolean.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;

public class SelectCommodityBean implements Serializable {

    private int commodityId;
    private String commodityUrl;
    private String commodityName;
    /**
     * realPrice, virtualPrice and profit are independent doubles; profit is not derived from the
     * two prices here.
     */
    private double realPrice;
    private double virtualPrice;
    private double profit;
    private String proxyName;
    private String proxyHeadUrl;

    /**
     * Boxed Boolean starting at false, so getSelect returns false rather than null until
     * setSelect(null) is called; after that, unboxing the result into a boolean throws
     * NullPointerException.
     */
    private Boolean isSelect = false;

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
    }

    public Boolean getSelect() {
        return isSelect;
    }

    public void setSelect(Boolean select) {
        isSelect = select;
    }

    public int getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public String getCommodityUrl() {
        return commodityUrl;
    }

    public void setCommodityUrl(String commodityUrl) {
        this.commodityUrl = commodityUrl;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    public double getVirtualPrice() {
        return virtualPrice;
    }

    public void setVirtualPrice(double virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public String getProxyHeadUrl() {
        return proxyHeadUrl;
    }

    public void setProxyHeadUrl(String proxyHeadUrl) {
        this.proxyHeadUrl = proxyHeadUrl;
    }

}
