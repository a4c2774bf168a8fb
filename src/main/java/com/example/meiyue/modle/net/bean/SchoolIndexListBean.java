/*
 * Holds one response made of the ErrCode, ErrMsg and OperateIp strings plus an ActionCodeBean,
 * which carries three int settings and eight lists of nested records. Every type here only stores
 * data: each getter returns its field as it is, and each setter overwrites it without checks,
 * copies or derived values. CityFilter and LstStyle share the nested LstStyle element type.
 * LstProductType and LstSortProductType take their element types from IntoHairBean.ActionCodeBean,
 * so changing those classes changes what this bean can hold. A fresh instance holds null in every
 * object field and 0 in every int field.
 */
package com.example.meiyue.modle.net.bean;

import com.example.meiyue.modle.dao.entity.IntoHairBean;

import java.util.List;

public class SchoolIndexListBean {

    /**
     * Null until setActionCode runs. getActionCode returns this same object, so any edit made
     * through the returned bean also changes this response.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are plain strings. Nothing here compares them or decides success from
     * them, so callers do their own checks, including the null case.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    /**
     * The parameter has the field's name, so the this. prefix is what reaches the field. Without
     * it the parameter would be assigned to itself and the field would stay null.
     */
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
     * Every list getter here hands back the stored List itself, so adding or removing items
     * through it changes this bean. Each list stays null until its setter runs.
     */
    public static class ActionCodeBean {

        /**
         * An unset int reads as 0, so a zero ProductType, SortType or PageNo can't be told apart
         * from a value that was never set.
         */
        private int ProductType;
        private int SortType;
        private int PageNo;
        /**
         * BannerListBean has no import and is not nested here, so it resolves to the class of that
         * name in this same package.
         */
        private List<BannerListBean> BannerList;
        /**
         * CityFilter uses the same element type as the LstStyle list, the nested LstStyle class,
         * so both lists accept the same D/K/V records.
         */
        private List<LstStyle> CityFilter;
        /**
         * The field and the nested class are both named LstStyle. Java keeps type names and
         * variable names apart, so in List<LstStyle> the name means the class, while a bare
         * LstStyle in an expression means this field.
         */
        private List<LstStyle> LstStyle;
        private List<LstCountryDataBean> LstCountryData;
        /**
         * The element type is declared in IntoHairBean.ActionCodeBean, so this list follows
         * whatever shape that class defines. The same holds for LstSortProductType.
         */
        private List<IntoHairBean.ActionCodeBean.LstProductTypeBean> LstProductType;
        private List<IntoHairBean.ActionCodeBean.LstSortProductTypeBean> LstSortProductType;
        private List<LstTitleSchoolPageForIntoBean> LstTitleSchoolPageForInto;
        private List<LstSchoolPageForIntoBean> LstSchoolPageForInto;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public List<LstStyle> getCityFilter() {
            return CityFilter;
        }

        public void setCityFilter(List<LstStyle> CityFilter) {
            this.CityFilter = CityFilter;
        }

        public List<LstStyle> getLstStyle() {
            return LstStyle;
        }

        public void setLstStyle(List<LstStyle> LstStyle) {
            this.LstStyle = LstStyle;
        }

        /**
         * Returns PageNo as stored. No bound or sign check is made anywhere here, so 0 or a
         * negative number is kept as given.
         */
        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        public int getSortType() {
            return SortType;
        }

        public void setSortType(int SortType) {
            this.SortType = SortType;
        }

        public List<LstCountryDataBean> getLstCountryData() {
            return LstCountryData;
        }

        public void setLstCountryData(List<LstCountryDataBean> LstCountryData) {
            this.LstCountryData = LstCountryData;
        }

        public List<IntoHairBean.ActionCodeBean.LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<IntoHairBean.ActionCodeBean.LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<LstSchoolPageForIntoBean> getLstSchoolPageForInto() {
            return LstSchoolPageForInto;
        }

        public void setLstSchoolPageForInto(List<LstSchoolPageForIntoBean> LstSchoolPageForInto) {
            this.LstSchoolPageForInto = LstSchoolPageForInto;
        }

        public List<IntoHairBean.ActionCodeBean.LstSortProductTypeBean> getLstSortProductType() {
            return LstSortProductType;
        }

