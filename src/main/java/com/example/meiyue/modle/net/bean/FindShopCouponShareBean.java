package com.example.meiyue.modle.net.bean;

/**
 * Share key of a shop coupon: result is appended to the coupon share url.
 */
public class FindShopCouponShareBean extends NetBaseBeanV2 {

    private String result;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
