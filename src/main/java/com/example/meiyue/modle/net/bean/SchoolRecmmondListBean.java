/*
 * Wraps one DataBean alongside whatever NetBaseBean supplies. DataBean holds two lists whose
 * element types come from NewVideoListBean and GetClassroomListBean, so those classes decide what
 * entries the lists carry. DataBean also declares LstProductClassRoomBean and
 * LstProductCourseBean, and the latter nests DoctorBean, HeadImageBean and VideoStyleBean. All of
 * these are plain holders: getters return fields as stored and setters overwrite them without
 * checks. Object-typed fields accept any value and need a type check before a cast.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * All members other than data are inherited from NetBaseBean.
 */
public class SchoolRecmmondListBean extends NetBaseBean {

    /**
     * Null until setData runs. getData returns this same DataBean, so changes made through it
     * reach this response.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The element type is NewVideoListBean.LstProductCourseBean, not the LstProductCourseBean
         * declared further down inside DataBean. These are distinct classes, so an instance of one
         * can't be added to a list of the other.
         */
        private List<NewVideoListBean.LstProductCourseBean> lstProductCourse;
        /**
         * This list likewise holds GetClassroomListBean.DataBean.ListBean elements, which is a
         * different type from the nested LstProductClassRoomBean below.
         */
        private List<GetClassroomListBean.DataBean.ListBean> lstProductClassRoom;

        /**
         * Returns the stored List reference, so adding or removing items through it changes this
         * DataBean. It is null until set.
         */
        public List<NewVideoListBean.LstProductCourseBean> getLstProductCourse() {
            return lstProductCourse;
        }

        public void setLstProductCourse(List<NewVideoListBean.LstProductCourseBean> lstProductCourse) {
            this.lstProductCourse = lstProductCourse;
        }

        public List<GetClassroomListBean.DataBean.ListBean> getLstProductClassRoom() {
            return lstProductClassRoom;
        }

        public void setLstProductClassRoom(List<GetClassroomListBean.DataBean.ListBean> lstProductClassRoom) {
            this.lstProductClassRoom = lstProductClassRoom;
        }

        /**
         * A flat product record that mixes identifiers, prices, dates, store contact fields and
         * coordinates. Dates, time ranges and coordinates are kept as strings, so parsing and
         * number formats are left to callers.
         */
        public static class LstProductClassRoomBean {

            /**
             * ProductBaseId is an int and ProductNo is a String. Nothing here relates the two, and
             * ProductBaseId reads 0 when unset.
             */
            private int ProductBaseId;
            private String ProductNo;
            private String StoreNo;
            private String StoreName;
            private String ProductName;
            /**
             * Price, PriceSpecial, Deposit and DepositRatio are binary doubles, so a decimal
             * amount such as 0.1 is held only approximately. For example, 0.1 + 0.2 gives
             * 0.30000000000000004.
             */
            private double Price;
            private double PriceSpecial;
            private String CreatedOn;
            private int ViewCount;
            /**
             * ViewCount, SelledCount and TotalNum default to 0 and accept any int. Nothing here
             * relates SelledCount to TotalNum.
             */
            private int SelledCount;
            private int TotalNum;
            /**
             * DateStart, DateEnd and OpenTimeRange are free strings. Nothing here parses them or
             * compares the start with the end.
             */
            private String DateStart;
            private String DateEnd;
            private String OpenTimeRange;
            private String PictureUrl;
            /**
             * Doctor is a String here, whereas LstProductCourseBean.Doctor is a DoctorBean. Code
             * that handles both records can't read the doctor the same way.
             */
            private String Doctor;
            private String Address;
            /**
             * StorePhone is kept as a String, so leading zeros and a plus sign survive, which a
             * numeric type would drop.
             */
            private String StorePhone;
            private String Description;
            private String ForUsers;
            /**
             * Deposit and DepositRatio are stored independently of each other and of Price. No
             * method here derives one from the others, so whoever sets them keeps them consistent.
             */
            private double Deposit;
            private double DepositRatio;
            /**
             * Longitude and Latitude are Strings. Turning them into numbers with
             * Double.parseDouble is left to callers, and that call throws NumberFormatException on
             * non-numeric text and NullPointerException on null.
             */
            private String Longitude;
            private String Latitude;

            public int getProductBaseId() {
                return ProductBaseId;
            }

