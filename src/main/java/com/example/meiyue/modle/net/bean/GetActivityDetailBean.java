/*
 * Holds an activity-detail response. The top level has an error code, an error message and an
 * operate IP; under ActionCode sits the activity itself, with its store, name and detail text,
 * publish time and date, view count and an image list. All types are plain holders with no logic
 * and without Serializable. Unset strings, objects and lists read null, and unset ints read 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class GetActivityDetailBean {

    /**
     * The error code is a String, so comparisons use equals rather than ==. Calling equals on a
     * null code throws, so the known constant goes first.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    private ActionCodeBean ActionCode;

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * The setters here assign without this., because each parameter starts lowercase while its
     * field starts uppercase. Renaming a parameter to match its field exactly would turn the line
     * into a self-assignment and leave the field unchanged.
     */
    public static class ActionCodeBean {

        private int ActivityNo;
        private String StoreNo;
        private String StoreName;
        private StorePhotoBean StorePhoto;
        private String ActivityTypeShow;
        private String ActivityName;
        private String ActivityDetail;
        /**
         * PublishTime and PublishDate are separate strings; neither is derived from the other or
         * parsed.
         */
        private String PublishTime;
        private String PublishDate;
        private int ViewCount;
        /**
         * Stored apart from LstActivityImage, and nothing keeps it equal to that list's size, so
         * loops over images go by the list itself.
         */
        private int ActivityImageCount;
        private List<LstActivityImageBean> LstActivityImage;

        public String getActivityDetail() {
            return ActivityDetail;
        }

        public void setActivityDetail(String activityDetail) {
            ActivityDetail = activityDetail;
        }

        public int getActivityImageCount() {
            return ActivityImageCount;
        }

        public void setActivityImageCount(int activityImageCount) {
            ActivityImageCount = activityImageCount;
        }

        public String getActivityName() {
            return ActivityName;
        }

        public void setActivityName(String activityName) {
            ActivityName = activityName;
        }

        public int getActivityNo() {
            return ActivityNo;
        }

        public void setActivityNo(int activityNo) {
            ActivityNo = activityNo;
        }

        public String getActivityTypeShow() {
            return ActivityTypeShow;
        }

        public void setActivityTypeShow(String activityTypeShow) {
            ActivityTypeShow = activityTypeShow;
        }

        public String getPublishDate() {
            return PublishDate;
        }

        public void setPublishDate(String publishDate) {
            PublishDate = publishDate;
        }

        public String getPublishTime() {
            return PublishTime;
        }

        public void setPublishTime(String publishTime) {
            PublishTime = publishTime;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String storeNo) {
            StoreNo = storeNo;
        }

        public StorePhotoBean getStorePhoto() {
            return StorePhoto;
        }

        public void setStorePhoto(StorePhotoBean storePhoto) {
            StorePhoto = storePhoto;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int viewCount) {
            ViewCount = viewCount;
        }

        public List<LstActivityImageBean> getLstActivityImage() {
            return LstActivityImage;
        }

        public void setLstActivityImage(List<LstActivityImageBean> lstActivityImage) {
            LstActivityImage = lstActivityImage;
        }

        /**
         * A store image reference held three ways: file name, file path and full path. The full
         * path is not built from the other two here.
         */
        public static class StorePhotoBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;

            public String getFileName() {
                return FileName;
            }

            /**
             * Parameter and field share a name here, so this. is what routes the value to the
             * field.
             */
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
         * One activity image, with an extra PicNo and DataType. Both are strings stored as given
         * and never interpreted here.
         */
        public static class LstActivityImageBean {

            private String PicNo;
            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String DataType;

            public String getDataType() {
                return DataType;
            }

            /**
             * This setter uses a lowercase parameter without this., while the ones below use this.
             * with a same-named parameter. Both forms work only while the names stay as they are.
             */
            public void setDataType(String dataType) {
                DataType = dataType;
            }

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String PicNo) {
                this.PicNo = PicNo;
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
        }
    }
}
