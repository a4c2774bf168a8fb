/*
 * Models a paged store-listing response: an outer bean with an operator IP, an error code and
 * message, and an ActionCodeBean payload. The payload holds the current product type, sort type
 * and page number, filter option lists (product types, sort choices and a two-level city list),
 * title banner entries, the store rows of the page and a banner list. Each nested static class
 * maps one list element, and its field names match the keys in the sample shape in its doc
 * comment. Every member is a plain get/set pair, so nothing is checked, and an unset object field
 * stays null.
 */
package com.example.meiyue.modle.dao.entity;

import com.example.meiyue.modle.net.bean.BannerListBean;

import java.util.List;

/**
 * Outer wrapper in which three status strings sit beside ActionCode, the only field that holds
 * list data.
 */
public class IntoHairBean {
    private String OperateIp;
    /**
     * The error code is a String, so any check on it is a text comparison, and it is null until
     * set.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until set, so any read of the nested lists must check this field first.
     */
    private ActionCodeBean ActionCode;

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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Response payload. The three ints start at 0 and each list is null until set.
     */
    public static class ActionCodeBean {
        /**
         * ProductType : 0
         * SortType : 0
         * PageNo : 0
         * LstProductType : [{"K":"","V":"","D":0}]
         * LstSortProductType : [{"IsDefault":0,"ProductSortTypeShow":"","ProductSortTypeValue":""}]
         * LstCityData : [{"K":"","V":"","D":0,"L":[{"K":"","V":"","D":0}]}]
         * LstTitleProductPageForInto : [{"SortNo":0,"ImagePath":"","ImageFileName":"","UrlLink":""}]
         * LstProductPageForInto : [{"SortNo":0,"StoreNo":"","StoreShow":"","StoreArea":"","StoreBusinessArea":"","SayGoodCount":0,"ReservationCount":0,"ViewCount":0,"StoreStyle":"","Distance":"","ImagePath":"","ImageFileName":""}]
         */

        private int ProductType;
        /**
         * Starts at 0 like ProductType and PageNo. Nothing here maps it to an entry in
         * LstSortProductType.
         */
        private int SortType;
        /**
         * Page number as it is held; this bean neither advances it nor bounds it.
         */
        private int PageNo;
        /**
         * Each element carries a SortNo, an image path, an image file name and a link.
         */
        private List<LstTitleProductPageForIntoBean> LstTitleProductPageForInto;  //banner_list 数据
        private List<LstProductTypeBean> LstProductType;
        private List<LstSortProductTypeBean> LstSortProductType;
        /**
         * Two-level option list: each LstCityDataBean can hold its own list L of LBean entries.
         */
        private List<LstCityDataBean> LstCityData;
        /**
         * Store rows of the current page only. The bean keeps one list field, so rows are not
         * gathered across pages here.
         */
        private List<LstProductPageForIntoBean> LstProductPageForInto;
        /**
         * Not in the sample shape above. Its element type comes from the net.bean package, and it
         * is a separate field from LstTitleProductPageForInto.
         */
        private List<BannerListBean> BannerList;

        /**
         * Returns the stored list itself, not a copy, so a caller's edits change this bean. The
         * same holds for every list getter in this class.
         */
        public List<BannerListBean> getBannerList() {
            return BannerList;
        }

        public void setBannerList(List<BannerListBean> bannerList) {
            BannerList = bannerList;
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

        public int getPageNo() {
            return PageNo;
        }

        public void setPageNo(int PageNo) {
            this.PageNo = PageNo;
        }

        public List<LstSortProductTypeBean> getLstSortProductType() {
            return LstSortProductType;
        }

        public void setLstSortProductType(List<LstSortProductTypeBean> lstSortProductType) {
            LstSortProductType = lstSortProductType;
        }

        public List<LstCityDataBean> getLstCityData() {
            return LstCityData;
        }

        public void setLstCityData(List<LstCityDataBean> lstCityData) {
            LstCityData = lstCityData;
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
         * One sort choice: IsDefault is an int, not a boolean, so callers test it by value. The
         * display text and the value are two separate strings.
         */
        public static class LstSortProductTypeBean {
            /**
             * IsDefault : 0
             * ProductSortTypeShow :
             * ProductSortTypeValue :
             */

            private int IsDefault;
            private String ProductSortTypeShow;
            private String ProductSortTypeValue;

            public String getProductSortTypeShow() {
                return ProductSortTypeShow;
            }

            public void setProductSortTypeShow(String productSortTypeShow) {
                ProductSortTypeShow = productSortTypeShow;
            }

            public String getProductSortTypeValue() {
                return ProductSortTypeValue;
            }

            public void setProductSortTypeValue(String productSortTypeValue) {
                ProductSortTypeValue = productSortTypeValue;
            }

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }
        }

        /**
         * One title entry: SortNo as an int plus image path, image file name and link strings.
         * Unlike the store rows below, it has no ImageFullPath field.
         */
        public static class LstTitleProductPageForIntoBean {


            /**
             * SortNo : 0
             * ImagePath :
             * ImageFileName :
             * UrlLink :
             */

            private int SortNo;
            private String ImagePath;
            private String ImageFileName;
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
         * Holds K and V as strings and D as an int, as in the sample shape.
         */
        public static class LstProductTypeBean {
            /**
             * K :
             * D : 0
             * V :
             */

            private String K;
            private int D;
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
         * Same K, D and V layout as LstProductTypeBean, plus a list L of LBean entries, which
         * gives two levels of nesting. L is null until set.
         */
        public static class LstCityDataBean {
            /**
             * K :
             * D : 0
             * V :
             * L : [{"K":"","D":0,"V":""}]
             */

            private String K;
            private int D;
            private String V;
            /**
             * The getter returns this list as stored, so a caller's changes to it reach this
             * entry.
             */
            private List<LBean> L;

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
             * Inner entry of L with the same three fields as its parent but no list of its own, so
             * the nesting stops at two levels.
             */
            public static class LBean {
                /**
                 * K :
                 * D : 0
                 * V :
                 */

                private String K;
                private int D;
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
         * One store row of the page: an ordering number, store number and name text, two area
         * fields, three int counters, style and distance text, and image fields.
         */
        public static class LstProductPageForIntoBean {
            /**
             * SortNo : 0
             * StoreNo :
             * StoreShow :
             * StoreArea :
             * StoreBusinessArea :
             * SayGoodCount : 0
             * ReservationCount : 0
             * ViewCount : 0
             * StoreStyle :
             * Distance :
             * ImagePath :
             * ImageFileName :
             */

            private int SortNo;
            /**
             * The store number is a String, so it is compared as text, not as a number.
             */
            private String StoreNo;
            private String StoreShow;
            private String StoreArea;
            private String StoreBusinessArea;
            /**
             * SayGoodCount, ReservationCount and ViewCount are ints that start at 0 until set.
             */
            private int SayGoodCount;
            private int ReservationCount;
            private int ViewCount;
            private String StoreStyle;
            /**
             * Distance is text, so no numeric distance is kept or computed here.
             */
            private String Distance;
            private String ImagePath;           //店铺图相对路径
            private String ImageFileName;       //店铺图片名
            /**
             * Not in the sample shape. It is set on its own, and nothing here builds it from
             * ImagePath and ImageFileName.
             */
            private String ImageFullPath;       //店铺图片路径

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

            public void setImageFullPath(String imageFullPath) {
                ImageFullPath = imageFullPath;
            }
        }
    }
}
