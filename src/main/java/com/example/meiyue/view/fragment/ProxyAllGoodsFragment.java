/*
 * Shows products from the shop service in a two-column staggered grid, loaded a page at a time,
 * with pull-to-refresh and load-more driven by a SmartRefreshLayout. When the fragment is created
 * with isNeedTop true, a refresh first requests the commodity type tree and keeps the response,
 * and only then asks for product page one; otherwise a refresh goes straight to the product
 * request. pageindex is shared by the refresh, load-more and sort callbacks, and it is stepped
 * back when a later page fails. Every product request also sends the current filter, the chosen
 * sort string and the news flag.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecorationCommodity;
import com.example.meiyue.view.adapter.ProxyProductAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ProxyAllGoodsFragment extends BaseLazyFragment {

    /**
     * One-based page counter. Refresh and a sort change set it to 1, and load-more increments it
     * before the request is sent.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    private List<ShopBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private ProxyProductAdapter mProxyProductAdapter;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    RelativeLayout data_null;
    /**
     * parentid is used only by the type request, while commodityTypeParentId is used only by the
     * product request.
     */
    private String parentid = null;
    private String commodityTypeParentId = null;
    private List<CommodityType.ResultBean.ChildrenBeanX> typeList = new ArrayList<>();
    private String filter = null;
    private boolean isNeedTop = true;
    /**
     * Sent with both requests. It starts false and is set to true after the first successful
     * product response, and nothing here sets it back.
     */
    private boolean random = false;
    private CommodityType mCommodityType = null;
    /**
     * True only when the adapter's sort selector reports type 110.
     */
    private Boolean isCommodityNews = false;
    private String mSortingStr;

    /**
     * Packs the arguments that init reads back later. Any of the strings may be null.
     */
    public static ProxyAllGoodsFragment getInstance(String parentid, String commodityTypeParentId, String filter, boolean isNeedTop) {
        ProxyAllGoodsFragment fragment = new ProxyAllGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("parentid", parentid);
        bundle.putString("filter", filter);
        bundle.putString("commodityTypeParentId", commodityTypeParentId);
        bundle.putBoolean("isNeedTop", isNeedTop);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_other_type;
    }


    @Override
    protected void init(View view) {

        // Falls back to true when the argument is missing.
        isNeedTop = getArguments().getBoolean("isNeedTop", true);

        parentid = getArguments().getString("parentid");
        commodityTypeParentId = getArguments().getString("commodityTypeParentId");
        // The argument is used only while filter is still null, so a filter set by requestData
        // survives when init runs again for a recreated view.
        if (filter == null) filter = getArguments().getString("filter");

        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        mProxyProductAdapter = new ProxyProductAdapter(getActivity(), dataList, typeList, isNeedTop);

        recycler_view.setNestedScrollingEnabled(false);

        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        // Spacing decoration set up for the same two spans as the layout manager.
        recycler_view.addItemDecoration(new StaggerItemDecorationCommodity(AppConfig.STAGGE_SPACE, 2, 0));
        recycler_view.setAdapter(mProxyProductAdapter);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts at page 1. With isNeedTop the type list is reloaded
                // first, and the product request is chained from its success callback.
                pageindex = 1;
                if (isNeedTop) {
                    getProductType();
                } else {
                    getProductData(false);
                }
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. The failure paths step it back, so
                // after a failed page 3 the counter returns to 2 and the next load-more asks for
                // page 3 again.
                pageindex += 1;
                getProductData(false);
            }
        });


        mProxyProductAdapter.setOnSortSelectListener(new ProxyProductAdapter.OnSortSelectListener() {
            @Override
            public void onSelect(int type, String sorting) {

                if (type == 110) {
                    isCommodityNews = true;
                } else {
                    isCommodityNews = false;
                }

                // The new sort and news flag are stored even when a refresh is running, so the
                // next product request sends them. Only the extra request is skipped in that case.
                mSortingStr = sorting;
                pageindex = 1;

                if (smart_refresh.isRefreshing()) {
                    return;
                }

                getProductData(true);

            }
        });
    }

    private void getProductData(Boolean isOpen) {

        Api.getShopServiceIml().GetShopBean(MyApplication.Token,
                commodityTypeParentId,
                filter,
                isCommodityNews,
                mSortingStr,
                pageSize,
                pageindex,
                random, this, new ProgressSubscriber(isOpen, getActivity(),
                        new SubscriberOnNextListener<ShopBean>() {
                            @Override
                            public void onNext(ShopBean shopBean) {

                                // Stops whichever spinner is running before the result is checked,
                                // so both success and failure end it.
                                closeRefresh();

                                if (shopBean.isSuccess()) {

                                    random = true;

                                    // An empty first page hides the grid and shows the empty view.
                                    // An empty later page falls through to addData with no items
                                    // and leaves the grid as it is.
                                    if (pageindex == 1 && shopBean.getResult().getItems().size() < 1) {
                                        recycler_view.setVisibility(View.GONE);
                                        data_null.setVisibility(View.VISIBLE);
                                        return;
                                    }

                                    recycler_view.setVisibility(View.VISIBLE);
                                    data_null.setVisibility(View.GONE);

                                    // Page 1 replaces the adapter contents together with
                                    // mCommodityType, which stays null when the type request never
                                    // ran (isNeedTop false).
                                    if (pageindex == 1) {
                                        mProxyProductAdapter.setData(shopBean.getResult().getItems(), mCommodityType);
                                    } else {
                                        mProxyProductAdapter.addData(shopBean.getResult().getItems());
                                    }

                                } else {
                                    // Undoes the increment from load-more so the failed page can
                                    // be requested again. Page 1 is never decremented.
                                    if (pageindex > 1) {
                                        pageindex -= 1;
                                    }
                                    ToastUtils.s(shopBean.getError().getMessage());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                if (pageindex > 1) {
                                    pageindex -= 1;
                                }
                                closeRefresh();
                            }
                        })
        );

    }

    @Override
    protected void loadData() {
        // Posting waits until the layout is attached. autoRefresh then fires the refresh listener,
        // which performs the actual reload.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }


    /**
     * Finishes at most one state, and a running refresh takes precedence over load-more.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }


    private void getProductType() {
        Api.getShopServiceIml().getCommodityType(MyApplication.Token,
                parentid,
                random, new ProgressSubscriber<CommodityType>(false, getActivity(), new SubscriberOnNextListener<CommodityType>() {
                    @Override
                    public void onNext(CommodityType commodityType) {
                        if (commodityType.isSuccess()) {
                            // The children are kept only when the result holds at least one.
                            // Otherwise an empty list is used, so typeList is never null.
                            if (commodityType.getResult() != null && commodityType.getResult().getChildren() != null && commodityType.getResult().getChildren().size() >= 1) {
                                typeList = commodityType.getResult().getChildren();
                            } else {
                                typeList = new ArrayList<>();
                            }

                            mCommodityType = commodityType;

                            // The product request runs only after a successful type response,
                            // which keeps mCommodityType current for setData on page 1.
                            getProductData(true);
                        } else {
                            // On failure no product request follows, so the refresh spinner has to
                            // be closed here.
                            closeRefresh();
                            ToastUtils.s(commodityType.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeRefresh();
                    }
                }));
    }


    /**
     * Replaces the filter and reloads from page 1 through an auto refresh. It relies on init
     * having set smart_refresh.
     */
    public void requestData(String filter) {

        this.filter = filter;
        loadData();

    }
}
