/*
 * Holds a paged list of income records; each record links to the order item it came from and,
 * through that item, to the order itself. The nested classes have no constructors, so every
 * reference is null and every number 0 until set. Code that walks from record to order item to
 * order needs a null check at each step.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * One page of estimated proxy income records (result of proxyIncome/GetPaged).
 */
public class IncomeBean {

    /**
     * Set independently of items. Nothing here keeps it equal to items.size(), so it can count
     * records that are not in this list.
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
     * One income record. income is a stored amount; nothing here computes it from the order item's
     * price or count.
     */
    public static class ItemsBean {

        /**
         * Record id, held apart from the order number kept in the nested order.
         */
        private int id;
        private double income;
        private CommodityOrderItemBean commodityOrderItem;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getIncome() {
            return income;
        }

        public void setIncome(double income) {
            this.income = income;
        }

        public CommodityOrderItemBean getCommodityOrderItem() {
            return commodityOrderItem;
        }

        public void setCommodityOrderItem(CommodityOrderItemBean commodityOrderItem) {
            this.commodityOrderItem = commodityOrderItem;
        }

        /**
         * The order line the income came from. retailPrice and commodityCount are separate stored
         * values, so any line total has to be computed by the caller.
         */
        public static class CommodityOrderItemBean {

            private String commodityName;
            private String commodityPictureUrl;
            private String commoditySku; // JSON text of the chosen sku attributes
            /**
             * A double stored as given, with no rounding applied here.
             */
            private double retailPrice;
            private int commodityCount;
            private CommodityOrderBean commodityOrder;

            public String getCommodityName() {
                return commodityName;
            }

            public void setCommodityName(String commodityName) {
                this.commodityName = commodityName;
            }

            public String getCommodityPictureUrl() {
                return commodityPictureUrl;
            }

            public void setCommodityPictureUrl(String commodityPictureUrl) {
                this.commodityPictureUrl = commodityPictureUrl;
            }

            public String getCommoditySku() {
                return commoditySku;
            }

            public void setCommoditySku(String commoditySku) {
                this.commoditySku = commoditySku;
            }

            public double getRetailPrice() {
                return retailPrice;
            }

            public void setRetailPrice(double retailPrice) {
                this.retailPrice = retailPrice;
            }

            public int getCommodityCount() {
                return commodityCount;
            }

            public void setCommodityCount(int commodityCount) {
                this.commodityCount = commodityCount;
            }

            public CommodityOrderBean getCommodityOrder() {
                return commodityOrder;
            }

            public void setCommodityOrder(CommodityOrderBean commodityOrder) {
                this.commodityOrder = commodityOrder;
            }

            /**
             * The order record. refunding is kept apart from stateDesc and nothing here ties the
             * two, so one can change without the other.
             */
            public static class CommodityOrderBean {

                private String orderNumber;
                private String stateDesc;
                private boolean refunding;

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public String getStateDesc() {
                    return stateDesc;
                }

                public void setStateDesc(String stateDesc) {
                    this.stateDesc = stateDesc;
                }

                public boolean isRefunding() {
                    return refunding;
                }

                public void setRefunding(boolean refunding) {
                    this.refunding = refunding;
                }
            }
        }
    }
}
