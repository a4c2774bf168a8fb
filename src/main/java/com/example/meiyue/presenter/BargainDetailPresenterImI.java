/*
 * Loads one bargain by its fixed id whenever the screen refreshes, running the call on the io
 * scheduler and binding the answer on the main thread; a failure shows the error view. Nothing is
 * fetched in initChildData, so the first load waits for the screen's automatic refresh, and
 * load-more only ends the indicator.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One bargain (砍价) with its helpers, from bargain/GetBargainInitiatorById. Every refresh reloads
 * it; there is no further page. The view must be a Context.
 */
public class BargainDetailPresenterImI extends BasePresenterIml<BarginDetailBean> {

    private final int mId;
    private final Context mContext;

    public BargainDetailPresenterImI(BaseView baseView, int id) {
        super(baseView);
        mId = id;
        // The view also serves as the Context for the progress subscriber, so a view that is not a
        // Context throws ClassCastException here.
        mContext = (Context) baseView;
    }

    @Override
    protected void initChildData() {
        // The screen starts with an automatic refresh, which loads the bargain.
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestDetail();
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }

    private void requestDetail() {
        // MyApplication.Token is read at each request, so a token set after construction is sent
        // along with the id.
        rx.Observable<BarginDetailBean> observable = ShopServiceIml.getInstance().create().apiInterface
                .GetBargainInitiatorById(MyApplication.Token, mId)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        // When the view is a LifecycleProvider, bindToLifecycle unsubscribes at the matching
        // lifecycle end, so no answer reaches a screen that has gone; other views get no such
        // binding.
        if (baseView instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) baseView).<BarginDetailBean>bindToLifecycle());
        }
        observable.subscribe(new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<BarginDetailBean>() {
            @Override
            public void onNext(BarginDetailBean bean) {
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