        public void setLstSortProductType(List<IntoHairBean.ActionCodeBean.LstSortProductTypeBean> LstSortProductType) {
            this.LstSortProductType = LstSortProductType;
        }

        public List<LstTitleSchoolPageForIntoBean> getLstTitleSchoolPageForInto() {
            return LstTitleSchoolPageForInto;
        }

        public void setLstTitleSchoolPageForInto(List<LstTitleSchoolPageForIntoBean> LstTitleSchoolPageForInto) {
            this.LstTitleSchoolPageForInto = LstTitleSchoolPageForInto;
        }



        /**
         * A three-field record whose members are stored and returned unchanged. An unset D reads
         * as 0, while K and V read as null.
         */
        public static class LstStyle {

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


        public static class LstCountryDataBean {

            private int CountryId;
            private String CountryName;
            private String CountryShow;
            /**
             * IsDefault is an int, not a boolean, so any value can be stored. Nothing here limits
             * it to particular values or checks it across the entries of LstCountryData.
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


        /**
         * ImagePath, ImageFileName and UrlLink are separate strings, and no method here joins
         * them, so callers combine them themselves. The list is not sorted by SortNo anywhere in
         * this class.
         */
        public static class LstTitleSchoolPageForIntoBean {

            private String ImageFileName;
            private String ImagePath;
            private int SortNo;
            private String UrlLink;

            public String getImageFileName() {
                return ImageFileName;
            }

            public void setImageFileName(String ImageFileName) {
                this.ImageFileName = ImageFileName;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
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
         * Besides ImagePath and ImageFileName, this entry also carries ImageFullPath. Nothing here
         * keeps the three consistent with one another.
         */
        public static class LstSchoolPageForIntoBean {

            private String ImageFileName;
            private String ImagePath;
            private int SortNo;
            /**
             * Distance is a String, so using it as a number needs parsing by the caller. This code
             * fixes no unit for it.
             */
            private String Distance;
            private String StoreNo;
            private String RecommendImage;
            /**
             * ReservationCount, ViewCount and SayGoodCount default to 0 when unset and accept any
             * int, including negative values.
             */
            private int ReservationCount;
            private int ViewCount;
            private int SayGoodCount;
            private String StoreArea;
            private String StoreStyle;
            private String StoreBusinessArea;
            private String StoreShow;
            private String ImageFullPath;

            public String getRecommendImage() {
                return RecommendImage;
            }

            /**
             * The parameter differs from the field only in the case of its first letter, which is
             * why the bare assignment reaches the field. If the parameter were renamed
             * RecommendImage, this line would assign the parameter to itself and the field would
             * stay null.
             */
            public void setRecommendImage(String recommendImage) {
                RecommendImage = recommendImage;
            }

            public String getDistance() {
                return Distance;
            }

            /**
             * Uses the same case-only naming as setRecommendImage, so the assignment reaches the
             * Distance field without this.
             */
            public void setDistance(String distance) {
                Distance = distance;
            }

            public String getImageFileName() {
                return ImageFileName;
            }

            public void setImageFileName(String ImageFileName) {
                this.ImageFileName = ImageFileName;
            }

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }

            public String getImagePath() {
                return ImagePath;
            }

            public void setImagePath(String ImagePath) {
                this.ImagePath = ImagePath;
            }

            public int getReservationCount() {
                return ReservationCount;
            }

            public void setReservationCount(int ReservationCount) {
                this.ReservationCount = ReservationCount;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getStoreArea() {
                return StoreArea;
            }

            public void setStoreArea(String StoreArea) {
                this.StoreArea = StoreArea;
            }

            public String getStoreBusinessArea() {
                return StoreBusinessArea;
            }

            public void setStoreBusinessArea(String StoreBusinessArea) {
                this.StoreBusinessArea = StoreBusinessArea;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public String getStoreShow() {
                return StoreShow;
            }

            public void setStoreShow(String StoreShow) {
                this.StoreShow = StoreShow;
            }

            public String getStoreStyle() {
                return StoreStyle;
            }

            public void setStoreStyle(String StoreStyle) {
                this.StoreStyle = StoreStyle;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

        }
    }
}
