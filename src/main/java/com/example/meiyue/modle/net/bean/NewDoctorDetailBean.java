/*
 * Models a doctor's detail response: the outer object wraps one DataBean, which carries profile,
 * store and location text along with nested groups for a star rating, a paged comment list,
 * writing images, classroom products and course products. Every type holds fields with matching
 * accessors, and none computes, checks or copies what it stores, so lists and nested beans come
 * back as the same references that were set. Callers reach nested values through chains such as
 * getData().getListComment().getModel(), and any link may be null because reference fields default
 * to null. Int and double fields default to 0 when never set, so a zero cannot be told apart from
 * an absent value.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class NewDoctorDetailBean extends NetBaseBean {

    /**
     * This is the only payload reference, and it is null until setData is called, so callers of
     * getData need a null check before they read any field.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * One doctor record made of flat text and counters for the doctor and their store, plus
     * references to StarBean, ListCommentBean and four lists. Fields are declared between accessor
     * pairs, and because none has an initializer, their order has no runtime effect, so regrouping
     * them changes no behavior.
     */
    public static class DataBean {

        /**
         * IsMyself is an int, not a boolean, and nothing here limits it to 0 and 1, so callers
         * should not assume it has only two values.
         */
        private int IsMyself;
        private String DoctorNo;
        private String DoctorName;
        private int ViewCount;
        private int PayAttention;
        /**
         * Star and ListComment are nested beans held by reference. Both stay null until set,
         * independently of the list fields further down.
         */
        private StarBean Star;
        private ListCommentBean ListComment;
        private String StoreNo;
        private String StoreName;
        private String TechHeadImg;
        /**
         * Longitude and Latitude are kept as String, not numbers. A caller that needs coordinates
         * must parse them, for example with Double.parseDouble, which throws NumberFormatException
         * on non-numeric text and NullPointerException on null.
         */
        private String Longitude;
        private String Latitude;

        public String getAddress() {
            return Address;
        }

        /**
         * The parameter differs from the field only in case, so the bare name Address refers to
         * the field. Setters whose parameter matches the field name exactly need this. instead.
         */
        public void setAddress(String address) {
            Address = address;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String phone) {
            Phone = phone;
        }

        private String Address;
        private String Phone;

        public String getStoreNo() {
            return StoreNo;
        }

        public void setStoreNo(String storeNo) {
            StoreNo = storeNo;
        }

        public String getTechHeadImg() {
            return TechHeadImg;
        }

        public void setTechHeadImg(String techHeadImg) {
            TechHeadImg = techHeadImg;
        }

        public String getStoreName() {
            return StoreName;
        }

        public void setStoreName(String storeName) {
            StoreName = storeName;
        }
        /**
         * DoctorTitle, CountryId and CountryName are independent. Nothing keeps CountryName in
         * step with CountryId, so changing one through its setter leaves the other as it was.
         */
        private String DoctorTitle;
        private int CountryId;
        private String CountryName;

        public String getDoctorTitle() {
            return DoctorTitle;
        }

        public void setDoctorTitle(String doctorTitle) {
            DoctorTitle = doctorTitle;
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

        public int getIsMyself() {
            return IsMyself;
        }

        /**
         * Here the parameter has exactly the field's name, so this. is what makes the assignment
         * reach the field. Without it, the line would still compile but would assign the parameter
         * to itself and leave the field unchanged.
         */
        public void setIsMyself(int IsMyself) {
            this.IsMyself = IsMyself;
        }

        /**
         * DoctorCity is a single text value, whereas DoctorBean further down splits location into
         * DtCity and DtProvince.
         */
        private String DoctorCity;

        public String getDoctorCity() {
            return DoctorCity;
        }

        public void setDoctorCity(String doctorCity) {
            DoctorCity = doctorCity;
        }

        public String getDoctorNo() {
            return DoctorNo;
        }

        public void setDoctorNo(String DoctorNo) {
            this.DoctorNo = DoctorNo;
        }

        public String getDoctorName() {
            return DoctorName;
        }

        public void setDoctorName(String DoctorName) {
            this.DoctorName = DoctorName;
        }

        private String DoctorStyle;

        public String getDoctorStyle() {
            return DoctorStyle;
        }

        public void setDoctorStyle(String doctorStyle) {
            DoctorStyle = doctorStyle;
        }

        private String DoctorIntroduction;

        public String getDoctorIntroduction() {
            return DoctorIntroduction;
        }

        public void setDoctorIntroduction(String doctorIntroduction) {
            DoctorIntroduction = doctorIntroduction;
        }

        /**
         * The getter returns ViewCount as stored, and nothing here increments it on read.
         */
        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        /**
         * ProductType is a bare int code, and no constants or checks in this class give it a
         * range.
         */
        private int ProductType;

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int productType) {
            ProductType = productType;
        }

        /**
         * PayAttention is returned exactly as set, and nothing in DataBean derives or bounds it.
         */
        public int getPayAttention() {
            return PayAttention;
        }

        public void setPayAttention(int PayAttention) {
            this.PayAttention = PayAttention;
        }

        public StarBean getStar() {
            return Star;
        }

        public void setStar(StarBean Star) {
            this.Star = Star;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String latitude) {
            Latitude = latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String longitude) {
            Longitude = longitude;
        }

        public ListCommentBean getListComment() {
            return ListComment;
        }

        public void setListComment(ListCommentBean ListComment) {
            this.ListComment = ListComment;
        }

        /**
         * ListProductClassRoom uses the ListBean type nested in GetClassroomListBean, not the
         * ListProductClassRoomBean class declared below, so entries of this list have that other
         * class's accessors.
         */
        private List<GetClassroomListBean.DataBean.ListBean> ListProductClassRoom;
        /**
         * ListProductCourse holds ProductCourse records, and each one nests its own DoctorBean and
         * its own VideoStyleBean list.
         */
        private List<ProductCourse> ListProductCourse;

        public List<GetClassroomListBean.DataBean.ListBean> getListProductClassRoom() {
            // The list getters return the stored list itself, so a caller that sorts or clears it
            // changes this bean's state for every other holder of the same reference.
            return ListProductClassRoom;
        }

        public void setListProductClassRoom(List<GetClassroomListBean.DataBean.ListBean> listProductClassRoom) {
            ListProductClassRoom = listProductClassRoom;
        }


        public List<ProductCourse> getListProductCourse() {
            return ListProductCourse;
        }

        public void setListProductCourse(List<ProductCourse> listProductCourse) {
            ListProductCourse = listProductCourse;
        }


        /**
         * ListWritingData holds ListWritingDataBean entries. Like the other lists, it is null
         * rather than empty when never set, so iterate over it only after a null check.
         */
        private List<ListWritingDataBean> ListWritingData;

        public List<ListWritingDataBean> getListWritingData() {
            return ListWritingData;
        }

        public void setListWritingData(List<ListWritingDataBean> listWritingData) {
            ListWritingData = listWritingData;
        }

        /**
         * A writing-data entry with a header id, a file type code and an image URL. It declares
         * only a three-argument constructor, so Java supplies no no-argument one and new
         * ListWritingDataBean() does not compile. It is the only class in NewDoctorDetailBean that
         * declares Serializable, and its int and String fields are serializable too.
         */
        public static class ListWritingDataBean implements Serializable {

            private int WritingHeaderId;
            private int FileType;
            private String ImgUrl;

            /**
             * Copies the three arguments straight into the fields without checks, so a null imgUrl
             * is stored as null. For example, arguments (7, 1, text) give getWritingHeaderId() 7
             * and getFileType() 1.
             */
            public ListWritingDataBean(int writingHeaderId, int fileType, String imgUrl) {
                WritingHeaderId = writingHeaderId;
                FileType = fileType;
                ImgUrl = imgUrl;
            }

            public int getWritingHeaderId() {
                return WritingHeaderId;
            }

            public void setWritingHeaderId(int WritingHeaderId) {
                this.WritingHeaderId = WritingHeaderId;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int FileType) {
                this.FileType = FileType;
            }

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }
        }

        /**
         * A rating summary made of two int counts, a double Score and an int level. The four
         * values are stored independently: nothing recomputes Score from TotalComment or ties
         * StarTotalLevel to FullStar, so the getters report whatever each setter last stored.
         */
        public static class StarBean {

            private int FullStar;
            private int TotalComment;
            /**
             * Score is a double, so a decimal rating is kept as the nearest binary value. For
             * instance, 4.7 is stored approximately, yet Double.toString still prints it as 4.7.
             */
            private double Score;
            private int StarTotalLevel;

            public int getFullStar() {
                return FullStar;
            }

            public void setFullStar(int FullStar) {
                this.FullStar = FullStar;
            }

            public int getTotalComment() {
                return TotalComment;
            }

            public void setTotalComment(int TotalComment) {
                this.TotalComment = TotalComment;
            }

            public double getScore() {
                return Score;
            }

            public void setScore(double Score) {
                this.Score = Score;
            }

            public int getStarTotalLevel() {
                return StarTotalLevel;
            }

            public void setStarTotalLevel(int StarTotalLevel) {
                this.StarTotalLevel = StarTotalLevel;
            }
        }

        /**
         * A page of comments: four paging numbers plus the list of Model entries for that page.
         * The numbers are set independently and never cross-checked, so TotalPages need not equal
         * TotalCount divided by PageSize rounded up, and the list size need not equal PageSize.
         */
        public static class ListCommentBean {

            private int PageIndex;
            private int PageSize;
            private int TotalCount;
            private int TotalPages;
            /**
             * The field is named Model and its element type is the nested class Model. Java keeps
             * type names and variable names apart, so List<Model> resolves to the class while
             * getModel returns the field.
             */
            private List<Model> Model;

            public int getPageIndex() {
                return PageIndex;
            }

            public void setPageIndex(int PageIndex) {
                this.PageIndex = PageIndex;
            }

            public int getPageSize() {
                return PageSize;
            }

            public void setPageSize(int PageSize) {
                this.PageSize = PageSize;
            }

            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getTotalPages() {
                return TotalPages;
            }

            public void setTotalPages(int TotalPages) {
                this.TotalPages = TotalPages;
            }

            public List<Model> getModel() {
                return Model;
            }

            /**
             * The parameter named Model shadows the field, which is why the assignment needs
             * this.Model to reach the field.
             */
            public void setModel(List<Model> Model) {
                this.Model = Model;
            }

            /**
             * One comment entry holding author and target account text, ids, counts, a message, a
             * star level and an image list. Fields are only stored and returned, and none is
             * derived from another.
             */
            public static class Model {

                /**
                 * Imgs stays null when no images were set, and getImgs then returns null rather
                 * than an empty list, so loops over it need a null check.
                 */
                private List<String> Imgs;

                private String DoctorName;
                private String AccountNo;
                private String AuthorAccountNo;
                private String AuthorNickName;
                private int CommentId;
                private String CreatedOn;
                private String HeadImg;
                /**
                 * IsPoint and IsSelf are ints, not booleans, and nothing in Model limits them to 0
                 * or 1.
                 */
                private int IsPoint;
                private int IsSelf;
                private String ItemName;
                private String Message;
                private int MessageType;
                private String NickName;
                /**
                 * ParentId and TargetId are plain ints. No method here looks up a parent or a
                 * target, so links between comments exist only as these numbers.
                 */
                private int ParentId;
                private int PointCount;
                /**
                 * StarLevel is independent of the outer StarBean, and nothing here adds a
                 * comment's level into Score or TotalComment.
                 */
                private int StarLevel;
                private String TargetAccountNo;
                private int TargetId;
                private int TargetType;


                public String getDoctorName() {
                    return DoctorName;
                }

                /**
                 * The field and parameter differ in case, so the bare field name works here. Most
                 * other setters in Model take the exact field name and depend on this. instead.
                 */
                public void setDoctorName(String doctorName) {
                    DoctorName = doctorName;
                }
                public String getAccountNo() {
                    return AccountNo;
                }

                public void setAccountNo(String AccountNo) {
                    this.AccountNo = AccountNo;
                }

                public String getAuthorAccountNo() {
                    return AuthorAccountNo;
                }

                public void setAuthorAccountNo(String AuthorAccountNo) {
                    this.AuthorAccountNo = AuthorAccountNo;
                }

                public String getAuthorNickName() {
                    return AuthorNickName;
                }

                public void setAuthorNickName(String AuthorNickName) {
                    this.AuthorNickName = AuthorNickName;
                }

                public int getCommentId() {
                    return CommentId;
                }

                public void setCommentId(int CommentId) {
                    this.CommentId = CommentId;
                }

                public String getCreatedOn() {
                    return CreatedOn;
                }

                public void setCreatedOn(String CreatedOn) {
                    this.CreatedOn = CreatedOn;
                }

                public String getHeadImg() {
                    return HeadImg;
                }

                public void setHeadImg(String HeadImg) {
                    this.HeadImg = HeadImg;
                }

                public int getIsPoint() {
                    return IsPoint;
                }

                public void setIsPoint(int IsPoint) {
                    this.IsPoint = IsPoint;
                }

                public int getIsSelf() {
                    return IsSelf;
                }

                public void setIsSelf(int IsSelf) {
                    this.IsSelf = IsSelf;
                }

                public String getItemName() {
                    return ItemName;
                }

                public void setItemName(String ItemName) {
                    this.ItemName = ItemName;
                }

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String Message) {
                    this.Message = Message;
                }

                public int getMessageType() {
                    return MessageType;
                }

                public void setMessageType(int MessageType) {
                    this.MessageType = MessageType;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getPointCount() {
                    return PointCount;
                }

                public void setPointCount(int PointCount) {
                    this.PointCount = PointCount;
                }

                public int getStarLevel() {
                    return StarLevel;
                }

                public void setStarLevel(int StarLevel) {
                    this.StarLevel = StarLevel;
                }

                public String getTargetAccountNo() {
                    return TargetAccountNo;
                }

                public void setTargetAccountNo(String TargetAccountNo) {
                    this.TargetAccountNo = TargetAccountNo;
                }

                public int getTargetId() {
                    return TargetId;
                }

                public void setTargetId(int TargetId) {
                    this.TargetId = TargetId;
                }

                public int getTargetType() {
                    return TargetType;
                }

                public void setTargetType(int TargetType) {
                    this.TargetType = TargetType;
                }

                public List<String> getImgs() {
                    return Imgs;
                }

                public void setImgs(List<String> imgs) {
                    Imgs = imgs;
                }
            }
        }

        /**
         * A product record kept as flat text and numbers. Here Doctor is a String, whereas
         * ProductCourse below holds a full DoctorBean under the same name, so one Doctor value
         * cannot be assigned directly to the other.
         */
        public static class ListProductClassRoomBean {

            private int ProductBaseId;
            private String ProductNo;
            private String StoreName;
            private String ProductName;
            /**
             * Price and PriceSpecial are doubles, so arithmetic on them is binary floating point:
             * 0.1 + 0.2 evaluates to 0.30000000000000004, not 0.3. This matters when totals are
             * compared or formatted.
             */
            private double Price;
            private double PriceSpecial;
            private String CreatedOn;
            private int ViewCount;
            /**
             * SelledCount and TotalNum are separate ints. Nothing caps SelledCount at TotalNum or
             * computes how many remain.
             */
            private int SelledCount;
            private int TotalNum;
            /**
             * DateStart, DateEnd and OpenTimeRange are kept as raw text. Nothing here parses them
             * or checks that DateStart comes before DateEnd.
             */
            private String DateStart;
            private String DateEnd;
            private String OpenTimeRange;
            private String PictureUrl;
            private String Doctor;
            private String Address;
            private String StorePhone;
            private String Description;
            private String ForUsers;
            private String StoreNo;
            private String Longitude;
            private String Latitude;

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String storeNo) {
                StoreNo = storeNo;
            }

            public String getLongitude() {
                return Longitude;
            }

            public void setLongitude(String longitude) {
                Longitude = longitude;
            }

            public String getLatitude() {
                return Latitude;
            }

            public void setLatitude(String latitude) {
                Latitude = latitude;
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
        }


        /**
         * A course product with pricing, approval, purchase and video fields, a nested DoctorBean
         * and a list of VideoStyleBean. Like the other types it only stores values, so flags such
         * as IsPurchased or IsDeleted change only when their setters are called.
         */
        public static class ProductCourse {

            private int ProductBaseId;
            private String ProductNo;
            private int Category;
            private String ProductName;
            private double Price;
            private double PriceSpecial;
            private int ViewCount;
            private int SelledCount;
            private String CreatedOn;
            private String UpdatedOn;
            private String ForUsers;
            /**
             * ApprovedStatus and ApprovedStatusDesc are stored separately. Nothing maps the int
             * code to the text, so the two can disagree if only one of them is set.
             */
            private int ApprovedStatus;
            private String ApprovedRemark;
            private String StoreNo;
            private String StoreName;
            private String Description;
            private int Point;
            private int IsPoint;
            private String AccountNo;
            /**
             * IsPurchased, IsDeleted, IsPoint and IsDoctorAttiention are ints, not booleans, and
             * none has a range check here.
             */
            private int IsPurchased;
            private String ApprovedStatusDesc;
            private int IsDeleted;
            /**
             * StockNum, PurchasedCount and SelledCount are independent ints, and no method
             * subtracts purchases from stock.
             */
            private int StockNum;
            private int PurchasedCount;
            private int IsDoctorAttiention;
            private DoctorBean Doctor;
            /**
             * TotalAmount is a double stored as given. Nothing here multiplies Price or
             * PriceSpecial by a count to produce it, so it can differ from any such product.
             */
            private double TotalAmount;
            private String VideoPictureUrl;
            private String VideoUrl;
            /**
             * VideoTecCategory and StyleCategory are bare int codes. StyleCategory is not linked
             * to the StyleId values in the VideoStyle list.
             */
            private int VideoTecCategory;
            private int StyleCategory;
            private List<VideoStyleBean> VideoStyle;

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

            public int getCategory() {
                return Category;
            }

            public void setCategory(int Category) {
                this.Category = Category;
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

            public void setPrice(double Price) {
                this.Price = Price;
            }

            public double getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(double PriceSpecial) {
                this.PriceSpecial = PriceSpecial;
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

            public String getForUsers() {
                return ForUsers;
            }

            public void setForUsers(String ForUsers) {
                this.ForUsers = ForUsers;
            }

            public int getApprovedStatus() {
                return ApprovedStatus;
            }

            public void setApprovedStatus(int ApprovedStatus) {
                this.ApprovedStatus = ApprovedStatus;
            }

            public String getApprovedRemark() {
                return ApprovedRemark;
            }

            public void setApprovedRemark(String ApprovedRemark) {
                this.ApprovedRemark = ApprovedRemark;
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

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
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

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public int getIsPurchased() {
                return IsPurchased;
            }

            public void setIsPurchased(int IsPurchased) {
                this.IsPurchased = IsPurchased;
            }

            public String getApprovedStatusDesc() {
                return ApprovedStatusDesc;
            }

            public void setApprovedStatusDesc(String ApprovedStatusDesc) {
                this.ApprovedStatusDesc = ApprovedStatusDesc;
            }

            public int getIsDeleted() {
                return IsDeleted;
            }

            public void setIsDeleted(int IsDeleted) {
                this.IsDeleted = IsDeleted;
            }

            public int getStockNum() {
                return StockNum;
            }

            public void setStockNum(int StockNum) {
                this.StockNum = StockNum;
            }

            public int getPurchasedCount() {
                return PurchasedCount;
            }

            public void setPurchasedCount(int PurchasedCount) {
                this.PurchasedCount = PurchasedCount;
            }

            public int getIsDoctorAttiention() {
                return IsDoctorAttiention;
            }

            public void setIsDoctorAttiention(int IsDoctorAttiention) {
                this.IsDoctorAttiention = IsDoctorAttiention;
            }

            /**
             * getDoctor returns the stored DoctorBean reference. Reading an image through
             * getDoctor().getHeadImage() therefore needs a null check at each of the two levels.
             */
            public DoctorBean getDoctor() {
                return Doctor;
            }

            public void setDoctor(DoctorBean Doctor) {
                this.Doctor = Doctor;
            }

            public double getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(double TotalAmount) {
                this.TotalAmount = TotalAmount;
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

            public int getVideoTecCategory() {
                return VideoTecCategory;
            }

            public void setVideoTecCategory(int VideoTecCategory) {
                this.VideoTecCategory = VideoTecCategory;
            }


            public int getStyleCategory() {
                return StyleCategory;
            }

            public void setStyleCategory(int styleCategory) {
                StyleCategory = styleCategory;
            }

            public List<VideoStyleBean> getVideoStyle() {
                return VideoStyle;
            }

            public void setVideoStyle(List<VideoStyleBean> VideoStyle) {
                this.VideoStyle = VideoStyle;
            }

            /**
             * A doctor profile nested inside a course. It overlaps with DataBean in name, number,
             * style, introduction, country and view count, but uses different field names such as
             * DtCity and DtTitle. It also keeps the head image as a HeadImageBean rather than as a
             * URL string like TechHeadImg, and nothing here copies values between the two.
             */
            public static class DoctorBean {
                private String DoctorName;
                private String AccountNo;
                private String DtCity;
                private String DoctorNo;
                private String DoctorStyle;
                private HeadImageBean HeadImage;
                private int CountryId;
                private String CountryName;
                private int ViewCount;
                /**
                 * ExperienceYear is a String, not a number, so any arithmetic on it needs parsing
                 * first.
                 */
                private String ExperienceYear;
                private int DoctorBaseId;
                private String DoctorIntroduction;
                /**
                 * SayGoodCount, Sort and StatusId are ints stored as given. Nothing here
                 * increments them or checks their range.
                 */
                private int SayGoodCount;
                private String DtProvince;
                private int Sort;
                private int StatusId;
                private String DtTitle;

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String DoctorName) {
                    this.DoctorName = DoctorName;
                }

                public String getAccountNo() {
                    return AccountNo;
                }

                public void setAccountNo(String AccountNo) {
                    this.AccountNo = AccountNo;
                }

                public String getDtCity() {
                    return DtCity;
                }

                public void setDtCity(String DtCity) {
                    this.DtCity = DtCity;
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

                public HeadImageBean getHeadImage() {
                    return HeadImage;
                }

                public void setHeadImage(HeadImageBean HeadImage) {
                    this.HeadImage = HeadImage;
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

                public int getViewCount() {
                    return ViewCount;
                }

                public void setViewCount(int ViewCount) {
                    this.ViewCount = ViewCount;
                }

                public String getExperienceYear() {
                    return ExperienceYear;
                }

                public void setExperienceYear(String ExperienceYear) {
                    this.ExperienceYear = ExperienceYear;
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

                public int getSayGoodCount() {
                    return SayGoodCount;
                }

                public void setSayGoodCount(int SayGoodCount) {
                    this.SayGoodCount = SayGoodCount;
                }

                public String getDtProvince() {
                    return DtProvince;
                }

                public void setDtProvince(String DtProvince) {
                    this.DtProvince = DtProvince;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int Sort) {
                    this.Sort = Sort;
                }

                public int getStatusId() {
                    return StatusId;
                }

                public void setStatusId(int StatusId) {
                    this.StatusId = StatusId;
                }

                public String getDtTitle() {
                    return DtTitle;
                }

                public void setDtTitle(String DtTitle) {
                    this.DtTitle = DtTitle;
                }

                /**
                 * An image reference made of three strings. ImageFullPath is stored separately
                 * rather than built from FilePath and FileName, so changing either of those leaves
                 * ImageFullPath unchanged.
                 */
                public static class HeadImageBean {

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
             * A style tag that pairs an int StyleId with its StyleName. The two are set field by
             * field, so nothing ensures a given id always comes with the same name.
             */
            public static class VideoStyleBean {

                private int StyleId;
                private String StyleName;

                public int getStyleId() {
                    return StyleId;
                }

                public void setStyleId(int StyleId) {
                    this.StyleId = StyleId;
                }

                public String getStyleName() {
                    return StyleName;
                }

                public void setStyleName(String StyleName) {
                    this.StyleName = StyleName;
                }
            }
        }
    }
}
