/*
 * Holds a response made of three status strings and a list of store activities, where each
 * activity carries text fields, counts, a store photo and a list of images. Every type here is a
 * plain holder: getters return the stored reference and setters replace it, with no checks, copies
 * or derived values. A reader goes from ActionCode to each entry, then to that entry's StorePhoto
 * or LstActivityImage. The same-named nested classes in StoreAddBean are separate types and cannot
 * be assigned to these.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The three status strings and the list start as null and stay null until set. Check ActionCode
 * for null before iterating, because the getter never substitutes an empty list.
 */
public class StoreActivityListBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    /**
     * Elements keep the order of the list passed to setActionCode; nothing here sorts them or
     * removes duplicates.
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
        // Returns the live list, so any edit a caller makes to it also changes this bean's
        // contents.
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * One activity entry. The counts are primitive int, so a value never set reads as 0 rather
     * than null, while every String, object and list field reads as null.
     */
    public static class ActionCodeBean {

        private String ActivityDetail;
        /**
         * Stored apart from LstActivityImage, and nothing here keeps the two in step, so this
         * count may differ from the list's size.
         */
        private int ActivityImageCount;
        private String ActivityName;
        private int ActivityNo;
        private String ActivityTypeId;
        private String ActivityTypeShow;
        /**
         * Typed as LstUploadActivityBean, which declares no members, so any object stored here
         * carries no readable data.
         */
        private LstUploadActivityBean LstUploadActivity;
        /**
         * Date and time are kept as two separate plain strings, and no parsing or format check
         * happens here.
         */
        private String PublishDate;
        private String PublishTime;
        private String StoreName;
        private String StoreNo;
        private StorePhotoBean StorePhoto;
        private int ViewCount;
        /**
         * Null until set and possibly empty; index it only after checking both.
         */
        private List<LstActivityImageBean> LstActivityImage;

        public String getActivityDetail() {
            return ActivityDetail;
        }

        public void setActivityDetail(String ActivityDetail) {
            this.ActivityDetail = ActivityDetail;
        }

        public int getActivityImageCount() {
            return ActivityImageCount;
        }

        public void setActivityImageCount(int ActivityImageCount) {
            this.ActivityImageCount = ActivityImageCount;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
        }

        public int getActivityNo() {
            return ActivityNo;
        }

        public void setActivityNo(int ActivityNo) {
            this.ActivityNo = ActivityNo;
        }

        public String getActivityTypeId() {
            return ActivityTypeId;
        }

        public void setActivityTypeId(String ActivityTypeId) {
            this.ActivityTypeId = ActivityTypeId;
        }

        public String getActivityTypeShow() {
            return ActivityTypeShow;
        }

        public void setActivityTypeShow(String ActivityTypeShow) {
            this.ActivityTypeShow = ActivityTypeShow;
        }

        public LstUploadActivityBean getLstUploadActivity() {
            return LstUploadActivity;
        }

        public void setLstUploadActivity(LstUploadActivityBean LstUploadActivity) {
            this.LstUploadActivity = LstUploadActivity;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String PublishDate) {
            this.PublishDate = PublishDate;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String PublishTime) {
            this.PublishTime = PublishTime;
        }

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

        public StorePhotoBean getStorePhoto() {
            return StorePhoto;
        }

        public void setStorePhoto(StorePhotoBean StorePhoto) {
            this.StorePhoto = StorePhoto;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public List<LstActivityImageBean> getLstActivityImage() {
            return LstActivityImage;
        }

        public void setLstActivityImage(List<LstActivityImageBean> LstActivityImage) {
            this.LstActivityImage = LstActivityImage;
        }

        /**
         * One activity image. Unlike the image type in StoreAddBean, it also carries DataType.
         * ImageFullPath is stored on its own and is not built from FilePath and FileName.
         */
        public static class LstActivityImageBean {

            private String DataType;
            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String PicNo;

            public String getDataType() {
                return DataType;
            }

            public void setDataType(String DataType) {
                this.DataType = DataType;
            }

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

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
            }
        }

        /**
         * Store photo with the same three path strings as an activity image but without PicNo or
         * DataType. Nothing links the three values, so changing one leaves the others as they
         * were.
         */
        public static class StorePhotoBean {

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

        /**
         * Declares no fields or methods, so an instance holds no state.
         */
        public static class LstUploadActivityBean {
        }
    }
}
