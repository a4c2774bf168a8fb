/*
 * Lists coupons directly under data, each with two ids, a name, a shop name, a deadTime text and a
 * deductPrice amount. UserCouponHairBean reuses DataBean as its item type, so a change to these
 * fields changes both answers.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Coupons list; the coupons come under data.
 */
public class UserCouponDTOBean extends NetBaseBeanV2 {

    /**
     * A list under data, not a result object; null when the answer has none.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int leaderId;
        private String name;
        private String shopName;
        /**
         * Kept as a string; nothing here parses it or compares it as a date.
         */
        private String deadTime;
        /**
         * A double, so sums of such amounts show binary rounding, e.g. 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double deductPrice;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(int leaderId) {
            this.leaderId = leaderId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getDeadTime() {
            return deadTime;
        }

        public void setDeadTime(String deadTime) {
            this.deadTime = deadTime;
        }

        public double getDeductPrice() {
            return deductPrice;
        }

        public void setDeductPrice(double deductPrice) {
            this.deductPrice = deductPrice;
        }
    }
}
