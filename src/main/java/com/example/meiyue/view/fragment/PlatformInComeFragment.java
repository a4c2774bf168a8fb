/*
 * Shows one month's income entries in a list, with the month's total above it, loaded from the
 * shop service. After the views are built, tv_date starts at the current month, and a month picker
 * and pull-to-refresh are wired. Each of these sets pageIndex to 1 and calls requestData, which
 * sends the text in tv_date as the month to query. A reply replaces the list on page 1 or appends
 * on later pages, or it shows the empty-state view when the first page is empty. closeRefresh
 * stops whichever spinner is running once the call returns or fails.
 */
package com.example.meiyue.view.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.ShopOnLineComeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.adapter.PlatformInComeAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * describe:平台收益
 */
public class PlatformInComeFragment extends BaseFrameFragment {
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private PlatformInComeAdapter mAdapter;
    private RelativeLayout data_null;
    private TextView tv_message, tv_date, tvEstimatedIncome;
    private Dialog mDateDialog;
    /**
     * pageIndex counts from 1 and goes back to 1 before any new query; pageSize is the number of
     * rows asked for per request.
     */
    private int pageIndex = 1, pageSize = 100;
    /**
     * This list is handed to the adapter when it is built; later results reach the adapter through
     * setData and addData.
     */
    private List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> dataList = new ArrayList<>();

    public static PlatformInComeFragment getInstance(int dete_range) {
        PlatformInComeFragment fragment = new PlatformInComeFragment();
        Bundle bundle = new Bundle();
        // Stored in the fragment arguments under the key "date_range", so the value stays with the
        // fragment when Android re-creates it.
        bundle.putInt("date_range", dete_range);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initChildView(View v) {
        smart_refresh = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) v.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) v.findViewById(R.id.data_null);
        tv_message = (TextView) v.findViewById(R.id.tv_message);
        tv_date = (TextView) v.findViewById(R.id.tv_date);
        tvEstimatedIncome = (TextView) v.findViewById(R.id.tvEstimatedIncome);
        tv_message.setText("暂无收益");
        init();
    }

    //初始化数据
    private void init() {
        mAdapter = new PlatformInComeAdapter(getActivity(), dataList);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(mAdapter);
        // The label starts at the current month in "yyyy-MM" form. Its text is the month parameter
        // that requestData sends, so the label also holds the query state.
        tv_date.setText(DateUtil.formatDate(System.currentTimeMillis(), "yyyy-MM"));
    }

    @Override
    protected void initChildEvent() {
        tv_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DatePickerDialog.Builder builder = new DatePickerDialog.Builder(getActivity());
                builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
                    @Override
                    public void onDateSelected(int[] date) {
                        // Months are zero-padded so the label keeps the yyyy-MM form: year Y with
                        // month 3 gives "Y-03", and month 11 gives "Y-11".
                        tv_date.setText(date[0] + "-" + (date[1] > 9 ? date[1] : "0" + date[1]) + "");
                        // Going back to page 1 makes the new month's rows replace the list instead
                        // of being appended to it.
                        pageIndex = 1;
                        requestData();
                    }

                    @Override
                    public void onCancel() {

                    }
                }).setSelectYear(DateUtil.getYear()).setSelectMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1)).setSelectDay(1);
                // The day column is hidden so the user picks only a year and month, and the upper
                // limit is the current year and month.
                builder.setGoneDay(true);
                builder.setMaxYear(DateUtil.getYear());
                builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
                mDateDialog = builder.create();
                mDateDialog.show();
            }
        });
        // With load-more off, pulling up does not page further, so each request from this screen
        // asks for page 1 with up to 100 rows.
        smart_refresh.setEnableLoadmore(false);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                requestData();
            }
        });
        // Posted on the view so it runs after setup finishes; autoRefresh fires onRefresh, which
        // loads page 1 of the month shown.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public void bindDataToView(Object result) {

    }

    @Override
    public void bindMoreDataToView(Object result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimatrdincome;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private void requestData() {
        Api.getShopServiceIml().getShopOnlineIncome(pageIndex, pageSize, tv_date.getText().toString(), new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<ShopOnLineComeBean>() {
            @Override
            public void onNext(ShopOnLineComeBean bean) {
                // The spinner is stopped first so that it ends on every branch below, including
                // the early return for an empty page.
                closeRefresh();
                if (bean.isSuccess()) {
                    // The total is set before the emptiness check, so it is shown even when the
                    // month has no rows.
                    tvEstimatedIncome.setText("￥" + DecimaStringFormat.DecimaTFormat(bean.getResult().getTotalIncome() + ""));
                    List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> items = bean.getResult().getProxyIncomeDtoList().getItems();
                    // Only an empty first page switches to the empty-state view; an empty later
                    // page leaves the rows already shown.
                    if (pageIndex == 1 && items.size() == 0) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        return;
                    }
                    recycler_view.setVisibility(View.VISIBLE);
                    data_null.setVisibility(View.GONE);
                    // Page 1 replaces the adapter's data; a later page is appended only when it
                    // has items.
                    if (pageIndex == 1) {
                        mAdapter.setData(items);
                    } else if (items.size() > 0) {
                        mAdapter.addData(items);
                    }
                } else {
                    // When the success flag is false, the server's error message is shown as a
                    // toast and the list stays unchanged.
                    ToastUtils.s(bean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed call stops the spinner but leaves the list and pageIndex as they were.
                super.onError(e);
                closeRefresh();
            }
        }));
    }

    /**
     * Ends only one spinner: the refresh if it is running, otherwise the load-more.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }
}
