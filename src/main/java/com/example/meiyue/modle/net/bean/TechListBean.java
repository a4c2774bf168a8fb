/*
 * Holds a tech list response in which ActionCode, beside OperateIp, ErrCode and ErrMsg, is a list
 * of ActionCodeBean rows rather than a single object. Each row carries a tech's strings, two int
 * counters and a list of StoreBean entries. StoreBean is a small holder with public fields set
 * through a two-argument constructor. Methods only get and set fields, with no checks or copying,
 * so unset lists read null and unset counters read 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class TechListBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set, and getActionCode returns this same list. Callers must null-check before
     * iterating, and any change they make to the list is visible through the bean.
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

    public static class ActionCodeBean {

        private String TechNo;
        private String TechNickName;
        private String TechExperience;
        private String TechStyleShow;
        private String ProductTypeName;
        private String ProductTypeId;
        /**
         * SayGoodCount and SchedleUpCount read 0 when unset, the same as a real zero.
         */
        private int SayGoodCount;
        private int SchedleUpCount;
        private String IsMyself;
        private String ImageFullPath;
        private String TechFilePath;
        private String TechFileName;
        /**
         * Null until set, so an entry may have no store list at all rather than an empty one.
         */
        private List<StoreBean> LstJoinStore;

        public String getTechFileName() {
            return TechFileName;
        }

        /**
         * The lowercase parameter is what lets the bare assignment reach the field. Naming it
         * TechFileName would assign the parameter to itself and leave the field unchanged. The
         * same holds for the setters of TechFilePath, ImageFullPath, ProductTypeId and
         * ProductTypeName.
         */
        public void setTechFileName(String techFileName) {
            TechFileName = techFileName;
        }

        public String getTechFilePath() {
            return TechFilePath;
        }

        public void setTechFilePath(String techFilePath) {
            TechFilePath = techFilePath;
        }

        public String getImageFullPath() {
            return ImageFullPath;
        }

        public void setImageFullPath(String imageFullPath) {
            ImageFullPath = imageFullPath;
        }

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public String getTechNickName() {
            return TechNickName;
        }

        public void setTechNickName(String TechNickName) {
            this.TechNickName = TechNickName;
        }

        public String getProductTypeId() {
            return ProductTypeId;
        }

        public void setProductTypeId(String productTypeId) {
            ProductTypeId = productTypeId;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String productTypeName) {
            ProductTypeName = productTypeName;
        }

        public String getTechExperience() {
            return TechExperience;
        }

        public void setTechExperience(String TechExperience) {
            this.TechExperience = TechExperience;
        }

        public String getTechStyleShow() {
            return TechStyleShow;
        }

        public void setTechStyleShow(String TechStyleShow) {
            this.TechStyleShow = TechStyleShow;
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

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public List<StoreBean> getLstJoinStore() {
            return LstJoinStore;
        }

        public void setLstJoinStore(List<StoreBean> LstJoinStore) {
            this.LstJoinStore = LstJoinStore;
        }

    }

    /**
     * Declares only a two-argument constructor, so Java supplies no no-argument one and every
     * creation in code must pass both StoreNo and StoreName. The fields are public and not final,
     * so they are read and changed directly, with no getters.
     */
    public static class StoreBean {

        public StoreBean(String StoreNo, String StoreName) {
            this.StoreNo = StoreNo;
            this.StoreName = StoreName;
        }

        public String StoreNo;
        public String StoreName;
    }
}
