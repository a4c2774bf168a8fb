/*
 * Loads the user's detail once, when child data is first initialised, and binds it. Refresh and
 * load-more do nothing, so the only way to reload is to initialise again.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.UserDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class MyInfoPresenterIMI extends BasePresenterIml<UserDetailBean> {

    public MyInfoPresenterIMI(BaseView baseView) {
        super(baseView);
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {

    }

    @Override
    protected void initChildData() {
        // The only entry point that makes a request.
        getUserNetData();
    }

    private void getUserNetData() {
        // The view is cast to LifecycleProvider so the request is bound to its lifecycle.
        Api.getShopServiceIml().getUserDetail(MyApplication.Token, (LifecycleProvider) baseView, new ProgressSubscriber<>(false, MyApplication.getContext(), new SubscriberOnNextListener<UserDetailBean>() {
            @Override
            public void onNext(UserDetailBean userDetailBean) {
                // A null bean is ignored, and the view keeps whatever it already shows.
                if(userDetailBean!=null){
                    bindDataToView(userDetailBean);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only hands off to ProgressSubscriber; no view state is changed on failure.
                super.onError(e);
            }

        }));
    }
}
