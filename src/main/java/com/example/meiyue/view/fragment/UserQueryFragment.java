/*
 * Lists users that match a filter string, page by page, and opens a detail screen when a row is
 * tapped. getInstance packs the proxy flag and the first filter into the arguments, and init reads
 * them back. loadData and requestData both trigger an automatic refresh, which resets pageIndex to
 * 1 and calls getUserQuery with the current filter and flag. Load-more advances pageIndex and
 * calls the same method. The response callback replaces or appends rows, or shows the server's
 * error message. The proxy flag also decides which screen clickItem opens.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.UserQueryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.AgentCommodityStoreActivity;
import com.example.meiyue.view.activity.UserinfoHomeActivity;
import com.example.meiyue.view.adapter.UserQueryAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 查询列表界面
 */
public class UserQueryFragment extends BaseLazyFragment implements UserQueryAdapter.ItemClickListener {


    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;

    private UserQueryAdapter mAdapter;
    private int pageIndex=1;
    /**
     * Chooses both the query sent to the server and the screen a tapped row opens.
     */
    private boolean isProxyUser=false;

    /**
     * Search text for getUserQuery. A value set through requestData takes priority over the one in
     * the arguments.
     */
    private String filter=null;

    private List<UserQueryBean.ResultBean.ItemsBean> mDatas=new ArrayList<>();

    /**
     * Stores both values in the arguments bundle so init can read them back when the fragment is
     * set up.
     */
    public static UserQueryFragment getInstance(boolean isProxyUser,String filter){
        UserQueryFragment fragment=new UserQueryFragment();
        Bundle bundle=new Bundle();
        bundle.putBoolean("isProxyUser",isProxyUser);
        bundle.putString("filter",filter);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    protected void init(View view) {
        isProxyUser=getArguments().getBoolean("isProxyUser",false);
        // Only filled from the arguments while still null, so a filter given to requestData before
        // init is not overwritten by the initial one.
        if (filter==null) filter=getArguments().getString("filter");
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex=1;
                getUserQuery();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                getUserQuery();
            }
        });
        mAdapter=new UserQueryAdapter(getActivity(),mDatas);
        mAdapter.setItemListener(this);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recycler_view.setAdapter(mAdapter);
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


    private void getUserQuery() {
        // Sends the filter, the proxy flag and the page number together; the callback reads
        // pageIndex again to tell a first page from a later one.
        Api.getShopServiceIml().getUserQuery(filter, isProxyUser, pageIndex, this, new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<UserQueryBean>() {
            @Override
            public void onNext(UserQueryBean userQueryBean) {
                closeRefresh();
                // When the server reports failure, its error message is toasted and the list, the
                // placeholder and load-more are left as they were.
                if (userQueryBean.isSuccess()){
                    // An empty first page hides the list, shows the placeholder and turns off
                    // load-more. Any other result turns load-more back on, including an empty
                    // later page, which adds nothing.
                    if (pageIndex==1 && userQueryBean.getResult().getItems().size()<1){
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        smart_refresh.setEnableLoadmore(false);
                    }else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        smart_refresh.setEnableLoadmore(true);
                        if (pageIndex==1){
                            mAdapter.setData(userQueryBean.getResult().getItems());
                        }else {
                            if (userQueryBean.getResult().getItems().size()>0)
                                mAdapter.addData(userQueryBean.getResult().getItems());
                        }
                    }
                }else {
                    ToastUtils.s(userQueryBean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // Undoes the load-more increment so the next attempt asks for the same page again;
                // a failure at page 3 returns pageIndex to 2.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }
        }));
    }

    private void closeRefresh() {
        // The refresh and load-more indicators are checked separately, so whichever one is running
        // is stopped.
        if(smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }
        if(smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_query;
    }

    /**
     * Changes the filter and reloads. The refresh this triggers resets pageIndex to 1, so results
     * for the new filter replace the old rows instead of being appended.
     */
    public void requestData(String filter) {
        this.filter=filter;
        loadData();
    }

    @Override
    public void clickItem(int pos, UserQueryBean.ResultBean.ItemsBean itemsBean) {
        // A proxy user's row opens AgentCommodityStoreActivity with the row id and false; any
        // other row opens UserinfoHomeActivity with the same id.
        if (isProxyUser){
            AgentCommodityStoreActivity.startSelfActivity(getActivity(),itemsBean.getId(),false);
        }else {
            UserinfoHomeActivity.startActivity(getActivity(),itemsBean.getId());
        }
    }
}
