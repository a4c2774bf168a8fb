/*
 * Loads a paged store list, choosing barbershops or offline shops by the isBarber flag. The list
 * is filtered by city, district, area and business type, and a sort filter is applied relative to
 * the stored location. Refresh sets page to 1 and load-more increments it, then loadNet sends the
 * request for the current page. onNext calls the view directly, showing the success view before
 * binding. The public filter and area fields can be changed by the view and are read when each
 * request is built.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.modle.net.bean.StoreListInfoBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class NewStoreListPresenterImlV2 extends BasePresenterIml<StoreListInfoBeanV2> {
    /**
     * Not initialised, so it stays 0 until the first refresh. A load-more before any refresh
     * raises it to 1, which onNext treats as a first page and binds as full data.
     */
    int page;
    /**
     * The sort key sent with every request. It defaults to distance.
     */
    public String filter ="distance";
    public String CityID;
    public String DistrictId;
    public String ShopAreaId;
    /**
     * Sent as the string "20" with every request.
     */
    private String pageSize="20";
    private int bussinessType;
    private final boolean mIsBarber;
    private final LifecycleProvider mLifecycle;

    /**
     * baseView must also be a Context, because loadNet casts it for the progress subscriber.
     */
    public NewStoreListPresenterImlV2(BaseView baseView,LifecycleProvider lifecycleProvider,
                                      String businessType, String cityId,
                                      String districtId, String shopAreaId, int bussiness, boolean isBarber) {
        super(baseView);
        mLifecycle=lifecycleProvider;
        CityID = cityId;
        DistrictId = districtId;
        ShopAreaId = shopAreaId;
        this.bussinessType = bussiness;
        mIsBarber = isBarber;
    }


    @Override
    protected void initChildData() {


    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        loadNet();
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page=1;
        loadNet();

    }

    private void loadNet() {
        // A final copy is needed because the anonymous listeners can only read effectively final
        // locals.
        final int requestPage = page;
        if (mIsBarber){
            // Longitude is sent before latitude. Both default to 0.0 and are sent as strings such
            // as "0.0".
            Api.getShopServiceIml().GetPagedBarbershop(MyApplication.Token, CityID, DistrictId, ShopAreaId, bussinessType
                    ,Hawk.get("LONGITUDE",0d)+""
                    ,Hawk.get("LATITUDE",0d)+""
                    ,filter, pageSize, page, mLifecycle
                    , new ProgressSubscriber<GetPagedBarberBeanV2>(false, (Context) baseView, new SubscriberOnNextListener<GetPagedBarberBeanV2>() {
                        @Override
                        public void onNext(GetPagedBarberBeanV2 getPagedBarberBeanV2) {
                            // The success view is shown before binding, and binding goes straight
                            // to the view. onNext uses the page captured when the request was sent,
                            // so a later change to page does not affect how it binds.
                            baseView.showSuccessView();
                            if (requestPage == 1) {
                                baseView.bindDataToView(getPagedBarberBeanV2);
                            } else {
                                baseView.bindMoreDataToView(getPagedBarberBeanV2);
                            }
                        }
                    }));
        }else{
            // Takes the same arguments as the barbershop call, and the response is parsed into the
            // same GetPagedBarberBeanV2 type. Only the endpoint differs.
            Api.getShopServiceIml().GetPagedOfflineShop(MyApplication.Token, CityID, DistrictId, ShopAreaId, bussinessType
                    ,Hawk.get("LONGITUDE",0d)+""
                    ,Hawk.get("LATITUDE",0d)+""
                    ,filter, pageSize, page, mLifecycle
                    , new ProgressSubscriber<GetPagedBarberBeanV2>(false, (Context) baseView, new SubscriberOnNextListener<GetPagedBarberBeanV2>() {
                        @Override
                        public void onNext(GetPagedBarberBeanV2 getPagedBarberBeanV2) {
                            // As in the barbershop branch, the success view comes first, followed
                            // by a full bind for page 1 and an append otherwise.
                            baseView.showSuccessView();
                            if (requestPage == 1) {
                                baseView.bindDataToView(getPagedBarberBeanV2);
                            } else {
                                baseView.bindMoreDataToView(getPagedBarberBeanV2);
                            }
                        }
                    }));
        }
    }
}
