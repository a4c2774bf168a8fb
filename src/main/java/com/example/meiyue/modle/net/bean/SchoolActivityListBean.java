/*
 * Holds one page of an activity listing as a plain data tree. OperateIp, ErrCode and ErrMsg sit
 * beside an ActionCode payload that carries recommended activities, title entries, product types,
 * styles, banners, sort options and a page number. Most of its list fields take their element
 * types from RecommandActivityRvBean's nested classes, while this file also declares its own
 * classes with the same names, and those are separate types. Setters store references without
 * copying, so later changes to a list that was passed in are seen through the getter.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class SchoolActivityListBean {

    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    private ActionCodeBean ActionCode;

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
         * Elements are RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean, not the
         * LstRecommendedActivityBean declared further down, and an instance of one cannot be put
         * in this list in place of the other.
         */
        private List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> LstRecommendedActivity;
        /**
         * This is the only list in this payload whose element type is declared in this file.
         */
        private List<LstTitleRecommendedActivityBean> LstTitleRecommendedActivity;
        private List<RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean> LstProductType;
        /**
         * Wildcard element type: any list can be stored, but items read back only as Object, and
         * nothing except null can be added through this reference.
         */
        private List<?> LstStyle;
        /**
         * BannerListBean is not nested in this file, so it resolves to a class of the same name in
         * this package.
         */
        private List<BannerListBean> BannerList;
        /**
         * Defaults to 0 when unset and is stored exactly as given, with no range check, so a zero
         * or negative page number passes straight through.
         */
        private int PageNo;
        private List<RecommandActivityRvBean.ActionCodeBean.SortByShowBean> SortByShow;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        /**
         * The parameter differs from the field only in case, so the plain assignment reaches the
         * field; renaming the parameter to BannerList would make it a self-assignment.
         */
        public void setBannerList(List<BannerListBean> bannerList) {
            BannerList = bannerList;
        }

        public List<?> getLstStyle() {
            return LstStyle;
        }

        public void setLstStyle(List<?> LstStyle) {
            this.LstStyle = LstStyle;
        }

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> getLstRecommendedActivity() {
            return LstRecommendedActivity;
        }

        public void setLstRecommendedActivity(List<RecommandActivityRvBean.ActionCodeBean.LstRecommendedActivityBean> LstRecommendedActivity) {
            this.LstRecommendedActivity = LstRecommendedActivity;
        }

        public List<LstTitleRecommendedActivityBean> getLstTitleRecommendedActivity() {
            return LstTitleRecommendedActivity;
        }

        public void setLstTitleRecommendedActivity(List<LstTitleRecommendedActivityBean> LstTitleRecommendedActivity) {
            this.LstTitleRecommendedActivity = LstTitleRecommendedActivity;
        }

        public List<RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<RecommandActivityRvBean.ActionCodeBean.LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<RecommandActivityRvBean.ActionCodeBean.SortByShowBean> getSortByShow() {
            return SortByShow;
        }

        public void setSortByShow(List<RecommandActivityRvBean.ActionCodeBean.SortByShowBean> SortByShow) {
            this.SortByShow = SortByShow;
        }

        /**
         * Has the same K, V and D shape as the entries of the SortByShow field above, but that
         * field uses RecommandActivityRvBean's class, so instances of this one do not fit its
         * list.
         */
        public static class SortByShowBean {

            private String K;
            private String V;
            /**
             * An int, so it reads 0 until set.
             */
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * Element type of LstTitleRecommendedActivity, the only list above that uses a class from
         * this file; each entry holds a file name, path, link and sort number.
         */
        public static class LstTitleRecommendedActivityBean {

            private String FileName;
            private String FilePath;
            private String UrlLink;
            /**
             * Nothing here orders entries by this value, so any sort by SortNo is left to the code
             * reading the list, and every unset entry reads 0.
             */
            private int SortNo;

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

            public String getUrlLink() {
                return UrlLink;
            }

            public void setUrlLink(String UrlLink) {
                this.UrlLink = UrlLink;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }

        /**
         * Describes one activity with its store, publication fields, view count, distance text,
         * store photo and image list; the LstRecommendedActivity field above uses
         * RecommandActivityRvBean's class instead of this one.
         */
        public static class LstRecommendedActivityBean {

            private String ActivityNo;
            private String ActivityName;
            private String ActivityDetail;
            private String StoreNo;
            private String StoreName;
            /**
             * Date and time are kept as two separate strings that are neither parsed nor combined,
             * so their format is whatever the setters received.
             */
            private String PublishDate;
            private String PublishTime;
            /**
             * An int counter that reads 0 when unset and cannot hold values above
             * Integer.MAX_VALUE.
             */
            private int ViewCount;
            private String ProductType;
            private StorePhotoBean StorePhoto;
            private int SortNo;
            /**
             * A String, so any numeric comparison of distances needs parsing first.
             */
            private String DistanceShow;
            /**
             * Null until set, so a missing list and an empty list are two different states that
             * callers must both handle.
             */
            private List<LstActivityImageBean> LstActivityImage;

            public String getActivityNo() {
                return ActivityNo;
            }

            public void setActivityNo(String ActivityNo) {
                this.ActivityNo = ActivityNo;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getActivityDetail() {
                return ActivityDetail;
            }

            public void setActivityDetail(String ActivityDetail) {
                this.ActivityDetail = ActivityDetail;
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

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public StorePhotoBean getStorePhoto() {
                return StorePhoto;
            }

            public void setStorePhoto(StorePhotoBean StorePhoto) {
                this.StorePhoto = StorePhoto;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(String DistanceShow) {
                this.DistanceShow = DistanceShow;
            }

            public List<LstActivityImageBean> getLstActivityImage() {
                return LstActivityImage;
            }

            public void setLstActivityImage(List<LstActivityImageBean> LstActivityImage) {
                this.LstActivityImage = LstActivityImage;
            }

            /**
             * Has the same three string fields as Scan2DBean's TargetImageBean but is a separate
             * class, so values have to be copied field by field between the two.
             */
            public static class StorePhotoBean {

                private String FilePath;
                private String FileName;
                /**
                 * Stored independently of FilePath and FileName; nothing here builds it from them.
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

            /**
             * Adds PicNo to the three image path fields, and images keep whatever order the
             * enclosing list holds.
             */
            public static class LstActivityImageBean {

                private String PicNo;
                private String ImageFullPath;
                private String FilePath;
                private String FileName;

                public String getPicNo() {
                    return PicNo;
                }

                public void setPicNo(String PicNo) {
                    this.PicNo = PicNo;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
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
            }
        }

        /**
         * Has the same K, V and D shape as SortByShowBean; the LstProductType field above uses
         * RecommandActivityRvBean's class rather than this one.
         */
        public static class LstProductTypeBean {

            private String K;
            private String V;
            private int D;

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }
    }
}
