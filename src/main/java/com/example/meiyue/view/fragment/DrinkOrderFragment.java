/*
 * Lists goods orders page by page, filtered by an order type read from the "id" argument, which
 * requestGetPaged turns into an isFinishPayment and Status pair. Pull-to-refresh, load-more and a
 * 671 MessageEvent all drive the shared pageIndex. Pay and cancel taps in the adapter are not
 * handled here but posted on the EventBus as 670 and 672 with the order id. When the view is
 * destroyed, the view tree under rl_root has its drawable callbacks cleared and its children
 * removed.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsOrderBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.MyOrderDrinkAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DrinkOrderFragment extends BaseFragment {
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private SmartRefreshLayout refreshLayout;
    private MyOrderDrinkAdapter mMyOrderDrinkAdapter;
    /**
     * typeId stays 0, meaning all orders, when no arguments are given.
     */
    private int  pageIndex=1,pageSize=10, typeId=0;
    private View mRootView;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_findshop_index;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    protected void init(View mRootView) {
        this.mRootView =mRootView;
        Bundle bundle=getArguments();
        if (bundle!=null){
            // Bundle.getInt returns 0 when the key is absent, which also selects all orders.
            typeId= bundle.getInt("id");
        }
        refreshLayout=mRootView.findViewById(R.id.refreshLayout);
        recycler_view=mRootView.findViewById(R.id.recycler_view);
        data_null=mRootView.findViewById(R.id.data_null);
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        mMyOrderDrinkAdapter=new MyOrderDrinkAdapter(getActivity());
        recycler_view.setAdapter(mMyOrderDrinkAdapter);
        mMyOrderDrinkAdapter.setListener(new MyOrderDrinkAdapter.ItemClickListener() {
            @Override
            public void clickToPayListener(int orderId) {//去付款
                // The pay tap sends an int order id while the cancel tap below sends a String.
                MessageEvent messageEvent=new MessageEvent(670);
                messageEvent.setMessage1(orderId);
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void clickCancelListener(String orderId) {//点击取消
                MessageEvent messageEvent=new MessageEvent(672);
                messageEvent.setMessage1(orderId);
                EventBus.getDefault().post(messageEvent);

            }
        });
        // The post delays autoRefresh until after this method returns, so the refresh listener set
        // below is already in place when it fires.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex=1;
                // Load-more is re-enabled because an earlier short page may have turned it off.
                refreshLayout.setEnableLoadmore(true);
                requestGetPaged();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                ++pageIndex;
                requestGetPaged();
            }
        });
    }

    private void requestGetPaged() {
        // Mapping: 1 gives (1, 0), 2 gives (0, 2), 3 gives (0, 3), and any other typeId keeps (0,
        // 0).
        int isFinishPayment=0,Status=0;
        if (typeId==1){//待付款
            isFinishPayment=1;
            Status=0;
        }else if (typeId==2){//未用
            isFinishPayment=0;
            Status=2;
        }else if (typeId==3){//已完成
            isFinishPayment=0;
            Status=3;
        }else {
            //全部
        }
        Api.getShopServiceIml()
                .GetGoodsOrderData(pageIndex,pageSize,isFinishPayment,Status,this, new ProgressSubscriber<GoodsOrderBean>(false, getActivity(), new SubscriberOnNextListener<GoodsOrderBean>() {
                    @Override
                    public void onNext(GoodsOrderBean orderBean) {
                        closeRefresh();
                        // An empty first page clears the adapter by passing it the empty list and
                        // turns off load-more.
                        if (pageIndex==1&&orderBean.getResult().getItems().size()<1) {//数据为空
                            refreshLayout.setEnableLoadmore(false);
                            mMyOrderDrinkAdapter.setData(orderBean.getResult().getItems());
                            return;
                        }
                        data_null.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                        refreshLayout.setEnableLoadmore(true);
                        if (pageIndex==1) {//下拉刷新
                            mMyOrderDrinkAdapter.setData(orderBean.getResult().getItems());
                        } else {//上拉加载
                            // A later page shorter than pageSize marks the end: with pageSize 10,
                            // a third page of 4 orders turns load-more off. Page 1 is not checked
                            // this way.
                            if (orderBean.getResult().getItems().size()<pageSize){
                                refreshLayout.setEnableLoadmore(false);
                            }
                            mMyOrderDrinkAdapter.addData(orderBean.getResult().getItems());
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        closeRefresh();
                        super.onError(e);
                        // A failed later page goes back one page and keeps what is already shown.
                        if (pageIndex>1) {
                            --pageIndex;
                            return;
                        }
                        // A failed first page hides the list and shows the data_null
                        // placeholder; a failed later page keeps the loaded orders.
                        data_null.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                    }
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }
                }));
    }

    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Run after super.onDestroyView; it starts from rl_root in the saved root view.
        unbindDrawables(mRootView.findViewById(R.id.rl_root));
    }
    /**
     * Clears each background's callback and removes all children, depth first. AdapterView is not
     * emptied this way because its removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view!=null){
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }
    /**
     * With no threadMode, this runs on the posting thread; the method name does not change that.
     */
    @Subscribe
    public void onEventMainThread(MessageEvent messageEvent){
        if (messageEvent.getStateCode()==671){
            // 刷新数据
            Log.i("mylog","刷新");
            pageIndex=1;
            refreshLayout.setEnableLoadmore(true);
            requestGetPaged();
        }
    }

}
