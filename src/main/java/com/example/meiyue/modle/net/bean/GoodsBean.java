package com.example.meiyue.modle.net.bean;

/**
 * One product attribute row ("【attrName】attrValue") parsed from the product description JSON.
 */
public class GoodsBean {

    private String attrName;
    private String attrValue;

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
    }

    public String getAttrValue() {
        return attrValue;
    }

    public void setAttrValue(String attrValue) {
        this.attrValue = attrValue;
    }
}
