/*
 * Holds one estimated-income detail record as a tree of plain data holders. The top level carries
 * an order count and a contribution amount beside one income entry. That entry points to the order
 * line it came from, and the line points to its parent order. No method computes or checks
 * anything: each getter returns the field as last set and each setter replaces it. Reading down
 * the tree means chaining getProxyIncomeDto(), getCommodityOrderItem() and getCommodityOrder(),
 * and any link never set is null.
 */
package com.example.meiyue.modle.net.bean;

public class EstimateIncomeDetailBean {

    /**
     * Null until set, so a caller reaching the nested order line or order goes through this
     * reference first and must handle its absence.
     */
    private ProxyIncomeDtoBean proxyIncomeDto;
    /**
     * Primitive fields in this class read 0 when never set, so a zero count cannot be told apart
     * from a missing value.
     */
    private int orderCount;
    /**
     * Stored as a double exactly as given and never rounded here, so formatting for display is up
     * to the caller.
     */
    private double contributionAmount;

    public ProxyIncomeDtoBean getProxyIncomeDto() {
        return proxyIncomeDto;
    }

    public void setProxyIncomeDto(ProxyIncomeDtoBean proxyIncomeDto) {
        this.proxyIncomeDto = proxyIncomeDto;
    }

    public int getOrderCount() {
        return orderCount;
    }

    public void setOrderCount(int orderCount) {
        this.orderCount = orderCount;
    }

    public double getContributionAmount() {
        return contributionAmount;
    }

    public void setContributionAmount(double contributionAmount) {
        this.contributionAmount = contributionAmount;
    }

    /**
     * One income entry. The link to its order line is held twice, as the int commodityOrderItemId
     * and as the commodityOrderItem object, and nothing in this class keeps the two in step.
     */
    public static class ProxyIncomeDtoBean {

        private int id;
        private int userId;
        private int commodityOrderItemId;
        private double income;
        /**
         * settled and settledTime are independent: a time is not required when settled is true,
         * and it is not cleared when settled is false. settledTime stays the raw string, unparsed.
         */
        private boolean settled;
        private String settledTime;
        /**
         * An int code with no mapping in this class; it reads 0 when unset.
         */
        private int proxyIncomeType;
        /**
         * Null when the entry carries no order line, in which case the order below it is
         * unreachable too.
         */
        private CommodityOrderItemBean commodityOrderItem;

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getCommodityOrderItemId() {
            return commodityOrderItemId;
        }

        public void setCommodityOrderItemId(int commodityOrderItemId) {
            this.commodityOrderItemId = commodityOrderItemId;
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

        public String getSettledTime() {
            return settledTime;
        }

        public void setSettledTime(String settledTime) {
            this.settledTime = settledTime;
        }

        public int getProxyIncomeType() {
            return proxyIncomeType;
        }

        public void setProxyIncomeType(int proxyIncomeType) {
            this.proxyIncomeType = proxyIncomeType;
        }

        public CommodityOrderItemBean getCommodityOrderItem() {
            return commodityOrderItem;
        }

        public void setCommodityOrderItem(CommodityOrderItemBean commodityOrderItem) {
            this.commodityOrderItem = commodityOrderItem;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * One line of an order: the product, its chosen SKU as both text and id, the unit retail
         * price and the quantity. No line total is stored or computed. A caller wanting one
         * multiplies, e.g. retailPrice 25.5 times commodityCount 2 gives 51.0.
         */
        public static class CommodityOrderItemBean {

            private int commodityId;
            private String commodityName;
            private String commodityPictureUrl;
            private String commoditySku;
            private int commoditySkuId;
            private double retailPrice;
            private int commodityCount;
            /**
             * Parent order of this line; null if never set.
             */
            private CommodityOrderBean commodityOrder;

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

            public int getCommoditySkuId() {
                return commoditySkuId;
            }

            public void setCommoditySkuId(int commoditySkuId) {
                this.commoditySkuId = commoditySkuId;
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
             * The order header as seen from a line: identifiers, state, refund flag, creation
             * time, and the buying customer's id, name and head image reference.
             */
            public static class CommodityOrderBean {

                private int id;
                private String orderNumber;
                /**
                 * state and stateDesc are stored separately, and neither is derived from the
                 * other, so setting only one lets them disagree.
                 */
                private int state;
                private String stateDesc;
                /**
                 * A boolean defaults to false, so an order never given a value reads as not
                 * refunding.
                 */
                private boolean refunding;
                /**
                 * Held as an unparsed string, so comparing or sorting by time needs parsing first.
                 */
                private String creationTime;
                private int customerUserId;
                private String customerName;
                private String customerHeadImage;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getOrderNumber() {
                    return orderNumber;
                }

                public void setOrderNumber(String orderNumber) {
                    this.orderNumber = orderNumber;
                }

                public int getState() {
                    return state;
                }

                public void setState(int state) {
                    this.state = state;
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

                public String getCreationTime() {
                    return creationTime;
                }

                public void setCreationTime(String creationTime) {
                    this.creationTime = creationTime;
                }

                public int getCustomerUserId() {
                    return customerUserId;
                }

                public void setCustomerUserId(int customerUserId) {
                    this.customerUserId = customerUserId;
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
