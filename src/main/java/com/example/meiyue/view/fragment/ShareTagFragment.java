/*
 * Lists the notes for one tag in a two-column staggered grid, with pull-to-refresh and load-more
 * paging. init sets up the views and listeners, and loadData starts an automatic refresh. That
 * refresh resets pageIndex to 1 and calls requestNetWorld. The response handler replaces the grid
 * on page 1, appends on later pages and shows the empty-state layout when page 1 is empty.
 * setRefreshEnable passes a collapse state on to the surrounding scroll view.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.TopicMainAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

public class ShareTagFragment extends BaseLazyFragment {

    private TopicMainAdapter mTopicMainAdapter;
    private RecyclerView recycler_view;
    /**
     * Tag id read from the arguments in init and sent unchanged with each page request.
     */
    private String notesTagId = null;
    private RelativeLayout data_null;
    /**
     * Outer scroll container that setRefreshEnable configures for each collapse state.
     */
    private MyNestedScrollView my_scrollview;
    private int pageIndex = 1;

    private SmartRefreshLayout smart_refresh;   //刷新

    public void setCollapsed() {

    }

    /**
     * Handed to the adapter at construction. Later pages reach the adapter through setData and
     * addData, not through this list.
     */
    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mNotList = new ArrayList<>();

    public ShareTagFragment() {

    }

    public static ShareTagFragment getInstance(String param1) {
        ShareTagFragment sf = new ShareTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("notesTagId", param1);
        sf.setArguments(bundle);
        return sf;
    }

    @Override
    protected void init(View rootView) {
        notesTagId = getArguments().getString("notesTagId");
        my_scrollview = (MyNestedScrollView) rootView.findViewById(R.id.my_scrollview);
        smart_refresh = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh);

        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        // Two vertical columns. The item decoration is also given 2, so its column count must stay
        // in step with this one.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mTopicMainAdapter = new TopicMainAdapter(getActivity(), mNotList);
        recycler_view.setAdapter(mTopicMainAdapter);
        // With nested scrolling off, the grid does not scroll on its own and the outer scroll view
        // handles the drag.
        recycler_view.setNestedScrollingEnabled(false);
        data_null = (RelativeLayout) rootView.findViewById(R.id.data_null);


        // A pull-down always restarts from page 1, and the response then replaces the grid.
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                requestNetWorld();
            }
        });


        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request. A failed request steps it back, so the next
                // load-more asks for the same page again.
                pageIndex += 1;
                requestNetWorld();
            }
        });


    }

    @Override
    protected void loadData() {
        // post defers autoRefresh until the view's queue runs it. autoRefresh fires the refresh
        // listener, which loads page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_share_tag;
    }


    public void requestNetWorld() {
        // Only the tag id and page number are sent, so the page size is whatever the service uses.
        Api.getShopServiceIml().GetNotesTagData(notesTagId, pageIndex, (LifecycleProvider) getActivity(), new ProgressSubscriber<TopicDetailBean>(false, getActivity(), new SubscriberOnNextListener<TopicDetailBean>() {
            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                closeRefresh();
                if (topicDetailBean.isSuccess()) {
                    // An empty first page shows the empty-state layout and returns. An empty later
                    // page just adds nothing.
                    if (pageIndex == 1 && topicDetailBean.getResult().getNotesDto().getItems().size() < 1) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                    }
                    if (pageIndex == 1) {
                        mTopicMainAdapter.setData(topicDetailBean.getResult().getNotesDto().getItems());
                    } else {
                        // Later pages are appended through the adapter, so rows already shown stay
                        // in place.
                        mTopicMainAdapter.addData(topicDetailBean.getResult().getNotesDto().getItems());
                    }
                } else {
                    ToastUtils.s(topicDetailBean.getError().getMessage());
                }
            }


            @Override
            public void onError(Throwable t) {
                super.onError(t);
                // Rolls back the load-more increment. A failed refresh leaves pageIndex at 1.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * Ends whichever indicator is running, checking refresh before load-more.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }


    /**
     * The state is forwarded to the scroll view first. States 2 and 3 each turn off scrolling in
     * one direction, and any other value turns on both.
     */
    public void setRefreshEnable(int state) {
        my_scrollview.setStateScroll(state);
        if (state == 2) {   //展开的时候
            Log.e("----------------", "EXPANDED");
            my_scrollview.setDownNeedScroll(false);
            my_scrollview.setUpNeedScroll(true);
        } else if (state == 3) {  //收缩的时候
            Log.e("----------------", "COLLAPSED");
            my_scrollview.setUpNeedScroll(false);
            my_scrollview.setDownNeedScroll(true);

        } else {
            // Any state other than 2 or 3 allows scrolling both up and down.
            my_scrollview.setDownNeedScroll(true);
            my_scrollview.setUpNeedScroll(true);
        }
    }
}
