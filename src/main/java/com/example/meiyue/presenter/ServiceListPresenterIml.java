/*
 * Fetches the service list for one tech number in a single request, using the token, IP address
 * and tech number given at construction. A response is bound after showSuccessView is called. A
 * failed request also calls showSuccessView, and load-more makes no request.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class ServiceListPresenterIml extends BasePresenterIml<NetBean> {
    private final String mToken;
    private final String mIpAddress;
    private final String mTechNo;

    public ServiceListPresenterIml(BaseView baseView, String token, String ipAddress, String techNo) {
        super(baseView);
        mToken = token;
        mIpAddress=ipAddress;
        mTechNo = techNo;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        Api.getUserServiceIml().TechServiceByTechNo(mToken, mIpAddress,
                mTechNo, new ProgressSubscriber<>(false, (Context) baseView, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean bean) {
                        // When baseView is null the view calls are skipped, so a late response
                        // does nothing.
                        if(baseView!=null){
                            baseView.showSuccessView();
                            baseView.bindDataToView(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if(baseView!=null){
                            baseView.showSuccessView();
                        }
                    }
                }));
    }

    @Override
    protected void loadChildMoreNetData() {
        // There is no second page here, so load-more only calls showSuccessView.
        baseView.showSuccessView();
    }
}
