/*
 * Holds a response envelope whose fields carry the same capitalised names as the keys in the
 * sample below. OperateIp, ErrCode and ErrMsg are strings, alongside one nested ActionCodeBean of
 * per-user counts, numbers and type flags. Unlike UserInfo and UserInfoDto it extends nothing, so
 * its error fields live here. Every method is a plain getter or setter of one field, with no
 * checks or conversion.
 */
package com.example.meiyue.modle.net.bean;

public class UserInfoBean {
    /**
     * OperateIp : onlooker
     * ErrCode : 0
     * ErrMsg :
     * ActionCode : {"MyTechNo":"3","MyStoreNo":"4","MyTechCount":"5","MyDoctorNo":"6",
     * "MySchoolNo":"3","MyDoctorCount":"7","MyStoreCount":"2","PayAttentionOfMyAccount":"0","MyPayAttentionCount":"5","Points":"10","MessageCount":"0","MyStoreType":"1","MyTechType":"1"}
     */

    private String OperateIp;
    /**
     * Kept as a String (the sample shows "0"), so test it with "0".equals(getErrCode()). That test
     * also gives false instead of throwing when ErrCode is null.
     */
    private String ErrCode;
    private String ErrMsg;
    /**
     * Null until setActionCode is called, so callers must check it before reading any count from
     * it.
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

    public ActionCodeBean getActionCode() {
        return ActionCode;
    }

    public void setActionCode(ActionCodeBean ActionCode) {
        this.ActionCode = ActionCode;
    }

    /**
     * Most counts and numbers are Strings, as in the sample, so callers must parse them.
     * Integer.parseInt("5") gives 5, while Integer.parseInt(null) or Integer.parseInt("") throws
     * NumberFormatException. Only MessageCount, MyStoreType and MyTechType are ints.
     */
    public static class ActionCodeBean {
        /**
         * MyTechNo : 3
         * MyStoreNo : 4
         * MyTechCount : 5
         * MyDoctorNo : 6
         * MySchoolNo : 3
         * MyDoctorCount : 7
         * MyStoreCount : 2
         * PayAttentionOfMyAccount : 0
         * MyPayAttentionCount : 5
         * Points : 10
         * MessageCount : 0
         * MyStoreType : 1
         * MyTechType : 1
         */

        private String MyTechNo;
        private String MyStoreNo;
        private String MyTechCount;
        private String MyDoctorNo;
        /**
         * ImageFileName, AccountNickName, UrlLink, ImagePath and MySchoolCount do not appear in
         * the sample above and stay null until set.
         */
        private String ImageFileName;
        private String MySchoolNo;
        private String MyDoctorCount;
        private String MyStoreCount;
        private String PayAttentionOfMyAccount;
        private String AccountNickName;
        private String MyPayAttentionCount;
        private String Points;
        private String UrlLink;
        /**
         * An int, while the sample shows MessageCount among the string-valued entries. It reads 0
         * when never set.
         */
        private int MessageCount;

        private String ImagePath;
        private String MySchoolCount;
        /**
         * These explicit 0 initialisers equal Java's default for int, so an object never given
         * these values reports 0 from both getters.
         */
        private int MyStoreType = 0;
        private int MyTechType = 0;

        public int getMyStoreType() {
            return MyStoreType;
        }

        /**
         * The parameter is lower-case, so the bare field name here assigns the field. Setters
         * whose parameter repeats the capitalised field name need this. in front, or they would
         * assign the parameter to itself.
         */
        public void setMyStoreType(int myStoreType) {
            MyStoreType = myStoreType;
        }

        public int getMyTechType() {
            return MyTechType;
        }

        public void setMyTechType(int myTechType) {
            MyTechType = myTechType;
        }

        public String getMyTechNo() {
            return MyTechNo;
        }

        /**
         * this.MyTechNo is required because the parameter shadows the field; the same holds for
         * every setter below that reuses the field's capitalised name.
         */
        public void setMyTechNo(String MyTechNo) {
            this.MyTechNo = MyTechNo;
        }

        public String getMySchoolNo() {
            return MySchoolNo;
        }

        public void setMySchoolNo(String MySchoolNo) {
            this.MySchoolNo = MySchoolNo;
        }

        public String getMyStoreNo() {
            return MyStoreNo;
        }

        public void setMyStoreNo(String MyStoreNo) {
            this.MyStoreNo = MyStoreNo;
        }

        public String getMyDoctorNo() {
            return MyDoctorNo;
        }

        public void setMyDoctorNo(String MyDoctorNo) {
            this.MyDoctorNo = MyDoctorNo;
        }

        public int getMessageCount() {
            return MessageCount;
        }

        public void setMessageCount(int MessageCount) {
            this.MessageCount = MessageCount;
        }

        public String getPoints() {
            return Points;
        }

        public void setPoints(String Points) {
            this.Points = Points;
        }

        public String getMySchoolCount() {
            return MySchoolCount;
        }

        public void setMySchoolCount(String MySchoolCount) {
            this.MySchoolCount = MySchoolCount;
        }

        public String getImagePath() {
            return ImagePath;
        }

        public void setImagePath(String ImagePath) {
            this.ImagePath = ImagePath;
        }

        public String getImageFileName() {
            return ImageFileName;
        }

        public void setImageFileName(String ImageFileName) {
            this.ImageFileName = ImageFileName;
        }

        public String getUrlLink() {
            return UrlLink;
        }

        public void setUrlLink(String UrlLink) {
            this.UrlLink = UrlLink;
        }

        public String getAccountNickName() {
            return AccountNickName;
        }

        public void setAccountNickName(String AccountNickName) {
            this.AccountNickName = AccountNickName;
        }

        /**
         * Like the other counts, the value is kept as given text and nothing checks that it holds
         * digits.
         */
        public String getPayAttentionOfMyAccount() {
            return PayAttentionOfMyAccount;
        }

        public void setPayAttentionOfMyAccount(String PayAttentionOfMyAccount) {
            this.PayAttentionOfMyAccount = PayAttentionOfMyAccount;
        }

        public String getMyPayAttentionCount() {
            return MyPayAttentionCount;
        }

        public void setMyPayAttentionCount(String MyPayAttentionCount) {
            this.MyPayAttentionCount = MyPayAttentionCount;
        }

        public String getMyStoreCount() {
            return MyStoreCount;
        }

        public void setMyStoreCount(String MyStoreCount) {
            this.MyStoreCount = MyStoreCount;
        }

        public String getMyTechCount() {
            return MyTechCount;
        }

        public void setMyTechCount(String MyTechCount) {
            this.MyTechCount = MyTechCount;
        }

        public String getMyDoctorCount() {
            return MyDoctorCount;
        }

        public void setMyDoctorCount(String MyDoctorCount) {
            this.MyDoctorCount = MyDoctorCount;
        }
    }
}
