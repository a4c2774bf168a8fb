/*
 * Holds one page of the user's commodity orders under the V2 envelope. ResultBean carries the
 * page's items plus a totalCount. Each order (ItemsBean) holds its number, state, shop, shipping
 * details, price totals and a list of its lines. Each line (CommodityOrderItemBean) has a name,
 * picture, SKU text, count and retail price. Nothing is computed here: state codes, totals and
 * line amounts are stored exactly as received.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's commodity orders, paged (commodityOrder/GetOrderList).
 */
public class OrderCommodityBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * totalCount is its own field, not derived from items, so it can differ from items.size();
         * e.g. a page of 10 items may arrive with a totalCount of 25.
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
         * One order. state: -1 invalid, 0 to pay, 1 to ship, 2 shipped, 3 to evaluate, 4 done, 100 refunding.
         */
        public static class ItemsBean {

            /**
             * id and orderNumber are separate values. id is an int, while orderNumber is a String
             * kept as sent, including any leading zeros.
             */
            private int id;
            private int sellerId;
            private String orderNumber;
            /**
             * state is a raw int read against the codes listed above. stateDesc is separate text
             * from the response and is not derived from state here.
             */
            private int state;
            private String stateDesc;
            /**
             * refunding is a flag separate from state, and both are kept as sent. For example,
             * state 2 with refunding true is stored unchanged, and no check ties refunding to
             * state 100.
             */
            private boolean refunding;
            /**
             * creationTime is kept as a String and never parsed here, so the caller does any
             * sorting or formatting.
             */
            private String creationTime;
            private String shopName;
            private String shopHeadImage;
            /**
             * courierCompany and waybillNumber stay null until the response carries them, so check
             * for null before showing shipping details.
             */
            private String courierCompany;
            private String waybillNumber;
            /**
             * The three totals are separate doubles with no relation enforced here. For example,
             * totalPrice 100.0, totalCoinPrice 10.0 and totalCouponPrice 5.0 are stored as three
             * independent numbers, and any net amount is for the caller to work out.
             */
            private double totalPrice;
            private double totalCoinPrice;
            private double totalCouponPrice;
            /**
             * commodityOrderItem stays null, not empty, when the response has no lines.
             */
            private List<CommodityOrderItemBean> commodityOrderItem;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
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

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getShopHeadImage() {
                return shopHeadImage;
            }

            public void setShopHeadImage(String shopHeadImage) {
                this.shopHeadImage = shopHeadImage;
            }

            public String getCourierCompany() {
                return courierCompany;
            }

            public void setCourierCompany(String courierCompany) {
                this.courierCompany = courierCompany;
            }

            public String getWaybillNumber() {
                return waybillNumber;
            }

            public void setWaybillNumber(String waybillNumber) {
                this.waybillNumber = waybillNumber;
            }

            public double getTotalPrice() {
                return totalPrice;
            }

            public void setTotalPrice(double totalPrice) {
                this.totalPrice = totalPrice;
            }

            public double getTotalCoinPrice() {
                return totalCoinPrice;
            }

            public void setTotalCoinPrice(double totalCoinPrice) {
                this.totalCoinPrice = totalCoinPrice;
            }

            public double getTotalCouponPrice() {
                return totalCouponPrice;
            }

            public void setTotalCouponPrice(double totalCouponPrice) {
                this.totalCouponPrice = totalCouponPrice;
            }

            public List<CommodityOrderItemBean> getCommodityOrderItem() {
                return commodityOrderItem;
            }

            public void setCommodityOrderItem(List<CommodityOrderItemBean> commodityOrderItem) {
                this.commodityOrderItem = commodityOrderItem;
            }

            /**
             * One order line. No line total is stored, so a caller works it out, e.g. retailPrice
             * 12.5 times commodityCount 2 gives 25.0.
             */
            public static class CommodityOrderItemBean {

                private String commodityName;
                private String commodityPictureUrl;
                /**
                 * commoditySku is a single String and is not parsed into parts here.
                 */
                private String commoditySku;
                private int commodityCount;
                private double retailPrice;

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
            }
        }
    }
}
