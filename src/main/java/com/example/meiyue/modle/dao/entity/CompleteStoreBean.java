/*
 * Holds one store response: status fields plus an ActionCode payload with the store name, a
 * product type display string and two image lists. LstCompleteApplyRegImageBean extends
 * LstCompleteApplyIntroImageBean without adding members, so both lists carry the same five fields:
 * SortNo, FilePath, FileName, UploadPreString and IsDefault.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

public class CompleteStoreBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set, so both image lists are unreachable until a payload is stored.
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
     * Payload with the store details and its registration and intro image lists.
     */
    public static class ActionCodeBean {

        private String StoreName;
        private String ProductTypeShow;
        /**
         * Holds the subclass type, so its elements can be used wherever an intro image bean is
         * expected.
         */
        private List<LstCompleteApplyRegImageBean> LstCompleteApplyRegImage;
        /**
         * Null until set; an absent list and an empty one are different states.
         */
        private List<LstCompleteApplyIntroImageBean> LstCompleteApplyIntroImage;

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getProductTypeShow() {
            return ProductTypeShow;
        }

        public void setProductTypeShow(String ProductTypeShow) {
            this.ProductTypeShow = ProductTypeShow;
        }

        /**
         * Returns the stored list itself, so edits by the caller change this object.
         */
        public List<LstCompleteApplyIntroImageBean> getLstCompleteApplyIntroImage() {
            return LstCompleteApplyIntroImage;
        }

        public void setLstCompleteApplyIntroImage(List<LstCompleteApplyIntroImageBean> LstCompleteApplyIntroImage) {
            this.LstCompleteApplyIntroImage = LstCompleteApplyIntroImage;
        }

        public List<LstCompleteApplyRegImageBean> getLstCompleteApplyRegImage() {
            return LstCompleteApplyRegImage;
        }

        public void setLstCompleteApplyRegImage(List<LstCompleteApplyRegImageBean> LstCompleteApplyRegImage) {
            this.LstCompleteApplyRegImage = LstCompleteApplyRegImage;
        }

        /**
         * Adds nothing to its parent. A List of this type is still not a List of the parent type,
         * because Java generics are invariant.
         */
        public static class LstCompleteApplyRegImageBean extends LstCompleteApplyIntroImageBean{

        }

        /**
         * Shared image record for both lists.
         */
        public static class LstCompleteApplyIntroImageBean {

            /**
             * An int that defaults to 0 when unset; nothing here sorts the lists by it.
             */
            private int SortNo;
            private String FilePath;
            private String FileName;
            /**
             * Stored as given; no code here combines it with FilePath or FileName.
             */
            private String UploadPreString;
            /**
             * Kept as a String, not a boolean, so callers compare it as text.
             */
            private String IsDefault;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String FilePath) {
                this.FilePath = FilePath;
            }

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String FileName) {
                this.FileName = FileName;
            }

            public String getUploadPreString() {
                return UploadPreString;
            }

            public void setUploadPreString(String UploadPreString) {
                this.UploadPreString = UploadPreString;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
