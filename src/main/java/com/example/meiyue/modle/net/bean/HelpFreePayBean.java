/*
 * Describes one order that friends pay toward: its state and end time, the owner's name and image,
 * the goods and business it belongs to, two amounts, and who has paid. The outer bean wraps a
 * single ResultBean, and the payers are a separate nested PayListBean type that holds only a name
 * and an image. Every field is plain storage with a matching getter and setter, and no accessor
 * checks or derives a value.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * One help-free order: the goods, its owner (main*) and the friends who paid (payList).
 */
public class HelpFreePayBean extends NetBaseBeanV2 {

    /**
     * Null until setResult is called; all order data is reached through it, so a missing result
     * means no field below can be read.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * state 1 is running; count friends are needed, payCount have paid.
         */
        private int state;
        /**
         * Kept as text; this class neither parses it nor compares it with the current time, so it
         * holds no countdown of its own.
         */
        private String endTime;
        private String mainName;
        private String mainHeadImg;
        /**
         * helpFreeGoodsId and goodsId are kept apart, so code that opens the goods must pick the
         * right one; both read 0 when never set.
         */
        private int helpFreeGoodsId;
        private int goodsId;
        private String goodsName;
        private String goodsImage;
        private int businessId;
        private String businessName;
        /**
         * This headImg is separate from mainHeadImg and from the PayListBean field of the same
         * name.
         */
        private String headImg;
        private String title;
        /**
         * Both amounts are doubles, so sums of them can carry binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); format them before display.
         */
        private double money;
        private double currentPrice;
        /**
         * count, payCount and payList are stored independently. Nothing checks that payCount
         * equals the size of payList or stays at or below count, so a reader showing progress such
         * as 2 of 3 must compare them itself.
         */
        private int count;
        private int payCount;
        /**
         * The same reference goes in and out, and it is null unless set, so check for null before
         * iterating.
         */
        private List<PayListBean> payList;

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMainName() {
            return mainName;
        }

        public void setMainName(String mainName) {
            this.mainName = mainName;
        }

        public String getMainHeadImg() {
            return mainHeadImg;
        }

        public void setMainHeadImg(String mainHeadImg) {
            this.mainHeadImg = mainHeadImg;
        }

        public int getHelpFreeGoodsId() {
            return helpFreeGoodsId;
        }

        public void setHelpFreeGoodsId(int helpFreeGoodsId) {
            this.helpFreeGoodsId = helpFreeGoodsId;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getGoodsImage() {
            return goodsImage;
        }

        public void setGoodsImage(String goodsImage) {
            this.goodsImage = goodsImage;
        }

        public int getBusinessId() {
            return businessId;
        }

        public void setBusinessId(int businessId) {
            this.businessId = businessId;
        }

        public String getBusinessName() {
            return businessName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public double getCurrentPrice() {
            return currentPrice;
        }

        public void setCurrentPrice(double currentPrice) {
            this.currentPrice = currentPrice;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getPayCount() {
            return payCount;
        }

        public void setPayCount(int payCount) {
            this.payCount = payCount;
        }

        public List<PayListBean> getPayList() {
            return payList;
        }

        public void setPayList(List<PayListBean> payList) {
            this.payList = payList;
        }

        /**
         * Holds only a name and head image per payer, with no time or amount, unlike
         * MyFreeAdmissionBean's PayListBean, which adds creationTime.
         */
        public static class PayListBean {

            private String friendName;
            private String headImg;

            public String getFriendName() {
                return friendName;
            }

            public void setFriendName(String friendName) {
                this.friendName = friendName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public void setHeadImg(String headImg) {
                this.headImg = headImg;
            }
        }
    }
}
