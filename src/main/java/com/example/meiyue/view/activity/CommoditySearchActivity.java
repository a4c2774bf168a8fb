/*
 * Shows commodity search results in a two-column staggered grid with pull-to-refresh and load-more
 * paging, for either normal or proxy commodities depending on the search type passed in the
 * intent. The type picks the API call, the adapter and the array of server sort strings. Every
 * request goes through requestData, which re-reads the edit box; search key, search button, the
 * new/all radio group and the price sorter mostly reach it by calling autoRefresh, whose onRefresh
 * resets pageindex to 1. pageindex is shared state: load-more raises it first, and a failed
 * response lowers it again. closeRefresh ends whichever refresh or load indicator is running when
 * a response or validation failure arrives.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.bean.ShopBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.AppKeyBoardMgr;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.SearchProxyProductAdapter;
import com.example.meiyue.view.adapter.SearchPublicProductAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.CommonSorttingView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommoditySearchActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent extra keys written by startActivity and read back in initData.
     */
    public static final String KEY_SEARCH_CONTENT = "search_content";
    public static final String KEY_SEARCH_PROXYUSERID = "search_proxyUserID";
    public static final String KEY_SEARCH_TYPE = "search_type";


    private TextView tvSearch;
    private ImageView img_back;
    private EditText edit_filter;
    private LinearLayout search_view;
    private ImageView img_delete_filter;
    private RecyclerView recycleView;
    private SmartRefreshLayout smartRefreshLayout;
    private RelativeLayout data_null;
    private CommonSorttingView csvPrice;
    private RadioGroup rgSortting;

    /**
     * 0 means normal search and 1 means proxy search; any other value makes requestData send no
     * request.
     */
    private int mSearchType;
    private String mSearchContent;
    private String[] mSorttingArray;
    /**
     * A missing extra reads back as 0, which searchProxyCommodity sends to the API as null.
     */
    private Integer proxyUserId;

    /**
     * Sort clauses by index: 0 none, 1 and 2 retail price ascending and descending, 3 and 4 margin
     * (retail minus cost) ascending and descending; sortBack only uses indices 1 and 2.
     */
    private String[] mNormalArray = new String[]{"", "retailPrice asc", "retailPrice desc",
            "retailPrice-costPrice asc", "retailPrice-costPrice desc"};
    /**
     * Same order as mNormalArray, but with fields qualified by "commodity." for the proxy query.
     */
    private String[] mProxyArray = new String[]{"", "commodity.retailPrice asc", "commodity.retailPrice desc",
            "commodity.retailPrice-commodity.costPrice asc", "commodity.retailPrice-commodity.costPrice desc"};

    /**
     * One-based page number sent with every request; 1 means the adapter's data is replaced rather
     * than appended.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    private SearchPublicProductAdapter mSearchPublicProductAdapter;
    private SearchProxyProductAdapter mProxyProductAdapter;
    /**
     * Backing lists handed to each adapter once, when that adapter is first created.
     */
    private List<AgentRepertoryBean.ResultBean.ItemsBean> mAgentRepertoryList = new ArrayList<>();
    private List<ShopBean.ResultBean.ItemsBean> mShopBeanList = new ArrayList<>();

    /**
     * Only ever set to TYPE_SORTTING_PRICE by the price sorter; TYPE_SORTTING_PROFIT is not
     * assigned in this class.
     */
    private int mCurrentSortType = 0;
    private static final int TYPE_SORTTING_PRICE = 1;
    private static final int TYPE_SORTTING_PROFIT = 2;
    /**
     * False asks for all commodities and true for new ones only, as chosen in rgSortting; sent
     * with every request.
     */
    private Boolean isCurrentFilterNew = false;
    /**
     * Null until the price sorter is first used; then holds the clause taken from mSorttingArray.
     */
    private String mCurrentSortting = null;

    /**
     * Starts the screen with the search text, the type (0 normal, 1 proxy) and the proxy user id.
     */
    public static void startActivity(Context context, String searchContent, int type, Integer proxyUserID) {
        Intent intent = new Intent(context, CommoditySearchActivity.class);
        intent.putExtra(KEY_SEARCH_CONTENT, searchContent);
        intent.putExtra(KEY_SEARCH_TYPE, type);
        intent.putExtra(KEY_SEARCH_PROXYUSERID, proxyUserID);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_search;
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter; requests go straight through Api.getUserServiceIml().
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        img_back = findViewById(R.id.img_back);
        edit_filter = findViewById(R.id.edit_filter);
        search_view = (LinearLayout) findViewById(R.id.search_view);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        recycleView = findViewById(R.id.recycleView);
        // Two vertical columns; the decoration below is given the same span count of 2.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycleView.setLayoutManager(staggeredGridLayoutManager);
        recycleView.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));

        tvSearch = findViewById(R.id.tvSearch);
        data_null = findViewById(R.id.data_null);
        img_delete_filter = findViewById(R.id.img_delete_filter);

        rgSortting = findViewById(R.id.rgSortting);
        csvPrice = findViewById(R.id.csvPrice);


        img_delete_filter.setOnClickListener(this);

        // Runs after the views are found because it writes to edit_filter and img_delete_filter.
        initData();
    }

    private void initData() {
        // Reads the search type, text and proxy user id from the launching intent.
        mSearchType = getIntent().getIntExtra(KEY_SEARCH_TYPE, 0);
        mSearchContent = getIntent().getStringExtra(KEY_SEARCH_CONTENT);
        proxyUserId = getIntent().getIntExtra(KEY_SEARCH_PROXYUSERID, 0);

        edit_filter.setText(mSearchContent);
        // Shows the clear icon for prefilled text.
        if (!TextUtils.isEmpty(mSearchContent)) {
            img_delete_filter.setVisibility(View.VISIBLE);
        }

        // 0：普通商品搜索，1：代理商品搜索
        if (mSearchType == 0) {
            mSorttingArray = mNormalArray;
        } else if (mSearchType == 1) {
            mSorttingArray = mProxyArray;
        }

        // 初始时输入框不获取焦点，点击搜索键时执行搜索
        edit_filter.clearFocus();
        search_view.setFocusable(true);
        // Pressing the keyboard's search key starts again from page 1; returning true consumes
        // every editor action, not just search.
        edit_filter.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String content = v.getText().toString();

                    refreshData();

                    AppKeyBoardMgr.hideInputMethod(CommoditySearchActivity.this);
                }
                return true;
            }
        });

        // First request, using the text just placed in edit_filter.
        requestData();
    }

    /**
     * Text is re-read on every call, so paging and refresh always use what is currently in the
     * box. Empty text shows a toast and closes any running indicator so the spinner does not stay
     * open.
     */
    private void requestData() {
        mSearchContent = edit_filter.getText().toString().trim();
        if (TextUtils.isEmpty(mSearchContent)) {
            ToastUtils.s("请输入搜索内容");
            closeRefresh();
            return;
        }
        if (mSearchType == 0) {
            searchPublicCommodity();
        } else if (mSearchType == 1) {
            searchProxyCommodity();
        }
    }

    /**
     * Resets to the first page before requesting.
     */
    private void refreshData() {
        pageindex = 1;
        requestData();
    }

    /**
     * Creates the adapter and attaches it to the grid on the first call only, then sends the text,
     * page size, page number, new-only flag and sort clause.
     */
    private void searchPublicCommodity() {
        if (mSearchPublicProductAdapter == null) {
            mSearchPublicProductAdapter = new SearchPublicProductAdapter(this, mAgentRepertoryList);
            recycleView.setAdapter(mSearchPublicProductAdapter);
        }

        Api.getUserServiceIml().searchNormalCommodity(mSearchContent, pageSize, pageindex, isCurrentFilterNew,
                mCurrentSortting, this, new ProgressSubscriber<AgentRepertoryBean>(false, this,
                        new SubscriberOnNextListener<AgentRepertoryBean>() {
                            @Override
                            public void onNext(AgentRepertoryBean agentRepertoryBean) {
                                closeRefresh();
                                if (agentRepertoryBean.isSuccess()) {
                                    // An empty first page shows the empty view; an empty later
                                    // page leaves the list as it is.
                                    if (pageindex == 1 && agentRepertoryBean.getResult().getItems().size() < 1) {
                                        recycleView.setVisibility(View.GONE);
                                        data_null.setVisibility(View.VISIBLE);
                                    } else {
                                        recycleView.setVisibility(View.VISIBLE);
                                        data_null.setVisibility(View.GONE);

                                        // Page 1 replaces the adapter data, later pages append.
                                        if (pageindex == 1) {
                                            mSearchPublicProductAdapter.setData(agentRepertoryBean.getResult().getItems());
                                        } else {
                                            if (agentRepertoryBean.getResult().getItems().size() > 0) {
                                                mSearchPublicProductAdapter.addData(agentRepertoryBean.getResult().getItems());
                                            }
                                        }
                                    }

                                } else {
                                    ToastUtils.s(agentRepertoryBean.getError().getMessage());
                                    // Undoes load-more's increment so the next load retries the
                                    // same page: at page 3, load-more makes 4, and a failure sets
                                    // it back to 3. Page 1 is never lowered.
                                    if (pageindex > 1) {
                                        pageindex--;
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                closeRefresh();
                                // Same rollback for network or parse errors.
                                if (pageindex > 1) {
                                    pageindex--;
                                }
                            }
                        }));
    }


    /**
     * Proxy counterpart of searchPublicCommodity with its own adapter and list; it also sends
     * proxyUserId, with 0 mapped to null.
     */
    private void searchProxyCommodity() {
        if (mProxyProductAdapter == null) {
            mProxyProductAdapter = new SearchProxyProductAdapter(this, mShopBeanList);
            recycleView.setAdapter(mProxyProductAdapter);
        }

        Api.getUserServiceIml().searchProxyCommodity(mSearchContent, pageSize, pageindex,
                proxyUserId == 0 ? null : proxyUserId, isCurrentFilterNew, mCurrentSortting, this,
                new ProgressSubscriber<ShopBean>(false, this, new SubscriberOnNextListener<ShopBean>() {
                    @Override
                    public void onNext(ShopBean shopBean) {
                        closeRefresh();
                        if (shopBean.isSuccess()) {
                            if (pageindex == 1 && shopBean.getResult().getItems().size() < 1) {
                                recycleView.setVisibility(View.GONE);
                                data_null.setVisibility(View.VISIBLE);
                            } else {
                                recycleView.setVisibility(View.VISIBLE);
                                data_null.setVisibility(View.GONE);

                                if (pageindex == 1) {
                                    // Page 1 replaces the adapter data, with null passed as the
                                    // second argument.
                                    mProxyProductAdapter.setData(shopBean.getResult().getItems(), null);
                                } else {
                                    if (shopBean.getResult().getItems().size() > 0) {
                                        mProxyProductAdapter.addData(shopBean.getResult().getItems());
                                    }
                                }
                            }
                        } else {
                            ToastUtils.s(shopBean.getError().getMessage());
                            // Rolls the page back after a server-reported failure so load-more
                            // retries it.
                            if (pageindex > 1) {
                                pageindex--;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeRefresh();
                        // Rolls the page back after a request error.
                        if (pageindex > 1) {
                            pageindex--;
                        }
                    }

                }));
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);

        tvSearch.setOnClickListener(this);

        // Pull-to-refresh, and every autoRefresh call, restarts from page 1.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageindex = 1;
                requestData();
            }
        });

        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request and lowered again if it fails.
                pageindex++;
                requestData();
            }
        });
        // Posted so autoRefresh runs once the layout is attached; it fires onRefresh above, which
        // loads page 1.
        smartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                smartRefreshLayout.autoRefresh();
            }
        });

        edit_filter.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // INVISIBLE keeps the icon's space in the layout while the box is empty.
                if (TextUtils.isEmpty(s.toString())) {
                    img_delete_filter.setVisibility(View.INVISIBLE);
                } else {
                    img_delete_filter.setVisibility(View.VISIBLE);
                }
            }
        });

        rgSortting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any unexpected checked id is treated as "all".
                Boolean isNew = false;
                switch (checkedId) {
                    case R.id.rbCommodityAll:
                        isNew = false;
                        break;
                    case R.id.rbCommodityNew:
                        isNew = true;
                        break;
                    default:
                        break;
                }

                // Searches again only when the flag actually changes, so re-checking the same
                // button sends no request.
                if (isCurrentFilterNew != isNew) {
                    isCurrentFilterNew = isNew;
                    searchCommodity();
                }
            }
        });

        csvPrice.setClickSorttingBackListener(new CommonSorttingView.ClickSorttingBack() {
            @Override
            public void sortBack(int sortingType) {
                // sortingType 1 picks ascending price and 2 descending; any other value keeps the
                // previous clause but still searches again.
                if (mCurrentSortType != TYPE_SORTTING_PRICE) {
                    mCurrentSortType = TYPE_SORTTING_PRICE;
                }
                if (sortingType == 1) {
                    mCurrentSortting = mSorttingArray[1];
                } else if (sortingType == 2) {
                    mCurrentSortting = mSorttingArray[2];
                }
                searchCommodity();
            }
        });
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object moreData) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.tvSearch:
                // Same path as the sorter and radio group: validates the text, then refreshes from
                // page 1.
                searchCommodity();

                AppKeyBoardMgr.hideInputMethod(CommoditySearchActivity.this);
                break;
            case R.id.img_delete_filter:
                // Clearing the text only hides the clear icon through the TextWatcher; it does not
                // search.
                edit_filter.setText("");
                break;
            default:
                break;
        }
    }

    /**
     * Scrolls to the top, then triggers autoRefresh, whose onRefresh resets pageindex and calls
     * requestData. With empty text it returns before refreshing, so a changed filter or sort is
     * kept but not sent until the next search.
     */
    private void searchCommodity() {
        recycleView.scrollToPosition(0);
        if (TextUtils.isEmpty(edit_filter.getText().toString().trim())) {
            ToastUtils.s("请输入搜索内容");
            return;
        }
        smartRefreshLayout.autoRefresh();
    }

    /**
     * Called on every response and on empty input; finishes only the indicator that is active,
     * refresh taking precedence over load-more.
     */
    private void closeRefresh() {
        if (smartRefreshLayout.isRefreshing()) {
            smartRefreshLayout.finishRefresh();
        } else if (smartRefreshLayout.isLoading()) {
            smartRefreshLayout.finishLoadmore();
        }
    }
}
