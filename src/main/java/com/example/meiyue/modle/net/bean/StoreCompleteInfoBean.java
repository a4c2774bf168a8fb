/*
 * Holds a response whose ActionCode is a single object, not a list, describing a store
 * application. That object holds the application number, type text, store name, city, address,
 * phone and six option lists. Every type in the file implements Serializable, so the whole tree
 * can be written out with Java serialization. Each option-list entry has the same shape: an int
 * SortNo plus a Show string and a Value string. Accessors only read and replace references;
 * nothing sorts, validates or copies the lists.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's structure. Adding, removing or retyping a field therefore makes instances
 * serialized earlier unreadable.
 */
public class StoreCompleteInfoBean implements Serializable{

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;

    /**
     * A single object, unlike the list-typed ActionCode in the other response beans; it is null
     * until set.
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

    /**
     * Returns null until setActionCode is called, so check it before reading any store detail.
     */
    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Must stay Serializable, because serializing the outer bean also serializes this object and
     * everything it references. A member that is not serializable would make writing fail with
     * NotSerializableException.
     */
    public static class ActionCodeBean implements Serializable{

        /**
         * Kept as a String, so its text is stored exactly as given with no numeric conversion.
         */
        private String ApplyNo;
        private String ApplyTypeShow;
        private String ApplyStoreName;
        /**
         * Stored as one string, and nothing here splits it into parts.
         */
        private String StoreCityData;
        private String StoreAddress;
        private String StorePhoneNo;
        /**
         * When the bean is serialized, the six lists below must be serializable List
         * implementations such as ArrayList. The declared List type does not guarantee this.
         */
        private List<LstStoreIntroductionModelBean> LstStoreIntroductionModel;
        private List<LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore;
        private List<LstStoreStoryModelBean> LstStoreStoryModel;
        private List<LstRegIdentiryTypeBean> LstRegIdentiryType;
        /**
         * Each week-day entry pairs a display string with a value string, plus SortNo.
         */
        private List<LstStoreWeekDayForApplyStoreBean> LstStoreWeekDayForApplyStore;
        private List<LstStoreDayDetailForApplyStoreBean> LstStoreDayDetailForApplyStore;


        public String getApplyNo() {
            return ApplyNo;
        }

        public void setApplyNo(String ApplyNo) {
            this.ApplyNo = ApplyNo;
        }

        public String getApplyTypeShow() {
            return ApplyTypeShow;
        }

        public void setApplyTypeShow(String ApplyTypeShow) {
            this.ApplyTypeShow = ApplyTypeShow;
        }

        public String getApplyStoreName() {
            return ApplyStoreName;
        }

        public void setApplyStoreName(String ApplyStoreName) {
            this.ApplyStoreName = ApplyStoreName;
        }

        public String getStoreCityData() {
            return StoreCityData;
        }

        public void setStoreCityData(String StoreCityData) {
            this.StoreCityData = StoreCityData;
        }

        public String getStoreAddress() {
            return StoreAddress;
        }

        public void setStoreAddress(String StoreAddress) {
            this.StoreAddress = StoreAddress;
        }

        public String getStorePhoneNo() {
            return StorePhoneNo;
        }

        public void setStorePhoneNo(String StorePhoneNo) {
            this.StorePhoneNo = StorePhoneNo;
        }

        public List<LstStoreIntroductionModelBean> getLstStoreIntroductionModel() {
            // Returns the stored list directly, so any change a caller makes through it alters
            // this bean.
            return LstStoreIntroductionModel;
        }

        public void setLstStoreIntroductionModel(List<LstStoreIntroductionModelBean> LstStoreIntroductionModel) {
            this.LstStoreIntroductionModel = LstStoreIntroductionModel;
        }

        public List<LstStoreStyleForApplyStoreBean> getLstStoreStyleForApplyStore() {
            return LstStoreStyleForApplyStore;
        }

        public void setLstStoreStyleForApplyStore(List<LstStoreStyleForApplyStoreBean> LstStoreStyleForApplyStore) {
            this.LstStoreStyleForApplyStore = LstStoreStyleForApplyStore;
        }

        public List<LstStoreStoryModelBean> getLstStoreStoryModel() {
            return LstStoreStoryModel;
        }

        public void setLstStoreStoryModel(List<LstStoreStoryModelBean> LstStoreStoryModel) {
            this.LstStoreStoryModel = LstStoreStoryModel;
        }

        public List<LstRegIdentiryTypeBean> getLstRegIdentiryType() {
            return LstRegIdentiryType;
        }

        public void setLstRegIdentiryType(List<LstRegIdentiryTypeBean> LstRegIdentiryType) {
            this.LstRegIdentiryType = LstRegIdentiryType;
        }

        public List<LstStoreWeekDayForApplyStoreBean> getLstStoreWeekDayForApplyStore() {
            return LstStoreWeekDayForApplyStore;
        }

        public void setLstStoreWeekDayForApplyStore(List<LstStoreWeekDayForApplyStoreBean> LstStoreWeekDayForApplyStore) {
            this.LstStoreWeekDayForApplyStore = LstStoreWeekDayForApplyStore;
        }

