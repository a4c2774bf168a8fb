/*
 * Loads paged commodities for a category id, or for a parent category when the id is 0, sorted
 * against the stored location. Refresh resets page to 1, and load-more increments it before
 * requesting. The page is passed into the callback, which replaces the list for page 1 and appends
 * later pages. Lifecycle binding uses the view only when it is an RxFragment.
 */
package com.example.meiyue.presenter;

import android.text.TextUtils;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetPagedCommodityListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxFragment;

public class NewProductListFragmentPresenterIml extends BasePresenterIml<GetPagedCommodityListBean> {


    private final int mId;
    private final int mParentId;
    public int page = 1;
    private RxFragment mRxFragment;

    public NewProductListFragmentPresenterIml(BaseView baseview, int id, int parentId) {
        super(baseview);
        this.mId = id;
        // Any other view leaves mRxFragment null, and null is passed to the request.
        if (baseview instanceof RxFragment) {
            mRxFragment = (RxFragment) baseview;
        }
        this.mParentId = parentId;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        loadCommodityNet(page);
    }

    public void loadCommodityNet(final int page) {
        Double lat = Hawk.get("LATITUDE", 0d);
        Double lng = Hawk.get("LONGITUDE", 0d);
        // Null coordinates stay null, and any other value is sent as its toString form.
        String mLat = lat == null ? null : lat.toString();
        String mLng = lng == null ? null : lng.toString();
        String pId=null;
        String isBeauty=null;
        // An id of 0 means query by parent. For example, mId 0 with mParentId 8 sends pId "8",
        // type null and isBeauty "true", while mId 4 sends null, "4", null.
        if (mId==0){
            pId=mParentId+"";
            isBeauty="true";
        }
        Api.getUserServiceIml().GetPagedCommodity(pId,TextUtils.isEmpty(pId)?String.valueOf(mId):null,mLat,mLng,null,page, isBeauty,mRxFragment,new ProgressSubscriber<GetPagedCommodityListBean>(false, null, new SubscriberOnNextListener<GetPagedCommodityListBean>() {
            @Override
            public void onNext(GetPagedCommodityListBean productListBean) {
                if (page == 1) {
                    bindDataToView(productListBean);
                } else {
                    bindMoreDataToView(productListBean);
                }
            }
        }));

    }

    @Override
    protected void loadChildMoreNetData() {
        // Incremented before the request, so page already holds the new value while that request
        // is in flight.
        page++;
        loadCommodityNet(page);
    }
}
