/*
 * Returns one page of the user's withdrawals: result.totalCount beside a list of items, each with
 * a pay type text, a creationTime text and a withdrawAmount. The classes only store values, and
 * getters return the stored list itself.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's withdrawals, paged (newWithdraw/GetSelfPaged).
 */
public class WithDrawListBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Kept apart from items.size(): totalCount 45 with 20 items in this page means 25 remain
         * on other pages.
         */
        private int totalCount;
        private List<ItemsBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public void setItems(List<ItemsBean> items) {
            this.items = items;
        }

        public static class ItemsBean {

            private String payTypeDesc;
            /**
             * A string that nothing here parses, so sorting by it compares text, not time.
             */
            private String creationTime;
            /**
             * A double that reads 0.0 when absent; adding several amounts shows binary rounding,
             * e.g. 0.1 + 0.2 = 0.30000000000000004.
             */
            private double withdrawAmount;

            public String getPayTypeDesc() {
                return payTypeDesc;
            }

            public void setPayTypeDesc(String payTypeDesc) {
                this.payTypeDesc = payTypeDesc;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public double getWithdrawAmount() {
                return withdrawAmount;
            }

            public void setWithdrawAmount(double withdrawAmount) {
                this.withdrawAmount = withdrawAmount;
            }
        }
    }
}