        public List<LstStoreDayDetailForApplyStoreBean> getLstStoreDayDetailForApplyStore() {
            return LstStoreDayDetailForApplyStore;
        }

        public void setLstStoreDayDetailForApplyStore(List<LstStoreDayDetailForApplyStoreBean> LstStoreDayDetailForApplyStore) {
            this.LstStoreDayDetailForApplyStore = LstStoreDayDetailForApplyStore;
        }



        /**
         * Option entry with SortNo and a Show/Value string pair. SortNo is only stored, so list
         * order is the order the list was given in, not SortNo order.
         */
        public static class LstRegIdentiryTypeBean implements Serializable{

            /**
             * An int, so a value never set reads as 0, and several entries may share one number
             * because nothing here checks uniqueness.
             */
            private int SortNo;
            private String RegIdentiryTypeShow;
            private String RegIdentiryTypeValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getRegIdentiryTypeShow() {
                return RegIdentiryTypeShow;
            }

            public void setRegIdentiryTypeShow(String RegIdentiryTypeShow) {
                this.RegIdentiryTypeShow = RegIdentiryTypeShow;
            }

            public String getRegIdentiryTypeValue() {
                return RegIdentiryTypeValue;
            }

            public void setRegIdentiryTypeValue(String RegIdentiryTypeValue) {
                this.RegIdentiryTypeValue = RegIdentiryTypeValue;
            }
        }

        /**
         * Same shape as the other option entries. Until set, SortNo reads as 0 and both strings
         * read as null.
         */
        public static class LstStoreWeekDayForApplyStoreBean implements Serializable{

            private int SortNo;
            private String StoreWeekDayShow;
            private String StoreWeekDayValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getStoreWeekDayShow() {
                return StoreWeekDayShow;
            }

            public void setStoreWeekDayShow(String StoreWeekDayShow) {
                this.StoreWeekDayShow = StoreWeekDayShow;
            }

            public String getStoreWeekDayValue() {
                return StoreWeekDayValue;
            }

            public void setStoreWeekDayValue(String StoreWeekDayValue) {
                this.StoreWeekDayValue = StoreWeekDayValue;
            }
        }

        /**
         * Hour option entry. HourShow and HourValue are independent strings, so nothing ties the
         * shown text to the value.
         */
        public static class LstStoreDayDetailForApplyStoreBean implements Serializable{

            private int SortNo;
            private String HourShow;
            private String HourValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getHourShow() {
                return HourShow;
            }

            public void setHourShow(String HourShow) {
                this.HourShow = HourShow;
            }

            public String getHourValue() {
                return HourValue;
            }

            public void setHourValue(String HourValue) {
                this.HourValue = HourValue;
            }
        }

        /**
         * Story option entry with the same SortNo-plus-pair shape.
         */
        public static class LstStoreStoryModelBean implements Serializable{

            private int SortNo;
            private String StoreStoryShow;
            private String StoreStoryValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getStoreStoryShow() {
                return StoreStoryShow;
            }

            public void setStoreStoryShow(String StoreStoryShow) {
                this.StoreStoryShow = StoreStoryShow;
            }

            public String getStoreStoryValue() {
                return StoreStoryValue;
            }

            public void setStoreStoryValue(String StoreStoryValue) {
                this.StoreStoryValue = StoreStoryValue;
            }
        }

        /**
         * Unlike the sibling entry types, its fields are public, so code may read or write them
         * directly as well as through the accessors. Both paths touch the same fields.
         */
        public static class LstStoreStyleForApplyStoreBean implements Serializable{

            public int SortNo;
            public String StoreStyleShow;
            public String StoreStyleValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getStoreStyleShow() {
                return StoreStyleShow;
            }

            public void setStoreStyleShow(String StoreStyleShow) {
                this.StoreStyleShow = StoreStyleShow;
            }

            public String getStoreStyleValue() {
                return StoreStyleValue;
            }

            public void setStoreStyleValue(String StoreStyleValue) {
                this.StoreStyleValue = StoreStyleValue;
            }
        }

        /**
         * Introduction option entry; like the others, it implements Serializable so the enclosing
         * list can be serialized.
         */
        public static class LstStoreIntroductionModelBean implements Serializable{

            private int SortNo;
            private String StoreIntroductionShow;
            private String StoreIntroductionValue;

            public int getSortNo() {
                return SortNo;
            }

            public void setSortNo(int SortNo) {
                this.SortNo = SortNo;
            }

            public String getStoreIntroductionShow() {
                return StoreIntroductionShow;
            }

            public void setStoreIntroductionShow(String StoreIntroductionShow) {
                this.StoreIntroductionShow = StoreIntroductionShow;
            }

            public String getStoreIntroductionValue() {
                return StoreIntroductionValue;
            }

            public void setStoreIntroductionValue(String StoreIntroductionValue) {
                this.StoreIntroductionValue = StoreIntroductionValue;
            }
        }
    }
}
