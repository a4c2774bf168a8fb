package com.example.meiyue.modle.net.bean;

/**
 * Describes one cart line for a deduction: SKU id, quantity, a deduction amount and a numeric
 * deduction type. Every field stays zero until it is set, as in the sample.
 */
public class PayShopcarCouponBean {


    /**
     * commodityCount : 5
     * commoditySkuId : 1
     * deductPrice : 0
     * deductType : 0
     */

    private int commodityCount;
    private int commoditySkuId;
    /**
     * double, so amounts such as 0.1 are not exact; round before showing as money.
     */
    private double deductPrice;
    private int deductType;

    public int getCommodityCount() {
        return commodityCount;
    }

    public void setCommodityCount(int commodityCount) {
        this.commodityCount = commodityCount;
    }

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
