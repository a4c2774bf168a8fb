/*
 * Holds a recruitment page response as plain mutable objects: three top-level status strings plus
 * one ActionCodeBean that carries display strings, a title image record, three lists of option
 * records and a list of recruit entries. No method computes or checks anything. Every getter
 * returns the stored reference or value, and every setter overwrites it, so unset fields stay null
 * for references and 0 for ints. Data moves only through these accessors, and the nested classes
 * are static, so each can be built and filled on its own before it is attached to its parent.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/*
    招聘主页
 */
public class RecruitmentDataBean {

    /**
     * OperateIp, ErrCode and ErrMsg start as null, and no code in this class reads ErrCode or
     * ErrMsg, so any check of them is up to the caller.
     */
    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;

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

    /**
     * Returns the nested bean itself rather than a copy, so changes made through it are seen by
     * every holder of this response; it is null until setActionCode runs.
     */
    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Declared after its accessors; Java resolves fields regardless of order, so this line can
     * move without effect.
     */
    private ActionCodeBean ActionCode;

    /**
     * Static nested, so it can be created as new RecruitmentDataBean.ActionCodeBean() with no
     * outer instance, and it holds no link back to the outer bean.
     */
    public static class ActionCodeBean {

        private String CityAreaShow;
        private String PositionShow;
        /**
         * Paging is kept as text, so numeric use needs parsing; Integer.parseInt throws
         * NumberFormatException on null or non-digit input, e.g. "2" gives 2 while "" throws.
         */
        private String Paging;
        /**
         * Single title record; the same RecruitTitleBean type is reused by each LstRecruitDataBean
         * through its titleBean field.
         */
        private RecruitTitleBean RecruitTitle;
        /**
         * Each list field is null until its setter runs, which is distinct from an empty list, so
         * loops over a getter's result must check for null first.
         */
        private List<BannerListBean> BannerList;
        private List<ListProductTypeBean> ListProductType;
        private List<ListCityAreaBean> ListCityArea;
        private List<ListSortBean> ListSort;

        public List<ListSortBean> getListSort() {
            return ListSort;
        }

        /**
         * Keeps the list reference as given, so later edits the caller makes to that list show
         * through getListSort.
         */
        public void setListSort(List<ListSortBean> ListSort) {
            this.ListSort = ListSort;
        }

        /**
         * Recruit entries, declared between accessors; a member's position in the class has no
         * effect in Java.
         */
        private List<LstRecruitDataBean> LstRecruitData;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public String getCityAreaShow() {
            return CityAreaShow;
        }

        public void setCityAreaShow(String CityAreaShow) {
            this.CityAreaShow = CityAreaShow;
        }

        public String getPositionShow() {
            return PositionShow;
        }

        public void setPositionShow(String PositionShow) {
            this.PositionShow = PositionShow;
        }

        public String getPaging() {
            return Paging;
        }

        public void setPaging(String Paging) {
            this.Paging = Paging;
        }

        public RecruitTitleBean getRecruitTitle() {
            return RecruitTitle;
        }

        public void setRecruitTitle(RecruitTitleBean RecruitTitle) {
            this.RecruitTitle = RecruitTitle;
        }

        public List<ListProductTypeBean> getListProductType() {
            return ListProductType;
        }

        public void setListProductType(List<ListProductTypeBean> ListProductType) {
            this.ListProductType = ListProductType;
        }

        public List<ListCityAreaBean> getListCityArea() {
            return ListCityArea;
        }

        public void setListCityArea(List<ListCityAreaBean> ListCityArea) {
            this.ListCityArea = ListCityArea;
        }

        public List<LstRecruitDataBean> getLstRecruitData() {
            return LstRecruitData;
        }

        public void setLstRecruitData(List<LstRecruitDataBean> LstRecruitData) {
            this.LstRecruitData = LstRecruitData;
        }

        /**
         * ImagePath and ImageFileName are held apart and nothing here joins them, so any combined
         * location is assembled outside this class.
         */
        public static class RecruitTitleBean {

            private String ImagePath;
            private String ImageFileName;
            private String UrlLink;

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public String getImageFileName() {
                return ImageFileName;
            }

            public void setImageFileName(String ImageFileName) {
                this.ImageFileName = ImageFileName;
            }

            public String getUrlLink() {
                return UrlLink;
            }

            public void setUrlLink(String UrlLink) {
                this.UrlLink = UrlLink;
            }
        }

        /**
         * One option record. ListCityAreaBean and ListSortBean share its shape (an int number, a
         * display string, a value string and a string IsDefault), but they are separate classes,
         * so a change to one is not carried to the others.
         */
        public static class ListProductTypeBean {

            /**
             * Defaults to 0 when never set, so an absent number cannot be told apart from an
             * explicit 0.
             */
            private int SortNo;
            private String RpShow;
            private String RpValue;
            /**
             * IsDefault is a String, not a boolean, so tests must compare text with equals rather
             * than == and allow for null.
             */
            private String IsDefault;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getRpShow() {
                return RpShow;
            }

