/*
 * Holds the payload of a store-detail response. It extends NetBaseBeanV2 with one ResultBean,
 * which carries the store's address, contact details, images, counters and coordinates. The
 * ResultBean also holds three lists: commodity entries typed from GetSellerDetailBean,
 * SellerListDtoBean seller entries and TechListDtoBean entries. Every accessor stores or returns
 * its field as given, with no checks, copying or derived values. Readers reach the data through
 * getResult() and then walk the nested lists, and each reference stays null until its setter runs.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Everything inherited comes from NetBaseBeanV2; this subclass adds only the result reference and
 * the three nested entry types.
 */
public class StoreDetailBeanV2 extends NetBaseBeanV2 {

    /**
     * Null until setResult is called; getResult hands back this same reference, so changes made
     * through it are seen by every holder of this bean.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be built without an outer StoreDetailBeanV2; unset int fields read
     * 0, unset strings and lists read null, and unset booleans read false.
     */
    public static class ResultBean {
        private int addressId;
        private int applyCount;
        private String barcode;
        private String businessTime;
        private int businessType;
        private String certificatePhoto;
        private String city;
        private int cityId;
        /**
         * The element type is borrowed from GetSellerDetailBean.ResultBean, so any change to that
         * class changes what this list holds; SellerListDtoBean below keeps a field of the same
         * name typed only as Object.
         */
        private List<GetSellerDetailBean.ResultBean.CommodityLibraryBean> commodityLibraryList;
        private String creationTime;
        private String detailAddress;
        private String district;
        private int evaluationNumber;
        private String fullAddress;
        private String headImage;
        private int id;
        /**
         * One field backs two accessor pairs, isAttention()/setAttention and
         * isIsAttention()/setIsAttention, so a value written through either pair is read back
         * through both.
         */
        private boolean isAttention;
        /**
         * Coordinates are primitive doubles defaulting to 0.0, so an unset location reads as 0, 0
         * and cannot be told apart from a real zero by checking for null.
         */
        private double lat;
        private double lng;
        private String province;
        /**
         * Held by reference; getSellerListDto returns this same list, so adding or removing
         * entries through the getter changes this bean.
         */
        private List<SellerListDtoBean> sellerListDto;
        private int shopAreaId;
        private String shopAreaName;
        /**
         * May be null or empty; callers must check both before indexing, for example before taking
         * element 0 as a cover image.
         */
        private List<String> shopImageArray;
        private String shopIntroduction;
        private String shopName;
        private String shopPhone;
        /**
         * Plain int with no range check in this class; whatever value is set is returned
         * unchanged.
         */
        private int starNumber;
        private List<TechListDtoBean> techListDto;
        private int viewCount;

        /**
         * Returns the stored list itself, not a copy.
         */
        public List<GetSellerDetailBean.ResultBean.CommodityLibraryBean> getCommodityLibraryList() {
            return commodityLibraryList;
        }

