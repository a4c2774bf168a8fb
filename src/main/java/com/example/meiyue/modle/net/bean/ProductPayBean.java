/*
 * Carries the answer to placing a new commodity order. The outer bean adds the NetBaseBeanV2
 * envelope and wraps the new order's id together with the pay body used to start payment.
 */
package com.example.meiyue.modle.net.bean;

/**
 * A new commodity order: its id and the pay body.
 */
public class ProductPayBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * An int that stays 0 when never set, so 0 cannot be told apart from a missing id.
         */
        private int orderId;
        private String payBody;

        public int getOrderId() {
            return orderId;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public String getPayBody() {
            return payBody;
        }

        public void setPayBody(String payBody) {
            this.payBody = payBody;
        }
    }
}