            public void setRpShow(String RpShow) {
                this.RpShow = RpShow;
            }

            public String getRpValue() {
                return RpValue;
            }

            public void setRpValue(String RpValue) {
                this.RpValue = RpValue;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * City-area option record with the same four-part shape and the same null and 0 defaults
         * as ListProductTypeBean.
         */
        public static class ListCityAreaBean {

            private int RcaNo;
            private String RcaShow;
            private String RcaValue;
            private String IsDefault;

            public int getRcaNo() {
                return RcaNo;
            }

            public void setRcaNo(int RcaNo) {
                this.RcaNo = RcaNo;
            }

            public String getRcaShow() {
                return RcaShow;
            }

            public void setRcaShow(String RcaShow) {
                this.RcaShow = RcaShow;
            }

            public String getRcaValue() {
                return RcaValue;
            }

            public void setRcaValue(String RcaValue) {
                this.RcaValue = RcaValue;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
        /**
         * Sort option record; RsNo, RsShow, RsValue and IsDefault follow the same rules as the
         * product-type fields above.
         */
        public static class ListSortBean{

            private int RsNo;
            private String RsShow;
            private String RsValue;
            private String IsDefault;

            public int getRsNo() {
                return RsNo;
            }

            public void setRsNo(int RsNo) {
                this.RsNo = RsNo;
            }

            public String getRsShow() {
                return RsShow;
            }

            public void setRsShow(String RsShow) {
                this.RsShow = RsShow;
            }

            public String getRsValue() {
                return RsValue;
            }

            public void setRsValue(String RsValue) {
                this.RsValue = RsValue;
            }

            public String getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(String IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * One recruit entry; its three int fields start at 0 and every reference field starts at
         * null until set.
         */
        public static class LstRecruitDataBean {

            private String RecruitNo;
            private String StoreNo;
            private String StoreName;
            private String RecruitSubject;
            private String SarlayArea;
            private String PublishDate;
            /**
             * ViewCount is an int, so it holds at most 2147483647 and reads 0 when never set.
             */
            private int ViewCount;
            private String StoreCityArea;
            /**
             * DistanceValue is text, so sorting entries by it without parsing orders by character:
             * "10" sorts before "9" because '1' comes before '9'.
             */
            private String DistanceValue;
            private int RecruitRequest;
            private int RecruitRequestCount;
            /**
             * ImageFilePath, ImageFileName and ImageFullPath are set independently; nothing checks
             * that the full path matches the other two.
             */
            private String ImageFilePath;
            private String ImageFileName;
            private String ImageFullPath;

            /**
             * These setters assign without this. because the parameter differs from the field only
             * in case. Renaming the parameter to match the field would make the line assign the
             * parameter to itself and leave the field unchanged.
             */
            public void setRecruitRequestCount(int recruitRequestCount) {
                RecruitRequestCount = recruitRequestCount;
            }

            public int getRecruitRequestCount() {
                return RecruitRequestCount;
            }

            public String getImageFilePath() {
                return ImageFilePath;
            }

            public void setImageFilePath(String imageFilePath) {
                ImageFilePath = imageFilePath;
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

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String storeNo) {
                StoreNo = storeNo;
            }

            public String getRecruitNo() {
                return RecruitNo;
            }

            public void setRecruitNo(String recruitNo) {
                RecruitNo = recruitNo;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            public String getRecruitSubject() {
                return RecruitSubject;
            }

            public void setRecruitSubject(String recruitSubject) {
                RecruitSubject = recruitSubject;
            }

            public int getRecruitRequest() {
                return RecruitRequest;
            }

            public void setRecruitRequest(int recruitRequest) {
                RecruitRequest = recruitRequest;
            }

            public String getSarlayArea() {
                return SarlayArea;
            }

            public void setSarlayArea(String sarlayArea) {
                SarlayArea = sarlayArea;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String publishDate) {
                PublishDate = publishDate;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int viewCount) {
                ViewCount = viewCount;
            }

            public String getStoreCityArea() {
                return StoreCityArea;
            }

            public void setStoreCityArea(String storeCityArea) {
                StoreCityArea = storeCityArea;
            }

            public String getDistanceValue() {
                return DistanceValue;
            }

            public void setDistanceValue(String distanceValue) {
                DistanceValue = distanceValue;
            }
            //招聘广告
            private RecruitTitleBean titleBean;

            /**
             * Returns the stored RecruitTitleBean reference, null until setTitleBean runs; it is
             * separate from ActionCodeBean.RecruitTitle even though both use the same type.
             */
            public RecruitTitleBean getTitleBean() {
                return titleBean;
            }

            public void setTitleBean(RecruitTitleBean titleBean) {
                this.titleBean = titleBean;
            }
        }
    }
}
