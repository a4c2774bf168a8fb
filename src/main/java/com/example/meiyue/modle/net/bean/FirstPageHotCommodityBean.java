/*
 * Holds a list of commodity summaries under result, extending NetBaseBeanV2. Each summary is a
 * plain holder of name, cover picture and size, price, sales, stock and id. Both levels implement
 * Serializable without a declared serialVersionUID, so changing their fields changes the derived
 * id and breaks reading copies serialized before.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class FirstPageHotCommodityBean extends NetBaseBeanV2 implements Serializable {

    private List<Explistbean> result;

    public List<Explistbean> getResult() {
        return result;
    }

    public void setResult(List<Explistbean> result) {
        this.result = result;
    }

    /**
     * Same fields as FirstHotLikeBean.ResultBean minus the SKU list. Here commodityTypeParentId is
     * a primitive int instead of an Integer.
     */
    public static class Explistbean implements Serializable {

        private double retailPrice;
        private String commodityName;
        private String coverPictureUrl;
        private Integer coverWidth;
        private Integer coverHeight;
        /**
         * Being an int, an unset value reads 0 rather than null. Code shared with the Integer
         * field in FirstHotLikeBean.ResultBean therefore has to treat 0 and null alike.
         */
        private int commodityTypeParentId;
        private Integer sellCount;
        /**
         * totalStock and id are Integer, so they read null when unset and throw
         * NullPointerException if unboxed into an int.
         */
        private Integer totalStock;
        private Integer id;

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

        public int getCommodityTypeParentId() {
            return commodityTypeParentId;
        }

        public Integer getSellCount() {
            return sellCount;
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

        public void setCommodityTypeParentId(int commodityTypeParentId) {
            this.commodityTypeParentId = commodityTypeParentId;
        }

        public void setSellCount(Integer sellCount) {
            this.sellCount = sellCount;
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
    }
}
