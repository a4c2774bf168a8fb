/*
 * Holds tech profile data as plain objects: the ErrCode, ErrMsg and OperateIp envelope around an
 * ActionCodeBean. That object carries the store name, address, phone and coordinates, the tech
 * text fields, counters and two image-bearing parts. LstTechDetailTitle holds one
 * LstTechDetailTitleBean image. LstTechWriting holds a list of writings, each with its own list of
 * LstWritingImageBean images. These types use only their own nested classes and java.util.List,
 * and every value is stored and returned as given, with no parsing or checks.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class EditTechBean {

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
     * Every field starts as null or 0 and changes only through its own setter. A partly filled
     * instance is therefore normal, and any getter may return null or 0.
     */
    public static class ActionCodeBean {

        private String StoreNo;
        private String StoreName;
        private String StoreAddress;
        private String TechName;
        private String TechBusiness;
        private String TechStyle;
        private String TechTitle;
        private String TechIntroduction;
        private String ServicePaging;
        private String StorePosition;
        /**
         * Distance, StoreLatitude and StoreLongitude are Strings that nothing here parses. A
         * caller needing numbers must convert them itself: Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on non-numeric text.
         */
        private String Distance;
        private String StoreLatitude;
        private String StoreLongitude;
        private String JobTitle;
        private String StorePhone;
        private String AddPayAttention;
        /**
         * The only int in ActionCodeBean. It reads 0 when never set, which looks the same as a
         * real count of zero.
         */
        private int ServiceCount;
        private String ForwardingTech;
        private String ChatToTech;
        /**
         * A single object despite the Lst prefix, unlike LstTechWriting. Callers must not treat it
         * as a list, and it is null when no title image was set.
         */
        private LstTechDetailTitleBean LstTechDetailTitle;
        /**
         * The getter returns this list itself, so adding or removing writings through it changes
         * the bean.
         */
        private List<LstTechWritingBean> LstTechWriting;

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

        public String getTechName() {
            return TechName;
        }

        public void setTechName(String TechName) {
            this.TechName = TechName;
        }

        public String getTechBusiness() {
            return TechBusiness;
        }

        public void setTechBusiness(String TechBusiness) {
            this.TechBusiness = TechBusiness;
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

        public String getTechIntroduction() {
            return TechIntroduction;
        }

        public void setTechIntroduction(String TechIntroduction) {
            this.TechIntroduction = TechIntroduction;
        }

        public String getServicePaging() {
            return ServicePaging;
        }

        public void setServicePaging(String ServicePaging) {
            this.ServicePaging = ServicePaging;
        }

        public String getStorePosition() {
            return StorePosition;
        }

        public void setStorePosition(String StorePosition) {
            this.StorePosition = StorePosition;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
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

        public String getJobTitle() {
            return JobTitle;
        }

        public void setJobTitle(String JobTitle) {
            this.JobTitle = JobTitle;
        }

        public String getStorePhone() {
            return StorePhone;
        }

        public void setStorePhone(String StorePhone) {
            this.StorePhone = StorePhone;
        }

        public String getAddPayAttention() {
            return AddPayAttention;
        }

        public void setAddPayAttention(String AddPayAttention) {
            this.AddPayAttention = AddPayAttention;
        }

        public int getServiceCount() {
            return ServiceCount;
        }

        public void setServiceCount(int ServiceCount) {
            this.ServiceCount = ServiceCount;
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

        public LstTechDetailTitleBean getLstTechDetailTitle() {
            return LstTechDetailTitle;
        }

        public void setLstTechDetailTitle(LstTechDetailTitleBean LstTechDetailTitle) {
            this.LstTechDetailTitle = LstTechDetailTitle;
        }

        public List<LstTechWritingBean> getLstTechWriting() {
            return LstTechWriting;
        }

        public void setLstTechWriting(List<LstTechWritingBean> LstTechWriting) {
            this.LstTechWriting = LstTechWriting;
        }

        /**
         * Has the same three image fields as LstWritingImageBean minus SortNo. The two classes are
         * still unrelated types, so one cannot be passed where the other is expected.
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

        public static class LstTechWritingBean {

            /**
             * Kept as the raw String; nothing here parses or formats the date time.
             */
            private String PulishDateTime;
            /**
             * RpyCount, SayGoodCount and SortNo are ints, so an unset value reads 0.
             */
            private int RpyCount;
            private int SayGoodCount;
            /**
             * Stored as given. Nothing in this class sorts LstTechWriting by it, so the list keeps
             * whatever order it was set with.
             */
            private int SortNo;
            private String WritingDetail;
            private String WritingNo;
            /**
             * Each writing has its own image list. The entries carry their own SortNo, which no
             * code here applies either.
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
             * Each entry holds a FilePath, a FileName and an ImageFullPath side by side. No code
             * here builds ImageFullPath from the other two, so the three can disagree if set
             * separately.
             */
            public static class LstWritingImageBean {

                private int SortNo;
                private String FilePath;
                private String FileName;
                private String ImageFullPath;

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
