/*
 * Drives one booking-list screen through the base presenter's hooks: a refresh builds one request
 * for the fixed state, runs it on the io scheduler and delivers it on the main thread, then hands
 * the answer to bindDataToView or, on failure, shows the error view. Nothing is fetched in
 * initChildData, so the list appears only after the screen triggers a refresh, and load-more never
 * touches the network.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.AppointmentOrderBeanV2;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The technician's service bookings in one state ("0" booked, "2" cancelled, "3" completed, "100"
 * all), from techReservation/GetTechReservationListByWhere. The whole list comes in one answer, so
 * only a refresh loads; load-more just ends the indicator.
 */
public class AppoinmentOrderV2PresenterImI extends BasePresenterIml<AppointmentOrderBeanV2> {

    /**
     * Sent unchanged as the state filter of every request and fixed for the presenter's life, so
     * showing another state needs another presenter.
     */
    private final String mState;
    private final Context mContext;

    public AppoinmentOrderV2PresenterImI(BaseView baseView, String state, Context context) {
        super(baseView);
        mState = state;
        mContext = context;
    }

    @Override
    protected void initChildData() {
        // The screen starts with an automatic refresh, which loads the list.
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestList();
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }

    private void requestList() {
        // A new request is built on each refresh, and MyApplication.Token is read at that moment,
        // so a token set after construction is the one sent.
        rx.Observable<AppointmentOrderBeanV2> observable = ShopServiceIml.getInstance().create().apiInterface
                .GetTechReservationListByWhere(MyApplication.Token, mState)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (baseView instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) baseView).<AppointmentOrderBeanV2>bindToLifecycle());
        }
        // No page is sent, so each answer replaces the whole list.
        observable.subscribe(new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<AppointmentOrderBeanV2>() {
            @Override
            public void onNext(AppointmentOrderBeanV2 bean) {
                bindDataToView(bean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorView();
            }
        }));
    }
}
