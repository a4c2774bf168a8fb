/*
 * Lists the accounts the user follows and returns the tapped one to the caller. The refresh
 * listener fetches the whole list in one request; load-more is disabled and its listener is empty.
 * On success the items become dataList and are passed to the adapter. On failure or an empty
 * result, the placeholder replaces the list. itemClick puts the entry's name and id into the
 * result intent and finishes.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.SelfAttentionList;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.MAttentionListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SelectAttentionActivity extends BaseFrameActivity implements MAttentionListAdapter.ItemClickListener {
    private RelativeLayout rl_back;
    private SmartRefreshLayout smart_refresh;
    private LinearLayout ll_null;
    private RecyclerView recycler_view;
    /**
     * Backs the adapter when it is created, and each fetched list replaces it; itemClick resolves
     * positions against it.
     */
    private List<SelfAttentionList.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private MAttentionListAdapter mMyAttentionAdapter;
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        rl_back=findViewById(R.id.rl_back);
        smart_refresh=findViewById(R.id.smart_refresh);
        ll_null=findViewById(R.id.ll_null);
        recycler_view=findViewById(R.id.recycler_view);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recycler_view.setLayoutManager(linearLayoutManager);

        // With load-more switched off, only pull-down or the automatic first refresh triggers a
        // request.
        smart_refresh.setEnableLoadmore(false);
        mMyAttentionAdapter=new MAttentionListAdapter(SelectAttentionActivity.this,dataList);
        recycler_view.setAdapter(mMyAttentionAdapter);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        mMyAttentionAdapter.setClickListener(this);
        rl_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //一开始就刷新
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                //请求关注列表
                getAttentionList();

            }
        });
        //加载更多
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }
        });
    }

    private void getAttentionList() {
        Api.getShopServiceIml().getAttentionList(SelectAttentionActivity.this,new ProgressSubscriber<>(false, SelectAttentionActivity.this, new SubscriberOnNextListener<SelfAttentionList>() {
            @Override
            public void onNext(SelfAttentionList selfAttentionList) {
                closeRefresh();
                // A null or empty item list shows the placeholder; the adapter is not cleared, so
                // any earlier rows stay in it behind the hidden list.
                if (selfAttentionList.getResult().getItems() != null && selfAttentionList.getResult().getItems().size() > 0) {
                    recycler_view.setVisibility(View.VISIBLE);
                    ll_null.setVisibility(View.GONE);
                    // dataList now points at the fetched list rather than the one the adapter was
                    // built with.
                    dataList=selfAttentionList.getResult().getItems();
                    mMyAttentionAdapter.addData(dataList);
                } else {
                    recycler_view.setVisibility(View.GONE);
                    ll_null.setVisibility(View.VISIBLE);
                }
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Any failure hides the list and shows the placeholder, just as an empty result
                // does.
                closeRefresh();
                recycler_view.setVisibility(View.GONE);
                ll_null.setVisibility(View.VISIBLE);
            }
        }));
    }

    /**
     * Required by the base class and left empty; data arrives through getAttentionList instead.
     */
    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter is used; the request goes straight through Api.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_attention;
    }
    /**
     * Builds the launch intent with the given activity as context; the caller reads "name" and
     * "id" from the result.
     */
    public static Intent getIntent(ActivityReleaseTuImgActivity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, SelectAttentionActivity.class);
        return intent;
    }
    /**
     * Because this is an else-if, only the refresh is finished when both states are active.
     */
    public void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    public void itemClick(int position) {
        Intent intent = new Intent();
        // Reads name and id from dataList at the tapped position and returns them with RESULT_OK.
        String name= dataList.get(position).getName();
        int Id=dataList.get(position).getId();
        intent.putExtra("name", name);
        intent.putExtra("id",Id);
        setResult(RESULT_OK, intent);
        finish();
    }
}