            public void setProductBaseId(int ProductBaseId) {
                this.ProductBaseId = ProductBaseId;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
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

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public double getPrice() {
                return Price;
            }

            /**
             * Accepts any double without checks, including negative values, NaN and infinities.
             */
            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(double PriceSpecial) {
                this.PriceSpecial = PriceSpecial;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getSelledCount() {
                return SelledCount;
            }

            public void setSelledCount(int SelledCount) {
                this.SelledCount = SelledCount;
            }

            public int getTotalNum() {
                return TotalNum;
            }

            public void setTotalNum(int TotalNum) {
                this.TotalNum = TotalNum;
            }

            public String getDateStart() {
                return DateStart;
            }

            public void setDateStart(String DateStart) {
                this.DateStart = DateStart;
            }

            public String getDateEnd() {
                return DateEnd;
            }

            public void setDateEnd(String DateEnd) {
                this.DateEnd = DateEnd;
            }

            public String getOpenTimeRange() {
                return OpenTimeRange;
            }

            public void setOpenTimeRange(String OpenTimeRange) {
                this.OpenTimeRange = OpenTimeRange;
            }

            public String getPictureUrl() {
                return PictureUrl;
            }

            public void setPictureUrl(String PictureUrl) {
                this.PictureUrl = PictureUrl;
            }

            public String getDoctor() {
                return Doctor;
            }

            public void setDoctor(String Doctor) {
                this.Doctor = Doctor;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String Address) {
                this.Address = Address;
            }

            public String getStorePhone() {
                return StorePhone;
            }

            public void setStorePhone(String StorePhone) {
                this.StorePhone = StorePhone;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public String getForUsers() {
                return ForUsers;
            }

            public void setForUsers(String ForUsers) {
                this.ForUsers = ForUsers;
            }

            public double getDeposit() {
                return Deposit;
            }

            public void setDeposit(double Deposit) {
                this.Deposit = Deposit;
            }

            public double getDepositRatio() {
                return DepositRatio;
            }

            public void setDepositRatio(double DepositRatio) {
                this.DepositRatio = DepositRatio;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String Longitude) {
                this.Longitude = Longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String Latitude) {
                this.Latitude = Latitude;
            }
        }

        /**
         * A course record holding ids, store and account keys, approval status, counters, several
         * price tiers, a nested DoctorBean and a list of VideoStyleBean entries. The fields whose
         * names start with Is are ints, not booleans, so any int fits and nothing here restricts
         * them.
         */
        public static class LstProductCourseBean {

            /**
             * ProductId and ProductBaseId are two separate ints that nothing here relates. Both
             * read 0 when unset.
             */
            private int ProductId;
            private int ProductBaseId;
            private String ProductNo;
            private String StoreNo;
            private String StoreName;
            private String AccountNo;
            private String ProductName;
            /**
             * StockNum is stored as given. Nothing here decrements it or compares it with
             * SelledCount or PurchasedCount.
             */
            private int StockNum;
            private String Description;
            private int Category;
            private int StyleCategory;
            private String VideoPictureUrl;
            private String VideoUrl;
            /**
             * Null until set. Callers check getDoctor() for null before reading any of the
             * doctor's fields.
             */
            private DoctorBean Doctor;
            private int IsDoctorAttiention;
            private int IsPurchased;
            private int VideoTecCategory;
            /**
             * VideoTecCategoryDesc and Content are typed Object, so any value can be stored.
             * Readers must check the runtime type before casting, because a wrong cast throws
             * ClassCastException.
             */
            private Object VideoTecCategoryDesc;
            private Object Content;
            private String ForUsers;
            private double Price;
            private double PriceSpecial;
            /**
             * PriceFirst100People, PriceFirst200People and the pair PriceFirstOtherNum /
             * PriceFirstOtherNumPrice are held side by side. This class never chooses among them,
             * so picking the price that applies is up to callers.
             */
            private double PriceFirst100People;
            private double PriceFirst200People;
            private int PriceFirstOtherNum;
            private double PriceFirstOtherNumPrice;
            /**
             * CreatedOn and UpdatedOn are strings. Any parsing or ordering of them happens outside
             * this class.
             */
            private String CreatedOn;
            private String UpdatedOn;
            /**
             * ApprovedStatus and ApprovedStatusDesc are set separately, so the text can disagree
             * with the number if only one of them is updated.
             */
            private int ApprovedStatus;
            private String ApprovedStatusDesc;
            private String ApprovedRemark;
            private int ViewCount;
            private int SelledCount;
            /**
             * TotalAmount is not computed from Price, SelledCount or PurchasedCount here; it holds
             * only what was set.
             */
            private double TotalAmount;
            private int Point;
            /**
             * Point and IsPoint are independent ints, and nothing here ties one to the other.
             */
            private int IsPoint;
            /**
             * IsDeleted is data only. Entries stay in any list whatever its value, unless callers
             * filter them out.
             */
            private int IsDeleted;
            private int PurchasedCount;
            /**
             * Null until set. getVideoStyle returns the stored List itself.
             */
            private List<VideoStyleBean> VideoStyle;

            public int getProductId() {
                return ProductId;
            }

            public void setProductId(int ProductId) {
                this.ProductId = ProductId;
            }

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
            }

            public int getStyleCategory() {
                return StyleCategory;
            }

            public void setStyleCategory(int StyleCategory) {
                this.StyleCategory = StyleCategory;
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

            public DoctorBean getDoctor() {
                return Doctor;
            }

            public void setDoctor(DoctorBean Doctor) {
                this.Doctor = Doctor;
            }

            public int getIsDoctorAttiention() {
                return IsDoctorAttiention;
            }

            public void setIsDoctorAttiention(int IsDoctorAttiention) {
                this.IsDoctorAttiention = IsDoctorAttiention;
            }

            public int getIsPurchased() {
                return IsPurchased;
            }

            public void setIsPurchased(int IsPurchased) {
                this.IsPurchased = IsPurchased;
            }

            public int getVideoTecCategory() {
                return VideoTecCategory;
            }

            public void setVideoTecCategory(int VideoTecCategory) {
                this.VideoTecCategory = VideoTecCategory;
            }

            public Object getVideoTecCategoryDesc() {
                return VideoTecCategoryDesc;
            }

            public void setVideoTecCategoryDesc(Object VideoTecCategoryDesc) {
                this.VideoTecCategoryDesc = VideoTecCategoryDesc;
            }

            public int getProductBaseId() {
                return ProductBaseId;
            }

            public void setProductBaseId(int ProductBaseId) {
                this.ProductBaseId = ProductBaseId;
            }

            public String getProductNo() {
                return ProductNo;
            }

            public void setProductNo(String ProductNo) {
                this.ProductNo = ProductNo;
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

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getProductName() {
                return ProductName;
            }

            public void setProductName(String ProductName) {
                this.ProductName = ProductName;
            }

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            public Object getContent() {
                return Content;
            }

            public void setContent(Object Content) {
                this.Content = Content;
            }

            public String getForUsers() {
                return ForUsers;
            }

            public void setForUsers(String ForUsers) {
                this.ForUsers = ForUsers;
            }

            public double getPrice() {
                return Price;
            }

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(double PriceSpecial) {
                this.PriceSpecial = PriceSpecial;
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

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
            }

            public String getUpdatedOn() {
                return UpdatedOn;
            }

            public void setUpdatedOn(String UpdatedOn) {
                this.UpdatedOn = UpdatedOn;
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

            public String getApprovedRemark() {
                return ApprovedRemark;
            }

            public void setApprovedRemark(String ApprovedRemark) {
                this.ApprovedRemark = ApprovedRemark;
            }

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
            }

            public int getSelledCount() {
                return SelledCount;
            }

            public void setSelledCount(int SelledCount) {
                this.SelledCount = SelledCount;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
            }

            public int getPoint() {
                return Point;
            }

            public void setPoint(int Point) {
                this.Point = Point;
            }

            public int getIsPoint() {
                return IsPoint;
            }

            public void setIsPoint(int IsPoint) {
                this.IsPoint = IsPoint;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getPurchasedCount() {
                return PurchasedCount;
            }

            public void setPurchasedCount(int PurchasedCount) {
                this.PurchasedCount = PurchasedCount;
            }

            public List<VideoStyleBean> getVideoStyle() {
                return VideoStyle;
            }

            public void setVideoStyle(List<VideoStyleBean> VideoStyle) {
                this.VideoStyle = VideoStyle;
            }

            /**
             * A person record nested under the course. Most fields are strings, ExperienceYear
             * included, so any numeric use needs parsing. ApplyRtnReson, StoreNo and StyleId are
             * typed Object and accept any value. CountryId and CountryName are set independently,
             * so they can disagree.
             */
            public static class DoctorBean {

                private Object ApplyRtnReson;
                private int DoctorBaseId;
                private String DoctorName;
                private String DoctorNo;
                private String AccountNo;
                /**
                 * This StoreNo is an Object, while the course's own StoreNo is a String. Comparing
                 * the two needs a type check first.
                 */
                private Object StoreNo;
                private int CountryId;
                private String CountryName;
                private String DtTitle;
                private String DtProvince;
                private String DtCity;
                /**
                 * ExperienceYear is a String. Integer.parseInt on it throws NumberFormatException
                 * for text that is not an integer.
                 */
                private String ExperienceYear;
                private String DoctorStyle;
                private String DoctorIntroduction;
                private Object StyleId;
                private int SayGoodCount;
                private int ViewCount;
                /**
                 * Null until set, so reading an image path needs a null check on getHeadImage()
                 * first.
                 */
                private HeadImageBean HeadImage;

                public int getDoctorBaseId() {
                    return DoctorBaseId;
                }

                /**
                 * The parameter differs from the field only in the case of its first letter, which
                 * lets the bare assignment reach the field. The same pattern runs through
                 * DoctorBean's setters up to setStyleId. setHeadImage and setApplyRtnReson share
                 * the field's exact name and so need this.
                 */
                public void setDoctorBaseId(int doctorBaseId) {
                    DoctorBaseId = doctorBaseId;
                }

                public String getAccountNo() {
                    return AccountNo;
                }

                public void setAccountNo(String accountNo) {
                    AccountNo = accountNo;
                }

                public String getDoctorNo() {
                    return DoctorNo;
                }

                public void setDoctorNo(String doctorNo) {
                    DoctorNo = doctorNo;
                }

                public Object getStoreNo() {
                    return StoreNo;
                }

                public void setStoreNo(Object storeNo) {
                    StoreNo = storeNo;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }

                public String getDtTitle() {
                    return DtTitle;
                }

                public void setDtTitle(String dtTitle) {
                    DtTitle = dtTitle;
                }

                public String getDtProvince() {
                    return DtProvince;
                }

                public void setDtProvince(String dtProvince) {
                    DtProvince = dtProvince;
                }

                public String getDtCity() {
                    return DtCity;
                }

                public void setDtCity(String dtCity) {
                    DtCity = dtCity;
                }

                public String getExperienceYear() {
                    return ExperienceYear;
                }

                public void setExperienceYear(String experienceYear) {
                    ExperienceYear = experienceYear;
                }

                public String getDoctorStyle() {
                    return DoctorStyle;
                }

                public void setDoctorStyle(String doctorStyle) {
                    DoctorStyle = doctorStyle;
                }

                public String getDoctorIntroduction() {
                    return DoctorIntroduction;
                }

                public void setDoctorIntroduction(String doctorIntroduction) {
                    DoctorIntroduction = doctorIntroduction;
                }

                public int getSayGoodCount() {
                    return SayGoodCount;
                }

                public void setSayGoodCount(int sayGoodCount) {
                    SayGoodCount = sayGoodCount;
                }

                public int getViewCount() {
                    return ViewCount;
                }

                public void setViewCount(int viewCount) {
                    ViewCount = viewCount;
                }

                public int getCountryId() {
                    return CountryId;
                }

                public void setCountryId(int countryId) {
                    CountryId = countryId;
                }

                public String getCountryName() {
                    return CountryName;
                }

                public void setCountryName(String countryName) {
                    CountryName = countryName;
                }

                public Object getStyleId() {
                    return StyleId;
                }

                public void setStyleId(Object styleId) {
                    StyleId = styleId;
                }

                public HeadImageBean getHeadImage() {
                    return HeadImage;
                }

                public void setHeadImage(HeadImageBean HeadImage) {
                    this.HeadImage = HeadImage;
                }

                public Object getApplyRtnReson() {
                    return ApplyRtnReson;
                }

                public void setApplyRtnReson(Object ApplyRtnReson) {
                    this.ApplyRtnReson = ApplyRtnReson;
                }

                /**
                 * FilePath, FileName and ImageFullPath are three separate strings. Nothing here
                 * builds ImageFullPath from the other two, so they can disagree.
                 */
                public static class HeadImageBean {

                    private String FilePath;
                    private String FileName;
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
            }

            public static class VideoStyleBean {

                /**
                 * StyleId is an int here but an Object in DoctorBean, so matching the two needs a
                 * type check and a conversion first.
                 */
                private int StyleId;
                private String StyleName;

                public String getStyleName() {
                    return StyleName;
                }

                public void setStyleName(String StyleName) {
                    this.StyleName = StyleName;
                }

                public int getStyleId() {
                    return StyleId;
                }

                public void setStyleId(int StyleId) {
                    this.StyleId = StyleId;
                }
            }
        }
    }
}
