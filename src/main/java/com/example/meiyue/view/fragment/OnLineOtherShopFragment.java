/*
 * Shows one category's products as a paged two-column grid through PublicProductAdapter, where the
 * first item spans both columns, and fetches pages from the shop API with pull-to-refresh and
 * pull-up loading. A pull, loadData or a sort selection resets to page 1. When isNeedTop is set, a
 * pull loads the commodity types first and only then the products; otherwise it loads the products
 * directly. Page 1 replaces the adapter's products and later pages append, and every product
 * request reads pageindex, mSortingStr and random at call time. Each product response or error
 * ends the running refresh indicator through closeRefresh, and a failed page rolls pageindex back.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GridItemDecorationCommodity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.PublicProductAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OnLineOtherShopFragment extends BaseFragment {
    /**
     * 1-based page of the next product request. A pull, a sort selection or loadData resets it to
     * 1, pull-up loading raises it, and onError steps it back after a failed later page.
     */
    private int pageindex = 1;
    /**
     * Rows requested per page. It is also the last-page test: a later page with fewer than 16
     * items turns pull-up loading off.
     */
    private int pageSize = 16;
    private ImageView ivReturnTop;
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private SmartRefreshLayout smart_refresh;

    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private PublicProductAdapter mPublicProductAdapter;
    private String commodityTypeParentId = null;
    private List<CommodityType.ResultBean.ChildrenBeanX> typeList = new ArrayList<>();
    /**
     * Read from the arguments in init, with a default of true. It decides whether a pull reloads
     * the commodity types before the products.
     */
    private boolean isNeedTop = true;
    /**
     * Sent with the type request and with each product request. Every assignment in this class
     * sets it to false.
     */
    private Boolean random = false;
    /**
     * Set by a successful type response and handed to the adapter with each page-1 setData. It
     * stays null until then.
     */
    private CommodityType mCommodityType;
    private List<HotImageBean.ResultBean.ItemsBean> bannerList = new ArrayList<>();
    /**
     * Sort name sent with each product request. It stays null until the adapter header or
     * changeCommoditySort supplies one.
     */
    private String mSortingStr = null;
    private Boolean isShowSortTab = false;


    /**
     * Packs the arguments into a Bundle. The keys must match the ones init reads, including the
     * spelling isShowSortTap, or init gets the Bundle defaults instead.
     */
    public static OnLineOtherShopFragment getInstance(String commodityTypeParentId, String position, boolean isNeedTop,
                                                      Boolean isShowSortTab) {
        OnLineOtherShopFragment sf = new OnLineOtherShopFragment();
        Bundle bundle = new Bundle();
        bundle.putString("filter", position);
        bundle.putString("id", commodityTypeParentId);
        bundle.putBoolean("isNeedTop", isNeedTop);
        bundle.putBoolean("isShowSortTap", isShowSortTab);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_other_type;
    }

    @SuppressWarnings("AlibabaMethodTooLong")
    @Override
    protected void init(View view) {

        // The fragment must come from getInstance, since getArguments() is null otherwise. The
        // arguments are read before the adapter is built because isShowSortTab goes into its
        // constructor.
        isNeedTop = getArguments().getBoolean("isNeedTop", true);
        commodityTypeParentId = getArguments().getString("id");
        isShowSortTab = getArguments().getBoolean("isShowSortTap");

        ivReturnTop = (ImageView) view.findViewById(R.id.iv_return_top);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);

        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                //首项占满两列
                if (position == 0) {
                    return 2;
                } else {
                    // Every later item takes one of the two columns, so products sit two per row.
                    return 1;
                }
            }
        });
        recycler_view.setLayoutManager(manager);
        //设置间距
        recycler_view.addItemDecoration(new GridItemDecorationCommodity(AppConfig.STAGGE_SPACE, 2, 0));

        mPublicProductAdapter = new PublicProductAdapter(getActivity(), dataList, typeList, bannerList, isShowSortTab);
        recycler_view.setAdapter(mPublicProductAdapter);

        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        smart_refresh.setReboundDuration(200);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull re-enables load-more, which an empty first page or a short later page may
                // have turned off.
                pageindex = 1;
                smart_refresh.setEnableLoadmore(true);
                if (isNeedTop) {
                    getProductType();
                } else {
                    getHotShopData(false);
                }
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, onError steps it
                // back, so the next pull-up asks for the same page again.
                pageindex++;
                random = false;
                getHotShopData(false);
            }
        });
        mPublicProductAdapter.setOnSortSelectListener(new PublicProductAdapter.OnSortSelectListener() {
            @Override
            public void onSelect(int position, String showName) {
                // The sort is stored before the busy check, so a skipped selection still applies
                // to the next request. A new sort starts again at page 1, as a pull does.
                mSortingStr = showName;
                if (smart_refresh.isRefreshing()) {
                    return;
                }
                pageindex = 1;
                smart_refresh.setEnableLoadmore(true);
                getHotShopData(true);
            }
        });
        // loadData starts the first fetch by triggering the refresh listener set above, so the
        // listeners must be registered before this call.
        loadData();
        setReturnTopView();
    }


    private void setReturnTopView() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        GridLayoutManager layoutManager = (GridLayoutManager) recyclerView.getLayoutManager();
                        int i = layoutManager.findFirstVisibleItemPosition();
                        // Once scrolling stops, the button shows only when the first visible item
                        // is at position 2 or later. For example, a first visible item of 1 hides
                        // it and 4 shows it.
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
        });
        ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list jumps to the top only when it has at least two items, and the button is
                // hidden right away.
                if (recycler_view.getAdapter().getItemCount() >= 2) {
                    recycler_view.scrollToPosition(0);
                    ivReturnTop.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Finishes whichever indicator is running, checking refresh first. When neither is running it
     * does nothing.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * Loads the types under commodityTypeParentId without a progress dialog. A successful response
     * chains into the page request, and that request's callback closes the refresh indicator.
     */
    private void getProductType() {
        SubscriberOnNextListener<CommodityType> listener = new SubscriberOnNextListener<CommodityType>() {
            @Override
            public void onNext(CommodityType data) {
                // On failure the indicator is stopped and a toast is shown, and the product request
                // is not made.
                if (data.isSuccess()) {
                    mCommodityType = data;
                    // The types are kept so that the next page-1 setData can hand them to the
                    // adapter through mCommodityType.
                    typeList = data.getResult().getChildren();
                    getHotShopData(false);

                } else {
                    closeRefresh();
                    ToastUtils.s(data.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is closed before the listener's default error handling runs.
                closeRefresh();
                super.onError(e);
            }
        };
        ProgressSubscriber<CommodityType> subscriber = new ProgressSubscriber<>(false, getActivity(), listener);

        Api.getShopServiceIml().getCommodityType(MyApplication.Token, commodityTypeParentId, random, subscriber);
    }

    /**
     * @param showProgress 是否显示加载进度
     */
    private void getHotShopData(Boolean showProgress) {
        SubscriberOnNextListener<AgentRepertoryBean> listener = new SubscriberOnNextListener<AgentRepertoryBean>() {
            @Override
            public void onNext(AgentRepertoryBean bean) {
                // The indicator is closed before the success check, so it also stops for
                // unsuccessful responses, which change nothing else.
                closeRefresh();
                if (bean.isSuccess()) {
                    //判断当前获取的数据是否为0
                    if (pageindex == 1 && bean.getResult().getItems().size() < 1) {
                        // The old products are dropped; the header row stays for another sort.
                        mPublicProductAdapter.setData(bean.getResult().getItems(), mCommodityType, bannerList);
                        data_null.setVisibility(View.VISIBLE);
                        smart_refresh.setEnableLoadmore(false);
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        if (pageindex == 1) {
                            mPublicProductAdapter.setData(bean.getResult().getItems(), mCommodityType, bannerList);
                        } else {
                            // With pageSize 16, a page 3 that returns 10 items appends them and
                            // turns load-more off. A page that returns 0 items turns it off and
                            // appends nothing.
                            int size = bean.getResult().getItems().size();
                            if (size < pageSize) {
                                smart_refresh.setEnableLoadmore(false);
                            }
                            if (size > 0) {
                                mPublicProductAdapter.addData(bean.getResult().getItems());
                            }
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                closeRefresh();
                super.onError(e);
                // Undoes the raise from pull-up loading. For example, a failed page 3 returns
                // pageindex to 2, while page 1 stays 1.
                if (pageindex > 1) {
                    pageindex--;
                }
            }
        };
        ProgressSubscriber<AgentRepertoryBean> subscriber = new ProgressSubscriber<>(showProgress, getActivity(), listener);
        Api.getShopServiceIml().GetAgentShopData(MyApplication.Token, null, null, mSortingStr,
                commodityTypeParentId, pageSize, pageindex, random, this, subscriber);
    }

    private void loadData() {
        // Resets the page and lets autoRefresh fire the refresh listener, which makes the actual
        // request.
        pageindex = 1;
        smart_refresh.autoRefresh();
    }

    public void requestData() {
        loadData();
    }

    /**
     * Scrolls to the top and stores the sort before the busy check. A call made during a refresh
     * only updates the sort for the next request and does not start another.
     */
    public void changeCommoditySort(String sortStr) {
        recycler_view.scrollToPosition(0);
        random = false;
        this.mSortingStr = sortStr;
        if (smart_refresh.isRefreshing()) {
            return;
        }
        loadData();
    }

}
