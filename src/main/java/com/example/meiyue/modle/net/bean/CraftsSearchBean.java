/*
 * Holds a list of search result entries on top of whatever NetBaseBeanV2 supplies, each entry
 * being a flat ResultBean of plain fields with a getter and setter apiece. Nothing here validates,
 * converts or links values: every getter returns the field as stored and every setter overwrites
 * it. Reference fields stay null and numeric fields stay 0 (false for hasLike) until a setter or
 * other code fills them. Callers reach the entries through getResult() and then read each entry's
 * fields directly.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class CraftsSearchBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called, since no empty list is supplied by default; callers that
     * iterate the entries should check for null first.
     */
    private List<ResultBean> result;

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through the
     * returned list changes this bean's contents.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the passed list by reference; a null argument is accepted and makes getResult return
     * null again.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so entries can be created without an enclosing CraftsSearchBean
     * instance.
     */
    public static class ResultBean {

        private int id;
        private int techId;
        private String service;
        /**
         * price is typed Object while discountPrice is an int, so any arithmetic between them
         * first needs a type check and cast on price; nothing in this class converts it.
         */
        private Object price;
        private int discountPrice;
        private String techName;
        /**
         * lng and lat are doubles and default to 0.0, so an entry whose coordinates were never set
         * reads as the point 0,0 rather than as missing.
         */
        private double lng;
        private double lat;
        private int type;
        private Object videoCover;
        private Object video;
        private String defaultImage;
        /**
         * distance is held as given; this class computes nothing from lng and lat.
         */
        private double distance;
        /**
         * creationTime is a raw String; no date parsing happens here.
         */
        private String creationTime;
        private int likeNumber;
        private int commentNumber;
        private String jobTitle;
        /**
         * Exposed through isHasLike and setHasLike; defaults to false.
         */
        private boolean hasLike;
        private Object useBrand;
        private Object brandSoure;
        private String tips;
        private Object commodityDescArrayStr;
        /**
         * imageUrl and imageUrlArray are stored independently; setting one does not update the
         * other.
         */
        private String imageUrl;
        private int parentType;
        private String headImage;
        private int beautifulType;
        private String beautifulTypeName;
        /**
         * Wildcard list: elements read back as Object, and only null can be added through this
         * type, so callers that want typed elements must cast.
         */
        private List<?> commodityDescArray;
        private List<String> imageUrlArray;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getTechId() {
            return techId;
        }

        public void setTechId(int techId) {
            this.techId = techId;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        public Object getPrice() {
            return price;
        }

        public void setPrice(Object price) {
            this.price = price;
        }

        public int getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(int discountPrice) {
            this.discountPrice = discountPrice;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        public double getLng() {
            return lng;
        }

        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public Object getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(Object videoCover) {
            this.videoCover = videoCover;
        }

        public Object getVideo() {
            return video;
        }

        public void setVideo(Object video) {
            this.video = video;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public boolean isHasLike() {
            return hasLike;
        }

        public void setHasLike(boolean hasLike) {
            this.hasLike = hasLike;
        }

        public Object getUseBrand() {
            return useBrand;
        }

        public void setUseBrand(Object useBrand) {
            this.useBrand = useBrand;
        }

        public Object getBrandSoure() {
            return brandSoure;
        }

        public void setBrandSoure(Object brandSoure) {
            this.brandSoure = brandSoure;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public Object getCommodityDescArrayStr() {
            return commodityDescArrayStr;
        }

        public void setCommodityDescArrayStr(Object commodityDescArrayStr) {
            this.commodityDescArrayStr = commodityDescArrayStr;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getParentType() {
            return parentType;
        }

        public void setParentType(int parentType) {
            this.parentType = parentType;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getBeautifulType() {
            return beautifulType;
        }

        public void setBeautifulType(int beautifulType) {
            this.beautifulType = beautifulType;
        }

        public String getBeautifulTypeName() {
            return beautifulTypeName;
        }

        public void setBeautifulTypeName(String beautifulTypeName) {
            this.beautifulTypeName = beautifulTypeName;
        }

        /**
         * Returns the stored list reference; the compiler does not know its element type, so each
         * element needs a cast before use.
         */
        public List<?> getCommodityDescArray() {
            return commodityDescArray;
        }

        public void setCommodityDescArray(List<?> commodityDescArray) {
            this.commodityDescArray = commodityDescArray;
        }

        /**
         * Returns the list itself, so edits by the caller are visible to every other holder of
         * this entry.
         */
        public List<String> getImageUrlArray() {
            return imageUrlArray;
        }

        public void setImageUrlArray(List<String> imageUrlArray) {
            this.imageUrlArray = imageUrlArray;
        }
    }
}
