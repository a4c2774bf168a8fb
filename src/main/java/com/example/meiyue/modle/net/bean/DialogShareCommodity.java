/*
 * Bundles five String and four double values as fields with one getter and setter each. No value
 * here is derived from another, so profit and shareProfit match the prices only if the caller sets
 * them that way.
 */
package com.example.meiyue.modle.net.bean;

public class DialogShareCommodity {
    /**
     * Fields have no access modifier, so code in this package can read and write them directly,
     * bypassing the setters.
     */
    String proxyHeadUrl;//用户头像
    String proxyName;//用户昵称
    String commodityUrl;//商品URL
    String commodityName;//商品名称
    /**
     * Prices are doubles, so a sum like 0.1 + 0.2 gives 0.30000000000000004; round before display.
     */
    double retailPrice;//零售价
    double virtualPrice;//会员价
    /**
     * profit and shareProfit default to 0.0 until set.
     */
    double profit;
    String shareUrl;
    double shareProfit;

    public double getShareProfit() {
        return shareProfit;
    }

    public void setShareProfit(double shareProfit) {
        this.shareProfit = shareProfit;
    }

    public String getProxyHeadUrl() {
        return proxyHeadUrl;
    }

    public void setProxyHeadUrl(String proxyHeadUrl) {
        this.proxyHeadUrl = proxyHeadUrl;
    }

    public String getProxyName() {
        return proxyName;
    }

    public void setProxyName(String proxyName) {
        this.proxyName = proxyName;
    }

    public double getProfit() {
        return profit;
    }

    public void setProfit(double profit) {
        this.profit = profit;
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

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public double getVirtualPrice() {
        return virtualPrice;
    }

    public void setVirtualPrice(double virtualPrice) {
        this.virtualPrice = virtualPrice;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }


}
