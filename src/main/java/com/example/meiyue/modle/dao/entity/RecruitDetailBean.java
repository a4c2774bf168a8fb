/*
 * Holds the detail of one recruitment post as plain mutable state. The outer bean carries
 * OperateIp, ErrCode, ErrMsg and an ActionCodeBean. That ActionCodeBean holds the post's fields,
 * the store's name, area, address and phone, a view count and one StoreImageBean. There are no
 * lists here, only scalar fields and a single nested image. Getters return what setters stored, so
 * unset strings and the image read null and ints read 0.
 */
package com.example.meiyue.modle.dao.entity;

public class RecruitDetailBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode is called; all post and store fields sit behind it.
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
     * Static nested and distinct from the other ActionCodeBean types of the same name. Unlike
     * them, it has no AccountNo and no row list.
     */
    public static class ActionCodeBean {

        /**
         * A string identifier; nothing here checks its format.
         */
        private String RecruitNo;
        private String TechRecruitTypeShow;
        /**
         * Held as one opaque string; nothing here splits it into a low and high value.
         */
        private String SalaryAreaValue;
        /**
         * Two separate ints with no link between them. Setting RecruitRequestCount to 3 leaves
         * RecruitRequest at whatever it held, 0 if never set.
         */
        private int RecruitRequestCount;
        private int RecruitRequest;
        private String RecruitRemark;
        /**
         * Kept as a string with no date parsing.
         */
        private String PublishTime;
        private String StoreRemark;
        /**
         * The store's number as a plain string; StoreName and the other store fields are stored
         * alongside it, not looked up from it.
         */
        private String SotreNo;
        private String StoreName;
        private String StoreAreaShow;
        private String StoreAddress;
        /**
         * Int with no range check; unset, it reads 0.
         */
        private int ViewCount;
        /**
         * Stored exactly as given; nothing here validates or normalises the number.
         */
        private String StorePhone;
        /**
         * Null until set, so reading the store image path needs a null check on getStoreImage()
         * first.
         */
        private StoreImageBean StoreImage;

        public String getRecruitNo() {
            return RecruitNo;
        }

        public void setRecruitNo(String RecruitNo) {
            this.RecruitNo = RecruitNo;
        }

        public String getTechRecruitTypeShow() {
            return TechRecruitTypeShow;
        }

        public void setTechRecruitTypeShow(String TechRecruitTypeShow) {
            this.TechRecruitTypeShow = TechRecruitTypeShow;
        }

        public String getSalaryAreaValue() {
            return SalaryAreaValue;
        }

        public void setSalaryAreaValue(String SalaryAreaValue) {
            this.SalaryAreaValue = SalaryAreaValue;
        }

        public int getRecruitRequestCount() {
            return RecruitRequestCount;
        }

        public void setRecruitRequestCount(int RecruitRequestCount) {
            this.RecruitRequestCount = RecruitRequestCount;
        }

        public int getRecruitRequest() {
            return RecruitRequest;
        }

        public void setRecruitRequest(int RecruitRequest) {
            this.RecruitRequest = RecruitRequest;
        }

        public String getRecruitRemark() {
            return RecruitRemark;
        }

        public void setRecruitRemark(String RecruitRemark) {
            this.RecruitRemark = RecruitRemark;
        }

        public String getStoreRemark() {
            return StoreRemark;
        }

        public void setStoreRemark(String StoreRemark) {
            this.StoreRemark = StoreRemark;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

        public String getSotreNo() {
            return SotreNo;
        }

        public void setSotreNo(String SotreNo) {
            this.SotreNo = SotreNo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getStoreAreaShow() {
            return StoreAreaShow;
        }

        public void setStoreAreaShow(String StoreAreaShow) {
            this.StoreAreaShow = StoreAreaShow;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public StoreImageBean getStoreImage() {
            return StoreImage;
        }

        public void setStoreImage(StoreImageBean StoreImage) {
            this.StoreImage = StoreImage;
        }

        /**
         * Carries the same three fields as ProductionDetailBean's photo beans but is its own type,
         * so values must be copied field by field between them.
         */
        public static class StoreImageBean {

            private String FilePath;
            private String FileName;
            /**
             * Stored on its own; nothing here joins FilePath and FileName into it.
             */
            private String ImageFullPath;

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

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }
    }
}
