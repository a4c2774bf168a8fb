/*
 * Loads a location-aware list for a home screen, one page at a time, and puts banners on the first
 * page. Refresh sets page back to 1. Load-more moves it forward before it asks for the next page.
 * For page 1, a banner request and a list request run together through Observable.zip, and the
 * banners are attached to the list result before it is bound. Later pages request only the list
 * through the service wrapper and append the result. The page field is shared between the two
 * entry points and the failure callback, which steps it back after a later page fails.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class HairIndexPresenterIml extends BasePresenterIml<HairIndexListBean> {
    /**
     * Business type sent with every list request on both the first-page and later-page paths.
     */
    private final int mBussinessType;

    /**
     * Current page: refresh resets it to 1 and load-more increments it before the request is made.
     */
    public int page = 1;//网络的页码
    public int order = 1;// 排序类型
    /**
     * Set only when the view passed in is an RxFragment, and used to tie both request paths to
     * that fragment's lifecycle.
     */
    private RxFragment mRxFragment;
    private final int bannerId;//广告类型
    public String mIsPopularize;
    /**
     * Sent as the last argument of both list requests.
     */
    public boolean isTogether = false;

    public HairIndexPresenterIml(BaseView baseView, int mBussinessType, int bannerId, int order, String isPopularize,boolean isTogether) {
        super(baseView);
        this.mBussinessType = mBussinessType;
        this.bannerId = bannerId;
        if (baseView instanceof RxFragment) {
            mRxFragment = (RxFragment) baseView;
        }
        this.order = order;
        this.isTogether = isTogether;
        this.mIsPopularize = isPopularize;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        // Going back to page 1 sends loadIndexHair down the zip path, so a refresh also reloads
        // the banners.
        page = 1;
        loadIndexHair(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        // The page is advanced before the request and stepped back again if that request
        // fails.
        page++;
        loadIndexHair(page);
    }

    private void loadIndexHair(final int pageIndex) {
        // Location is read from Hawk with 0 as the fallback, then turned into strings; a null
        // value is sent as null.
        Double lat = Hawk.get("LATITUDE", 0d);
        Double lng = Hawk.get("LONGITUDE", 0d);

        // City id from Hawk, falling back to the literal default when no value is stored.
        int city = Hawk.get("DEFAULT_CITY_ID", 440300);
        String lngString = null;
        String latString = null;

        if (lat != null) {
            latString = lat.toString();
        }
        if (lng != null) {
            lngString = lng.toString();
        }


        if (pageIndex == 1) {
            // Both observables subscribe on the io scheduler, so the banner and list requests run
            // in parallel, and zip emits only after each has produced a value.
            Observable<GetBannerInfoBean> bannerObservable = Api.getUserServiceIml().apiInterface.GetBannerListByMenuId(bannerId).subscribeOn(Schedulers.io());
            // The first page asks for 20 items; the later-page call passes no size and leaves it
            // to the service wrapper.
            Observable<HairIndexListBean> listObservable = Api.getUserServiceIml().apiInterface.GetBeautifulHome(MyApplication.Token, String.valueOf(order), latString, lngString, pageIndex, 20, mBussinessType, city, mIsPopularize, isTogether).subscribeOn(Schedulers.io());


            // If either request fails, zip ends in onError and nothing is bound. Otherwise the
            // combined result is always the list bean, with banners attached or left off.
            Observable.zip(bannerObservable, listObservable, new Func2<GetBannerInfoBean, HairIndexListBean, HairIndexListBean>() {
                @Override
                public HairIndexListBean call(GetBannerInfoBean getBannerInfoBean, HairIndexListBean hairIndexListBean) {
                    // Banners are attached only when both responses succeed, the list result
                    // exists and there is at least one banner item. For example, an empty banner
                    // list leaves the list bean unchanged.
                    if (hairIndexListBean.isSuccess() && hairIndexListBean.getResult() != null && getBannerInfoBean.isSuccess() && getBannerInfoBean.getResult().getItems()!= null && getBannerInfoBean.getResult().getItems().size()>0){
                        hairIndexListBean.getResult().setBanner(getBannerInfoBean.getResult().getItems());
                        return hairIndexListBean;
                    } else {
                        return hairIndexListBean;
                    }
                }
            }).compose(mRxFragment.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<HairIndexListBean>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // A failed first page only logs and shows the error view; page stays at 1.
                    LogUtils.e("error == " + e.getMessage());
                    if (baseView != null){
                        baseView.showErrorView();
                    }

                }

                @Override
                public void onNext(HairIndexListBean hairIndexListBean) {
                    bindDataToView(hairIndexListBean);
                }
            });

        } else {
            // Pages after the first skip the banner request and use the wrapper's progress
            // subscriber without a dialog.
            Api.getUserServiceIml().GetBeautifulHome(MyApplication.Token, String.valueOf(order), latString, lngString, pageIndex, mBussinessType, city, mIsPopularize, isTogether,
                    mRxFragment, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // Roll back only if no other call has moved page since this request
                            // started. For example, if page 3 fails while page is still 3, page
                            // becomes 2 and the next load-more asks for 3 again; if a refresh has
                            // already reset page to 1, it is left alone.
                            if (page == pageIndex) {
                                page = pageIndex - 1;
                            }
                            baseView.showErrorView();
                        }

                        @Override
                        public void onNext(HairIndexListBean hairIndexListBean) {
                            // Later pages are appended rather than replacing the bound list.
                            bindMoreDataToView(hairIndexListBean);
                        }
                    }));
        }

    }

    @Override
    protected void initChildData() {

    }
}
