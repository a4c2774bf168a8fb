/*
 * Shows one leaf commodity type's products in a two-column staggered grid through
 * OnLineAllAdapter, paged with pull-to-refresh and pull-up loading. A pull resets pageIndex to 1
 * so that requestData replaces the list, while pull-up raises the page and appends, and a failed
 * request steps the page back. changeCommoditySort sets the new-items flag and sort string that go
 * with every request. It then reloads through mloadData unless a refresh is already running. The
 * overridden loadData is empty and init makes no request, so in this class a fetch starts from a
 * pull, pull-up loading or changeCommoditySort.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.OnLineAllAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OnLineOtherTypeFragment extends BaseLazyFragment {

    /**
     * Argument key shared by getInstance and init.
     */
    public static final String KEY_COMMODITY_TYPE_ID = "commodity_type_id";
    private int pageIndex = 1;
    /**
     * Rows per request. Pull-up loading stays enabled after a short page.
     */
    private int pageSize = 15;
    private int mCurrentSelectType;
    private String leafCommodityTypeId;//leaf：位于树末端的分类ID
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private OnLineAllAdapter mAdapter;
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private SmartRefreshLayout smart_refresh;//下拉刷新控件
    /**
     * Sort sent with each request. It stays empty until changeCommoditySort sets it.
     */
    private String mCurrentSortStr = "";
    /**
     * Flag sent with each request and set by changeCommoditySort.
     */
    private Boolean isCommodityNew = false;
    private ImageView ivReturnTop;

    public static OnLineOtherTypeFragment getInstance(String commodityTypeId) {
        OnLineOtherTypeFragment fr = new OnLineOtherTypeFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_COMMODITY_TYPE_ID, commodityTypeId);
        fr.setArguments(bundle);
        return fr;
    }

    /**
     * The lazy-load hook fetches nothing here; requests go through the refresh layout instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.activity_onlineother_fragment;
    }

    @SuppressWarnings("AlibabaMethodTooLong")
    @Override
    protected void init(View view) {

        // The fragment must come from getInstance, since getArguments() is null otherwise.
        leafCommodityTypeId = getArguments().getString(KEY_COMMODITY_TYPE_ID);

        ivReturnTop = (ImageView) view.findViewById(R.id.iv_return_top);
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        mAdapter = new OnLineAllAdapter(getActivity(), dataList, false);
        // Two columns, which matches the decoration's span count and the int[2] used by the
        // return-top check.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig
                .STAGGE_SPACE, 2));
        recycler_view.setAdapter(mAdapter);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {//下拉刷新时被调用
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull starts again from page 1, so its response replaces the list.
                pageIndex = 1;
                requestData(false);
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request, and onError undoes the raise if the
                // request fails.
                pageIndex++;
                requestData(false);
            }
        });
        setReturnTopView();
    }

    private void setReturnTopView() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        int[] firstVisiblePositions = layoutManager.
                                findFirstVisibleItemPositions(new int[2]);
                        // The array holds one first-visible position per span, and only the first
                        // column's value decides. For example, 1 hides the button and 3 shows it.
                        int i = firstVisiblePositions[0];
                        if (i < 2) {
                            ivReturnTop.setVisibility(View.GONE);
                        } else {
                            ivReturnTop.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recycler_view.getAdapter().getItemCount() >= 2) {//当有足够多的数据时
                    recycler_view.scrollToPosition(0);
                    ivReturnTop.setVisibility(View.GONE);
                }
            }
        });
    }

    private void requestData(Boolean showProgress) {
        SubscriberOnNextListener<AgentRepertoryBean> listener = new SubscriberOnNextListener<AgentRepertoryBean>() {
            @Override
            public void onNext(AgentRepertoryBean bean) {
                // The indicator is closed before the result is checked, so it stops for both
                // outcomes.
                closeRefresh();
                if (bean.isSuccess()) {
                    //判断当前获取的数据是否为0
                    if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                        // An empty first page hides the grid and shows the empty view, but the
                        // adapter keeps its previous items.
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        if (pageIndex == 1) {
                            mAdapter.setData(bean.getResult().getItems());
                        } else {
                            // Later pages are appended even when they are empty.
                            mAdapter.addData(bean.getResult().getItems());
                        }
                    }
                } else {
                    // An unsuccessful response only shows the server's message and keeps the page
                    // index.
                    ToastUtils.s(bean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // For example, a failed page 4 leaves pageIndex at 3, so the next pull-up asks for
                // page 4 again.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        };
        ProgressSubscriber<AgentRepertoryBean> subscriber = new ProgressSubscriber<>(showProgress, getActivity(),
                listener);

        Api.getShopServiceIml().GetShopTypeData(MyApplication.Token, leafCommodityTypeId, pageIndex, pageSize, isCommodityNew,
                mCurrentSortStr, subscriber);
    }

    protected void mloadData() {
        // autoRefresh is posted to the layout's message queue, so it runs after the current UI
        // work instead of immediately. The refresh listener then requests page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * Finishes whichever indicator is running, checking refresh first. When neither is running it
     * does nothing.
     */
    private void closeRefresh(){
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * Scrolls to the top and stores both filters before the busy check. During a running refresh
     * no reload starts, and the new values wait for the next request.
     */
    public void changeCommoditySort(Boolean commodityNew, String sortString) {
        recycler_view.scrollToPosition(0);
        this.isCommodityNew = commodityNew;
        this.mCurrentSortStr = sortString;
        if (smart_refresh.isRefreshing()) {
            return;
        }
        mloadData();
    }
}