        public void setCommodityLibraryList(List<GetSellerDetailBean.ResultBean.CommodityLibraryBean> commodityLibraryList) {
            this.commodityLibraryList = commodityLibraryList;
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

        public String getCertificatePhoto() {
            return certificatePhoto;
        }

        public void setCertificatePhoto(String certificatePhoto) {
            this.certificatePhoto = certificatePhoto;
        }

        public List<SellerListDtoBean> getSellerListDto() {
            return sellerListDto;
        }

        public void setSellerListDto(List<SellerListDtoBean> sellerListDto) {
            this.sellerListDto = sellerListDto;
        }

        public List<TechListDtoBean> getTechListDto() {
            return techListDto;
        }

        public void setTechListDto(List<TechListDtoBean> techListDto) {
            this.techListDto = techListDto;
        }

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getShopAreaName() {
            return shopAreaName;
        }

        public void setShopAreaName(String shopAreaName) {
            this.shopAreaName = shopAreaName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public int getAddressId() {
            return addressId;
        }

        public void setAddressId(int addressId) {
            this.addressId = addressId;
        }

        public int getShopAreaId() {
            return shopAreaId;
        }

        public void setShopAreaId(int shopAreaId) {
            this.shopAreaId = shopAreaId;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public double getLng() {
            return lng;
        }

        /**
         * Reads the same field as isIsAttention(); its setter is setAttention, not setIsAttention.
         */
        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        /**
         * Only sets lng; lat is set separately, so a half-updated location is possible if a caller
         * sets just one of them.
         */
        public void setLng(double lng) {
            this.lng = lng;
        }

        public double getLat() {
            return lat;
        }

        public void setLat(double lat) {
            this.lat = lat;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        public String getShopPhone() {
            return shopPhone;
        }

        public void setShopPhone(String shopPhone) {
            this.shopPhone = shopPhone;
        }

        public String getShopIntroduction() {
            return shopIntroduction;
        }

        public void setShopIntroduction(String shopIntroduction) {
            this.shopIntroduction = shopIntroduction;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getCreationTime() {
            return creationTime;
        }

        public void setCreationTime(String creationTime) {
            this.creationTime = creationTime;
        }

        /**
         * Duplicate reader of the isAttention field; it returns exactly what isAttention()
         * returns.
         */
        public boolean isIsAttention() {
            return isAttention;
        }

        /**
         * Writes the same field as setAttention; the last call of either setter wins.
         */
        public void setIsAttention(boolean attention) {
            isAttention = attention;
        }

        public int getApplyCount() {
            return applyCount;
        }

        public void setApplyCount(int applyCount) {
            this.applyCount = applyCount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<String> getShopImageArray() {
            return shopImageArray;
        }

        public void setShopImageArray(List<String> shopImageArray) {
            this.shopImageArray = shopImageArray;
        }
    }

    /**
     * One entry of ResultBean's sellerListDto. It is nested directly in StoreDetailBeanV2, not
     * inside ResultBean, so outside code names it StoreDetailBeanV2.SellerListDtoBean.
     */
    public static class SellerListDtoBean {
        private int businessType;
        /**
         * Typed as Object, so nothing here says what it holds; a reader must check its runtime
         * type before casting, and it is null when unset.
         */
        private Object commodityLibraryList;
        /**
         * Primitive double defaulting to 0.0; no unit or rounding is applied in this class.
         */
        private double distance;
        private int evaluationNumber;
        private String headImage;
        private int id;
        private String introduction;
        private int sellCount;
        private String sellerName;
        private String shopAreaName;
        private String shopName;
        private int starNumber;
        private int viewCount;

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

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

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getSellCount() {
            return sellCount;
        }

        public void setSellCount(int sellCount) {
            this.sellCount = sellCount;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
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

        public String getShopAreaName() {
            return shopAreaName;
        }

        public void setShopAreaName(String shopAreaName) {
            this.shopAreaName = shopAreaName;
        }

        public double getDistance() {
            return distance;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        /**
         * Returns the raw Object; a cast to a list type throws ClassCastException if something
         * else was stored.
         */
        public Object getCommodityLibraryList() {
            return commodityLibraryList;
        }

        public void setCommodityLibraryList(Object commodityLibraryList) {
            this.commodityLibraryList = commodityLibraryList;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }

    /**
     * One entry of ResultBean's techListDto. Like SellerListDtoBean, it is a direct static member
     * of the outer class, and its counters default to 0 when unset.
     */
    public static class TechListDtoBean {
        private int businessType;
        private int evaluationNumber;
        private String headImage;
        private int id;
        private String introduction;
        private int starNumber;
        private String style;
        private String techName;
        private int viewCount;
        /**
         * Plain int with no lower bound enforced here; a negative value set by a caller is
         * returned as is.
         */
        private int workYear;

        public int getBusinessType() {
            return businessType;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public String getTechName() {
            return techName;
        }

        public void setTechName(String techName) {
            this.techName = techName;
        }

        public int getWorkYear() {
            return workYear;
        }

        public void setWorkYear(int workYear) {
            this.workYear = workYear;
        }

        /**
         * Returned exactly as stored; null when never set.
         */
        public String getStyle() {
            return style;
        }

        public void setStyle(String style) {
            this.style = style;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getViewCount() {
            return viewCount;
        }

        public void setViewCount(int viewCount) {
            this.viewCount = viewCount;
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
