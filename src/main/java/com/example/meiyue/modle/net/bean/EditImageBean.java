/*
 * Holds an upload result in which the shared ErrCode, ErrMsg and OperateIp strings wrap an
 * ActionCodeBean carrying a TechNo string, one UploadImageBean and a list of detail title entries.
 * UploadImageBean groups an apply id and type with an upload prefix and a list of file entries.
 * Those entries have a name and a path but, unlike the entries in the neighbouring beans, no
 * upload URL.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * 美问上传图片接口
 */
public class EditImageBean {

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

        /**
         * TechNo is a String, not a number, and an unset value reads as null rather than 0.
         */
        private String TechNo;
        private UploadImageBean UploadImage;
        private List<LstTechDetailTitleBean> LstTechDetailTitle;

        public String getTechNo() {
            return TechNo;
        }

        public void setTechNo(String TechNo) {
            this.TechNo = TechNo;
        }

        public UploadImageBean getUploadImage() {
            return UploadImage;
        }

        public void setUploadImage(UploadImageBean UploadImage) {
            this.UploadImage = UploadImage;
        }

        public List<LstTechDetailTitleBean> getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(List<LstTechDetailTitleBean> LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
        }

        public static class UploadImageBean {

            /**
             * ApplyId and ApplyType are strings as well; nothing here checks that they are set
             * together or that they match the entries in LstUpload.
             */
            private String ApplyId;
            private String ApplyType;
            private String UploadPreString;
            private List<LstUploadBean> LstUpload;

            public String getApplyId() {
                return ApplyId;
            }

            public void setApplyId(String ApplyId) {
                this.ApplyId = ApplyId;
            }

            public String getApplyType() {
                return ApplyType;
            }

            public void setApplyType(String ApplyType) {
                this.ApplyType = ApplyType;
            }

            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String UploadPreString) {
                this.UploadPreString = UploadPreString;
            }

            public List<LstUploadBean> getLstUpload() {
                return LstUpload;
            }

            public void setLstUpload(List<LstUploadBean> LstUpload) {
                this.LstUpload = LstUpload;
            }

            /**
             * Only two strings per entry, and a LstUpload that was never set stays null rather
             * than empty.
             */
            public static class LstUploadBean {

                private String FileName;
                private String FilePath;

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
            }
        }

        /**
         * Adds no members, so each entry carries exactly what
         * EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean declares, and a change to
         * that class changes this one. An instance can be passed wherever the parent type is
         * expected, but not the other way round.
         */
        public static class LstTechDetailTitleBean extends  EditTechInfoBean.ActionCodeBean.LstTechPicDetailForEditBean{
        }
    }
}
