/*
 * Holds a status block (OperateIp, ErrCode, ErrMsg) and an ActionCodeBean whose four lists carry
 * country, doctor style, doctor introduction and product-type entries, all as plain mutable data.
 * Every accessor only reads or writes one field, with no checks, copying or defaults, so an unset
 * String or list stays null and an unset int stays 0. The outer class and all four nested classes
 * implement Serializable. Java serialization of a filled object therefore walks down through
 * ActionCodeBean into each list and its elements.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or retyping a field changes that value, and copies serialized before the change then fail to
 * deserialize with an InvalidClassException.
 */
public class DoctorApplyInfoBean implements Serializable{

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set, so a chain like getActionCode().getLstDoctorStyle() throws
     * NullPointerException when nothing ever filled it.
     */
    private ActionCodeBean ActionCode;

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    public static class ActionCodeBean implements Serializable {


        /**
         * The element type is borrowed from DoctorEditBean, so edits to that class change what
         * this list holds. This list is serialized with the rest of the object, so its elements
         * must also be Serializable for that to succeed.
         */
        private List<DoctorEditBean.ActionCodeBean.LstCountry> LstCountry;
        private List<LstDoctorStyleBean> LstDoctorStyle;
        private List<LstDoctorIntroductionBean> LstDoctorIntroduction;
        private List<LstProductTypeBean> LstProductType;



        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; the other three list getters behave the same way.
         */
        public List<DoctorEditBean.ActionCodeBean.LstCountry> getLstCountry() {
            return LstCountry;
        }

        public void setLstCountry(List<DoctorEditBean.ActionCodeBean.LstCountry> LstCountry) {
            this.LstCountry = LstCountry;
        }

        public List<LstDoctorStyleBean> getLstDoctorStyle() {
            return LstDoctorStyle;
        }

        public void setLstDoctorStyle(List<LstDoctorStyleBean> LstDoctorStyle) {
            this.LstDoctorStyle = LstDoctorStyle;
        }

        public List<LstDoctorIntroductionBean> getLstDoctorIntroduction() {
            return LstDoctorIntroduction;
        }

        public void setLstDoctorIntroduction(List<LstDoctorIntroductionBean> LstDoctorIntroduction) {
            this.LstDoctorIntroduction = LstDoctorIntroduction;
        }

        public List<LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }



        /**
         * SortNo is only stored. Nothing here sorts the list, so entries stay in the order they
         * were put in, and callers wanting SortNo order must sort the list themselves.
         */
        public static class LstDoctorStyleBean implements Serializable{

            private int SortNo;
            private String DoctorStyleShow;
            private String DoctorStyleValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getDoctorStyleShow() {
                return DoctorStyleShow;
            }

            public void setDoctorStyleShow(String DoctorStyleShow) {
                this.DoctorStyleShow = DoctorStyleShow;
            }

            public String getDoctorStyleValue() {
                return DoctorStyleValue;
            }

            public void setDoctorStyleValue(String DoctorStyleValue) {
                this.DoctorStyleValue = DoctorStyleValue;
            }
        }

        /**
         * A title and detail text pair with its SortNo; both strings stay null until set.
         */
        public static class LstDoctorIntroductionBean implements Serializable{

            private int SortNo;
            private String DoctorIntroductionTitle;
            private String DoctorIntroductionDetail;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getDoctorIntroductionTitle() {
                return DoctorIntroductionTitle;
            }

            public void setDoctorIntroductionTitle(String DoctorIntroductionTitle) {
                this.DoctorIntroductionTitle = DoctorIntroductionTitle;
            }

            public String getDoctorIntroductionDetail() {
                return DoctorIntroductionDetail;
            }

            public void setDoctorIntroductionDetail(String DoctorIntroductionDetail) {
                this.DoctorIntroductionDetail = DoctorIntroductionDetail;
            }
        }

        public static class LstProductTypeBean implements Serializable{

            private int SortNo;
            private String ProductTypeShow;
            private String ProductTypeValue;
            /**
             * IsDefault is an int kept as given. Nothing here checks it, so several entries may
             * carry the same value and none is picked out automatically.
             */
            private int IsDefault;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getProductTypeShow() {
                return ProductTypeShow;
            }

            public void setProductTypeShow(String ProductTypeShow) {
                this.ProductTypeShow = ProductTypeShow;
            }

            public String getProductTypeValue() {
                return ProductTypeValue;
            }

            public void setProductTypeValue(String ProductTypeValue) {
                this.ProductTypeValue = ProductTypeValue;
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
