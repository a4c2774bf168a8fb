/*
 * Describes a recommended tag result: the top-level bean, extending NetBaseBeanV2, holds one
 * ResultBean with general, brand and location tag lists. All tag kinds share TagBean, which stores
 * name, address, coordinates, a tag type number and several id and display fields. The subclasses
 * only forward their constructor arguments, except PriceTagBean, which fixes the type at 3 and
 * adds a price type. TagBean's fields are public and also have getters and setters, so direct
 * field writes and setter calls change the same state.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class RecommendTaglistBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private List<GeneralTagListBean> generalTagList;
        private List<BrandTagListBean> brandTagList;
        /**
         * Unlike its two siblings this field has an m prefix, so its accessors
         * (getLocationTagBeanList) do not repeat the field name; anything matching on field names
         * sees mLocationTagBeanList.
         */
        private List<LocationTagBean> mLocationTagBeanList;

        public List<LocationTagBean> getLocationTagBeanList() {
            return mLocationTagBeanList;
        }

        public void setLocationTagBeanList(List<LocationTagBean> locationTagBeanList) {
            mLocationTagBeanList = locationTagBeanList;
        }

        public List<GeneralTagListBean> getGeneralTagList() {
            return generalTagList;
        }

        public void setGeneralTagList(List<GeneralTagListBean> generalTagList) {
            this.generalTagList = generalTagList;
        }

        public List<BrandTagListBean> getBrandTagList() {
            return brandTagList;
        }

        public void setBrandTagList(List<BrandTagListBean> brandTagList) {
            this.brandTagList = brandTagList;
        }

        public static class PriceTagBean extends TagBean {
            /**
             * Serialized with the rest of the tag, so a deserialized copy keeps its priceType.
             */
            private int priceType;

            public PriceTagBean(String name, String address, int priceType) {
                // 3 is the tag type used for price tags
                super(name, address, 3);
                this.priceType = priceType;
            }

            public int getPriceType() {
                return priceType;
            }

            public void setPriceType(int priceType) {
                this.priceType = priceType;
            }
        }

        public static class LocationTagBean extends TagBean {

            public LocationTagBean(String name, String address, int notesTagType) {
                super(name, address, notesTagType);
            }
        }

        /**
         * Serializable base for every tag type here; it declares only the three-argument
         * constructor, so neither it nor any subclass has a no-argument constructor and every
         * instance is built through that constructor.
         */
        public static class TagBean implements Serializable {
            public String name;
            public String address;
            /**
             * lng and lat are primitive doubles defaulting to 0.0, so a tag without coordinates
             * reads as longitude 0, latitude 0 rather than as missing.
             */
            public double lng;
            public double lat;
            public int notesTagType;

            /**
             * These fields are not set by the constructor; they stay 0, null or false until
             * assigned directly or through a setter.
             */
            public int id;
            public int brandId;
            public String headImage;
            public String creationTime;
            public boolean isTopic;

            /**
             * Only name, address and notesTagType are taken here; a PriceTagBean built with name
             * "A", address "B" and priceType 2 ends with notesTagType 3 and priceType 2.
             */
            public TagBean(String name, String address, int notesTagType) {
                this.name = name;
                this.address = address;
                this.notesTagType = notesTagType;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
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

            public int getNotesTagType() {
                return notesTagType;
            }

            public void setNotesTagType(int notesTagType) {
                this.notesTagType = notesTagType;
            }

            public int getBrandId() {
                return brandId;
            }

            public void setBrandId(int brandId) {
                this.brandId = brandId;
            }

            public String getHeadImage() {
                return headImage;
            }

            public void setHeadImage(String headImage) {
                this.headImage = headImage;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            /**
             * Getter for isTopic with the doubled isIs name, so bean introspection reports the
             * property as isTopic.
             */
            public boolean isIsTopic() {
                return isTopic;
            }

            public void setIsTopic(boolean isTopic) {
                this.isTopic = isTopic;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }
        }

        public static class GeneralTagListBean extends TagBean {

            public GeneralTagListBean(String name, String address, int notesTagType) {
                super(name, address, notesTagType);
            }
        }

        public static class BrandTagListBean extends TagBean {

            public BrandTagListBean(String name, String address, int notesTagType) {
                super(name, address, notesTagType);
            }
        }
    }
}
