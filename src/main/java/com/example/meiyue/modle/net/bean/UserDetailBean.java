/*
 * Holds a user's detail payload as plain data. The outer bean carries one ResultBean, which groups
 * counts, a follow flag and nested objects: profile info, a notes page, comments, video notes and
 * two sets of statistics. Nothing here computes or checks a value. Each getter hands back its
 * stored field and each setter replaces it, so a field keeps its Java default (0, false or null)
 * until it is set. Every class declared here implements Serializable, so a filled ResultBean graph
 * can go through Java serialization when the list elements it holds are serializable too.
 */
package com.example.meiyue.modle.net.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds the result payload to whatever NetBaseBeanV2 supplies. result stays null until setResult is
 * called, so a chain such as getResult().getUserInfoDto() throws NullPointerException on a bean
 * that was never filled.
 */
public class UserDetailBean extends NetBaseBeanV2 implements Serializable {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * One user's detail view. The int counts read 0 and isAttention reads false when never set,
     * while every reference field reads null. A count of 0 therefore looks the same as a count
     * that was never supplied.
     */
    public static class ResultBean implements Serializable {

        private UserInfoDtoBean userInfoDto;
        /**
         * This count is independent of UserInfoDtoBean.attentionCount. Setting one leaves the
         * other as it was, so code that updates a count must change the copy its screen actually
         * reads.
         */
        private int attentionCount;
        //关注
        private int selfAttentionCount;
        /**
         * Two accessor pairs use this single field: isAttention/setAttention and
         * isIsAttention/setIsAttention. A write through either setter shows up in both getters.
         */
        private boolean isAttention;
        private int likeCount;
        private int collectionCount;
        private AllNotesDtoBean allNotesDto;
        private AllCommentDtoBean allCommentDto;
        private List<NotesDtoBean> videoNotesDto;
        /**
         * Two separate statistics holders. proxyIncomeStatisticsDto keeps double amounts for
         * today, month and all time. proxyDirectorStatisticsDto uses StatisticsDto's int buckets,
         * which add a seven-day figure and allow whole numbers only.
         */
        private ProxyIncomeStatisticsDto proxyIncomeStatisticsDto;

        private StatisticsDto proxyDirectorStatisticsDto;

        public StatisticsDto getProxyDirectorStatisticsDto() {
            return proxyDirectorStatisticsDto;
        }

        public void setProxyDirectorStatisticsDto(StatisticsDto proxyDirectorStatisticsDto) {
            this.proxyDirectorStatisticsDto = proxyDirectorStatisticsDto;
        }

        public ProxyIncomeStatisticsDto getProxyIncomeStatisticsDto() {
            return proxyIncomeStatisticsDto;
        }

        public void setProxyIncomeStatisticsDto(ProxyIncomeStatisticsDto proxyIncomeStatisticsDto) {
            this.proxyIncomeStatisticsDto = proxyIncomeStatisticsDto;
        }

        /**
         * This field is separate from UserInfoDtoBean.barcode. It is stored as a String with no
         * format check.
         */
        private String customerServiceBarcode;           /**客服二维码*/

        public String getCustomerServiceBarcode() {
            return customerServiceBarcode;
        }

        public void setCustomerServiceBarcode(String customerServiceBarcode) {
            this.customerServiceBarcode = customerServiceBarcode;
        }

        public boolean isAttention() {
            return isAttention;
        }

        public void setAttention(boolean attention) {
            isAttention = attention;
        }

        public int getCollectionCount() {
            return collectionCount;
        }

        public void setCollectionCount(int collectionCount) {
            this.collectionCount = collectionCount;
        }

        public UserInfoDtoBean getUserInfoDto() {
            return userInfoDto;
        }

        public void setUserInfoDto(UserInfoDtoBean userInfoDto) {
            this.userInfoDto = userInfoDto;
        }

        public boolean isIsAttention() {
            return isAttention;
        }

        public void setIsAttention(boolean isAttention) {
            this.isAttention = isAttention;
        }

        public int getAttentionCount() {
            return attentionCount;
        }

        public void setAttentionCount(int attentionCount) {
            this.attentionCount = attentionCount;
        }

        public int getSelfAttentionCount() {
            return selfAttentionCount;
        }

