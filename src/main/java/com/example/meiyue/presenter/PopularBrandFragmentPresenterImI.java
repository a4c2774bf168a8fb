/*
 * Loads a paged brand list, optionally filtered by commodity type, around the stored location,
 * twenty to a page. Refresh resets page to 1 and load-more increments it. loadIndexSellerData
 * passes that page into the callback, which picks a full bind or an append. The base view supplies
 * lifecycle binding, while the activity passed in backs the progress subscriber.
 */
package com.example.meiyue.presenter;

import android.app.Activity;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetPagedBrandBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.components.support.RxFragment;

public class PopularBrandFragmentPresenterImI extends BasePresenterIml<GetPagedBrandBean> {


    private final int mBussinessType;
    private final int bannerId;
    private String commodityTypeId;
    int page = 1;
    private RxFragment mRxFragment;
    private Activity mActivity;

    /**
     * baseview must implement LifecycleProvider, because every request casts it to one.
     */
    public PopularBrandFragmentPresenterImI(BaseView baseview, int bussinessType, int bid, Activity activity) {
        super(baseview);
        this.mBussinessType = bussinessType;
        this.bannerId = bid;
        if (baseview instanceof RxFragment) {
            mRxFragment = (RxFragment) baseview;
        }
        mActivity = activity;

    }


    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        loadIndexSellerData(page);
    }


    @Override
    protected void loadChildMoreNetData() {
        // Incremented before the request, so page already holds the new value while that request
        // is in flight.
        page++;
        loadIndexSellerData(page);

    }

    private void loadIndexSellerData(final int page) {
        Double lat = Hawk.get("LATITUDE", 0d);
        Double lng = Hawk.get("LONGITUDE", 0d);
        // Null coordinates stay null, and any other value is sent as its toString form.
        String mLat = lat == null ? null : lat.toString();
        String mLng = lng == null ? null : lng.toString();
        // 999 means no commodity type filter
        if (mBussinessType != 999) {
            // For example, type 12 is sent as "12". The value is recomputed on each load, although
            // the field it reads is final.
            commodityTypeId = String.valueOf(mBussinessType);
        } else {
            commodityTypeId = null;
        }
        // The arguments run: token, type, a null, longitude, latitude, a page size of 20, then
        // page.
        Api.getShopServiceIml().GetPagedBrand(MyApplication.Token, commodityTypeId, null, mLng, mLat, 20, page
                , (LifecycleProvider) baseView, new ProgressSubscriber<GetPagedBrandBean>(false, mActivity, new SubscriberOnNextListener<GetPagedBrandBean>() {
                    @Override
                    public void onNext(GetPagedBrandBean brandBean) {
                        if (page == 1) {
                            bindDataToView(brandBean);
                        } else {
                            bindMoreDataToView(brandBean);
                        }
                    }
                }));
    }


}
