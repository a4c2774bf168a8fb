/*
 * Searches the user's commodity orders by keyword and shows paged results in a pull-to-refresh
 * list. The first keyword comes from the "filter" extra set by starActivity, and the first page is
 * requested as soon as the views are set up. pageIndex and filter are shared state: refresh, the
 * search button and the keyboard search reset the page to 1, load-more raises it, and
 * SearchOrderDetail reads both. Page 1 replaces the list and later pages are appended; a failed
 * page fetch moves pageIndex back so the next load-more asks for the same page again.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.OrderCommodityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.view.adapter.OrderGoodsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 订单搜索界面
 */
public class OrderSearchActivity extends BaseFrameActivity implements View.OnClickListener{

    private ImageView img_back;
    private EditText edit_filter;

    private LinearLayout llSort;
    private TextView tvSearch;
    private ImageView img_delete_filter;

    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private OrderGoodsAdapter mOrderGoodsAdapter;
    private TextView tv_message;
    private RelativeLayout data_null;

    /**
     * 1-based number of the page the next request asks for.
     */
    private int pageIndex = 1;

    /**
     * Keyword sent with each request; set from the extra, then by the search actions, not by
     * typing alone.
     */
    private String filter = null;



    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = findViewById(R.id.img_back);
        smart_refresh = findViewById(R.id.smartRefreshLayout);
        edit_filter = findViewById(R.id.edit_filter);
        recycler_view = findViewById(R.id.recycleView);
        data_null = findViewById(R.id.data_null);
        tv_message = findViewById(R.id.tv_message);

        tvSearch = findViewById(R.id.tvSearch);
        llSort = findViewById(R.id.llSort);
        llSort.setVisibility(View.GONE);
        tv_message.setText("暂无订单");

        img_delete_filter = findViewById(R.id.img_delete_filter);
        filter = getIntent().getStringExtra("filter");
        mOrderGoodsAdapter = new OrderGoodsAdapter(this,1);
        recycler_view.setLayoutManager(new LinearLayoutManager(this));
        recycler_view.setAdapter(mOrderGoodsAdapter);

        edit_filter.setText(filter);
        // The delete icon is shown only for a non-empty starting keyword; after that the text
        // watcher toggles it.
        if (!TextUtils.isEmpty(filter)) {
            img_delete_filter.setVisibility(View.VISIBLE);
        }

        SearchOrderDetail();

    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        img_delete_filter.setOnClickListener(this);

        edit_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable.toString())) {
                    // INVISIBLE rather than GONE keeps the icon's space, so the layout does not
                    // shift while typing.
                    img_delete_filter.setVisibility(View.INVISIBLE);
                } else {
                    img_delete_filter.setVisibility(View.VISIBLE);
                }
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the stored filter, which may differ from
                // unsubmitted text in the box.
                pageIndex = 1;
                SearchOrderDetail();

            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request; the callbacks lower it again if the fetch
                // fails.
                pageIndex++;
                SearchOrderDetail();
            }
        });
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search action runs a query, and unlike the search button the text is
                // not trimmed. Returning true consumes every editor action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH){
                    pageIndex = 1;
                    filter = textView.getText().toString();
                    SearchOrderDetail();
                    AppKeyBoardMgr.hideInputMethod(OrderSearchActivity.this);
                }
                return true;
            }
        });

    }

    private void SearchOrderDetail() {
        Api.getShopServiceIml().SearchCommodityOrderList(MyApplication.Token, 1, filter, pageIndex, this, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<OrderCommodityBean>() {
            @Override
            public void onNext(OrderCommodityBean orderCommodityBean) {

                // Closing the refresh first stops the spinner whatever the response turns out to
                // be.
                closeRefresh();
                if (orderCommodityBean.isSuccess()) {
                    // An empty first page shows the empty state and returns before the adapter is
                    // touched.
                    if (pageIndex == 1 && orderCommodityBean.getResult().getItems().size() < 1) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        return;
                    }

                    recycler_view.setVisibility(View.VISIBLE);
                    data_null.setVisibility(View.GONE);
                    if (pageIndex == 1  ) {
                        mOrderGoodsAdapter.setDatas(orderCommodityBean.getResult().getItems());
                    } else if (orderCommodityBean.getResult().getItems().size() > 0) {
                        mOrderGoodsAdapter.addDatas(orderCommodityBean.getResult().getItems());
                    }
                } else if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        }));

    }

    private void closeRefresh() {
        // Only the animation that is running is finished, so one call serves both refresh and
        // load-more.
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }
    public static void starActivity( Context context, String filter) {
        Intent intent = new Intent();
        intent.setClass(context, OrderSearchActivity.class);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.img_delete_filter:
                edit_filter.setText("");
                break;
            case R.id.tvSearch:
                // autoRefresh fires onRefresh, which also sets page 1 and runs the query with this
                // trimmed filter.
                pageIndex = 1;
                filter = edit_filter.getText().toString().trim();
                smart_refresh.autoRefresh();
                break;
        }

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; requests go straight to the API from this activity.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }
}
