/*
 * Holds a response listing commodities, together with a shop name, a shop image, a message and a
 * seller id, on top of whatever NetBaseBeanV2 contributes. Each commodity in result carries its
 * own SKU list, giving a three-level tree of plain holders with no logic. Every level implements
 * Serializable, so the whole tree can go through Java serialization, provided the List
 * implementations inside are serializable too.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding or removing
 * a field changes it, and previously serialized instances then fail to deserialize with
 * InvalidClassException.
 */
public class FirstHotLikeBean extends NetBaseBeanV2 implements Serializable {

    private String shopImg;
    private String shopName;
    private String msg;
    /**
     * Integer rather than int, so it is null when absent. Unboxing it where an int is expected
     * then throws NullPointerException.
     */
    private Integer sellerId;
    /**
     * Null until set, so callers must handle a missing list as well as an empty one.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public String getShopImg() {
        return shopImg;
    }

    public String getShopName() {
        return shopName;
    }

    public String getMsg() {
        return msg;
    }

    public Integer getSellerId() {
        return sellerId;
    }

    public void setShopImg(String shopImg) {
        this.shopImg = shopImg;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSellerId(Integer sellerId) {
        this.sellerId = sellerId;
    }

    /**
     * One commodity: name, cover picture with its pixel size, retail price, sales and stock
     * counts, id and its SKUs. Only retailPrice is primitive; every other numeric field is a
     * wrapper that reads null when unset.
     */
    public static class ResultBean implements Serializable {

        private double retailPrice;
        private String commodityName;
        private String coverPictureUrl;
        /**
         * Width and height are kept exactly as given, so a caller computing an aspect ratio must
         * check for null and zero. It must also avoid integer division: width 300 over height 400
         * in int arithmetic gives 0, while casting to float gives 0.75.
         */
        private Integer coverWidth;
        private Integer coverHeight;
        private Integer commodityTypeParentId;
        private Integer sellCount;
        private Integer totalStock;
        private Integer id;
        /**
         * The SKU variants of this commodity; null when never set.
         */
        private List<SkuListBean> skuList;

        public double getRetailPrice() {
            return retailPrice;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public String getCoverPictureUrl() {
            return coverPictureUrl;
        }

        public Integer getCoverWidth() {
            return coverWidth;
        }

        public Integer getCoverHeight() {
            return coverHeight;
        }

        public Integer getCommodityTypeParentId() {
            return commodityTypeParentId;
        }

        public Integer getSellCount() {
            return sellCount;
        }

        public List<SkuListBean> getSkuList() {
            return skuList;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public void setCoverPictureUrl(String coverPictureUrl) {
            this.coverPictureUrl = coverPictureUrl;
        }

        public void setCoverWidth(Integer coverWidth) {
            this.coverWidth = coverWidth;
        }

        public void setCoverHeight(Integer coverHeight) {
            this.coverHeight = coverHeight;
        }

        public void setCommodityTypeParentId(Integer commodityTypeParentId) {
            this.commodityTypeParentId = commodityTypeParentId;
        }

        public void setSellCount(Integer sellCount) {
            this.sellCount = sellCount;
        }

        public void setSkuList(List<SkuListBean> skuList) {
            this.skuList = skuList;
        }

        public Integer getTotalStock() {
            return totalStock;
        }

        public Integer getId() {
            return id;
        }

        public void setTotalStock(Integer totalStock) {
            this.totalStock = totalStock;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * One purchasable variant: cost, retail and group prices, profit, stock, the SKU text, the
         * supplier's SKU code and an enabled flag.
         */
        public static class SkuListBean implements Serializable {

            private Integer commodityId;
            private Integer id;
            private Integer stock;
            private double costPrice;
            private double retailPrice;
            private double groupPrice;
            /**
             * Stored as supplied and not derived from retailPrice minus costPrice, so the three
             * values are not kept consistent by this class.
             */
            private double profit;
            private String sku;
            private String supplierSkuCode;
            /**
             * A primitive boolean, false when never set, so a SKU with no value reads as disabled.
             */
            private boolean enable;

            public Integer getCommodityId() {
                return commodityId;
            }

            public Integer getStock() {
                return stock;
            }

            public double getCostPrice() {
                return costPrice;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public String getSku() {
                return sku;
            }

            public String getSupplierSkuCode() {
                return supplierSkuCode;
            }

            public boolean isEnable() {
                return enable;
            }

            public double getProfit() {
                return profit;
            }

            public Integer getId() {
                return id;
            }

            public void setCommodityId(Integer commodityId) {
                this.commodityId = commodityId;
            }

            public void setStock(Integer stock) {
                this.stock = stock;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public void setGroupPrice(double groupPrice) {
                this.groupPrice = groupPrice;
            }


            public void setSku(String sku) {
                this.sku = sku;
            }

            public void setSupplierSkuCode(String supplierSkuCode) {
                this.supplierSkuCode = supplierSkuCode;
            }

            public void setEnable(boolean enable) {
                this.enable = enable;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            public void setId(Integer id) {
                this.id = id;
            }
        }
    }
}
