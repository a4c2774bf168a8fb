/*
 * Loads the caller's own worker list in a single unpaged request. The barber flag picks one of two
 * endpoints, and each returns its own bean type. Both results go through the same
 * success-then-bind sequence, so the view must accept either type. The view is cast to
 * LifecycleProvider for each request, so it has to implement that interface or the call throws
 * ClassCastException.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetSellerSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class ManageTechPresenterImlV2 extends BasePresenterIml<NetBaseBeanV2> {

    /**
     * Chooses GetSelfWorkerList when true and GetSellerSelfWorkerList when false.
     */
    private final boolean mIsBarber;

    public ManageTechPresenterImlV2(BaseView baseView, boolean mIsBarber) {
        super(baseView);
        this.mIsBarber = mIsBarber;
    }

    @Override
    protected void loadChildMoreNetData() {
        // There are no further pages, so load-more just switches to the success view.
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        if (mIsBarber) {
            // The cast binds the request to the view's lifecycle.
            Api.getUserServiceIml().GetSelfWorkerList(MyApplication.Token, (LifecycleProvider) baseView, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetSelfWorkerListBean>() {
                @Override
                public void onNext(GetSelfWorkerListBean getSelfWorkerListBean) {
                    baseView.showSuccessView();
                    baseView.bindDataToView(getSelfWorkerListBean);
                }
            }));
        }else {
            // The seller bean differs from the barber bean, but it is bound through the same view
            // method.
            Api.getUserServiceIml().GetSellerSelfWorkerList(MyApplication.Token, (LifecycleProvider) baseView, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetSellerSelfWorkerListBean>() {
                @Override
                public void onNext(GetSellerSelfWorkerListBean getSellerSelfWorkerListBean) {
                    baseView.showSuccessView();
                    baseView.bindDataToView(getSellerSelfWorkerListBean);
                }
            }));
        }
    }

    @Override
    protected void initChildData() {

    }
}
