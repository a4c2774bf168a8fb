/*
 * Holds one page of proxied commodities, reached through getResult() and then getItems(). Each
 * ItemsBean pairs its own identifying and display fields with a nested CommodityDtoBean that
 * carries the pricing and stock figures. All classes are plain holders with Java's default values
 * until set, and none implements Serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Proxied commodities, paged (commodityProxy/GetPaged).
 */
public class ShopBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * totalCount is held apart from items, and nothing here ties it to items.size(); items is
         * null, not empty, when never set.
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
         * One proxied commodity: id is the proxy record, commodityId the commodity. associatedCommodity is a selection mark kept on the client.
         */
        public static class ItemsBean {

            private int id;
            private int commodityId;
            private String commodityName;
            /**
             * commodityName, name and headImage sit on the item itself, not inside commodityDto;
             * commodityDto may be null, so reading its prices needs a null check first.
             */
            private String name;
            private String headImage;
            private CommodityDtoBean commodityDto;
            /**
             * Accessed as getAssociatedCommodity() rather than an is-prefixed getter; it defaults
             * to false, so every item starts unmarked until setAssociatedCommodity(true) runs.
             */
            private boolean associatedCommodity;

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

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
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

            public CommodityDtoBean getCommodityDto() {
                return commodityDto;
            }

            public void setCommodityDto(CommodityDtoBean commodityDto) {
                this.commodityDto = commodityDto;
            }

            public boolean getAssociatedCommodity() {
                return associatedCommodity;
            }

            public void setAssociatedCommodity(boolean associatedCommodity) {
                this.associatedCommodity = associatedCommodity;
            }

            /**
             * Shares its simple name with SellerProductDetailBean.ResultBean.CommodityDtoBean but
             * is a different class with different fields, so code that uses both must qualify the
             * name.
             */
            public static class CommodityDtoBean {

                private String coverPictureUrl;
                private String tips;
                /**
                 * retailPrice, virtualPrice and profit are three stored doubles, and profit is not
                 * computed from the other two here: with retailPrice 100 and virtualPrice 80,
                 * profit reads whatever was set, not 20.
                 */
                private double retailPrice;
                private double virtualPrice;
                private double profit;
                /**
                 * totalStock is an int with no lower bound here, and it defaults to 0 when unset.
                 */
                private int totalStock;
                private boolean globalPurchase;

                public String getCoverPictureUrl() {
                    return coverPictureUrl;
                }

                public void setCoverPictureUrl(String coverPictureUrl) {
                    this.coverPictureUrl = coverPictureUrl;
                }

                public String getTips() {
                    return tips;
                }

                public void setTips(String tips) {
                    this.tips = tips;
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
            }
        }
    }
}
