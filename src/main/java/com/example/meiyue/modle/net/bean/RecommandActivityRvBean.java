/*
 * Models a response for a recommended-activity listing: the outer object carries an error code,
 * error message and an operate-IP string alongside an ActionCodeBean payload. ActionCodeBean holds
 * paging and display strings plus several lists: banners, city areas, product types, recommended
 * activities, title entries and sort options. Each recommended activity nests one store photo and
 * a list of activity images. Every class is a plain holder of private fields with getter/setter
 * pairs; nothing validates, sorts or links the lists, so consumers must handle null for any list
 * or nested object that was never set.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class RecommandActivityRvBean {

    private ActionCodeBean ActionCode;
    /**
     * ErrCode is a string, so success or failure is decided by text comparison in the caller;
     * nothing here interprets it.
     */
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

    /**
     * Payload container. Its BannerList field uses the BannerListBean type declared outside this
     * file, while every other element type is nested below.
     */
    public static class ActionCodeBean {

        private String CityAreaShow;
        /**
         * PageNo is an int and defaults to 0 when never set, so 0 cannot be told apart from an
         * absent value.
         */
        private int PageNo;
        private String PositionShow;
        private List<BannerListBean> BannerList;
        private List<ListCityAreaBean> ListCityArea;
        private List<LstProductTypeBean> LstProductType;
        private List<LstRecommendedActivityBean> LstRecommendedActivity;
        private List<LstTitleRecommendedActivityBean> LstTitleRecommendedActivity;
        private List<SortByShowBean> SortByShow;

        /**
         * The accessor pair is spelled getBanerList/setBanerList but reads and writes the
         * BannerList field; bean introspection therefore reports a property named banerList, while
         * anything matching on field names sees BannerList.
         */
        public List<BannerListBean> getBanerList() {
            return BannerList;
        }

        public void setBanerList(List<BannerListBean> BanerList) {
            this.BannerList = BanerList;
        }

        public String getCityAreaShow() {
            return CityAreaShow;
        }

        public void setCityAreaShow(String CityAreaShow) {
            this.CityAreaShow = CityAreaShow;
        }

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public String getPositionShow() {
            return PositionShow;
        }

        public void setPositionShow(String PositionShow) {
            this.PositionShow = PositionShow;
        }

        public List<ListCityAreaBean> getListCityArea() {
            return ListCityArea;
        }

        public void setListCityArea(List<ListCityAreaBean> ListCityArea) {
            this.ListCityArea = ListCityArea;
        }

        public List<LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<LstRecommendedActivityBean> getLstRecommendedActivity() {
            return LstRecommendedActivity;
        }

        public void setLstRecommendedActivity(List<LstRecommendedActivityBean> LstRecommendedActivity) {
            this.LstRecommendedActivity = LstRecommendedActivity;
        }

        public List<LstTitleRecommendedActivityBean> getLstTitleRecommendedActivity() {
            return LstTitleRecommendedActivity;
        }

        public void setLstTitleRecommendedActivity(List<LstTitleRecommendedActivityBean> LstTitleRecommendedActivity) {
            this.LstTitleRecommendedActivity = LstTitleRecommendedActivity;
        }

        public List<SortByShowBean> getSortByShow() {
            return SortByShow;
        }

        public void setSortByShow(List<SortByShowBean> SortByShow) {
            this.SortByShow = SortByShow;
        }

        /**
         * One selectable city area: an int number, a value string, display text and a default
         * marker.
         */
        public static class ListCityAreaBean {

            private int AcaNo;
            private String AcaValue;
            private String AcaShow;
            /**
             * IsDefault is a String rather than a boolean, so callers test it by comparing text
             * and must allow for null.
             */
            private String IsDefault;

            public int getAcaNo() {
                return AcaNo;
            }

            public void setAcaNo(int AcaNo) {
                this.AcaNo = AcaNo;
            }

            public String getAcaValue() {
                return AcaValue;
            }

            public void setAcaValue(String AcaValue) {
                this.AcaValue = AcaValue;
            }

            public String getAcaShow() {
                return AcaShow;
            }

            public void setAcaShow(String AcaShow) {
                this.AcaShow = AcaShow;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * Entry with String V, String K and int D; it has the same shape as SortByShowBean, but
         * the two are separate types, so one cannot be passed where the other is expected.
         */
        public static class LstProductTypeBean {

            private String V;
            private String K;
            private int D;

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
            }

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }
        }

        /**
         * One recommended activity with its store, publication, display and image data.
         */
        public static class LstRecommendedActivityBean {

            private String ActivityNo;
            private String StoreNo;
            /**
             * PublishDate and PublishTime are separate raw strings; nothing here joins or parses
             * them.
             */
            private String PublishDate;
            private String PublishTime;
            private String StoreName;
            /**
             * DistanceShow is a string, not a number, so sorting or comparing by distance needs
             * parsing by the caller.
             */
            private String DistanceShow;
            private String ActivityName;
            private String ProductType;
            private String ActivityDetail;
            /**
             * SortNo and ViewCount are ints defaulting to 0; this bean does not order activities
             * by SortNo, so any ordering happens where the list is used.
             */
            private int SortNo;
            private int ViewCount;
            /**
             * StorePhoto is a single nested object and LstActivityImage a list; either may be null
             * independently of the other.
             */
            private StorePhotoBean StorePhoto;
            private List<LstActivityImageBean> LstActivityImage;

            public String getActivityNo() {
                return ActivityNo;
            }

            public void setActivityNo(String ActivityNo) {
                this.ActivityNo = ActivityNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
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

            public String getDistanceShow() {
                return DistanceShow;
            }

            public void setDistanceShow(String DistanceShow) {
                this.DistanceShow = DistanceShow;
            }

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getProductType() {
                return ProductType;
            }

            public void setProductType(String ProductType) {
                this.ProductType = ProductType;
            }

            public String getActivityDetail() {
                return ActivityDetail;
            }

            public void setActivityDetail(String ActivityDetail) {
                this.ActivityDetail = ActivityDetail;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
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
             * Store photo holding a full image path alongside a separate file name and file path;
             * the three are stored independently, so changing FileName or FilePath does not
             * rebuild ImageFullPath.
             */
            public static class StorePhotoBean {

                private String ImageFullPath;
                private String FileName;
                private String FilePath;

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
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
            }

            /**
             * Activity image with the same three path strings as StorePhotoBean plus PicNo and
             * DataType; it is a separate type, not a subclass, so the two cannot be used
             * interchangeably.
             */
            public static class LstActivityImageBean {

                private String PicNo;
                private String FileName;
                private String FilePath;
                /**
                 * DataType is a raw string; nothing here restricts its values.
                 */
                private String DataType;
                private String ImageFullPath;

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

                public String getDataType() {
                    return DataType;
                }

                public void setDataType(String DataType) {
                    this.DataType = DataType;
                }

                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }
            }
        }

        /**
         * Title entry with file name, file path, a link string and an int SortNo; like the other
         * entries it does no ordering by SortNo itself.
         */
        public static class LstTitleRecommendedActivityBean {

            private String FileName;
            private String FilePath;
            /**
             * UrlLink is stored as given; no URL format is checked.
             */
            private String UrlLink;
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
         * Same String V, String K, int D layout as LstProductTypeBean, kept as its own type.
         */
        public static class SortByShowBean {

            private String V;
            private String K;
            private int D;

            public String getV() {
                return V;
            }

            public void setV(String V) {
                this.V = V;
            }

            public String getK() {
                return K;
            }

            public void setK(String K) {
                this.K = K;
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
