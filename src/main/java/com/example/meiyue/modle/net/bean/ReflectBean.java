/*
 * Holds one page of the user's withdrawal applications. The outer bean adds the NetBaseBeanV2
 * envelope and wraps a ResultBean with the page's items and a totalCount over all pages. Each
 * ItemsBean records an amount, when it was applied for and reviewed, the review outcome and
 * whether the money was paid out.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's withdrawal applications (withdraw/GetSelfApply).
 */
public class ReflectBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        /**
         * Counts all applications, not only those in items; with totalCount 12 and 10 items
         * loaded, 2 remain on later pages.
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

        /**
         * verifyResult 1 = approved, 2 = refused (verifyRemark says why); transferred = paid out.
         */
        public static class ItemsBean {

            private double withdrawAmount;
            private String creationTime;
            /**
             * Not tied to verifyResult here, so each must be read on its own when showing an
             * application's status.
             */
            private boolean transferred;
            /**
             * Defaults to 0 when never set, which is neither of the two codes listed above.
             */
            private int verifyResult;
            /**
             * Null unless set; the comment above gives it meaning only for a refusal.
             */
            private String verifyRemark;
            /**
             * Kept as text like creationTime, and null until set.
             */
            private String verifyTime;

            public double getWithdrawAmount() {
                return withdrawAmount;
            }

            public void setWithdrawAmount(double withdrawAmount) {
                this.withdrawAmount = withdrawAmount;
            }

            public String getCreationTime() {
                return creationTime;
            }

            public void setCreationTime(String creationTime) {
                this.creationTime = creationTime;
            }

            public boolean isTransferred() {
                return transferred;
            }

            public void setTransferred(boolean transferred) {
                this.transferred = transferred;
            }

            public int getVerifyResult() {
                return verifyResult;
            }

            public void setVerifyResult(int verifyResult) {
                this.verifyResult = verifyResult;
            }

            public String getVerifyRemark() {
                return verifyRemark;
            }

            public void setVerifyRemark(String verifyRemark) {
                this.verifyRemark = verifyRemark;
            }

            public String getVerifyTime() {
                return verifyTime;
            }

            public void setVerifyTime(String verifyTime) {
                this.verifyTime = verifyTime;
            }
        }
    }
}
