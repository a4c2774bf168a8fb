/*
 * Nests the ranking answer as result, then a list of items, each holding a rank list and the
 * user's own entry, with every row a RankListBean. One row type serves both the list and the own
 * entry, and GetTechRankBeanNew reuses this result type directly. Each row carries all-time, week
 * and month figures side by side, so a screen picks the period by choosing the getter rather than
 * by a separate answer.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * Technician ranking: per period a rank list plus the current user's own entry (current).
 */
public class GetTechRankBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Null when absent; each element is one ranking block.
         */
        private List<ItemsBean> items;

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            /**
             * Null when the answer gives no own entry; check it before showing the user's row.
             */
            private RankListBean current;
            /**
             * Order is kept as given, and rank is a separate field, so sorting this list does not
             * change any row's rank.
             */
            private List<RankListBean> rankList;

            public RankListBean getCurrent() {
                return current;
            }

            public void setCurrent(RankListBean current) {
                this.current = current;
            }

            public List<RankListBean> getRankList() {
                return rankList;
            }

            public void setRankList(List<RankListBean> rankList) {
                this.rankList = rankList;
            }

            public static class RankListBean {

                /**
                 * isUser is set on the client to mark the current user's own row.
                 */
                private int id;
                /**
                 * Defaults to 0 when absent, so a missing rank looks like rank 0, not rank 1.
                 */
                private int rank;
                private String techName;
                private String headImage;
                /**
                 * Primitive int, 0 when absent.
                 */
                private int reward;
                /**
                 * sellCount, weekSellCount and monthSellCount are three separate counts; nothing
                 * here keeps week at or below month or month at or below the total.
                 */
                private int sellCount;
                private int weekSellCount;
                private int monthSellCount;
                /**
                 * Like counts follow the same all-time, week and month split as the sell counts,
                 * with the same lack of checks between them.
                 */
                private int likeNumber;
                private int weekLikeNumber;
                private int monthLikeNumber;
                /**
                 * False by default, so no row is marked as the user's until something calls
                 * setUser(true).
                 */
                private boolean isUser;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getRank() {
                    return rank;
                }

                public void setRank(int rank) {
                    this.rank = rank;
                }

                public String getTechName() {
                    return techName;
                }

                public void setTechName(String techName) {
                    this.techName = techName;
                }

                public String getHeadImage() {
                    return headImage;
                }

                public void setHeadImage(String headImage) {
                    this.headImage = headImage;
                }

                public int getReward() {
                    return reward;
                }

                public void setReward(int reward) {
                    this.reward = reward;
                }

                public int getSellCount() {
                    return sellCount;
                }

                public void setSellCount(int sellCount) {
                    this.sellCount = sellCount;
                }

                public int getWeekSellCount() {
                    return weekSellCount;
                }

                public void setWeekSellCount(int weekSellCount) {
                    this.weekSellCount = weekSellCount;
                }

                public int getMonthSellCount() {
                    return monthSellCount;
                }

                public void setMonthSellCount(int monthSellCount) {
                    this.monthSellCount = monthSellCount;
                }

                public int getLikeNumber() {
                    return likeNumber;
                }

                public void setLikeNumber(int likeNumber) {
                    this.likeNumber = likeNumber;
                }

                public int getWeekLikeNumber() {
                    return weekLikeNumber;
                }

                public void setWeekLikeNumber(int weekLikeNumber) {
                    this.weekLikeNumber = weekLikeNumber;
                }

                public int getMonthLikeNumber() {
                    return monthLikeNumber;
                }

                public void setMonthLikeNumber(int monthLikeNumber) {
                    this.monthLikeNumber = monthLikeNumber;
                }

                /**
                 * Named isUser and setUser, not isIsUser like the attention flag in
                 * GetTechDetailBean, so the two flags follow different accessor patterns.
                 */
                public boolean isUser() {
                    return isUser;
                }

                public void setUser(boolean isUser) {
                    this.isUser = isUser;
                }
            }
        }
    }
}
