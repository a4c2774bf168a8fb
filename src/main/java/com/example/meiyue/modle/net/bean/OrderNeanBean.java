/*
 * Response model for a deduction result with cash and coupon totals, plus per-SKU deduction lists
 * whose entries give a SKU id, an amount and a numeric type. The class only gets and sets fields.
 * In the sample, totalCash 168 equals 88 + 80 from the two cashList entries, but nothing here
 * computes or enforces that sum.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class OrderNeanBean extends NetBaseBeanV2 {


    /**
     * result : {"totalCash":168,"totalCoupon":360,"cashList":[{"commoditySkuId":491,"deductPrice":88,"deductType":1},{"commoditySkuId":491,"deductPrice":80,"deductType":1}],"couponList":[{"commoditySkuId":495,"deductPrice":360,"deductType":3}]}
     * error : {"code":0,"msg":""}
     */

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Totals are doubles, so an amount such as 168.0 can carry binary rounding; round it or
     * compare with a tolerance before showing or comparing money.
     */
    public static class ResultBean {
        /**
         * totalCash : 168.0
         * totalCoupon : 360.0
         * cashList : [{"commoditySkuId":491,"deductPrice":88,"deductType":1},{"commoditySkuId":491,"deductPrice":80,"deductType":1}]
         * couponList : [{"commoditySkuId":495,"deductPrice":360,"deductType":3}]
         */

        private double totalCash;
        private double totalCoupon;
        /**
         * Either list can be null if it was never set, and the same commoditySkuId can appear more
         * than once, as 491 does twice in the sample.
         */
        private List<CashListBean> cashList;
        private List<CouponListBean> couponList;

        public double getTotalCash() {
            return totalCash;
        }

        public void setTotalCash(double totalCash) {
            this.totalCash = totalCash;
        }

        public double getTotalCoupon() {
            return totalCoupon;
        }

        public void setTotalCoupon(double totalCoupon) {
            this.totalCoupon = totalCoupon;
        }

        public List<CashListBean> getCashList() {
            return cashList;
        }

        public void setCashList(List<CashListBean> cashList) {
            this.cashList = cashList;
        }

        public List<CouponListBean> getCouponList() {
            return couponList;
        }

        public void setCouponList(List<CouponListBean> couponList) {
            this.couponList = couponList;
        }
        /**
         * Same fields as CouponListBean, but the two are separate types, so an entry cannot move
         * between the lists without being copied.
         */
        public static class CashListBean {
            /**
             * commoditySkuId : 491
             * deductPrice : 88.0
             * deductType : 1
             */

            private int commoditySkuId;
            private double deductPrice;
            /**
             * The sample uses 1 in cashList and 3 in couponList; no code here interprets these
             * codes.
             */
            private int deductType;

            public int getCommoditySkuId() {
                return commoditySkuId;
            }

            public void setCommoditySkuId(int commoditySkuId) {
                this.commoditySkuId = commoditySkuId;
            }

            public double getDeductPrice() {
                return deductPrice;
            }

            public void setDeductPrice(double deductPrice) {
                this.deductPrice = deductPrice;
            }

            public int getDeductType() {
                return deductType;
            }

            public void setDeductType(int deductType) {
                this.deductType = deductType;
            }
        }

        public static class CouponListBean {
            /**
             * commoditySkuId : 495
             * deductPrice : 360.0
             * deductType : 3
             */

            private int commoditySkuId;
            private double deductPrice;
            private int deductType;

            public int getCommoditySkuId() {
                return commoditySkuId;
            }

            public void setCommoditySkuId(int commoditySkuId) {
                this.commoditySkuId = commoditySkuId;
            }

            public double getDeductPrice() {
                return deductPrice;
            }

            public void setDeductPrice(double deductPrice) {
                this.deductPrice = deductPrice;
            }

            public int getDeductType() {
                return deductType;
            }

            public void setDeductType(int deductType) {
                this.deductType = deductType;
            }
        }
    }
}
