/*
 * Holds another shape of the user's profile. The outer class wraps one ResultBean in result, and
 * ResultBean carries profile, role, wallet, sales, promotion and unread-count fields with a nested
 * CurrentDaySalesBean. It overlaps UserInfo.InfoBean but differs in types: popularizeEndTime and
 * inviteUserId are Object, the day's sales figure is an int, and it adds attentionCount,
 * paidProxyFee and two unread counters. Methods are one-field accessors with no validation;
 * canWithdrawAmount and currentMonthSales each have an int and a double setter writing the same
 * field.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

public class UserInfoDto extends NetBaseBeanV2 {

    /**
     * Stays null until setResult is called, so callers must check it before calling any ResultBean
     * getter.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Field names follow the keys in the sample below. Reference-typed fields stay null and
     * primitives stay 0 or false until a setter runs.
     */
    public static class ResultBean {

        /**
         * gender : null
         * birthday : null
         * headImage : 1
         * vip : false
         * attention : 1
         * followed : 2
         * proxyLevel : 区级
         * balance : 1.0
         * totalSales : 5810.0
         * totalWithdrawAmount : 0.0
         * currentDaySales : {"sales":0,"count":0}
         * currentMonthSales : 3317.0
         * isPopularize : false
         * popularizeEndTime : null
         * proxyIncome : 4773.5
         * identity : 211
         * commentNumber : 0
         * barcode : MEM0000000002
         * id : 2
         */

        private String userName;
        private String name;
        /**
         * Primitive int, so it cannot hold the null shown for gender in the sample. An unset
         * gender reads 0.
         */
        private int gender;
        private String birthday;
        private String headImage;

        private String realName;
        private boolean hasTechInfo;
        /**
         * 0-我的美店，1-我的技工，2-我的美校，3-我的美医
         */
        private int techBusinessType;

        private boolean hasSellerInfo;

        private boolean vip;
        private int attention;
        private int followed;
        /**
         * A separate counter from attention and followed. Setting one leaves the others unchanged,
         * so nothing keeps them in step.
         */
        private int attentionCount;
        private String proxyLevel;
        private String fullAddress;


        /**
         * Amounts are doubles and pick up binary rounding error in sums, so format them to a fixed
         * number of decimals before display or comparison.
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

        /**
         * 当前一日累计销售和销量
         */
        private CurrentDaySalesBean currentDaySales;
        /**
         * Both isPopularize()/setPopularize and isIsPopularize()/setIsPopularize read and write
         * this one field.
         */
        private boolean isPopularize;



        /**
         * Declared as Object, so it can hold null, a String or any other value. Callers must check
         * the runtime type, for example with instanceof String, before casting, since a wrong cast
         * throws ClassCastException.
         */
        private Object popularizeEndTime;
        private double proxyIncome;

        private int identity;
        private int commentNumber;
        private String barcode;
        private String imToken;
        private String superiorProxyId;
        /**
         * Object here but int in UserInfo, and the sample omits it, so it is null until set. Check
         * its type before casting it to a number.
         */
        private Object inviteUserId;

        //box主页红点使用
        private int unreadCommentNumber;
        //box主页红点使用
        private int unreadLikeNumber;
        private int id;
        private List<Integer> roleIds;
        /**
         * Reads false until setPaidProxyFee is called, and nothing else in the bean changes it.
         */
        private boolean paidProxyFee;

        public double getCanWithdrawAmount() {
            return canWithdrawAmount;
        }

        /**
         * Overloaded with the double version further down. A call with an int argument, such as
         * setCanWithdrawAmount(5), binds to this one and stores 5.0 after widening, while
         * setCanWithdrawAmount(5.5) binds to the double version. Both end in the same field.
         */
        public void setCanWithdrawAmount(int canWithdrawAmount) {
            this.canWithdrawAmount = canWithdrawAmount;
        }

        public double getCurrentMonthSales() {
            return currentMonthSales;
        }

        /**
         * Same overload pattern as setCanWithdrawAmount. setCurrentMonthSales(3317) stores 3317.0
         * through this int version, while fractional arguments go to the double version.
         */
        public void setCurrentMonthSales(int currentMonthSales) {
            this.currentMonthSales = currentMonthSales;
        }

        public boolean isPopularize() {
            return isPopularize;
        }

        public void setPopularize(boolean popularize) {
            isPopularize = popularize;
        }

        public boolean isVip() {
            return vip;
        }

        public void setVip(boolean vip) {
            this.vip = vip;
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

        public int getTechBusinessType() {
            return techBusinessType;
        }

        public void setTechBusinessType(int techBusinessType) {
            this.techBusinessType = techBusinessType;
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

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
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

        /**
         * Accepts any double, including fractional amounts such as 12.5 that the int overload
         * above cannot carry.
         */
        public void setCanWithdrawAmount(double canWithdrawAmount) {
            this.canWithdrawAmount = canWithdrawAmount;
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

        public boolean isIsPopularize() {
            return isPopularize;
        }

        public void setIsPopularize(boolean isPopularize) {
            this.isPopularize = isPopularize;
        }

        /**
         * Returns whatever object was stored, or null. The static type gives no guarantee it is a
         * String.
         */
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

        public String getSuperiorProxyId() {
            return superiorProxyId;
        }

        public void setSuperiorProxyId(String superiorProxyId) {
            this.superiorProxyId = superiorProxyId;
        }

        /**
         * Returns the stored Object unchanged. Unboxing it as a number needs an instanceof check
         * first.
         */
        public Object getInviteUserId() {
            return inviteUserId;
        }

        public void setInviteUserId(Object inviteUserId) {
            this.inviteUserId = inviteUserId;
        }

        public int getUnreadCommentNumber() {
            return unreadCommentNumber;
        }

        /**
         * Stored as given with no range check, so a negative count is kept; the same holds for
         * setUnreadLikeNumber.
         */
        public void setUnreadCommentNumber(int unreadCommentNumber) {
            this.unreadCommentNumber = unreadCommentNumber;
        }

        public int getUnreadLikeNumber() {
            return unreadLikeNumber;
        }

        public void setUnreadLikeNumber(int unreadLikeNumber) {
            this.unreadLikeNumber = unreadLikeNumber;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<Integer> getRoleIds() {
            return roleIds;
        }

        public void setRoleIds(List<Integer> roleIds) {
            this.roleIds = roleIds;
        }

        public String getProxyLevel() {
            return proxyLevel;
        }

        public void setProxyLevel(String proxyLevel) {
            this.proxyLevel = proxyLevel;
        }

        public boolean isPaidProxyFee() {
            return paidProxyFee;
        }

        public void setPaidProxyFee(boolean paidProxyFee) {
            this.paidProxyFee = paidProxyFee;
        }

        /**
         * Here sales is an int, unlike the double in UserInfo's bean of the same name. A
         * fractional amount such as 12.5 must be rounded or truncated by the caller before it
         * fits.
         */
        public static class CurrentDaySalesBean {
            /**
             * sales : 0
             * count : 0
             */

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
