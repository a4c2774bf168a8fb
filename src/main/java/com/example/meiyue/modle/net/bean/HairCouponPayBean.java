/*
 * Parses a list of coupon entries in the NetBaseBeanV2 envelope. Each entry ties a coupon id to
 * the sku item it applies to and the amount it deducts. No selection or summing is done here.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's hair coupons usable for the chosen sku items.
 */
public class HairCouponPayBean extends NetBaseBeanV2 {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public static class ResultBean {

        private int id;
        /**
         * Links the coupon to one sku item by id, so a caller can match coupons to the chosen
         * items; nothing here stops several coupons from carrying the same item id.
         */
        private int leaderCutSkuItemId;
        private double deductPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLeaderCutSkuItemId() {
            return leaderCutSkuItemId;
        }

        public void setLeaderCutSkuItemId(int leaderCutSkuItemId) {
            this.leaderCutSkuItemId = leaderCutSkuItemId;
        }

        public double getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(double deductPrice) {
            this.deductPrice = deductPrice;
        }
    }
}
