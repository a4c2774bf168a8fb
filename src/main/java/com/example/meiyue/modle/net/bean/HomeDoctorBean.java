/*
 * Models a paged response as a tree of plain mutable objects. The top level holds ActionCode next
 * to the ErrCode, ErrMsg and OperateIp strings. ActionCode holds the page number and the lists:
 * banners, city and country filters, doctor rows, product types, title images and sort options.
 * Each method only reads or writes one field, so nothing is validated, copied or defaulted. An
 * unset object or list reads as null and an unset int reads as 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class HomeDoctorBean {

    /**
     * The nested payload is null until it is set, and each list inside it is null until set as
     * well, so a reader has to check both levels before iterating.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are kept as raw strings; no method here compares them or turns them into
     * a success flag.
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

    public static class ActionCodeBean {

        /**
         * PageNo is a plain int, so a page number missing from the data and page 0 both read as 0.
         */
        private int PageNo;
        private List<BannerListBean> BannerList;
        /**
         * CityFilter and LstCountry take their element types from classes nested in other beans
         * rather than declaring their own, so changing those nested classes also changes what
         * these lists hold.
         */
        private List<SchoolIndexListBean.ActionCodeBean.LstStyle> CityFilter;
        private List<DoctorEditBean.ActionCodeBean.LstCountry> LstCountry;
        /**
         * One LstHomeDoctorBean per doctor row; the setter stores the caller's list reference as
         * is, so later changes to that list show through this getter.
         */
        private List<LstHomeDoctorBean> LstHomeDoctor;
        /**
         * LstProductType and SortByShow use classes with the same D, K and V fields, but they are
         * separate types, so an element of one cannot be put in the other's list.
         */
        private List<LstProductTypeBean> LstProductType;
        private List<LstTitleHomeDoctorBean> LstTitleHomeDoctor;
        private List<SortByShowBean> SortByShow;

        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> BannerList) {
            this.BannerList = BannerList;
        }

        public List<SchoolIndexListBean.ActionCodeBean.LstStyle> getCityFilter() {
            return CityFilter;
        }

        public void setCityFilter(List<SchoolIndexListBean.ActionCodeBean.LstStyle> CityFilter) {
            this.CityFilter = CityFilter;
        }

        public List<DoctorEditBean.ActionCodeBean.LstCountry> getLstCountry() {
            return LstCountry;
        }

        public void setLstCountry(List<DoctorEditBean.ActionCodeBean.LstCountry> LstCountry) {
            this.LstCountry = LstCountry;
        }

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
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

        public void setLstProductType(List<LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<LstTitleHomeDoctorBean> getLstTitleHomeDoctor() {
            return LstTitleHomeDoctor;
        }

        public void setLstTitleHomeDoctor(List<LstTitleHomeDoctorBean> LstTitleHomeDoctor) {
            this.LstTitleHomeDoctor = LstTitleHomeDoctor;
        }

        public List<SortByShowBean> getSortByShow() {
            return SortByShow;
        }

        public void setSortByShow(List<SortByShowBean> SortByShow) {
            this.SortByShow = SortByShow;
        }


        /**
         * One doctor row: identity and display strings, a nested photo, the store it belongs to
         * and a set of int counters. Each counter reads as 0 when not set, which cannot be told
         * apart from a real count of zero.
         */
        public static class LstHomeDoctorBean {

            private String DoctorName;
            private String DoctorNo;
            /**
             * DoctorPhoto is its own object, so reaching an image path takes two null checks: one
             * for the row's photo and one for the path string.
             */
            private DoctorPhotoBean DoctorPhoto;
            private String DoctorPosition;
            private String DoctorTitle;
            /**
             * IsMyself is an int, not a boolean, and this class gives its values no meaning, so
             * the caller decides which number stands for yes.
             */
            private int IsMyself;
            /**
             * ProductType is a raw int code; nothing in this class maps it to the entries of
             * LstProductType.
             */
            private int ProductType;
            private int RpyCount;
            private int SayGoodCount;
            /**
             * SortNo is only stored; nothing here sorts rows by it, so list order is whatever
             * order the setter received.
             */
            private int SortNo;
            private String StoreName;
            /**
             * StoreNo and StoreName are two independent strings; nothing checks that they describe
             * the same store.
             */
            private String StoreNo;
            private int ViewCount;
            private int WritingCount;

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

            /**
             * The parameter is named DoctorPosition, but its value goes only to DoctorTitle; the
             * DoctorPosition field is left unchanged.
             */
            public void setDoctorTitle(String DoctorPosition) {
                this.DoctorTitle = DoctorPosition;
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
             * Three independent strings for one image; no method joins FilePath and FileName, so
             * ImageFullPath holds only what was set on it.
             */
            public static class DoctorPhotoBean {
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
         * An entry made of an int D and strings K and V; no method relates the three or checks
         * them.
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

        /**
         * A title image entry with a link; SortNo is only stored, and a missing SortNo reads as 0
         * and ties with a real 0.
         */
        public static class LstTitleHomeDoctorBean {
            /**
             * FileName : string
             * FilePath : string
             * SortNo : 0
             * UrlLink : string
             */

            private String FileName;
            private String FilePath;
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
         * Has the same three fields as LstProductTypeBean but is a distinct type, so the two lists
         * cannot share elements.
         */
        public static class SortByShowBean {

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
    }
}
