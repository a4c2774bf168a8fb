/*
 * Describes a store detail record as a tree of plain data holders: the outer bean carries a single
 * DataBeanX, and DataBeanX holds the store's text fields, counters, location and rating, plus
 * lists of classroom groups, courses, active data and doctors. The accessors only read or assign
 * fields, with no validation, copying or defaults beyond Java's own. So object fields read null
 * until set, int fields read 0 and boolean fields read false. Several list fields use element
 * types from NewDoctorDetailBean and GetClassroomListBean rather than the nested classes of
 * similar names declared here. Among the nested types shown, only ListProductClassRoomBean must be
 * built through a constructor with arguments.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Adds one field, data, on top of whatever NetBaseBean supplies; everything store-specific sits
 * one level down in DataBeanX.
 */
public class NewSchoolDetailBean extends NetBaseBean{

    /**
     * Stays null until setData is called, so code reading getData().getStoreName() must check for
     * null first or it fails with a NullPointerException.
     */
    private DataBeanX data;

    /**
     * Returns the held instance itself, so changes made through it show up in this bean.
     */
    public DataBeanX getData() {
        return data;
    }

    /**
     * Stores the reference as given; passing null clears the payload.
     */
    public void setData(DataBeanX data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created without an outer NewSchoolDetailBean instance. Its
     * own nested classes (ListDoctorBean, StarBean, ListProductClassRoomBean and others) are
     * static too.
     */
    public static class DataBeanX {

        /**
         * Reads 0 when never set, since it is a primitive int; a stored 0 and a missing value
         * cannot be told apart here.
         */
        private int ProductType;
        /**
         * Kept as a String; ListDoctorBean carries its own StoreNo String, and no code in this
         * class checks that the two match.
         */
        private String StoreNo;
        private String StoreName;
        private String StoreTitle;
        private String StoreDesc;
        private String StoreStory;
        private String Styles;
        /**
         * Plain int counter; nothing here increments it, it only holds whatever was assigned.
         */
        private int ViewCount;
        /**
         * Address and Phone are free text with no format checks in this class.
         */
        private String Address;
        private String Phone;
        /**
         * Null when no rating object was assigned, so read getStar() before getScore() or
         * getTotalComment().
         */
        private StarBean Star;
        /**
         * Held as an int, not a boolean, so callers compare it against a number; an unset value
         * reads 0.
         */
        private int PayAttention;
        /**
         * Latitude and Longitude are Strings, not numbers; Double.parseDouble on them throws
         * NumberFormatException for non-numeric text and NullPointerException when null, so parse
         * defensively before map use.
         */
        private String Latitude;
        private String Longitude;
        /**
         * Must stay fully qualified: inside DataBeanX the simple name ListCommentBean resolves to
         * the nested class declared further down, which is a different type from
         * NewDoctorDetailBean.DataBean.ListCommentBean.
         */
        private NewDoctorDetailBean.DataBean.ListCommentBean ListComment;
        /**
         * A String, unlike the int flags elsewhere in this file, so compare it with equals rather
         * than ==, which tests identity for String objects.
         */
        private String IsMyself;
        /**
         * Null and an empty list are distinct states here; iterate only after a null check.
         */
        private List<String> StoreImages;
        /**
         * Elements are the nested ListProductClassRoomBean, each pairing a date String with a list
         * of classroom items.
         */
        private List<ListProductClassRoomBean> ListProductClassRoom;
        /**
         * Element type comes from NewDoctorDetailBean, not from the ListProductCourseBean nested
         * below, so fields added to ListProductCourseBean do not appear on these elements.
         */
        private List<NewDoctorDetailBean.DataBean.ProductCourse> ListProductCourse;
        /**
         * Elements are NewDoctorDetailBean's ListWritingDataBean, a different type from the
         * ListActiveDataBean nested in this class despite the matching field name.
         */
        private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListActiveData;
        /**
         * Uses the nested ListDoctorBean, whose head image type is HeadImageBeanX.
         */
        private List<ListDoctorBean> ListDoctor;

        public int getProductType() {
            return ProductType;
        }

        /**
         * Works without this. because productType and ProductType are different identifiers in
         * case-sensitive Java; the same pattern recurs in later setters with lower-case
         * parameters.
         */
        public void setProductType(int productType) {
            ProductType = productType;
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

        public String getStoreTitle() {
            return StoreTitle;
        }

        public void setStoreTitle(String StoreTitle) {
            this.StoreTitle = StoreTitle;
        }

        public String getStoreDesc() {
            return StoreDesc;
        }

        public void setStoreDesc(String StoreDesc) {
            this.StoreDesc = StoreDesc;
        }

        public String getStoreStory() {
            return StoreStory;
        }

        public void setStoreStory(String StoreStory) {
            this.StoreStory = StoreStory;
        }

        public String getStyles() {
            return Styles;
        }

        public void setStyles(String Styles) {
            this.Styles = Styles;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getPhone() {
            return Phone;
        }

        public void setPhone(String Phone) {
            this.Phone = Phone;
        }

        /**
         * May return null; see the Star field.
         */
        public StarBean getStar() {
            return Star;
        }

        public void setStar(StarBean Star) {
            this.Star = Star;
        }

        public int getPayAttention() {
            return PayAttention;
        }

        public void setPayAttention(int PayAttention) {
            this.PayAttention = PayAttention;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        /**
         * Returns NewDoctorDetailBean's type; a value typed as the nested ListCommentBean cannot
         * be assigned to this field.
         */
        public NewDoctorDetailBean.DataBean.ListCommentBean getListComment() {
            return ListComment;
        }

        public void setListComment(NewDoctorDetailBean.DataBean.ListCommentBean ListComment) {
            this.ListComment = ListComment;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * bean's state directly.
         */
        public List<String> getStoreImages() {
            return StoreImages;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list are
         * visible through getStoreImages.
         */
        public void setStoreImages(List<String> StoreImages) {
            this.StoreImages = StoreImages;
        }

        /**
         * Same sharing rule as getStoreImages: the returned list is the one held by the bean.
         */
        public List<ListProductClassRoomBean> getListProductClassRoom() {
            return ListProductClassRoom;
        }

        public void setListProductClassRoom(List<ListProductClassRoomBean> ListProductClassRoom) {
            this.ListProductClassRoom = ListProductClassRoom;
        }

        public List<NewDoctorDetailBean.DataBean.ProductCourse> getListProductCourse() {
            return ListProductCourse;
        }

        public void setListProductCourse(List<NewDoctorDetailBean.DataBean.ProductCourse> ListProductCourse) {
            this.ListProductCourse = ListProductCourse;
        }

        public List<NewDoctorDetailBean.DataBean.ListWritingDataBean> getListActiveData() {
            return ListActiveData;
        }

        public void setListActiveData(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListActiveData) {
            this.ListActiveData = ListActiveData;
        }

        /**
         * Returns the stored reference or null; no empty-list fallback is substituted.
         */
        public List<ListDoctorBean> getListDoctor() {
            return ListDoctor;
        }

        public void setListDoctor(List<ListDoctorBean> ListDoctor) {
            this.ListDoctor = ListDoctor;
        }

        /**
         * Holds one doctor's profile inside ListDoctor. It has the same field names as DoctorBean
         * under ListProductCourseBean, but here StoreNo is a String and HeadImage is
         * HeadImageBeanX, so instances of the two classes cannot be swapped.
         */
        public static class ListDoctorBean {

            private String AccountNo;
            private String DoctorNo;
            private String StoreNo;
            private String DoctorName;
            private String DtTitle;
            private String DtProvince;
            private String DtCity;
            /**
             * Stored as a String; turning it into a number needs parsing and a guard for null or
             * non-numeric text.
             */
            private String ExperienceYear;
            private String DoctorStyle;
            private String DoctorIntroduction;
            /**
             * SayGoodCount and ViewCount are ints that read 0 when unset.
             */
            private int SayGoodCount;
            private int ViewCount;
            private int CountryId;
            private String CountryName;
            /**
             * StyleId, ApplyRtnReson and StatusIdRemark are typed Object, so any value type can be
             * stored; callers must check with instanceof before casting or risk a
             * ClassCastException.
             */
            private Object StyleId;
            /**
             * Null when unset; check before calling getImageFullPath() on it.
             */
            private HeadImageBeanX HeadImage;
            private Object ApplyRtnReson;
            /**
             * StatusId and Sort are ints with no range enforced in this class.
             */
            private int StatusId;
            private Object StatusIdRemark;
            private int Sort;
            /**
             * Primitive booleans, so an unset value reads false, the same as an explicit false.
             */
            private boolean HasTollVideo;
            private boolean HasClassroom;
            /**
             * Declared last but read by the first accessor pair; field position in the class body
             * has no effect on access.
             */
            private int DoctorBaseId;

            /**
             * Declared ahead of the other getters; the order of members has no effect on behavior.
             */
            public int getDoctorBaseId() {
                return DoctorBaseId;
            }

            public void setDoctorBaseId(int doctorBaseId) {
                DoctorBaseId = doctorBaseId;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getDoctorNo() {
                return DoctorNo;
            }

            public void setDoctorNo(String DoctorNo) {
                this.DoctorNo = DoctorNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public String getDoctorName() {
                return DoctorName;
            }

            public void setDoctorName(String DoctorName) {
                this.DoctorName = DoctorName;
            }

            public String getDtTitle() {
                return DtTitle;
            }

            public void setDtTitle(String DtTitle) {
                this.DtTitle = DtTitle;
            }

            public String getDtProvince() {
                return DtProvince;
            }

            public void setDtProvince(String DtProvince) {
                this.DtProvince = DtProvince;
            }

            public String getDtCity() {
                return DtCity;
            }

            public void setDtCity(String DtCity) {
                this.DtCity = DtCity;
            }

            public String getExperienceYear() {
                return ExperienceYear;
            }

            public void setExperienceYear(String ExperienceYear) {
                this.ExperienceYear = ExperienceYear;
            }

            public String getDoctorStyle() {
                return DoctorStyle;
            }

            public void setDoctorStyle(String DoctorStyle) {
                this.DoctorStyle = DoctorStyle;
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

            public int getViewCount() {
                return ViewCount;
            }

            public void setViewCount(int ViewCount) {
                this.ViewCount = ViewCount;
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

            public Object getStyleId() {
                return StyleId;
            }

            public void setStyleId(Object StyleId) {
                this.StyleId = StyleId;
            }

            public HeadImageBeanX getHeadImage() {
                return HeadImage;
            }

            public void setHeadImage(HeadImageBeanX HeadImage) {
                this.HeadImage = HeadImage;
            }

            public Object getApplyRtnReson() {
                return ApplyRtnReson;
            }

            public void setApplyRtnReson(Object ApplyRtnReson) {
                this.ApplyRtnReson = ApplyRtnReson;
            }

            public int getStatusId() {
                return StatusId;
            }

            public void setStatusId(int statusId) {
                StatusId = statusId;
            }

            public Object getStatusIdRemark() {
                return StatusIdRemark;
            }

            public void setStatusIdRemark(Object statusIdRemark) {
                StatusIdRemark = statusIdRemark;
            }

            public int getSort() {
                return Sort;
            }

            public void setSort(int sort) {
                Sort = sort;
            }

            /**
             * Follows the JavaBeans is-prefix for boolean getters, which here yields the name
             * isHasTollVideo from the field HasTollVideo.
             */
            public boolean isHasTollVideo() {
                return HasTollVideo;
            }

            public void setHasTollVideo(boolean hasTollVideo) {
                HasTollVideo = hasTollVideo;
            }

            /**
             * Reads false both when the value was never set and when it was set to false.
             */
            public boolean isHasClassroom() {
                return HasClassroom;
            }

            public void setHasClassroom(boolean hasClassroom) {
                HasClassroom = hasClassroom;
            }

            /**
             * Three independent String fields. Nothing in this class builds ImageFullPath from
             * FilePath and FileName, so setting one leaves the others unchanged.
             */
            public static class HeadImageBeanX {

                private String ImageFullPath;
                private String FilePath;
                private String FileName;

                public String getFilePath() {
                    return FilePath;
                }

                public void setFilePath(String filePath) {
                    FilePath = filePath;
                }

                public String getFileName() {
                    return FileName;
                }

                public void setFileName(String fileName) {
                    FileName = fileName;
                }

                /**
                 * Returns only what setImageFullPath stored; it is not derived from the other two
                 * fields.
                 */
                public String getImageFullPath() {
                    return ImageFullPath;
                }

                public void setImageFullPath(String ImageFullPath) {
                    this.ImageFullPath = ImageFullPath;
                }
            }
        }

        /**
         * Rating summary: TotalComment is an int count and Score a double. When nothing is set,
         * both read zero: 0 and 0.0.
         */
        public static class StarBean {

            private int TotalComment;
            /**
             * A double, so it can hold fractional values such as 4.5, unlike the int StarLevel on
             * a single comment.
             */
            private double Score;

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
        }

        /**
         * Pairs one comment, typed as NewDoctorDetailBean's Model, with a doctorName String; its
         * fields use lower-case names unlike most fields in this file.
         */
        public static class ListCommentBean {

            /**
             * Typed as NewDoctorDetailBean.DataBean.ListCommentBean.Model, so CommentBean
             * instances declared below cannot be stored in it.
             */
            private NewDoctorDetailBean.DataBean.ListCommentBean.Model comment;
            private String doctorName;

            public NewDoctorDetailBean.DataBean.ListCommentBean.Model getComment() {
                return comment;
            }

            public void setComment(NewDoctorDetailBean.DataBean.ListCommentBean.Model comment) {
                this.comment = comment;
            }

            /**
             * Null until setDoctorName is called.
             */
            public String getDoctorName() {
                return doctorName;
            }

            public void setDoctorName(String doctorName) {
                this.doctorName = doctorName;
            }

            /**
             * Flat comment record with ids, text, author details and images; as a static nested
             * class it can be created on its own.
             */
            public static class CommentBean {

                private String AccountNo;
                /**
                 * CommentId, TargetId, TargetType, ParentId and MessageType are ints that read 0
                 * when unset, so a ParentId of 0 cannot be told apart from an unset one here.
                 */
                private int CommentId;
                private int TargetId;
                private int TargetType;
                private int ParentId;
                private int MessageType;
                /**
                 * PointCount is a number and IsPoint a separate int; no code here keeps them
                 * consistent with each other.
                 */
                private int PointCount;
                private String Message;
                /**
                 * An int flag, compared by value; unset reads 0.
                 */
                private int IsPoint;
                /**
                 * Kept as raw text; no date parsing happens in this class.
                 */
                private String CreatedOn;
                private String AuthorAccountNo;
                private String AuthorNickName;
                /**
                 * An int flag on the comment, while DataBeanX's IsMyself is a String, so the two
                 * are compared differently.
                 */
                private int IsSelf;
                /**
                 * Whole-number level, unlike the double Score in StarBean.
                 */
                private int StarLevel;
                private String HeadImg;
                private String ItemName; // 商品标题
                private String NickName;
                /**
                 * Null until set; the getter returns the stored list itself.
                 */
                private List<String> Imgs;
                /**
                 * Declared last, but its accessors come first in the class; member order does not
                 * change behavior.
                 */
                private String TargetAccountNo;

                public String getTargetAccountNo() {
                    return TargetAccountNo;
                }

                /**
                 * Assigns the field directly because targetAccountNo and TargetAccountNo are
                 * distinct identifiers.
                 */
                public void setTargetAccountNo(String targetAccountNo) {
                    TargetAccountNo = targetAccountNo;
                }

                public String getAccountNo() {
                    return AccountNo;
                }

                public void setAccountNo(String AccountNo) {
                    this.AccountNo = AccountNo;
                }

                public int getCommentId() {
                    return CommentId;
                }

                public void setCommentId(int CommentId) {
                    this.CommentId = CommentId;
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

                public int getParentId() {
                    return ParentId;
                }

                public void setParentId(int ParentId) {
                    this.ParentId = ParentId;
                }

                public int getMessageType() {
                    return MessageType;
                }

                public void setMessageType(int MessageType) {
                    this.MessageType = MessageType;
                }

                public int getPointCount() {
                    return PointCount;
                }

                public void setPointCount(int PointCount) {
                    this.PointCount = PointCount;
                }

                public String getMessage() {
                    return Message;
                }

                public void setMessage(String Message) {
                    this.Message = Message;
                }

                public int getIsPoint() {
                    return IsPoint;
                }

                public void setIsPoint(int IsPoint) {
                    this.IsPoint = IsPoint;
                }

                public String getCreatedOn() {
                    return CreatedOn;
                }

                public void setCreatedOn(String CreatedOn) {
                    this.CreatedOn = CreatedOn;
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

                public int getIsSelf() {
                    return IsSelf;
                }

                public void setIsSelf(int IsSelf) {
                    this.IsSelf = IsSelf;
                }

                public int getStarLevel() {
                    return StarLevel;
                }

                public void setStarLevel(int StarLevel) {
                    this.StarLevel = StarLevel;
                }

                public String getHeadImg() {
                    return HeadImg;
                }

                public void setHeadImg(String HeadImg) {
                    this.HeadImg = HeadImg;
                }

                public String getItemName() {
                    return ItemName;
                }

                public void setItemName(String ItemName) {
                    this.ItemName = ItemName;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String NickName) {
                    this.NickName = NickName;
                }

                public List<String> getImgs() {
                    return Imgs;
                }

                public void setImgs(List<String> Imgs) {
                    this.Imgs = Imgs;
                }
            }

        }

        /**
         * Three fields for one entry: an int header id, an int file type and an image URL String.
         */
        public static class ListActiveDataBean {
            private int WritingHeaderId;
            /**
             * An int with no allowed values defined in this class; any int is accepted.
             */
            private int FileType;
            private String ImgUrl;

            public int getWritingHeaderId() {
                return WritingHeaderId;
            }

            public void setWritingHeaderId(int writingHeaderId) {
                WritingHeaderId = writingHeaderId;
            }

            public int getFileType() {
                return FileType;
            }

            public void setFileType(int fileType) {
                FileType = fileType;
            }

            /**
             * Returns null when no URL was set; check before loading it.
             */
            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }
        }

        /**
         * Holds one course or product entry: identity, pricing, approval state, counters, flags,
         * video links, a DoctorBean and a list of VideoStyleBean. Fields are declared both at the
         * top and between methods, which Java treats the same.
         */
        public static class ListProductCourseBean {

            private String AccountNo;
            private String ProductNo;
            private String StoreNo;
            private int Category;
            /**
             * An int category used alongside VideoStyle; no mapping between the two is kept here.
             */
            private int StyleCategory; //用户查看视频风格
            private String ProductName;
            private int StockNum;
            private String Description;
            /**
             * Typed Object, so its runtime type depends on what was stored; check with instanceof
             * before casting.
             */
            private Object Content;
            private String ForUsers;
            /**
             * Price and PriceSpecial are ints here but doubles in
             * ListProductClassRoomBean.DataBean. Integer arithmetic truncates: 199 / 2 gives 99,
             * while 199 / 2.0 gives 99.5.
             */
            private int Price;
            private int PriceSpecial;
            /**
             * The four PriceFirst fields are typed Object, so they may hold numbers, Strings or
             * null; cast only after an instanceof check.
             */
            private Object PriceFirst100People;
            private Object PriceFirst200People;
            private Object PriceFirstOtherNum;
            private Object PriceFirstOtherNumPrice;
            /**
             * CreatedOn and UpdatedOn are raw Strings, so ordering by them compares text, not
             * time.
             */
            private String CreatedOn;
            private String UpdatedOn;
            /**
             * ApprovedStatus is an int code and ApprovedStatusDesc its text; no code here keeps
             * the two in step.
             */
            private int ApprovedStatus;
            private String ApprovedStatusDesc;
            private String ApprovedRemark;
            private int ViewCount;
            /**
             * SelledCount, TotalAmount and PurchasedCount are independent ints; none is computed
             * from another in this class.
             */
            private int SelledCount;
            /**
             * An int, so arithmetic on it wraps past 2147483647 rather than failing.
             */
            private int TotalAmount;
            private int Point;
            private int IsPoint;
            /**
             * An int flag, not a boolean; unset reads 0.
             */
            private int IsDeleted;
            private int VideoTecCategory;
            private String VideoTecCategoryDesc;
            /**
             * Nested DoctorBean type; null until setDoctor is called.
             */
            private DoctorBean Doctor;//商品的老师，视频的老师
            /**
             * An int field whose accessor pair keeps the same spelling, so renaming the field
             * means renaming getIsDoctorAttiention and setIsDoctorAttiention too.
             */
            private int IsDoctorAttiention;// 是否已收藏老师
            private int IsPurchased;//是否已购买
            private int IsCommented;//是否已评论
            private String VideoPictureUrl;//视频封面
            private String VideoUrl;//视频地址
            private int PurchasedCount;
            /**
             * Null until set; elements are the nested VideoStyleBean.
             */
            private List<VideoStyleBean> VideoStyle; //视频风格筛选

            public int getCategory() {
                return Category;
            }

            public void setCategory(int category) {
                Category = category;
            }

            public int getStyleCategory() {
                return StyleCategory;
            }

            public void setStyleCategory(int styleCategory) {
                StyleCategory = styleCategory;
            }

            public String getVideoPictureUrl() {
                return VideoPictureUrl;
            }

            public void setVideoPictureUrl(String videoPictureUrl) {
                VideoPictureUrl = videoPictureUrl;
            }

            public String getVideoUrl() {
                return VideoUrl;
            }

            public void setVideoUrl(String videoUrl) {
                VideoUrl = videoUrl;
            }

            public DoctorBean getDoctor() {
                return Doctor;
            }

            public void setDoctor(DoctorBean doctor) {
                Doctor = doctor;
            }

            public int getIsDoctorAttiention() {
                return IsDoctorAttiention;
            }

            public void setIsDoctorAttiention(int isDoctorAttiention) {
                IsDoctorAttiention = isDoctorAttiention;
            }

            public int getIsPurchased() {
                return IsPurchased;
            }

            public void setIsPurchased(int isPurchased) {
                IsPurchased = isPurchased;
            }

            public int getIsCommented() {
                return IsCommented;
            }

            public void setIsCommented(int isCommented) {
                IsCommented = isCommented;
            }

            public int getVideoTecCategory() {
                return VideoTecCategory;
            }

            public void setVideoTecCategory(int videoTecCategory) {
                VideoTecCategory = videoTecCategory;
            }

            public String getVideoTecCategoryDesc() {
                return VideoTecCategoryDesc;
            }

            public void setVideoTecCategoryDesc(String videoTecCategoryDesc) {
                VideoTecCategoryDesc = videoTecCategoryDesc;
            }

            /**
             * OrderId and ProductBaseId are declared after several methods; Java lets any method
             * in the class use them regardless of position.
             */
            private int OrderId;
            private int ProductBaseId;

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int orderId) {
                OrderId = orderId;
            }

            public int getProductBaseId() {
                return ProductBaseId;
            }

            public void setProductBaseId(int productBaseId) {
                ProductBaseId = productBaseId;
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

            /**
             * Reads StoreName, which is declared below this method; that is legal because fields
             * are in scope throughout the class body.
             */
            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String storeName) {
                StoreName = storeName;
            }

            /**
             * Placed after its own accessors; moving it changes nothing at runtime.
             */
            private String StoreName;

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

            public void setStockNum(int stockNum) {
                StockNum = stockNum;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String Description) {
                this.Description = Description;
            }

            /**
             * Returns the raw Object; see the Content field for casting.
             */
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

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getPriceSpecial() {
                return PriceSpecial;
            }

            public void setPriceSpecial(int PriceSpecial) {
                this.PriceSpecial = PriceSpecial;
            }

            public Object getPriceFirst100People() {
                return PriceFirst100People;
            }

            public void setPriceFirst100People(Object PriceFirst100People) {
                this.PriceFirst100People = PriceFirst100People;
            }

            public Object getPriceFirst200People() {
                return PriceFirst200People;
            }

            public void setPriceFirst200People(Object PriceFirst200People) {
                this.PriceFirst200People = PriceFirst200People;
            }

            public Object getPriceFirstOtherNum() {
                return PriceFirstOtherNum;
            }

            public void setPriceFirstOtherNum(Object PriceFirstOtherNum) {
                this.PriceFirstOtherNum = PriceFirstOtherNum;
            }

            public Object getPriceFirstOtherNumPrice() {
                return PriceFirstOtherNumPrice;
            }

            public void setPriceFirstOtherNumPrice(Object PriceFirstOtherNumPrice) {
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

            public int getTotalAmount() {
                return TotalAmount;
            }

            public void setTotalAmount(int TotalAmount) {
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

            public void setPurchasedCount(int purchasedCount) {
                PurchasedCount = purchasedCount;
            }

            /**
             * Returns the stored list, or null when none was set.
             */
            public List<VideoStyleBean> getVideoStyle() {
                return VideoStyle;
            }

            public void setVideoStyle(List<VideoStyleBean> videoStyle) {
                VideoStyle = videoStyle;
            }

            /**
             * A style entry with a name and an int StyleId; DoctorBean's StyleId is an Object, so
             * the two are not directly comparable.
             */
            public static class VideoStyleBean {

                private String StyleName;
                private int StyleId;

                public String getStyleName() {
                    return StyleName;
                }

                public void setStyleName(String styleName) {
                    StyleName = styleName;
                }

                /**
                 * Reads 0 when unset, so 0 cannot be told apart from a missing style here.
                 */
                public int getStyleId() {
                    return StyleId;
                }

                public void setStyleId(int styleId) {
                    StyleId = styleId;
                }
            }

            /**
             * Doctor attached to a course. Same field names as ListDoctorBean, but StoreNo is an
             * Object and HeadImage is the nested HeadImageBean.
             */
            public static class DoctorBean {

                private String AccountNo;
                private String DoctorNo;
                /**
                 * Typed Object, unlike ListDoctorBean's String StoreNo, so comparing it with a
                 * String needs a type check first.
                 */
                private Object StoreNo;
                private String DoctorName;
                private String DtTitle;
                private String DtProvince;
                private String DtCity;
                private String ExperienceYear;
                private String DoctorStyle;
                private String DoctorIntroduction;
                private int SayGoodCount;
                private int ViewCount;
                private int CountryId;
                private String CountryName;
                /**
                 * Object-typed like ApplyRtnReson and StatusIdRemark; cast only after an
                 * instanceof check.
                 */
                private Object StyleId;
                /**
                 * Nested HeadImageBean, a separate class from HeadImageBeanX even though the two
                 * have identical fields.
                 */
                private HeadImageBean HeadImage;
                private Object ApplyRtnReson;
                private int StatusId;
                private Object StatusIdRemark;
                private int Sort;
                /**
                 * Primitive booleans that read false when unset.
                 */
                private boolean HasTollVideo;
                private boolean HasClassroom;
                /**
                 * Declared last, yet its accessors come first in the class.
                 */
                private int DoctorBaseId;

                public int getDoctorBaseId() {
                    return DoctorBaseId;
                }

                public void setDoctorBaseId(int doctorBaseId) {
                    DoctorBaseId = doctorBaseId;
                }



                public String getAccountNo() {
                    return AccountNo;
                }

                public void setAccountNo(String AccountNo) {
                    this.AccountNo = AccountNo;
                }

                public String getDoctorNo() {
                    return DoctorNo;
                }

                public void setDoctorNo(String DoctorNo) {
                    this.DoctorNo = DoctorNo;
                }

                /**
                 * Returns Object; see the StoreNo field.
                 */
                public Object getStoreNo() {
                    return StoreNo;
                }

                public void setStoreNo(Object StoreNo) {
                    this.StoreNo = StoreNo;
                }

                public String getDoctorName() {
                    return DoctorName;
                }

                public void setDoctorName(String DoctorName) {
                    this.DoctorName = DoctorName;
                }

                public String getDtTitle() {
                    return DtTitle;
                }

                public void setDtTitle(String DtTitle) {
                    this.DtTitle = DtTitle;
                }

                public String getDtProvince() {
                    return DtProvince;
                }

                public void setDtProvince(String DtProvince) {
                    this.DtProvince = DtProvince;
                }

                public String getDtCity() {
                    return DtCity;
                }

                public void setDtCity(String DtCity) {
                    this.DtCity = DtCity;
                }

                public String getExperienceYear() {
                    return ExperienceYear;
                }

                public void setExperienceYear(String ExperienceYear) {
                    this.ExperienceYear = ExperienceYear;
                }

                public String getDoctorStyle() {
                    return DoctorStyle;
                }

                public void setDoctorStyle(String DoctorStyle) {
                    this.DoctorStyle = DoctorStyle;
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

                public int getViewCount() {
                    return ViewCount;
                }

                public void setViewCount(int ViewCount) {
                    this.ViewCount = ViewCount;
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

                public Object getStyleId() {
                    return StyleId;
                }

                public void setStyleId(Object StyleId) {
                    this.StyleId = StyleId;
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


                public int getStatusId() {
                    return StatusId;
                }

                public void setStatusId(int statusId) {
                    StatusId = statusId;
                }

                public Object getStatusIdRemark() {
                    return StatusIdRemark;
                }

                public void setStatusIdRemark(Object statusIdRemark) {
                    StatusIdRemark = statusIdRemark;
                }

                public int getSort() {
                    return Sort;
                }

                public void setSort(int sort) {
                    Sort = sort;
                }

                public boolean isHasTollVideo() {
                    return HasTollVideo;
                }

                public void setHasTollVideo(boolean hasTollVideo) {
                    HasTollVideo = hasTollVideo;
                }

                public boolean isHasClassroom() {
                    return HasClassroom;
                }

                public void setHasClassroom(boolean hasClassroom) {
                    HasClassroom = hasClassroom;
                }

                /**
                 * Same three String fields as HeadImageBeanX. Nothing here derives ImageFullPath
                 * from FilePath and FileName.
                 */
                public static class HeadImageBean {

                    private String ImageFullPath;
                    private String FilePath;
                    private String FileName;

                    public String getFilePath() {
                        return FilePath;
                    }

                    public void setFilePath(String filePath) {
                        FilePath = filePath;
                    }

                    public String getFileName() {
                        return FileName;
                    }

                    public void setFileName(String fileName) {
                        FileName = fileName;
                    }

                    /**
                     * Returns only the stored value, which may be null.
                     */
                    public String getImageFullPath() {
                        return ImageFullPath;
                    }

                    public void setImageFullPath(String ImageFullPath) {
                        this.ImageFullPath = ImageFullPath;
                    }
                }
            }


        }

        /**
         * Groups classroom items under a date String. The constructor sets both fields; the
         * setters can replace either afterwards.
         */
        public static class ListProductClassRoomBean {

            /**
             * Kept as a String; grouping or sorting by it compares text.
             */
            private String date;
            /**
             * Elements are GetClassroomListBean.DataBean.ListBean, not the DataBean nested below,
             * so the nested DataBean's fields are not what these elements carry.
             */
            private List<GetClassroomListBean.DataBean.ListBean> data;

            /**
             * Because this constructor is declared, Java supplies no no-argument constructor. Code
             * in Java that creates an instance must pass a date and a list, either of which may be
             * null.
             */
            public ListProductClassRoomBean(String date, List<GetClassroomListBean.DataBean.ListBean> data) {
                this.date = date;
                this.data = data;
            }
            public String getDate() {
                return date;
            }

            public void setDate(String date) {
                this.date = date;
            }

            /**
             * Returns the list passed to the constructor or setter, not a copy.
             */
            public List<GetClassroomListBean.DataBean.ListBean> getData() {
                return data;
            }

            public void setData(List<GetClassroomListBean.DataBean.ListBean> data) {
                this.data = data;
            }

            /**
             * Static nested class of classroom product fields; no field of
             * ListProductClassRoomBean is typed with it.
             */
            public static class DataBean {

                private int ProductBaseId;
                private String ProductNo;
                private String StoreNo;
                private String StoreName;
                private String ProductName;
                /**
                 * Price and PriceSpecial are doubles, so binary rounding applies: 0.1 + 0.2
                 * evaluates to 0.30000000000000004, not 0.3.
                 */
                private double Price;
                private double PriceSpecial;
                private String CreatedOn;
                private int ViewCount;
                private int SelledCount;
                /**
                 * TotalNum and FakeNum are independent ints; no relation between them is enforced
                 * here.
                 */
                private int TotalNum;
                private int FakeNum;
                /**
                 * DateStart and DateEnd are Strings, so nothing here checks that the start comes
                 * before the end.
                 */
                private String DateStart;//开始日期
                private String DateEnd;//结束日期
                /**
                 * Free text; no parsing of the range happens in this class.
                 */
                private String OpenTimeRange;
                private String PictureUrl;
                /**
                 * A plain String here, unlike the DoctorBean object on ListProductCourseBean.
                 */
                private String Doctor;
                private String Address;
                private String StorePhone;
                private String Description;
                private String ForUsers;
                /**
                 * Longitude and Latitude are Strings and must be parsed before numeric use, with a
                 * null guard.
                 */
                private String Longitude;
                private String Latitude;
                /**
                 * An int while the prices beside it are doubles, so mixing them promotes the int:
                 * 10 + 9.5 gives 19.5.
                 */
                private int FixedRevenueAmount;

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

                public int getFakeNum() {
                    return FakeNum;
                }

                public void setFakeNum(int FakeNum) {
                    this.FakeNum = FakeNum;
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

                public int getFixedRevenueAmount() {
                    return FixedRevenueAmount;
                }

                public void setFixedRevenueAmount(int FixedRevenueAmount) {
                    this.FixedRevenueAmount = FixedRevenueAmount;
                }
            }
        }
    }
}
