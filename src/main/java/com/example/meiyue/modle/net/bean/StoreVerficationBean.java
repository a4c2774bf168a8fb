/*
 * Holds one parsed response as plain mutable data: a top-level object with an error code, error
 * message, operating IP text and a single nested ActionCodeBean. That ActionCodeBean carries store
 * and tech fields plus nested title-image, self-data and writing-list objects. No method computes
 * anything: each getter returns the stored value or reference, and each setter replaces it, so the
 * tree holds exactly what callers put in. Unset String, object and list fields read as null and
 * unset ints read as 0, so callers must check for null before walking into nested beans or lists.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Field names keep their capitalized spelling and match the accessor suffixes; renaming a field
 * alters the key that any binding by field name will read, even if the accessors stay the same.
 */
public class StoreVerficationBean {

    /**
     * A single object here, whereas SubmitUserIconBean and TechActivityListBean hold ActionCode as
     * a list; it is null until set, so chained calls such as getActionCode().getStoreName() need a
     * null check first.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode is kept as text, so compare it as a String; the bean itself never interprets it.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * OperateIp is a plain String with no format check.
     */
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

    /**
     * Payload object: coordinates, distance and flags are all Strings, and ServiceCount is the
     * only int declared directly on this class, so it is the only field here with a non-null
     * default (0).
     */
    public static class ActionCodeBean {

        private String AddPayAttention;
        private String ChatToTech;
        /**
         * Distance is text; any numeric use needs parsing by the caller, and a null or non-numeric
         * value is not guarded against here.
         */
        private String Distance;
        private String ForwardingTech;
        /**
         * IsMyself is a String flag, unlike the int flags such as IsDoctor in
         * TechActivityListBean, so it is tested by text comparison.
         */
        private String IsMyself;
        private String JobTitle;
        private LstTechDetailTitleBean LstTechDetailTitle;
        /**
         * Defaults to 0 when never set, which cannot be told apart from a real count of zero.
         */
        private int ServiceCount;
        /**
         * ServicePaging is held as a String even though ServiceCount is an int; no code here links
         * the two.
         */
        private String ServicePaging;
        private String StoreAddress;
        /**
         * Latitude and longitude are kept as Strings; a caller building a numeric position must
         * parse both, and a null in either leaves nothing to parse.
         */
        private String StoreLatitude;
        private String StoreLongitude;
        private String StoreName;
        private String StoreNo;
        private String StorePhone;
        private String StorePosition;
        private String TechBusiness;
        private String TechIntroduction;
        /**
         * Groups the counts and links of TechMySelfDataBean; null until set, so read its counters
         * only after a null check.
         */
        private TechMySelfDataBean TechMySelfData;
        private String TechName;
        private String TechRemarkDesc;
        private String TechStyle;
        private String TechTitle;
        /**
         * Null rather than empty when never set; iterate only after a null check.
         */
        private List<LstTechWritingBean> LstTechWriting;

        public String getAddPayAttention() {
            return AddPayAttention;
        }

        public void setAddPayAttention(String AddPayAttention) {
            this.AddPayAttention = AddPayAttention;
        }

        public String getChatToTech() {
            return ChatToTech;
        }

        public void setChatToTech(String ChatToTech) {
            this.ChatToTech = ChatToTech;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getForwardingTech() {
            return ForwardingTech;
        }

        public void setForwardingTech(String ForwardingTech) {
            this.ForwardingTech = ForwardingTech;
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

        public LstTechDetailTitleBean getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(LstTechDetailTitleBean LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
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

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public String getStorePosition() {
            return StorePosition;
        }

        public void setStorePosition(String StorePosition) {
            this.StorePosition = StorePosition;
        }

        public String getTechBusiness() {
            return TechBusiness;
        }

        public void setTechBusiness(String TechBusiness) {
            this.TechBusiness = TechBusiness;
        }

        public String getTechIntroduction() {
            return TechIntroduction;
        }

        public void setTechIntroduction(String TechIntroduction) {
            this.TechIntroduction = TechIntroduction;
        }

        public TechMySelfDataBean getTechMySelfData() {
            return TechMySelfData;
        }

        public void setTechMySelfData(TechMySelfDataBean TechMySelfData) {
            this.TechMySelfData = TechMySelfData;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getTechRemarkDesc() {
            return TechRemarkDesc;
        }

        public void setTechRemarkDesc(String TechRemarkDesc) {
            this.TechRemarkDesc = TechRemarkDesc;
        }

        public String getTechStyle() {
            return TechStyle;
        }

        public void setTechStyle(String TechStyle) {
            this.TechStyle = TechStyle;
        }

        public String getTechTitle() {
            return TechTitle;
        }

        public void setTechTitle(String TechTitle) {
            this.TechTitle = TechTitle;
        }

        public List<LstTechWritingBean> getLstTechWriting() {
            return LstTechWriting;
        }

        public void setLstTechWriting(List<LstTechWritingBean> LstTechWriting) {
            this.LstTechWriting = LstTechWriting;
        }

        /**
         * Image reference with three separate String parts; nothing here joins FilePath and
         * FileName, so ImageFullPath is whatever value was set, not derived from the other two.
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
         * Three count/link pairs: each count is an int defaulting to 0 and each link a String
         * defaulting to null, and the class does not tie a count to its link, so a count can be
         * nonzero while its link is null.
         */
        public static class TechMySelfDataBean {

            private int AddPayAttentionCount;
            private String AddPayAttentionLink;
            private int ReservationForTechCount;
            private String ReservationForTechLink;
            private int WritingCount;
            private String WritingLink;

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
        }

        /**
         * One entry of LstTechWriting; SortNo travels with the entry, but this class never sorts
         * the list, so order is whatever order the list was built in.
         */
        public static class LstTechWritingBean {

            /**
             * Raw text; no date parsing happens here.
             */
            private String PulishDateTime;
            /**
             * RpyCount and SayGoodCount default to 0 when absent.
             */
            private int RpyCount;
            private int SayGoodCount;
            private int SortNo;
            private String WritingDetail;
            /**
             * WritingNo is a String here but an int in TechActivityListBean, so matching entries
             * across the two needs a conversion.
             */
            private String WritingNo;
            /**
             * Nested list, null when never set.
             */
            private List<LstWritingImageBean> LstWritingImage;

            public String getPulishDateTime() {
                return PulishDateTime;
            }

            public void setPulishDateTime(String PulishDateTime) {
                this.PulishDateTime = PulishDateTime;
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

            public String getWritingDetail() {
                return WritingDetail;
            }

            public void setWritingDetail(String WritingDetail) {
                this.WritingDetail = WritingDetail;
            }

            public String getWritingNo() {
                return WritingNo;
            }

            public void setWritingNo(String WritingNo) {
                this.WritingNo = WritingNo;
            }

            public List<LstWritingImageBean> getLstWritingImage() {
                return LstWritingImage;
            }

            public void setLstWritingImage(List<LstWritingImageBean> LstWritingImage) {
                this.LstWritingImage = LstWritingImage;
            }

            /**
             * Image entry of a writing; like LstTechDetailTitleBean it keeps FileName, FilePath
             * and ImageFullPath as independent values, and adds DataType text and an int SortNo
             * that defaults to 0.
             */
            public static class LstWritingImageBean {

                /**
                 * Free text; nothing here restricts its values.
                 */
                private String DataType;
                private String FileName;
                private String FilePath;
                private String ImageFullPath;
                private int SortNo;

                public String getDataType() {
                    return DataType;
                }

                public void setDataType(String DataType) {
                    this.DataType = DataType;
                }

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

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }
            }
        }
    }
}
