/*
 * Carries the pay body returned for paying an order that already exists. Unlike ProductPayBean it
 * holds no order id. Both result and payBody stay null until set.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Pay answer for an existing order: result.payBody.
 */
public class PayArrayOrderBean extends NetBaseBeanV2 {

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
