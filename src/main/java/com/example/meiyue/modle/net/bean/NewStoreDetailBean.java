/*
 * Holds the detail record for one store as a tree of plain mutable objects. The outer class
 * carries a single DataBean. DataBean nests a rating summary, the most recent comment, a list of
 * technicians, a list of image strings and a list of activity items. No method computes anything:
 * every getter returns the field as stored and every setter overwrites it, so unset references
 * stay null, ints stay 0 and the boolean stays false. Each technician entry holds
 * NewTechDetailBean's service item type, and the activity list reuses an item type from
 * NewDoctorDetailBean, so changes to those nested classes change what this record can carry.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Extends NetBaseBean, so whatever that superclass declares travels with every store detail
 * record; this subclass adds only the data field.
 */
public class NewStoreDetailBean extends NetBaseBean {

    /**
     * The whole payload. It stays null until setData is called, so a chain such as
     * getData().getStoreName() needs a null check on the root first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Flat store record plus its nested parts. Fields keep their capitalized spelling and most
     * setter parameters repeat it exactly, which is why those setters need this. to reach the
     * field.
     */
    public static class DataBean {

        /**
         * Store identifier held as text. ListTechBean also has a StoreNo field, but nothing in
         * these classes keeps the two values in step.
         */
        private String StoreNo;
        private String StoreName;
        private String StoreTitle;
        private String StoreDesc;
        private String StoreStory;
        private String Styles;
        private String Address;
        private String Phone;
        /**
         * Rating summary. StarBean here is a separate type from the StarBean in NewTechDetailBean,
         * so one can't be assigned to the other without copying Score and TotalComment across.
         */
        private StarBean Star;
        /**
         * Held as an int rather than a boolean, and the setter stores any value it receives; no
         * range is enforced.
         */
        private int PayAttention;
        /**
         * Coordinates are Strings, so a caller that needs numbers must parse them and handle null
         * or non-numeric text itself.
         */
        private String Latitude;
        private String Longitude;
        /**
         * One comment object, not a list. The field shares its name with its nested type, which
         * Java accepts because field names and type names are looked up separately.
         */
        private LastComment LastComment;
        /**
         * Kept as a String here, while NewTechDetailBean.DataBean keeps its IsMyself as an int, so
         * code handling both records can't compare the two values directly.
         */
        private String IsMyself;
        private int ProductType;
        /**
         * Lists are held by reference. The setter stores the list it is given and the getter
         * returns that same instance, so edits made through either side show up in the bean.
         */
        private List<String> StoreImages;
        /**
         * Technicians of this store. Each entry carries its own service list, so the store record
         * can show services without a second lookup.
         */
        private List<ListTechBean> ListTech;
        /**
         * Activity items use NewDoctorDetailBean's writing item type, not the ListActiveDataBean
         * class declared below.
         */
        private List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListActiveData;
        /**
         * Primitive boolean, so it reads false until set.
         */
        private boolean HasApplyJoin;

        /**
         * The is prefix of a boolean getter joins the field name, giving isHasApplyJoin.
         */
        public boolean isHasApplyJoin() {
            return HasApplyJoin;
        }

