/*
 * Models a doctor-list response. ErrCode, ErrMsg and OperateIp sit at the top, and ActionCode is a
 * list with one ActionCodeBean per doctor, unlike the single-object payloads of the two edit
 * beans. Each accessor only reads or overwrites its field, so unset Strings and lists stay null
 * and unset ints stay 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * "DoctorNo"                --注册号（个人登陆id）
 * "IsMyself": "1",               --是否已添加我的医生0：否；1：是
 * "DoctorName"              --医生姓名
 * "DoctorFilePath"          --医生头像资源服务器路径
 * "DoctorFileName"
 * "DoctorExperience"        --医生称号
 * "StoreNo"                 --关联409注册号
 * "SayGoodCount": 0,                           --对他说好的数量
 * "DoctorStyleShow"         --风格展示
 * "LstJoinStore": [],                         --医生关联的618单位
 * "ProductTypeId": 0,                        --用户类型(6：职称设置)
 * "ProductTypeName": ""                      --用户类型名称
 * ImageFullPath                              --图片完整路径
 */

public class DoctorListBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * A list, so "no doctors" can show up as an empty list or, if never set, as null. Callers
     * should handle both before iterating.
     */
    private List<ActionCodeBean> ActionCode;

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

    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }


    /**
     * One entry per doctor. Fields start null or 0 and change only through the setters below.
     */
    public static class ActionCodeBean {

        private String DoctorExperience;
        private String DoctorFileName;
        private String DoctorFilePath;
        private String DoctorName;
        private String DoctorNo;
        private String DoctorStyleShow;
        /**
         * Held apart from DoctorFilePath and DoctorFileName. Nothing here builds one from the
         * others, so each holds only what was set.
         */
        private String ImageFullPath;
        /**
         * Text, not a number, so a check compares with the string "1" rather than the int 1.
         */
        private String IsMyself;
        private int ProductTypeId;
        private String ProductTypeName;
        /**
         * An int, so a count that was never set reads as 0.
         */
        private int SayGoodCount;
        /**
         * Wildcard element type, so items come back as Object and callers must cast them to
         * whatever they expect. Nothing here enforces a single type.
         */
        private List<?> LstJoinStore;

        private String StoreNo;

        /**
         * Assigns without the this-prefix, which works because the parameter storeNo differs from
         * the field in case.
         */
        public void setStoreNo(String storeNo) {
            StoreNo = storeNo;
        }

        public String getDoctorExperience() {
            return DoctorExperience;
        }

        public void setDoctorExperience(String DoctorExperience) {
            this.DoctorExperience = DoctorExperience;
        }

        public String getDoctorFileName() {
            return DoctorFileName;
        }

        public void setDoctorFileName(String DoctorFileName) {
            this.DoctorFileName = DoctorFileName;
        }

        public String getDoctorFilePath() {
            return DoctorFilePath;
        }

        public void setDoctorFilePath(String DoctorFilePath) {
            this.DoctorFilePath = DoctorFilePath;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        public String getDoctorNo() {
            return DoctorNo;
        }

        public void setDoctorNo(String DoctorNo) {
            this.DoctorNo = DoctorNo;
        }

        public String getDoctorStyleShow() {
            return DoctorStyleShow;
        }

        public void setDoctorStyleShow(String DoctorStyleShow) {
            this.DoctorStyleShow = DoctorStyleShow;
        }

        public String getImageFullPath() {
            return ImageFullPath;
        }

        public void setImageFullPath(String ImageFullPath) {
            this.ImageFullPath = ImageFullPath;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public int getProductTypeId() {
            return ProductTypeId;
        }

        public void setProductTypeId(int ProductTypeId) {
            this.ProductTypeId = ProductTypeId;
        }

        public String getProductTypeName() {
            return ProductTypeName;
        }

        public void setProductTypeName(String ProductTypeName) {
            this.ProductTypeName = ProductTypeName;
        }

        public int getSayGoodCount() {
            return SayGoodCount;
        }

        public void setSayGoodCount(int SayGoodCount) {
            this.SayGoodCount = SayGoodCount;
        }

        public List<?> getLstJoinStore() {
            return LstJoinStore;
        }

        public void setLstJoinStore(List<?> LstJoinStore) {
            this.LstJoinStore = LstJoinStore;
        }

        public String getStoreNo() {
            return StoreNo;
        }
    }
}
