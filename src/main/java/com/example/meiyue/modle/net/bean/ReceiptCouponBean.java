/*
 * Holds a coupon list result: a status string and message at the top and a list of DataBean
 * entries, each describing one coupon with its amounts, store and time fields. Every member is a
 * private field with a matching getter and setter and no logic, so values are stored and returned
 * exactly as set. Nothing here parses the time strings, checks the amounts or fills defaults
 * beyond Java's own, so a caller reading an unset entry sees null, 0 or false.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class ReceiptCouponBean {

    /**
     * status is text, not a number or boolean, so callers compare it as a string; it is null until
     * set.
     */
    private String status;
    private String msg;
    /**
     * Null until set; an empty list and a null list are different states, and neither the getter
     * nor the setter turns one into the other.
     */
    private List<DataBean> data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int Id;
        private String Name;
        private int ExpiryDay;
        private int UseDomain;
        private int Amount;
        private int ThresholdAmount;
        private String StoreNo;
        private String StoreName;
        private boolean IsBearMeiyue;
        /**
         * CouponActivityId and LimitNumber are typed Object, so whatever was stored comes back
         * uncast; a reader must check the runtime type before using it as a number or a string.
         */
        private Object CouponActivityId;
        private Object LimitNumber;
        private String Description;
        private boolean IsDeleted;
        /**
         * ClosingTime and CreateTime are kept as raw strings, so any date comparison needs parsing
         * outside this class.
         */
        private String ClosingTime;
        private String CreateTime;

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getExpiryDay() {
            return ExpiryDay;
        }

        public void setExpiryDay(int ExpiryDay) {
            this.ExpiryDay = ExpiryDay;
        }

        public int getUseDomain() {
            return UseDomain;
        }

        public void setUseDomain(int UseDomain) {
            this.UseDomain = UseDomain;
        }

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public int getThresholdAmount() {
            return ThresholdAmount;
        }

        public void setThresholdAmount(int ThresholdAmount) {
            this.ThresholdAmount = ThresholdAmount;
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

        /**
         * The is-prefixed accessor wraps a field that already starts with Is, which gives the
         * doubled isIs name; bean introspection over the getters therefore reports a property
         * named isBearMeiyue.
         */
        public boolean isIsBearMeiyue() {
            return IsBearMeiyue;
        }

        public void setIsBearMeiyue(boolean IsBearMeiyue) {
            this.IsBearMeiyue = IsBearMeiyue;
        }

        public Object getCouponActivityId() {
            return CouponActivityId;
        }

        public void setCouponActivityId(Object CouponActivityId) {
            this.CouponActivityId = CouponActivityId;
        }

        public Object getLimitNumber() {
            return LimitNumber;
        }

        public void setLimitNumber(Object LimitNumber) {
            this.LimitNumber = LimitNumber;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public boolean isIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(boolean IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getClosingTime() {
            return ClosingTime;
        }

        public void setClosingTime(String ClosingTime) {
            this.ClosingTime = ClosingTime;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }
    }
}
