/*
 * Shows the paged list returned by getPagedLikeList in a pull-to-refresh RecyclerView. init binds
 * the views, attaches the adapter and registers the listeners. loadData starts an automatic
 * refresh, whose listener resets pageIndex to 1 and calls getOrderNotice, while load-more advances
 * pageIndex before the same call. The callback uses pageIndex to decide between replacing the
 * rows, appending them or showing the empty placeholder. A failed load-more steps pageIndex back
 * so it can be retried.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.LikeByUserBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.UserZanAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class ZanFragment extends BaseLazyFragment {


    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;

    private List<LikeByUserBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    private UserZanAdapter mAdapter;
    /**
     * 1-based number of the page last requested, shared by the listeners and the response
     * callback.
     */
    private int pageIndex=1;

    @Override
    protected void init(View view) {
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new UserZanAdapter(getActivity(),dataList);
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
                // Advanced before the request; after page 1 is shown, the next load-more asks for
                // page 2.
                pageIndex++;
                getOrderNotice();
            }
        });

    }

    /**
     * Despite its name, this method fetches the paged like list.
     */
    private void getOrderNotice() {


        Api.getShopServiceIml().getPagedLikeList(pageIndex, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<LikeByUserBean>() {
            @Override
            public void onNext(LikeByUserBean likeByUserBean) {
                closeRefresh();
                // Only an empty first page shows the placeholder and turns off load-more. Any
                // non-empty page turns load-more on, and an empty later page appends nothing and
                // keeps it on.
                if (pageIndex==1 && likeByUserBean.getResult().getItems().size()<1){
                    recycler_view.setVisibility(View.GONE);
                    data_null.setVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadmore(false);
                }else {
                    recycler_view.setVisibility(View.VISIBLE);
                    smart_refresh.setEnableLoadmore(true);
                    data_null.setVisibility(View.GONE);
                    if (pageIndex==1){
                        mAdapter.setData(likeByUserBean.getResult().getItems());
                    }else {
                        if (likeByUserBean.getResult().getItems().size()>0)
                            mAdapter.addData(likeByUserBean.getResult().getItems());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls the page back before the indicators stop, so a retried load-more asks for
                // the page that failed: failing at page 3 leaves pageIndex at 2.
                if (pageIndex > 1) pageIndex--;
                closeRefresh();
            }
        }));
    }

    @Override
    protected void loadData() {
        // post defers autoRefresh to the view's message queue; autoRefresh fires the refresh
        // listener, which starts from page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * Refresh and load-more are checked separately, so whichever indicator is running stops after
     * success or failure.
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
