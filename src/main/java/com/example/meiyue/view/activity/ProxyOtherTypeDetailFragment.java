/*
 * Shows one commodity type and leaf type as a two-column staggered grid, loaded page by page from
 * the shop service once the lazy fragment first loads. Pull-to-refresh resets to page 1 and
 * load-more advances the page. Both go through requestData, whose callback replaces the adapter's
 * list for page 1 and appends for later pages. pageIndex is shared between the listeners and the
 * callback: it is changed before a request and stepped back on failure. The filter and sort values
 * set by changeCommoditySort are read again on every request.
 */
package com.example.meiyue.view.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.ProxyOtherAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProxyOtherTypeDetailFragment extends BaseLazyFragment {
    private String  commodityTypeId  = null;
    private String  leafCommodityTypeId   = null;
    /**
     * Page 1 means replace the list in onNext; any higher page means append.
     */
    private int     pageIndex       = 1;
    private int     pageSize        = 15;

    private SmartRefreshLayout smart_refresh;
    private RecyclerView       recycler_view;
    private ProxyOtherAdapter mAdapter;
    private RelativeLayout     data_null;
    private List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private String mCurrentSortStr = "";
    private int    mCurrentSelectType;
    /**
     * Passed unchanged to getProxyDetail together with mCurrentSortStr on every request.
     */
    private Boolean isCommodityNew = false;//筛选条件:true=新品;false=排序



    /**
     * The ids go into the arguments bundle so that init can read them back when the fragment's
     * view is built.
     */
    public static ProxyOtherTypeDetailFragment getInstance(String commodityTypeId,String leafCommodityTypeId) {
        ProxyOtherTypeDetailFragment fragment = new ProxyOtherTypeDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("commodityTypeId", commodityTypeId);
        bundle.putString("leafCommodityTypeId", leafCommodityTypeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_onlineother_fragment;
    }

    @Override
    protected void init(View view) {
        // getArguments is only non-null when the fragment was built by getInstance; otherwise this
        // line throws a NullPointerException.
        commodityTypeId = getArguments().getString("commodityTypeId");
        leafCommodityTypeId = getArguments().getString("leafCommodityTypeId");
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        mAdapter = new ProxyOtherAdapter(getActivity(), dataList);
        StaggeredGridLayoutManager mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(mLayoutManager);
        // The span count of 2 matches the two columns of the layout manager above.
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE,2));
        recycler_view.setAdapter(mAdapter);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before requesting so that onNext treats the response as a fresh first page
                // and replaces the list.
                pageIndex = 1;
                requestData(false);
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advanced before the request. If the load fails, onNext or onError steps it back,
                // so a failed page 3 leaves pageIndex at 2 and the next load-more asks for page 3
                // again.
                pageIndex++;
                requestData(false);
            }
        });
    }

    private void requestData(Boolean showProgress){
        Api.getShopServiceIml().getProxyDetail(MyApplication.Token,
                commodityTypeId,
                leafCommodityTypeId,
                isCommodityNew,
                mCurrentSortStr,
                pageIndex,
                pageSize,
                this,
                new ProgressSubscriber<>(showProgress, getActivity(), new SubscriberOnNextListener<ShopBean>() {
            @Override
            public void onNext(ShopBean bean) {
                // The refresh or load-more indicator is closed first, whether the response
                // succeeded or not.
                closeRefresh();
                if (bean.isSuccess()){
                    // An empty page 1 shows the data_null view. An empty later page falls into the
                    // else branch, appends nothing and keeps the items already shown.
                    if (pageIndex == 1 && bean.getResult().getItems().size() < 1){
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                    }else{
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        if (pageIndex == 1){
                            mAdapter.setData(bean.getResult().getItems());
                        }else{
                            mAdapter.addData(bean.getResult().getItems());
                        }
                    }
                }else {
                    // Undo the advance made by load-more; page 1 is never decremented, so
                    // pageIndex stays at least 1.
                    if (pageIndex > 1) pageIndex--;
                    ToastUtils.s(bean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Same rollback as a failed response, so a network error on load-more can be
                // retried for the same page.
                if (pageIndex > 1) pageIndex--;
                closeRefresh();
            }
        }));
    }

    /**
     * Only one indicator is finished: refresh takes priority, and load-more is finished only when
     * no refresh is running.
     */
    private void closeRefresh(){
        if (smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }else if (smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    protected void loadData() {
        // autoRefresh runs from the view's message queue rather than immediately; it triggers
        // onRefresh, which loads page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * 筛选与排序
     */
    public void changeCommoditySort(Boolean isCommodityNew,
                                           String mCurrentSortStr) {
        this.isCommodityNew = isCommodityNew;
        this.mCurrentSortStr = mCurrentSortStr;
        // During a running refresh the new values are stored but no reload starts; that request
        // already read the old values, so the new ones apply from the next request.
        if (smart_refresh.isRefreshing())return;
        loadData();
    }


}
