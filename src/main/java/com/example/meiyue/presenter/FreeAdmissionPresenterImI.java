/*
 * Loads pages of free-help goods for one business type near the last saved location. Page 1
 * replaces the view's list and later pages are appended. The coordinates are read from Hawk once,
 * in the constructor, so a location saved later is not used by this instance. Refresh sets page to
 * 1, and load-more increments page before requesting and rolls it back if that request fails.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.orhanobut.hawk.Hawk;
import com.trello.rxlifecycle.LifecycleProvider;

public class FreeAdmissionPresenterImI extends BasePresenterIml<GetHelpFreeGoodsListBean>{
    int page = 1;
    private int mBussinessType;
    private String mLatString;
    private String mLngString;

    public FreeAdmissionPresenterImI(BaseView baseView,int bussinessType) {
        super(baseView);
        mBussinessType = bussinessType;
        // When no coordinate is saved, Hawk returns the 0.0 default, so "0.0" is sent. The null
        // checks keep a stored null from throwing on toString.
        Double mLat = Hawk.get("LATITUDE", 0.0);
        Double mLng = Hawk.get("LONGITUDE", 0.0);
        mLatString = mLat == null ? null : mLat.toString();
        mLngString = mLng == null ? null : mLng.toString();
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        getNetData(page);
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page=1;
        getNetData(page);
    }

    private void getNetData(final int page) {
        // baseView is cast to LifecycleProvider, so the view must implement it. The progress
        // subscriber gets a null context.
        Api.getShopServiceIml().GetHelpFreeGoodsList(MyApplication.Token, mBussinessType, page, mLatString, mLngString, ((LifecycleProvider) baseView),
                new ProgressSubscriber<GetHelpFreeGoodsListBean>(false, null, new SubscriberOnNextListener<GetHelpFreeGoodsListBean>() {

                    @Override
                    public void onNext(GetHelpFreeGoodsListBean freeAdmissionBeanResultV2Bean) {

                        if (page==1){
                            baseView.bindDataToView(freeAdmissionBeanResultV2Bean);
                        }else {
                            baseView.bindMoreDataToView(freeAdmissionBeanResultV2Bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        baseView.showErrorView();
                        // The rollback runs only for a later page whose request is still the
                        // latest one. For example, a failed load of page 3 sets page back to 2, so
                        // the next load-more asks for page 3 again. If a refresh has already reset
                        // page to 1, the field no longer matches and is left alone.
                        if (page > 1 && FreeAdmissionPresenterImI.this.page == page) {
                            FreeAdmissionPresenterImI.this.page = page - 1;
                        }
                    }
                })) ;
    }

    @Override
    protected void initChildData() {
        
    }

}
