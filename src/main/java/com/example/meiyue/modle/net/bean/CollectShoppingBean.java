/*
 * Holds one page of commodities a user collected: an outer result wraps a total count and the
 * page's item list, and each item carries its own seller. The classes only store and return
 * values, and nothing is computed, parsed or checked. Until a setter runs, int fields read 0,
 * booleans false and objects null, so callers reading result, items or seller must expect null.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Commodities collected by a user (collection/GetPagedCollectionCommodity).
 */
public class CollectShoppingBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs, and every read of the page goes through it, so a missing result
     * leaves neither count nor items to read.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static, so it can be built and filled without an outer bean around it.
     */
    public static class ResultBean {

        /**
         * Stored apart from items, so it can exceed items.size() when only one page is held;
         * nothing here keeps the two in step.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        /**
         * Returns the stored list itself, not a copy, so adding to or removing from it changes the
         * bean.
         */
        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private int id;
            private String commodityName;
            private String coverPictureUrl;
            private double retailPrice;
            private double virtualPrice;
            private double profit;
            private int totalStock;
            private boolean globalPurchase;
            /**
             * Only headImage is kept for the seller, and the reference is null when no seller was
             * set.
             */
            private SellerBean seller;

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

            public SellerBean getSeller() {
                return seller;
            }

            public void setSeller(SellerBean seller) {
                this.seller = seller;
            }

            public static class SellerBean {

                private String headImage;

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }
            }
        }
    }
}
