/*
 * Holds a store-list reply as plain mutable data. It has the same ErrCode, ErrMsg and OperateIp
 * strings as the detail envelope, but here the ActionCode payload is a list of groups. Each group
 * pairs a CityAreaShow string with a list of store summaries, so reading one store goes through
 * two lists that may each be null: outer groups first, then inner stores. Accessors read and
 * replace fields directly, with no checks.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class StoreListBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * A list here, where StoreDetailBean holds a single object, so the two envelopes are not
     * interchangeable. Null until set.
     */
    private List<ActionCodeBean> ActionCode;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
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

    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Shares its simple name with other nested ActionCodeBean classes, so qualify it as
     * StoreListBean.ActionCodeBean when several are in scope.
     */
    public static class ActionCodeBean {

        private String CityAreaShow;
        private List<LstApplyStoreBean> LstApplyStore;

        public String getCityAreaShow() {
            return CityAreaShow;
        }

        public void setCityAreaShow(String CityAreaShow) {
            this.CityAreaShow = CityAreaShow;
        }

        public List<LstApplyStoreBean> getLstApplyStore() {
            return LstApplyStore;
        }

        public void setLstApplyStore(List<LstApplyStoreBean> LstApplyStore) {
            this.LstApplyStore = LstApplyStore;
        }

        /**
         * The accessors for SotreTitleFileName and SotreTitleFilePath come first, but every
         * accessor here behaves alike: it reads or replaces one field with no check.
         */
        public static class LstApplyStoreBean {

            private String SotreTitleFileName;
            private String ImageFullPath;
            private String StoreNo;
            private String StoreName;
            private String StoreCityAreaShow;
            private String StoreBusinessShow;
            private String ProductTypeName;
            /**
             * StoreStyleValue is one string while StoreStyleShow is a list of strings; nothing
             * keeps the two consistent with each other.
             */
            private String StoreStyleValue;
            /**
             * SayGoodCount and SchedleUpCount default to 0 when unset, the same as an explicit 0.
             */
            private int SayGoodCount;
            private int SchedleUpCount;
            /**
             * The getter returns this reference and the setter stores the caller's list without
             * copying, so both sides share one list.
             */
            private List<String> StoreStyleShow;
            private String SotreTitleFilePath;

            public String getSotreTitleFileName() {
                return SotreTitleFileName;
            }

            public void setSotreTitleFileName(String sotreTitleFileName) {
                SotreTitleFileName = sotreTitleFileName;
            }

            public String getSotreTitleFilePath() {
                return SotreTitleFilePath;
            }

            public void setSotreTitleFilePath(String sotreTitleFilePath) {
                SotreTitleFilePath = sotreTitleFilePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public String getStoreCityAreaShow() {
                return StoreCityAreaShow;
            }

            public void setStoreCityAreaShow(String StoreCityAreaShow) {
                this.StoreCityAreaShow = StoreCityAreaShow;
            }

            public String getStoreBusinessShow() {
                return StoreBusinessShow;
            }

            public void setStoreBusinessShow(String StoreBusinessShow) {
                this.StoreBusinessShow = StoreBusinessShow;
            }

            public String getProductTypeName() {
                return ProductTypeName;
            }

            public void setProductTypeName(String ProductTypeName) {
                this.ProductTypeName = ProductTypeName;
            }

            public String getStoreStyleValue() {
                return StoreStyleValue;
            }

            public void setStoreStyleValue(String StoreStyleValue) {
                this.StoreStyleValue = StoreStyleValue;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getSchedleUpCount() {
                return SchedleUpCount;
            }

            public void setSchedleUpCount(int SchedleUpCount) {
                this.SchedleUpCount = SchedleUpCount;
            }

            public List<String> getStoreStyleShow() {
                return StoreStyleShow;
            }

            public void setStoreStyleShow(List<String> StoreStyleShow) {
                this.StoreStyleShow = StoreStyleShow;
            }
        }
    }
}
