/*
 * Holds a store-search response: a list of store entries under ActionCode, plus ErrCode, ErrMsg
 * and OperateIp strings. Each ActionCodeBean entry carries a store's texts, phone, a view count
 * and coordinates stored as strings. Each entry also has one LstStoreDetailTitleBean that
 * describes an image by file name, path and full path. All accessors store and return values
 * unchanged, and lists are held by reference. Any unset field reads null, or 0 for the int
 * counter.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class StoreSearchBean {

    /**
     * A list of entries; null and empty are different states, so readers must check for null
     * before iterating.
     */
    private List<ActionCodeBean> ActionCode;


    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    /**
     * The parameter is lower-case, so no this. qualifier is needed here, unlike the other setters
     * in these beans, whose parameters share the field's name.
     */
    public void setActionCode(List<ActionCodeBean> actionCode) {
        ActionCode = actionCode;
    }

    /**
     * Static nested, so entries can be built without an outer StoreSearchBean.
     */
    public static class ActionCodeBean {

        /**
         * Holds a single LstStoreDetailTitleBean, not a list; it is null when no image data was
         * set.
         */
        private LstStoreDetailTitleBean LstStoreDetailTitle;
        private String ProductType;
        private String StoreAddress;
        private String StoreBusiness;
        private String StoreIntroduction;
        /**
         * Latitude and longitude are Strings, unlike the double lat and lng in StoreDetailBeanV2.
         * They must be parsed, for example with Double.parseDouble, before numeric use, and that
         * throws NumberFormatException on empty or non-numeric text.
         */
        private String StoreLatitude;
        private String StoreLongitude;
        private String StoreName;
        private String StoreNo;
        private String StorePhone;
        private String StorePosition;
        private String StoreStory;
        private String StoreStyle;
        private String StoreTitle;
        /**
         * Primitive int defaulting to 0 when unset.
         */
        private int ViewCount;

        public LstStoreDetailTitleBean getLstStoreDetailTitle() {
            return LstStoreDetailTitle;
        }

        public void setLstStoreDetailTitle(LstStoreDetailTitleBean LstStoreDetailTitle) {
            this.LstStoreDetailTitle = LstStoreDetailTitle;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public String getStoreBusiness() {
            return StoreBusiness;
        }

        public void setStoreBusiness(String StoreBusiness) {
            this.StoreBusiness = StoreBusiness;
        }

        public String getStoreIntroduction() {
            return StoreIntroduction;
        }

        public void setStoreIntroduction(String StoreIntroduction) {
            this.StoreIntroduction = StoreIntroduction;
        }

        public String getStoreLatitude() {
            return StoreLatitude;
        }

        public void setStoreLatitude(String StoreLatitude) {
            this.StoreLatitude = StoreLatitude;
        }

        public String getStoreLongitude() {
            return StoreLongitude;
        }

        public void setStoreLongitude(String StoreLongitude) {
            this.StoreLongitude = StoreLongitude;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public String getStorePosition() {
            return StorePosition;
        }

        public void setStorePosition(String StorePosition) {
            this.StorePosition = StorePosition;
        }

        public String getStoreStory() {
            return StoreStory;
        }

        public void setStoreStory(String StoreStory) {
            this.StoreStory = StoreStory;
        }

        public String getStoreStyle() {
            return StoreStyle;
        }

        public void setStoreStyle(String StoreStyle) {
            this.StoreStyle = StoreStyle;
        }

        public String getStoreTitle() {
            return StoreTitle;
        }

        public void setStoreTitle(String StoreTitle) {
            this.StoreTitle = StoreTitle;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        /**
         * Describes one image file with three independent strings; nothing in this class builds
         * ImageFullPath from FilePath and FileName, so each must be set on its own.
         */
        public static class LstStoreDetailTitleBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }
    }

    /**
     * Declared after the nested class, but declaration order has no effect in Java; these are
     * ordinary instance fields of the outer StoreSearchBean.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String ErrCode) {
        this.ErrCode = ErrCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    /**
     * The this. qualifier keeps the field from being shadowed by the same-named parameter; without
     * it the field would stay null.
     */
    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }
}
