/*
 * Holds the decoded shopping cart. ResultBean splits it into items, a list of per-seller groups
 * (ItemsBeanX) each holding its rows (ItemsBean), and invalidItems, a flat list of rows with no
 * group around them. Selection lives in two places, shopSelect on a group and select on each row,
 * and setting one leaves the other unchanged. Both nested classes implement Serializable, so a
 * group can be written together with its rows; the outer bean and ResultBean do not implement it.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The shopping cart (shoppingCart/GetItemList): rows grouped by seller, and the rows that can no longer be bought.
 */
public class ShopCarBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * items and invalidItems are independent lists, each null when never set; a row enters the
         * invalid list only through setInvalidItems, and no method here moves rows between the
         * two.
         */
        private List<ItemsBeanX> items;
        /**
         * Typed as rows, not groups, which is why ItemsBean repeats sellerId, shopName,
         * shopHeadImage and shopBarcode: a row in this list has no enclosing ItemsBeanX to read
         * them from.
         */
        private List<ItemsBeanX.ItemsBean> invalidItems;

        public List<ItemsBeanX> getItems() {
            return items;
        }

        public void setItems(List<ItemsBeanX> items) {
            this.items = items;
        }

        public List<ItemsBeanX.ItemsBean> getInvalidItems() {
            return invalidItems;
        }

        public void setInvalidItems(List<ItemsBeanX.ItemsBean> invalidItems) {
            this.invalidItems = invalidItems;
        }

        /**
         * One seller's rows. commodityType 2 marks the group of invalid rows built on the client; shopSelect is selection state.
         */
        public static class ItemsBeanX implements Serializable {

            private int sellerId;
            private String shopName;
            private String shopHeadImage;
            private String shopBarcode;
            /**
             * commodityType is a bare int; apart from the value 2 described above, nothing here
             * assigns or checks it, and when unset it reads 0.
             */
            private int commodityType;
            /**
             * Defaults to false; setting it does not change the select flags of the rows in items,
             * and changing a row's flag does not change it.
             */
            private boolean shopSelect;
            /**
             * Stored and returned by reference, so adding or removing rows through getItems()
             * changes this group; because the group is Serializable, the List type stored here
             * must also be serializable for writing to succeed.
             */
            private List<ItemsBean> items;

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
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

            public String getShopBarcode() {
                return shopBarcode;
            }

            public void setShopBarcode(String shopBarcode) {
                this.shopBarcode = shopBarcode;
            }

            public int getCommodityType() {
                return commodityType;
            }

            public void setCommodityType(int commodityType) {
                this.commodityType = commodityType;
            }

            public boolean isShopSelect() {
                return shopSelect;
            }

            public void setShopSelect(boolean shopSelect) {
                this.shopSelect = shopSelect;
            }

            public List<ItemsBean> getItems() {
                return items;
            }

            public void setItems(List<ItemsBean> items) {
                this.items = items;
            }

            /**
             * One cart row. select is selection state kept on the client.
             */
            public static class ItemsBean implements Serializable {

                /**
                 * id, commodityId and commoditySkuId are three separate int keys, and commoditySku
                 * is a separate String beside them; none of them is checked or cross-referenced
                 * here.
                 */
                private int id;
                private int commodityId;
                private int commoditySkuId;
                private String commodityName;
                private String commodityPictureUrl;
                private String commoditySku;
                /**
                 * retailPrice and commodityCount are stored separately, and no method here derives
                 * a total from them; commodityCount has no bounds and reads 0 when unset.
                 */
                private double retailPrice;
                private int commodityCount;
                /**
                 * Two getters, isIsSoldOut() and isSoldOut(), read this field and setIsSoldOut()
                 * writes it, so renaming the field means changing all three.
                 */
                private boolean isSoldOut;
                private boolean globalPurchase;
                private int sellerId;
                private String shopName;
                private String shopHeadImage;
                private String shopBarcode;
                /**
                 * Defaults to false; it is not transient, so Java serialization writes it with the
                 * row, and a row passed between screens keeps its selection.
                 */
                private boolean select;

                /** Same flag as isIsSoldOut(); the invalid-rows adapter reads it under this name. */
                public boolean isSoldOut() {
                    return isSoldOut;
                }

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

                public int getCommoditySkuId() {
                    return commoditySkuId;
                }

                public void setCommoditySkuId(int commoditySkuId) {
                    this.commoditySkuId = commoditySkuId;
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

                public boolean isIsSoldOut() {
                    return isSoldOut;
                }

                public void setIsSoldOut(boolean isSoldOut) {
                    this.isSoldOut = isSoldOut;
                }

                public boolean isGlobalPurchase() {
                    return globalPurchase;
                }

                public void setGlobalPurchase(boolean globalPurchase) {
                    this.globalPurchase = globalPurchase;
                }

                public int getSellerId() {
                    return sellerId;
                }

                public void setSellerId(int sellerId) {
                    this.sellerId = sellerId;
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

                public String getShopBarcode() {
                    return shopBarcode;
                }

                public void setShopBarcode(String shopBarcode) {
                    this.shopBarcode = shopBarcode;
                }

                public boolean isSelect() {
                    return select;
                }

                public void setSelect(boolean select) {
                    this.select = select;
                }
            }
        }
    }
}
