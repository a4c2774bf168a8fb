/*
 * Shows a paged two-column staggered grid of agent goods for one category and search text, and
 * lets the user add or remove each item as a proxied good. Pull-to-refresh sets pageindex to 1 and
 * load-more raises it, and both then call getHotShopData. Its callback reads the shared pageindex
 * to decide whether to replace the adapter data on page 1 or append it on later pages. searchGoods
 * and loadData only post autoRefresh, so they rely on the refresh listener that init installs.
 * Item taps in the adapter come back through addAgentListener, which sends an add or delete
 * request and updates just that row on success.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.AgentRepertoryAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.internal.LinkedTreeMap;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class AgentRepertoryFragment extends BaseLazyFragment implements AgentRepertoryAdapter.AddClickListener {
    private View mRootView;
    /**
     * 1-based page number sent with each request; reset to 1 by refresh, raised by load-more, and
     * lowered again when a later page fails.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    private RecyclerView recycler_view;
    private AgentRepertoryAdapter mAgentRepertoryAdapter;
    /**
     * Empty list the adapter is built with in init; later pages reach the adapter through setData
     * and addData instead.
     */
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    private SmartRefreshLayout smart_refresh;

    private RelativeLayout data_null;
    private int cityid;
    private double lat = 0;
    private double lng = 0;
    /**
     * Category id taken from the "id" argument and sent with every list request.
     */
    private String commodityTypeParentId = null;
    /**
     * Search text, first taken from the "fillter" argument and later replaced by searchGoods.
     */
    private String fillter = null;

    /**
     * Stores both values as arguments for init to read back; init dereferences getArguments()
     * directly, so the fragment should be created through this method.
     */
    public static AgentRepertoryFragment getInstance(String id, String fillter) {
        AgentRepertoryFragment fragment = new AgentRepertoryFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("fillter", fillter);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Refresh takes precedence: load-more is finished only when no refresh is running, so at most
     * one indicator is closed per call.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * 获取热门店铺
     */
    private void getHotShopData() {
        // Each call sends the current fillter, commodityTypeParentId, pageSize and pageindex, so
        // those fields must be set before it runs.
        Api.getShopServiceIml()
                .GetAgentShopData(MyApplication.Token, fillter, false
                        , null, commodityTypeParentId, pageSize, pageindex, false, this
                        , new ProgressSubscriber<AgentRepertoryBean>(false, getActivity(), new SubscriberOnNextListener<AgentRepertoryBean>() {
                            @Override
                            public void onNext(AgentRepertoryBean bean) {
                                // The indicator is closed before success is checked, so a response
                                // with isSuccess false still stops the spinner but leaves the list
                                // and pageindex as they were.
                                closeRefresh();
                                if (bean.isSuccess()) {
                                    // Example: a refresh that returns 0 items shows data_null and
                                    // hides the grid, while page 3 returning 0 items appends
                                    // nothing and keeps the grid visible.
                                    if (pageindex == 1) {
                                        if (bean.getResult().getItems().size() > 0) {
                                            data_null.setVisibility(View.GONE);
                                            recycler_view.setVisibility(View.VISIBLE);
                                            mAgentRepertoryAdapter.setData(bean.getResult().getItems());
                                        } else {
                                            data_null.setVisibility(View.VISIBLE);
                                            recycler_view.setVisibility(View.GONE);

                                        }
                                    } else {
                                        mAgentRepertoryAdapter.addData(bean.getResult().getItems());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // On a request error, the indicator is stopped and the list stays
                                // as it was. A failed further page is asked again by the next
                                // load-more.
                                closeRefresh();
                                if (pageindex > 1) {
                                    // Page 1 is never lowered, so pageindex stays at least 1.
                                    pageindex--;
                                }
                            }
                        }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // On view teardown the refresh layout's whole tree is walked, clearing drawable callbacks
        // and removing child views.
        unbindDrawables(mRootView.findViewById(R.id.smart_refresh));
    }

    /**
     * Recurses depth-first: each view's background drawable gets a null callback, then a
     * ViewGroup's children are handled before it removes them. AdapterView is not emptied because
     * its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    /**
     * The refresh listener resets pageindex to 1, so a new search always starts from the first
     * page. Posting runs autoRefresh from the layout's message queue rather than immediately.
     */
    public void searchGoods(String fillter) {
        this.fillter = fillter;
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    protected void init(View mRootView) {
        commodityTypeParentId = getArguments().getString("id");
        fillter = getArguments().getString("fillter");
        this.mRootView = mRootView;
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        // Two columns laid out vertically; the item decoration below uses the same span count of
        // 2.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mAgentRepertoryAdapter = new AgentRepertoryAdapter(getActivity(), dataList);
        recycler_view.setAdapter(mAgentRepertoryAdapter);
        mAgentRepertoryAdapter.setAddListener(this);

        smart_refresh = (SmartRefreshLayout) mRootView.findViewById(R.id.smart_refresh);
        // The cast expects an Integer to be stored under DEFAULT_CITY_ID.
        cityid = (Integer) Hawk.get("DEFAULT_CITY_ID");

        data_null = (RelativeLayout) mRootView.findViewById(R.id.data_null);
        // Falls back to 0.0 when no value is stored.
        lat = (double) Hawk.get("LATITUDE", 0.0);

        lng = (double) Hawk.get("LATITUDE", 0.0);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageindex = 1;
                getHotShopData();
            }


        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                // The page is raised before the request; the error handler lowers it again if the
                // request fails.
                pageindex++;
                getHotShopData();
            }
        });
    }

    @Override
    protected void loadData() {
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_other_type;
    }

    @Override
    public void addAgentListener(AgentRepertoryBean.ResultBean.ItemsBean bean, int position) {
        addAgentRepertory(bean, position);
    }

    /**
     * 添加或删除代理商品
     */
    private void addAgentRepertory(AgentRepertoryBean.ResultBean.ItemsBean bean, int position) {
        // The item's isProxy flag picks the request: false adds the good, true deletes it. On
        // success setProxy flips the flag at that position only; on failure the response's error
        // message is shown.
        if (!bean.isIsProxy()) {
            Api.getShopServiceIml().AddAgentProxy(bean.getId() + "", this
                    , new ProgressSubscriber<NoneDataBean>(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean bean) {
                            if (bean.isSuccess()) {
                                ToastUtils.s("添加成功");
                                mAgentRepertoryAdapter.setProxy(true, position);
                            } else {
                                LinkedTreeMap<String, String> linkedTreeMap = new LinkedTreeMap<>();
                                // The message value is read from the error map and cast to String.
                                ToastUtils.s((String) bean.getError().get("message"));
                            }
                        }
                    }));
        } else {
            Api.getShopServiceIml().deleteCommodityProxy(bean.getId() + ""
                    , new ProgressSubscriber<NoneDataBean>(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean bean) {
                            if (bean.isSuccess()) {
                                ToastUtils.s("删除代理商品成功");
                                mAgentRepertoryAdapter.setProxy(false, position);
                            } else {
                                LinkedTreeMap<String, String> linkedTreeMap = new LinkedTreeMap<>();
                                ToastUtils.s((String) bean.getError().get("message"));
                            }
                        }
                    }));
        }
    }

}
