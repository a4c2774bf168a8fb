/*
 * Models one paged list response: error fields, four page counters and several lists of ad images,
 * banners, product category entries, product courses, sort entries and style entries. Each list
 * element is one of the static nested classes, so any of them can be created without an outer
 * instance. Every class here only stores and returns values through plain getters and setters,
 * with no validation, derivation or cross-field logic, so nothing keeps the counters in step with
 * the list sizes. Every class declared in this file implements Serializable, so Java serialization
 * of the whole object also needs BannerListBean and the List objects placed in it to be
 * serializable.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class NewVideoListBean implements Serializable {

    /**
     * ErrCode and ErrMsg are stored exactly as set; nothing in this class reads them, so which
     * code values mean success is decided by callers.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * The four page counters are ints that read as 0 when never set, so a 0 can mean either unset
     * or a real zero.
     */
    private int PageCount;
    private int PageNo;
    private int TotalCount;
    private int TotalPageCount;
    /**
     * Each list field stays null until its setter runs, and the getter hands that null back, so
     * check for null before iterating.
     */
    private List<AdImagBean> lstAdImg;
    /**
     * Holds the list returned by getLstProductCategory and set by setLstProductCategory; no
     * accessor carries this field's own name, so trace its use through those two methods.
     */
    private List<LstProductCategoryBean> lstHasPrice;
    private List<LstProductCourseBean> lstProductCourse;
    private List<LstSortListBean> lstSortList;
    private List<LstStyleTypeBean> lstStyleType;

    /**
     * Declared apart from the other lists and with an upper-case name; its element type
     * BannerListBean is declared outside this file.
     */
    private List<BannerListBean> BannerList;

    /**
     * Returns the stored list object itself, not a copy, as do the other list getters, so changes
     * a caller makes to it show up in this bean.
     */
    public List<BannerListBean> getBannerList() {
        return BannerList;
    }

    /**
     * Assigns the field directly, so the bean keeps a reference to the caller's list and later
     * edits to that list are shared.
     */
    public void setBannerList(List<BannerListBean> bannerList) {
        BannerList = bannerList;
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

    public int getPageCount() {
        return PageCount;
    }

    public void setPageCount(int PageCount) {
        this.PageCount = PageCount;
    }

    public int getPageNo() {
        return PageNo;
    }

    /**
     * Accepts any int, including zero or negative values; nothing checks PageNo against
     * TotalPageCount.
     */
    public void setPageNo(int PageNo) {
        this.PageNo = PageNo;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int TotalCount) {
        this.TotalCount = TotalCount;
    }

    public int getTotalPageCount() {
        return TotalPageCount;
    }

    public void setTotalPageCount(int TotalPageCount) {
        this.TotalPageCount = TotalPageCount;
    }

    public List<AdImagBean> getLstAdImg() {
        return lstAdImg;
    }

    public void setLstAdImg(List<AdImagBean> lstAdImg) {
        this.lstAdImg = lstAdImg;
    }

    /**
     * Reads the field lstHasPrice, not a field named after this getter.
     */
    public List<LstProductCategoryBean> getLstProductCategory() {
        return lstHasPrice;
    }

    /**
     * Writes lstHasPrice; this setter and getLstProductCategory are the only code here that
     * touches that field.
     */
    public void setLstProductCategory(List<LstProductCategoryBean> lstProductCategory) {
        this.lstHasPrice = lstProductCategory;
    }

    public List<LstProductCourseBean> getLstProductCourse() {
        return lstProductCourse;
    }

    public void setLstProductCourse(List<LstProductCourseBean> lstProductCourse) {
        this.lstProductCourse = lstProductCourse;
    }

    public List<LstSortListBean> getLstSortList() {
        return lstSortList;
    }

    public void setLstSortList(List<LstSortListBean> lstSortList) {
        this.lstSortList = lstSortList;
    }

    public List<LstStyleTypeBean> getLstStyleType() {
        return lstStyleType;
    }

    public void setLstStyleType(List<LstStyleTypeBean> lstStyleType) {
        this.lstStyleType = lstStyleType;
    }

    /**
     * One entry of lstAdImg; each field is stored on its own, and no relation between ImgUrl,
     * VideoUrl and TargetUrl is enforced.
     */
    public static class AdImagBean implements Serializable {
        /**
         * ClounmId : 0
         * ContentId : string
         * ContentType : 0
         * Description : string
         * ImgUrl : string
         * OrderIndex : 0
         * RecommendId : 0
         * ShowPostionRemark : string
         * TargetUrl : string
         * Title : string
         * VideoUrl : string
         */

        private int ClounmId;
        /**
         * ContentId is a String while ClounmId and RecommendId are ints, so compare ContentId with
         * equals and expect null rather than 0 when it was never set.
         */
        private String ContentId;
        /**
         * Left at 0 when unset; this class does not branch on it.
         */
        private int ContentType;
        private String Description;
        private String ImgUrl;
        /**
         * Only stored; nothing here sorts lstAdImg by OrderIndex, so a caller that wants that
         * order must sort the list itself.
         */
        private int OrderIndex;
        private int RecommendId;
        private String ShowPostionRemark;
        /**
         * TargetUrl, ImgUrl and VideoUrl are raw Strings with no parsing or format check.
         */
        private String TargetUrl;
        private String Title;
        private String VideoUrl;

        public int getClounmId() {
            return ClounmId;
        }

        public void setClounmId(int ClounmId) {
            this.ClounmId = ClounmId;
        }

        public String getContentId() {
            return ContentId;
        }

        public void setContentId(String ContentId) {
            this.ContentId = ContentId;
        }

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int ContentType) {
            this.ContentType = ContentType;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public String getImgUrl() {
            return ImgUrl;
        }

        public void setImgUrl(String ImgUrl) {
            this.ImgUrl = ImgUrl;
        }

        public int getOrderIndex() {
            return OrderIndex;
        }

        public void setOrderIndex(int OrderIndex) {
            this.OrderIndex = OrderIndex;
        }

        public int getRecommendId() {
            return RecommendId;
        }

        public void setRecommendId(int RecommendId) {
            this.RecommendId = RecommendId;
        }

        public String getShowPostionRemark() {
            return ShowPostionRemark;
        }

        public void setShowPostionRemark(String ShowPostionRemark) {
            this.ShowPostionRemark = ShowPostionRemark;
        }

        public String getTargetUrl() {
            return TargetUrl;
        }

        public void setTargetUrl(String TargetUrl) {
            this.TargetUrl = TargetUrl;
        }

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }
    }

    /**
     * Entry type of the list behind getLstProductCategory; it has the same three fields as
     * LstSortListBean but is a separate class, so instances of one cannot stand in for the other.
     */
    public static class LstProductCategoryBean implements Serializable {

        /**
         * D reads as 0 and K and V read as null until their setters run.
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
     * One course entry of lstProductCourse, grouping approval state, int flags, prices, counts,
     * store and video details and a nested DoctorBean. All values are independent: nothing
     * recomputes TotalAmount from the prices or checks StockNum against PurchasedCount.
     */
    public static class LstProductCourseBean implements Serializable {


        private String AccountNo;
        private String ApprovedRemark;
        /**
         * ApprovedStatus and ApprovedStatusDesc are set separately, so one can change without the
         * other following.
         */
        private int ApprovedStatus;
        private String ApprovedStatusDesc;
        private int Category;
        /**
         * CreatedOn and UpdatedOn are unparsed Strings; any date handling is left to the caller.
         */
        private String CreatedOn;
        private String Description;
        /**
         * Stays null until setDoctor runs, so check getDoctor before reading any doctor field.
         */
        private DoctorBean Doctor;
        private String ForUsers;
        /**
         * The Is fields are ints, not booleans, so callers compare them with numbers; each reads
         * as 0 when unset.
         */
        private int IsCommented;
        private int IsDeleted;
        private int IsDoctorAttiention;
        private int IsPoint;
        /**
         * The explicit 0 equals Java's default for an int field, so it does not change the
         * starting value.
         */
        private int IsPurchased = 0;
        private int OrderId;
        private int Point;
        /**
         * 价格
         */
        private double Price;
        /**
         * Every price here is a double, so amounts carry binary floating-point rounding; for
         * example 0.1 + 0.2 gives 0.30000000000000004, so format values before display and avoid
         * exact equality checks.
         */
        private double PriceFirst100People;
        private double PriceFirst200People;
        /**
         * An int kept beside the double PriceFirstOtherNumPrice; the pair is only stored, and no
         * code here picks among the price fields.
         */
        private int PriceFirstOtherNum;
        private double PriceFirstOtherNumPrice;
        /**
         * 特价
         */
        private double PriceSpecial;
        private int ProductBaseId;
        private int ProductId;
        private String ProductName;
        private String ProductNo;
        /**
         * 已购
         */
        private int PurchasedCount;
        /**
         * SelledCount is separate from PurchasedCount; neither is derived from the other.
         */
        private int SelledCount;
        /**
         * 库存
         */
        private int StockNum;
        private String StoreName;
        private String StoreNo;
        private int StyleCategory;
        /**
         * Stored as set, not computed from Price or any count.
         */
        private double TotalAmount;
        private String UpdatedOn;
        private String VideoPictureUrl;
        private String VideoUrl;
        private int ViewCount;

        /**
         * Unlike every other field it starts as true, so an entry counts as watched until
         * setWatched(false) runs.
         */
        private boolean isWatched=true;

        /**
         * The accessor pair follows the isX and setX bean form, so the setter name drops the is
         * prefix.
         */
        public boolean isWatched() {
            return isWatched;
        }

        public void setWatched(boolean watched) {
            isWatched = watched;
        }




        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public String getApprovedRemark() {
            return ApprovedRemark;
        }

        public void setApprovedRemark(String ApprovedRemark) {
            this.ApprovedRemark = ApprovedRemark;
        }

        public int getApprovedStatus() {
            return ApprovedStatus;
        }

        public void setApprovedStatus(int ApprovedStatus) {
            this.ApprovedStatus = ApprovedStatus;
        }

        public String getApprovedStatusDesc() {
            return ApprovedStatusDesc;
        }

        public void setApprovedStatusDesc(String ApprovedStatusDesc) {
            this.ApprovedStatusDesc = ApprovedStatusDesc;
        }

        public int getCategory() {
            return Category;
        }

        public void setCategory(int Category) {
            this.Category = Category;
        }

        public String getCreatedOn() {
            return CreatedOn;
        }

        public void setCreatedOn(String CreatedOn) {
            this.CreatedOn = CreatedOn;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public DoctorBean getDoctor() {
            return Doctor;
        }

        public void setDoctor(DoctorBean Doctor) {
            this.Doctor = Doctor;
        }

        public String getForUsers() {
            return ForUsers;
        }

        public void setForUsers(String ForUsers) {
            this.ForUsers = ForUsers;
        }

        public int getIsCommented() {
            return IsCommented;
        }

        public void setIsCommented(int IsCommented) {
            this.IsCommented = IsCommented;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public int getIsDoctorAttiention() {
            return IsDoctorAttiention;
        }

        public void setIsDoctorAttiention(int IsDoctorAttiention) {
            this.IsDoctorAttiention = IsDoctorAttiention;
        }

        public int getIsPoint() {
            return IsPoint;
        }

        public void setIsPoint(int IsPoint) {
            this.IsPoint = IsPoint;
        }

        public int getIsPurchased() {
            return IsPurchased;
        }

        public void setIsPurchased(int IsPurchased) {
            this.IsPurchased = IsPurchased;
        }

        public int getOrderId() {
            return OrderId;
        }

        public void setOrderId(int OrderId) {
            this.OrderId = OrderId;
        }

        public int getPoint() {
            return Point;
        }

        public void setPoint(int Point) {
            this.Point = Point;
        }

        public double getPrice() {
            return Price;
        }

        public void setPrice(double Price) {
            this.Price = Price;
        }

        public double getPriceFirst100People() {
            return PriceFirst100People;
        }

        public void setPriceFirst100People(double PriceFirst100People) {
            this.PriceFirst100People = PriceFirst100People;
        }

        public double getPriceFirst200People() {
            return PriceFirst200People;
        }

        public void setPriceFirst200People(double PriceFirst200People) {
            this.PriceFirst200People = PriceFirst200People;
        }

        public int getPriceFirstOtherNum() {
            return PriceFirstOtherNum;
        }

        public void setPriceFirstOtherNum(int PriceFirstOtherNum) {
            this.PriceFirstOtherNum = PriceFirstOtherNum;
        }

        public double getPriceFirstOtherNumPrice() {
            return PriceFirstOtherNumPrice;
        }

        public void setPriceFirstOtherNumPrice(double PriceFirstOtherNumPrice) {
            this.PriceFirstOtherNumPrice = PriceFirstOtherNumPrice;
        }

        public double getPriceSpecial() {
            return PriceSpecial;
        }

        public void setPriceSpecial(double PriceSpecial) {
            this.PriceSpecial = PriceSpecial;
        }

        public int getProductBaseId() {
            return ProductBaseId;
        }

        public void setProductBaseId(int ProductBaseId) {
            this.ProductBaseId = ProductBaseId;
        }

        public int getProductId() {
            return ProductId;
        }

        public void setProductId(int ProductId) {
            this.ProductId = ProductId;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }

        public String getProductNo() {
            return ProductNo;
        }

        public void setProductNo(String ProductNo) {
            this.ProductNo = ProductNo;
        }

        public int getPurchasedCount() {
            return PurchasedCount;
        }

        public void setPurchasedCount(int PurchasedCount) {
            this.PurchasedCount = PurchasedCount;
        }

        public int getSelledCount() {
            return SelledCount;
        }

        public void setSelledCount(int SelledCount) {
            this.SelledCount = SelledCount;
        }

        public int getStockNum() {
            return StockNum;
        }

        public void setStockNum(int StockNum) {
            this.StockNum = StockNum;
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

        public int getStyleCategory() {
            return StyleCategory;
        }

        public void setStyleCategory(int StyleCategory) {
            this.StyleCategory = StyleCategory;
        }

        public double getTotalAmount() {
            return TotalAmount;
        }

        public void setTotalAmount(double TotalAmount) {
            this.TotalAmount = TotalAmount;
        }

        public String getUpdatedOn() {
            return UpdatedOn;
        }

        public void setUpdatedOn(String UpdatedOn) {
            this.UpdatedOn = UpdatedOn;
        }

        public String getVideoPictureUrl() {
            return VideoPictureUrl;
        }

        public void setVideoPictureUrl(String VideoPictureUrl) {
            this.VideoPictureUrl = VideoPictureUrl;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }


        /**
         * Doctor details attached to a course entry, including a nested HeadImageBean and two
         * boolean fields beyond the keys in its sample list.
         */
        public static class DoctorBean implements Serializable {
            /**
             * AccountNo : string
             * CountryId : 0
             * CountryName : string
             * DoctorBaseId : 0
             * DoctorIntroduction : string
             * DoctorName : string
             * DoctorNo : string
             * DoctorStyle : string
             * DtCity : string
             * DtProvince : string
             * DtTitle : string
             * ExperienceYear : string
             * HeadImage : {"FileName":"string","FilePath":"string","ImageFullPath":"string"}
             * SayGoodCount : 0
             * ViewCount : 0
             */

            private String AccountNo;
            /**
             * CountryId and CountryName are set separately, so nothing keeps them in agreement.
             */
            private int CountryId;
            private String CountryName;
            private int DoctorBaseId;
            private String DoctorIntroduction;
            private String DoctorName;
            private String DoctorNo;
            private String DoctorStyle;
            private String DtCity;
            private String DtProvince;
            private String DtTitle;
            /**
             * A String, not a number, so arithmetic on it needs parsing by the caller.
             */
            private String ExperienceYear;

            /**
             * HasClassroom and HasTollVideo read as false when unset, unlike isWatched in the
             * enclosing course bean.
             */
            private boolean HasClassroom;

            private boolean HasTollVideo;

            /**
             * Stays null until setHeadImage runs, so check it before reading the image paths.
             */
            private HeadImageBean HeadImage;
            private int SayGoodCount;
            private int ViewCount;

            /**
             * The getter name is the is prefix plus the whole field name, giving isHasClassroom; a
             * field rename should carry both accessors along.
             */
            public boolean isHasClassroom() {
                return HasClassroom;
            }

            public void setHasClassroom(boolean hasClassroom) {
                HasClassroom = hasClassroom;
            }

            public boolean isHasTollVideo() {
                return HasTollVideo;
            }

            public void setHasTollVideo(boolean hasTollVideo) {
                HasTollVideo = hasTollVideo;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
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

            public int getDoctorBaseId() {
                return DoctorBaseId;
            }

            public void setDoctorBaseId(int DoctorBaseId) {
                this.DoctorBaseId = DoctorBaseId;
            }

            public String getDoctorIntroduction() {
                return DoctorIntroduction;
            }

            public void setDoctorIntroduction(String DoctorIntroduction) {
                this.DoctorIntroduction = DoctorIntroduction;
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

            public String getDoctorStyle() {
                return DoctorStyle;
            }

            public void setDoctorStyle(String DoctorStyle) {
                this.DoctorStyle = DoctorStyle;
            }

            public String getDtCity() {
                return DtCity;
            }

            public void setDtCity(String DtCity) {
                this.DtCity = DtCity;
            }

            public String getDtProvince() {
                return DtProvince;
            }

            public void setDtProvince(String DtProvince) {
                this.DtProvince = DtProvince;
            }

            public String getDtTitle() {
                return DtTitle;
            }

            public void setDtTitle(String DtTitle) {
                this.DtTitle = DtTitle;
            }

            public String getExperienceYear() {
                return ExperienceYear;
            }

            public void setExperienceYear(String ExperienceYear) {
                this.ExperienceYear = ExperienceYear;
            }

            public HeadImageBean getHeadImage() {
                return HeadImage;
            }

            public void setHeadImage(HeadImageBean HeadImage) {
                this.HeadImage = HeadImage;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            /**
             * Three independent Strings; nothing here builds ImageFullPath from FilePath and
             * FileName, each is stored on its own.
             */
            public static class HeadImageBean implements Serializable {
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
         * Pairs an int StyleId with a String StyleName; as a static nested class it holds no
         * reference to a course entry.
         */
        public static class VideoStyleBean implements Serializable {


            private int StyleId;
            private String StyleName;

            public int getStyleId() {
                return StyleId;
            }

            /**
             * The parameter has a lower-case name, so the field is assigned without this.
             */
            public void setStyleId(int styleId) {
                StyleId = styleId;
            }

            public String getStyleName() {
                return StyleName;
            }

            public void setStyleName(String styleName) {
                StyleName = styleName;
            }
        }
    }

    /**
     * Same D, K and V shape as LstProductCategoryBean but a distinct class, so a list of one
     * cannot be assigned to a list of the other.
     */
    public static class LstSortListBean implements Serializable {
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
     * Adds an int ContentType to the D, K and V shape of the other key entries; all four are set
     * independently.
     */
    public static class LstStyleTypeBean implements Serializable {
        /**
         * ContentType : 0
         * D : 0
         * K : string
         * V : string
         */

        private int ContentType;
        private int D;
        private String K;
        private String V;

        public int getContentType() {
            return ContentType;
        }

        public void setContentType(int ContentType) {
            this.ContentType = ContentType;
        }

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
