/*
 * Loads paged commodities near the stored location. They are filtered by type or, when the type is
 * 0, by a parent id with the beauty flag set. Load-more asks for page + 1 without changing page.
 * The field moves only when that page arrives, so a failed request leaves it where it was.
 */
package com.example.meiyue.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class NearbyRecomSellPresenterImI extends BasePresenterIml<NearbyRecomSellBean> {
    public int page = 1;
    private int mType;
    private Activity mActivity;
    /**
     * Read only when mType is 0.
     */
    private int parentId;

    public NearbyRecomSellPresenterImI(BaseView baseview, int type, Activity activity, int id) {
        super(baseview);
        mType = type;
        mActivity = activity;
        parentId = id;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        requestNetWorld(page);
    }


    public void requestNetWorld(final int page) {
        Double latitude = Hawk.get("LATITUDE", 0d);
        Double longitude = Hawk.get("LONGITUDE", 0d);
        String pId=null;
        String serviceId=null;
        String isBeauty=null;
        // Type 0 switches the query from type id to parent id. For example, mType 0 with parentId
        // 5 sends null, "5", "true", while mType 3 sends "3", null, null.
        if (mType==0){
            pId=parentId+"";
            isBeauty="true";
        }
        // serviceId is always null here. Longitude is passed before latitude in this call.
        Api.getShopServiceIml().GetPagedCommodity(TextUtils.isEmpty(pId)?mType+"":null,pId,isBeauty,MyApplication.Token,serviceId,
               longitude + "",latitude + "" ,page, (LifecycleProvider) mActivity,new ProgressSubscriber<>(false, mActivity, new SubscriberOnNextListener<NearbyRecomSellBean>() {
                    @Override
                    public void onNext(NearbyRecomSellBean nearbyRecomSellBean) {
                        if (page == 1) {
                            bindDataToView(nearbyRecomSellBean);
                        } else {
                            // Records the page only after it has loaded, so the next load-more
                            // builds on the last page that arrived.
                            NearbyRecomSellPresenterImI.this.page = page;
                            bindMoreDataToView(nearbyRecomSellBean);
                        }
                    }
                }));
    }

    @Override
    protected void loadChildMoreNetData() {
        requestNetWorld(page + 1);
    }

    @Override
    protected void initChildData() {

    }
}
