/*
 * Holds a tech detail record with the same fields as TechDetailBean in a different order, as a
 * mutable object graph filled and read through get and set pairs. The outer object carries
 * ActionCode beside ErrCode, OperateIp and ErrMsg, and its ActionCodeBean nests one
 * LstTechDetailTitleBean and one TechMySelfDataBean. The difference that matters to callers is
 * LstTechWriting, declared as List<?>: its entries come back as Object, with no typed writing or
 * image classes to read them through. No method checks or converts; unset references read null and
 * ServiceCount reads 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class TechDetailBean2 {

    /**
     * Payload object, null until setActionCode runs. getActionCode returns it as stored, so
     * callers check for null before reading tech fields.
     */
    private ActionCodeBean ActionCode;
    private String ErrCode;
    private String OperateIp;
    private String ErrMsg;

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

    public String getOperateIp() {
        return OperateIp;
    }

    public void setOperateIp(String OperateIp) {
        this.OperateIp = OperateIp;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    /**
     * Mirrors TechDetailBean.ActionCodeBean field for field but is a separate type with all fields
     * private. An instance of one cannot be passed where the other is expected, and any conversion
     * between them has to copy each value by hand.
     */
    public static class ActionCodeBean {

        private LstTechDetailTitleBean LstTechDetailTitle;
        private String TechName;
        private String AddPayAttention;
        private String ForwardingTech;
        private String ChatToTech;
        private String IsMyself;
        private String JobTitle;
        private String TechTitle;
        private String TechStyle;
        private String TechBusiness;
        /**
         * Distance and the store fields that follow, including StoreLatitude and StoreLongitude,
         * are strings. Nothing here converts or validates them, and each reads null when unset.
         */
        private String Distance;
        private String StoreNo;
        private String StoreName;
        private String StoreAddress;
        private String StoreLatitude;
        private String StoreLongitude;
        private String StorePosition;
        private String StorePhone;
        /**
         * Reads 0 when unset, so an absent count and a real zero look the same to callers.
         */
        private int ServiceCount;
        private String ServicePaging;
        private String TechIntroduction;
        private String TechRemarkDesc;
        private TechMySelfDataBean TechMySelfData;
        /**
         * Wildcard list: callers can read elements only as Object and, apart from null, cannot add
         * to it through this type. Whatever objects fill it have to be cast to be used, and a
         * wrong cast fails at run time with ClassCastException.
         */
        private List<?> LstTechWriting;

        public LstTechDetailTitleBean getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(LstTechDetailTitleBean LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getAddPayAttention() {
            return AddPayAttention;
        }

        public void setAddPayAttention(String AddPayAttention) {
            this.AddPayAttention = AddPayAttention;
        }

        public String getForwardingTech() {
            return ForwardingTech;
        }

        public void setForwardingTech(String ForwardingTech) {
            this.ForwardingTech = ForwardingTech;
        }

        public String getChatToTech() {
            return ChatToTech;
        }

        public void setChatToTech(String ChatToTech) {
            this.ChatToTech = ChatToTech;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public String getJobTitle() {
            return JobTitle;
        }

        public void setJobTitle(String JobTitle) {
            this.JobTitle = JobTitle;
        }

        public String getTechTitle() {
            return TechTitle;
        }

        public void setTechTitle(String TechTitle) {
            this.TechTitle = TechTitle;
        }

        public String getTechStyle() {
            return TechStyle;
        }

        public void setTechStyle(String TechStyle) {
            this.TechStyle = TechStyle;
        }

        public String getTechBusiness() {
            return TechBusiness;
        }

        public void setTechBusiness(String TechBusiness) {
            this.TechBusiness = TechBusiness;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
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

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public String getStoreLatitude() {
            return StoreLatitude;
        }

        public void setStoreLatitude(String StoreLatitude) {
            this.StoreLatitude = StoreLatitude;
        }

        public String getStoreLongitude() {
            return StoreLongitude;
        }

        public void setStoreLongitude(String StoreLongitude) {
            this.StoreLongitude = StoreLongitude;
        }

        public String getStorePosition() {
            return StorePosition;
        }

        public void setStorePosition(String StorePosition) {
            this.StorePosition = StorePosition;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
        }

        public String getServicePaging() {
            return ServicePaging;
        }

        public void setServicePaging(String ServicePaging) {
            this.ServicePaging = ServicePaging;
        }

        public String getTechIntroduction() {
            return TechIntroduction;
        }

        public void setTechIntroduction(String TechIntroduction) {
            this.TechIntroduction = TechIntroduction;
        }

        public String getTechRemarkDesc() {
            return TechRemarkDesc;
        }

        public void setTechRemarkDesc(String TechRemarkDesc) {
            this.TechRemarkDesc = TechRemarkDesc;
        }

        public TechMySelfDataBean getTechMySelfData() {
            return TechMySelfData;
        }

        public void setTechMySelfData(TechMySelfDataBean TechMySelfData) {
            this.TechMySelfData = TechMySelfData;
        }

        /**
         * Returns the stored list itself rather than a copy, so a change made through any other
         * reference to it shows up here. It is null until set.
         */
        public List<?> getLstTechWriting() {
            return LstTechWriting;
        }

        public void setLstTechWriting(List<?> LstTechWriting) {
            this.LstTechWriting = LstTechWriting;
        }

        /**
         * Declared separately from the class of the same name in TechDetailBean, so the two are
         * distinct types despite equal fields. ImageFullPath is stored as given and never built
         * from FilePath and FileName, and setting one of the three leaves the others unchanged.
         */
        public static class LstTechDetailTitleBean {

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

        /**
         * Three int counters, each paired with a link string: WritingCount with WritingLink,
         * ReservationForTechCount with ReservationForTechLink, and AddPayAttentionCount with
         * AddPayAttentionLink. Counts read 0 and links read null when unset, and setting one of a
         * pair never touches its partner.
         */
        public static class TechMySelfDataBean {

            private int WritingCount;
            private String WritingLink;
            private int ReservationForTechCount;
            private String ReservationForTechLink;
            private int AddPayAttentionCount;
            private String AddPayAttentionLink;

            public int getWritingCount() {
                return WritingCount;
            }

            public void setWritingCount(int WritingCount) {
                this.WritingCount = WritingCount;
            }

            public String getWritingLink() {
                return WritingLink;
            }

            public void setWritingLink(String WritingLink) {
                this.WritingLink = WritingLink;
            }

            public int getReservationForTechCount() {
                return ReservationForTechCount;
            }

            public void setReservationForTechCount(int ReservationForTechCount) {
                this.ReservationForTechCount = ReservationForTechCount;
            }

            public String getReservationForTechLink() {
                return ReservationForTechLink;
            }

            public void setReservationForTechLink(String ReservationForTechLink) {
                this.ReservationForTechLink = ReservationForTechLink;
            }

            public int getAddPayAttentionCount() {
                return AddPayAttentionCount;
            }

            public void setAddPayAttentionCount(int AddPayAttentionCount) {
                this.AddPayAttentionCount = AddPayAttentionCount;
            }

            public String getAddPayAttentionLink() {
                return AddPayAttentionLink;
            }

            public void setAddPayAttentionLink(String AddPayAttentionLink) {
                this.AddPayAttentionLink = AddPayAttentionLink;
            }
        }
    }
}
