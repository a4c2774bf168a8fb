/*
 * Loads the detail of an agent commodity by the id given at construction, once, when the base
 * class calls initChildData. Refresh and load-more only write a log line and fetch nothing. A
 * response is bound only when isSuccess is true, and a failed request calls showErrorView.
 */
package com.example.meiyue.presenter;

import android.content.Context;
import android.util.Log;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class ShopproductDetailImI extends BasePresenterIml<CommodityAgentBean> {
    private int id;
    private Context mContext;

    public ShopproductDetailImI(BaseView baseView, Context context, int id) {
        super(baseView);
        this.id = id;
        this.mContext = context;
    }

    @Override
    protected void initChildData() {
        Log.e("--------------",  "initChildData" );
        requestCommodityDetail(id);

    }

    private void requestCommodityDetail(int id) {
        // The view must implement LifecycleProvider for this cast to succeed; mContext goes to the
        // ProgressSubscriber.
        Api.getShopServiceIml().getAgentCommodityDetail(id, (LifecycleProvider) baseView,
                new ProgressSubscriber<>(false,  mContext,  new SubscriberOnNextListener<CommodityAgentBean>() {
                    @Override
                    public void onNext(CommodityAgentBean bean) {
                        // When isSuccess is false nothing reaches the view, not even the error
                        // view.
                        if (bean.isSuccess()){
                            bindDataToView(bean);
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }
                }));
    }

    @Override
    protected void loadChildeRefreshNetData() {
        Log.e("--------------",  "loadChildeRefreshNetData" );

    }

    @Override
    protected void loadChildMoreNetData() {
        Log.e("--------------",  "loadChildMoreNetData" );

    }
}
