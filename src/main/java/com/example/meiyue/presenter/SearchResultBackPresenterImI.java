/*
 * Loads location-based service search results for a parent category, with beautifulType and filter
 * narrowing the query. The first page merges two parallel requests, the service list and the
 * parent's second-level tags, into one bean through zip. Later pages call the list service alone
 * and append the results. Refresh resets page to 1 and load-more advances it, and a failed later
 * page rolls the counter back. page and beautifulType are public, so callers can read or change
 * them between loads.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.trello.rxlifecycle.LifecycleProvider;
import com.trello.rxlifecycle.components.support.RxFragment;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func2;
import rx.schedulers.Schedulers;

public class SearchResultBackPresenterImI extends BasePresenterIml<GetServiceListBean> {

    public int page = 1;

    /**
     * Null when the view is not an RxFragment. The first-page path calls bindToLifecycle on it, so
     * refreshing requires the view to be an RxFragment.
     */
    private RxFragment mRxFragment;
    /**
     * 父类别
     */
    private int parentType;
    public String beautifulType;
    private String filter;

    public SearchResultBackPresenterImI(BaseView baseView, int parent, String beautifulType, String filter) {
        super(baseView);
        if (baseView instanceof RxFragment) {
            mRxFragment = (RxFragment) baseView;
        }
        parentType = parent;
        this.beautifulType = beautifulType;
        this.filter = filter;
    }

    @Override
    protected void loadChildeRefreshNetData() {
        page = 1;
        loadSearchResults(page);
    }

    @Override
    protected void loadChildMoreNetData() {
        page++;
        loadSearchResults(page);
    }

    @Override
    protected void initChildData() {
    }

    private void loadSearchResults(final int page) {
        if (page == 1) {
            // Each source is subscribed on io, so both requests run at the same time. zip emits
            // once both have delivered, pairing the first item from each. The result is then bound
            // to the fragment's lifecycle and observed on the main thread.
            Observable<UploadingOfWorkBean> uploadingOfWorkBeanObservable = Api.getShopServiceIml().apiInterface.
                    GetListByParentId(parentType).subscribeOn(Schedulers.io());

            //第一次获取信息的时候,需要同时到网上获取对应的二级标签结果。使用zip接口异步获取到全部信息，
            //并保持一致才跳出
            Observable.zip(uploadingOfWorkBeanObservable, Api.getShopServiceIml().apiInterface.
                            LocationSearchService(MyApplication.Token, parentType, beautifulType, filter, 20, page).subscribeOn(Schedulers.io()),
                    new Func2<UploadingOfWorkBean, GetServiceListBean, GetServiceListBean>() {
                        @Override
                        public GetServiceListBean call(UploadingOfWorkBean uploadingOfWorkBean, GetServiceListBean getServiceListBean) {
                            // Tags are attached only when both responses succeed and both have
                            // non-empty results. Otherwise the list bean passes through unchanged,
                            // so an empty or unsuccessful tag response still lets the list show.
                            if (getServiceListBean.isSuccess() && getServiceListBean.getResult() != null && getServiceListBean.getResult().size() > 0
                                        && uploadingOfWorkBean.isSuccess() && uploadingOfWorkBean.getResult() != null && uploadingOfWorkBean.getResult().size() > 0) {
                                getServiceListBean.setTypeList(uploadingOfWorkBean.getResult());
                                return getServiceListBean;
                            } else {
                                return getServiceListBean;
                            }
                        }
                    }).compose(mRxFragment.bindToLifecycle()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<GetServiceListBean>() {
                @Override
                public void onCompleted() {
                }

                // An error from either request fails the whole zip, so a failing tag request also
                // shows the error view. The counter is left at 1.
                @Override
                public void onError(Throwable e) {
                    LogUtils.e("error == " + e.getMessage());
                    if (baseView != null) {
                        baseView.showErrorView();
                    }
                }

                @Override
                public void onNext(GetServiceListBean getServiceListBean) {
                    // The first page always replaces the view's data.
                    bindDataToView(getServiceListBean);
                }
            });
        } else {
            // Later pages use a LocationSearchService overload with no page-size argument, and
            // bind to the view cast as a LifecycleProvider.
            Api.getShopServiceIml().LocationSearchService(MyApplication.Token, parentType, beautifulType, filter, page, (LifecycleProvider) baseView, new ProgressSubscriber<GetServiceListBean>(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Rolls back only if no other call has moved the counter since this request.
                    // Example: the counter is 3 and the request for page 3 fails, so the counter
                    // returns to 2 and the next load-more retries page 3.
                    if (SearchResultBackPresenterImI.this.page == page) {
                        SearchResultBackPresenterImI.this.page = page - 1;
                    }
                    baseView.showErrorView();
                }

                @Override
                public void onNext(GetServiceListBean netBean) {
                    bindMoreDataToView(netBean);
                }
            }));
        }
    }
}
