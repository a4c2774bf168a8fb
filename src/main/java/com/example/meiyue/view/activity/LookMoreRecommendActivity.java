/*
 * Shows a paged two-column grid of recommended services for the technician id passed in as
 * "techId". The base list activity supplies the header, refresh layout and recycler view, and
 * calls getChildAdapter and getPresenter for the adapter and presenter. Refresh resets the page to
 * 1 and replaces the list; load-more advances the page and appends. A failed load-more steps the
 * counter back. start builds the intent that carries the id.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.BasePresenterIml;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.LookMoreRecommedServiceAdapter;

/**
 * 查看更多推荐服务界面
 */
public class LookMoreRecommendActivity extends BaseListActivity<GetServiceListBean> {
    /**
     * Created in getChildAdapter; both bind methods assume it already exists.
     */
    private LookMoreRecommedServiceAdapter mServiceAdapter;

    @Override
    public void bindDataToView(GetServiceListBean getServiceListBean) {
        // The result replaces the list, so an empty or null result clears its previous data.
        mServiceAdapter.setData(getServiceListBean.getResult());
    }

    @Override
    public void bindMoreDataToView(GetServiceListBean getServiceListBean) {
        // An empty or null later page leaves the current list unchanged.
        if (getServiceListBean.getResult() != null && getServiceListBean.getResult().size() > 0) {
            mServiceAdapter.addData(getServiceListBean.getResult());
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("更多");
        // Two columns per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Posted so the refresh starts after this setup returns, giving the first load through the
        // refresh path.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mServiceAdapter = new LookMoreRecommedServiceAdapter();
        return mServiceAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Defaults to 0 when the extra is missing; start always sets it.
        final int techId = getIntent().getIntExtra("techId", 0);
        return new BasePresenterIml(LookMoreRecommendActivity.this) {
            // Shared by refresh and load-more, so each call decides the page the next request
            // uses.
            int page = 1;

            @Override
            protected void loadChildeRefreshNetData() {
                page = 1;
                getNetData(page);
            }

            @Override
            protected void loadChildMoreNetData() {
                // Advanced before the request; rollBackPage undoes this if the request fails.
                page++;
                getNetData(page);
            }

            private void getNetData(final int page) {
                // The page is passed as a final parameter, so the callbacks know which page this
                // response answers even if the counter has moved.
                Api.getUserServiceIml().getTechProductRecommend(techId, page, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        rollBackPage(page);
                        baseView.showErrorView();
                    }

                    @Override
                    public void onNext(GetServiceListBean getServiceListBean) {
                        // Page 1 replaces the list; any later page is appended.
                        if (page == 1) {
                            bindDataToView(getServiceListBean);
                        } else {
                            bindMoreDataToView(getServiceListBean);
                        }
                    }
                }));
            }

            // Moves the counter back when the page that just failed was a load-more page.
            private void rollBackPage(int failedPage) {
                // Example: the counter moves to 3 and that request fails, so 3 == 3 and it drops
                // to 2, and the next load-more asks for 3 again; if a refresh reset it to 1
                // meanwhile, nothing changes.
                if (failedPage > 1 && page == failedPage) {
                    page--;
                }
            }

            @Override
            protected void initChildData() {

            }
        };
    }

    /**
     * Puts techId into the intent that getPresenter reads back.
     */
    public static void start(Context context, int techId) {
        Intent starter = new Intent(context, LookMoreRecommendActivity.class);
        starter.putExtra("techId", techId);
        context.startActivity(starter);
    }
}
