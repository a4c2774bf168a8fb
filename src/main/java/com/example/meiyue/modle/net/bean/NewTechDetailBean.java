/*
 * Holds the detail record for one technician. The outer class carries one DataBean, which nests a
 * rating summary, the latest comment, a list of service items and a list of writing items. Getters
 * return fields as stored and setters overwrite them with no checks or conversions, so unset
 * references read null and numbers read 0. The nested ListProductTechSrvBean is also the element
 * type of NewStoreDetailBean's technician service lists, so its shape is shared by both records.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Extends NetBaseBean, so whatever that superclass declares comes along with every technician
 * detail record; this subclass adds only the data field.
 */
public class NewTechDetailBean extends NetBaseBean {

    /**
     * The whole payload. It is null until setData runs, so getData() results need a null check
     * before chained reads.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat technician record plus nested parts. Accessors only read or assign; most setter
     * parameters repeat the capitalized field name and need this. to reach the field.
     */
    public static class DataBean {

        private String TechHeadImg;
        private String StoreName;
        private String StoreNo;
        private String TechName;
        private int ProductType;
        private String Address;
        private String Phone;
        /**
         * Rating summary of type DataBean.StarBean, distinct from the StarBean in
         * NewStoreDetailBean and from StarBeanX below.
         */
        private StarBean Star;
        private int PayAttention;
        /**
         * Untyped. Whatever is set comes back as Object, so a caller must inspect its runtime type
         * before using it.
         */
        private Object ListCoupon;
        /**
         * Coordinates are Strings and must be parsed by the caller; null or non-numeric text isn't
         * handled here.
         */
        private String Latitude;
        private String Longitude;
        private String Profession;
        private String Style;
        private String ExperienceYear;
        private String Introduce;
        /**
         * An int here, while NewStoreDetailBean.DataBean stores IsMyself as a String.
         */
        private int IsMyself;
        /**
         * A single comment object; its accessors are named getListComment and setListComment
         * rather than after the field.
         */
        private LastComment LastComment;
        private String TechOffice;

        public String getTechOffice() {
            return TechOffice;
        }

        /**
         * The parameter name differs from the field by case, so the assignment needs no this.
         */
        public void setTechOffice(String techOffice) {
            TechOffice = techOffice;
        }

        /**
         * Service items for this technician. NewStoreDetailBean.DataBean.ListTechBean's
         * TechServiceList uses the same element type.
         */
        private List<ListProductTechSrvBean> ListProductTechSrv;
        /**
         * Same element type as NewStoreDetailBean.DataBean's ListActiveData, so items can be
         * shared between the two records.
         */
        private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListWritingData;

        public String getTechHeadImg() {
            return TechHeadImg;
        }