        public void setSelfAttentionCount(int selfAttentionCount) {
            this.selfAttentionCount = selfAttentionCount;
        }

        public int getLikeCount() {
            return likeCount;
        }

        public void setLikeCount(int likeCount) {
            this.likeCount = likeCount;
        }

        public AllNotesDtoBean getAllNotesDto() {
            return allNotesDto;
        }

        public void setAllNotesDto(AllNotesDtoBean allNotesDto) {
            this.allNotesDto = allNotesDto;
        }

        public AllCommentDtoBean getAllCommentDto() {
            return allCommentDto;
        }

        public void setAllCommentDto(AllCommentDtoBean allCommentDto) {
            this.allCommentDto = allCommentDto;
        }

        public List<NotesDtoBean> getVideoNotesDto() {
            return videoNotesDto;
        }

        public void setVideoNotesDto(List<NotesDtoBean> videoNotesDto) {
            this.videoNotesDto = videoNotesDto;
        }

        /**
         * Four int buckets for one figure: today, the last seven days, the month and all time. The
         * code ties them to nothing and never checks them against each other, so each holds only
         * what was last set. As ints they top out at 2,147,483,647.
         */
        public static class StatisticsDto implements Serializable {
            private int today;
            private int nearlySevenDay;
            private int month;
            private int all;

            public int getToday() {
                return today;
            }

            public void setToday(int today) {
                this.today = today;
            }

            public int getNearlySevenDay() {
                return nearlySevenDay;
            }

            public void setNearlySevenDay(int nearlySevenDay) {
                this.nearlySevenDay = nearlySevenDay;
            }

            public int getMonth() {
                return month;
            }

            public void setMonth(int month) {
                this.month = month;
            }

            public int getAll() {
                return all;
            }

            public void setAll(int all) {
                this.all = all;
            }
        }

        /**
         * Holds amounts as double, so a sum such as 0.1 + 0.2 comes out as 0.30000000000000004.
         * Format with a fixed number of decimals when showing these. Unlike StatisticsDto, it has
         * no seven-day bucket.
         */
        public static class ProxyIncomeStatisticsDto implements Serializable {
            private double todayProxyIncome;
            private double monthProxyIncome;
            private double allIncome;

            public double getTodayProxyIncome() {
                return todayProxyIncome;
            }

            public void setTodayProxyIncome(double todayProxyIncome) {
                this.todayProxyIncome = todayProxyIncome;
            }

            public double getMonthProxyIncome() {
                return monthProxyIncome;
            }

            public void setMonthProxyIncome(double monthProxyIncome) {
                this.monthProxyIncome = monthProxyIncome;
            }

            public double getAllIncome() {
                return allIncome;
            }

            public void setAllIncome(double allIncome) {
                this.allIncome = allIncome;
            }
        }

        /**
         * Profile details plus role flags, shop links, money totals and unread counts. No value is
         * derived from another: canWithdrawAmount is not computed from balance and lockedAmount,
         * and hasBarbershopInfo is not compared with barbershopInfoId. Each field is exactly what
         * was set.
         */
        public static class UserInfoDtoBean implements Serializable {

            private boolean isPopularize;
            private boolean isSubsidy;
            private double proxyIncome;
            /**
             * Integer rather than int, like leaderId below, so both read null when never set.
             * Unboxing one into an int, as in int t = getLeaderFirstType(), then throws
             * NullPointerException, so check for null first.
             */
            private Integer leaderFirstType;//首要身份
            private Integer leaderId;
            private boolean paidProxyFee;
            private int id;
            private String userName;
            private String contactNumber;
            private String name;
            private int gender;
            private String birthday;
            private String headImage;
            private String realName;
            private boolean vip;
            private boolean hasBarbershopInfo;
            private boolean hasOfflineShopInfo;
            private int barbershopInfoId;
            private int offlineShopInfoId;
            private boolean hasTechInfo;
            private boolean hasSellerInfo;
            private boolean hasCourier;
            private int techBusinessType;
            private int sellerBusinessType;
            private int attention;
            private int followed;
            private String fullAddress;
            private int noLookNoticeCount;
            private int freeShipCount;
            private double balance;
            private double lockedAmount;
            private double totalWithdrawAmount;
            private double canWithdrawAmount;
            private double currentMonthSales;
            private double totalSales;
            private int identity;
            private int commentNumber;
            private String barcode;
            private String imToken;
            private int unreadCommentNumber;
            private int unreadLikeNumber;
            private String startProxyTime;
            private String superiorProxyId;
            private String proxyLevel;
            private String popularizeEndTime;
            /**
             * The setter keeps the caller's list rather than a copy, and the getter returns that
             * same list. Changes made to it through either reference show up here. It reads null
             * until set.
             */
            private List<Integer> roleIds;

