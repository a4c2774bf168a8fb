/*
 * Holds a user reply as serializable data. The outer object has UserCode, AccountName, ErrCode and
 * ErrMsg strings plus an ActionCodeBean. That bean carries member profile fields, a token string
 * and a list of per-currency balance entries. All three classes implement Serializable, so the
 * whole object graph can be written with Java serialization. Accessors read and replace fields
 * with no checks; unset references stay null and numbers stay 0.
 */
package com.example.meiyue.modle.dao.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure. Adding, removing
 * or changing fields changes that value, and previously serialized copies then fail to load.
 */
public class UserBean  implements Serializable {

    private String UserCode;
    private String AccountName;
    private String ErrCode;
    private String ErrMsg;
    private ActionCodeBean ActionCode;

    public String getUserCode() {
        return UserCode;
    }

    public void setUserCode(String UserCode) {
        this.UserCode = UserCode;
    }

    public String getAccountName() {
        return AccountName;
    }

    public void setAccountName(String AccountName) {
        this.AccountName = AccountName;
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
     * Must stay Serializable because it is reachable from a UserBean field; a non-serializable
     * member here would make writing the outer object throw NotSerializableException.
     */
    public static class ActionCodeBean implements Serializable {

        private String MemberCode;
        private String MemberNickName;
        /**
         * A plain, non-transient field, so Java serialization writes it along with every other
         * field.
         */
        private String MemberToken;
        private String MemberImagePath;
        private String MemberImageFileName;
        /**
         * LastAssignCityId and CompleteFg are ints, so an unset value reads as 0.
         */
        private int LastAssignCityId;
        private String LastAssignCityName;
        private int CompleteFg;
        /**
         * Serialization succeeds only if the runtime List implementation and all its elements are
         * serializable; the element class below implements Serializable.
         */
        private List<LstRpsMemberBalanceBean> LstRpsMemberBalance;
        /**
         * Public, with no getter or setter, so code reads and writes this field directly, unlike
         * every other field in this class.
         */
        public String AppUserId;

        public String getMemberCode() {
            return MemberCode;
        }

        public void setMemberCode(String MemberCode) {
            this.MemberCode = MemberCode;
        }

        public String getMemberNickName() {
            return MemberNickName;
        }

        public void setMemberNickName(String MemberNickName) {
            this.MemberNickName = MemberNickName;
        }

        public String getMemberToken() {
            return MemberToken;
        }

        public void setMemberToken(String MemberToken) {
            this.MemberToken = MemberToken;
        }

        public String getMemberImagePath() {
            return MemberImagePath;
        }

        public void setMemberImagePath(String MemberImagePath) {
            this.MemberImagePath = MemberImagePath;
        }

        public String getMemberImageFileName() {
            return MemberImageFileName;
        }

        public void setMemberImageFileName(String MemberImageFileName) {
            this.MemberImageFileName = MemberImageFileName;
        }

        public int getLastAssignCityId() {
            return LastAssignCityId;
        }

        public void setLastAssignCityId(int LastAssignCityId) {
            this.LastAssignCityId = LastAssignCityId;
        }

        public String getLastAssignCityName() {
            return LastAssignCityName;
        }

        public void setLastAssignCityName(String LastAssignCityName) {
            this.LastAssignCityName = LastAssignCityName;
        }

        public int getCompleteFg() {
            return CompleteFg;
        }

        public void setCompleteFg(int CompleteFg) {
            this.CompleteFg = CompleteFg;
        }

        public List<LstRpsMemberBalanceBean> getLstRpsMemberBalance() {
            return LstRpsMemberBalance;
        }

        public void setLstRpsMemberBalance(List<LstRpsMemberBalanceBean> LstRpsMemberBalance) {
            this.LstRpsMemberBalance = LstRpsMemberBalance;
        }

        /**
         * One balance entry identified by CurrencyId and CurrencyCode; nothing here checks that
         * ids are unique within the list.
         */
        public static class LstRpsMemberBalanceBean implements Serializable {

            private int CurrencyId;
            private String CurrencyCode;
            /**
             * The amounts are doubles, so arithmetic follows binary floating point: for example,
             * 0.1 plus 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            private double MemberBalance;
            private double MemberLockAmount;
            private double MemberRtnAmount;
            private double MemberBonusAmount;

            public int getCurrencyId() {
                return CurrencyId;
            }

            public void setCurrencyId(int CurrencyId) {
                this.CurrencyId = CurrencyId;
            }

            public String getCurrencyCode() {
                return CurrencyCode;
            }

            public void setCurrencyCode(String CurrencyCode) {
                this.CurrencyCode = CurrencyCode;
            }

            public double getMemberBalance() {
                return MemberBalance;
            }

            public void setMemberBalance(double MemberBalance) {
                this.MemberBalance = MemberBalance;
            }

            public double getMemberLockAmount() {
                return MemberLockAmount;
            }

            public void setMemberLockAmount(double MemberLockAmount) {
                this.MemberLockAmount = MemberLockAmount;
            }

            public double getMemberRtnAmount() {
                return MemberRtnAmount;
            }

            public void setMemberRtnAmount(double MemberRtnAmount) {
                this.MemberRtnAmount = MemberRtnAmount;
            }

            public double getMemberBonusAmount() {
                return MemberBonusAmount;
            }

            public void setMemberBonusAmount(double MemberBonusAmount) {
                this.MemberBonusAmount = MemberBonusAmount;
            }
        }
    }
}
