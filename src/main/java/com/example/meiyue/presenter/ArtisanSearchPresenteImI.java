/*
 * Runs keyword searches around a fixed longitude and latitude. requestNetWorld builds the request
 * from the current keyword and the given page, runs it off the main thread, and binds page 1 as a
 * fresh list or any other page as an addition. The refresh hook always asks for page 1, but
 * load-more fetches nothing, so further pages come only from the screen calling requestNetWorld
 * with a higher page.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.ArisanRecyleBean;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Craftsman search (api/Search) by keyword near the given position, page by page. Page 1 replaces
 * the list, later pages are appended. The keyword set with setSearchStr is used from the next
 * request on.
 */
public class ArtisanSearchPresenteImI extends BasePresenterIml<ArisanRecyleBean> {

    private final String mMemberToken;
    private final int mCityId;
    private final String mLatitude;
    private final String mLongitude;
    private final Context mContext;
    /**
     * Starts empty, so a search made before setSearchStr sends an empty keyword.
     */
    private String mSearchStr = "";

    public ArtisanSearchPresenteImI(BaseView baseView, String memberToken, int cityId, String latitude,
                                    String longitude, Context context) {
        super(baseView);
        mMemberToken = memberToken;
        mCityId = cityId;
        mLatitude = latitude;
        mLongitude = longitude;
        mContext = context;
    }

    public void setSearchStr(String searchStr) {
        // Null is stored as the empty string, so setSearchStr(null) followed by a refresh sends ""
        // as the keyword.
        mSearchStr = searchStr == null ? "" : searchStr;
    }

    /**
     * The city and the member token are only kept for the screen to read; the search request does
     * not send them.
     */
    public int getCityId() {
        return mCityId;
    }

    public String getMemberToken() {
        return mMemberToken;
    }

    @Override
    protected void initChildData() {
        // The screen starts with an automatic refresh, which calls requestNetWorld(1).
    }

    @Override
    protected void loadChildeRefreshNetData() {
        requestNetWorld(1);
    }

    @Override
    protected void loadChildMoreNetData() {
        showSuccessView();
    }

    public void requestNetWorld(final int page) {
        // Longitude goes before latitude here, the reverse of the constructor's order.
        rx.Observable<ArisanRecyleBean> observable = ShopServiceIml.getInstance().create().apiInterface
                .GetArisanSearch(mSearchStr, page, mLongitude, mLatitude)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
        if (baseView instanceof LifecycleProvider) {
            observable = observable.compose(((LifecycleProvider<?>) baseView).<ArisanRecyleBean>bindToLifecycle());
        }
        observable.subscribe(new ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<ArisanRecyleBean>() {
            @Override
            public void onNext(ArisanRecyleBean bean) {
                // The page passed in decides the binding: requestNetWorld(2) appends, and
                // requestNetWorld(1) replaces the list.
                if (page == 1) {
                    bindDataToView(bean);
                } else {
                    bindMoreDataToView(bean);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showErrorView();
            }
        }));
    }
}