        public void setTechHeadImg(String TechHeadImg) {
            this.TechHeadImg = TechHeadImg;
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

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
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

        public Object getListCoupon() {
            return ListCoupon;
        }

        public void setListCoupon(Object ListCoupon) {
            this.ListCoupon = ListCoupon;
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

        public String getProfession() {
            return Profession;
        }

        public void setProfession(String Profession) {
            this.Profession = Profession;
        }

        public String getStyle() {
            return Style;
        }

        public void setStyle(String Style) {
            this.Style = Style;
        }

        public String getExperienceYear() {
            return ExperienceYear;
        }

        public void setExperienceYear(String ExperienceYear) {
            this.ExperienceYear = ExperienceYear;
        }

        public String getIntroduce() {
            return Introduce;
        }

        public void setIntroduce(String Introduce) {
            this.Introduce = Introduce;
        }

        public int getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(int IsMyself) {
            this.IsMyself = IsMyself;
        }

        /**
         * Reads the LastComment field, so callers get one comment object or null, not a
         * collection.
         */
        public LastComment getListComment() {
            return LastComment;
        }

        public void setListComment(LastComment LastComment) {
            this.LastComment = LastComment;
        }

        /**
         * Returns the live list; changes made through the result are seen by every holder of this
         * bean.
         */
        public List<ListProductTechSrvBean> getListProductTechSrv() {
            return ListProductTechSrv;
        }

        public void setListProductTechSrv(List<ListProductTechSrvBean> ListProductTechSrv) {
            this.ListProductTechSrv = ListProductTechSrv;
        }

        public List<NewDoctorDetailBean.DataBean.ListWritingDataBean> getListWritingData() {
            return ListWritingData;
        }

        public void setListWritingData(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListWritingData) {
            this.ListWritingData = ListWritingData;
        }

        /**
         * Comment snapshot with the same fields as NewStoreDetailBean.DataBean.LastComment, but a
         * separate type that can't be assigned to or from that one.
         */
        public static class LastComment {

            private int CommentId;
            private String AccountNo;
            private String NickName;
            private String HeadImg;
            private String ItemName;
            private String AuthorAccountNo;
            private String AuthorNickName;
            /**
             * Target fields are typed as Object; callers must check the runtime type before
             * casting.
             */
            private Object TargetAccountNo;
            private Object TargetNickName;
            private int TargetId;
            private int TargetType;
            private String Message;
            private int MessageType;
            private int ParentId;
            private String CreatedOn;
            private int IsSelf;
            private int StarLevel;
            private int PointCount;
            private int IsPoint;
            /**
             * May be null or empty, and the getter doesn't distinguish between the two, so callers
             * should check both.
             */
            private List<String> Imgs;
            private String TechName;
            public String getTechName() {
                return TechName;
            }

            public void setTechName(String techName) {
                TechName = techName;
            }

            public String getHeadImg() {
                return HeadImg;
            }

            public void setHeadImg(String headImg) {
                HeadImg = headImg;
            }



            public int getCommentId() {
                return CommentId;
            }

            public void setCommentId(int CommentId) {
                this.CommentId = CommentId;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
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

            public Object getTargetAccountNo() {
                return TargetAccountNo;
            }

            public void setTargetAccountNo(Object TargetAccountNo) {
                this.TargetAccountNo = TargetAccountNo;
            }

            public Object getTargetNickName() {
                return TargetNickName;
            }

            public void setTargetNickName(Object TargetNickName) {
                this.TargetNickName = TargetNickName;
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

            public int getParentId() {
                return ParentId;
            }

            public void setParentId(int ParentId) {
                this.ParentId = ParentId;
            }

            public String getCreatedOn() {
                return CreatedOn;
            }

            public void setCreatedOn(String CreatedOn) {
                this.CreatedOn = CreatedOn;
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

            public int getPointCount() {
                return PointCount;
            }

            public void setPointCount(int PointCount) {
                this.PointCount = PointCount;
            }

            public int getIsPoint() {
                return IsPoint;
            }

            public void setIsPoint(int IsPoint) {
                this.IsPoint = IsPoint;
            }

            public List<String> getImgs() {
                return Imgs;
            }

            public void setImgs(List<String> Imgs) {
                this.Imgs = Imgs;
            }
        }

        /**
         * Score as a double and TotalComment as an int, stored independently with no check that
         * they agree.
         */
        public static class StarBean {

            private double Score;
            private int TotalComment;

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
         * One service offered by a technician, with prices, images, duration, sale counters and
         * its own rating summary.
         */
        public static class ListProductTechSrvBean {

            private int TechServiceMapId;
            private String TechNo;
            private String ServiceShow;
            private String ServiceTypeName;
            private String StoreNo;
            private String StoreName;
            /**
             * Whole-number prices. Nothing enforces a unit or any relation between Price and
             * PriceSpecial, so either may be larger.
             */
            private int Price;
            private int PriceSpecial;
            private String TechName;
            private String TitleImg;
            private String TechHeadImg;
            /**
             * Duration is kept as text and must be parsed before any arithmetic.
             */
            private String ServiceHourLong;
            /**
             * Two separate counters that nothing here combines; a caller needing a total must add
             * them itself.
             */
            private int SellCount;
            private int FakeCount;
            /**
             * StarBeanX has the same fields as the two StarBean classes but is its own type, so
             * ratings can't be assigned across them.
             */
            private StarBeanX Star;

            public String getTechNo() {
                return TechNo;
            }

            /**
             * Lowercase parameter, so the plain assignment reaches the field.
             */
            public void setTechNo(String techNo) {
                TechNo = techNo;
            }

            public int getTechServiceMapId() {
                return TechServiceMapId;
            }

            public void setTechServiceMapId(int TechServiceMapId) {
                this.TechServiceMapId = TechServiceMapId;
            }

            public String getServiceShow() {
                return ServiceShow;
            }

            public void setServiceShow(String ServiceShow) {
                this.ServiceShow = ServiceShow;
            }

            public String getServiceTypeName() {
                return ServiceTypeName;
            }

            public void setServiceTypeName(String ServiceTypeName) {
                this.ServiceTypeName = ServiceTypeName;
            }

            /**
             * Declared to return Object although the field is a String, so callers must cast or
             * call toString to use it as text; the setter still takes a String.
             */
            public Object getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            /**
             * Same as getStoreNo: a String field returned as Object.
             */
            public Object getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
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

            public String getTechName() {
                return TechName;
            }

            public void setTechName(String TechName) {
                this.TechName = TechName;
            }

            public String getTitleImg() {
                return TitleImg;
            }

            public void setTitleImg(String TitleImg) {
                this.TitleImg = TitleImg;
            }

            public String getTechHeadImg() {
                return TechHeadImg;
            }

            public void setTechHeadImg(String TechHeadImg) {
                this.TechHeadImg = TechHeadImg;
            }

            public String getServiceHourLong() {
                return ServiceHourLong;
            }

            public void setServiceHourLong(String ServiceHourLong) {
                this.ServiceHourLong = ServiceHourLong;
            }

            public int getSellCount() {
                return SellCount;
            }

            public void setSellCount(int SellCount) {
                this.SellCount = SellCount;
            }

            public int getFakeCount() {
                return FakeCount;
            }

            public void setFakeCount(int FakeCount) {
                this.FakeCount = FakeCount;
            }

            public StarBeanX getStar() {
                return Star;
            }

            public void setStar(StarBeanX Star) {
                this.Star = Star;
            }

            /**
             * Rating summary for a single service: score as a double and comment count as an int,
             * each returned exactly as set.
             */
            public static class StarBeanX {

                private double Score;
                private int TotalComment;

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
        }


    }
}
