/*
 * Holds a response made of an error code, message and IP plus a list of activity entries. Each
 * entry carries the activity's text fields and counts, its store's name, number and photo, a list
 * of activity images and an empty upload placeholder. Data is reached as ActionCode, then one
 * ActionCodeBean, then StorePhoto or LstActivityImage. Every method is a plain accessor; nothing
 * validates or derives values.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class RmActivityBean {

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * Here ActionCode is a list of entries. It is null until set, and getActionCode returns the
     * stored list itself, not a copy.
     */
    private List<ActionCodeBean> ActionCode;

    public String getErrCode() {
        return ErrCode;
    }

    public void setErrCode(String errCode) {
        ErrCode = errCode;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
    }

    public List<ActionCodeBean> getActionCode() {
        return ActionCode;
    }

    public void setActionCode(List<ActionCodeBean> actionCode) {
        ActionCode = actionCode;
    }

    public static class ActionCodeBean {

        private String ActivityDetail;
        /**
         * Stored separately from LstActivityImage, and nothing keeps the two equal. A count of 3
         * can sit beside a two-element list.
         */
        private int ActivityImageCount;
        private String ActivityName;
        /**
         * ActivityNo is an int defaulting to 0, while ActivityTypeId is a String, so type checks
         * compare text.
         */
        private int ActivityNo;
        private String ActivityTypeId;
        private String ActivityTypeShow;
        private LstUploadActivityBean LstUploadActivity;
        /**
         * PublishDate and PublishTime are separate raw strings. Nothing here combines or parses
         * them.
         */
        private String PublishDate;
        private String PublishTime;
        private String StoreName;
        private String StoreNo;
        private StorePhotoBean StorePhoto;
        /**
         * ViewCount is an int that defaults to 0 when never set.
         */
        private int ViewCount;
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

        public String getActivityTypeId() {
            return ActivityTypeId;
        }

        public void setActivityTypeId(String activityTypeId) {
            ActivityTypeId = activityTypeId;
        }

        public String getActivityTypeShow() {
            return ActivityTypeShow;
        }

        public void setActivityTypeShow(String activityTypeShow) {
            ActivityTypeShow = activityTypeShow;
        }

        public LstUploadActivityBean getLstUploadActivity() {
            return LstUploadActivity;
        }

        public void setLstUploadActivity(LstUploadActivityBean lstUploadActivity) {
            LstUploadActivity = lstUploadActivity;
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
         * Declares no fields, so an instance holds no data. The only thing a caller can learn from
         * it is whether it is null.
         */
        public static class LstUploadActivityBean {
        }

        /**
         * Has the same three string fields as LstActivityImageBean but is a separate type. One
         * cannot be passed where the other is expected.
         */
        public static class StorePhotoBean {
            /**
             * FileName : string
             * FilePath : string
             * ImageFullPath : string
             */

            private String FileName;
            private String FilePath;
            private String ImageFullPath;

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String filePath) {
                FilePath = filePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String imageFullPath) {
                ImageFullPath = imageFullPath;
            }
        }

        public static class LstActivityImageBean {
            /**
             * FileName : string
             * FilePath : string
             * ImageFullPath : string
             * PicNo : string
             */

            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            /**
             * PicNo is a String, unlike the int ActivityNo, so comparisons on it are textual: "10"
             * sorts before "9".
             */
            private String PicNo;

            public String getFileName() {
                return FileName;
            }

            public void setFileName(String fileName) {
                FileName = fileName;
            }

            public String getFilePath() {
                return FilePath;
            }

            public void setFilePath(String filePath) {
                FilePath = filePath;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String imageFullPath) {
                ImageFullPath = imageFullPath;
            }

            public String getPicNo() {
                return PicNo;
            }

            public void setPicNo(String picNo) {
                PicNo = picNo;
            }
        }
    }
}
