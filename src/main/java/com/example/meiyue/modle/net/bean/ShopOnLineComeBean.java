/*
 * Maps the monthly online income answer onto a chain of nested holders: result carries the month
 * total and one paged block, the block carries a row count and the rows, and each row links
 * through its order item to the order and its customer. To show one row a caller walks result,
 * then proxyIncomeDtoList, then items, then commodityOrderItem, then commodityOrder. Any link can
 * be null when the answer leaves it out, so each step needs its own null check. All classes here
 * only hold data.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Online (proxy) income of a shop for a month, paged (proxyApply/GetShopOnlinePageIncome).
 */
public class ShopOnLineComeBean extends NetBaseBeanV2 {

    /**
     * Null until the answer is filled in, which makes it the first link that needs a check.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private double totalIncome;
        /**
         * Despite the List in its name this is a single paged block object; the rows themselves
         * are in its items field.
         */
        private ProxyIncomeDtoBean proxyIncomeDtoList;

        public double getTotalIncome() {
            return totalIncome;
        }

        public void setTotalIncome(double totalIncome) {
            this.totalIncome = totalIncome;
        }

        public ProxyIncomeDtoBean getProxyIncomeDtoList() {
            return proxyIncomeDtoList;
        }

        public void setProxyIncomeDtoList(ProxyIncomeDtoBean proxyIncomeDtoList) {
            this.proxyIncomeDtoList = proxyIncomeDtoList;
        }

        public static class ProxyIncomeDtoBean {

            /**
             * Kept apart from items, and nothing here ties it to the number of rows actually held
             * in that list.
             */
            private int totalCount;
            private List<ProxyIncomeDtoListBean> items;

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<ProxyIncomeDtoListBean> getItems() {
                return items;
            }

            public void setItems(List<ProxyIncomeDtoListBean> items) {
                this.items = items;
            }

            public static class ProxyIncomeDtoListBean {

                private int id;
                /**
                 * Stored as the answer gives it; it is not derived here from retailPrice and
                 * commodityCount of the linked order item.
                 */
                private double income;
                private boolean settled;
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

                public boolean isSettled() {
                    return settled;
                }

                public void setSettled(boolean settled) {
                    this.settled = settled;
                }

                public CommodityOrderItemBean getCommodityOrderItem() {
                    return commodityOrderItem;
                }

                public void setCommodityOrderItem(CommodityOrderItemBean commodityOrderItem) {
                    this.commodityOrderItem = commodityOrderItem;
                }

                public static class CommodityOrderItemBean {

                    /**
                     * No method multiplies these two, so a line total is up to the caller, for
                     * example 3 items at 19.9 give 59.7, possibly with double rounding noise.
                     */
                    private int commodityCount;
                    private double retailPrice;
                    private CommodityOrderBean commodityOrder;

                    public int getCommodityCount() {
                        return commodityCount;
                    }

                    public void setCommodityCount(int commodityCount) {
                        this.commodityCount = commodityCount;
                    }

                    public double getRetailPrice() {
                        return retailPrice;
                    }

                    public void setRetailPrice(double retailPrice) {
                        this.retailPrice = retailPrice;
                    }

                    public CommodityOrderBean getCommodityOrder() {
                        return commodityOrder;
                    }

                    public void setCommodityOrder(CommodityOrderBean commodityOrder) {
                        this.commodityOrder = commodityOrder;
                    }

                    /**
                     * Order header reached through each order item; every field here is a string,
                     * and creationTime is kept unparsed exactly as the answer sends it.
                     */
                    public static class CommodityOrderBean {

                        private String orderNumber;
                        private String creationTime;
                        private String customerName;
                        private String customerHeadImage;

                        public String getOrderNumber() {
                            return orderNumber;
                        }

                        public void setOrderNumber(String orderNumber) {
                            this.orderNumber = orderNumber;
                        }

                        public String getCreationTime() {
                            return creationTime;
                        }

                        public void setCreationTime(String creationTime) {
                            this.creationTime = creationTime;
                        }

                        public String getCustomerName() {
                            return customerName;
                        }

                        public void setCustomerName(String customerName) {
                            this.customerName = customerName;
                        }

                        public String getCustomerHeadImage() {
                            return customerHeadImage;
                        }

                        public void setCustomerHeadImage(String customerHeadImage) {
                            this.customerHeadImage = customerHeadImage;
                        }
                    }
                }
            }
        }
    }
}
