/*
 * Shows a paged, pull-to-refresh list of comments in a vertical list. init binds the views and
 * adapter, initListener attaches the refresh and load-more handlers, and loadData starts an auto
 * refresh. Both handlers call getOrderNotice, which requests the page held in pageIndex. On reply
 * it replaces the list for page 1 or appends for later pages, and switches the empty view and
 * load-more on or off.
 */
package com.example.meiyue.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.CommentByUserBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.UserCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CommentFragment extends BaseLazyFragment {


    private  SmartRefreshLayout smart_refresh ;
    private  RecyclerView recycler_view ;
    private UserCommentAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter as its initial data.
     */
    private List<CommentByUserBean.ResultBean.ItemsBean> dataList = new ArrayList<>() ;
    /**
     * Shared by both handlers and the reply callback: refresh sets it to 1, load-more raises it
     * before the call, and onError lowers it.
     */
    private  int pageIndex = 1 ;
    private RelativeLayout data_null ;
    @Override
    protected void init(View view) {


        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view= (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new UserCommentAdapter(getActivity(),dataList);
        recycler_view.setAdapter(mAdapter);
        initListener() ;
    }

    private void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              pageIndex = 1 ;
                getOrderNotice();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++ ;
                getOrderNotice();
            }
        });
    }

    private void getOrderNotice() {
        // Only the page index goes with the request; no page size is sent from here.
        Api.getShopServiceIml().getPagedCommentList(pageIndex, this, new ProgressSubscriber<CommentByUserBean>(false, getActivity(), new SubscriberOnNextListener<CommentByUserBean>() {
            @Override
            public void onNext(CommentByUserBean bean) {
                closeRefresh();
                // An empty first page hides the list, shows the empty view and disables load-more.
                // The next refresh runs this check again.
                if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                    recycler_view.setVisibility(View.GONE);
                    data_null.setVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadmore(false);
                } else {
                    recycler_view.setVisibility(View.VISIBLE);
                    // Any non-empty first page, and every later page, turns load-more back on.
                    smart_refresh.setEnableLoadmore(true);
                    data_null.setVisibility(View.GONE);
                    if (pageIndex == 1) {
                        mAdapter.setData(bean.getResult().getItems());
                    } else {
                        // An empty later page leaves both the list and the advanced pageIndex
                        // unchanged.
                        if (bean.getResult().getItems().size() > 0) {
                            mAdapter.addData(bean.getResult().getItems());
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On error the indicator stops and a failed load-more steps pageIndex back. The
                // list is left unchanged.
                super.onError(e);
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        }));
    }


    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }

    @Override
    protected void loadData() {
        // Posting delays the refresh until the view is attached. It needs init to have set
        // smart_refresh first.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
               smart_refresh.autoRefresh();
            }
        });
    }
    /**
     * Checks both states independently, so it stops whichever indicator is running, or both, and
     * does nothing when neither is.
     */
    public void closeRefresh() {
        if (smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }
    }
}
