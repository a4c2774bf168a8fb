/*
 * Shows a paged list of team members under one superior proxy and lets the caller filter it by
 * name. init wires the views and load-more listener, reads the proxy id and level from the
 * arguments, then fetches page 1. Each response either shows the empty-state layout or replaces or
 * extends dataList, and then points dataSum at it. searchMember filters dataSum only, so it
 * reflects what has been loaded so far, never the whole server list.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.AgentUserListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.TeamMembersAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class SelectTeamFragment extends BaseLazyFragment {


    /**
     * Empty-state layout that replaces the RecyclerView when the first page comes back with no
     * rows.
     */
    private RelativeLayout data_null;

    private TeamMembersAdapter mAdapter;

    private RecyclerView recycler_view;

    /**
     * 1-based page number shared by the load-more listener and the response handler, which steps
     * it back after a failed load.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private SmartRefreshLayout smart_refresh;
    private TextView tv_message;

    /**
     * Filled from the arguments in init. While it is null or empty, getUserPage returns without
     * sending anything.
     */
    private String superiorProxyId = null;
    private int proxyLevel = 1;

    public SelectTeamFragment() {
    }

    /**
     * Arguments go in a Bundle, so init can read them back when the fragment is created again.
     */
    public static SelectTeamFragment getInstance(String superiorProxyId, int proxyLevel) {
        SelectTeamFragment sf = new SelectTeamFragment();
        Bundle bundle = new Bundle();
        bundle.putString("superiorProxyId", superiorProxyId);
        bundle.putInt("proxyLevel", proxyLevel);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void init(View rootView) {
        data_null = (RelativeLayout) rootView.findViewById(R.id.data_null);
        smart_refresh = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh);
        // There is no pull-to-refresh listener here. Page 1 is fetched once from init, and each
        // later page comes from load-more.
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                getUserPage();
            }
        });
        tv_message = (TextView) rootView.findViewById(R.id.tv_message);
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));

        mAdapter = new TeamMembersAdapter(getActivity(), dataList);
        recycler_view.setAdapter(mAdapter);
        superiorProxyId = getArguments().getString("superiorProxyId");
        // Falls back to 0 when the argument is absent. Level 0 gets no empty-state text from the
        // response handler.
        proxyLevel = getArguments().getInt("proxyLevel", 0);

        //第一次进入页面刷新
        getUserPage();
    }


    private void getUserPage() {
        // Returning here also leaves any running load-more indicator open, because closeRefresh is
        // never reached.
        if (TextUtils.isEmpty(superiorProxyId)) {
            return;
        }
        // superiorProxyId must be a decimal integer string, since parseInt throws
        // NumberFormatException otherwise.
        int id = Integer.parseInt(superiorProxyId);
        // The hosting activity must implement LifecycleProvider or this cast throws. This
        // asks for page pageIndex with 15 rows, and load-more advances pageIndex.
        Api.getUserServiceIml().getAgentUser(MyApplication.Token, pageSize, pageIndex, id, proxyLevel, (LifecycleProvider) getActivity(), new ProgressSubscriber<AgentUserListBean>(false, getActivity(), new SubscriberOnNextListener<AgentUserListBean>() {
            @Override
            public void onNext(AgentUserListBean agentUserListBean) {
                // Closed before the success check, so the indicator stops on both the success and
                // the error-message branch.
                closeRefresh();
                if (agentUserListBean.isSuccess()) {
                    if (pageIndex == 1 && agentUserListBean.getResult().getItems().size() < 1) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);

                        // Only levels 1 and 2 set a message. For other levels, tv_message keeps
                        // its layout text.
                        if (proxyLevel == 1) {
                            tv_message.setText("您还没有添加小伙伴哦!");
                        } else if (proxyLevel == 2) {
                            tv_message.setText("您还没有添加VIP哦!");
                        }

                        return;
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the adapter's rows and makes the response list the new
                    // dataList. Later pages append to it.
                    if (pageIndex == 1) {
                        mAdapter.setData(agentUserListBean.getResult().getItems());
                        dataList = agentUserListBean.getResult().getItems();

                    } else {
                        if (agentUserListBean.getResult().getItems().size() > 0) {
                            // dataList is the list the adapter got on page 1, so the rows go in once.
                            dataList.addAll(agentUserListBean.getResult().getItems());
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                    // dataSum becomes the same list object as dataList, not a copy. An empty first
                    // page returns earlier, so dataSum then keeps its previous contents.
                    dataSum = dataList;

                } else {
                    ToastUtils.s(agentUserListBean.getError().getMessage());
                }
            }


            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment, so the next load-more asks for the same page
                // again. Page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        }));
    }

    List<AgentUserListBean.ResultItem.AgentUser> dataList = new ArrayList<>();
    List<AgentUserListBean.ResultItem.AgentUser> dataSum = new ArrayList<>();

    /**
     * Ends whichever indicator is active: refresh first, otherwise load-more. If neither is
     * running, it does nothing.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * Left empty because the first request is started from init instead.
     */
    @Override
    protected void loadData() {
    }

    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }


    /**
     * An empty keyword restores all loaded rows. Otherwise, only rows whose name contains the
     * keyword are kept.
     */
    public void searchMember(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            mAdapter.setData(dataSum);
        } else {
            List<AgentUserListBean.ResultItem.AgentUser> items = new ArrayList<>();
            // When dataSum is null or empty, the adapter is not updated, so it keeps showing
            // whatever it had before.
            if (null != dataSum && dataSum.size() > 0) {
                int mSize = dataSum.size();
                for (int i = 0; i < mSize; i++) {
                    AgentUserListBean.ResultItem.AgentUser item = dataSum.get(i);
                    String title = item.getName();
                    // Rows with a null or empty name never match. contains is case-sensitive, so
                    // with names "Anna" and "bob", keyword "nn" keeps only "Anna" and "B" keeps
                    // neither.
                    if (!TextUtils.isEmpty(title)) {
                        if (title.contains(keyword)) {
                            items.add(item);
                        }
                    }
                }
                mAdapter.setData(items);
            }
        }
    }
}
