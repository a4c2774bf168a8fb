/*
 * Shows a paged list of order notices in a pull-to-refresh RecyclerView. init binds the views,
 * attaches the adapter and registers the listeners. loadData starts an automatic refresh: the
 * refresh listener resets pageIndex to 1 and calls getOrderNotice, while the load-more listener
 * advances pageIndex first. The response callback either shows the empty placeholder or passes
 * page 1 to setData and later pages to addData. The listeners and the callback share pageIndex,
 * which the callback reads when the response arrives to decide between replacing and appending.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.OrderMessage;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.TradeLogisticsAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单通知界面
 */
public class TradeLogisticsFragment extends BaseLazyFragment {


    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;

    /**
     * Backing list given to the adapter when it is built; this class never writes to it directly.
     */
    private List<OrderMessage.ResultBean.ItemsBean> dataList = new ArrayList<>();

    private TradeLogisticsAdapter mAdapter;
    /**
     * 1-based number of the page last requested: refresh sets it to 1, load-more advances it, and
     * a failed load-more steps it back.
     */
    private int pageIndex=1;

    @Override
    protected void init(View view) {
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TradeLogisticsAdapter(getActivity(),dataList);
        recycler_view.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                getOrderNotice();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request so the callback sees the new page; after page 2 is
                // shown, load-more asks for page 3.
                pageIndex++;
                getOrderNotice();
            }
        });

    }

    private void getOrderNotice() {


        Api.getShopServiceIml().getOrderNotice(pageIndex, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<OrderMessage>() {
            @Override
            public void onNext(OrderMessage orderMessage) {
                closeRefresh();
                // Only an empty first page counts as no data: the list is hidden, the placeholder
                // is shown and load-more is turned off. An empty later page falls into the else
                // branch, appends nothing and leaves load-more on.
                if (pageIndex==1 && orderMessage.getResult().getItems().size()<1){
                    recycler_view.setVisibility(View.GONE);
                    data_null.setVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadmore(false);
                }else {
                    recycler_view.setVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadmore(true);
                    data_null.setVisibility(View.GONE);
                    if (pageIndex==1){
                        mAdapter.setData(orderMessage.getResult().getItems());
                    }else {
                        if (orderMessage.getResult().getItems().size()>0)
                            mAdapter.addData(orderMessage.getResult().getItems());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // Undoes the increment from onLoadmore so the next load-more asks for the same
                // page again: a failure at page 4 returns pageIndex to 3. A failed refresh stays
                // at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }

    @Override
    protected void loadData() {
        // post defers autoRefresh to the view's message queue; autoRefresh then fires the refresh
        // listener, so every load starts from page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * Each state is checked on its own, so the indicator of whichever gesture started the request
     * is stopped, on success and on error alike.
     */
    public void closeRefresh(){
        if(smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }
        if(smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }
}
