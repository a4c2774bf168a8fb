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
    private boolean mFlagl;
    private int page = 1;
    private int mState;
    private LifecycleProvider<ActivityEvent> mActivity;
    private Activity mActivity2;

    public UserOrderPresenterImI(BaseView baseView, boolean flag, int key, Activity activity) {
        super(baseView);
        mFlagl = flag;
        mState = key;
        mActivity = (LifecycleProvider<ActivityEvent>) activity;
        mActivity2 = activity;
    }


    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        getDoctorListComment(page);
    }

    @Override
    protected void loadChildMoreNetData() {
    }

    private void getDoctorListComment(final int page) {
        String status = mState == 4 ? null : String.valueOf(mState);
        if (mFlagl) {
            Api.getShopServiceIml().GetOrderList(MyApplication.Token, 0, status, "state," +
                            "reservationTime asc", mActivity, new ProgressSubscriber<SelllerListBean>
                    (false, mActivity2, new SubscriberOnNextListener<SelllerListBean>() {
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
        } else {
            Api.getShopServiceIml().GetOrderList(MyApplication.Token, 1, status, null, mActivity,
                    new ProgressSubscriber<SelllerListBean>(false, mActivity2, new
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
