/*
 * Searches the proxied-commodity service by keyword and pages the results into a list. In
 * associated-commodity mode it also collects the items the user checks and hands them back to the
 * caller. The keyboard search action, the search button and pull-to-refresh each set pageindex to
 * 1 and call requestData, which reads and trims the text field and then calls
 * searchProxyCommodity; load-more increments pageindex before making the same call. The response
 * callback replaces the adapter data for page 1, appends it for later pages, and rolls pageindex
 * back when a later page fails. The adapter's check listener keeps mSelectCommodityBeanList in
 * step with the user's choices, and the back button and back key return that list with result code
 * 101 when the associated flag is set.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.view.adapter.AssociatedCommoditySearchAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 描 述：商品搜索（关联商品）
 */
public class AssociatedCommoditySearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * 1-based number of the page last requested. A new search resets it to 1 and load-more
     * increments it before requesting. A failed load-more, or an empty keyword during load-more,
     * decrements it again so the next attempt asks for the same page.
     */
    private int pageindex = 1;
    /**
     * Number of items requested per page, sent with every search call.
     */
    private int pageSize = 10;
    private ImageView img_back;
    private EditText edit_filter;
    private ImageView imgDelete;
    private RecyclerView recycleView;
    private TextView tvSearch;
    private RelativeLayout search_view;
    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout data_null;
    private AssociatedCommoditySearchAdapter mAssociatedCommoditySearchAdapter;
    /**
     * 需要搜索的商品名称
     */
    private String mSearchContent;
    private int mSearchType;
    /**
     * Initial list given to the adapter when it is first built; result pages go to the adapter
     * directly through setData and addData.
     */
    private List<ShopBean.ResultBean.ItemsBean> mShopBeanList = new ArrayList<>();
    /**
     * 已选择的商品
     */
    private List<SelectCommodityBean> mSelectCommodityBeanList = new ArrayList<>();
    /**
     * Read from the launch intent and passed to the adapter; it also decides whether leaving the
     * screen returns the selections as a result.
     */
    private Boolean isAssociatedCommodity = false;

    /**
     * Puts only the associated flag in the intent; search type, keyword and prior selections are
     * not set by this helper.
     */
    public static void startSelfActivity(Context activity, Boolean isAssociatedCommodity) {
        Intent intent = new Intent();
        intent.setClass(activity, AssociatedCommoditySearchActivity.class);
        intent.putExtra("is_associated_commodity", isAssociatedCommodity);
        activity.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_associated_commodity_search;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = findViewById(R.id.img_back);
        edit_filter = findViewById(R.id.edit_filter);
        imgDelete = findViewById(R.id.imgDelete);
        tvSearch = findViewById(R.id.tvSearch);
        recycleView = findViewById(R.id.recycleView);
        search_view = findViewById(R.id.search_view);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        data_null = findViewById(R.id.data_null);

        initData();

    }

    private void initData() {
        // Every launch parameter comes from the intent. A given keyword is shown in the field, but
        // initData itself does not start a search.
        isAssociatedCommodity = getIntent().getBooleanExtra("is_associated_commodity", false);
        mSearchType = getIntent().getIntExtra("search_type", 0);
        // Replaces the empty list created at declaration with the selections passed in under
        // select_commodity, the same key the back handlers write, so a returned list can be fed
        // back on the next launch.
        mSelectCommodityBeanList = (List<SelectCommodityBean>) getIntent().getSerializableExtra("select_commodity");
        mSearchContent = getIntent().getStringExtra("search_content");
        edit_filter.setText(mSearchContent);
        edit_filter.clearFocus();
        search_view.setFocusable(true);
        // The keyboard's search action starts a fresh search from page 1 and then hides the soft
        // keyboard.
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    textView.getText().toString();
                    pageindex = 1;
                    requestData();
                    //隐藏软键盘
                    AppKeyBoardMgr.hideInputMethod(AssociatedCommoditySearchActivity.this);
                }
                // Returns true for every action id, so other editor actions are consumed as well.
                return true;
            }
        });
    }

    /**
     * Shared entry point for all searches; the caller sets pageindex first. An empty or
     * whitespace-only field shows a prompt instead of calling the service.
     */
    private void requestData() {
        mSearchContent = edit_filter.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchContent)) {
            ToastUtils.s("请输入搜索内容");
            // When the empty-keyword check stops a load-more, this undoes the increment made by
            // onLoadmore so pageindex still names the last page actually loaded; closeRefresh then
            // stops the spinner.
            if (smartRefreshLayout.isLoading() && pageindex > 1) pageindex--;
            closeRefresh();
        } else {
            searchProxyCommodity();
        }
    }

    /**
     * 根据商品名称模糊查询 代理的商品
     */
    private void searchProxyCommodity() {
        // The adapter, its layout manager and the check listener are built once, on the first
        // search, and reused for every later page and keyword.
        if (mAssociatedCommoditySearchAdapter == null) {
            mAssociatedCommoditySearchAdapter = new AssociatedCommoditySearchAdapter(this, mShopBeanList, isAssociatedCommodity);
            recycleView.setLayoutManager(new LinearLayoutManager(this));
            recycleView.setAdapter(mAssociatedCommoditySearchAdapter);
            //商品选择监听事件
            mAssociatedCommoditySearchAdapter.setOnCheckCommodityListener(new AssociatedCommoditySearchAdapter.OnCheckCommodityListener() {
                @Override
                public void onCheckCommodity(ShopBean.ResultBean.ItemsBean commoditySearchBean, Boolean isSelect) {

                    // Checking an item adds a new entry built from it. The id comes from getCommodityId(),
                    // and cover image and prices come from getCommodityDto().
                    if (isSelect) {
                        //选中商品
                        SelectCommodityBean commodity = new SelectCommodityBean();
                        commodity.setCommodityId(commoditySearchBean.getCommodityId());
                        commodity.setCommodityUrl(commoditySearchBean.getCommodityDto().getCoverPictureUrl());
                        commodity.setCommodityName(commoditySearchBean.getCommodityName());
                        commodity.setVirtualPrice(commoditySearchBean.getCommodityDto().getVirtualPrice());
                        commodity.setRealPrice(commoditySearchBean.getCommodityDto().getRetailPrice());
                        commodity.setProxyName(commoditySearchBean.getName());
                        commodity.setProxyHeadUrl(commoditySearchBean.getHeadImage());
                        commodity.setSelect(isSelect);
                        mSelectCommodityBeanList.add(commodity);
                    }

                    // Unchecking walks the whole list and removes every entry whose commodity id
                    // matches, so an entry that was added more than once is dropped in every copy.
                    if (!isSelect) {
                        //取消选中商品
                        Iterator<SelectCommodityBean> iterator = mSelectCommodityBeanList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().getCommodityId() == commoditySearchBean.getCommodityId()) {
                                iterator.remove();
                            }
                        }
                    }
                }
            });
        }

        // Sends the trimmed keyword with the page size and the current pageindex; the
        // ProgressSubscriber delivers the parsed ShopBean to onNext, or the failure to onError.
        Api.getUserServiceIml().searchProxyCommodity(mSearchContent,
                pageSize,
                pageindex,
                null,
                null,
                null,
                AssociatedCommoditySearchActivity.this,
                new ProgressSubscriber<>(AssociatedCommoditySearchActivity.this, new SubscriberOnNextListener<ShopBean>() {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        // The refresh or load-more indicator is stopped first, whatever the
                        // outcome.
                        closeRefresh();
                        if (shopBean.isSuccess()) {
                            // Only an empty first page switches to the empty-data view. An empty
                            // later page, such as page 3 after two full pages of 10, leaves the
                            // list and pageindex unchanged.
                            if (pageindex == 1 && shopBean.getResult().getItems().size() < 1) {
                                recycleView.setVisibility(View.GONE);
                                data_null.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                data_null.setVisibility(View.GONE);
                                // Page 1 replaces the adapter contents and later pages are
                                // appended; both calls receive the current selections along with
                                // the items.
                                if (pageindex == 1) {
                                    mAssociatedCommoditySearchAdapter.setData(shopBean.getResult().getItems(), mSelectCommodityBeanList);
                                } else {
                                    if (shopBean.getResult().getItems().size() > 0) {
                                        mAssociatedCommoditySearchAdapter.addData(shopBean.getResult().getItems(), mSelectCommodityBeanList);
                                    }
                                }
                            }

                        } else {
                            ToastUtils.s(shopBean.getError().getMessage());
                            // A server-reported failure rolls back a load-more so that the same
                            // page is requested again; pageindex never drops below 1 here.
                            if (pageindex > 1) pageindex--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Transport errors roll back the same way: if loading page 3 fails,
                        // pageindex returns to 2 and the next load-more requests page 3 again.
                        if (pageindex > 1) pageindex--;
                        closeRefresh();
                    }
                }));
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        tvSearch.setOnClickListener(this);
        imgDelete.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts from page 1 using the text currently in the field.
                pageindex = 1;
                requestData();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Incremented before the request; requestData or the response callbacks undo this
                // if the page cannot be loaded.
                pageindex++;
                requestData();
            }
        });

    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                // In associated mode the back button returns the selection list under
                // select_commodity with result code 101; otherwise it only closes the screen.
                if (isAssociatedCommodity) {
                    Intent intent = new Intent();
                    intent.setClass(AssociatedCommoditySearchActivity.this, getIntent().getClass());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.tvSearch:
                pageindex = 1;
                requestData();
                break;
        }
    }


    /**
     * 返回键：关联商品时回传已选择的商品
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // The result is set before finish so that it goes with the closing activity; other
                // keys and the non-associated mode fall through to the default handling.
                if (isAssociatedCommodity) {
                    Intent intent = new Intent();
                    intent.setClass(AssociatedCommoditySearchActivity.this, getIntent().getClass());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("select_commodity", (Serializable) mSelectCommodityBeanList);
                    intent.putExtras(bundle);
                    setResult(101, intent);
                    finish();
                }
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Stops whichever indicator is active. Refresh is checked first, so at most one of the two is
     * finished per call.
     */
    private void closeRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }

}
