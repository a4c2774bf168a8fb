/*
 * Models one doctor detail result: a status block at top level, and an ActionCodeBean with profile
 * and store text, a counter block (DoctorMySelfData), a single title image, a list of writings
 * each with its own image list, and a course list typed by NewVideoListBean. Each accessor only
 * reads or writes its field without checks or copying, so a getter hands back the live list and
 * changes through it show in this object. Reading a nested value means stepping through each
 * level, and every level is null until set. For example,
 * getActionCode().getLstDoctorWriting().get(0).getLstWritingImage() fails at the first null or
 * empty step.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class DoctorDetailBean {

    /**
     * Null until set; every nested read below starts here and must check it first.
     */
    private ActionCodeBean ActionCode;
    private String ErrCode;
    private String ErrMsg;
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
     * IsMyself, ChatToDoctor, AddPayAttention and the other scalar values are all kept as Strings.
     * Callers compare text rather than booleans or numbers, since nothing here converts them.
     */
    public static class ActionCodeBean {

        /**
         * The field shares its name with its nested type. In type positions the name means the
         * class, but a bare DoctorMySelfData in an expression inside ActionCodeBean resolves to
         * this field, because Java prefers a variable over a type of the same name. To reach the
         * class itself, qualify it as ActionCodeBean.DoctorMySelfData.
         */
        private DoctorMySelfData DoctorMySelfData;
        private String ChatToDoctor;
        private String IsMyself;
        /**
         * Despite the Lst prefix, this holds one LstDoctorDetailTitleBean, not a list.
         */
        private LstDoctorDetailTitleBean LstDoctorDetailTitle;
        private String AddPayAttention;
        private String DoctorTitle;
        private String ForwardingDoctor;
        private String DoctorRemarkDesc;
        private String StoreNo;
        private String DoctorName;
        private String DoctorStyle;
        private String StorePhone;
        private String StoreName;
        private String StoreAddress;
        /**
         * Distance is text, so any numeric comparison or sorting needs parsing first.
         */
        private String Distance;
        private String DoctorCity;
        private String DoctorIntroduction;
        private List<LstDoctorWritingBean> LstDoctorWriting;
        /**
         * The element type comes from NewVideoListBean, so changing that class changes what this
         * list holds and how callers read it.
         */
        private List<NewVideoListBean.LstProductCourseBean> ProductCourseDto;

        public List<NewVideoListBean.LstProductCourseBean> getProductCourseDto() {
            return ProductCourseDto;
        }

        /**
         * The parameter is lowercase, so the plain assignment reaches the field. Renaming the
         * parameter to ProductCourseDto without adding this. would assign the parameter to itself
         * and leave the field unchanged.
         */
        public void setProductCourseDto(List<NewVideoListBean.LstProductCourseBean> productCourseDto) {
            ProductCourseDto = productCourseDto;
        }

        public DoctorMySelfData getDoctorMySelfData() {
            return DoctorMySelfData;
        }

        public void setDoctorMySelfData(DoctorMySelfData DoctorMySelfData) {
            this.DoctorMySelfData = DoctorMySelfData;
        }

        public String getChatToDoctor() {
            return ChatToDoctor;
        }

        public void setChatToDoctor(String ChatToDoctor) {
            this.ChatToDoctor = ChatToDoctor;
        }

        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }

        public LstDoctorDetailTitleBean getLstDoctorDetailTitle() {
            return LstDoctorDetailTitle;
        }

        public void setLstDoctorDetailTitle(LstDoctorDetailTitleBean LstDoctorDetailTitle) {
            this.LstDoctorDetailTitle = LstDoctorDetailTitle;
        }

        public String getAddPayAttention() {
            return AddPayAttention;
        }

        public void setAddPayAttention(String AddPayAttention) {
            this.AddPayAttention = AddPayAttention;
        }

        public String getDoctorTitle() {
            return DoctorTitle;
        }

        public void setDoctorTitle(String DoctorTitle) {
            this.DoctorTitle = DoctorTitle;
        }

        public String getForwardingDoctor() {
            return ForwardingDoctor;
        }

        public void setForwardingDoctor(String ForwardingDoctor) {
            this.ForwardingDoctor = ForwardingDoctor;
        }

        public String getDoctorRemarkDesc() {
            return DoctorRemarkDesc;
        }

        public void setDoctorRemarkDesc(String DoctorRemarkDesc) {
            this.DoctorRemarkDesc = DoctorRemarkDesc;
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

        public String getDoctorStyle() {
            return DoctorStyle;
        }

        public void setDoctorStyle(String DoctorStyle) {
            this.DoctorStyle = DoctorStyle;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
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

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }

        public String getDoctorCity() {
            return DoctorCity;
        }

        public void setDoctorCity(String DoctorCity) {
            this.DoctorCity = DoctorCity;
        }

        public String getDoctorIntroduction() {
            return DoctorIntroduction;
        }

        public void setDoctorIntroduction(String DoctorIntroduction) {
            this.DoctorIntroduction = DoctorIntroduction;
        }

        /**
         * Returns the live list; callers iterating it must handle both null and empty.
         */
        public List<LstDoctorWritingBean> getLstDoctorWriting() {
            return LstDoctorWriting;
        }

        public void setLstDoctorWriting(List<LstDoctorWritingBean> LstDoctorWriting) {
            this.LstDoctorWriting = LstDoctorWriting;
        }

        /**
         * Three count and link pairs. Counts read 0 and links null when never set, and nothing
         * ties a count to its link or checks that they agree.
         */
        public static class DoctorMySelfData {

            private int AddPayAttentionCount;
            private String AddPayAttentionLink;
            private String WritingLink;
            private int WritingCount;
            private int ReservationForTechCount;
            private String ReservationForTechLink;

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

            public String getWritingLink() {
                return WritingLink;
            }

            public void setWritingLink(String WritingLink) {
                this.WritingLink = WritingLink;
            }

            public int getWritingCount() {
                return WritingCount;
            }

            public void setWritingCount(int WritingCount) {
                this.WritingCount = WritingCount;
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
        }

        /**
         * Three path strings for one image, each stored independently. Nothing here builds
         * ImageFullPath from FilePath and FileName, so all three must be set separately.
         */
        public static class LstDoctorDetailTitleBean {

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
         * One writing entry. RpyCount and SayGoodCount are plain ints that nothing here updates or
         * bounds, and PulishDateTime is unparsed text.
         */
        public static class LstDoctorWritingBean {

            private String PulishDateTime;
            private int RpyCount;
            private int SayGoodCount;
            private int SortNo;
            private String WritingDetail;
            private String WritingNo;
            /**
             * Each writing owns its own image list, which may be null or empty regardless of the
             * other entries.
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
             * An image record with a DataType string and a SortNo. The list keeps the order it was
             * filled in and is not sorted by SortNo, so callers needing that order must sort it.
             */
            public static class LstWritingImageBean {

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
