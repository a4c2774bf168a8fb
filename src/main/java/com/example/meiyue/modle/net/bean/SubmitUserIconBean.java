/*
 * Holds a parsed response whose payload is a list of image entries, each with an account number,
 * path parts, a default flag, a sort number and a nested image-info object. All methods are plain
 * accessors, so the list and its elements read as null or 0 until set. Nothing here validates,
 * orders or derives any value.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class SubmitUserIconBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * Unlike StoreVerficationBean, ActionCode here is a List, so an empty list and a null list are
     * distinct states a caller must both handle.
     */
    private List<ActionCodeBean> ActionCode;

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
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

    /**
     * Image paths appear twice per entry: ImagePath, ImageFileName and ImageFullPath directly on
     * the entry, and FileName, FilePath and ImageFullPath inside AccImageInfo; no code keeps the
     * two sets in step.
     */
    public static class ActionCodeBean {

        private AccImageInfoBean AccImageInfo;
        private String AccountNo;
        private String ImageFileName;
        private String ImageFullPath;
        private String ImagePath;
        /**
         * A String flag, compared as text; nothing here ensures that at most one entry in the list
         * is marked default.
         */
        private String IsDefault;
        /**
         * Defaults to 0; the list is not reordered by it here.
         */
        private int SortNo;

        public int getSortNo() {
            return SortNo;
        }

        public void setSortNo(int SortNo) {
            this.SortNo = SortNo;
        }

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String accountNo) {
            AccountNo = accountNo;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String imagePath) {
            ImagePath = imagePath;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String imageFileName) {
            ImageFileName = imageFileName;
        }

        public String getImageFullPath() {
            return ImageFullPath;
        }

        public void setImageFullPath(String imageFullPath) {
            ImageFullPath = imageFullPath;
        }

        public String getIsDefault() {
            return IsDefault;
        }

        public void setIsDefault(String isDefault) {
            IsDefault = isDefault;
        }

        public AccImageInfoBean getAccImageInfo() {
            return AccImageInfo;
        }

        public void setAccImageInfo(AccImageInfoBean AccImageInfo) {
            this.AccImageInfo = AccImageInfo;
        }

        public static class AccImageInfoBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;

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
    }
}
