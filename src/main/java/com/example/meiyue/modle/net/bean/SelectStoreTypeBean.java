/*
 * Pairs a shop type with a business type as two ints set together by the constructor; either can
 * be replaced later, and nothing here checks their values or how they combine.
 */
package com.example.meiyue.modle.net.bean;

public class SelectStoreTypeBean {
    private int shopType;
    /**
     * 营业类型
     */
    private int businessType;

    public SelectStoreTypeBean(int shopType, int businessType) {
        this.shopType = shopType;
        this.businessType = businessType;
    }

    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }
}
