/*
 * Holds a status triple plus a list of bank-card records, each with account and card numbers, bank
 * and sub-bank names, create and update dates as text, and an IsDeleted int. Both classes
 * implement Serializable, and the list returned is the same reference that was set, so edits
 * through it change this bean.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

public class ApplyPresentaBean implements Serializable{

    private String ErrCode;
    private String ErrMsg;
    private String OperateIp;
    /**
     * The only field here with a lower-case name; it stays null until set, so callers must check
     * before iterating.
     */
    private List<JsonDataBean> jsonData;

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

    public List<JsonDataBean> getJsonData() {
        return jsonData;
    }

    public void setJsonData(List<JsonDataBean> jsonData) {
        this.jsonData = jsonData;
    }

    public static class JsonDataBean implements Serializable{

        private String AccountNo;
        private int BankCardId;
        private String BankName;
        /**
         * Kept as a String, which preserves leading zeros that an int or long would drop: "0012"
         * stays four characters.
         */
        private String CardNo;
        /**
         * Dates are kept as unparsed Strings, so ordering records by them only matches time order
         * when every value uses the same fixed-width format; otherwise the caller must parse them
         * first.
         */
        private String CreateDate;
        /**
         * An int, not a boolean; this class defines no mapping for its values, and it reads 0 when
         * never set.
         */
        private int IsDeleted;
        private String OpenSubBankName;
        private String UpdateDate;

        public String getAccountNo() {
            return AccountNo;
        }

        public void setAccountNo(String AccountNo) {
            this.AccountNo = AccountNo;
        }

        public int getBankCardId() {
            return BankCardId;
        }

        public void setBankCardId(int BankCardId) {
            this.BankCardId = BankCardId;
        }

        public String getBankName() {
            return BankName;
        }

        public void setBankName(String BankName) {
            this.BankName = BankName;
        }

        public String getCardNo() {
            return CardNo;
        }

        public void setCardNo(String CardNo) {
            this.CardNo = CardNo;
        }

        public String getCreateDate() {
            return CreateDate;
        }

        public void setCreateDate(String CreateDate) {
            this.CreateDate = CreateDate;
        }

        public int getIsDeleted() {
            return IsDeleted;
        }

        public void setIsDeleted(int IsDeleted) {
            this.IsDeleted = IsDeleted;
        }

        public String getOpenSubBankName() {
            return OpenSubBankName;
        }

        public void setOpenSubBankName(String OpenSubBankName) {
            this.OpenSubBankName = OpenSubBankName;
        }

        public String getUpdateDate() {
            return UpdateDate;
        }

        public void setUpdateDate(String UpdateDate) {
            this.UpdateDate = UpdateDate;
        }
    }
}
