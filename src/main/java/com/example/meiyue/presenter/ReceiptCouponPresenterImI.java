/*
 * Fetches the coupons a user holds for one store and hands the response to the view. A refresh
 * sends one request with the token and store given to the constructor; on a response the view is
 * first switched to its success state and then given the bean. Load-more and init do nothing, so
 * there is no paging.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.ReceiptCouponBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class ReceiptCouponPresenterImI extends BasePresenterIml<NetBean> {
    private String mStore, mToken;
    public ReceiptCouponPresenterImI(BaseView baseView, String mStore, String mToken) {
        super(baseView);
        this.mToken = mToken;
        this.mStore = mStore;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        // The view is cast to Context for the progress subscriber, so the view passed to the
        // constructor has to be a Context, or the refresh throws a ClassCastException.
        Api.getShopServiceIml().GetCouponByUser(mToken,  mStore, new ProgressSubscriber(false, (Context) baseView, new SubscriberOnNextListener<ReceiptCouponBean>() {
            @Override
            public void onNext(ReceiptCouponBean netBean) {
                baseView.showSuccessView();
                baseView.bindDataToView(netBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    protected void initChildData() {

    }
}
