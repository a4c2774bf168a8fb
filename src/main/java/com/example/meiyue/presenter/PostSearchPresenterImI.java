/*
 * Searches posts by the text in SearchStr, ten to a page. Refresh resets mPage to 1 and load-more
 * increments it. requestNetWorld carries that page into the callback, which replaces or appends
 * the results. The view must be both a LifecycleProvider and a Context, because the request casts
 * it to each.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

/**
 * 帖子搜索p
 */
public class PostSearchPresenterImI extends BasePresenterIml<GetPagedPosterListBean> {
        /**
         * Set by the caller before a refresh and empty by default. It is read when each request is
         * built.
         */
        public String SearchStr="";
        private int PageSize = 10;
        private int mPage;

        public PostSearchPresenterImI(BaseView baseView) {
        super(baseView);
    }


    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        // A new search should go through refresh, so that results start at page 1 and replace the
        // old list.
        mPage = 1;
        requestNetWorld(mPage);
    }


    public void requestNetWorld(final int page) {
            Api.getShopServiceIml().GetPagedPoster(MyApplication.Token,SearchStr,PageSize,page, (LifecycleProvider) baseView
                    , new ProgressSubscriber<GetPagedPosterListBean>(false, (Context) baseView, new SubscriberOnNextListener<GetPagedPosterListBean>() {
                        @Override
                        public void onNext(GetPagedPosterListBean posterListBean) {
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
        // Incremented before the request. requestNetWorld takes it as an argument, so onNext
        // compares the captured value.
        mPage++;
        requestNetWorld(mPage);
    }

}
