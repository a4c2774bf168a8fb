/*
 * Loads one tech's detail for a store, using the token, IP, type, store number and tech number
 * from construction together with coordinates saved in Hawk. Only success is handled: it calls
 * showSuccessView and then binds the bean. Failures get only ProgressSubscriber's handling, and
 * load-more does nothing.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;

public class TechDetailActivityPresenterIml extends BasePresenterIml<NetBean> {
    private final int mType;
    private final String mToken;
    private final String mStoreNo;
    private final String mTechNo;
    private final String mIpAddress;

    public TechDetailActivityPresenterIml(BaseView baseView, String token, String ipAddress, int
            type, String storeNo, String techNo) {

        super(baseView);
        mToken = token;
        mIpAddress = ipAddress;
        mType = type;
        mStoreNo = storeNo;
        mTechNo = techNo;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        // If no coordinates are stored under these keys, 0.0 is sent for both latitude and
        // longitude.
        double latitude = Hawk.get("LATITUDE", 0.00);
        double longitude = Hawk.get("LONGITUDE", 0.00);
        Api.getUserServiceIml().TechDetail(latitude, longitude, mToken, mIpAddress, mType, mStoreNo,
                mTechNo, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean bean) {
                        baseView.showSuccessView();
                        baseView.bindDataToView(bean);
                    }
                }));

    }

    @Override
    protected void loadChildMoreNetData() {

    }
}
