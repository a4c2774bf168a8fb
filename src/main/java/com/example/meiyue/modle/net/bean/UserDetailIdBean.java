/*
 * Holds a user-detail payload as plain data. The outer bean wraps one ResultBean with profile
 * fields, role flags, money totals, review counts and a nested CurrentDaySalesBean. Getters return
 * stored fields and setters replace them, so primitives stay 0 or false and references stay null
 * until set. Unlike UserDetailBean's nested classes, ResultBean and CurrentDaySalesBean here do
 * not implement Serializable, and several fields are typed Object instead of String or int.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * result is null until setResult is called, so reading through getResult() on an unfilled bean
 * throws NullPointerException.
 */
public class UserDetailIdBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * A flat profile: the fields sit directly here instead of in a nested user info object as in
     * UserDetailBean. Several types differ between the two beans, so code copying between them
     * must convert. For example, realName is a String in UserDetailBean but Object here, and
     * getTechBusinessType returns whatever Object was stored rather than a boxed int.
     */
    public static class ResultBean {

        private String userName;
        private String name;
        private int gender;
        private String birthday;
        private String headImage;
        /**
         * This and the other Object fields (techBusinessType, fullAddress, contactNumber,
         * superiorProxyId, inviteUserId, popularizeEndTime) hold whatever was set: a String, a
         * number or null. Check the runtime type with instanceof before casting, because a cast to
         * the wrong type throws ClassCastException.
         */
        private Object realName;
        private boolean hasTechInfo;
        private boolean hasSellerInfo;
        private boolean hasCourier;
        private Object techBusinessType;
        private int noLookNoticeCount;
        private int attention;
        private int followed;
        private Object fullAddress;
        private Object contactNumber;
        private double balance;
        private double lockedAmount;
        private double totalWithdrawAmount;
        private double canWithdrawAmount;
        private double currentMonthSales;
        /**
         * Null until set, so getCurrentDaySales().getSales() throws NullPointerException on a bean
         * whose daily sales were never filled.
         */
        private CurrentDaySalesBean currentDaySales;
        private double totalSales;
        private int identity;
        private int commentNumber;
        private String barcode;
        private String imToken;
        private int evaluationNumber;
        private int starNumber;
        private Object superiorProxyId;
        private Object inviteUserId;
        private int id;
        private boolean isPopularize;
        private Object popularizeEndTime;
        private List<Integer> roleIds;
        private double proxyIncome;

        /**
         * Two accessor pairs share this one field: isPopularize/setPopularize and the later
         * isIsPopularize/setIsPopularize. A write through either is read back by both getters.
         */
        public boolean isPopularize() {
            return isPopularize;
        }

        public void setPopularize(boolean popularize) {
            isPopularize = popularize;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getBirthday() {
            return birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public Object getRealName() {
            return realName;
        }

        public void setRealName(Object realName) {
            this.realName = realName;
        }

        public boolean isHasTechInfo() {
            return hasTechInfo;
        }

        public void setHasTechInfo(boolean hasTechInfo) {
            this.hasTechInfo = hasTechInfo;
        }

        public boolean isHasSellerInfo() {
            return hasSellerInfo;
        }

        public void setHasSellerInfo(boolean hasSellerInfo) {
            this.hasSellerInfo = hasSellerInfo;
        }

        public boolean isHasCourier() {
            return hasCourier;
        }

        public void setHasCourier(boolean hasCourier) {
            this.hasCourier = hasCourier;
        }

        public Object getTechBusinessType() {
            return techBusinessType;
        }

        public void setTechBusinessType(Object techBusinessType) {
            this.techBusinessType = techBusinessType;
        }

        public int getNoLookNoticeCount() {
            return noLookNoticeCount;
        }

        public void setNoLookNoticeCount(int noLookNoticeCount) {
            this.noLookNoticeCount = noLookNoticeCount;
        }

        public int getAttention() {
            return attention;
        }

        public void setAttention(int attention) {
            this.attention = attention;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public Object getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(Object fullAddress) {
            this.fullAddress = fullAddress;
        }

        public Object getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(Object contactNumber) {
            this.contactNumber = contactNumber;
        }

        public double getBalance() {
            return balance;
        }

        public void setBalance(double balance) {
            this.balance = balance;
        }

        public double getLockedAmount() {
            return lockedAmount;
        }

        public void setLockedAmount(double lockedAmount) {
            this.lockedAmount = lockedAmount;
        }

        public double getTotalWithdrawAmount() {
            return totalWithdrawAmount;
        }

        public void setTotalWithdrawAmount(double totalWithdrawAmount) {
            this.totalWithdrawAmount = totalWithdrawAmount;
        }

        public double getCanWithdrawAmount() {
            return canWithdrawAmount;
        }

        public void setCanWithdrawAmount(double canWithdrawAmount) {
            this.canWithdrawAmount = canWithdrawAmount;
        }

        public double getCurrentMonthSales() {
            return currentMonthSales;
        }

        public void setCurrentMonthSales(double currentMonthSales) {
            this.currentMonthSales = currentMonthSales;
        }

        public CurrentDaySalesBean getCurrentDaySales() {
            return currentDaySales;
        }

        public void setCurrentDaySales(CurrentDaySalesBean currentDaySales) {
            this.currentDaySales = currentDaySales;
        }

        public double getTotalSales() {
            return totalSales;
        }

        public void setTotalSales(double totalSales) {
            this.totalSales = totalSales;
        }

        public double getProxyIncome() {
            return proxyIncome;
        }

        /**
         * The parameter is named totalSales, but the value is written only into proxyIncome. The
         * totalSales field keeps its previous value, so setProxyIncome(8.5) leaves getTotalSales()
         * unchanged.
         */
        public void setProxyIncome(double totalSales) {
            this.proxyIncome = totalSales;
        }

        public boolean isIsPopularize() {
            return isPopularize;
        }

        public void setIsPopularize(boolean isPopularize) {
            this.isPopularize = isPopularize;
        }

        public Object getPopularizeEndTime() {
            return popularizeEndTime;
        }

        public void setPopularizeEndTime(Object popularizeEndTime) {
            this.popularizeEndTime = popularizeEndTime;
        }

        public int getIdentity() {
            return identity;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public int getCommentNumber() {
            return commentNumber;
        }

        public void setCommentNumber(int commentNumber) {
            this.commentNumber = commentNumber;
        }

        public String getBarcode() {
            return barcode;
        }

        public void setBarcode(String barcode) {
            this.barcode = barcode;
        }

        public String getImToken() {
            return imToken;
        }

        public void setImToken(String imToken) {
            this.imToken = imToken;
        }

        public int getEvaluationNumber() {
            return evaluationNumber;
        }

        public void setEvaluationNumber(int evaluationNumber) {
            this.evaluationNumber = evaluationNumber;
        }

        public int getStarNumber() {
            return starNumber;
        }

        public void setStarNumber(int starNumber) {
            this.starNumber = starNumber;
        }

        public Object getSuperiorProxyId() {
            return superiorProxyId;
        }

        public void setSuperiorProxyId(Object superiorProxyId) {
            this.superiorProxyId = superiorProxyId;
        }

        public Object getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * The setter keeps the caller's list itself, not a copy, so later changes to that list are
         * seen through getRoleIds(). It reads null until set.
         */
        public List<Integer> getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(List<Integer> roleIds) {
            this.roleIds = roleIds;
        }

        /**
         * Both values here are int, unlike the double currentMonthSales and totalSales in
         * ResultBean. This bean therefore holds whole numbers only, and the two values are stored
         * as given without being checked against each other.
         */
        public static class CurrentDaySalesBean {

            private int sales;
            private int count;

            public int getSales() {
                return sales;
            }

            public void setSales(int sales) {
                this.sales = sales;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }
        }
    }
}
