package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.CommodityAgentBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * Loads the agent commodity detail for one commodity id, on first show and on pull-to-refresh.
 * baseView must also be a LifecycleProvider (an Rx activity), which ends the request with it.
 */
public class AgentDetailIMI extends BasePresenterIml<CommodityAgentBean> {
    private final int id;
    private final Context mContext;

    public AgentDetailIMI(BaseView baseView, Context context, int id) {
        super(baseView);
        this.id = id;
        this.mContext = context;
    }

    @Override
    protected void initChildData() {
        requestCommodityDetail();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestCommodityDetail();
    }

    @Override
    protected void loadChildMoreNetData() {
        // One commodity: there is no further page.
        showSuccessView();
    }

    private void requestCommodityDetail() {
        Api.getShopServiceIml().getAgentCommodityDetail(id, (LifecycleProvider) baseView,
                new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<CommodityAgentBean>() {
                    @Override
                    public void onNext(CommodityAgentBean bean) {
                        // A failed answer leaves the page as it is.
                        if (bean != null && bean.isSuccess()) {
                            bindDataToView(bean);
                        } else {
                            showErrorView();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showErrorView();
                    }
                }));
    }
}
