/*
 * Holds a store-recruitment response. It has top-level ErrCode, ErrMsg and OperateIp strings, plus
 * one ActionCode object that names a store by StoreName and StoreNo. That object lists the store's
 * recruitment posts as LstStoreRecruitInfoBean entries. Every accessor stores or returns its field
 * unchanged, and nothing is checked or derived. Readers go through getActionCode() and then
 * getLstStoreRecruitInfo(), and either may be null until set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class StoreRecruitApplyBean {

    /**
     * A single object here, whereas StoreSearchBean keeps its ActionCode as a list; code that
     * handles both must not treat them alike.
     */
    private ActionCodeBean ActionCode;
    /**
     * Kept as a String, so comparisons must be text comparisons such as equals, not numeric ones.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;


    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    /**
     * The this. qualifier is required because the parameter shadows the field; without it the
     * parameter would be assigned to itself and the field would stay null.
     */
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
     * Static nested, so it can be created without an outer StoreRecruitApplyBean.
     */
    public static class ActionCodeBean {

        private String StoreName;
        private String StoreNo;
        /**
         * Held by reference; the getter returns this same list, and it is null rather than empty
         * when never set.
         */
        private List<LstStoreRecruitInfoBean> LstStoreRecruitInfo;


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

        public List<LstStoreRecruitInfoBean> getLstStoreRecruitInfo() {
            return LstStoreRecruitInfo;
        }

        public void setLstStoreRecruitInfo(List<LstStoreRecruitInfoBean> LstStoreRecruitInfo) {
            this.LstStoreRecruitInfo = LstStoreRecruitInfo;
        }

        /**
         * One recruitment post; static nested inside ActionCodeBean, so it is named
         * StoreRecruitApplyBean.ActionCodeBean.LstStoreRecruitInfoBean.
         */
        public static class LstStoreRecruitInfoBean {

            private String PublishTime;
            /**
             * Primitive int, so an unset count reads 0 and cannot be told apart from an explicit
             * zero.
             */
            private int RecruitCount;
            /**
             * Both salary bounds are Strings; any comparison or arithmetic needs parsing by the
             * caller, which throws NumberFormatException on non-numeric text. Nothing here checks
             * that the start value is not above the end value.
             */
            private String RecruitEndSalary;
            private String RecruitName;
            private String RecruitNo;
            private String RecruitRemark;
            private String RecruitStartSalary;
            private String RpyRecruit;
            private String StoreRemark;
            private int ViewCount;

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }

            public int getRecruitCount() {
                return RecruitCount;
            }

            public void setRecruitCount(int RecruitCount) {
                this.RecruitCount = RecruitCount;
            }

            public String getRecruitEndSalary() {
                return RecruitEndSalary;
            }

            public void setRecruitEndSalary(String RecruitEndSalary) {
                this.RecruitEndSalary = RecruitEndSalary;
            }

            public String getRecruitName() {
                return RecruitName;
            }

            public void setRecruitName(String RecruitName) {
                this.RecruitName = RecruitName;
            }

            public String getRecruitNo() {
                return RecruitNo;
            }

            public void setRecruitNo(String RecruitNo) {
                this.RecruitNo = RecruitNo;
            }

            public String getRecruitRemark() {
                return RecruitRemark;
            }

            public void setRecruitRemark(String RecruitRemark) {
                this.RecruitRemark = RecruitRemark;
            }

            public String getRecruitStartSalary() {
                return RecruitStartSalary;
            }

            public void setRecruitStartSalary(String RecruitStartSalary) {
                this.RecruitStartSalary = RecruitStartSalary;
            }

            public String getRpyRecruit() {
                return RpyRecruit;
            }

            public void setRpyRecruit(String RpyRecruit) {
                this.RpyRecruit = RpyRecruit;
            }

            public String getStoreRemark() {
                return StoreRemark;
            }

            public void setStoreRemark(String StoreRemark) {
                this.StoreRemark = StoreRemark;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }
        }
    }
}
