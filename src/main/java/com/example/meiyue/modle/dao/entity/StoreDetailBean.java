/*
 * Holds one store-detail reply as plain mutable data. The outer object has ErrCode, ErrMsg and
 * OperateIp strings and a single ActionCodeBean payload. That payload carries the store's text
 * fields and int counters, plus lists of nested beans for days, title images, technicians,
 * activities and services. There is no logic: each getter returns the field as stored and each
 * setter replaces it, so an object is filled field by field and read afterward. Nothing is
 * validated, so unset references stay null and unset int counters stay 0.
 */
package com.example.meiyue.modle.dao.entity;

import java.util.List;

/**
 * Top-level envelope whose payload type is the nested ActionCodeBean below. Other entity classes
 * declare nested classes with that same simple name, so refer to this one as
 * StoreDetailBean.ActionCodeBean whenever more than one is in scope.
 */
public class StoreDetailBean {

    /**
     * A single payload object, not a list. It stays null until setActionCode is called, so readers
     * must check it before touching any store field.
     */
    private ActionCodeBean ActionCode;
    /**
     * ErrCode and ErrMsg are kept as raw strings; this class neither checks nor interprets them,
     * so any success test has to happen in the caller.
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

    /**
     * Declared static, so it can be created on its own, by plain new or by reflection, without an
     * enclosing StoreDetailBean instance.
     */
    public static class ActionCodeBean {

        /**
         * Flag-like values are mixed in type: AddPayAttention and IsMyself are strings while
         * CanJoinPayAttention is an int, so compare each against the type it actually has.
         */
        private String AddPayAttention;
        /**
         * Int counters default to 0, so a count that was never set reads the same as an explicit
         * 0; for example, a freshly constructed object returns 0 from getAppraiseCount.
         */
        private int AppraiseCount;
        /**
         * AppraisePaging and ServicePaging are opaque strings; nothing here splits them into page
         * numbers or checks their form.
         */
        private String AppraisePaging;
        private int CanJoinPayAttention;
        /**
         * Distance is text, not a number, so sorting or arithmetic needs parsing by the caller,
         * which must handle null and non-numeric values.
         */
        private String Distance;
        private String IsMyself;
        private String ProductType;
        private int ReservationCount;
        private String ReservationNow;
        private int ScheduleUpCount;
        private String ServicePaging;
        private int StoreAcitityCount;
        private String StoreAddress;
        private String StoreBusiness;
        private String StoreIntroduction;
        /**
         * The coordinates are strings too, so any map or distance calculation must parse
         * StoreLatitude and StoreLongitude first and cope with either being null.
         */
        private String StoreLatitude;
        private String StoreLongitude;
        private String StoreName;
        private String StorePhone;
        private String StorePosition;
        private String StoreRemarkDesc;
        private String StoreStory;
        private String StoreStyle;
        private String StoreTitle;
        private int ViewCount;
        private int WaitJoinTechOfStoreCount;
        /**
         * List fields start as null, not empty: a detail whose lists were never set yields null
         * from these getters, so iterate only after a null check.
         */
        private List<LstBDOWBean> LstBDOW;
        /**
         * The wildcard element type means callers read entries only as Object and cannot add
         * anything but null through this reference; no bean type is declared for these entries.
         */
        private List<?> LstSotreDoctorMapping;
        private List<LstSotreTechMappingBean> LstSotreTechMapping;
        private List<LstStoreAcitityBean> LstStoreAcitity;
        private List<LstStoreDetailTitleBean> LstStoreDetailTitle;
        private List<LstStoreServiceBean> LstStoreService;


        /**
         * StoreAcitityCount is independent of LstStoreAcitity. Nothing keeps the count equal to
         * the list's size, so the two can disagree.
         */
        public int getStoreAcitityCount() {
            return StoreAcitityCount;
        }

        public void setStoreAcitityCount(int storeAcitityCount) {
            StoreAcitityCount = storeAcitityCount;
        }

        /**
         * Returns the stored list reference itself, so changes made through the returned list show
         * up in this object.
         */
        public List<LstStoreDetailTitleBean> getLstStoreDetailTitle() {
            return LstStoreDetailTitle;
        }

        /**
         * Stores the given reference without copying, so later changes to the caller's list are
         * visible here. Passing null clears the field.
         */
        public void setLstStoreDetailTitle(List<LstStoreDetailTitleBean> lstStoreDetailTitle) {
            LstStoreDetailTitle = lstStoreDetailTitle;
        }
        public String getAddPayAttention() {
            return AddPayAttention;
        }

        public void setAddPayAttention(String AddPayAttention) {
            this.AddPayAttention = AddPayAttention;
        }

        public int getAppraiseCount() {
            return AppraiseCount;
        }

        public void setAppraiseCount(int AppraiseCount) {
            this.AppraiseCount = AppraiseCount;
        }

        public String getAppraisePaging() {
            return AppraisePaging;
        }

        public void setAppraisePaging(String AppraisePaging) {
            this.AppraisePaging = AppraisePaging;
        }

        public int getCanJoinPayAttention() {
            return CanJoinPayAttention;
        }

