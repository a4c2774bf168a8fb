/*
 * Holds a response with OperateIp, ErrCode and ErrMsg plus an ActionCode payload. That payload
 * gives an application number, store name, type text, product type, address, phone number, a
 * country list, and introduction, story and style lists. Three of those lists borrow their element
 * types from StoreCompleteInfoBean's nested classes, so this bean follows that class's shape for
 * them. Setters keep the given references without copying, and unset fields read as null or 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class SchoolCompleteInfoBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    private ActionCodeBean ActionCode;

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public String getErrCode() {
        return ErrCode;
    }

    /**
     * The parameter and the field share one name, so the this. prefix is what makes the assignment
     * reach the field instead of the parameter.
     */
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

    public static class ActionCodeBean {

        private String ApplyNo;
        private String ApplyStoreName;
        private String ApplyTypeShow;
        private String ProductType;
        /**
         * Address and phone number are plain strings with no format check, stored exactly as the
         * setters receive them.
         */
        private String StoreAddress;
        private String StorePhoneNo;
        /**
         * This is the only list in the payload whose element type is declared in this file; the
         * other three come from StoreCompleteInfoBean.
         */
        private List<LstCountryBean> LstCountry;
        /**
         * Any change to StoreCompleteInfoBean.ActionCodeBean's nested classes also changes what
         * this list and the two below it hold.
         */
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> LstStoreIntroductionModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> LstStoreStoryModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore;

        public String getApplyNo() {
            return ApplyNo;
        }

        public void setApplyNo(String ApplyNo) {
            this.ApplyNo = ApplyNo;
        }

        public String getApplyStoreName() {
            return ApplyStoreName;
        }

        public void setApplyStoreName(String ApplyStoreName) {
            this.ApplyStoreName = ApplyStoreName;
        }

        public String getApplyTypeShow() {
            return ApplyTypeShow;
        }

        public void setApplyTypeShow(String ApplyTypeShow) {
            this.ApplyTypeShow = ApplyTypeShow;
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

        public String getStorePhoneNo() {
            return StorePhoneNo;
        }

        public void setStorePhoneNo(String StorePhoneNo) {
            this.StorePhoneNo = StorePhoneNo;
        }

        public List<LstCountryBean> getLstCountry() {
            return LstCountry;
        }

        public void setLstCountry(List<LstCountryBean> LstCountry) {
            this.LstCountry = LstCountry;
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
         * One country entry: an int id, a name, a display string and an int IsDefault marker.
         */
        public static class LstCountryBean {

            /**
             * Defaults to 0 when unset, which cannot be told apart from a real id of 0.
             */
            private int CountryId;
            private String CountryName;
            private String CountryShow;
            /**
             * An int rather than a boolean, so how it is tested is left to callers, and nothing
             * here ensures that only one entry in the list is marked as default.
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
    }
}
