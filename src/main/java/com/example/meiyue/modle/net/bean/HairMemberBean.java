/*
 * Carries one member card record in the NetBaseBeanV2 envelope: its id, a status code, a balance
 * and a discount, all stored as received.
 */
package com.example.meiyue.modle.net.bean;

/**
 * The user's member card at a hair shop; status 1 is an active card, discount is in tenths (8.5 = 85%).
 */
public class HairMemberBean extends NetBaseBeanV2 {

    /**
     * Null when the payload has no result object, so check it before reading the card's fields.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        private int status;
        /**
         * balance and discount are doubles with no rounding or range check here; any price derived
         * from discount is computed by the caller.
         */
        private double balance;
        private double discount;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getDiscount() {
            return discount;
        }

        public void setDiscount(double discount) {
            this.discount = discount;
        }
    }
}
