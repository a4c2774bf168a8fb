/*
 * Holds the answer of the commodity proxy detail request as a chain of plain nested holders: the
 * envelope inherited from NetBaseBeanV2 carries a result, the result wraps a proxy record, the
 * proxy record wraps the commodity, and the commodity carries its cover picture, two prices and a
 * list of skus. Reading one sku means walking getResult, getCommodityProxyDto, getCommodityDto and
 * getSkuList in turn, and each link is null until its setter is called. No method computes
 * anything: each getter returns its field and each setter replaces it.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A proxied commodity with its skus (bale/GetCommodityProxyDetail).
 */
public class CommodityProxyDetailBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called, so callers check it before walking down to the commodity.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Adds only one level of wrapping around the proxy record.
     */
    public static class ResultBean {

        private CommodityProxyDtoBean commodityProxyDto;

        public CommodityProxyDtoBean getCommodityProxyDto() {
            return commodityProxyDto;
        }

        public void setCommodityProxyDto(CommodityProxyDtoBean commodityProxyDto) {
            this.commodityProxyDto = commodityProxyDto;
        }

        /**
         * Holds just the commodity itself; it keeps no fields of its own beyond that link.
         */
        public static class CommodityProxyDtoBean {

            private CommodityDtoBean commodityDto;

            public CommodityDtoBean getCommodityDto() {
                return commodityDto;
            }

            public void setCommodityDto(CommodityDtoBean commodityDto) {
                this.commodityDto = commodityDto;
            }

            /**
             * Commodity level values; its two prices sit beside the per-sku prices below, which
             * are stored separately and need not match them.
             */
            public static class CommodityDtoBean {

                private String coverPictureUrl;
                /**
                 * Prices are held as double, so sums or comparisons of them carry binary rounding.
                 */
                private double retailPrice;
                private double costPrice;
                /**
                 * Null until set; the setter stores the given list itself, so later changes to
                 * that list show through this bean.
                 */
                private List<SkuListBean> skuList;

                public String getCoverPictureUrl() {
                    return coverPictureUrl;
                }

                public void setCoverPictureUrl(String coverPictureUrl) {
                    this.coverPictureUrl = coverPictureUrl;
                }

                public double getRetailPrice() {
                    return retailPrice;
                }

                public void setRetailPrice(double retailPrice) {
                    this.retailPrice = retailPrice;
                }

                public double getCostPrice() {
                    return costPrice;
                }

                public void setCostPrice(double costPrice) {
                    this.costPrice = costPrice;
                }

                public List<SkuListBean> getSkuList() {
                    return skuList;
                }

                public void setSkuList(List<SkuListBean> skuList) {
                    this.skuList = skuList;
                }

                /**
                 * One purchasable variant of the commodity, with its own stock, prices and enabled
                 * flag.
                 */
                public static class SkuListBean {

                    /**
                     * Primitive fields start at 0 or false, so an unset id cannot be told apart
                     * from a real 0.
                     */
                    private int id;
                    /**
                     * Holds the id of the commodity this sku belongs to.
                     */
                    private int commodityId;
                    private String sku; // JSON text of the sku attributes
                    private int stock;
                    private double retailPrice;
                    private double costPrice;
                    /**
                     * Read through isEnable, following the bean naming for boolean fields.
                     */
                    private boolean enable;

                    public int getId() {
                        return id;
                    }

                    public void setId(int id) {
                        this.id = id;
                    }

                    public int getCommodityId() {
                        return commodityId;
                    }

                    public void setCommodityId(int commodityId) {
                        this.commodityId = commodityId;
                    }

                    public String getSku() {
                        return sku;
                    }

                    public void setSku(String sku) {
                        this.sku = sku;
                    }

                    public int getStock() {
                        return stock;
                    }

                    public void setStock(int stock) {
                        this.stock = stock;
                    }

                    public double getRetailPrice() {
                        return retailPrice;
                    }

                    public void setRetailPrice(double retailPrice) {
                        this.retailPrice = retailPrice;
                    }

                    public double getCostPrice() {
                        return costPrice;
                    }

                    public void setCostPrice(double costPrice) {
                        this.costPrice = costPrice;
                    }

                    public boolean isEnable() {
                        return enable;
                    }

                    public void setEnable(boolean enable) {
                        this.enable = enable;
                    }
                }
            }
        }
    }
}