            public Integer getLeaderFirstType() {
                return leaderFirstType;
            }

            public void setLeaderFirstType(Integer leaderFirstType) {
                this.leaderFirstType = leaderFirstType;
            }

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

            public String getStartProxyTime() {
                return startProxyTime;
            }

            public void setStartProxyTime(String startProxyTime) {
                this.startProxyTime = startProxyTime;
            }

            public String getSuperiorProxyId() {
                return superiorProxyId;
            }

            public void setSuperiorProxyId(String superiorProxyId) {
                this.superiorProxyId = superiorProxyId;
            }

            public String getProxyLevel() {
                return proxyLevel;
            }

            public void setProxyLevel(String proxyLevel) {
                this.proxyLevel = proxyLevel;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            /**
             * Declared apart from the other fields but stored the same way. It is independent of
             * both the attention field above and ResultBean.attentionCount.
             */
            private int attentionCount;

            public int getAttentionCount() {
                return attentionCount;
            }

            public void setAttentionCount(int attentionCount) {
                this.attentionCount = attentionCount;
            }

            public double getProxyIncome() {
                return proxyIncome;
            }

            public void setProxyIncome(double proxyIncome) {
                this.proxyIncome = proxyIncome;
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

            public boolean isPaidProxyFee() {
                return paidProxyFee;
            }

            public void setPaidProxyFee(boolean paidProxyFee) {
                this.paidProxyFee = paidProxyFee;
            }

            public int getUnreadCommentNumber() {
                return unreadCommentNumber;
            }

            public void setUnreadCommentNumber(int unreadCommentNumber) {
                this.unreadCommentNumber = unreadCommentNumber;
            }

            public int getUnreadLikeNumber() {
                return unreadLikeNumber;
            }

            public void setUnreadLikeNumber(int unreadLikeNumber) {
                this.unreadLikeNumber = unreadLikeNumber;
            }

            /**
             * setBalance, setLockedAmount, setCurrentMonthSales and setTotalSales each have this
             * double overload and an int overload further down. Java picks the int one for an int
             * argument and this one for a double. Both store into the same double field, so
             * setBalance(5) leaves 5.0 and setBalance(5.25) leaves 5.25.
             */
            public void setBalance(double balance) {
                this.balance = balance;
            }

            public void setLockedAmount(double lockedAmount) {
                this.lockedAmount = lockedAmount;
            }

            public void setCurrentMonthSales(double currentMonthSales) {
                this.currentMonthSales = currentMonthSales;
            }

            public void setTotalSales(double totalSales) {
                this.totalSales = totalSales;
            }

            /**
             * isPopularize/setPopularize and the later isIsPopularize/setIsPopularize pair share
             * the isPopularize field. isSubsidy/setSubsidy and isIsSubsidy/setIsSubsidy share
             * isSubsidy in the same way.
             */
            public boolean isPopularize() {
                return isPopularize;
            }

            public void setPopularize(boolean popularize) {
                isPopularize = popularize;
            }

            public boolean isSubsidy() {
                return isSubsidy;
            }

            public void setSubsidy(boolean subsidy) {
                isSubsidy = subsidy;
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

            /**
             * Declared to return Object, so the int is autoboxed: a gender of 1 comes back as an
             * Integer holding 1, and an unset gender comes back as 0, never null. Callers must
             * cast to Integer before using it as a number. The other Object-returning getters here
             * behave the same way for their int fields.
             */
            public Object getGender() {
                return gender;
            }

            public void setGender(int gender) {
                this.gender = gender;
            }

            /**
             * The String comes back typed as Object, so cast it to String before use. Calling
             * toString() on it throws NullPointerException when birthday was never set.
             * getFullAddress, getContactNumber and getPopularizeEndTime hand back their Strings
             * the same way.
             */
            public Object getBirthday() {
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

            public boolean isHasBarbershopInfo() {
                return hasBarbershopInfo;
            }

            public void setHasBarbershopInfo(boolean hasBarbershopInfo) {
                this.hasBarbershopInfo = hasBarbershopInfo;
            }

            public boolean isHasOfflineShopInfo() {
                return hasOfflineShopInfo;
            }

            public void setHasOfflineShopInfo(boolean hasOfflineShopInfo) {
                this.hasOfflineShopInfo = hasOfflineShopInfo;
            }

            /**
             * Returns the int boxed as an Integer. An id that was never set reads as 0 rather than
             * null, unlike leaderId, which can be null.
             */
            public Object getBarbershopInfoId() {
                return barbershopInfoId;
            }

            public void setBarbershopInfoId(int barbershopInfoId) {
                this.barbershopInfoId = barbershopInfoId;
            }

            public Object getOfflineShopInfoId() {
                return offlineShopInfoId;
            }

            public void setOfflineShopInfoId(int offlineShopInfoId) {
                this.offlineShopInfoId = offlineShopInfoId;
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

            public void setTechBusinessType(int techBusinessType) {
                this.techBusinessType = techBusinessType;
            }

            public Object getSellerBusinessType() {
                return sellerBusinessType;
            }

            public void setSellerBusinessType(int sellerBusinessType) {
                this.sellerBusinessType = sellerBusinessType;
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

            public void setFullAddress(String fullAddress) {
                this.fullAddress = fullAddress;
            }

            public Object getContactNumber() {
                return contactNumber;
            }

            public void setContactNumber(String contactNumber) {
                this.contactNumber = contactNumber;
            }

            public int getFreeShipCount() {
                return freeShipCount;
            }

            public void setFreeShipCount(int freeShipCount) {
                this.freeShipCount = freeShipCount;
            }

            public double getBalance() {
                return balance;
            }

            /**
             * The int overload of setBalance. The argument widens to double, so setBalance(100)
             * leaves getBalance() at 100.0.
             */
            public void setBalance(int i) {
                this.balance = i;
            }

            public double getLockedAmount() {
                return lockedAmount;
            }

            public void setLockedAmount(int i) {
                this.lockedAmount = i;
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

            /**
             * The int overload of setCurrentMonthSales. It writes the same field as the double
             * overload above, so the last call of either one wins.
             */
            public void setCurrentMonthSales(int i) {
                this.currentMonthSales = i;
            }

            public double getTotalSales() {
                return totalSales;
            }

            public void setTotalSales(int i) {
                this.totalSales = i;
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

            public void setPopularizeEndTime(String popularizeEndTime) {
                this.popularizeEndTime = popularizeEndTime;
            }

            public boolean isIsSubsidy() {
                return isSubsidy;
            }

            public void setIsSubsidy(boolean isSubsidy) {
                this.isSubsidy = isSubsidy;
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

            /**
             * Defaults to 0 when never set. A missing id therefore reads as 0 here, not null.
             */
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
        }

        /**
         * One page of a paged list: pageIndex and pageSize place items within the whole, and the
         * totals describe all pages. For totalCount 45 and pageSize 20 the page count is ceil(45 /
         * 20) = 3, but totalPageCount is not computed here; it holds whatever was set.
         */
        public static class AllNotesDtoBean implements Serializable {

            private int pageSize;
            private int pageIndex;
            private int totalPageCount;
            private int totalCount;
            /**
             * The wildcard type lets a list of any element type be stored. Reading an element
             * gives Object, so callers cast each one. Through this type nothing but null can be
             * added.
             */
            private List<?> items;

            public int getPageSize() {
                return pageSize;
            }

            public void setPageSize(int pageSize) {
                this.pageSize = pageSize;
            }

            public int getPageIndex() {
                return pageIndex;
            }

            public void setPageIndex(int pageIndex) {
                this.pageIndex = pageIndex;
            }

            public int getTotalPageCount() {
                return totalPageCount;
            }

            public void setTotalPageCount(int totalPageCount) {
                this.totalPageCount = totalPageCount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public List<?> getItems() {
                return items;
            }

            public void setItems(List<?> items) {
                this.items = items;
            }
        }

        public static class NotesDtoBean implements Serializable {
        }
    }
}
