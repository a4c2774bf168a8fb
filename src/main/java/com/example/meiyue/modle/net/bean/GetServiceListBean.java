/*
 * Holds a service list response from a NetBaseBeanV2-based call, together with a separately stored
 * type list. The result list carries Serializable ResultBean records with service, shop,
 * technician, price, distance, media and counter fields, and getResult() hands back the stored
 * list. mTypeList is private and written in this class only by setTypeList, so it is a second list
 * kept on the same object, typed by UploadingOfWorkBean.ResultBean. Some ResultBean accessors read
 * a field whose name differs from the accessor's own, which matters before renaming or adding
 * fields.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class GetServiceListBean extends NetBaseBeanV2 {

    /**
     * The m-prefixed field is exposed as typeList through setTypeList and getTypeList. Both pass
     * the same list reference with no copying.
     */
    private List<UploadingOfWorkBean.ResultBean> mTypeList;
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    public void setTypeList(List<UploadingOfWorkBean.ResultBean> mTypeList) {
        this.mTypeList = mTypeList;
    }

    public List<UploadingOfWorkBean.ResultBean> getTypeList() {
        return mTypeList;
    }

    /**
     * Implements Serializable so a record can be passed on with Java serialization. Its List
     * fields serialize only if the list objects stored in them are themselves serializable.
     */
    public static class ResultBean implements Serializable {

        private int beautifulType;
        private int beautifulClass;
        private String useBrand;
        private String brandSoure;
        private boolean isDeleted;
        private int parentType;
        private String tips;
        private String defaultImage;
        private String service;
        private String video;
        private String videoCover;
        private double price;
        private double discountPrice;
        /**
         * distance, lng and lat are doubles stored as given; nothing here computes the distance
         * from the coordinates.
         */
        private double distance;
        private String shopName;
        private int starNumber;
        private int evaluationNumber;
        private int techId;
        private int serviceId;
        private int id;
        private String headImage;
        private int likeNumber;
        private int commentNumber;
        private boolean hasLike;
        /**
         * commodityDescArray is read by both getCommodityDescArray and getCommodityDescArrayStr,
         * which return the same list.
         */
        private List<String> commodityDescArray;
        private String creationTime;
        private List<String> imageUrlArray;
        /**
         * headImg and headImage are two separate fields. getHeadImage2 is the only accessor that
         * reads headImg, and no method in this class writes it, while getHeadImg and setHeadImg
         * read and write headImage.
         */
        private String headImg;
        private boolean isDiscount;

        private String beautifulTypeName;


        /**
         * shopAddress has only a getter, and no method in this class assigns it, so it stays null
         * unless it is set by means other than this class's methods.
         */
        public String getShopAddress() {
            return shopAddress;
        }

        private String shopAddress;

        public String getBeautifulTypeName() {
            return beautifulTypeName;
        }

        public void setBeautifulTypeName(String beautifulTypeName) {
            this.beautifulTypeName = beautifulTypeName;
        }

        /**
         * isDiscount, isNew and isDeleted use isX() and setX() accessors, so their bean property
         * names drop the is prefix and become discount, new and deleted.
         */
        public boolean isDiscount() {
            return isDiscount;
        }

        public void setDiscount(boolean discount) {
            isDiscount = discount;
        }

        public boolean isNew() {
            return isNew;
        }

        public void setNew(boolean aNew) {
            isNew = aNew;
        }

        private boolean isNew;

        public void setId(int id) {
            this.id = id;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public void setLikeNumber(int likeNumber) {
            this.likeNumber = likeNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public void setHasLike(boolean hasLike) {
            this.hasLike = hasLike;
        }

        public void setCommodityDescArray(List<String> commodityDescArray) {
            this.commodityDescArray = commodityDescArray;
        }

        /**
         * image is a list separate from imageUrlArray; setImage and getImage touch only image.
         */
        public void setImage(List<String> image) {
            this.image = image;
        }

        private List<String> image;

        public void setBeautifulClass(int beautifulClass) {
            this.beautifulClass = beautifulClass;
        }

        public void setUseBrand(String useBrand) {
            this.useBrand = useBrand;
        }

        public void setBrandSoure(String brandSoure) {
            this.brandSoure = brandSoure;
        }

        public void setDeleted(boolean deleted) {
            isDeleted = deleted;
        }

        public void setImageUrlArray(List<String> imageUrlArray) {
            this.imageUrlArray = imageUrlArray;
        }

        public void setParentType(int parentType) {
            this.parentType = parentType;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public int getId() {
            return id;
        }

        public String getHeadImage() {
            return headImage;
        }

        public List<String> getCommodityDescArray() {
            return commodityDescArray;
        }

        public String getTips() {
            return tips;
        }

        public List<String> getImageUrlArray() {
            return imageUrlArray;
        }

        public int getParentType() {
            return parentType;
        }

        /**
         * Reads headImg, which is a different field from the one behind getHeadImage and
         * getHeadImg.
         */
        public String getHeadImage2() {
            return headImg;
        }

        public boolean isDeleted() {
            return isDeleted;
        }

        public String getUseBrand() {
            return useBrand;
        }

        public String getBrandSoure() {
            return brandSoure;
        }

        public int getBeautifulClass() {
            return beautifulClass;
        }

        public int getLikeNumber() {
            return likeNumber;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public boolean isHasLike() {
            return hasLike;
        }

        /**
         * Returns commodityDescArray itself, the same reference that getCommodityDescArray
         * returns; there is no separate Str field.
         */
        public List<String> getCommodityDescArrayStr() {
            return commodityDescArray;
        }

        public List<String> getImage() {
            return image;
        }

        public int getTechId() {
            return techId;
        }

        public void setTechId(int techId) {
            this.techId = techId;
        }

        public int getServiceId() {
            return serviceId;
        }

        public void setServiceId(int serviceId) {
            this.serviceId = serviceId;
        }

        /**
         * Reads headImage, so it returns the same value as getHeadImage, and setHeadImg likewise
         * overwrites headImage.
         */
        public String getHeadImg() {
            return headImage;
        }

        public void setHeadImg(String headImage) {
            this.headImage = headImage;
        }

        public int getEvaluationNumber() {
            return evaluationNumber;
        }

        public void setEvaluationNumber(int evaluationNumber) {
            this.evaluationNumber = evaluationNumber;
        }

        public int getStarNumber() {
            return starNumber;
        }

        public void setStarNumber(int starNumber) {
            this.starNumber = starNumber;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getService() {
            return service;
        }

        public void setService(String service) {
            this.service = service;
        }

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

        public String getDefaultImage() {
            return defaultImage;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;


        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public double getDiscountPrice() {
            return discountPrice;
        }

        public void setDiscountPrice(double discountPrice) {
            this.discountPrice = discountPrice;
        }

        /**
         * lng and lat are primitive doubles that read 0.0 when unset. Because 0.0 is also a valid
         * coordinate, callers cannot tell a missing position from one at 0.0.
         */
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

        private double lng;
        private double lat;

        public int getBeautifulType() {
            return beautifulType;
        }

        public void setBeautifulType(int beautifulType) {
            this.beautifulType = beautifulType;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        private String techName;

        /**
         * Returns the stored distance unchanged, or 0.0 when it was never set.
         */
        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }
    }
}