        public void setCanJoinPayAttention(int CanJoinPayAttention) {
            this.CanJoinPayAttention = CanJoinPayAttention;
        }

        public String getDistance() {
            return Distance;
        }

        public void setDistance(String Distance) {
            this.Distance = Distance;
        }



        public String getIsMyself() {
            return IsMyself;
        }

        public void setIsMyself(String IsMyself) {
            this.IsMyself = IsMyself;
        }


        public String getProductType() {
            return ProductType;
        }

        public void setProductType(String ProductType) {
            this.ProductType = ProductType;
        }


        /**
         * This store-level count is separate from the per-technician ReservationCount in
         * LstSotreTechMappingBean; no code here sums one into the other.
         */
        public int getReservationCount() {
            return ReservationCount;
        }

        public void setReservationCount(int ReservationCount) {
            this.ReservationCount = ReservationCount;
        }

        public String getReservationNow() {
            return ReservationNow;
        }

        public void setReservationNow(String ReservationNow) {
            this.ReservationNow = ReservationNow;
        }

        public int getScheduleUpCount() {
            return ScheduleUpCount;
        }

        public void setScheduleUpCount(int ScheduleUpCount) {
            this.ScheduleUpCount = ScheduleUpCount;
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

        public String getStoreBusiness() {
            return StoreBusiness;
        }

        public void setStoreBusiness(String StoreBusiness) {
            this.StoreBusiness = StoreBusiness;
        }

        public String getStoreIntroduction() {
            return StoreIntroduction;
        }

        public void setStoreIntroduction(String StoreIntroduction) {
            this.StoreIntroduction = StoreIntroduction;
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

        public String getStoreRemarkDesc() {
            return StoreRemarkDesc;
        }

        public void setStoreRemarkDesc(String StoreRemarkDesc) {
            this.StoreRemarkDesc = StoreRemarkDesc;
        }

        public String getStoreStory() {
            return StoreStory;
        }

        public void setStoreStory(String StoreStory) {
            this.StoreStory = StoreStory;
        }

        public String getStoreStyle() {
            return StoreStyle;
        }

        public void setStoreStyle(String StoreStyle) {
            this.StoreStyle = StoreStyle;
        }

        public String getStoreTitle() {
            return StoreTitle;
        }

        public void setStoreTitle(String StoreTitle) {
            this.StoreTitle = StoreTitle;
        }

        public int getViewCount() {
            return ViewCount;
        }

        public void setViewCount(int ViewCount) {
            this.ViewCount = ViewCount;
        }

        /**
         * Like the other counters, this value is stored as given and not derived from
         * LstSotreTechMapping or any other list here.
         */
        public int getWaitJoinTechOfStoreCount() {
            return WaitJoinTechOfStoreCount;
        }

        public void setWaitJoinTechOfStoreCount(int WaitJoinTechOfStoreCount) {
            this.WaitJoinTechOfStoreCount = WaitJoinTechOfStoreCount;
        }

        public List<LstBDOWBean> getLstBDOW() {
            return LstBDOW;
        }

        public void setLstBDOW(List<LstBDOWBean> LstBDOW) {
            this.LstBDOW = LstBDOW;
        }

        /**
         * The wildcard is kept in the return type, so callers must cast elements themselves.
         */
        public List<?> getLstSotreDoctorMapping() {
            return LstSotreDoctorMapping;
        }

        public void setLstSotreDoctorMapping(List<?> LstSotreDoctorMapping) {
            this.LstSotreDoctorMapping = LstSotreDoctorMapping;
        }

        public List<LstSotreTechMappingBean> getLstSotreTechMapping() {
            return LstSotreTechMapping;
        }

        public void setLstSotreTechMapping(List<LstSotreTechMappingBean> LstSotreTechMapping) {
            this.LstSotreTechMapping = LstSotreTechMapping;
        }

        public List<LstStoreAcitityBean> getLstStoreAcitity() {
            return LstStoreAcitity;
        }

        public void setLstStoreAcitity(List<LstStoreAcitityBean> LstStoreAcitity) {
            this.LstStoreAcitity = LstStoreAcitity;
        }

        public List<LstStoreServiceBean> getLstStoreService() {
            return LstStoreService;
        }

        public void setLstStoreService(List<LstStoreServiceBean> LstStoreService) {
            this.LstStoreService = LstStoreService;
        }

        /**
         * One entry of LstBDOW, holding DayString, FreeDay and DayCode strings plus a nested list.
         * Nothing orders the entries or checks that DayCode values are distinct.
         */
        public static class LstBDOWBean {

            private String DayString;
            private String FreeDay;
            private String DayCode;
            /**
             * Null until set, and not tied to FreeDay by any rule in this class.
             */
            private List<LstBHOHDataBean> LstBHOHData;

            public String getDayString() {
                return DayString;
            }

            public void setDayString(String DayString) {
                this.DayString = DayString;
            }

            public String getFreeDay() {
                return FreeDay;
            }

            public void setFreeDay(String FreeDay) {
                this.FreeDay = FreeDay;
            }

            public String getDayCode() {
                return DayCode;
            }

            public void setDayCode(String DayCode) {
                this.DayCode = DayCode;
            }

            public List<LstBHOHDataBean> getLstBHOHData() {
                return LstBHOHData;
            }

            public void setLstBHOHData(List<LstBHOHDataBean> LstBHOHData) {
                this.LstBHOHData = LstBHOHData;
            }

            /**
             * Holds three string fields, S, K and V, with plain accessors; no rule links them to
             * each other.
             */
            public static class LstBHOHDataBean {

                private String S;
                private String K;
                private String V;

                public String getS() {
                    return S;
                }

                public void setS(String S) {
                    this.S = S;
                }

                public String getK() {
                    return K;
                }

                public void setK(String K) {
                    this.K = K;
                }

                public String getV() {
                    return V;
                }

                public void setV(String V) {
                    this.V = V;
                }
            }
        }

        /**
         * Title-image entry. FileName, FilePath and ImageFullPath are separate strings and none is
         * built from the others here, so each must be set on its own.
         */
        public static class LstStoreDetailTitleBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            /**
             * An int, not a boolean. Nothing limits it to 0 or 1, and nothing ensures that only
             * one entry in a list has it set.
             */
            private int IsDefault;
            /**
             * SortNo is only stored; this class never sorts any list by it, so callers that need
             * order must sort themselves.
             */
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

            public int getIsDefault() {
                return IsDefault;
            }

            public void setIsDefault(int IsDefault) {
                this.IsDefault = IsDefault;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }
        }

        /**
         * Technician entry. TechNo is a string, so a numeric-looking value keeps any leading zeros
         * and compares as text.
         */
        public static class LstSotreTechMappingBean {

            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String JobTitle;
            private int ReservationCount;
            private int SortNo;
            private String TechName;
            private String TechNo;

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

            public String getJobTitle() {
                return JobTitle;
            }

            public void setJobTitle(String JobTitle) {
                this.JobTitle = JobTitle;
            }

            public int getReservationCount() {
                return ReservationCount;
            }

            public void setReservationCount(int ReservationCount) {
                this.ReservationCount = ReservationCount;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechName() {
                return TechName;
            }

            public void setTechName(String TechName) {
                this.TechName = TechName;
            }

            public String getTechNo() {
                return TechNo;
            }

            public void setTechNo(String TechNo) {
                this.TechNo = TechNo;
            }
        }

        /**
         * Activity entry whose PublishDate and PublishTime are kept as two separate strings;
         * combining or parsing them into a time value is left to callers.
         */
        public static class LstStoreAcitityBean {

            private String ActivityName;
            private String ActivityNo;
            private String PublishDate;
            private String PublishTime;
            /**
             * Images for this activity; null until set, like every list in this file.
             */
            private List<LstActivityImageBean> LstActivityImage;

            public String getActivityName() {
                return ActivityName;
            }

            public void setActivityName(String ActivityName) {
                this.ActivityName = ActivityName;
            }

            public String getActivityNo() {
                return ActivityNo;
            }

            public void setActivityNo(String ActivityNo) {
                this.ActivityNo = ActivityNo;
            }

            public String getPublishDate() {
                return PublishDate;
            }

            public void setPublishDate(String PublishDate) {
                this.PublishDate = PublishDate;
            }

            public String getPublishTime() {
                return PublishTime;
            }

            public void setPublishTime(String PublishTime) {
                this.PublishTime = PublishTime;
            }

            public List<LstActivityImageBean> getLstActivityImage() {
                return LstActivityImage;
            }

            public void setLstActivityImage(List<LstActivityImageBean> LstActivityImage) {
                this.LstActivityImage = LstActivityImage;
            }

            /**
             * The same three path strings as the title images, plus DataType, which is stored
             * unchecked.
             */
            public static class LstActivityImageBean {

                private String DataType;
                private String FileName;
                private String FilePath;
                private String ImageFullPath;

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
            }
        }

        /**
         * Service entry. DefaultPrice and DiscountPrice are strings, so comparing them or
         * computing a saving needs parsing: values "100" and "80" must be converted before 100
         * minus 80 gives 20.
         */
        public static class LstStoreServiceBean {

            private String DefaultPrice;
            private String DiscountPrice;
            private String FileName;
            private String FilePath;
            private String ImageFullPath;
            private String ServiceName;
            private int SortNo;
            /**
             * A free string stored as given, with no format enforced.
             */
            private String TechShow;

            public String getDefaultPrice() {
                return DefaultPrice;
            }

            public void setDefaultPrice(String DefaultPrice) {
                this.DefaultPrice = DefaultPrice;
            }

            public String getDiscountPrice() {
                return DiscountPrice;
            }

            public void setDiscountPrice(String DiscountPrice) {
                this.DiscountPrice = DiscountPrice;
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

            public String getServiceName() {
                return ServiceName;
            }

            public void setServiceName(String ServiceName) {
                this.ServiceName = ServiceName;
            }

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getTechShow() {
                return TechShow;
            }

            public void setTechShow(String TechShow) {
                this.TechShow = TechShow;
            }
        }
    }
}
