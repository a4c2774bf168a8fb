/*
 * Models a paged store listing response as plain mutable objects. The top level wraps ActionCode
 * with the ErrCode, ErrMsg and OperateIp strings. ActionCode holds the current ProductType,
 * SortType and PageNo codes plus five lists: sort options, city data, product types, title images
 * and store rows. City data forms a two-level tree, because each LstCityDataBean owns a list of
 * LBean children that have no children of their own. Each getter returns the stored reference or
 * value unchanged, so unset lists are null and unset ints are 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class HomeStoreBean {

    /**
     * Null until set; every list inside it also starts as null rather than empty.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are plain strings; no method interprets them.
     */
    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    public String getOperateIp() {
        return OperateIp;
    }

    /**
     * The parameter name is lower-case, so the plain assignment reaches the field without needing
     * this.
     */
    public void setOperateIp(String operateIp) {
        OperateIp = operateIp;
    }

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }



    public static class ActionCodeBean {

        /**
         * ProductType and SortType are int codes kept beside the option lists; no method here
         * matches them to entries of LstProductType or LstSortProductType.
         */
        private int ProductType;
        private int SortType;
        /**
         * Reads 0 both when the page number is absent and when it is really 0.
         */
        private int PageNo;
        private List<LstSortProductTypeBean> LstSortProductType;
        /**
         * Top level of the city tree; each entry may carry its own list of children in L.
         */
        private List<LstCityDataBean> LstCityData;
        private List<LstProductTypeBean> LstProductType;
        private List<LstTitleProductPageForIntoBean> LstTitleProductPageForInto;
        private List<LstProductPageForIntoBean> LstProductPageForInto;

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

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public List<LstSortProductTypeBean> getLstSortProductType() {
            return LstSortProductType;
        }

        public void setLstSortProductType(List<LstSortProductTypeBean> LstSortProductType) {
            this.LstSortProductType = LstSortProductType;
        }

        public List<LstCityDataBean> getLstCityData() {
            return LstCityData;
        }

        public void setLstCityData(List<LstCityDataBean> LstCityData) {
            this.LstCityData = LstCityData;
        }

        public List<LstProductTypeBean> getLstProductType() {
            return LstProductType;
        }

        public void setLstProductType(List<LstProductTypeBean> LstProductType) {
            this.LstProductType = LstProductType;
        }

        public List<LstTitleProductPageForIntoBean> getLstTitleProductPageForInto() {
            return LstTitleProductPageForInto;
        }

        public void setLstTitleProductPageForInto(List<LstTitleProductPageForIntoBean> LstTitleProductPageForInto) {
            this.LstTitleProductPageForInto = LstTitleProductPageForInto;
        }

        public List<LstProductPageForIntoBean> getLstProductPageForInto() {
            return LstProductPageForInto;
        }

        public void setLstProductPageForInto(List<LstProductPageForIntoBean> LstProductPageForInto) {
            this.LstProductPageForInto = LstProductPageForInto;
        }


        /**
         * One sort option. IsDefault is an int, not a boolean, and nothing here ensures that
         * exactly one option has it set, so a caller choosing the default must cope with none or
         * several.
         */
        public static class LstSortProductTypeBean {
            /**
             * IsDefault : 0
             * ProductSortTypeShow : string
             * ProductSortTypeValue : string
             */

            private int IsDefault;
            /**
             * The shown text and the value are independent strings; neither is derived from the
             * other.
             */
            private String ProductSortTypeShow;
            private String ProductSortTypeValue;

            public String getProductSortTypeShow() {
                return ProductSortTypeShow;
            }

            public void setProductSortTypeShow(String ProductSortTypeShow) {
                this.ProductSortTypeShow = ProductSortTypeShow;
            }

            public String getProductSortTypeValue() {
                return ProductSortTypeValue;
            }

            public void setProductSortTypeValue(String ProductSortTypeValue) {
                this.ProductSortTypeValue = ProductSortTypeValue;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * A D, K, V entry that also owns a list L of LBean children with the same three fields.
         * The tree stops at two levels, because LBean has no list of its own.
         */
        public static class LstCityDataBean {

            private int D;
            private String K;
            /**
             * L is null, not empty, when not set, so walking the children needs a null check
             * first.
             */
            private List<LBean> L;
            private String V;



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

            public List<LBean> getL() {
                return L;
            }

            public void setL(List<LBean> L) {
                this.L = L;
            }

            /**
             * A leaf of the city tree: the same D, K and V fields as its parent, with no further
             * nesting.
             */
            public static class LBean {

                private int D;
                private String K;
                private String V;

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

        /**
         * Has the same three fields as the class of the same name nested in HomeDoctorBean, but it
         * is a separate type, so elements cannot move between those lists.
         */
        public static class LstProductTypeBean {

            private int D;
            private String K;
            private String V;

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
         * A title image entry. The image is split into ImageFileName and ImagePath, and no method
         * combines them.
         */
        public static class LstTitleProductPageForIntoBean {
            /**
             * ImageFileName : string
             * ImagePath : string
             * SortNo : 0
             * UrlLink : string
             */

            private String ImageFileName;
            /**
             * Stored as given; no separator is added or checked between path and file name.
             */
            private String ImagePath;
            private int SortNo;
            private String UrlLink;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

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
         * One store row with image strings, location strings and int counters.
         */
        public static class LstProductPageForIntoBean {

            /**
             * Distance is a string, so any number in it stays as formatted text and must be parsed
             * before it can be compared or sorted.
             */
            private String Distance;
            private String ImageFileName;
            private String ImagePath;
            /**
             * ImageFullPath is held next to ImagePath and ImageFileName but is never built from
             * them; each holds only what was set on it.
             */
            private String ImageFullPath;
            /**
             * ReservationCount, SayGoodCount and ViewCount are ints that read as 0 when not set.
             */
            private int ReservationCount;
            private int SayGoodCount;
            /**
             * SortNo is only stored; the order of the list is the order it was set in.
             */
            private int SortNo;
            private String StoreArea;
            private String StoreBusinessArea;
            private String StoreNo;
            private String StoreShow;
            private int ViewCount;
            /**
             * StoreStyle is a free string with no parsing here.
             */
            private String StoreStyle;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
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


            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getReservationCount() {
                return ReservationCount;
            }

            public void setReservationCount(int ReservationCount) {
                this.ReservationCount = ReservationCount;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public String getDistance() {
                return Distance;
            }

            public void setDistance(String Distance) {
                this.Distance = Distance;
            }

            public String getStoreStyle() {
                return StoreStyle;
            }

            public void setStoreStyle(String StoreStyle) {
                this.StoreStyle = StoreStyle;
            }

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

            public String getImageFullPath() {
                return ImageFullPath;
            }

            public void setImageFullPath(String ImageFullPath) {
                this.ImageFullPath = ImageFullPath;
            }
        }
    }
}
