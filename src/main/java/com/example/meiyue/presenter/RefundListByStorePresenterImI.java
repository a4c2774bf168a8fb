/*
 * Requests a store's refund list using the token, IP address and store given at construction, and
 * passes the bean straight to the view. Only a refresh triggers the call. Load-more and init are
 * empty, and the page argument is fixed at 1.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;

public class RefundListByStorePresenterImI extends BasePresenterIml<NetBean> {

    private String mToken, mIpAddress,mStore;
    private Context mContext;

    public RefundListByStorePresenterImI(BaseView baseView, String mStore,String mToken, String mIpAddress) {
        super(baseView);
        // The view has to be a Context, because this cast runs in the constructor. The context
        // feeds the progress subscriber.
        mContext = (Context) baseView;
        this.mToken = mToken;
        this.mIpAddress = mIpAddress;
        this.mStore = mStore;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestRefundList();
    }

    @Override
    protected void loadChildMoreNetData() {

    }

    @Override
    protected void initChildData() {

    }

    public  void requestRefundList(){
        Api.getShopServiceIml().GetRefundListByStore(mToken, mIpAddress,mStore,1,new ProgressSubscriber<RefundListByStoreBean>(false, mContext, new SubscriberOnNextListener<RefundListByStoreBean>() {
            @Override
            public void onNext(RefundListByStoreBean netBean) {
                // The bean is bound without checking a success flag and without calling
                // showSuccessView first.
                baseView.bindDataToView(netBean);
            }
        }));
    }

}
