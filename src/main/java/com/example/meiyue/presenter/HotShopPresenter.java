/*
 * Drives a hot-sale shop screen with a set of separate requests. Each one reports to IHotShopView
 * through a matching success callback carrying the items, or a fail callback carrying an empty
 * string. Each subscription is registered through addSubscribe. Every onNext wraps its work in
 * try/catch, so a missing result or item list becomes a fail callback instead of an exception.
 * Only the product list is paged. The caller sets pageIndex and reads isLast, and the presenter
 * records whether a product page has loaded yet.
 */
package com.example.meiyue.presenter;

import android.text.TextUtils;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.FlashSaleData;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.bean.HotSaleTypeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.presenter.view.IHotShopView;
import com.example.meiyue.view.activity.base.BasePresenter;
import com.trello.rxlifecycle.LifecycleProvider;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HotShopPresenter extends BasePresenter <IHotShopView> {
    private LifecycleProvider mLifecycleProvider;
    /**
     * Product page to request. Only the caller changes it, through setPageIndex; the presenter
     * never moves it.
     */
    private int pageIndex =1;
    /**
     * Used both as the request size and in the isLast calculation.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Recomputed after each successful product page, so it describes the page loaded most
     * recently.
     */
    private boolean isLast = false;
    /**
     * Worked out before each product request; true only when page 1 is requested again after an
     * earlier success.
     */
    private boolean random = false;
    /**
     * Stays true until the first successful product response.
     */
    private boolean isFirst = true;

    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    //-----------------商品类型start--------------------
    public void getShopClassifyList(){
        // Goes through the service wrapper, which sets up the request and takes the subscriber.
        addSubscribe(Api.getShopServiceIml().getHotAllType(new Subscriber<HotSaleTypeBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getShopClassifyFail("");
            }

            @Override
            public void onNext(HotSaleTypeBean typeBean) {
                // An unsuccessful response and an exception here, such as a null result, both end
                // in getShopClassifyFail.
                try{
                    if (typeBean.isSuccess()){
                        mView.getShopClassifySuccess(typeBean.getResult().getItems());
                    }else {
                        mView.getShopClassifyFail("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getShopClassifyFail("");
                }
            }
        }));
    }
    //-----------------商品类型end--------------------
    //-----------------底部标签start--------------------
    /**
     * 返回分类标签
     */
    public void getBottomTypeTag() {
        // Calls the API interface directly with argument 2 and sets the threads itself: the
        // request on io, the results on the main thread.
        addSubscribe(ShopServiceIml.getInstance().apiInterface.getHotAllType(2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Subscriber<HotSaleTypeBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only this method checks isOnAttach before each view callback, so a
                        // response that arrives after the view has detached is dropped.
                        if (isOnAttach())
                        mView.getBottomTagFail("");
                    }

                    @Override
                    public void onNext(HotSaleTypeBean hotSaleTypeBean) {
                        try {
                            if (hotSaleTypeBean.isSuccess()) {
                                if (isOnAttach())
                                mView.getBottomTagSuccess(hotSaleTypeBean.getResult().getItems());
                            } else {
                                if (isOnAttach())
                                mView.getBottomTagFail("");
                            }
                        } catch (Exception e) {
                            e.getStackTrace();
                            if (isOnAttach())
                            mView.getBottomTagFail("");
                        }
                    }
                }));
    }
    //-----------------底部标签end--------------------
    public void getFlashSaleData(){
        // Fixed arguments 1, 10 and 2 are passed to the flash-sale request.
        addSubscribe(Api.getShopServiceIml().requestTimeItem(1, 10, 2, new Subscriber<FlashSaleData>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getFlashSaleFail("");
            }

            @Override
            public void onNext(FlashSaleData flashSaleData) {
                try {
                    if (flashSaleData.isSuccess()){
                        mView.getFlashSaleListSuccess(flashSaleData.getResult().getItems());
                    }else {
                        mView.getFlashSaleFail("");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                    mView.getFlashSaleFail("");
                }
            }
        }));
    }

    public void getShopTopImage(String tabImage) {
        // A non-empty tabImage skips the request and reports success with null.
        if (!TextUtils.isEmpty(tabImage)) {
            mView.getTopImageSuccess(null);
            return;
        }
        // Banner list for id "22"; only its second entry is used below.
        addSubscribe(Api.getShopServiceIml().getBannerList(MyApplication.Token, "22", new Subscriber<HotImageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getTopImageFail("");
            }

            @Override
            public void onNext(HotImageBean hotImageBean) {
                try {
                    if (hotImageBean.isSuccess()){
                        // At least two items are needed, and the one at index 1 is sent on. For
                        // example, a single-item result goes to getTopImageFail.
                        if (hotImageBean.getResult().getItems().size() > 1){
                            mView.getTopImageSuccess(hotImageBean.getResult().getItems().get(1));
                        }else {
                            mView.getTopImageFail("");
                        }
                    }else {
                        mView.getTopImageFail("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getTopImageFail("");
                }
            }
        }));

    }

    /**
     * 获取热销榜单广告位数据
     */
    public void getHotBannerList(){
        // Asks for id "23" through getBannerTypeList, which takes an extra "100" argument.
        addSubscribe(Api.getShopServiceIml().getBannerTypeList(MyApplication.Token, "23", "100", new Subscriber<HotImageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getHotBannerListFail("");
            }

            @Override
            public void onNext(HotImageBean hotImageBean) {
                try {
                    if (hotImageBean.isSuccess()){
                        mView.getHotBannerListSuccess(hotImageBean.getResult().getItems());
                    }else {
                        mView.getHotBannerListFail("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getHotBannerListFail("");
                }
            }
        }));
    }

    public void getHotImageList(){
        // Same request shape as the top image, but for id "21", and the whole item list is sent
        // on.
        addSubscribe(Api.getShopServiceIml().getBannerList(MyApplication.Token, "21", new Subscriber<HotImageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getHotImageListFail("");
            }

            @Override
            public void onNext(HotImageBean hotImageBean) {
                try {
                    if (hotImageBean.isSuccess()){
                        mView.getHotImageListSuccess(hotImageBean.getResult().getItems());
                    }else {
                        mView.getHotImageListFail("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getHotImageListFail("");;
                }
            }
        }));
    }

    public void getLotteryList(){
        // Id "24"; the whole item list goes to the lottery callbacks.
        addSubscribe(Api.getShopServiceIml().getBannerList(MyApplication.Token, "24", new Subscriber<HotImageBean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                mView.getLotteryListFail("");
            }

            @Override
            public void onNext(HotImageBean hotImageBean) {
                try {
                    if (hotImageBean.isSuccess()){
                        mView.getLotteryListSuccess(hotImageBean.getResult().getItems());
                    }else {
                        mView.getLotteryListFail("");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    mView.getLotteryListFail("");
                }
            }
        }));
    }
    //-----------------热销商品榜单数据start--------------------
    /**
     * 获取热销榜单list
     */
    public void getNewsProductList(int typeId){
        // random is true only when a product page has already loaded and page 1 is being
        // requested. For example, the first load gives false, and pulling back to page 1 later
        // gives true.
        if (!isFirst && pageIndex == 1){
            random = true;
        }else {
            random = false;
        }
        // pageIndex is read now for the request and again in onNext. A setPageIndex call made in
        // between would change the isLast calculation.
        addSubscribe(Api.getShopServiceIml().obtainHotShopCommodity(MyApplication.Token, pageIndex,
                PAGE_SIZE, null, typeId, new Subscriber<AgentRepertoryBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        mView.getNewProductListFail2("");
                    }

                    @Override
                    public void onNext(AgentRepertoryBean hotNewProductBean) {
                        try {
                            if (hotNewProductBean.success){
                                // Cleared only on success, so failed loads still count as first
                                // loads.
                                isFirst = false;
                                int totalCount = hotNewProductBean.getResult().getTotalCount();
                                // Last page once the items requested so far cover the total. For
                                // example, with 25 items, page 2 gives 20 >= 25, which is false,
                                // and page 3 gives 30 >= 25, which is true; a total of 0 marks
                                // page 1 as last.
                                isLast = pageIndex * PAGE_SIZE >= totalCount;
                                mView.getNewProductListSuccess2(hotNewProductBean.getResult().getItems());
                            }else {
                                mView.getNewProductListFail2("");
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                            mView.getNewProductListFail2("");
                        }
                    }
                }));

    }
    //-----------------热销商品榜单数据end--------------------
    public void getTabList() {

    }
}
