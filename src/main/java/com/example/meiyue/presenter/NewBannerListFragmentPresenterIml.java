/*
 * Loads paged posters for one banner id and binds them into a list view. Refresh requests page 1
 * and load-more requests page + 1. page advances only inside onNext, once the requested page has
 * arrived. A failed load-more therefore leaves it unchanged, and the next attempt asks for the
 * same page.
 */
package com.example.meiyue.presenter;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.components.support.RxFragment;

public class NewBannerListFragmentPresenterIml extends BasePresenterIml<GetPagedPosterListBean> {


    private final int mId;
    int page = 1;
    private RxFragment mRxFragment;

    public NewBannerListFragmentPresenterIml(BaseView baseview, int bannerId) {
        super(baseview);
        mId = bannerId;
        // Lifecycle binding happens only when the view is an RxFragment. Otherwise mRxFragment
        // stays null and is passed to the request as null.
        if (baseview instanceof RxFragment) {
            mRxFragment = (RxFragment) baseview;
        }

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
        // A null Context is given to the progress subscriber, so it gets no Activity from this
        // presenter.
        Api.getUserServiceIml().GetPagedPoster(mId, page, mRxFragment, new ProgressSubscriber<GetPagedPosterListBean>(false, null, new SubscriberOnNextListener<GetPagedPosterListBean>() {
            @Override
            public void onNext(GetPagedPosterListBean posterListBean) {
                // Stores the page that actually loaded. For example, once page 2 arrives, the next
                // load-more asks for 3.
                NewBannerListFragmentPresenterIml.this.page = page;
                if (page == 1) {
                    bindDataToView(posterListBean);
                } else {
                    bindMoreDataToView(posterListBean);
                }
            }
        }));
    }

    @Override
    protected void loadChildMoreNetData() {
        loadCommodityNet(page + 1);
    }
}
