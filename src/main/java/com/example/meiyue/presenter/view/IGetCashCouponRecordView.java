/*
 * View callbacks for a cash coupon record screen: a count, a total coin amount, a page of coupon
 * items with its page number, or a failure message.
 */
package com.example.meiyue.presenter.view;

import com.example.meiyue.modle.net.bean.MyCashCouponInfo;

import java.util.List;

public interface IGetCashCouponRecordView {
    void getCount(int size);
    void getTotalCoinNumber(double CoinNumber);
    void getCashCouponRecordSuccess(List<MyCashCouponInfo.ItemsBean> itemsBeans, int page);
    void getCashCouponRecordFail(String msg);
}
