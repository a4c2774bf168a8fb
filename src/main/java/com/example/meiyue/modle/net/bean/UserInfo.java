/*
 * Holds the current user's profile as plain data. The outer class carries one InfoBean in result.
 * InfoBean carries identity, role, social-count, wallet and sales fields, plus a nested
 * CurrentDaySalesBean for the day's totals. No method computes anything: each accessor reads or
 * writes exactly one field and checks nothing. Callers fill the object through the setters, or
 * from a response whose keys match the field names as the sample comments show, and read it back
 * through the getters. Object-typed fields such as leaderId, timeLimitedActivity and roleIds keep
 * null until set; primitive fields read 0 or false.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class UserInfo extends NetBaseBeanV2 {

    /**
     * Stays null until setResult is called, so callers must check it before reaching any InfoBean
     * getter or they get a NullPointerException.
     */
    private InfoBean result;

    public InfoBean getResult() {
        return result;
    }

    public void setResult(InfoBean result) {
        this.result = result;
    }

    /**
     * Field names follow the keys of the sample response listed in the comments below.
     * Reference-typed fields (String, Integer, Boolean, List, the nested bean) stay null when
     * never set, while primitives stay 0 or false.
     */
    public static class InfoBean {

        /**
         * 领导等级
         */
        private int leaderFirstType;
        /**
         * 领导id
         */
        private Integer leaderId;

        /**
         * vip
         */

        private boolean vip;

        private int neansNumber;

        /**
         * 限时免费活动
         */
        private Boolean timeLimitedActivity;

        /**
         * 未查看的通知数量
         */
        private int noLookNoticeCount;

        /**
         * identity : 100
         * barcode : MEM0000000001
         * imToken :
         * superiorProxyId : 0
         * inviteUserId : 0
         * id : 1
         * contactNumber : null
         */

        private int identity;
        private String barcode;
        private String imToken;
        /**
         * Kept as a String even though the sample shows 0 and inviteUserId beside it is an int.
         * Compare it as text, for example "0".equals(getSuperiorProxyId()), which is also false
         * rather than throwing when the field is null; == would compare references, not contents.
         */
        private String superiorProxyId;
        private int inviteUserId;
        private int id;
        /**
         * Null until set. setRoleIds stores the reference it is given, so later changes the caller
         * makes to that list show through getRoleIds.
         */
        private List<Integer> roleIds;
        private String wxUnionId;

        /**
         * gender : null
         * birthday : null
         * headImage : 1
         * vip : false
         * attention : 0
         * followed : 0
         * proxyLevel : null
         * fullAddress : 中国
         * balance : 4688.0
         * totalSales : 12544.0
         * totalWithdrawAmount : 0.0
         * currentDaySales : {"sales":0,"count":0}
         * currentMonthSales : 11556.0
         * isPopularize : false
         * popularizeEndTime : null
         * proxyIncome : 0.0
         */

        private boolean isPopularize;
        private String userName;
        private String name;
        /**
         * Primitive int, so it cannot hold the null shown for gender in the sample. It reads 0
         * until set, and callers cannot tell that apart from an explicit 0.
         */
        private int gender;
        private String birthday;
        private String headImage;

        private String realName;
        /**
         * hasTechInfo, hasSellerInfo and hasCourier are independent booleans with no link to
         * techBusinessType. Setting one does not change another, and each reads false until set.
         */
        private boolean hasTechInfo;

        /**
         * 0-我的美店，1-我的技工，2-我的美校，3-我的美医
         */
        private int techBusinessType;

        private boolean hasSellerInfo;
        private boolean hasCourier;

        private int attention;
        private int followed;
        /**
         * Free text, stored exactly as given; the sample value is a country name rather than a
         * full street address.
         */
        private String fullAddress;


        /**
         * Money and sales amounts are doubles, so sums carry binary rounding error: 0.1 + 0.2
         * gives 0.30000000000000004. Round or format values such as balance or lockedAmount before
         * showing or comparing them.
         */
        private double totalSales;
        private double currentDayIncome;
        //钱包：未对账总收入
        private double lockedAmount;
        //钱包：账户余额
        private double balance;
        //钱包：累计提现
        private double totalWithdrawAmount;
        //钱包：可提现
        private double canWithdrawAmount;
        private double currentMonthSales;

        public int getLeaderFirstType() {
            return leaderFirstType;
        }

        public void setLeaderFirstType(int leaderFirstType) {
            this.leaderFirstType = leaderFirstType;
        }

        /**
         * Returns a boxed Integer that is null when no leader was set. Assigning it to an int
         * unboxes it and throws NullPointerException in that case.
         */
        public Integer getLeaderId() {
            return leaderId;
        }

        public void setLeaderId(Integer leaderId) {
            this.leaderId = leaderId;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
        }

        public int getNeansNumber() {
            return neansNumber;
        }

        public void setNeansNumber(int neansNumber) {
            this.neansNumber = neansNumber;
        }

        /**
         * Has three states: true, false and null. Writing if (getTimeLimitedActivity()) throws
         * NullPointerException when the value is null, while
         * Boolean.TRUE.equals(getTimeLimitedActivity()) treats null as false.
         */
        public Boolean getTimeLimitedActivity() {
            return timeLimitedActivity;
        }

        public void setTimeLimitedActivity(Boolean timeLimitedActivity) {
            this.timeLimitedActivity = timeLimitedActivity;
        }

        /**
         * 当前一日累计销售和销量
         */
        private CurrentDaySalesBean currentDaySales;


        /**
         * A String, unlike the numeric fields around it, and the sample shows it as null; compare
         * its text with equals, not ==.
         */
        private String proxyLevel;
        private String popularizeEndTime;
        private double proxyIncome;
        private int commentNumber;
        private String idCard;


        /**
         * This pair and isIsPopularize/setIsPopularize further down both read and write the single
         * isPopularize field. A value set through either setter is therefore seen by both getters.
         */
        public boolean isPopularize() {
            return isPopularize;
        }

        public void setPopularize(boolean popularize) {
            isPopularize = popularize;
        }

        public String getIdCard() {
            return idCard;
        }

        public void setIdCard(String idCard) {
            this.idCard = idCard;
        }

        public String getProxyLevel() {
            return proxyLevel;
        }

        public void setProxyLevel(String proxyLevel) {
            this.proxyLevel = proxyLevel;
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

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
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

        public int getTechBusinessType() {
            return techBusinessType;
        }

        public void setTechBusinessType(int techBusinessType) {
            this.techBusinessType = techBusinessType;
        }

        /**
         * Plain int counter, stored as given. Nothing here stops a negative value or changes it
         * when notices are read.
         */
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

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
        }

        /**
         * contactNumber is declared just below these accessors. Java instance fields can be used
         * before their textual declaration, so this order has no effect on behaviour.
         */
        public String getContactNumber() {
            return contactNumber;
        }

        public void setContactNumber(String contactNumber) {
            this.contactNumber = contactNumber;
        }


        private String contactNumber;

        /**
         * Each wallet value (balance, lockedAmount, totalWithdrawAmount, canWithdrawAmount) is set
         * on its own. None is derived from the others, so after changing one the caller must keep
         * the rest consistent.
         */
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

        public double getCurrentDayIncome() {
            return currentDayIncome;
        }

        public void setCurrentDayIncome(double currentDayIncome) {
            this.currentDayIncome = currentDayIncome;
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

        public void setProxyIncome(double proxyIncome) {
            this.proxyIncome = proxyIncome;
        }

        /**
         * Second accessor pair for the same isPopularize field; see isPopularize() above.
         */
        public boolean isIsPopularize() {
            return isPopularize;
        }

        public void setIsPopularize(boolean isPopularize) {
            this.isPopularize = isPopularize;
        }

        /**
         * A String here, while UserInfoDto declares popularizeEndTime as Object. Code moving
         * values between the two beans must convert, for example with String.valueOf, which turns
         * null into the text "null".
         */
        public String getPopularizeEndTime() {
            return popularizeEndTime;
        }

        public void setPopularizeEndTime(String popularizeEndTime) {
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

        public String getSuperiorProxyId() {
            return superiorProxyId;
        }

        public void setSuperiorProxyId(String superiorProxyId) {
            this.superiorProxyId = superiorProxyId;
        }

        /**
         * Primitive int here but Object in UserInfoDto, so it reads 0 when never set and can never
         * be null.
         */
        public int getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(int inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getWxUnionId() {
            return wxUnionId;
        }

        public void setWxUnionId(String wxUnionId) {
            this.wxUnionId = wxUnionId;
        }

        public List<Integer> getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(List<Integer> roleIds) {
            this.roleIds = roleIds;
        }

        /**
         * Nested under InfoBean, so it is a different type from
         * UserInfoDto.ResultBean.CurrentDaySalesBean even though the simple name matches. Here
         * sales is a double, and instances cannot be passed from one bean's setter to the other's.
         */
        public static class CurrentDaySalesBean {
            /**
             * sales : 0.0
             * count : 0
             */

            private double sales;
            /**
             * Number of sales in the day, kept apart from the sales amount. Both are set
             * independently, and neither is checked against the other.
             */
            private int count;

            public double getSales() {
                return sales;
            }

            public void setSales(double sales) {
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
