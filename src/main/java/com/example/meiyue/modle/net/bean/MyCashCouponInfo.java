/*
 * Holds a coin summary: a count, a total as a double, and a wrapper around the list of coin
 * records. It extends no base class. Each record gives a shop name, an amount, a creation time and
 * a dead time.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Coin (cash coupon) records; the "result" of a ResultV2Bean<MyCashCouponInfo>.
 */
public class MyCashCouponInfo {

    /**
     * count is stored apart from the items list and is never checked against its size.
     */
    private int count;
    private double totalCoinNumber;
    private UserRecordCoinListBean userRecordCoinList;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getTotalCoinNumber() {
        return totalCoinNumber;
    }

    public void setTotalCoinNumber(double totalCoinNumber) {
        this.totalCoinNumber = totalCoinNumber;
    }

    public UserRecordCoinListBean getUserRecordCoinList() {
        return userRecordCoinList;
    }

    public void setUserRecordCoinList(UserRecordCoinListBean userRecordCoinList) {
        this.userRecordCoinList = userRecordCoinList;
    }

    public static class UserRecordCoinListBean {

        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }
    }

    /**
     * ItemsBean is a sibling of UserRecordCoinListBean rather than nested inside it, so it is
     * referred to as MyCashCouponInfo.ItemsBean.
     */
    public static class ItemsBean {

        private String shopName;
        private double coinNum;
        private String createTime;
        /**
         * Both times are plain strings, with no parsing or expiry check.
         */
        private String deadTime;

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public double getCoinNum() {
            return coinNum;
        }

        public void setCoinNum(double coinNum) {
            this.coinNum = coinNum;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getDeadTime() {
            return deadTime;
        }

        public void setDeadTime(String deadTime) {
            this.deadTime = deadTime;
        }
    }
}
