/*
 * Shows the user's message list in a RecyclerView inside a pull-to-refresh layout and lets the
 * user clear every message at once. Opening the screen posts an automatic refresh, whose listener
 * asks the presenter to load data. bindDataToView then fills the adapter or shows the empty
 * placeholder, and always ends the refresh animation. The loaded items are kept in mLstApplyStore,
 * which the header's clear button reads to decide between a confirmation dialog and a toast. A
 * successful clear-all and any item click both post another automatic refresh, so the list is
 * reloaded from the server.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBeanV2;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.presenter.ArisanMyMessagePresentelml;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.viewholder.ArisanMyMessageItemBinder;
import com.example.meiyue.widget.HeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 描述：消息中心
 */
public class ArisanMyMessageActivity extends BaseFrameActivity<ArisanMyMessageBeanV2> implements ArisanMyMessageItemBinder.OnItemClickListener {
    /**
     * Kept in a field, besides being returned from getPresenter, because the refresh listener
     * calls requestNetWorld on it directly.
     */
    private ArisanMyMessagePresentelml mArisanMyMessagePresentelml;
    private RecyclerView mRecycler_view;
    private MultiTypeAdapter mMultiTypeAdapter;
    private ArisanMyMessageItemBinder mArisanMyMessageItemBinder;
    private SmartRefreshLayout mRefreshLayout;
    private String mMemberToken;
    /**
     * Items from the last successful load, or null after a failed one; the clear button offers the
     * dialog only when this is non-empty.
     */
    private List<ArisanMyMessageBeanV2.ResultBean.ItemsBean>mLstApplyStore;
    private RelativeLayout mData_null;
    /**
     * Starts the screen with a plain intent that carries no extras.
     */
    public static void startSelfActivity(Context context) {
        Intent intent = new Intent(context, ArisanMyMessageActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arisan_my_message;
    }

    @Override
    protected BasePresenter getPresenter() {
        mArisanMyMessagePresentelml = new ArisanMyMessagePresentelml(this);
        return mArisanMyMessagePresentelml;
    }

    @Override
    public void bindDataToView(ArisanMyMessageBeanV2 data) {
        // A failed response also resets mLstApplyStore to null, so the clear button shows the "no
        // data" toast instead of stale items.
        if (data.isSuccess()) {
            mLstApplyStore = data.getResult().getItems();
            List<Object> objectList = new ArrayList<>();
            // With an empty or null item list the placeholder is shown; the adapter keeps whatever
            // it held, but the list is hidden.
            if (mLstApplyStore!=null && mLstApplyStore.size()>0){
                mData_null.setVisibility(View.GONE);
                mRecycler_view.setBackgroundColor(Color.parseColor("#faf9f9"));
                mRecycler_view.setVisibility(View.VISIBLE);
                // A new List<Object> is built on each load, so setItems replaces the adapter's
                // contents rather than appending.
                objectList.addAll(mLstApplyStore);
                mMultiTypeAdapter.setItems(objectList);
                mMultiTypeAdapter.notifyDataSetChanged();
            }else {
                setNullData();
            }
        }else {
            mLstApplyStore = null;
            setNullData();
        }
        // Runs on every branch, so the spinner stops on success, on an empty result and on failure
        // alike.
        closeResreshLayout();
    }
    /**
     * Empty state: hides the list and shows the placeholder view.
     */
    private void setNullData() {
        mRecycler_view.setBackgroundColor(Color.parseColor("#000000"));
        mData_null.setVisibility(View.VISIBLE);
        mRecycler_view.setVisibility(View.GONE);
    }

    /**
     * Load-more is disabled in initChildView, so nothing feeds a second page into this screen.
     */
    @Override
    public void bindMoreDataToView(ArisanMyMessageBeanV2 data) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mRecycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        mData_null = (RelativeLayout) findViewById(R.id.data_null);
        //创建默认的线性LayoutManager
        mRecycler_view.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        mMultiTypeAdapter = new MultiTypeAdapter();
        // Item clicks inside the binder are routed back to this activity's onItemClick, which
        // reloads the list.
        mArisanMyMessageItemBinder = new ArisanMyMessageItemBinder(mMemberToken, this);
        mMultiTypeAdapter.register(ArisanMyMessageBeanV2.ResultBean.ItemsBean.class, mArisanMyMessageItemBinder);
        mRecycler_view.setAdapter(mMultiTypeAdapter);
        mArisanMyMessageItemBinder.setOnItemClickListener(this);
        //禁止上拉加载更多
        mRefreshLayout.setEnableLoadmore(false);
        final HeadView headView = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        // The header's right-hand text becomes the clear-all action handled below.
        headView.RightText.setText("清空");
        //自动刷新
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted to the view's queue, so by the time it runs the refresh listener
                // registered just below is in place and receives the refresh.
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mArisanMyMessagePresentelml != null) {
                    mArisanMyMessagePresentelml.requestNetWorld();
                }
            }
        });
        headView.RightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a non-empty last load opens the confirmation dialog; otherwise a toast
                // tells the user there is nothing to clear.
                if (mLstApplyStore!=null && mLstApplyStore.size()>0){
                    final ReapplyDialog normalDialog = new ReapplyDialog(ArisanMyMessageActivity.this);
                    normalDialog.show();
                    normalDialog.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            normalDialog.dismiss();
                        }
                    });
                    normalDialog.setRightButton("确认", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The delete request starts before the dialog closes; the list reloads
                            // only when the server reports success.
                            requestNetAllMessage();
                            normalDialog.dismiss();
                        }
                    });
                    normalDialog.setTitle("删除提示");
                    normalDialog.setHintText("是否清空所有数据");
                }else {
                    Toast.makeText(ArisanMyMessageActivity.this,"已经没有数据",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each state is finished only if it is active, so calling this when no animation runs has no
     * effect.
     */
    private void closeResreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }


    @Override
    protected void initChildEvent() {
        super.initChildEvent();
    }


    /**
     * 删除所有的消息
     */
    public void requestNetAllMessage() {
        // Deletes all notices for the token held in MyApplication; on success an automatic refresh
        // reloads the now empty list, and on an unsuccessful response nothing changes on screen.
        Api.getShopServiceIml().DeleteAllNotice(MyApplication.Token, ArisanMyMessageActivity.this, new ProgressSubscriber(false, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 data) {
                if (data.isSuccess()) {
                    mRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.autoRefresh();
                        }
                    });

                }
            }
        }));
    }
    /**
     * 点击条目之后，直接从网上拉取最新的消息
     */
    @Override
    public void onItemClick() {
        // Called by the item binder after an item is clicked; the null check covers a click
        // arriving before initChildView has found the layout.
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.autoRefresh();
                }
            });

        }
    }
}
