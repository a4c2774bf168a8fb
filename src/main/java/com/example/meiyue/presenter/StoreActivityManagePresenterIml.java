/*
 * Loads a store's activity list from one of two endpoints, chosen by the isUser flag given at
 * construction. Each refresh rebuilds the token from shared preferences and reads the device IP
 * before sending them with storeNo. Both branches bind the response on success and call
 * showSuccessView on success and on failure alike. Load-more makes no request.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.trello.rxlifecycle.LifecycleProvider;

public class StoreActivityManagePresenterIml extends BasePresenterIml<NetBean> {
    private String storeNo;
    private final boolean mIsUser;

    public StoreActivityManagePresenterIml(BaseView baseView, String storeNo, boolean isUser) {
        super(baseView);
        mIsUser= isUser;
        this.storeNo = storeNo;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        // The lookup takes two steps. The value stored under "UserPhone" (default "UserPhone")
        // becomes the key for a second lookup whose default is "token", and the string found there
        // is Base64-decoded into the token.
        String phone = SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token");
        //解码
        String token = Base64Utils.decodeToString(phone);
        // The IP address is read again on every refresh, so a change between refreshes is picked
        // up.
        String ipAddress =
                GetPhoneIP.getIPAddress(MyApplication.getContext());
        // True selects GetStoreActivityList and false selects GetActivityByStoreAll; the arguments
        // and callbacks are the same in both branches.
        if(mIsUser){
            Api.getUserServiceIml().GetStoreActivityList(token,ipAddress,storeNo,
                    (LifecycleProvider) baseView, new
                            ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean bean) {
                            baseView.showSuccessView();
                            baseView.bindDataToView(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // ProgressSubscriber's own onError runs first, and then the view is
                            // moved to its success state without any data bound.
                            baseView.showSuccessView();
                        }
                    }));
        }else {
            Api.getUserServiceIml().GetActivityByStoreAll(token, ipAddress, storeNo,
                    (LifecycleProvider) baseView, new
                            ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                        @Override
                        public void onNext(NetBean bean) {
                            baseView.showSuccessView();
                            baseView.bindDataToView(bean);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            baseView.showSuccessView();
                        }
                    }));
        }

    }

    @Override
    protected void loadChildMoreNetData() {
        // There is no paging, so load-more only calls showSuccessView.
        baseView.showSuccessView();
    }
}
