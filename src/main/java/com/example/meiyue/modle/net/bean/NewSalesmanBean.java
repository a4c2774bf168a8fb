/*
 * Carries the user's seller profile and shop as one flat result under the V2 envelope. Profile
 * data (name, job title, head image, contact number, introduction) and shop data (shop name,
 * images, hours, address parts, coordinates) sit side by side in ResultBean with no nesting.
 * NewSellerDetailBean, by contrast, puts similar fields in SellerInfoDtoBean. Every field has a
 * plain getter and setter, and no value is checked or derived.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's own seller (salesman) profile and shop. businessTime is "HH:mm-HH:mm".
 */
public class NewSalesmanBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * The int ids here (id, cityId, addressId, shopAreaId) read 0 when the response omits
         * them, so a 0 cannot be told apart from a missing value.
         */
        private int id;
        /**
         * businessType is kept as a raw int code, and this class gives it no meaning.
         */
        private int businessType;
        private String sellerName;
        private String jobTitle;
        private String headImage;
        /**
         * contactNumber is a String, so leading zeros and symbols such as + are kept as sent.
         */
        private String contactNumber;
        private String introduction;
        private String commodityTypeName;
        private String shopName;
        /**
         * shopImageArray stays null, not empty, when the response has no such key, so check for
         * null before iterating.
         */
        private List<String> shopImageArray;
        /**
         * businessTime stays a single string, and splitting it into opening and closing times is
         * left to callers.
         */
        private String businessTime;
        /**
         * The address comes both in parts (province, city, district, detailAddress) and as
         * fullAddress. Nothing here builds one from the others, so they can disagree if only one
         * is changed through a setter.
         */
        private String province;
        private String city;
        private int cityId;
        private String district;
        private int addressId;
        private int shopAreaId;
        /**
         * shopAreaId and shopAreaName belong together but are set separately.
         */
        private String shopAreaName;
        private String detailAddress;
        private String fullAddress;
        /**
         * lat and lng are doubles that default to 0.0, so a shop without coordinates reads as the
         * point (0.0, 0.0).
         */
        private double lat;
        private double lng;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getJobTitle() {
            return jobTitle;
        }

        public void setJobTitle(String jobTitle) {
            this.jobTitle = jobTitle;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }

        public String getIntroduction() {
            return introduction;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public String getCommodityTypeName() {
            return commodityTypeName;
        }

        public void setCommodityTypeName(String commodityTypeName) {
            this.commodityTypeName = commodityTypeName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public List<String> getShopImageArray() {
            return shopImageArray;
        }

        public void setShopImageArray(List<String> shopImageArray) {
            this.shopImageArray = shopImageArray;
        }

        public String getBusinessTime() {
            return businessTime;
        }

        public void setBusinessTime(String businessTime) {
            this.businessTime = businessTime;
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

        public int getCityId() {
            return cityId;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public String getShopAreaName() {
            return shopAreaName;
        }

        public void setShopAreaName(String shopAreaName) {
            this.shopAreaName = shopAreaName;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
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
