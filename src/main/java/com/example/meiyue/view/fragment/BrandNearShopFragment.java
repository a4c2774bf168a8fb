/*
 * Pages through nearby shops for a tag type and a brand parent id, with pull-to-refresh and
 * load-more. getInstance stores both ids in the arguments, and init reads them back and attaches
 * the adapter. loadData and setRequestData both post an autoRefresh. That fires the refresh
 * listener, which resets to page 1 and calls getNearShopDetail. The shared pageindex decides
 * whether a response replaces the adapter's items or is appended to them. It is rolled back when a
 * load-more request fails.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.NotesTagPageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.BrandNearShopAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BrandNearShopFragment extends BaseLazyFragment {

    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private BrandNearShopAdapter mAdapter;
    private String notesTagType = null;
    /**
     * The 1-based number of the page last requested. The listeners and the response callbacks both
     * read and change it.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    private String brandParentId = null;
    private List<NotesTagPageBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    /**
     * Either id may be null. getNearShopDetail refuses to request only when both are empty.
     */
    public static BrandNearShopFragment getInstance(String notesTagType, String brandParentId) {
        BrandNearShopFragment brandNearShopFragment = new BrandNearShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("notesTagType", notesTagType);
        bundle.putString("brandParentId", brandParentId);
        brandNearShopFragment.setArguments(bundle);
        return brandNearShopFragment;
    }

    @Override
    protected void init(View view) {
        smart_refresh = view.findViewById(R.id.smart_refresh);
        recycler_view = view.findViewById(R.id.recycler_view);
        notesTagType = getArguments().getString("notesTagType");
        brandParentId = getArguments().getString("brandParentId");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        mAdapter = new BrandNearShopAdapter(getActivity(), dataList);
        recycler_view.setAdapter(mAdapter);
        // The RecyclerView takes no part in nested scrolling with an enclosing scrolling parent.
        recycler_view.setNestedScrollingEnabled(false);
        data_null = view.findViewById(R.id.data_null);
        initListener();
    }

    private void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so its response replaces the items instead
                // of appending.
                pageindex = 1;
                getNearShopDetail();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter moves forward before the request is sent, and the failure paths step
                // it back. For example, with pages 1 and 2 loaded, load-more asks for page 3. If
                // that fails, pageindex returns to 2, so the next load-more asks for page 3 again.
                pageindex++;
                getNearShopDetail();
            }
        });
    }

    @Override
    protected void loadData() {
        // Posting defers autoRefresh to the view's message queue instead of starting it inside the
        // current call.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    private void getNearShopDetail() {
        // A request goes out as long as at least one of the two ids is non-empty.
        if (TextUtils.isEmpty(notesTagType) && TextUtils.isEmpty(brandParentId)) {
            ToastUtils.s("数据请求失败,请返回重试");
            return;
        }
        Api.getShopServiceIml().getNearShop(notesTagType, brandParentId, pageindex, pageSize, MyApplication.Token,this, new ProgressSubscriber(false, getActivity(), new SubscriberOnNextListener<NotesTagPageBean>() {
            @Override
            public void onNext(NotesTagPageBean notesTagPageBean) {
                // The spinner is stopped first, so it also stops on the empty-first-page early
                // return.
                closeRefresh();
                if (notesTagPageBean.isSuccess()) {
                    // Only an empty first page shows the empty layout and disables load-more. An
                    // empty later page falls through: it keeps load-more on and appends nothing.
                    if (pageindex == 1 && notesTagPageBean.getResult().getItems().size() < 1) {
                        data_null.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                        smart_refresh.setEnableLoadmore(false);
                        return;
                    }
                    smart_refresh.setEnableLoadmore(true);
                    data_null.setVisibility(View.GONE);
                    recycler_view.setVisibility(View.VISIBLE);
                    // Page 1 replaces the adapter's items, and any later page appends to them.
                    if (pageindex == 1) {
                        mAdapter.setData(notesTagPageBean.getResult().getItems());
                    } else {
                        mAdapter.addData(notesTagPageBean.getResult().getItems());
                    }
                } else {
                    // Undoes the forward step from load-more. The guard keeps pageindex from going
                    // below 1 after a failed refresh.
                    if (pageindex > 1) {
                        pageindex--;
                    }
                    ToastUtils.s(notesTagPageBean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // Same rollback as for an unsuccessful response, so a retry asks for the same
                // page.
                if (pageindex > 1) {
                    pageindex--;
                }
            }
        }));
    }

    /**
     * Swaps the query ids and reloads from page 1 through the refresh listener. smart_refresh must
     * already be set by init.
     */
    public void setRequestData(String notesTagType, String brandParentId) {
        this.notesTagType = notesTagType;
        this.brandParentId = brandParentId;
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * Finishes only one of the two states per call. Refresh is checked first.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_brand_near_shop;
    }
}
