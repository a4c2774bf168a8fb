/*
 * Loads a paged recommendation list using the location and city saved in Hawk. The request is
 * bound to the fragment's lifecycle when the view is an RxFragment. Refresh sets the page to 1 and
 * load-more advances it. getNetData replaces the data for page 1 and appends it otherwise, and on
 * a failure it rolls the counter back so that the next load-more asks for the same page again.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxFragment;

public class RecommendBrowsePresenterImI extends BasePresenterIml<HairIndexListBean> {


    /**
     * Stays null when the view is not an RxFragment, and is then passed to the request as null.
     */
    private RxFragment mRxFragment;
    private int page = 1;
    private final int mType;

    public RecommendBrowsePresenterImI(BaseView baseView, int type) {
        super(baseView);
        mType = type;
        if (baseView instanceof RxFragment) {
            mRxFragment = (RxFragment) baseView;
        }
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        getNetData(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getNetData(page);
    }

    @Override
    protected void initChildData() {

    }

    public void getNetData(final int page) {
        // Hawk returns the 0.0 default when no location was saved, so the coordinates are sent as
        // "0.0" rather than left out. The null checks below only matter if a null value was
        // stored.
        Double latitude = Hawk.get("LATITUDE", 0.0);
        Double longitude = Hawk.get("LONGITUDE", 0.0);
        // The city id falls back to 440300 when none is stored.
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        String latitudeString = null;
        String longitudeString = null;
        if (latitude != null) {
            latitudeString = latitude.toString();
        }

        if (longitude != null) {
            longitudeString = longitude.toString();
        }
        Api.getUserServiceIml().GetRecommendList(MyApplication.Token, String.valueOf(1), latitudeString, longitudeString, page, mType, cityId, null, mRxFragment, new ProgressSubscriber<HairIndexListBean>(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only for load-more pages, and only if nothing has moved the counter
                // since this request was made. Example: the counter goes from 2 to 3 and the
                // request for page 3 fails, so the counter returns to 2 and the next load-more
                // asks for 3 again. If a refresh has reset the counter to 1 in the meantime, it is
                // left alone.
                if (page > 1 && RecommendBrowsePresenterImI.this.page == page) {
                    RecommendBrowsePresenterImI.this.page = page - 1;
                }
                baseView.showErrorView();
            }

            @Override
            public void onNext(HairIndexListBean netBean) {
                if (page == 1) {
                    bindDataToView(netBean);
                } else {
                    bindMoreDataToView(netBean);
                }
            }
        }));
    }
}
