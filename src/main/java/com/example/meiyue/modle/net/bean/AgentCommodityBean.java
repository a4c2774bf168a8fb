/*
 * Wraps one page of a proxy's commodities. result holds totalCount and the items, and each item
 * nests its commodity's display data in commodityDto. Every nested object is null until set, so
 * reading the cover or the prices means checking result, items and commodityDto in turn.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One page of a proxy's commodities (commodityProxy/GetPaged).
 */
public class AgentCommodityBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Stored as given, not derived from items, so it may differ from items.size().
         */
        private int totalCount;
        private List<AgentCommodity> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<AgentCommodity> getItems() {
            return items;
        }

        public void setItems(List<AgentCommodity> items) {
            this.items = items;
        }

        public static class AgentCommodity {

            /**
             * id and commodityId are separate values. Nothing here maps one to the other, so a
             * caller must pick the one its request expects.
             */
            private int id;
            private int commodityId;
            private String commodityName;
            private CommodityDtoBean commodityDto;
            private boolean associatedCommodity; // local flag: already chosen as associated commodity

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

            public CommodityDtoBean getCommodityDto() {
                return commodityDto;
            }

            public void setCommodityDto(CommodityDtoBean commodityDto) {
                this.commodityDto = commodityDto;
            }

            /**
             * Read through getAssociatedCommodity rather than an is-prefixed getter. The flag is
             * false until setAssociatedCommodity(true) marks the item.
             */
            public boolean getAssociatedCommodity() {
                return associatedCommodity;
            }

            public void setAssociatedCommodity(boolean associatedCommodity) {
                this.associatedCommodity = associatedCommodity;
            }

            /**
             * Display data of the linked commodity. The prices are doubles with no rounding here,
             * and totalStock is one stored count.
             */
            public static class CommodityDtoBean {

                private String coverPictureUrl;
                private double retailPrice;
                private double virtualPrice;
                private int totalStock;
                private boolean isProxy;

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

                public int getTotalStock() {
                    return totalStock;
                }

                public void setTotalStock(int totalStock) {
                    this.totalStock = totalStock;
                }

                /**
                 * isProxy is reached through isIsProxy and setIsProxy, and it is false when never
                 * set.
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
}
