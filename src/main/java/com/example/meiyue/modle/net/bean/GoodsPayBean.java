/*
 * Carries the outcome of an order-and-pay request: the NetBaseBeanV2 envelope holds one ResultBean
 * with the order number, a payment body string and a coin amount, none of which are parsed or
 * checked here.
 */
package com.example.meiyue.modle.net.bean;

/**
 * Response of the order / pay calls: payBody is the Alipay order string or the WeChat pay JSON.
 */
public class GoodsPayBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private String orderNumber;
        /**
         * Stored exactly as received and never parsed in this class.
         */
        private String payBody;
        /**
         * A double that reads 0 when the payload omits it.
         */
        private double totalReturnCoin;

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPayBody() {
            return payBody;
        }

        public void setPayBody(String payBody) {
            this.payBody = payBody;
        }

        public double getTotalReturnCoin() {
            return totalReturnCoin;
        }

        public void setTotalReturnCoin(double totalReturnCoin) {
            this.totalReturnCoin = totalReturnCoin;
        }
    }
}
