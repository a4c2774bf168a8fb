/*
 * Carries the shop's default activity as one result object in which type selects which of the
 * other fields apply.
 */
package com.example.meiyue.modle.net.bean;

/**
 * The shop's default activity: type 1 = full reduction (every maxNum off minNum), 2 = discount (discountNum, in tenths).
 */
public class StoreActivityBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Only type decides which fields count: 1 uses maxNum and minNum, 2 uses discountNum, and
         * the unused ones keep whatever the answer sent, usually 0 or null.
         */
        private int type;
        private int maxNum;
        private int minNum;
        /**
         * A string rather than a number, so it must be parsed before any arithmetic, and parsing
         * fails on text that is not a number.
         */
        private String discountNum;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getMaxNum() {
            return maxNum;
        }

        public void setMaxNum(int maxNum) {
            this.maxNum = maxNum;
        }

        public int getMinNum() {
            return minNum;
        }

        public void setMinNum(int minNum) {
            this.minNum = minNum;
        }

        public String getDiscountNum() {
            return discountNum;
        }

        public void setDiscountNum(String discountNum) {
            this.discountNum = discountNum;
        }
    }
}
