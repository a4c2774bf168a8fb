/*
 * Holds a brand listing under result.items. Each item combines a brand record (name, tag string,
 * head image), one offline shop (name and distance) and a list of commodities (cover picture,
 * discount price and content URLs). The types only store values. The nested ResultBean is reused
 * by GetPagedBrandBeanV2 and GetNearbySellerBeanV2, so changing it changes what those responses
 * hold.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Popular brands, each with its shop and a few commodities.
 */
public class GetPagedBrandBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Shared as the result type of GetPagedBrandBeanV2 and GetNearbySellerBeanV2; changes to its
     * fields affect all three responses.
     */
    public static class ResultBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * brandDto and offlineShopDto are separate objects, and either may be null without the
             * other being null.
             */
            private BrandDtoBean brandDto;
            private OfflineShopDtoBean offlineShopDto;
            /**
             * May be null when never set; when present, the list is returned as the same instance.
             */
            private List<CommodityLibraryListBean> commodityLibraryList;

            public BrandDtoBean getBrandDto() {
                return brandDto;
            }

            public void setBrandDto(BrandDtoBean brandDto) {
                this.brandDto = brandDto;
            }

            public OfflineShopDtoBean getOfflineShopDto() {
                return offlineShopDto;
            }

            public void setOfflineShopDto(OfflineShopDtoBean offlineShopDto) {
                this.offlineShopDto = offlineShopDto;
            }

            public List<CommodityLibraryListBean> getCommodityLibraryList() {
                return commodityLibraryList;
            }

            public void setCommodityLibraryList(List<CommodityLibraryListBean> commodityLibraryList) {
                this.commodityLibraryList = commodityLibraryList;
            }

            public static class BrandDtoBean {

                /**
                 * brandTag is a comma-separated tag list.
                 */
                private String brandName;
                /**
                 * Splitting with String.split(",") gives the tags; for example "cut,dye" yields
                 * two entries.
                 */
                private String brandTag;
                private String headImage;

                public String getBrandName() {
                    return brandName;
                }

                public void setBrandName(String brandName) {
                    this.brandName = brandName;
                }

                public String getBrandTag() {
                    return brandTag;
                }

                public void setBrandTag(String brandTag) {
                    this.brandTag = brandTag;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }
            }

            public static class OfflineShopDtoBean {

                private String shopName;
                /**
                 * A double stored and returned as is; nothing here formats or converts it.
                 */
                private double distance;

                public String getShopName() {
                    return shopName;
                }

                public void setShopName(String shopName) {
                    this.shopName = shopName;
                }

                public double getDistance() {
                    return distance;
                }

                public void setDistance(double distance) {
                    this.distance = distance;
                }
            }

            public static class CommodityLibraryListBean {

                private String coverPictureUrl;
                /**
                 * Held as double, so amounts carry binary rounding when summed or compared.
                 */
                private double discountPrice;
                /**
                 * A list kept next to the single coverPictureUrl; the two are set separately, and
                 * neither is taken from the other.
                 */
                private List<String> contentUrlArray;

                public String getCoverPictureUrl() {
                    return coverPictureUrl;
                }

                public void setCoverPictureUrl(String coverPictureUrl) {
                    this.coverPictureUrl = coverPictureUrl;
                }

                public double getDiscountPrice() {
                    return discountPrice;
                }

                public void setDiscountPrice(double discountPrice) {
                    this.discountPrice = discountPrice;
                }

                public List<String> getContentUrlArray() {
                    return contentUrlArray;
                }

                public void setContentUrlArray(List<String> contentUrlArray) {
                    this.contentUrlArray = contentUrlArray;
                }
            }
        }
    }
}
