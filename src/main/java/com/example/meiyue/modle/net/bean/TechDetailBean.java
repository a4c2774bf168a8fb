/*
 * Holds the detail record of one tech as a mutable object graph that is only filled and read,
 * never computed on. The outer object carries OperateIp, ErrCode and ErrMsg beside one
 * ActionCodeBean. That bean nests a TechMySelfDataBean, one LstTechDetailTitleBean and a list of
 * LstTechWritingBean, and each of those entries can hold its own list of LstWritingImageBean.
 * Every getter returns its field as stored and every setter replaces it, with no checks or
 * copying, so parsing string-typed values is up to callers. Unset references read null and unset
 * ints read 0.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class TechDetailBean {

    /**
     * Fields keep their capitalised spelling and nothing in this class maps them to other names,
     * so renaming one changes the property name that any reflection-based binding of the class
     * sees.
     */
    private String OperateIp;
    private String ErrCode;
    private String ErrMsg;
    /**
     * The single payload object stays null until setActionCode runs, and getActionCode returns it
     * unchanged, so every read of a tech field has to check it first.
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
     * Flat holder for the tech and the store shown with it, plus three nested parts. Most values
     * are strings, including Distance, StoreLatitude and StoreLongitude, so nothing here checks
     * their format or units. Callers must parse them themselves and handle null for any value left
     * unset.
     */
    public static class ActionCodeBean {
        private TechMySelfDataBean TechMySelfData;
        private LstTechDetailTitleBean LstTechDetailTitle;
        private String TechRemarkDesc;
        private String IsMyself;
        private String ServicePaging;
        private String StorePhone;
        private String Distance;
        private String TechStyle;
        private String TechBusiness;
        public String TechIntroduction;
        private String TechName;
        private String JobTitle;
        private String TechTitle;
        private String AddPayAttention;
        private String ChatToTech;
        private String ForwardingTech;
        /**
         * The only primitive at this level: when no value is set it reads 0, so a 0 here cannot
         * tell an unset count from a real zero.
         */
        private int ServiceCount;
        private String StoreNo;
        private String StoreName;
        private String StoreAddress;
        private String StorePosition;
        private String StoreLatitude;
        private String StoreLongitude;
        /**
         * Typed list of writing entries, null until set. The getter hands out this same list
         * object rather than a copy, so a caller that adds or removes entries changes what the
         * bean holds. A caller iterating it must guard against null.
         */
        private List<LstTechWritingBean> LstTechWriting;

        public TechMySelfDataBean getTechMySelfData() {
            return TechMySelfData;
        }

        public void setTechMySelfData(TechMySelfDataBean TechMySelfData) {
            this.TechMySelfData = TechMySelfData;
        }

        public LstTechDetailTitleBean getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(LstTechDetailTitleBean LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
        }

        public String getTechRemarkDesc() {
            return TechRemarkDesc;
        }

        public void setTechRemarkDesc(String TechRemarkDesc) {
            this.TechRemarkDesc = TechRemarkDesc;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public String getServicePaging() {
            return ServicePaging;
        }

        public void setServicePaging(String ServicePaging) {
            this.ServicePaging = ServicePaging;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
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

        public void setTechBusiness(String TechSkill) {
            this.TechBusiness = TechSkill;
        }

        public String getTechIntroduction() {
            return TechIntroduction;
        }

        public void setTechIntroduction(String TechIntroduction) {
            this.TechIntroduction = TechIntroduction;
        }

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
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

        public String getForwardingTech() {
            return ForwardingTech;
        }

        public void setForwardingTech(String ForwardingTech) {
            this.ForwardingTech = ForwardingTech;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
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

        /**
         * The parameter's lowercase name is what lets the bare assignment reach the field.
         * Renaming it to StoreName would make the line assign the parameter to itself and leave
         * the field unchanged. The same holds for the StoreAddress, StorePosition, StoreLatitude
         * and StoreLongitude setters below.
         */
        public void setStoreName(String storeName) {
            StoreName = storeName;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String storeAddress) {
            StoreAddress = storeAddress;
        }

        public String getStorePosition() {
            return StorePosition;
        }

        public void setStorePosition(String storePosition) {
            StorePosition = storePosition;
        }

        public String getStoreLatitude() {
            return StoreLatitude;
        }

        public void setStoreLatitude(String storeLatitude) {
            StoreLatitude = storeLatitude;
        }

        public String getStoreLongitude() {
            return StoreLongitude;
        }

        public void setStoreLongitude(String storeLongitude) {
            StoreLongitude = storeLongitude;
        }

        public List<LstTechWritingBean> getLstTechWriting() {
            return LstTechWriting;
        }

        public void setLstTechWriting(List<LstTechWritingBean> LstTechWriting) {
            this.LstTechWriting = LstTechWriting;
        }

        /**
         * Pairs three int counters with three link strings: WritingCount with WritingLink,
         * ReservationForTechCount with ReservationForTechLink, and AddPayAttentionCount with
         * AddPayAttentionLink. The bean does not tie a count to its link, so either can be set
         * without the other; counts read 0 and links read null when unset.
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

        /**
         * Three independent strings for one image. ImageFullPath is stored exactly as given and is
         * never built from FilePath and FileName here, so changing one of the three leaves the
         * others as they were. Keeping them consistent is the caller's job.
         */
        public static class LstTechDetailTitleBean {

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

        /**
         * One element of LstTechWriting, holding its text, two counters, a time string and its own
         * optional image list.
         */
        public static class LstTechWritingBean {

            /**
             * SortNo is only stored: nothing here orders LstTechWriting by it, so the list keeps
             * whatever order it was filled in. Two entries may share a value without any error.
             */
            private int SortNo;
            private String WritingNo;
            private String WritingDetail;
            /**
             * SayGoodCount and RpyCount are plain ints; both read 0 when unset and accept any
             * value, negatives included.
             */
            private int SayGoodCount;
            private int RpyCount;
            /**
             * PulishDateTime is kept as raw text. The bean neither parses it nor checks its
             * format, so comparing or sorting by time needs parsing elsewhere.
             */
            private String PulishDateTime;
            /**
             * Null until set, like every list in this file, so an entry without images may hold
             * null rather than an empty list. Callers must handle both cases.
             */
            private List<LstWritingImageBean> LstWritingImage;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getWritingNo() {
                return WritingNo;
            }

            public void setWritingNo(String WritingNo) {
                this.WritingNo = WritingNo;
            }

            public String getWritingDetail() {
                return WritingDetail;
            }

            public void setWritingDetail(String WritingDetail) {
                this.WritingDetail = WritingDetail;
            }

            public int getSayGoodCount() {
                return SayGoodCount;
            }

            public void setSayGoodCount(int SayGoodCount) {
                this.SayGoodCount = SayGoodCount;
            }

            public int getRpyCount() {
                return RpyCount;
            }

            public void setRpyCount(int RpyCount) {
                this.RpyCount = RpyCount;
            }

            public String getPulishDateTime() {
                return PulishDateTime;
            }

            public void setPulishDateTime(String PulishDateTime) {
                this.PulishDateTime = PulishDateTime;
            }

            public List<LstWritingImageBean> getLstWritingImage() {
                return LstWritingImage;
            }

            public void setLstWritingImage(List<LstWritingImageBean> LstWritingImage) {
                this.LstWritingImage = LstWritingImage;
            }

            /**
             * Image record with the same three path strings as LstTechDetailTitleBean, plus
             * DataType and SortNo. DataType is a free string with no checked set of values, and
             * the path strings are stored independently of each other.
             */
            public static class LstWritingImageBean {

                private String DataType;
                /**
                 * Separate from the parent entry's SortNo. Nothing here sorts LstWritingImage by
                 * it either, so image order is the list's own order.
                 */
                private int SortNo;
                private String FilePath;
                private String FileName;
                private String ImageFullPath;

                public String getDataType() {
                    return DataType;
                }

                public void setDataType(String DataType) {
                    this.DataType = DataType;
                }

                public int getSortNo() {
                    return SortNo;
                }

                public void setSortNo(int SortNo) {
                    this.SortNo = SortNo;
                }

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
    }
}
