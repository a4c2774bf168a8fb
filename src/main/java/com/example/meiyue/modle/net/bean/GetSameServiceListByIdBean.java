/*
 * Holds a list response from a NetBaseBeanV2-based call, where each ResultBean is one service
 * record with prices, media, counters, flags and audit fields. Callers get the list through
 * getResult() and read each record through plain getters; no field is computed from another.
 * Boolean fields named isX use accessors of the form isIsX and setIsX, so the property names seen
 * by bean tools keep the is prefix. Several fields are typed Object or List<?>, so their contents
 * arrive without a declared element type and must be checked before use.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GetSameServiceListByIdBean extends NetBaseBeanV2 {


    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Null until setResult is called. The getter hands back this same list, so changes made
     * through it show up here.
     */
    private List<ResultBean> result;

    /**
     * Static nested record type that declares no constructor. Every int therefore starts at 0,
     * every boolean at false and every reference at null until set.
     */
    public static class ResultBean {

        public int getTechId() {
            return techId;
        }

        public void setTechId(int techId) {
            this.techId = techId;
        }

        private int techId;

        public int getBeautifulType() {
            return beautifulType;
        }

        public void setBeautifulType(int beautifulType) {
            this.beautifulType = beautifulType;
        }

        private int beautifulType;
        private double togetherPrice;
        private String imageUrl;
        private double discountPrice;

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

        private String service;
        /**
         * Boolean flags default to false, so an unset isTop reads the same as an explicit false.
         */
        private boolean isTop;

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        private double price;
        private boolean defaultService;
        private int id;
        private boolean isDeleted;
        private int parentType;
        /**
         * lastModificationTime and lastModifierUserId are typed Object, so they can hold any
         * value, including null. Callers need an instanceof check before treating them as a time
         * or an id.
         */
        private Object lastModificationTime;
        private Object lastModifierUserId;
        private String creationTime;
        /**
         * creatorUserId is a primitive int while lastModifierUserId is an Object, so the two ids
         * have to be read in different ways.
         */
        private int creatorUserId;

        /**
         * Accessor named isIsTop for the field isTop; the doubled prefix keeps the bean property
         * name as isTop.
         */
        public boolean isIsTop() {
            return isTop;
        }

        public void setIsTop(boolean isTop) {
            this.isTop = isTop;
        }

        public boolean isDefaultService() {
            return defaultService;
        }

        public void setDefaultService(boolean defaultService) {
            this.defaultService = defaultService;
        }

        public int getSellCount() {
            return sellCount;
        }

        public void setSellCount(int sellCount) {
            this.sellCount = sellCount;
        }

        /**
         * sellCount and fakeCount are separate fields with no link in this class; neither one is
         * added to the other here.
         */
        private int sellCount;

        public int getFakeCount() {
            return fakeCount;
        }

        public void setFakeCount(int fakeCount) {
            this.fakeCount = fakeCount;
        }

        private int fakeCount;

        public String getVideoCover() {
            return videoCover;
        }

        public void setVideoCover(String videoCover) {
            this.videoCover = videoCover;
        }

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        private String videoCover;
        private String video;

        /**
         * useProduct, useBrand and brandSoure are returned as plain Object with no conversion, so
         * the caller receives whatever type was stored.
         */
        public Object getUseProduct() {
            return useProduct;
        }

        public void setUseProduct(Object useProduct) {
            this.useProduct = useProduct;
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

        private Object useProduct;
        private Object useBrand;
        private Object brandSoure;
        /**
         * commodityDescArrayStr and commodityDescArray are separate fields with separate
         * accessors, so setting one leaves the other unchanged.
         */
        private Object commodityDescArrayStr;

        public Object getCommodityDescArrayStr() {
            return commodityDescArrayStr;
        }

        public void setCommodityDescArrayStr(Object commodityDescArrayStr) {
            this.commodityDescArrayStr = commodityDescArrayStr;
        }

        /**
         * tips is typed Object, unlike the String fields defaultImage and word that sit around it.
         */
        public Object getTips() {
            return tips;
        }

        public void setTips(Object tips) {
            this.tips = tips;
        }

        private Object tips;

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        private String defaultImage;
        private String word;
        private int type;
        private int viewCount;

        public String getWord() {
            return word;
        }

        public void setWord(String word) {
            this.word = word;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        /**
         * isIsDeleted only reads the isDeleted flag. This class does no filtering, so a record
         * stays in the list whatever the flag's value.
         */
        public boolean isIsDeleted() {
            return isDeleted;
        }

        public void setIsDeleted(boolean isDeleted) {
            this.isDeleted = isDeleted;
        }

        public int getBeLikedEntityType() {
            return beLikedEntityType;
        }

        public void setBeLikedEntityType(int beLikedEntityType) {
            this.beLikedEntityType = beLikedEntityType;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public boolean isIsNew() {
            return isNew;
        }

        public void setIsNew(boolean isNew) {
            this.isNew = isNew;
        }

        public int getBeCommentedEntityType() {
            return beCommentedEntityType;
        }

        public void setBeCommentedEntityType(int beCommentedEntityType) {
            this.beCommentedEntityType = beCommentedEntityType;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public boolean isIsPopularize() {
            return isPopularize;
        }

        public void setIsPopularize(boolean isPopularize) {
            this.isPopularize = isPopularize;
        }

        public boolean isIsDiscount() {
            return isDiscount;
        }

        public void setIsDiscount(boolean isDiscount) {
            this.isDiscount = isDiscount;
        }

        public boolean isIsTogether() {
            return isTogether;
        }

        public void setIsTogether(boolean isTogether) {
            this.isTogether = isTogether;
        }



        /**
         * The like and comment counters sit beside the entity-type ints that go with them. All
         * four are primitives and read 0 when unset.
         */
        private int beLikedEntityType;
        private int likeNumber;
        private boolean isNew;
        private int beCommentedEntityType;
        private int commentNumber;
        private boolean isPopularize;
        private boolean isDiscount;
        private boolean isTogether;

        public double getTogetherPrice() {
            return togetherPrice;
        }

        /**
         * Takes an int and widens it to the double field, so only whole values pass through this
         * setter. For example, setTogetherPrice(12) stores 12.0, while a value such as 12.5 has to
         * be cast to int first, which truncates it to 12.
         */
        public void setTogetherPrice(int price) {
            this.togetherPrice = price;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        public int getParentType() {
            return parentType;
        }

        public void setParentType(int parentType) {
            this.parentType = parentType;
        }

        public Object getLastModificationTime() {
            return lastModificationTime;
        }

        public void setLastModificationTime(Object lastModificationTime) {
            this.lastModificationTime = lastModificationTime;
        }

        public Object getLastModifierUserId() {
            return lastModifierUserId;
        }

        public void setLastModifierUserId(Object lastModifierUserId) {
            this.lastModifierUserId = lastModifierUserId;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        public int getCreatorUserId() {
            return creatorUserId;
        }

        public void setCreatorUserId(int creatorUserId) {
            this.creatorUserId = creatorUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * commodityDescArray is declared as List<?>, so its elements come back as Object and only
         * null can be added through the list the getter returns. imageUrlArray, by contrast, holds
         * Strings.
         */
        private List<?> commodityDescArray;
        private List<String> imageUrlArray;

        public List<?> getCommodityDescArray() {
            return commodityDescArray;
        }

        public void setCommodityDescArray(List<?> commodityDescArray) {
            this.commodityDescArray = commodityDescArray;
        }

        public List<String> getImageUrlArray() {
            return imageUrlArray;
        }

        /**
         * Stores the given list reference as is, so a null argument leaves the field null and an
         * empty list stays empty.
         */
        public void setImageUrlArray(List<String> imageUrlArray) {
            this.imageUrlArray = imageUrlArray;
        }
    }
}
