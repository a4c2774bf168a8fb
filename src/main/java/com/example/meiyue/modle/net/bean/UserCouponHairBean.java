/*
 * Wraps one page of the user's coupons: result.totalCount beside result.items, whose entries are
 * UserCouponDTOBean.DataBean objects rather than a class of their own.
 */
package com.example.meiyue.modle.net.bean;

import java.util.List;

/**
 * The user's hairdressing coupons, paged: result.items.
 */
public class UserCouponHairBean extends NetBaseBeanV2 {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int totalCount;
        /**
         * Shares DataBean with UserCouponDTOBean, so both answers fill the same item type.
         */
        private List<UserCouponDTOBean.DataBean> items;

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public List<UserCouponDTOBean.DataBean> getItems() {
            return items;
        }

        public void setItems(List<UserCouponDTOBean.DataBean> items) {
            this.items = items;
        }
    }
}
