/*
 * Holds a store profile result in which the shared ErrCode, ErrMsg and OperateIp strings wrap an
 * ActionCodeBean made of plain store text fields, one registration image and six lists. Two of the
 * list element types, CountryListBean and LegalIdentityCardImageBean, are declared here. The other
 * four reuse types nested in EditStoreInfoBean and StoreCompleteInfoBean, so the shape of this
 * bean also depends on those classes. Setters only assign and getters only return, so every value
 * is whatever was last set, or null or 0 if nothing was.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditSchoolInfoBean {

    private ActionCodeBean ActionCode;
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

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

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    /**
     * Static nested, so it can be created without an outer EditSchoolInfoBean; every one of its
     * fields starts null.
     */
    public static class ActionCodeBean {

        /**
         * This field has the same name as the nested class RegImage. Java keeps type names and
         * variable names apart, so the declaration and its accessors compile, but inside
         * ActionCodeBean a qualified expression such as RegImage.x resolves to this field, not to
         * the class. Write ActionCodeBean.RegImage where the class is meant.
         */
        private RegImage RegImage;
        /**
         * UploadPreString is held beside RegImage, not inside it, and nothing here combines the
         * prefix with FilePath or UploadUrl.
         */
        private String UploadPreString;
        /**
         * ProductTypeShow, StoreIntroductionShow, StoreStoryShow and StoreStyleShow are
         * independent strings. No setter updates any other field, so keeping them consistent with
         * StoreStyleId or the model lists is up to the caller.
         */
        private String ProductTypeShow;
        /**
         * RegStoreName and StoreName are two distinct fields, and setting one does not change the
         * other.
         */
        private String RegStoreName;
        private String StoreAddress;
        private String StoreCityAreaValue;
        private String StoreIntroductionShow;
        private String StoreName;
        private String StoreNo;
        private String StorePhoneNo;
        private String StoreStoryShow;
        /**
         * StoreStyleId is a String, while CountryListBean keeps CountryId as an int, so matching a
         * style id needs equals and a null check rather than ==.
         */
        private String StoreStyleId;
        private String StoreStyleShow;
        /**
         * Lists are stored by reference: the getter returns the very list that was passed to the
         * setter, so a change made through either handle is seen through both.
         */
        private List<CountryListBean> CountryList;
        private List<LegalIdentityCardImageBean> LegalIdentityCardImage;
        /**
         * The element type comes from EditStoreInfoBean rather than being declared here, and the
         * next three lists take theirs from StoreCompleteInfoBean, so what these lists hold
         * changes whenever those nested classes change.
         */
        private List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> LstStoreDetailTitle;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> LstStoreIntroductionModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> LstStoreStoryModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore;

        public RegImage getRegImage() {
            return RegImage;
        }

        public void setRegImage(RegImage RegImage) {
            this.RegImage = RegImage;
        }

        public String getUploadPreString() {
            return UploadPreString;
        }

        public void setUploadPreString(String UploadPreString) {
            this.UploadPreString = UploadPreString;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        public String getRegStoreName() {
            return RegStoreName;
        }

        public void setRegStoreName(String RegStoreName) {
            this.RegStoreName = RegStoreName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public String getStoreCityAreaValue() {
            return StoreCityAreaValue;
        }

        public void setStoreCityAreaValue(String StoreCityAreaValue) {
            this.StoreCityAreaValue = StoreCityAreaValue;
        }

        public String getStoreIntroductionShow() {
            return StoreIntroductionShow;
        }

        public void setStoreIntroductionShow(String StoreIntroductionShow) {
            this.StoreIntroductionShow = StoreIntroductionShow;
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

        public String getStorePhoneNo() {
            return StorePhoneNo;
        }

        public void setStorePhoneNo(String StorePhoneNo) {
            this.StorePhoneNo = StorePhoneNo;
        }

        public String getStoreStoryShow() {
            return StoreStoryShow;
        }

        public void setStoreStoryShow(String StoreStoryShow) {
            this.StoreStoryShow = StoreStoryShow;
        }

        public String getStoreStyleId() {
            return StoreStyleId;
        }

        public void setStoreStyleId(String StoreStyleId) {
            this.StoreStyleId = StoreStyleId;
        }

        public String getStoreStyleShow() {
            return StoreStyleShow;
        }

        public void setStoreStyleShow(String StoreStyleShow) {
            this.StoreStyleShow = StoreStyleShow;
        }

        public List<CountryListBean> getCountryList() {
            return CountryList;
        }

        public void setCountryList(List<CountryListBean> CountryList) {
            this.CountryList = CountryList;
        }

        public List<LegalIdentityCardImageBean> getLegalIdentityCardImage() {
            return LegalIdentityCardImage;
        }

        public void setLegalIdentityCardImage(List<LegalIdentityCardImageBean> LegalIdentityCardImage) {
            this.LegalIdentityCardImage = LegalIdentityCardImage;
        }

        public List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> getLstStoreDetailTitle() {
            return LstStoreDetailTitle;
        }

        public void setLstStoreDetailTitle(List<EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean> LstStoreDetailTitle) {
            this.LstStoreDetailTitle = LstStoreDetailTitle;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> getLstStoreIntroductionModel() {
            return LstStoreIntroductionModel;
        }

        public void setLstStoreIntroductionModel(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> LstStoreIntroductionModel) {
            this.LstStoreIntroductionModel = LstStoreIntroductionModel;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> getLstStoreStoryModel() {
            return LstStoreStoryModel;
        }

        public void setLstStoreStoryModel(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> LstStoreStoryModel) {
            this.LstStoreStoryModel = LstStoreStoryModel;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> getLstStoreStyleForApplyStore() {
            return LstStoreStyleForApplyStore;
        }

        public void setLstStoreStyleForApplyStore(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore) {
            this.LstStoreStyleForApplyStore = LstStoreStyleForApplyStore;
        }

        /**
         * Three strings for one uploaded file, held as a single object rather than a list, so only
         * one registration image can be kept at a time.
         */
        public static class RegImage {

            private String FileName;
            private String FilePath;
            private String UploadUrl;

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

            public String getUploadUrl() {
                return UploadUrl;
            }

            public void setUploadUrl(String UploadUrl) {
                this.UploadUrl = UploadUrl;
            }
        }

        /**
         * CountryId and IsDefault are ints, so they read 0 when unset, and that cannot be told
         * apart from a real 0. CountryName and CountryShow are separate strings, and neither is
         * derived from the other.
         */
        public static class CountryListBean {

            private int CountryId;
            private String CountryName;
            private String CountryShow;
            /**
             * IsDefault is an int, not a boolean, and nothing here stops several entries in
             * CountryList from holding the same value, so choosing a default from the list is left
             * to the caller.
             */
            private int IsDefault;

            public int getCountryId() {
                return CountryId;
            }

            public void setCountryId(int CountryId) {
                this.CountryId = CountryId;
            }

            public String getCountryName() {
                return CountryName;
            }

            public void setCountryName(String CountryName) {
                this.CountryName = CountryName;
            }

            public String getCountryShow() {
                return CountryShow;
            }

            public void setCountryShow(String CountryShow) {
                this.CountryShow = CountryShow;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * Like RegImage, it keeps FileName and FilePath, but it adds ImageFullPath, PicNo,
         * IsDefault and SortNo and has no UploadUrl; the two classes are unrelated types.
         */
        public static class LegalIdentityCardImageBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private int IsDefault;
            /**
             * PicNo is a String while SortNo is an int; the list keeps insertion order, and
             * nothing here sorts by SortNo.
             */
            private String PicNo;
            private int SortNo;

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

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }
    }
}
