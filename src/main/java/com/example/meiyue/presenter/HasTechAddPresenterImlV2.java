/*
 * Loads the store-application list for a technician screen in a single unpaged request. The barber
 * flag given at construction picks one of two endpoints, and both feed the same success-then-bind
 * sequence on the view. Load-more fetches nothing and only switches the view to its success state.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.HasTechAddStoreListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class HasTechAddPresenterImlV2 extends BasePresenterIml<HasTechAddStoreListBean> {

    /**
     * Lifecycle the requests are bound to, passed straight to the service calls.
     */
    private final LifecycleProvider lifecycle;
    private final boolean mIsBarber;//是否是理发师

    public HasTechAddPresenterImlV2(BaseView baseView, LifecycleProvider lifecycle, boolean mIsBarber) {
        super(baseView);
        this.lifecycle = lifecycle;
        this.mIsBarber = mIsBarber;
    }

    @Override
    protected void loadChildMoreNetData() {
        // There is no paging, so load-more just leaves the loading state.
        baseView.showSuccessView();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        // The flag picks the endpoint: barber accounts use GetApplyList, others use
        // GetSellerApplyList.
        if (mIsBarber) {
            Api.getUserServiceIml().GetApplyList(MyApplication.Token, lifecycle, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<HasTechAddStoreListBean>() {
                @Override
                public void onNext(HasTechAddStoreListBean hasTechAddStoreListBean) {
                    // The success view is shown before binding. Failures are left to the
                    // ProgressSubscriber's own handling, because onError is not overridden.
                    baseView.showSuccessView();
                    baseView.bindDataToView(hasTechAddStoreListBean);
                }
            }));
        } else {
            Api.getUserServiceIml().GetSellerApplyList(MyApplication.Token, lifecycle, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<HasTechAddStoreListBean>() {
                @Override
                public void onNext(HasTechAddStoreListBean hasTechAddStoreListBean) {
                    baseView.showSuccessView();
                    baseView.bindDataToView(hasTechAddStoreListBean);
                }
            }));
        }
    }

    @Override
    protected void initChildData() {

    }
}
