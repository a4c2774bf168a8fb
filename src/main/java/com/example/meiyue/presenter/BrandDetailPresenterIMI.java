/*
 * Fetches one note's detail both when the presenter initialises and on each refresh; these hooks
 * use the id given at construction, and the screen may also call requestNetWorld with any id. The
 * call runs on the io scheduler, each answer is bound whole on the main thread, and failures show
 * the error view.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Detail of one shared note (bale/GetNotesDetail): loaded when the screen opens and again by
 * requestNetWorld on pull-to-refresh.
 */
public class BrandDetailPresenterIMI extends BasePresenterIml<BrandProductDetailBean> {

    private final Context mContext;
    private final int mId;

    public BrandDetailPresenterIMI(BaseView baseView, Context context, int id) {
        super(baseView);
        mContext = context;
        mId = id;
    }

    @Override
    protected void initChildData() {
        // Requests at once rather than waiting for a refresh, so the detail loads even on a screen
        // that never refreshes automatically.
        requestNetWorld(mId);
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestNetWorld(mId);
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }

    /**
     * The id parameter is sent, not mId, so calling requestNetWorld(7) shows note 7 while later
     * refreshes go back to mId.
     */
    public void requestNetWorld(int id) {
        rx.Observable<BrandProductDetailBean> observable = ShopServiceIml.getInstance().create().apiInterface
                .GetNeosDetail(id, MyApplication.Token)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (baseView instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) baseView).<BrandProductDetailBean>bindToLifecycle());
        }
        observable.subscribe(new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<BrandProductDetailBean>() {
            @Override
            public void onNext(BrandProductDetailBean bean) {
                // There is only one detail, so each answer replaces what is shown.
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
