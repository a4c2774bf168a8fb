/*
 * Loads paged search results for a service search screen, filtered by a parent type, a beauty type
 * string and a filter string that are fixed at construction. Refresh resets the page counter to 1
 * and load-more advances it, and both send that page through loadSearchResults with the token from
 * MyApplication. Page 1 replaces the view's data and later pages are appended. A failed later page
 * rolls the counter back so the next load-more asks for that page again.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

public class SearchSecondDetailPresenterImI extends BasePresenterIml<GetServiceListBean> {
    /**
     * Next page to request; it is public, so code outside the class can read or change it between
     * loads.
     */
    public int page = 1;
    private int parentType;
    public String beautifulType;
    private RxFragment mRxFragment;
    private String filter;

    public SearchSecondDetailPresenterImI(BaseView baseView, int parentType, String beautifulType, String filter) {
        super(baseView);
        // When the view is not an RxFragment, mRxFragment stays null and that null is passed to
        // the request as its lifecycle argument.
        if (baseView instanceof RxFragment) {
            mRxFragment = (RxFragment) baseView;
        }
        this.parentType = parentType;
        this.beautifulType = beautifulType;
        this.filter = filter;
    }

    @Override
    protected void initChildData() {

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

    private void loadSearchResults(final int page) {
        Api.getShopServiceIml().LocationSearchService(MyApplication.Token, parentType,
                beautifulType, filter, page, mRxFragment,
                new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Example: page 3 fails while the field is still 3, so the field drops to
                        // 2 and the next load-more asks for 3 again. If a refresh has already set
                        // the field to 1, the check fails and the field is left alone. Page 1 is
                        // never rolled back.
                        if (page > 1 && SearchSecondDetailPresenterImI.this.page == page) {
                            SearchSecondDetailPresenterImI.this.page = page - 1;
                        }
                        baseView.showErrorView();
                    }

                    @Override
                    public void onNext(GetServiceListBean bean) {
                        if (page == 1) {
                            bindDataToView(bean);
                        } else {
                            bindMoreDataToView(bean);
                        }
                    }
                }));
    }
}
