/*
 * Response envelope for a tech detail view. ErrCode, ErrMsg and OperateIp sit beside ActionCode,
 * which holds the profile text, store details, one title image and a list of writings. Almost
 * every value, including distance, coordinates and phone, is kept as a String, so the caller must
 * parse any number before using it. The writings list is typed with TechDetailBean's nested
 * LstTechWritingBean, not with the LstTechWritingBean declared here. No method does more than get
 * or set a field.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class PeopleLookTechDetailBean {

    /**
     * Null when absent, so check it before calling any nested getter.
     */
    private ActionCodeBean ActionCode;
    /**
     * Text, not a number: compare it with equals, not == or integer parsing.
     */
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

    public static class ActionCodeBean {

        private String AddPayAttention;
        private String ChatToTech;
        /**
         * Kept as a String; a value such as "1.2" needs Double.parseDouble before arithmetic,
         * which throws on null or on non-numeric text such as "1.2km".
         */
        private String Distance;
        private String ForwardingTech;
        private String IsMyself;
        private String JobTitle;
        private LstTechDetailTitleBean LstTechDetailTitle;
        /**
         * The only int in ActionCodeBean; it stays 0 when never set, so 0 cannot tell an absent
         * count from a real zero.
         */
        private int ServiceCount;
        private String ServicePaging;
        private String StoreAddress;
        /**
         * Latitude and longitude are separate strings, and either may be null; both must parse
         * before they can form a coordinate.
         */
        private String StoreLatitude;
        private String StoreLongitude;
        private String StoreName;
        private String StoreNo;
        private String StorePhone;
        private String StorePosition;
        private String TechBusiness;
        private String TechIntroduction;
        private String TechName;
        private String TechRemarkDesc;
        private String TechStyle;
        private String TechTitle;
        /**
         * The element type comes from TechDetailBean, so changes to the LstTechWritingBean nested
         * below do not change what this list holds.
         */
        private List<TechDetailBean.ActionCodeBean.LstTechWritingBean> LstTechWriting;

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

        /**
         * Returns the stored list itself, so a caller's changes to it are visible through this
         * bean too.
         */
        public List<TechDetailBean.ActionCodeBean.LstTechWritingBean> getLstTechWriting() {
            return LstTechWriting;
        }

        public void setLstTechWriting(List<TechDetailBean.ActionCodeBean.LstTechWritingBean> LstTechWriting) {
            this.LstTechWriting = LstTechWriting;
        }

        /**
         * A single title image, not a list; ImageFullPath is stored beside FileName and FilePath,
         * and nothing here joins the latter two into a path.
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
         * Not the type used by LstTechWriting above; its images come in list order, and nothing
         * here sorts them by SortNo.
         */
        public static class LstTechWritingBean {

            /**
             * The publish time is kept as raw text, and no date parsing happens here.
             */
            private String PulishDateTime;
            private int RpyCount;
            private int SayGoodCount;
            private int SortNo;
            private String WritingDetail;
            private String WritingNo;
            /**
             * Each image carries its own SortNo, separate from the SortNo of the writing that
             * holds it.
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
             * Same fields as LstTechDetailTitleBean, plus SortNo.
             */
            public static class LstWritingImageBean {

                private String FileName;
                private String FilePath;
                private String ImageFullPath;
                private int SortNo;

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
