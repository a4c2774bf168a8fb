/*
 * Searches nearby offline shops by keyword, with optional coordinates, ten per page. Refresh sets
 * the page to 1 and load-more increments it. requestNetWorld sends the current search text, which
 * setSearchStr can change between calls, and replaces the view's data for page 1 or appends it
 * otherwise. The view is cast both to Context and to LifecycleProvider, so it has to be both.
 */
package com.example.meiyue.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class SalemanSearchPresentermI extends BasePresenterIml<StoreSearchBeanV2> {
    private String SearchValue;
    private String OperateIP;
    private String TechNo;
    private Context mContext;
    /**
     * Starts at 0, so a load-more before any refresh asks for page 1.
     */
    private int  page;
    private String lon,lat;
    private String mBusinessType;

    /**
     * Does not reset the page: a load-more after the text changes keeps counting from the old page
     * number, but sends the new text.
     */
    public void setSearchStr(String search) {
        SearchValue = search;
    }

    public SalemanSearchPresentermI(BaseView baseView, String SearchValue, String TechNo, String lat, String lon, String mBusinessType) {
        super(baseView);
        this.OperateIP=OperateIP;
        this.SearchValue=SearchValue;
        this.TechNo=TechNo;
        this.mContext= (Context) baseView;
        this.lat=lat;
        this.lon=lon;
        this.mBusinessType = mBusinessType;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page=1;
        requestNetWorld(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        requestNetWorld(page);
    }

    @Override
    protected void initChildData() {

    }

    public void requestNetWorld(int page){
        // TextUtils.isEmpty treats null and "" alike. When both coordinates are blank, both become
        // null and the server gets no location. If only one is blank, both are sent unchanged.
        if(TextUtils.isEmpty(lon)&&TextUtils.isEmpty(lat)){
            lon =null;
            lat =null;
        }
        // The page parameter shadows the field and is effectively final, so the callback can
        // capture it and uses the page of this request.
        Api.getShopServiceIml().GetNearbyOfflineShop(MyApplication.Token,lon,lat,SearchValue,10,page, (LifecycleProvider) mContext,new ProgressSubscriber<StoreSearchBeanV2>(false, mContext, new SubscriberOnNextListener<StoreSearchBeanV2>() {
            @Override
            public void onNext(StoreSearchBeanV2 storeSearchBeanV2) {
                if (page==1)bindDataToView(storeSearchBeanV2);
                else bindMoreDataToView(storeSearchBeanV2);
            }
        }));
    }
}
