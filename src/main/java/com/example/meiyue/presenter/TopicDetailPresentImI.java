/*
 * Loads paged notes for a tag by brandId. pageIndex is set to 1 on refresh and goes up by one on
 * each load-more. requestNetWorld is public, so callers can also ask for any page directly. Page 1
 * replaces the view's data and other pages are appended.
 */
package com.example.meiyue.presenter;

import android.content.Context;

import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.BaseView;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.trello.rxlifecycle.LifecycleProvider;

public class TopicDetailPresentImI extends BasePresenterIml<TopicDetailBean> {
    private String brandId;
    private Context mContext;
    private int pageIndex = 1;

    public TopicDetailPresentImI(BaseView baseView, String brandId, Context context) {
        super(baseView);
        this.brandId = brandId;
        this.mContext = context;
    }

    @Override
    protected void initChildData() {

    }

    @Override
    protected void loadChildeRefreshNetData() {
        pageIndex = 1;
        requestNetWorld(pageIndex);
    }


    @Override
    protected void loadChildMoreNetData() {
        pageIndex++;
        requestNetWorld(pageIndex);

    }

    public void requestNetWorld(final int page) {
        // The cast requires the view to implement LifecycleProvider; mContext goes to the
        // ProgressSubscriber.
        Api.getShopServiceIml().GetNotesTagData(brandId,page, (LifecycleProvider) baseView, new
                ProgressSubscriber<>(false, mContext, new SubscriberOnNextListener<TopicDetailBean>() {
                    @Override
                    public void onNext(TopicDetailBean bean) {
                        // The choice depends on the argument, so a direct requestNetWorld(1)
                        // replaces the data even when pageIndex is higher, and it leaves pageIndex
                        // unchanged.
                        if (page == 1) {
                            bindDataToView(bean);
                        } else {
                            bindMoreDataToView(bean);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }
}
