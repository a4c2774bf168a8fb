/*
 * Serializable response data built around an application record: a top-level error code, message
 * and operator IP, plus one action-code object holding an application number, a type label, a name
 * and four lists of entries. Three of the entry types share a shape of SortNo, a display string
 * and a value string; the fourth has three public one-letter string fields. Every class in the
 * object graph implements Serializable, so a filled instance can go through Java object
 * serialization as long as the List objects placed in it are serializable as well.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 技师申请基础信息
 */

public class CompleteTechViewModelBean implements Serializable{
    /**
     * No serialVersionUID is declared here or in the nested classes, so Java computes one from
     * each class's shape; adding, removing or retyping a field changes it and makes previously
     * serialized copies fail to read back with InvalidClassException.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * Holds all the application content; null until setActionCode runs, so readers must check it
     * before reaching the lists.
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

    /**
     * Static nested class, so it holds no reference to an outer instance and serializes on its
     * own.
     */
    public static class ActionCodeBean implements Serializable {


        private String ApplyNo;//申请编号
        private String ApplyTypeShow;//技师类型
        private String ApplyTechName;//技师名字
        /**
         * The list fields are declared as List, so serialization succeeds only if the concrete
         * list object is serializable, as ArrayList is; a list that is not makes writeObject throw
         * NotSerializableException.
         */
        private List<LstTechIntroductionModelBean> LstTechIntroductionModel;//个人资料
        private List<LstTechStyleForApplyTechBean> LstTechStyleForApplyTech;//按摩风格
        private List<LstTechWeekDayForApplyTechBean> LstTechWeekDayForApplyTech;//可按摩时间（周）
        private List<LstTechDayDetailForApplyTechBean> LstTechDayDetailForApplyTech;//详细可按摩时间

        public String getApplyNo() {
            return ApplyNo;
        }

        public void setApplyNo(String ApplyNo) {
            this.ApplyNo = ApplyNo;
        }

        public String getApplyTypeShow() {
            return ApplyTypeShow;
        }

        public void setApplyTypeShow(String ApplyTypeShow) {
            this.ApplyTypeShow = ApplyTypeShow;
        }

        public String getApplyTechName() {
            return ApplyTechName;
        }

        public void setApplyTechName(String ApplyTechName) {
            this.ApplyTechName = ApplyTechName;
        }

        public List<LstTechIntroductionModelBean> getLstTechIntroductionModel() {
            return LstTechIntroductionModel;
        }

        public void setLstTechIntroductionModel(List<LstTechIntroductionModelBean> LstTechIntroductionModel) {
            this.LstTechIntroductionModel = LstTechIntroductionModel;
        }

        public List<LstTechStyleForApplyTechBean> getLstTechStyleForApplyTech() {
            return LstTechStyleForApplyTech;
        }

        public void setLstTechStyleForApplyTech(List<LstTechStyleForApplyTechBean> LstTechStyleForApplyTech) {
            this.LstTechStyleForApplyTech = LstTechStyleForApplyTech;
        }

        public List<LstTechWeekDayForApplyTechBean> getLstTechWeekDayForApplyTech() {
            return LstTechWeekDayForApplyTech;
        }

        public void setLstTechWeekDayForApplyTech(List<LstTechWeekDayForApplyTechBean> LstTechWeekDayForApplyTech) {
            this.LstTechWeekDayForApplyTech = LstTechWeekDayForApplyTech;
        }

        public List<LstTechDayDetailForApplyTechBean> getLstTechDayDetailForApplyTech() {
            return LstTechDayDetailForApplyTech;
        }

        public void setLstTechDayDetailForApplyTech(List<LstTechDayDetailForApplyTechBean> LstTechDayDetailForApplyTech) {
            this.LstTechDayDetailForApplyTech = LstTechDayDetailForApplyTech;
        }


        /**
         * SortNo is carried but never applied: the list keeps the order it was set in, so entries
         * set with SortNo 2 then 1 stay in that order unless a caller sorts them.
         */
        public static class LstTechIntroductionModelBean implements Serializable {
            private int SortNo;
            private String TechIntroductionShow;
            /**
             * TechIntroductionShow and TechIntroductionValue are independent strings; the display
             * text is not derived from the value.
             */
            private String TechIntroductionValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechIntroductionShow() {
                return TechIntroductionShow;
            }

            public void setTechIntroductionShow(String TechIntroductionShow) {
                this.TechIntroductionShow = TechIntroductionShow;
            }

            public String getTechIntroductionValue() {
                return TechIntroductionValue;
            }

            public void setTechIntroductionValue(String TechIntroductionValue) {
                this.TechIntroductionValue = TechIntroductionValue;
            }
        }

        /**
         * Same SortNo, display and value shape as the introduction entries, with SortNo likewise
         * not applied to list order.
         */
        public static class LstTechStyleForApplyTechBean implements Serializable {
            private int SortNo;
            private String TechStyleShow;
            private String TechStyleValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechStyleShow() {
                return TechStyleShow;
            }

            public void setTechStyleShow(String TechStyleShow) {
                this.TechStyleShow = TechStyleShow;
            }

            public String getTechStyleValue() {
                return TechStyleValue;
            }

            public void setTechStyleValue(String TechStyleValue) {
                this.TechStyleValue = TechStyleValue;
            }
        }

        /**
         * Again SortNo plus display and value strings, stored without any checks.
         */
        public static class LstTechWeekDayForApplyTechBean implements Serializable {
            private int SortNo;
            private String TechWeekDayShow;
            private String TechWeekDayValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechWeekDayShow() {
                return TechWeekDayShow;
            }

            public void setTechWeekDayShow(String TechWeekDayShow) {
                this.TechWeekDayShow = TechWeekDayShow;
            }

            public String getTechWeekDayValue() {
                return TechWeekDayValue;
            }

            public void setTechWeekDayValue(String TechWeekDayValue) {
                this.TechWeekDayValue = TechWeekDayValue;
            }
        }

        /**
         * The three fields are public as well as wrapped by getters and setters, so code can write
         * them directly without passing through setS, setV or setK.
         */
        public static class LstTechDayDetailForApplyTechBean implements Serializable {
            // field names are the JSON keys
            public String S;
            public String V;
            public String K;

            public String getS() {
                return S;
            }

            public void setS(String s) {
                this.S = s;
            }

            public String getV() {
                return V;
            }

            public void setV(String v) {
                this.V = v;
            }

            public String getK() {
                return K;
            }

            public void setK(String k) {
                this.K = k;
            }
        }
    }
}
