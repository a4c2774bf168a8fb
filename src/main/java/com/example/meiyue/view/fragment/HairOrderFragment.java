/*
 * Shows hair orders as a paged list with pull-to-refresh and load-more, filtered by the "id"
 * argument. requestGetPaged turns typeId into a status and sorting pair, requests pageIndex with
 * pageSize 10, and either replaces or appends the adapter data. Load-more is turned off after an
 * empty first page or a later page shorter than pageSize. Pay and cancel taps in the list are
 * posted on EventBus as MessageEvent 670 and 672, carrying the adapter's value, and a 671 event
 * reloads from page 1. onDestroyView walks the root view tree, detaching background drawable
 * callbacks and removing child views.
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
import com.example.meiyue.modle.net.bean.HairOrderBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.MyOrderHairAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class HairOrderFragment extends BaseFragment {


    private RecyclerView recycler_view;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout data_null;
    private MyOrderHairAdapter mMyOrderHairAdapter;
    private int pageIndex = 1;
    /**
     * Sent with each request and compared with the size of later pages to detect the end of the
     * list.
     */
    private int pageSize = 10;
    private View mRootView;
    /**
     * Filter code from the "id" argument; it stays 0 when no arguments were set.
     */
    private int typeId = 0;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_findshop_index;
    }


    @Override
    protected void init(View view) {
        mRootView = view;
        Bundle bundle = getArguments();
        if(bundle != null){
            typeId = bundle.getInt("id");
        }
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycler_view = view.findViewById(R.id.recycler_view);
        data_null = view.findViewById(R.id.data_null);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(manager);
        mMyOrderHairAdapter = new MyOrderHairAdapter(getActivity());
        recycler_view.setAdapter(mMyOrderHairAdapter);
        mMyOrderHairAdapter.setListener(new MyOrderHairAdapter.ItemClickListener() {
            @Override
            public void clickToPayListener(int payType) {
                //去支付
                MessageEvent messageEvent = new MessageEvent(670);
                messageEvent.setMessage1(payType);
                EventBus.getDefault().post(messageEvent);
            }

            @Override
            public void clickCancelListener(int payType) {
                //取消理发
                MessageEvent messageEvent = new MessageEvent(672);
                messageEvent.setMessage1(payType);
                EventBus.getDefault().post(messageEvent);
            }
        });

        // The runnable is queued and runs after init returns, by which time the refresh listener
        // below has been set.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // Turns load-more back on, because end-of-list detection may have turned it off
                // during an earlier pass.
                HairOrderFragment.this.refreshLayout.setEnableLoadmore(true);
                requestGetPaged();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestGetPaged();
            }
        });
    }


    private void requestGetPaged() {
        // Example: typeId 1 gives status 1, sorting 0; 3 gives 0, 2; 4 gives 0, 3; 2 and every
        // other value give 0, 0.
        int status = 0;
        int sorting = 0;
        if(typeId == 1){
            status = 1;
            sorting = 0;
        } else if(typeId == 2){
            status = 0;
            sorting = 0;
        } else if(typeId == 3){
            status = 0;
            sorting = 2;
        } else if(typeId == 4){
            status = 0;
            sorting = 3;
        } else {
            status = 0;
            sorting = 0;
        }
        Api.getShopServiceIml().GetHairOrderData(pageIndex, pageSize,status,sorting,this,
                new ProgressSubscriber<>(
                        false,
                        getActivity(),
                        new SubscriberOnNextListener<HairOrderBean>() {
                            @Override
                            public void onNext(HairOrderBean baseBean) {
                                closeRefresh();
                                // Every successful response shows the list. An empty first page
                                // therefore shows an empty list, with load-more turned off, rather
                                // than the placeholder.
                                data_null.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                if(pageIndex == 1 && baseBean.getResult().getItems().size() < 1 ){
                                    refreshLayout.setEnableLoadmore(false);
                                    mMyOrderHairAdapter.setData(baseBean.getResult().getItems());
                                }else {
                                    refreshLayout.setEnableLoadmore(true);
                                    if (pageIndex == 1) {
                                        mMyOrderHairAdapter.setData(baseBean.getResult().getItems());
                                    }else {
                                        // Example: with pageSize 10, page 3 returning 7 items
                                        // appends them and turns load-more off. A short first page
                                        // does not turn it off.
                                        if (baseBean.getResult().getItems().size() < pageSize){
                                            refreshLayout.setEnableLoadmore(false);
                                        }
                                        mMyOrderHairAdapter.addData(baseBean.getResult().getItems());
                                    }
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                closeRefresh();
                                super.onError(e);
                                // Steps back so the next load-more retries the page that failed,
                                // then returns without touching visibility.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                    return;
                                }
                                // A failed first page swaps the list for the placeholder; a
                                // failed later page keeps the pages already loaded.
                                data_null.setVisibility(View.VISIBLE);
                                recycler_view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }));
    }

    private void closeRefresh(){
        if(refreshLayout.isRefreshing()){
            refreshLayout.finishRefresh();
        }else if(refreshLayout.isLoading()){
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(MessageEvent event) {
        // Does the same reset as onRefresh but calls requestGetPaged directly, so no spinner is
        // shown.
        if (event.getStateCode() == 671) {
            //刷新数据
            Log.i("mylog","刷新");
            pageIndex = 1;
            refreshLayout.setEnableLoadmore(true);
            requestGetPaged();
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The lookup may return null, and unbindDrawables returns early in that case.
        unbindDrawables(mRootView.findViewById(R.id.rl_root));
    }

    /**
     * Recursively clears each view's background callback and empties every ViewGroup after its
     * children are handled. AdapterView is skipped because its removeAllViews throws
     * UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view == null ){
            return;
        }
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            ViewGroup viewGroup = (ViewGroup) view;
            for (int i = 0; i < viewGroup.getChildCount(); i++) {
                unbindDrawables(viewGroup.getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
