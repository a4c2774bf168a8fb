/*
 * Holds the decoded result of a search-style request: an outer envelope with ErrCode, ErrMsg and
 * OperateIp strings, plus an ActionCode payload. The payload carries the lists the page uses
 * (banners, a city filter, sort options, countries, product types, doctor entries and title
 * images) and a page number. Every type here is a plain holder with no logic: getters return
 * exactly the reference or value last stored, and setters store their argument without copying or
 * checking it. Reference fields stay null and numeric fields stay 0 until set, so readers must
 * null-check each list and nested object before use.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Nothing here links ErrCode to ActionCode, so a caller decides from ErrCode and ErrMsg whether
 * the payload is usable, and ActionCode may still be null.
 */
public class SearchThreeBean {

    /**
     * Single payload object; it is null until setActionCode is called, and each call replaces it
     * wholesale rather than merging into it.
     */
    private ActionCodeBean ActionCode;
    private String ErrCode;
    private String ErrMsg;
    /**
     * Kept as a raw string; nothing in this class parses or validates it.
     */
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
     * Field declarations are interleaved with accessors, but the class only stores and returns
     * values, so member order has no effect on behaviour.
     */
    public static class ActionCodeBean {
        private List<LstTitleHomeDoctorBean> LstTitleHomeDoctor;
        /**
         * Reuses the LstStyle element type nested in SchoolIndexListBean.ActionCodeBean, so
         * changing that type also changes what this filter list holds.
         */
        private List<SchoolIndexListBean.ActionCodeBean.LstStyle> CityFilter;

        /**
         * Returns the same list instance that was stored, so adding or removing elements through
         * it changes this bean's contents for every other holder of that reference.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            BannerList = bannerList;
        }

        private List<BannerListBean> BannerList;

        public List<SchoolIndexListBean.ActionCodeBean.LstStyle> getCityFilter() {
            return CityFilter;
        }

        public void setCityFilter(List<SchoolIndexListBean.ActionCodeBean.LstStyle> cityFilter) {
            CityFilter = cityFilter;
        }

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int pageNo) {
            PageNo = pageNo;
        }

        /**
         * Reads 0 until set, so a stored 0 cannot be told apart from a response that left the page
         * number out.
         */
        private int PageNo;


        public List<LstCountryBean> getLstCountry() {
            return LstCountry;
        }

        public void setLstCountry(List<LstCountryBean> LstCountry) {
            this.LstCountry = LstCountry;
        }

        public List<LstHomeDoctorBean> getLstHomeDoctor() {
            return LstHomeDoctor;
        }

        public void setLstHomeDoctor(List<LstHomeDoctorBean> LstHomeDoctor) {
            this.LstHomeDoctor = LstHomeDoctor;
        }

        public List<LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        /**
         * Stores the given list as is; passing null puts the product type list back to its default
         * null state.
         */
        public void setLstProductType(List<LstProductTypeBean> list) {
            this.LstProductType = list;
        }

        public List<LstTitleHomeDoctorBean> getLstTitleHomeDoctor() {
            return LstTitleHomeDoctor;
        }

        public void setLstTitleHomeDoctor(List<LstTitleHomeDoctorBean> list) {
            this.LstTitleHomeDoctor = list;
        }

        public List<SortByShowBean> getSortByShow() {
            return SortByShow;
        }

        public void setSortByShow(List<SortByShowBean> sortByShow) {
            SortByShow = sortByShow;
        }

        private List<SortByShowBean> SortByShow;
        private List<LstCountryBean> LstCountry;
        private List<LstHomeDoctorBean> LstHomeDoctor;
        private List<LstProductTypeBean> LstProductType;



        //排序切换的数据
        public static class SortByShowBean {

            /**
             * D is the only int of the three members and defaults to 0; K and V default to null,
             * so code that reads K or V must allow for a missing value.
             */
            private int D;
            private String K;
            private String V;

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }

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
        }


        /**
         * Holds a file name, a file path, an int sort number and a link. Unlike DoctorPhotoBean it
         * has no full-path member, so only the parts of an image location are stored here.
         */
        public static class LstTitleHomeDoctorBean {

            private String FileName;
            private String FilePath;
            /**
             * SortNo is only stored; no code here orders the LstTitleHomeDoctor list by it, so the
             * list keeps whatever order it was filled in.
             */
            private int SortNo;
            private String UrlLink;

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

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getUrlLink() {
                return UrlLink;
            }

