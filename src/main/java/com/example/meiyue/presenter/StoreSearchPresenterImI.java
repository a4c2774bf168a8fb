/*
 * Searches nearby shops by a text query and optional coordinates, ten results per page. Refresh
 * sets the page to 1 and load-more adds one, and both send that page through requestNetWorld. Page
 * 1 replaces the view's data and later pages are appended. setSearchStr swaps the query for the
 * next request without reloading.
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

public class StoreSearchPresenterImI extends BasePresenterIml<StoreSearchBeanV2> {
    private String SearchValue;
    /**
     * The page starts at 0. A load-more before any refresh raises it to 1, which is still bound as
     * a first page.
     */
    private int page;
    private Context mContext;
    private String lat;
    private String lon;
    private String mBusinessType;


    public StoreSearchPresenterImI(BaseView baseView, String searchValue, String lat, String
            lon, String businessType) {
        super(baseView);
        SearchValue = searchValue;
        // The view must be a Context, or construction throws ClassCastException.
        mContext = (Context) baseView;
        this.lat = lat;
        this.lon = lon;
        mBusinessType = businessType;
    }

    public void setSearchStr(String searchStr) {
        SearchValue = searchStr;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        requestNetWorld(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        requestNetWorld(page);
    }

    public void requestNetWorld(final int page) {
        // TextUtils.isEmpty counts both null and "" as empty. Only when both coordinates are empty
        // are they set to null, and this change stays in the fields for later calls. If only one
        // is empty, both are sent as they are.
        if (TextUtils.isEmpty(lon) && TextUtils.isEmpty(lat))
        {
            lon = null;
            lat = null;
        }
        // The second argument is always null and the page size is fixed at 10. With no onError
        // override, a failure gets only ProgressSubscriber's handling and the view is not told.
        Api.getShopServiceIml().GetNearbyBarbershop(MyApplication.Token, null, lon, lat,
                SearchValue, 10,
                page, new ProgressSubscriber<>(false, mContext, new
                        SubscriberOnNextListener<StoreSearchBeanV2>() {
                    @Override
                    public void onNext(StoreSearchBeanV2 bean) {
                        if (page == 1) {
                            bindDataToView(bean);
                        } else {
                            bindMoreDataToView(bean);
                        }
                    }
                }));
    }
}
