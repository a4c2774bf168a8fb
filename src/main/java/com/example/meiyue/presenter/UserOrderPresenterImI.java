/*
 * Loads the user's order list in one of two modes chosen by the flag and filtered by the state
 * key. Refresh resets the page to 1 and calls requestOrderList. Load-more has an empty body, so
 * with the methods shown the page stays at 1. Requests are tied to the activity's lifecycle, and
 * the activity is passed to ProgressSubscriber.
 */
package com.example.meiyue.presenter;

import android.app.Activity;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.SelllerListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.android.ActivityEvent;

public class UserOrderPresenterImI extends BasePresenterIml<SelllerListBean> {
    private boolean mFlag;
    private int page = 1;
    private int mState;
    private LifecycleProvider<ActivityEvent> mLifecycle;
    private Activity mActivity;

    public UserOrderPresenterImI(BaseView baseView, boolean flag, int key, Activity activity) {
        super(baseView);
        mFlag = flag;
        mState = key;
        // An activity that is not a LifecycleProvider throws ClassCastException here; the
        // ActivityEvent type argument is not checked at runtime.
        mLifecycle = (LifecycleProvider<ActivityEvent>) activity;
        mActivity = activity;
    }


    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        requestOrderList(page);
    }

    @Override
    protected void loadChildMoreNetData() {
    }

    private void requestOrderList(final int page) {
        // Key 4 sends null instead of a status, and any other key is sent as its decimal string,
        // so key 2 sends "2".
        String status = mState == 4 ? null : String.valueOf(mState);
        // True sends 0 with the sort string "state,reservationTime asc", built by joining the two
        // literals. False sends 1 with a null sort.
        if (mFlag) {
            Api.getShopServiceIml().GetOrderList(MyApplication.Token, 0, status, "state," +
                            "reservationTime asc", mLifecycle, new ProgressSubscriber<SelllerListBean>
                    (false, mActivity, new SubscriberOnNextListener<SelllerListBean>() {
                        @Override
                        public void onNext(SelllerListBean bean) {
                            // The view is moved to its success state before binding, and since
                            // there is no onError override, failures reach only
                            // ProgressSubscriber.
                            baseView.showSuccessView();
                            if (page == 1) {
                                baseView.bindDataToView(bean);
                            } else {
                                baseView.bindMoreDataToView(bean);
                            }
                        }
                    }));
        } else {
            Api.getShopServiceIml().GetOrderList(MyApplication.Token, 1, status, null, mLifecycle,
                    new ProgressSubscriber<SelllerListBean>(false, mActivity, new
                SubscriberOnNextListener<SelllerListBean>() {
                @Override
                public void onNext(SelllerListBean bean) {
                    baseView.showSuccessView();
                    if (page == 1) {
                        baseView.bindDataToView(bean);
                    } else {
                        baseView.bindMoreDataToView(bean);
                    }
                }
            }));
        }
    }
}
