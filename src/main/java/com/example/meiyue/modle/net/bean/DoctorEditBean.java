/*
 * Holds one doctor-edit response as plain data. At the top are the error code, message and operate
 * IP, plus one ActionCodeBean that carries the doctor's profile text, two image objects, a country
 * list and several option lists. No method computes anything: each getter returns its field as
 * stored and each setter overwrites it, so unset references stay null and unset ints stay 0. The
 * list fields take their element types from classes nested in DoctorApplyInfoBean and
 * SchoolIndexListBean, so lists built with those types can be set here directly.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class DoctorEditBean {

    /**
     * A single object here, not a list. getActionCode returns null until something sets it, so
     * code that reads profile fields must check it first.
     */
    private ActionCodeBean ActionCode;
    /**
     * Kept as a String, so any success check compares text with equals, not a number.
     */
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
     * The editable profile payload. Every field starts as null or 0 and changes only through the
     * setters below.
     */
    public static class ActionCodeBean {

        private String ApplyProductTypeShow;
        private String ApplyRtnReason;
        private String ApplyStatus;
        private String DoctorIntroduction;
        private String DoctorName;
        private String DoctorPosition;
        private String DoctorStyle;
        private String DoctorTitle;
        /**
         * Text, not an int, so arithmetic on it needs parsing by the caller, which fails on empty
         * or non-numeric text.
         */
        private String ExperienceYear;
        /**
         * Element type is LstStyle nested in SchoolIndexListBean, not a class from this file. Its
         * setter assigns without the this-prefix, which works because the parameter name
         * cityFilter differs from the field in case.
         */
        private List<SchoolIndexListBean.ActionCodeBean.LstStyle> CityFilter;
        /**
         * An int, so a value that was never set reads as 0 and cannot be told apart from an
         * explicit 0.
         */
        private int ApplyProductTypeId;

        /**
         * Also an int, unlike the String DoctorNo kept by the list and edit-info beans, so
         * matching it against those needs a conversion.
         */
        private int DoctorApplyNo;
        private DoctorCardImageBean DoctorCardImage;


        /**
         * Declared with the subclass type, so only a DoctorTileImageBean fits here, while
         * DoctorCardImage accepts either class.
         */
        private DoctorTileImageBean DoctorTileImage;
        /**
         * These lists use DoctorApplyInfoBean's nested classes. The LstDoctorIntroductionBean
         * declared in this file is a separate type with the same name and cannot be added to them.
         */
        private List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> LstDoctorIntroduction;
        private List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> LstDoctorStyle;
        private List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> LstProductType;

        /**
         * The field shares its name with its element type. In type position the name resolves to
         * the nested class, and in expression position it resolves to the field.
         */
        private List<LstCountry> LstCountry;

        public List<SchoolIndexListBean.ActionCodeBean.LstStyle> getCityFilter() {
            return CityFilter;
        }

        public void setCityFilter(List<SchoolIndexListBean.ActionCodeBean.LstStyle> cityFilter) {
            CityFilter = cityFilter;
        }

        public List<LstCountry> getLstCountry() {
            return LstCountry;
        }

        /**
         * Stores the given list reference itself, so later changes to that list show through
         * getLstCountry.
         */
        public void setLstCountry(List<LstCountry> lstCountry) {
            LstCountry = lstCountry;
        }

        public int getApplyProductTypeId() {
            return ApplyProductTypeId;
        }

        public void setApplyProductTypeId(int applyProductTypeId) {
            ApplyProductTypeId = applyProductTypeId;
        }

        public String getApplyProductTypeShow() {
            return ApplyProductTypeShow;
        }

        public void setApplyProductTypeShow(String ApplyProductTypeShow) {
            this.ApplyProductTypeShow = ApplyProductTypeShow;
        }

        public String getApplyRtnReason() {
            return ApplyRtnReason;
        }

        public void setApplyRtnReason(String ApplyRtnReason) {
            this.ApplyRtnReason = ApplyRtnReason;
        }

        public String getApplyStatus() {
            return ApplyStatus;
        }

        public void setApplyStatus(String ApplyStatus) {
            this.ApplyStatus = ApplyStatus;
        }

        public int getDoctorApplyNo() {
            return DoctorApplyNo;
        }

        public void setDoctorApplyNo(int DoctorApplyNo) {
            this.DoctorApplyNo = DoctorApplyNo;
        }

        public DoctorCardImageBean getDoctorCardImage() {
            return DoctorCardImage;
        }

        public void setDoctorCardImage(DoctorCardImageBean DoctorCardImage) {
            this.DoctorCardImage = DoctorCardImage;
        }

        public String getDoctorIntroduction() {
            return DoctorIntroduction;
        }

        public void setDoctorIntroduction(String DoctorIntroduction) {
            this.DoctorIntroduction = DoctorIntroduction;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getDoctorPosition() {
            return DoctorPosition;
        }

        public void setDoctorPosition(String DoctorPosition) {
            this.DoctorPosition = DoctorPosition;
        }

        public String getDoctorStyle() {
            return DoctorStyle;
        }

        public void setDoctorStyle(String DoctorStyle) {
            this.DoctorStyle = DoctorStyle;
        }

        public DoctorTileImageBean getDoctorTileImage() {
            return DoctorTileImage;
        }

        public void setDoctorTileImage(DoctorTileImageBean DoctorTileImage) {
            this.DoctorTileImage = DoctorTileImage;
        }

        public String getDoctorTitle() {
            return DoctorTitle;
        }

        public void setDoctorTitle(String DoctorTitle) {
            this.DoctorTitle = DoctorTitle;
        }

        public String getExperienceYear() {
            return ExperienceYear;
        }

        public void setExperienceYear(String ExperienceYear) {
            this.ExperienceYear = ExperienceYear;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> getLstDoctorIntroduction() {
            return LstDoctorIntroduction;
        }

        public void setLstDoctorIntroduction(List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorIntroductionBean> LstDoctorIntroduction) {
            this.LstDoctorIntroduction = LstDoctorIntroduction;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> getLstDoctorStyle() {
            return LstDoctorStyle;
        }

        public void setLstDoctorStyle(List<DoctorApplyInfoBean.ActionCodeBean.LstDoctorStyleBean> LstDoctorStyle) {
            this.LstDoctorStyle = LstDoctorStyle;
        }

        public List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<DoctorApplyInfoBean.ActionCodeBean.LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        /**
         * The fields are public and also have accessors, so reading or writing them either way has
         * the same effect.
         */
        public static class DoctorCardImageBean {

            public String FileName;
            public String FilePath;
            public String ImageFullPath;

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

        /**
         * Adds no members. It inherits the three path fields and their accessors, and an instance
         * can be passed wherever a DoctorCardImageBean is expected.
         */
        public static class DoctorTileImageBean extends DoctorCardImageBean{
        }

        /**
         * SortNo is an int that reads 0 when unset. Nothing here orders entries by it, so a caller
         * that needs them sorted must sort them itself.
         */
        public static class LstDoctorIntroductionBean {

            private String DoctorIntroductionDetail;
            private String DoctorIntroductionTitle;
            private int SortNo;

            public String getDoctorIntroductionDetail() {
                return DoctorIntroductionDetail;
            }

            public void setDoctorIntroductionDetail(String DoctorIntroductionDetail) {
                this.DoctorIntroductionDetail = DoctorIntroductionDetail;
            }

            public String getDoctorIntroductionTitle() {
                return DoctorIntroductionTitle;
            }

            public void setDoctorIntroductionTitle(String DoctorIntroductionTitle) {
                this.DoctorIntroductionTitle = DoctorIntroductionTitle;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }
        /**
         * The only class in this file that implements Serializable, so a LstCountry can go through
         * Java serialization on its own while the enclosing beans cannot. With no serialVersionUID
         * declared, the runtime derives one from the class shape, so adding or removing fields
         * changes it.
         */
        public static class LstCountry implements Serializable {

            private int CountryId;
            private String CountryName;
            private String CountryShow;
            /**
             * Stored as an int rather than a boolean, so callers test it against a numeric value.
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
