/*
 * Carries the cart payment answer; callers read result and then its payBody, checking result for
 * null first because it stays null when the answer has none.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Pay answer for the cart (BuyByShoppingCartCoupon): result.payBody.
 */
public class ShoppingCarPayBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String payBody;

        public String getPayBody() {
            return payBody;
        }

        public void setPayBody(String payBody) {
            this.payBody = payBody;
        }
    }
}
