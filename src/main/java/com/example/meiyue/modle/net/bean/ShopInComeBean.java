/*
 * Holds one page of a shop's offline income answer by extending the V2 envelope with a result that
 * carries a total, a count and the payment rows of that page. Each payment row is Serializable, so
 * one row can be handed on by itself; the outer bean and ResultBean are not Serializable. Every
 * method only copies a field in or out, and no value is checked, summed or derived here.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Offline income of a shop, paged (proxyApply/GetShopUnderLineIncome).
 */
public class ShopInComeBean extends NetBaseBeanV2 {

    /**
     * Stays null until the answer is filled in, so callers must check it before reading the total,
     * the count or the rows.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept as a double, so money sums may carry binary rounding noise, for example 0.1 + 0.2
         * giving 0.30000000000000004; format it before showing.
         */
        private double totalIncome;
        private int count;
        /**
         * Can be null or empty when the page has no payments, and nothing in this class ties count
         * to the size of this list.
         */
        private List<ShopUnderIncomeListBean> shopUnderIncomeList;

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<ShopUnderIncomeListBean> getShopUnderIncomeList() {
            return shopUnderIncomeList;
        }

        public void setShopUnderIncomeList(List<ShopUnderIncomeListBean> shopUnderIncomeList) {
            this.shopUnderIncomeList = shopUnderIncomeList;
        }

        /**
         * One payment received; payPrice is paid in money, coinPrice in coins.
         */
        public static class ShopUnderIncomeListBean implements Serializable {

            private String userName;
            private String headerImg;
            private String createTime;
            private String outTradeNo;
            /**
             * payPrice and coinPrice are independent fields; no method here adds them or converts
             * one into the other.
             */
            private double payPrice;
            private double coinPrice;

            public String getUserName() {
                return userName;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }

            public String getHeaderImg() {
                return headerImg;
            }

            public void setHeaderImg(String headerImg) {
                this.headerImg = headerImg;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getOutTradeNo() {
                return outTradeNo;
            }

            public void setOutTradeNo(String outTradeNo) {
                this.outTradeNo = outTradeNo;
            }

            public double getPayPrice() {
                return payPrice;
            }

            public void setPayPrice(double payPrice) {
                this.payPrice = payPrice;
            }

            public double getCoinPrice() {
                return coinPrice;
            }

            public void setCoinPrice(double coinPrice) {
                this.coinPrice = coinPrice;
            }
        }
    }
}
