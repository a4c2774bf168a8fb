/*
 * Holds store image data as plain nested objects. The ErrCode, ErrMsg and OperateIp envelope sits
 * around an ActionCodeBean, which carries the StoreNo, one UploadImageBean with its list of file
 * entries, and a list of detail title images. Every type here only stores values through paired
 * getters and setters, and no field is checked, defaulted or copied. A getter therefore returns
 * exactly the reference last set, null included, and a caller that edits a returned list edits the
 * bean's own state.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditStoreImageBean {

    /**
     * Stays null until set, so a caller must check it before reading StoreNo or either image list.
     */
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
        private UploadImageBean UploadImage;
        private List<LstStoreDetailTitleBean> LstStoreDetailTitle;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public UploadImageBean getUploadImage() {
            return UploadImage;
        }

        public void setUploadImage(UploadImageBean UploadImage) {
            this.UploadImage = UploadImage;
        }

        public List<LstStoreDetailTitleBean> getLstStoreDetailTitle() {
            return LstStoreDetailTitle;
        }

        public void setLstStoreDetailTitle(List<LstStoreDetailTitleBean> LstStoreDetailTitle) {
            this.LstStoreDetailTitle = LstStoreDetailTitle;
        }

        public static class UploadImageBean {

            private String ApplyId;
            private String ApplyType;
            private String UploadPreString;
            /**
             * Each LstUploadBean pairs a FileName with a FilePath. UploadPreString is kept on its
             * own, and nothing in this class joins it to those paths.
             */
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
         * Adds nothing to its parent, so it has exactly the fields and accessors of
         * EditStoreInfoBean's LstStoreDetailTitleBean, and a change there changes this shape too.
         * Its instances fit wherever the parent type is expected. A List of this type still cannot
         * be assigned to a List of the parent type, so moving entries across needs addAll into a
         * new list.
         */
        public static class LstStoreDetailTitleBean extends EditStoreInfoBean.ActionCodeBean.LstStoreDetailTitleBean {
        }
    }
}
