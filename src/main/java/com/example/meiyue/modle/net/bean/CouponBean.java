/*
 * Holds a coupon list response: a status and message as text plus a list of coupon records
 * carrying amounts, a threshold, times and usage flags. Every field is stored exactly as set;
 * nothing checks expiry, applies the threshold or derives Used from other fields.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class CouponBean {
    private String msg;
    /**
     * Status is a string, so callers compare text rather than numbers; null if never set.
     */
    private String status;
    /**
     * Null until setData runs; null and an empty list are distinct states, so guard before
     * iterating.
     */
    private List<DataBean> data;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Amount and ThresholdAmount are ints, so whole units only, and they are not compared
         * here: a coupon with Amount 20 and ThresholdAmount 100 is stored unchanged, and this
         * class does not decide whether an order reaches the threshold.
         */
        private int Amount;
        /**
         * ClosingTime and CreateTime are unparsed strings; expiry is not evaluated here.
         */
        private String ClosingTime;
        private String Description;
        /**
         * Id and CouponEntityId are separate ints with no link enforced; each reads as 0 when
         * unset.
         */
        private int Id;
        private boolean IsBearMeiyue;
        private boolean IsSendMeiyue;
        private String Name;
        private int ThresholdAmount;
        private int UseDomain;
        private String UseDomainDesc;
        private int CouponEntityId;
        private String CreateTime;
        /**
         * Primitive boolean: an unset flag reads as false.
         */
        private boolean Used;

        public int getAmount() {
            return Amount;
        }

        public void setAmount(int Amount) {
            this.Amount = Amount;
        }

        public String getClosingTime() {
            return ClosingTime;
        }

        public void setClosingTime(String ClosingTime) {
            this.ClosingTime = ClosingTime;
        }

        public String getDescription() {
            return Description;
        }

        public void setDescription(String Description) {
            this.Description = Description;
        }

        public int getId() {
            return Id;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        /**
         * With the is-prefix on a field already named IsBearMeiyue, introspection reports the
         * property as isBearMeiyue.
         */
        public boolean isIsBearMeiyue() {
            return IsBearMeiyue;
        }

        public void setIsBearMeiyue(boolean IsBearMeiyue) {
            this.IsBearMeiyue = IsBearMeiyue;
        }

        public boolean isIsSendMeiyue() {
            return IsSendMeiyue;
        }

        public void setIsSendMeiyue(boolean IsSendMeiyue) {
            this.IsSendMeiyue = IsSendMeiyue;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public int getThresholdAmount() {
            return ThresholdAmount;
        }

        public void setThresholdAmount(int ThresholdAmount) {
            this.ThresholdAmount = ThresholdAmount;
        }

        public int getUseDomain() {
            return UseDomain;
        }

        public void setUseDomain(int UseDomain) {
            this.UseDomain = UseDomain;
        }

        public String getUseDomainDesc() {
            return UseDomainDesc;
        }

        public void setUseDomainDesc(String UseDomainDesc) {
            this.UseDomainDesc = UseDomainDesc;
        }

        public int getCouponEntityId() {
            return CouponEntityId;
        }

        public void setCouponEntityId(int CouponEntityId) {
            this.CouponEntityId = CouponEntityId;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public boolean isUsed() {
            return Used;
        }

        public void setUsed(boolean Used) {
            this.Used = Used;
        }
    }
}
