/*
 * Holds a login response: a status string, a message and one DataBean. DataBean carries the
 * member's id, code, mobile, nickname, token, avatar path and file name, last assigned city and
 * two int flags. Field names follow the capitalised keys of the sample response below. Every
 * method copies a single field in or out without checks.
 */
package com.example.meiyue.modle.net.bean;

public class WXLoginBean {
    /**
     * status : 1
     * msg : 登录成功
     * data : {"AppUserId":41,"MemberImageFileName":"","LastAssignCityId":91444871,"LastAssignCityName":"长沙市","CompleteFg":3,"UserType":1,"LstRpsMemberBalance":null}
     */

    private String status;
    private String msg;
    /**
     * Null until setData is called, so callers must check it before reading any member field.
     */
    private DataBean data;

    /**
     * status is a String (the sample shows "1"), so test it with "1".equals(getStatus()). That is
     * false rather than throwing when status is null.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * MemberCode, MemberMobile, MemberNickName, MemberToken and MemberImagePath are absent from
     * the sample above and stay null until set. The int fields read 0 until set.
     */
    public static class DataBean {
        /**
         * AppUserId : 41
         * MemberImageFileName :
         * LastAssignCityId : 91444871
         * LastAssignCityName : 长沙市
         * CompleteFg : 3
         * UserType : 1
         * LstRpsMemberBalance : null
         */

        private int AppUserId;
        private String MemberCode;
        private String MemberMobile;
        private String MemberNickName;
        private String MemberToken;
        private String MemberImagePath;
        private String MemberImageFileName;
        private int LastAssignCityId;
        private String LastAssignCityName;
        private int CompleteFg;
        private int UserType;
        /**
         * Object-typed and null in the sample, so callers must check both null and runtime type
         * before casting it.
         */
        private Object LstRpsMemberBalance;

        public String getMemberCode() {
            return MemberCode;
        }

        /**
         * The lower-case parameter lets the bare capitalised field name be assigned without this.;
         * every setter in DataBean follows the same pattern.
         */
        public void setMemberCode(String memberCode) {
            MemberCode = memberCode;
        }

        public int getAppUserId() {
            return AppUserId;
        }

        public void setAppUserId(int appUserId) {
            AppUserId = appUserId;
        }

        public String getMemberNickName() {
            return MemberNickName;
        }

        public void setMemberNickName(String memberNickName) {
            MemberNickName = memberNickName;
        }

        public String getMemberMobile() {
            return MemberMobile;
        }

        public void setMemberMobile(String memberMobile) {
            MemberMobile = memberMobile;
        }

        public String getMemberToken() {
            return MemberToken;
        }

        public void setMemberToken(String memberToken) {
            MemberToken = memberToken;
        }

        public String getMemberImagePath() {
            return MemberImagePath;
        }

        public void setMemberImagePath(String memberImagePath) {
            MemberImagePath = memberImagePath;
        }

        public String getMemberImageFileName() {
            return MemberImageFileName;
        }

        public void setMemberImageFileName(String memberImageFileName) {
            MemberImageFileName = memberImageFileName;
        }

        public int getLastAssignCityId() {
            return LastAssignCityId;
        }

        public void setLastAssignCityId(int lastAssignCityId) {
            LastAssignCityId = lastAssignCityId;
        }

        public String getLastAssignCityName() {
            return LastAssignCityName;
        }

        public void setLastAssignCityName(String lastAssignCityName) {
            LastAssignCityName = lastAssignCityName;
        }

        public int getCompleteFg() {
            return CompleteFg;
        }

        public void setCompleteFg(int completeFg) {
            CompleteFg = completeFg;
        }

        public int getUserType() {
            return UserType;
        }

        public void setUserType(int userType) {
            UserType = userType;
        }

        public Object getLstRpsMemberBalance() {
            return LstRpsMemberBalance;
        }

        public void setLstRpsMemberBalance(Object lstRpsMemberBalance) {
            LstRpsMemberBalance = lstRpsMemberBalance;
        }
    }
}
