/*
 * Holds a response with the same status strings and activity-list shape as StoreActivityListBean,
 * but with its own copies of every nested type. The two differ in their nested data: the image
 * type here has no DataType, and the upload type carries a link, a path and a list of file names.
 * All types are plain holders whose getters return the stored reference and whose setters
 * overwrite it, with no validation. Because the nested classes are distinct types, data must be
 * copied field by field to move from the activity-list bean into this one.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The status strings and ActionCode are null until set, and getActionCode returns that null rather
 * than an empty list.
 */
public class StoreAddBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    /**
     * Typed as a list, so a response may carry zero, one or many entries; nothing here limits the
     * count.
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
        // Returns the same list object that was set, so changes made through it are seen by every
        // holder of this bean.
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * One activity entry with the same fields as in StoreActivityListBean. The int fields default
     * to 0 when never set, and the String, object and list fields default to null.
     */
    public static class ActionCodeBean {
        private String ActivityDetail;
        /**
         * Independent of LstActivityImage; no code here keeps this count equal to that list's
         * size.
         */
        private int ActivityImageCount;
        private String ActivityName;
        private int ActivityNo;
        private String ActivityTypeId;
        private String ActivityTypeShow;
        /**
         * Unlike the same-named field in StoreActivityListBean, its type here has fields. That
         * makes this the only bean in these files whose upload object exposes data.
         */
        private LstUploadActivityBean LstUploadActivity;
        private String PublishDate;
        private String PublishTime;
        private String StoreName;
        private String StoreNo;
        private StorePhotoBean StorePhoto;
        /**
         * A plain int with no bounds check, so a negative value is stored exactly as given.
         */
        private int ViewCount;
        private List<LstActivityImageBean> LstActivityImage;

        public int getActivityNo() {
            return ActivityNo;
        }

        public void setActivityNo(int ActivityNo) {
            this.ActivityNo = ActivityNo;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String StoreNo) {
            this.StoreNo = StoreNo;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String StoreName) {
            this.StoreName = StoreName;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String ActivityName) {
            this.ActivityName = ActivityName;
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

        public String getActivityDetail() {
            return ActivityDetail;
        }

        public void setActivityDetail(String ActivityDetail) {
            this.ActivityDetail = ActivityDetail;
        }

        public LstUploadActivityBean getLstUploadActivity() {
            return LstUploadActivity;
        }

        public void setLstUploadActivity(LstUploadActivityBean LstUploadActivity) {
            this.LstUploadActivity = LstUploadActivity;
        }

        public int getActivityImageCount() {
            return ActivityImageCount;
        }

        public void setActivityImageCount(int ActivityImageCount) {
            this.ActivityImageCount = ActivityImageCount;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public StorePhotoBean getStorePhoto() {
            return StorePhoto;
        }

        public void setStorePhoto(StorePhotoBean StorePhoto) {
            this.StorePhoto = StorePhoto;
        }

        public List<LstActivityImageBean> getLstActivityImage() {
            return LstActivityImage;
        }

        public void setLstActivityImage(List<LstActivityImageBean> LstActivityImage) {
            this.LstActivityImage = LstActivityImage;
        }


        /**
         * Three independent strings. ImageFullPath is not derived from FilePath and FileName, so
         * updating one does not update the others.
         */
        public static class StorePhotoBean {

            private String FileName;
            private String FilePath;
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

        /**
         * Image entry without the DataType field found in the activity-list version. PicNo is a
         * String, so leading zeros or non-digit text are kept exactly as given.
         */
        public static class LstActivityImageBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String PicNo;

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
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

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }

        /**
         * Upload details: a link, a path and a list of file names, each stored as given with no
         * checks.
         */
        public static class LstUploadActivityBean {

            /**
             * The field and its accessors share the spelling UpploadUrlLink; keep that spelling
             * consistent if anything maps data to this class by field name.
             */
            private String UpploadUrlLink;
            private String UploadPath;
            /**
             * Each element is a bare string, and nothing here joins it with UploadPath or
             * UpploadUrlLink.
             */
            private List<String> UploadFileName;

            public String getUpploadUrlLink() {
                return UpploadUrlLink;
            }

            public void setUpploadUrlLink(String UpploadUrlLink) {
                this.UpploadUrlLink = UpploadUrlLink;
            }

            public String getUploadPath() {
                return UploadPath;
            }

            public void setUploadPath(String UploadPath) {
                this.UploadPath = UploadPath;
            }

            public List<String> getUploadFileName() {
                // Returns the stored list itself, which may be null.
                return UploadFileName;
            }

            public void setUploadFileName(List<String> UploadFileName) {
                this.UploadFileName = UploadFileName;
            }
        }
    }
}