            public void setUrlLink(String UrlLink) {
                this.UrlLink = UrlLink;
            }
        }


        /**
         * Has the same D, K and V members as SortByShowBean but is a separate type, so a
         * List<SortByShowBean> cannot be passed to setLstProductType, or the reverse, without
         * copying each entry across.
         */
        public static class LstProductTypeBean {

            private int D;
            private String K;
            private String V;

            public int getD() {
                return D;
            }

            public void setD(int D) {
                this.D = D;
            }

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
        }



        public static class LstHomeDoctorBean {
            /**
             * RecommendImage is a single string, while the doctor's photo lives in the separate
             * DoctorPhoto object; the two are not linked in any way.
             */
            private String RecommendImage;
            private int CountryId;
            private String CountryName;
            private String DoctorName;
            private String DoctorNo;
            /**
             * Nested photo object; it is null until set, so a caller must check it before reading
             * its paths.
             */
            private DoctorPhotoBean DoctorPhoto;
            private String DoctorPosition;
            private String DoctorTitle;
            /**
             * Held as an int, not a boolean, so any value can be stored; nothing here limits it to
             * 0 or 1.
             */
            private int IsMyself;
            private int ProductType;
            private int RpyCount;
            private int SayGoodCount;
            /**
             * Sort and SortNo are two independent ints; setting one never changes the other.
             */
            private int Sort;
            private int SortNo;
            private String StoreName;
            private String StoreNo;
            /**
             * The counters RpyCount, SayGoodCount, ViewCount and WritingCount are plain ints,
             * stored as given with no check against negative values.
             */
            private int ViewCount;
            private int WritingCount;

            public String getRecommendImage() {
                return RecommendImage;
            }

            public void setRecommendImage(String recommendImage) {
                RecommendImage = recommendImage;
            }

            public int getCountryId() {
                return CountryId;
            }

            public void setCountryId(int CountryId) {
                this.CountryId = CountryId;
            }

            public String getCountryName() {
                return CountryName;
            }

            public void setCountryName(String CountryName) {
                this.CountryName = CountryName;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public String getDoctorNo() {
                return DoctorNo;
            }

            public void setDoctorNo(String DoctorNo) {
                this.DoctorNo = DoctorNo;
            }

            public DoctorPhotoBean getDoctorPhoto() {
                return DoctorPhoto;
            }

            public void setDoctorPhoto(DoctorPhotoBean DoctorPhoto) {
                this.DoctorPhoto = DoctorPhoto;
            }

            public String getDoctorPosition() {
                return DoctorPosition;
            }

            public void setDoctorPosition(String DoctorPosition) {
                this.DoctorPosition = DoctorPosition;
            }

            public String getDoctorTitle() {
                return DoctorTitle;
            }

            public void setDoctorTitle(String DoctorTitle) {
                this.DoctorTitle = DoctorTitle;
            }

            public int getIsMyself() {
                return IsMyself;
            }

            public void setIsMyself(int IsMyself) {
                this.IsMyself = IsMyself;
            }

            public int getProductType() {
                return ProductType;
            }

            public void setProductType(int ProductType) {
                this.ProductType = ProductType;
            }

            public int getRpyCount() {
                return RpyCount;
            }

            public void setRpyCount(int RpyCount) {
                this.RpyCount = RpyCount;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int Sort) {
                this.Sort = Sort;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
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

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getWritingCount() {
                return WritingCount;
            }

            public void setWritingCount(int WritingCount) {
                this.WritingCount = WritingCount;
            }

            /**
             * ImageFullPath is stored on its own and is not computed from FileName and FilePath,
             * so the three can disagree if only some of them are set.
             */
            public static class DoctorPhotoBean {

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

        /**
         * One country choice in LstCountry, made of an int id, a name, a display string and a
         * default flag.
         */
        public static class LstCountryBean {

            private int CountryId;
            private String CountryName;
            private String CountryShow;
            /**
             * Int flag; nothing here ensures that only one country in the list has it set, so a
             * reader choosing the default must handle the cases where none or several are set.
             */
            private int IsDefault;

            public int getCountryId() {
                return CountryId;
            }

            public void setCountryId(int CountryId) {
                this.CountryId = CountryId;
            }

            public String getCountryName() {
                return CountryName;
            }

            public void setCountryName(String CountryName) {
                this.CountryName = CountryName;
            }

            public String getCountryShow() {
                return CountryShow;
            }

            public void setCountryShow(String CountryShow) {
                this.CountryShow = CountryShow;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }
    }
}
