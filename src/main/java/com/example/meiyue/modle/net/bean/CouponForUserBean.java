/*
 * Holds the user's coupon list inside the standard envelope: the result carries a total count and
 * a list of items, each naming its shop, amount and deadline. The total count is kept separately
 * from the items list, so it need not equal items.size().
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Coupons of the user; denum > 0 is a discount coupon, otherwise a free-order coupon.
 */
public class CouponForUserBean extends NetBaseBeanV2 {

    /**
     * Null until set; holds the count and the coupon items.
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
         * Primitive, so it reads 0 when never set, the same as an empty total.
         */
        private int totalCount;
        /**
         * Null when unset, which callers must tell apart from an empty list.
         */
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int couponId; // 0 for a platform coupon
            private int leadId; // shop of the coupon
            private String shopName;
            /**
             * Held as double; a value of 0 or below marks a free-order coupon, above 0 a discount.
             */
            private double denum;
            /**
             * Kept as the raw string given; no parsing into a date happens here.
             */
            private String deadTime;

            public int getCouponId() {
                return couponId;
            }

            public void setCouponId(int couponId) {
                this.couponId = couponId;
            }

            public int getLeadId() {
                return leadId;
            }

            public void setLeadId(int leadId) {
                this.leadId = leadId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public double getDenum() {
                return denum;
            }

            public void setDenum(double denum) {
                this.denum = denum;
            }

            public String getDeadTime() {
                return deadTime;
            }

            public void setDeadTime(String deadTime) {
                this.deadTime = deadTime;
            }
        }
    }
}
