/*
 * Wraps one page of a supplier's commodities: getResult gives totalCount across all pages and the
 * items of this page. Each ItemsBean mixes stored values with two client-side flags. Nothing here
 * computes one price from another.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A supplier's commodities, paged (commodity/GetPagedCommodity).
 */
public class SupplierCommodityBean extends NetBaseBeanV2 {

    /**
     * Null until set.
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
         * Can exceed items.size(), for example 35 with a page of 20.
         */
        private int totalCount;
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

        /**
         * associatedCommodity and isProxy are selection marks kept on the client.
         */
        public static class ItemsBean {

            private int id;
            private String commodityName;
            private String coverPictureUrl;
            /**
             * name and headImage sit beside commodityName and coverPictureUrl as separate fields.
             * This class never falls back from one to the other, so the caller picks which to
             * show.
             */
            private String name;
            private String headImage;
            /**
             * retailPrice, virtualPrice and profit are stored as given. profit is not computed
             * from the two prices here, so changing a price leaves profit unchanged.
             */
            private double retailPrice;
            private double virtualPrice;
            private double profit;
            /**
             * Plain int, 0 when unset, so no stock and a missing value look alike.
             */
            private int totalStock;
            private boolean globalPurchase;
            /**
             * Both flags start false and change only through their setters.
             */
            private boolean associatedCommodity;
            private boolean isProxy;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public double getVirtualPrice() {
                return virtualPrice;
            }

            public void setVirtualPrice(double virtualPrice) {
                this.virtualPrice = virtualPrice;
            }

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            public int getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(int totalStock) {
                this.totalStock = totalStock;
            }

            public boolean isGlobalPurchase() {
                return globalPurchase;
            }

            public void setGlobalPurchase(boolean globalPurchase) {
                this.globalPurchase = globalPurchase;
            }

            /**
             * Uses a get prefix while the other booleans use is. Code that looks for
             * isAssociatedCommodity will not find it.
             */
            public boolean getAssociatedCommodity() {
                return associatedCommodity;
            }

            public void setAssociatedCommodity(boolean associatedCommodity) {
                this.associatedCommodity = associatedCommodity;
            }

            /**
             * The field is already named isProxy, so the getter doubles the prefix. Callers use
             * isIsProxy and setIsProxy, so rename them together with the field.
             */
            public boolean isIsProxy() {
                return isProxy;
            }

            public void setIsProxy(boolean isProxy) {
                this.isProxy = isProxy;
            }
        }
    }
}
