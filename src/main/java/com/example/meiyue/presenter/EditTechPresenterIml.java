/*
 * Fetches a technician's edit details for one tech number and binds the reply to the view. Only
 * refresh triggers a request; init and load-more do nothing. The token, IP address and tech number
 * are fixed at construction.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class EditTechPresenterIml extends BasePresenterIml<NetBean>{
    private final String mToken;
    private final String mIpAddress;
    private final String mTechNo;

    public EditTechPresenterIml(BaseView baseView, String token, String ipAddress, String techNo) {
        super(baseView);
        mToken =token;
        mIpAddress = ipAddress;
        mTechNo = techNo;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestNetData();
    }

    private void requestNetData() {
        // The view is cast to Context for the progress subscriber, so the BaseView given to the
        // constructor must also be a Context or this call throws ClassCastException.
        Api.getUserServiceIml().TechEditForInto(mToken,mIpAddress,mTechNo,new ProgressSubscriber<>(false, (Context) baseView, new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean netBean) {
                // The success view is shown before binding, so the view switches state even if
                // binding the data then fails.
                baseView.showSuccessView();
                baseView.bindDataToView(netBean);
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
