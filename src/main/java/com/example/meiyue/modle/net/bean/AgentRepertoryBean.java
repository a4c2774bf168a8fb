/*
 * Wraps one page of commodities in result, with totalCount and the items. Each item carries
 * display data, prices, profit, stock, two flags and a list of per-sku data. No nested object is
 * created here, so result, items and skuList can be null, and number fields read 0 until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One page of commodities (commodity/GetPagedCommodity and the hot, flash-sale, coupon and
 * bout-area lists), as shown in the proxy repertory and the online shop.
 */
public class AgentRepertoryBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored as given. It is not computed from items and may differ from items.size().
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

        public static class ItemsBean {

            private int id;
            private String commodityName;
            private String coverPictureUrl;
            private String headImage; // seller avatar
            /**
             * retailPrice, virtualPrice and profit are stored doubles, and none is computed from
             * the others here. A caller that shows a discount or a margin has to work it out
             * itself.
             */
            private double retailPrice;
            private double virtualPrice; // market price, 0 when none
            private double profit;
            /**
             * A single stored count. It is not summed from the stock values in skuList, and
             * nothing here keeps the two in agreement.
             */
            private int totalStock;
            /**
             * globalPurchase and isProxy are independent flags, false when unset. isProxy is read
             * through isIsProxy.
             */
            private boolean globalPurchase;
            private boolean isProxy;
            /**
             * Null when never set. An empty list and a null list are not told apart here.
             */
            private List<CommoditySku> skuList;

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

            public boolean isIsProxy() {
                return isProxy;
            }

            public void setIsProxy(boolean isProxy) {
                this.isProxy = isProxy;
            }

            public List<CommoditySku> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<CommoditySku> skuList) {
                this.skuList = skuList;
            }

            /**
             * Holds only per-sku stock and canDeductPrice, with no sku id or attributes. Each
             * value is 0 until set.
             */
            public static class CommoditySku {

                private int stock;
                /**
                 * A double amount stored as given. Nothing here relates it to retailPrice or
                 * checks that it stays within it.
                 */
                private double canDeductPrice;

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public double getCanDeductPrice() {
                    return canDeductPrice;
                }

                public void setCanDeductPrice(double canDeductPrice) {
                    this.canDeductPrice = canDeductPrice;
                }
            }
        }
    }
}
