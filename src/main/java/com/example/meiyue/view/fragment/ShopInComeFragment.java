/*
 * Shows the shop's offline income for one date range: a total amount, an order count and a paged
 * list of income rows. initChildView finds the views, reads the leader id from Hawk and builds the
 * adapter. initChildEvent adds the refresh and load-more listeners and posts an automatic refresh
 * that loads page 1. Each successful response updates the totals, then replaces or extends the
 * list. A page shorter than pageSize turns load-more off until the next pull-to-refresh.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.ShopInComeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.adapter.ShopInComeAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ShopInComeFragment extends BaseFrameFragment {

    private TextView tvEstimatedIncome;
    /**
     * Leader id loaded from Hawk storage, and 0 when nothing is stored. Sent with each income
     * request.
     */
    private int leaderid;
    private TextView tvtotalorder;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    /**
     * 1-based page number. Load-more raises it before each request, and refresh resets it to 1.
     */
    private int pageIndex = 1;
    private ShopInComeAdapter mShopInComeAdapter;
    private int pageSize = 15;

    private TextView tv_message;
    private RelativeLayout data_null;


    public ShopInComeFragment() {

    }

    /**
     * The date range is stored in the arguments. requestData reads it each time and uses 3 when no
     * arguments are set.
     */
    public static ShopInComeFragment getInstance(int dateRange) {
        ShopInComeFragment sf = new ShopInComeFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("date_range", dateRange);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimatrdincome;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(View view) {
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        tv_message = (TextView) view.findViewById(R.id.tv_message);

        tvEstimatedIncome = (TextView) view.findViewById(R.id.tvEstimatedIncome);
        tvtotalorder = (TextView) view.findViewById(R.id.tvTip);
        tv_message.setText("暂无收益");
        // Read once when the views are created, so a leader id stored later is only picked up if
        // the view is created again.
        leaderid = Hawk.get("leaderId", 0);

        init();
    }

    /**
     * Must run before any response arrives, because the response handler calls methods on
     * mShopInComeAdapter.
     */
    private void init() {
        mShopInComeAdapter = new ShopInComeAdapter(getActivity(), dataList);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(mShopInComeAdapter);
    }


    @Override
    protected void initChildEvent() {
        // Refresh turns load-more back on, since an earlier short page may have switched it off.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                smart_refresh.setEnableLoadmore(true);
                requestData();
            }
        });

        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

                // Incremented before the request and reverted if the request fails.
                pageIndex += 1;

                requestData();
            }
        });

        // Posted so autoRefresh runs later from the view's queue. Through the refresh listener,
        // this loads the first page.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });

    }

    private void requestData() {
        // Sends pageIndex, a page size of 15, the date range (3 when none was given) and the leader id.
        int dateRange = getArguments() != null ? getArguments().getInt("date_range", 3) : 3;
        Api.getShopServiceIml().getShopUnderlineIncome(pageIndex, pageSize, dateRange, leaderid, new ProgressSubscriber<ShopInComeBean>(false, getActivity(), new SubscriberOnNextListener<ShopInComeBean>() {
            @Override
            public void onNext(ShopInComeBean shopInComeBean) {
                closeRefresh();
                if (shopInComeBean.isSuccess()) {
                    // The total and order count are rewritten on every successful page, even an
                    // empty first page that returns just below.
                    tvEstimatedIncome.setText("￥" + DecimaStringFormat.DecimaTFormat("" + shopInComeBean.getResult().getTotalIncome()));
                    tvtotalorder.setText("总订单" + shopInComeBean.getResult().getCount() + "单");

                    if (pageIndex == 1 && shopInComeBean.getResult().getShopUnderIncomeList().size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                    }


                    // A short page means no more data. For example, 15 rows leave load-more on,
                    // while 7 rows turn it off.
                    if (shopInComeBean.getResult().getShopUnderIncomeList().size() < pageSize) {
                        smart_refresh.setEnableLoadmore(false);
                    }

                    // Page 1 replaces the adapter's rows and returns, so it never reaches the
                    // append below.
                    if (pageIndex == 1) {
                        mShopInComeAdapter.setData(shopInComeBean.getResult().getShopUnderIncomeList());
                        return;
                    }
                    if (shopInComeBean.getResult().getShopUnderIncomeList().size() > 0) {
                        mShopInComeAdapter.addData(shopInComeBean.getResult().getShopUnderIncomeList());
                    }
                } else {
                    ToastUtils.s(shopInComeBean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure response also arrives here, as onError(null).
                super.onError(e);
                // Undoes the load-more increment, so the same page is asked for again. Page 1 is
                // not lowered.
                if (pageIndex > 1) {
                    pageIndex -= 1;
                }
                closeRefresh();
            }
        }));
    }

    /**
     * Ends whichever indicator is running, checking refresh before load-more.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * Initial list given to the adapter in init. Later rows go through the adapter's setData and
     * addData.
     */
    private List<ShopInComeBean.ResultBean.ShopUnderIncomeListBean> dataList = new ArrayList<>();


    /**
     * Left empty because there is no presenter, and data is bound directly in requestData.
     */
    @Override
    public void bindDataToView(Object bean) {

    }

    @Override
    public void bindMoreDataToView(Object bean) {

    }

}
