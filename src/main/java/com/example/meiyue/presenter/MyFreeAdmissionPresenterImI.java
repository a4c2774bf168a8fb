/*
 * Loads the list of free-admission orders for the current location. Refresh and load-more both run
 * the same full request with no page number, so load-more fetches the whole list again. The type
 * flag turns into business type 1 or 2, which is stored in a field and sent with the location read
 * from Hawk. A successful response is bound, and both an unsuccessful response and a failure show
 * the error view.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class MyFreeAdmissionPresenterImI extends BasePresenterIml<MyFreeAdmissionBean> {
    /**
     * Read again on every request, so changing this public field changes the business type of the
     * next load.
     */
    public boolean mType;
    /**
     * Worked out from mType at the start of each request, never from the constructor.
     */
    private int bussinessType;


    public MyFreeAdmissionPresenterImI(BaseView baseView,boolean type) {
        super(baseView);
        mType=type;

    }

    @Override
    protected void loadChildMoreNetData() {
        getNetData();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        getNetData();
    }

    private void getNetData() {
        // true maps to 1 and false maps to 2.
        if (mType){
            bussinessType=1;
        }else {
            bussinessType=2;
        }
        //纬度
        Double latitude = Hawk.get("LATITUDE", 0d);
        //经度
        Double longitude = Hawk.get("LONGITUDE", 0d);
        String mLatitude = null;
        String mLongitude = null;
        // A null coordinate is sent as null rather than as a string.
        if (latitude != null) {
            mLatitude = latitude.toString();
        }
        if (longitude != null) {
            mLongitude = longitude.toString();
        }
        // The view must implement LifecycleProvider for this cast to work; the request is bound to
        // the view's lifecycle.
        Api.getShopServiceIml().GetHelpFreeOrderList(MyApplication.Token,bussinessType,mLatitude,mLongitude,(LifecycleProvider) baseView, new ProgressSubscriber<>(false, MyApplication.getContext(), new SubscriberOnNextListener<MyFreeAdmissionBean>() {
            @Override
            public void onNext(MyFreeAdmissionBean myFreeAdmissionBean) {
                // A non-success response binds nothing and shows the error view.
                if(myFreeAdmissionBean.isSuccess()){
                    bindDataToView(myFreeAdmissionBean);
                }else {
                    showErrorView();
                }
            }

            @Override
            public void onError(Throwable e) {
                // The subscriber's own error handling runs first, then the error view is shown.
                super.onError(e);
                showErrorView();
            }
        }));
    }

    @Override
    protected void initChildData() {

    }

}
