/*
 * Carries everything for one seller's home page under the V2 envelope. ResultBean joins three
 * groups: sellerInfoDto with the seller and shop details, the follow state with its two counters,
 * and five commodity lists. All five lists reuse SellerIndexBean's item type, so any of them can
 * be fed to the same item code as NearbyRecomSellBean and NewCommodityBean. This class only stores
 * what the response fills in and derives nothing; for example, the counters are not recomputed
 * when isAttention changes through its setter.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * A seller's home page: the seller and shop, counters and the commodity lists.
 */
public class NewSellerDetailBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * sellerInfoDto can be null when the response omits it, so read it through
         * getSellerInfoDto with a null check.
         */
        private SellerInfoDtoBean sellerInfoDto;
        /**
         * The getter and setter keep the field's own is prefix, giving isIsAttention and
         * setIsAttention. Renaming the field would change these method names and every caller that
         * uses them.
         */
        private boolean isAttention;
        /**
         * attentionCount and likeCount are independent ints that default to 0. Setting isAttention
         * does not adjust attentionCount, so a local follow toggle that should show in the counter
         * needs both setters, e.g. false with 10 becomes true with 11.
         */
        private int attentionCount;
        private int likeCount;
        /**
         * The five lists are set and read separately. Each one stays null if its key is missing,
         * independently of the others, so check each before use.
         */
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> homeCommodityList;
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> allCommodityList;
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> styleCommodityList;
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> discountCommodityList;
        private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> newCommodityList;

        public SellerInfoDtoBean getSellerInfoDto() {
            return sellerInfoDto;
        }

        public void setSellerInfoDto(SellerInfoDtoBean sellerInfoDto) {
            this.sellerInfoDto = sellerInfoDto;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getHomeCommodityList() {
            return homeCommodityList;
        }

        public void setHomeCommodityList(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> homeCommodityList) {
            this.homeCommodityList = homeCommodityList;
        }

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getAllCommodityList() {
            return allCommodityList;
        }

        public void setAllCommodityList(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> allCommodityList) {
            this.allCommodityList = allCommodityList;
        }

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getStyleCommodityList() {
            return styleCommodityList;
        }

        public void setStyleCommodityList(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> styleCommodityList) {
            this.styleCommodityList = styleCommodityList;
        }

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getDiscountCommodityList() {
            return discountCommodityList;
        }

        public void setDiscountCommodityList(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> discountCommodityList) {
            this.discountCommodityList = discountCommodityList;
        }

        public List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> getNewCommodityList() {
            return newCommodityList;
        }

        public void setNewCommodityList(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> newCommodityList) {
            this.newCommodityList = newCommodityList;
        }

        /**
         * Seller and shop data for the page in one flat object. Unlike NewSalesmanBean's result,
         * it has shopId and a single fullAddress but no introduction, hours or address parts.
         */
        public static class SellerInfoDtoBean {

            private String sellerName;
            private String headImage;
            private String jobTitle;
            /**
             * businessType is kept as a raw int code, as in NewSalesmanBean.
             */
            private int businessType;
            private String contactNumber;
            /**
             * shopId is an int and reads 0 when absent.
             */
            private int shopId;
            private String shopName;
            private String fullAddress;
            /**
             * shopImageArray stays null rather than empty when the response has no images key.
             */
            private List<String> shopImageArray;
            /**
             * lat and lng default to 0.0, so missing coordinates read as the point (0.0, 0.0).
             */
            private double lat;
            private double lng;

            public String getSellerName() {
                return sellerName;
            }

            public void setSellerName(String sellerName) {
                this.sellerName = sellerName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getJobTitle() {
                return jobTitle;
            }

            public void setJobTitle(String jobTitle) {
                this.jobTitle = jobTitle;
            }

            public int getBusinessType() {
                return businessType;
            }

            public void setBusinessType(int businessType) {
                this.businessType = businessType;
            }

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public int getShopId() {
                return shopId;
            }

            public void setShopId(int shopId) {
                this.shopId = shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public void setShopName(String shopName) {
                this.shopName = shopName;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public List<String> getShopImageArray() {
                return shopImageArray;
            }

            public void setShopImageArray(List<String> shopImageArray) {
                this.shopImageArray = shopImageArray;
            }

            public double getLat() {
                return lat;
            }

            public void setLat(double lat) {
                this.lat = lat;
            }

            public double getLng() {
                return lng;
            }

            public void setLng(double lng) {
                this.lng = lng;
            }
        }
    }
}
