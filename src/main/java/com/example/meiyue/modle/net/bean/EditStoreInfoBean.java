/*
 * Holds store data as plain objects: the same ErrCode, ErrMsg and OperateIp envelope around an
 * ActionCodeBean. That object carries the store's text fields, its shown values for product type,
 * introduction, story and style, and several lists. Some list element types are borrowed. LstBDOW
 * reuses EditTechInfoBean's LstBDOWBean, and the introduction, story and style lists reuse nested
 * types of StoreCompleteInfoBean, so changes to those classes change this shape. Only
 * LstStoreDetailTitleBean is defined here, and EditStoreImageBean's title entries extend it.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditStoreInfoBean {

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

    public static class ActionCodeBean {

        private String StoreNo;
        private String ProductTypeShow;
        private String StoreIntroductionShow;
        private String StoreStoryShow;
        /**
         * No setter here touches any other field. StoreStyleId and StoreStyleShow, for example,
         * each stay as last set even if they disagree.
         */
        private String StoreStyleId;
        private String StoreStyleShow;
        private String StoreName;
        private String StorePhoneNo;
        private String StoreBusiness;
        private String StoreCityAreaValue;
        private String StoreAddress;
        /**
         * Typed with EditTechInfoBean's LstBDOWBean, so the store and tech edit beans share one
         * day entry shape.
         */
        private List<EditTechInfoBean.ActionCodeBean.LstBDOWBean> LstBDOW;
        /**
         * Holds this file's own LstStoreDetailTitleBean, not EditStoreImageBean's subclass of it.
         * A List of that subclass cannot be passed to setLstStoreDetailTitle directly.
         */
        private List<LstStoreDetailTitleBean> LstStoreDetailTitle;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> LstStoreIntroductionModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> LstStoreStoryModel;
        private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        public String getStoreIntroductionShow() {
            return StoreIntroductionShow;
        }

        public void setStoreIntroductionShow(String StoreIntroductionShow) {
            this.StoreIntroductionShow = StoreIntroductionShow;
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

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStorePhoneNo() {
            return StorePhoneNo;
        }

        public void setStorePhoneNo(String StorePhoneNo) {
            this.StorePhoneNo = StorePhoneNo;
        }

        public String getStoreBusiness() {
            return StoreBusiness;
        }

        public void setStoreBusiness(String StoreBusiness) {
            this.StoreBusiness = StoreBusiness;
        }

        public String getStoreCityAreaValue() {
            return StoreCityAreaValue;
        }

        public void setStoreCityAreaValue(String StoreCityAreaValue) {
            this.StoreCityAreaValue = StoreCityAreaValue;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public List<EditTechInfoBean.ActionCodeBean.LstBDOWBean> getLstBDOW() {
            return LstBDOW;
        }

        public void setLstBDOW(List<EditTechInfoBean.ActionCodeBean.LstBDOWBean> LstBDOW) {
            this.LstBDOW = LstBDOW;
        }


        public List<LstStoreDetailTitleBean> getLstStoreDetailTitle() {
            return LstStoreDetailTitle;
        }

        public void setLstStoreDetailTitle(List<LstStoreDetailTitleBean> LstStoreDetailTitle) {
            this.LstStoreDetailTitle = LstStoreDetailTitle;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> getLstStoreStoryModel() {
            return LstStoreStoryModel;
        }

        /**
         * The parameter differs from the field only in its first letter, so this bare assignment
         * reaches the field. Renaming the parameter to LstStoreStoryModel would make it assign to
         * itself unless this. is added; the same holds for the two setters below.
         */
        public void setLstStoreStoryModel(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStoryModelBean> lstStoreStoryModel) {
            LstStoreStoryModel = lstStoreStoryModel;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> getLstStoreIntroductionModel() {
            return LstStoreIntroductionModel;
        }

        public void setLstStoreIntroductionModel(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreIntroductionModelBean> lstStoreIntroductionModel) {
            LstStoreIntroductionModel = lstStoreIntroductionModel;
        }

        public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> getLstStoreStyleForApplyStore() {
            return LstStoreStyleForApplyStore;
        }

        public void setLstStoreStyleForApplyStore(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreStyleForApplyStoreBean> lstStoreStyleForApplyStore) {
            LstStoreStyleForApplyStore = lstStoreStyleForApplyStore;
        }

        /**
         * Also the parent of EditStoreImageBean's LstStoreDetailTitleBean, so fields added or
         * removed here appear there as well. Its fields are public as well as having accessors, so
         * code may bypass the setters; both routes reach the same storage.
         */
        public static class LstStoreDetailTitleBean {

            /**
             * int fields start at 0 and String fields at null when never set. A SortNo or
             * IsDefault of 0 therefore cannot be told apart from an explicit 0.
             */
            public int SortNo;
            public String PicNo;
            public int IsDefault;
            public String FilePath;
            public String FileName;
            public String ImageFullPath;
            /**
             * Unlike the other fields it has no getter or setter, so it is reached only as a
             * public field.
             */
            public String urlPre;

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