        /**
         * The parameter differs from the field only by its first letter's case, so the plain
         * assignment reaches the field without this.
         */
        public void setHasApplyJoin(boolean hasApplyJoin) {
            HasApplyJoin = hasApplyJoin;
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
         * Returns the stored StarBean, or null if none was set; callers reach Score and
         * TotalComment through it.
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

        public LastComment getLastComment() {
            return LastComment;
        }

        public void setLastComment(LastComment LastComment) {
            this.LastComment = LastComment;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public int getProductType() {
            return ProductType;
        }

        public void setProductType(int ProductType) {
            this.ProductType = ProductType;
        }

        /**
         * Returns the live list, so adding to or removing from the result changes this bean.
         */
        public List<String> getStoreImages() {
            return StoreImages;
        }

        public void setStoreImages(List<String> StoreImages) {
            this.StoreImages = StoreImages;
        }

        public List<NewDoctorDetailBean.DataBean.ListWritingDataBean> getListActiveData() {
            return ListActiveData;
        }

        public void setListActiveData(List<NewDoctorDetailBean.DataBean.ListWritingDataBean> ListActiveData) {
            this.ListActiveData = ListActiveData;
        }

        public List<ListTechBean> getListTech() {
            return ListTech;
        }

        public void setListTech(List<ListTechBean> ListTech) {
            this.ListTech = ListTech;
        }

        /**
         * Average score as a double and comment count as an int. Nothing ties them together, so
         * Score can be non-zero while TotalComment is 0.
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
         * Snapshot of one comment: author, target, message, rating, likes and images. It has the
         * same fields as NewTechDetailBean.DataBean.LastComment but is a distinct type, so one
         * can't be assigned to the other.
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
             * The target fields are typed as Object, so any value set is kept untyped; callers
             * must check its runtime type before casting.
             */
            private Object TargetAccountNo;
            private Object TargetNickName;
            private int TargetId;
            private int TargetType;
            private String Message;
            private int MessageType;
            private int ParentId;
            private String CreatedOn;
            /**
             * IsSelf and IsPoint are ints, not booleans, and this class doesn't limit them to 0 or
             * 1.
             */
            private int IsSelf;
            /**
             * No range check: whatever int is set is returned unchanged, so a level of 0 and an
             * unset level look the same.
             */
            private int StarLevel;
            private int PointCount;
            private int IsPoint;
            /**
             * Null and an empty list are different states here. The getter returns whichever was
             * set, so callers iterating it should guard against null.
             */
            private List<String> Imgs;
            private String TechName;
            /**
             * TechName and HeadImg use lowercase setter parameters, so their assignments need no
             * this prefix.
             */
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
         * The only constructor takes a name and a service list, so Java supplies no no-argument
         * constructor. Every instance starts with those two fields set and all others null or 0.
         */
        public static class ListTechBean {

            private int TechBaseId;
            private String AccountNo;
            private String TechNo;
            private String StoreNo;
            private int ProductTypeId;
            private String TechUserTypeShow;
            private int TechUserTypeId;
            private int TechStyleTypeId;
            private String TechHeadImg;
            private String TechName;
            private String Introduction;
            private String Brief;
            private String ServiceProject;
            private String GoodStyle;
            private String TechRemark;
            private String TechNickName;
            /**
             * Experience is text, not a number, so any arithmetic on it needs parsing by the
             * caller.
             */
            private String ExperienceYear;
            private int FgComment;
            private String CreateDate;
            /**
             * Elements have the same type as NewTechDetailBean.DataBean's ListProductTechSrv, so a
             * technician's services can be moved between the two records without conversion.
             */
            private List<NewTechDetailBean.DataBean.ListProductTechSrvBean> TechServiceList;

            /**
             * Stores both arguments by reference with no null check; passing null leaves that
             * field null.
             */
            public ListTechBean(String techName, List<NewTechDetailBean.DataBean.ListProductTechSrvBean> techServiceList) {
                TechName = techName;
                TechServiceList = techServiceList;
            }

            public int getTechBaseId() {
                return TechBaseId;
            }

            public void setTechBaseId(int TechBaseId) {
                this.TechBaseId = TechBaseId;
            }

            public String getAccountNo() {
                return AccountNo;
            }

            public void setAccountNo(String AccountNo) {
                this.AccountNo = AccountNo;
            }

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String TechNo) {
                this.TechNo = TechNo;
            }

            public String getStoreNo() {
                return StoreNo;
            }

            public void setStoreNo(String StoreNo) {
                this.StoreNo = StoreNo;
            }

            public int getProductTypeId() {
                return ProductTypeId;
            }

            public void setProductTypeId(int ProductTypeId) {
                this.ProductTypeId = ProductTypeId;
            }

            public String getTechUserTypeShow() {
                return TechUserTypeShow;
            }

            public void setTechUserTypeShow(String TechUserTypeShow) {
                this.TechUserTypeShow = TechUserTypeShow;
            }

            public int getTechUserTypeId() {
                return TechUserTypeId;
            }

            public void setTechUserTypeId(int TechUserTypeId) {
                this.TechUserTypeId = TechUserTypeId;
            }

            public int getTechStyleTypeId() {
                return TechStyleTypeId;
            }

            public void setTechStyleTypeId(int TechStyleTypeId) {
                this.TechStyleTypeId = TechStyleTypeId;
            }

            /**
             * Overrides the constructor's name; the service list is unaffected.
             */
            public String getTechName() {
                return TechName;
            }

            public void setTechName(String TechName) {
                this.TechName = TechName;
            }

            public String getTechNickName() {
                return TechNickName;
            }

            public void setTechNickName(String techNickName) {
                TechNickName = techNickName;
            }

            public String getTechHeadImg() {
                return TechHeadImg;
            }

            public void setTechHeadImg(String TechHeadImg) {
                this.TechHeadImg = TechHeadImg;
            }

            public String getIntroduction() {
                return Introduction;
            }

            public void setIntroduction(String Introduction) {
                this.Introduction = Introduction;
            }

            public String getBrief() {
                return Brief;
            }

            public void setBrief(String Brief) {
                this.Brief = Brief;
            }

            public String getServiceProject() {
                return ServiceProject;
            }

            public void setServiceProject(String ServiceProject) {
                this.ServiceProject = ServiceProject;
            }

            public String getGoodStyle() {
                return GoodStyle;
            }

            public void setGoodStyle(String GoodStyle) {
                this.GoodStyle = GoodStyle;
            }

            public String getTechRemark() {
                return TechRemark;
            }

            public void setTechRemark(String TechRemark) {
                this.TechRemark = TechRemark;
            }

            public String getExperienceYear() {
                return ExperienceYear;
            }

            public void setExperienceYear(String ExperienceYear) {
                this.ExperienceYear = ExperienceYear;
            }

            public int getFgComment() {
                return FgComment;
            }

            public void setFgComment(int FgComment) {
                this.FgComment = FgComment;
            }

            public String getCreateDate() {
                return CreateDate;
            }

            public void setCreateDate(String CreateDate) {
                this.CreateDate = CreateDate;
            }

            public List<NewTechDetailBean.DataBean.ListProductTechSrvBean> getTechServiceList() {
                return TechServiceList;
            }

            public void setTechServiceList(List<NewTechDetailBean.DataBean.ListProductTechSrvBean> TechServiceList) {
                this.TechServiceList = TechServiceList;
            }
        }

        /**
         * Standalone item holding a header id, a file type code and an image URL; its methods only
         * store and return those three values.
         */
        public static class ListActiveDataBean {

            private int WritingHeaderId;
            /**
             * A numeric code whose values aren't checked here; an unset instance reads 0.
             */
            private int FileType;
            private String ImgUrl;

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
    }
}
