/*
 * Holds tech data for editing as plain objects: the ErrCode, ErrMsg and OperateIp envelope around
 * an ActionCodeBean. That object carries the tech's ids, shown text, ExperienceYear and five
 * lists. Three of its nested types back its own lists. One of them, LstBDOWBean, is also used by
 * EditStoreInfoBean, so both beans share its shape. The style and introduction lists take their
 * element types from CompleteTechViewModelBean. Every accessor stores or returns the given
 * reference with no checks or copies.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditTechInfoBean {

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

        private String TechNickName;
        private String TechNo;
        private String TechStyleId;
        private String TechStyleShow;
        private String ProductType;
        private String ProductTypeShow;
        private String TechIntroductionShow;
        /**
         * ExperienceYear is a String, so any arithmetic on it needs parsing and null handling by
         * the caller.
         */
        private String ExperienceYear;
        private List<LstBDOWBean> LstBDOW;
        private List<LstTechPicDetailForEditBean> LstTechPicDetailForEdit;
        private List<CompleteTechViewModelBean.ActionCodeBean.LstTechStyleForApplyTechBean> LstTechStyleForApplyTech;
        /**
         * Its element type extends LstTechPicDetailForEditBean, so title entries and pic detail
         * entries carry the same fields.
         */
        private List<LstTechDetailTitleBean> LstTechDetailTitle;
        private List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> LstTechIntroductionModel;

        public String getTechNickName() {
            return TechNickName;
        }

        public void setTechNickName(String TechNickName) {
            this.TechNickName = TechNickName;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public String getTechStyleId() {
            return TechStyleId;
        }

        public void setTechStyleId(String TechStyleId) {
            this.TechStyleId = TechStyleId;
        }

        public String getTechStyleShow() {
            return TechStyleShow;
        }

        public void setTechStyleShow(String TechStyleShow) {
            this.TechStyleShow = TechStyleShow;
        }

        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        public String getTechIntroductionShow() {
            return TechIntroductionShow;
        }

        public void setTechIntroductionShow(String TechIntroductionShow) {
            this.TechIntroductionShow = TechIntroductionShow;
        }

        public String getExperienceYear() {
            return ExperienceYear;
        }

        public void setExperienceYear(String ExperienceYear) {
            this.ExperienceYear = ExperienceYear;
        }

        public List<LstBDOWBean> getLstBDOW() {
            return LstBDOW;
        }

        public void setLstBDOW(List<LstBDOWBean> LstBDOW) {
            this.LstBDOW = LstBDOW;
        }

        public List<LstTechPicDetailForEditBean> getLstTechPicDetailForEdit() {
            return LstTechPicDetailForEdit;
        }

        public void setLstTechPicDetailForEdit(List<LstTechPicDetailForEditBean> LstTechPicDetailForEdit) {
            this.LstTechPicDetailForEdit = LstTechPicDetailForEdit;
        }

        public List<CompleteTechViewModelBean.ActionCodeBean.LstTechStyleForApplyTechBean> getLstTechStyleForApplyTech() {
            return LstTechStyleForApplyTech;
        }

        public void setLstTechStyleForApplyTech(List<CompleteTechViewModelBean.ActionCodeBean.LstTechStyleForApplyTechBean> LstTechStyleForApplyTech) {
            this.LstTechStyleForApplyTech = LstTechStyleForApplyTech;
        }

        public List<LstTechDetailTitleBean> getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(List<LstTechDetailTitleBean> LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
        }

        public List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> getLstTechIntroductionModel() {
            return LstTechIntroductionModel;
        }

        public void setLstTechIntroductionModel(List<CompleteTechViewModelBean.ActionCodeBean.LstTechIntroductionModelBean> LstTechIntroductionModel) {
            this.LstTechIntroductionModel = LstTechIntroductionModel;
        }

        /**
         * Also the element type of EditStoreInfoBean's LstBDOW, so changing a field here changes
         * that bean's shape too. DayString, DayCode and FreeDay are all Strings stored as given,
         * and nothing here derives one from another.
         */
        public static class LstBDOWBean {

            private String DayString;
            private String DayCode;
            private String FreeDay;
            /**
             * Null until set, so a caller iterating the getter's result must check for null first.
             */
            private List<LstBHOHDataBean> LstBHOHData;

            public String getDayString() {
                return DayString;
            }

            public void setDayString(String DayString) {
                this.DayString = DayString;
            }

            public String getDayCode() {
                return DayCode;
            }

            public void setDayCode(String DayCode) {
                this.DayCode = DayCode;
            }

            public String getFreeDay() {
                return FreeDay;
            }

            public void setFreeDay(String FreeDay) {
                this.FreeDay = FreeDay;
            }

            public List<LstBHOHDataBean> getLstBHOHData() {
                return LstBHOHData;
            }

            public void setLstBHOHData(List<LstBHOHDataBean> LstBHOHData) {
                this.LstBHOHData = LstBHOHData;
            }

            /**
             * An empty subclass, so each entry has exactly the members of
             * CompleteTechViewModelBean's LstTechDayDetailForApplyTechBean. Any instance is also
             * of that parent type, but a List<LstBHOHDataBean> cannot be assigned to a List of the
             * parent type.
             */
            public static class LstBHOHDataBean extends CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean{
            }
        }

        /**
         * Public fields plus accessors: code can write SortNo or FileName either way, and both
         * routes reach the same storage. urlPre has no accessor at all and is reached only as a
         * field.
         */
        public static class LstTechPicDetailForEditBean {

            /**
             * int fields read 0 when unset, so a SortNo or IsDefault of 0 may mean the value was
             * never set.
             */
            public int SortNo;
            public String PicNo;
            public int IsDefault;
            public String FilePath;
            public String FileName;
            /**
             * Stored independently of FilePath and FileName, and nothing here joins them. The
             * three can disagree if only some are updated.
             */
            public String ImageFullPath;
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

        /**
         * Each entry pairs a TechIntroductionValue with its TechIntroductionShow and a SortNo. No
         * code here keeps the pair in step or orders entries by SortNo.
         */
        public static class LstTechIntroductionModelBean {

            private int SortNo;
            private String TechIntroductionValue;
            private String TechIntroductionShow;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechIntroductionValue() {
                return TechIntroductionValue;
            }

            public void setTechIntroductionValue(String TechIntroductionValue) {
                this.TechIntroductionValue = TechIntroductionValue;
            }

            public String getTechIntroductionShow() {
                return TechIntroductionShow;
            }

            public void setTechIntroductionShow(String TechIntroductionShow) {
                this.TechIntroductionShow = TechIntroductionShow;
            }
        }

        /**
         * Adds nothing, so each title entry has the seven fields of LstTechPicDetailForEditBean,
         * and changing that class changes this one. An instance fits where the parent is expected.
         * A List<LstTechDetailTitleBean> is not a List<LstTechPicDetailForEditBean>, though, so
         * setLstTechPicDetailForEdit cannot take LstTechDetailTitle directly; copy it with addAll
         * into a new list instead.
         */
        public static class LstTechDetailTitleBean extends LstTechPicDetailForEditBean{
        }
    }
}
