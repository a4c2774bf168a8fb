/*
 * Holds the whole commodity detail page in one tree: the result carries a commodity with its sku
 * list, a short seller record, the seller's commodity count, a list of other commodities and a
 * list of evaluations. Every class only stores and returns values; nothing is derived, parsed or
 * validated, so sums, ranges and JSON text are the caller's job. Each getter hands back the stored
 * reference, and each setter replaces it without a copy. Before setters run, numbers read 0, flags
 * false and objects and lists null, so callers walk the tree with a null check at each level.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Commodity detail page (bale/GetCommodityDetail): the commodity, its seller, other commodities
 * of the seller and the latest evaluations.
 */
public class CommodityAgentBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs, and every other part of the page hangs below it, so a null here
     * means no part of the page can be read.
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
         * The commodity and seller records are set separately, so one may be present while the
         * other is null.
         */
        private CommodityDtoBean commodityDto;
        private SellerInfoDtoBean sellerInfoDto;
        /**
         * Stored apart from otherList, so the count can differ from otherList.size(), and nothing
         * here keeps them equal.
         */
        private int commodityCount; // commodities on sale by the seller
        private List<OtherListBean> otherList;
        /**
         * Entries stay in the order of the list passed to the setter, since the bean keeps that
         * list as is.
         */
        private List<EvaluateBeans> evaluationList;

        /**
         * Returns the stored record itself, so setting a field on it changes what later reads of
         * this result return.
         */
        public CommodityDtoBean getCommodityDto() {
            return commodityDto;
        }

        public void setCommodityDto(CommodityDtoBean commodityDto) {
            this.commodityDto = commodityDto;
        }

        public SellerInfoDtoBean getSellerInfoDto() {
            return sellerInfoDto;
        }

        public void setSellerInfoDto(SellerInfoDtoBean sellerInfoDto) {
            this.sellerInfoDto = sellerInfoDto;
        }

        public int getCommodityCount() {
            return commodityCount;
        }

        public void setCommodityCount(int commodityCount) {
            this.commodityCount = commodityCount;
        }

        /**
         * Returns the stored list; an empty list and null both leave no other commodities to show,
         * and callers should accept either.
         */
        public List<OtherListBean> getOtherList() {
            return otherList;
        }

        public void setOtherList(List<OtherListBean> otherList) {
            this.otherList = otherList;
        }

        public List<EvaluateBeans> getEvaluationList() {
            return evaluationList;
        }

        public void setEvaluationList(List<EvaluateBeans> evaluationList) {
            this.evaluationList = evaluationList;
        }

        /**
         * Static, so the commodity record can be built and filled without a result around it.
         */
        public static class CommodityDtoBean {

            private int id;
            private String commodityName;
            private String name; // shop owner name
            /**
             * shopName and headImage also exist on the seller record below; the two copies are set
             * separately, and nothing keeps them equal.
             */
            private String shopName;
            private String headImage;
            private String coverPictureUrl;
            /**
             * Null or text; the bean holds no separate flag saying whether a video exists.
             */
            private String videoUrl;
            /**
             * Images arrive as a list of strings, and null and empty are distinct states a caller
             * must handle.
             */
            private List<String> imageArray;
            private String tips;
            /**
             * The raw tag text is returned as stored, so splitting "a,b" into two tags, or
             * dropping the blank in "a,,b", is left to the caller.
             */
            private String tag; // comma separated
            /**
             * Kept as a String, so leading zeros in a code such as 0012 survive where an int would
             * drop them.
             */
            private String barcode;
            /**
             * Held as a plain String and not parsed here, so malformed text only fails where a
             * caller parses it.
             */
            private String allAttribute; // JSON text of all sku attributes
            /**
             * Kept as a single String even though imageArray and notShippedAreaArr arrive as
             * lists; no splitting happens here.
             */
            private String commodityDescArrayStr;
            /**
             * This flag and descriptionContent are set on their own, so a true flag with null
             * content, or the reverse, is possible.
             */
            private boolean description;
            private String descriptionContent;
            private String express;
            private String noDeliveryTime;
            /**
             * The bean offers no lookup, so checking an area against it means scanning the list.
             */
            private List<String> notShippedAreaArr;
            /**
             * The promotion end and noDeliveryTime are text, and no parsing or clock comparison
             * happens here, so deciding whether a promotion has ended is the caller's job.
             */
            private String currentPromotionEndTime;
            /**
             * Each price is a separate double with no relation enforced, and profit is stored as
             * set rather than derived from the other prices.
             */
            private double retailPrice;
            private double virtualPrice;
            private double costPrice;
            private double profit;
            /**
             * lowestPrice and highestPrice are not taken from skuList, so a range shown from them
             * stays as set even if a sku's price changes, and nothing stops lowestPrice from
             * exceeding highestPrice.
             */
            private double lowestPrice;
            private double highestPrice;
            /**
             * The share pair is a second range, independent of lowestPrice and highestPrice.
             */
            private double shareLowestPrice;
            private double shareHighestPrice;
            /**
             * totalStock is not summed from skuList: with two skus of stock 3 and 4 it reads
             * whatever was set, whether 7 or not.
             */
            private int totalStock;
            /**
             * An int, so a limit that was never set reads 0 and therefore also means no limit.
             */
            private int purchaseLimit; // 0 for no limit
            /**
             * Each flag defaults to false, so a record built without them reads as not collected
             * and with isProxy, globalPurchase, advancedVIP and buyOneGetOne all false.
             */
            private boolean hasCollect;
            private boolean isProxy;
            private boolean globalPurchase;
            private boolean advancedVIP;
            private boolean buyOneGetOne;
            /**
             * One entry per sku; nothing here checks that each entry's commodityId matches this
             * record's id.
             */
            private List<SkuListBean> skuList;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getCoverPictureUrl() {
                return coverPictureUrl;
            }

            public void setCoverPictureUrl(String coverPictureUrl) {
                this.coverPictureUrl = coverPictureUrl;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                this.videoUrl = videoUrl;
            }

            public List<String> getImageArray() {
                return imageArray;
            }

            public void setImageArray(List<String> imageArray) {
                this.imageArray = imageArray;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getBarcode() {
                return barcode;
            }

            public void setBarcode(String barcode) {
                this.barcode = barcode;
            }

            public String getAllAttribute() {
                return allAttribute;
            }

            public void setAllAttribute(String allAttribute) {
                this.allAttribute = allAttribute;
            }

            public String getCommodityDescArrayStr() {
                return commodityDescArrayStr;
            }

            public void setCommodityDescArrayStr(String commodityDescArrayStr) {
                this.commodityDescArrayStr = commodityDescArrayStr;
            }

            public boolean isDescription() {
                return description;
            }

            public void setDescription(boolean description) {
                this.description = description;
            }

            public String getDescriptionContent() {
                return descriptionContent;
            }

            public void setDescriptionContent(String descriptionContent) {
                this.descriptionContent = descriptionContent;
            }

            public String getExpress() {
                return express;
            }

            public void setExpress(String express) {
                this.express = express;
            }

            public String getNoDeliveryTime() {
                return noDeliveryTime;
            }

            public void setNoDeliveryTime(String noDeliveryTime) {
                this.noDeliveryTime = noDeliveryTime;
            }

            public List<String> getNotShippedAreaArr() {
                return notShippedAreaArr;
            }

            public void setNotShippedAreaArr(List<String> notShippedAreaArr) {
                this.notShippedAreaArr = notShippedAreaArr;
            }

            public String getCurrentPromotionEndTime() {
                return currentPromotionEndTime;
            }

            public void setCurrentPromotionEndTime(String currentPromotionEndTime) {
                this.currentPromotionEndTime = currentPromotionEndTime;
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

            public double getCostPrice() {
                return costPrice;
            }

            public void setCostPrice(double costPrice) {
                this.costPrice = costPrice;
            }

            public double getProfit() {
                return profit;
            }

            public void setProfit(double profit) {
                this.profit = profit;
            }

            public double getLowestPrice() {
                return lowestPrice;
            }

            public void setLowestPrice(double lowestPrice) {
                this.lowestPrice = lowestPrice;
            }

            public double getHighestPrice() {
                return highestPrice;
            }

            public void setHighestPrice(double highestPrice) {
                this.highestPrice = highestPrice;
            }

            public double getShareLowestPrice() {
                return shareLowestPrice;
            }

            public void setShareLowestPrice(double shareLowestPrice) {
                this.shareLowestPrice = shareLowestPrice;
            }

            public double getShareHighestPrice() {
                return shareHighestPrice;
            }

            public void setShareHighestPrice(double shareHighestPrice) {
                this.shareHighestPrice = shareHighestPrice;
            }

            public int getTotalStock() {
                return totalStock;
            }

            public void setTotalStock(int totalStock) {
                this.totalStock = totalStock;
            }

            public int getPurchaseLimit() {
                return purchaseLimit;
            }

            public void setPurchaseLimit(int purchaseLimit) {
                this.purchaseLimit = purchaseLimit;
            }

            public boolean isHasCollect() {
                return hasCollect;
            }

            public void setHasCollect(boolean hasCollect) {
                this.hasCollect = hasCollect;
            }

            /**
             * The getter doubles the prefix, so it keeps the field name isProxy after "is".
             */
            public boolean isIsProxy() {
                return isProxy;
            }

            public void setIsProxy(boolean isProxy) {
                this.isProxy = isProxy;
            }

            public boolean isGlobalPurchase() {
                return globalPurchase;
            }

            public void setGlobalPurchase(boolean globalPurchase) {
                this.globalPurchase = globalPurchase;
            }

            public boolean isAdvancedVIP() {
                return advancedVIP;
            }

            public void setAdvancedVIP(boolean advancedVIP) {
                this.advancedVIP = advancedVIP;
            }

            public boolean isBuyOneGetOne() {
                return buyOneGetOne;
            }

            public void setBuyOneGetOne(boolean buyOneGetOne) {
                this.buyOneGetOne = buyOneGetOne;
            }

            /**
             * Returns the live list, so removing an entry here also removes it from the record,
             * while totalStock stays as set.
             */
            public List<SkuListBean> getSkuList() {
                return skuList;
            }

            public void setSkuList(List<SkuListBean> skuList) {
                this.skuList = skuList;
            }

            /**
             * One sku, whose attributes stay as JSON text in sku, with price and stock fields
             * separate from the commodity-level ones.
             */
            public static class SkuListBean {

                private int id;
                private int commodityId;
                /**
                 * Compare sku strings only after parsing: two texts with the same attributes in a
                 * different key order are unequal as Strings.
                 */
                private String sku; // JSON text of the sku attributes
                /**
                 * An unset stock reads 0, the same value as an empty stock.
                 */
                private int stock;
                private double retailPrice;
                private double costPrice;
                private double profit;
                /**
                 * groupPrice is one more independent double and is not derived from retailPrice or
                 * costPrice.
                 */
                private double groupPrice;
                /**
                 * Defaults to false, so a sku whose flag was never set reads as not enabled.
                 */
                private boolean enable;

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

                public String getSku() {
                    return sku;
                }

                public void setSku(String sku) {
                    this.sku = sku;
                }

                public int getStock() {
                    return stock;
                }

                public void setStock(int stock) {
                    this.stock = stock;
                }

                public double getRetailPrice() {
                    return retailPrice;
                }

                public void setRetailPrice(double retailPrice) {
                    this.retailPrice = retailPrice;
                }

                public double getCostPrice() {
                    return costPrice;
                }

                public void setCostPrice(double costPrice) {
                    this.costPrice = costPrice;
                }

                public double getProfit() {
                    return profit;
                }

                public void setProfit(double profit) {
                    this.profit = profit;
                }

                public double getGroupPrice() {
                    return groupPrice;
                }

                public void setGroupPrice(double groupPrice) {
                    this.groupPrice = groupPrice;
                }

                public boolean isEnable() {
                    return enable;
                }

                public void setEnable(boolean enable) {
                    this.enable = enable;
                }
            }
        }

        /**
         * Holds only id, shopName and headImage, and its id is held apart from the commodity id.
         */
        public static class SellerInfoDtoBean {

            private int id;
            private String shopName;
            private String headImage;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }
        }

        /**
         * Carries summary fields only: no sku list, no description and no price range.
         */
        public static class OtherListBean {

            /**
             * 0 until set; entries with equal ids are kept side by side, since the list does no
             * duplicate check.
             */
            private int id;
            private String commodityName;
            private String coverPictureUrl;
            private String headImage;
            /**
             * These prices are plain doubles, independent of each other, and profit is stored
             * rather than computed.
             */
            private double retailPrice;
            private double virtualPrice;
            private double profit;
            /**
             * A single stock number per entry, with no per-sku breakdown in this list.
             */
            private int totalStock;
            private boolean globalPurchase;
            /**
             * Each entry carries its own isProxy flag, set apart from the one on the commodity
             * record.
             */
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
        }

        /**
         * One evaluation with a name, headImage, content text and picture list; the productId and
         * productType pair is stored as given and not checked against the commodity id.
         */
        public static class EvaluateBeans {

            private int productId;
            /**
             * A bare int with no codes listed here, so an unset value reads 0.
             */
            private int productType;
            private String name;
            private String headImage;
            /**
             * Stored as given, so empty text is possible alongside a non-empty picture list.
             */
            private String content;
            /**
             * Null and empty both leave no pictures to show, and the getter returns the stored
             * list itself.
             */
            private List<String> imageUrlArray;

            public int getProductId() {
                return productId;
            }

            public void setProductId(int productId) {
                this.productId = productId;
            }

            public int getProductType() {
                return productType;
            }

            public void setProductType(int productType) {
                this.productType = productType;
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

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public List<String> getImageUrlArray() {
                return imageUrlArray;
            }

            public void setImageUrlArray(List<String> imageUrlArray) {
                this.imageUrlArray = imageUrlArray;
            }
        }
    }
}
