/*
 * Fetches the signed-in user's notice list through the shop service and binds each answer whole;
 * failures show the error view. requestNetWorld is public so the screen can call it directly, and
 * the refresh hook calls the same method, while load-more only ends the indicator.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * The user's system notices (notice/GetSystemNoticeListByUser), all in one answer. The screen asks
 * through requestNetWorld from its refresh listener. The view must be a Context.
 */
public class ArisanMyMessagePresentelml extends BasePresenterIml<ArisanMyMessageBeanV2> {

    private final Context mContext;

    public ArisanMyMessagePresentelml(BaseView baseView) {
        super(baseView);
        // The cast throws ClassCastException at construction when the view is not a Context.
        mContext = (Context) baseView;
    }

    @Override
    protected void initChildData() {
        // The screen starts with an automatic refresh, which calls requestNetWorld.
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestNetWorld();
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }

    public void requestNetWorld() {
        // A view that is not a LifecycleProvider is passed on as null rather than cast, since the
        // cast would throw.
        LifecycleProvider<?> provider = baseView instanceof LifecycleProvider ? (LifecycleProvider<?>) baseView : null;
        Api.getShopServiceIml().GetUserNoticeList(MyApplication.Token, provider,
                new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<ArisanMyMessageBeanV2>() {
                    @Override
                    public void onNext(ArisanMyMessageBeanV2 bean) {
                        // All notices arrive in one answer, so each answer replaces what is shown.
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
