/*
 * Searches service listings by keyword and shows them in a two-column staggered grid with
 * pull-to-refresh and paged load-more. A submitted query is stored in mQuery and triggers
 * autoRefresh, whose listener requests page 1. A pull-up increments the shared page counter and
 * requests the next page. searchData routes page 1 results to bindData, which replaces the grid,
 * and later pages to bindMoreData, which appends. Tapping an item opens a detail screen for a
 * result, and the like count it returns is written back into that grid cell. Both pull listeners
 * do nothing while mQuery is empty.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.RecommendBrowseAdapter;
import com.meiyue.yuesa.R;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * 搜索技师推荐
 */
public class SearchTechRecommendActivity extends BaseActivity implements View.OnClickListener{

    private RecyclerView recycle_list;
    private SmartRefreshLayout spring_list;

    private RecommendBrowseAdapter mRecommendBrowseAdapter;
    private String mQuery;//用户搜索的关键字
    private RelativeLayout data_null;
    /**
     * Index of the last page requested; load-more pre-increments it and a refresh resets it to 1.
     */
    private int page =1;//默认第一页
    private SearchView sv;
    /**
     * City id sent with every search request, read once in init.
     */
    private int mCityID;

    @Override
    protected void init() {
        findViewById(R.id.back).setOnClickListener(this);
        sv = (SearchView) findViewById(com.example.meiyue.R.id.sv);
        findViewById(com.example.meiyue.R.id.tv_cancal).setOnClickListener(this);
        recycle_list = (RecyclerView) findViewById(com.example.meiyue.R.id.recycle_list);
        spring_list = (SmartRefreshLayout) findViewById(com.example.meiyue.R.id.spring_list);
        data_null = (RelativeLayout) findViewById(com.example.meiyue.R.id.data_null);
        // Keeps pull-up from firing when the results do not fill the screen, so a short first page
        // does not chain straight into a page-2 request.
        spring_list.setEnableLoadmoreWhenContentNotFull(false);
        //1.初始化列表
        initRv();
        //2.初始化搜索框
        initSearchView();

        // Reads the city id stored under this key, falling back to the given default when nothing
        // is stored.
        mCityID = Hawk.get("DEFAULT_CITY_ID", 440300);

        //3.设置搜索监听
        sv.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // An empty submission is ignored, leaving the current query and results untouched.
                if(!TextUtils.isEmpty(query)){
                    mQuery = query;
                    page = 1;
                    // autoRefresh runs from a posted Runnable on the view's queue; it shows the
                    // refresh header and fires the OnRefreshListener below, which makes the page-1
                    // request.
                    spring_list.post(new Runnable() {
                        @Override
                        public void run() {
                            spring_list.autoRefresh();
                        }
                    });
                }
                // Returning true marks the submit as handled, so SearchView takes no default
                // action of its own.
                return true;
            }
            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves text changes to SearchView; typing alone never starts a
                // search.
                return false;
            }
        });
        //4.初始化刷新框
        spring_list.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //开始刷新
                if(TextUtils.isEmpty(mQuery))return;
                page = 1;//下拉重置为第一页
                searchData(mQuery,1);
            }
        });
        spring_list.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                if(TextUtils.isEmpty(mQuery))return;
                // Pre-increment: with page at 1 this asks for page 2, and page stays 2 until a
                // failure rolls it back or a refresh resets it.
                searchData(mQuery,++page);//上拉加载更多
            }
        });
    }

    private void initRv() {
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With gap handling off, calling invalidateSpanAssignments on each scroll-state change
        // makes the layout recompute which column each item sits in.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycle_list.setLayoutManager(staggeredGridLayoutManager);
        mRecommendBrowseAdapter = new RecommendBrowseAdapter(this);
        mRecommendBrowseAdapter.setClickListener(new RecommendBrowseAdapter.ClickListener() {
            @Override
            public void onClick(GetServiceListBean.ResultBean resultBean, int position) {
                // Request code 66 is matched in onActivityResult, and the position travels with
                // the intent so the result can update the same cell.
                startActivityForResult(TechRecommendActivity.getIntent(SearchTechRecommendActivity.this,resultBean,position),66);
            }
        });
        ((SimpleItemAnimator) recycle_list.getItemAnimator()).setSupportsChangeAnimations(false);
        recycle_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });
        recycle_list.setAdapter(mRecommendBrowseAdapter);
    }


    private void initSearchView() {
        if(sv == null)return;
        // 搜索输入框
        int magId = getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView tv = (TextView) sv.findViewById(magId);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setHintTextColor(getResources().getColor(com.example.meiyue.R.color.hint_color));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.gravity= Gravity.CENTER ;
        tv.setLayoutParams(params);
        // 搜索图标
        int searchIconId = sv.getContext().getResources()
                .getIdentifier("android:id/search_mag_icon", null,
                        null);

        ImageView icon = (ImageView) sv.findViewById(searchIconId);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are raw pixels, so this gap changes with screen density.
        layoutParams.leftMargin = 12;
        layoutParams.rightMargin = 12;
        icon.setLayoutParams(layoutParams);

        // 去掉搜索框背景
        Class<?> argClass = sv.getClass();
        Field ownField = null;
        try {
            // Reads SearchView's private mSearchPlate field by reflection to clear its background;
            // any exception is only printed, which leaves the default background in place.
            ownField = argClass.getDeclaredField("mSearchPlate");
            ownField.setAccessible(true);
            View mView = (View) ownField.get(sv);
            mView.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
        sv.setQueryHint("搜索推荐");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to request 66 that carries a ResultBean is applied; cancelled or
        // other results leave the grid unchanged.
        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 66){
                Serializable result = data.getSerializableExtra("data");
                if(result != null && result instanceof GetServiceListBean.ResultBean){
                    GetServiceListBean.ResultBean mBean = (GetServiceListBean.ResultBean) result;
                    // Position defaults to 0 when the extra is missing; only that cell's like
                    // count is copied back, and then just that item is rebound.
                    int position = data.getIntExtra("position",0);
                    mRecommendBrowseAdapter.getDatas().get(position).setLikeNumber(mBean.getLikeNumber());
                    mRecommendBrowseAdapter.notifyItemChanged(position);
                }
            }
        }
    }

    /**
     * 请求搜索到的数据
     * @param query
     * @param page
     */
    private void searchData(String query, final int page) {
        // The page parameter is captured as final, so each callback knows which page it answered,
        // whatever the page field holds by then.
        Api.getUserServiceIml().GetHomeServiceListByType(mCityID,query, page, this,new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the indicators close, the counter steps back from a failed later page
                // so the next pull-up asks for it again, and the list keeps what it showed.
                if(page > 1 && page == SearchTechRecommendActivity.this.page){
                    SearchTechRecommendActivity.this.page--;
                }
                closeResreshLayout();
            }

            @Override
            public void onNext(GetServiceListBean getServiceListBean) {
                // The indicators are closed before binding, whichever branch handles the data.
                closeResreshLayout();
                // Page 1 replaces the grid and any later page appends, so a pull-up that asked for
                // page 2 lands in bindMoreData.
                if(page == 1){
                    bindData(getServiceListBean);
                }else{
                    bindMoreData(getServiceListBean);
                }
            }
        }));
    }

    private void bindData(GetServiceListBean getServiceListBean) {
        // A null or empty first page hides the grid and shows the placeholder; the adapter's old
        // items are left in place, only hidden.
        if(getServiceListBean.getResult() != null && getServiceListBean.getResult().size() > 0){
            data_null.setVisibility(View.GONE);
            recycle_list.setVisibility(View.VISIBLE);
            mRecommendBrowseAdapter.setData(getServiceListBean.getResult());
        }else {
            recycle_list.setVisibility(View.GONE);
            data_null.setVisibility(View.VISIBLE);
        }
    }

    private void bindMoreData(GetServiceListBean getServiceListBean) {
        // An empty later page adds nothing; the placeholder depends on the adapter's total count,
        // so earlier results stay shown.
        if(getServiceListBean.getResult() != null && getServiceListBean.getResult().size() > 0){
            mRecommendBrowseAdapter.addData(getServiceListBean.getResult());
        }
        if(mRecommendBrowseAdapter.getItemCount() == 0){
            data_null.setVisibility(View.VISIBLE);
        }else {
            data_null.setVisibility(View.GONE);
        }
    }

    /**
     * 关闭刷新和加载
     */
    private void closeResreshLayout() {
        // Each indicator is checked on its own, so whichever is running gets closed.
        if(spring_list.isRefreshing()){
            spring_list.finishRefresh();
        }
        if(spring_list.isLoading()){
            spring_list.finishLoadmore();
        }
    }

    @Override
    public int getLayoutId() {
        return com.example.meiyue.R.layout.search_tech_recommend;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.back) {
            finish();
        } else if (id == com.example.meiyue.R.id.tv_cancal) {
            // With an empty box, Cancel leaves the screen; otherwise it clears the text and
            // mQuery, which turns later pull gestures into no-ops while the old results stay on
            // screen.
            if(TextUtils.isEmpty(sv.getQuery())){
                finish();
            }else {
                mQuery = null;
                sv.setQuery("",false);
            }
        }
    }

    /**
     * Launches with no extras, so the screen starts empty until a query is submitted.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context,SearchTechRecommendActivity.class));
    }
}
