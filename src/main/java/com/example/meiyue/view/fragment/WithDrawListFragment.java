/*
 * Shows the withdrawal log as a paged, pull-to-refresh list. init binds the views, attaches the
 * adapter and calls initListener. initListener registers the refresh and load-more handlers and
 * queues an automatic refresh; loadData queues one as well. The refresh handler resets pageIndex
 * to 1, load-more advances it, and both call requestData. Its callback replaces or appends rows,
 * shows the placeholder for an empty first page, or toasts the server's error message.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.WithDrawListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.WithDrawListAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现日志列表
 */
public class WithDrawListFragment extends BaseLazyFragment implements View.OnClickListener{

    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;
    private WithDrawListAdapter mAdapter;
    private int pageIndex=1;
    /**
     * Backing list given to the adapter when it is built; rows are changed only through the
     * adapter's setData and addData.
     */
    private List<WithDrawListBean.ResultBean.ItemsBean> dataList=new ArrayList<>();
    @Override
    protected void init(View view) {
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        data_null=(RelativeLayout)view.findViewById(R.id.data_null);
        mAdapter=new WithDrawListAdapter(getActivity(),dataList);
        recycler_view.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                requestData();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestData();
            }
        });
        // Queues an automatic refresh as soon as the listeners are set, separate from the one
        // loadData queues. post makes it run after the current work on the view's thread.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    protected void loadData() {
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });

    }

    private void requestData() {
        // Takes only the page number; pageIndex is read again in the callback to decide between
        // replacing and appending.
        Api.getShopServiceIml().getWithDrawlist(pageIndex, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<WithDrawListBean>() {
            @Override
            public void onNext(WithDrawListBean withDrawListBean) {
                closeRefresh();
                if (withDrawListBean.isSuccess()){
                    // An empty first page swaps the list for the placeholder. Unlike the other
                    // branch, it does not change whether load-more is available.
                    if (pageIndex==1 && withDrawListBean.getResult().getItems().size()==0){
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                    }else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        if (pageIndex==1){
                            mAdapter.setData(withDrawListBean.getResult().getItems());
                        }else {
                            if (withDrawListBean.getResult().getItems().size()>0)
                                mAdapter.addData(withDrawListBean.getResult().getItems());
                        }
                    }
                }else {
                    // When the server reports failure, its message is toasted and the rows, the
                    // placeholder and pageIndex are left unchanged.
                    ToastUtils.s(withDrawListBean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // refresh failures stay at page 1.
                if (pageIndex>1) pageIndex--;
            }
        }));
    }

    private void closeRefresh() {
       // With else-if, at most one indicator is stopped per call, and a running refresh is stopped
       // in preference to a running load-more.
       if (smart_refresh.isRefreshing()){
           smart_refresh.finishRefresh();
       }else if (smart_refresh.isLoading()){
           smart_refresh.finishLoadmore();
       }
    }
    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }

    @Override
    public void onClick(View v) {
    }

}
