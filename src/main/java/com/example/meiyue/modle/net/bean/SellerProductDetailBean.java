/*
 * Holds the decoded result of a single commodity detail request: the commodity together with its
 * seller's fields, plus a list of evaluations. The path runs from getResult() to ResultBean, then
 * to CommodityDtoBean for the commodity and to evaluationList for the reviews, and each link can
 * be null until its setter runs. None of the classes implements Serializable and none has logic,
 * so every field keeps Java's default (0, 0.0f, 0.0, false or null) until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One commodity of a seller with its first evaluations (bale/GetCommodityDetail).
 */
public class SellerProductDetailBean extends NetBaseBeanV2 {

    /**
     * Null until setResult runs; no getter here replaces a missing part with an empty object, so
     * each step down to commodityDto or evaluationList needs a null check.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private CommodityDtoBean commodityDto;
        /**
         * Null, not empty, when never set; its size is independent of evaluationNumber and
         * commentNumber on CommodityDtoBean, and nothing here keeps them in step.
         */
        private List<EvaluationListBean> evaluationList;

        public CommodityDtoBean getCommodityDto() {
            return commodityDto;
        }

        public void setCommodityDto(CommodityDtoBean commodityDto) {
            this.commodityDto = commodityDto;
        }

        public List<EvaluationListBean> getEvaluationList() {
            return evaluationList;
        }

        public void setEvaluationList(List<EvaluationListBean> evaluationList) {
            this.evaluationList = evaluationList;
        }

        /**
         * distance is the distance to the user in km, as text.
         */
        public static class CommodityDtoBean {

            /**
             * Unlike ItemsBean in SellerIndexBean, this commodity bean has no id field of its own,
             * only sellerId and commodityTypeId, so nothing in it identifies the commodity itself.
             */
            private int sellerId;
            private int commodityTypeId;
            private String commodityName;
            private String coverPictureUrl;
            private String videoUrl;
            private List<String> imageArray;
            private List<String> commodityDescArray;
            private String commodityParameter;
            /**
             * tips has no counterpart in SellerIndexBean's item; like every String here it stays
             * null when unset.
             */
            private String tips;
            /**
             * price is a float while discountPrice is a double; arithmetic that mixes them widens
             * price to double, and a float keeps about seven significant digits, so 19.99f widened
             * reads 19.989999771118164.
             */
            private float price;
            private double discountPrice;
            /**
             * Accessors here are isDropOff() and setIsDropOff(), while SellerIndexBean's item
             * names the same pair isIsDropOff() and setIsDropOff(), so code that moves between the
             * two beans must use each bean's own names.
             */
            private boolean isDropOff;
            private String name;
            private String headImage;
            private String shopName;
            private String fullAddress;
            private String contactNumber;
            /**
             * lat and lng are doubles, while distance below is text; nothing here parses distance
             * or computes it from lat and lng.
             */
            private double lat;
            private double lng;
            private String distance;
            /**
             * The counters default to 0 and are only set, never adjusted, here; hasLike and
             * likeNumber are separate fields, and changing one does not change the other.
             */
            private int starNumber;
            private int evaluationNumber;
            private int commentNumber;
            private int likeNumber;
            private boolean hasLike;

            public int getSellerId() {
                return sellerId;
            }

            public void setSellerId(int sellerId) {
                this.sellerId = sellerId;
            }

            public int getCommodityTypeId() {
                return commodityTypeId;
            }

            public void setCommodityTypeId(int commodityTypeId) {
                this.commodityTypeId = commodityTypeId;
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

            public List<String> getCommodityDescArray() {
                return commodityDescArray;
            }

            public void setCommodityDescArray(List<String> commodityDescArray) {
                this.commodityDescArray = commodityDescArray;
            }

            public String getCommodityParameter() {
                return commodityParameter;
            }

            public void setCommodityParameter(String commodityParameter) {
                this.commodityParameter = commodityParameter;
            }

            public String getTips() {
                return tips;
            }

            public void setTips(String tips) {
                this.tips = tips;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public double getDiscountPrice() {
                return discountPrice;
            }

            public void setDiscountPrice(double discountPrice) {
                this.discountPrice = discountPrice;
            }

            public boolean isDropOff() {
                return isDropOff;
            }

            public void setIsDropOff(boolean isDropOff) {
                this.isDropOff = isDropOff;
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

            public String getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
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

            public String getDistance() {
                return distance;
            }

            public void setDistance(String distance) {
                this.distance = distance;
            }

            public int getStarNumber() {
                return starNumber;
            }

            public void setStarNumber(int starNumber) {
                this.starNumber = starNumber;
            }

            public int getEvaluationNumber() {
                return evaluationNumber;
            }

            public void setEvaluationNumber(int evaluationNumber) {
                this.evaluationNumber = evaluationNumber;
            }

            public int getCommentNumber() {
                return commentNumber;
            }

            public void setCommentNumber(int commentNumber) {
                this.commentNumber = commentNumber;
            }

            public int getLikeNumber() {
                return likeNumber;
            }

            public void setLikeNumber(int likeNumber) {
                this.likeNumber = likeNumber;
            }

            public boolean isHasLike() {
                return hasLike;
            }

            public void setHasLike(boolean hasLike) {
                this.hasLike = hasLike;
            }
        }

        /**
         * One evaluation: the reviewer's name and head image, its text and its pictures. It has no
         * id, rating or time field, so entries can be told apart only by their position in
         * evaluationList.
         */
        public static class EvaluationListBean {

            private String name;
            private String headImage;
            private String content;
            /**
             * Null when never set, so callers check for null before reading its size or iterating
             * it.
             */
            private List<String> imageUrlArray;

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
