/*
 * Shows a three-column grid of photos for one tag, fetched a page at a time. The tag id comes from
 * the "notesTagId" argument set by getInstance. loadData triggers the pull-to-refresh, whose
 * listener resets pageIndex to 1, while load-more increments it; both call requestNetWorld, which
 * replaces the adapter's data on page 1 and appends on later pages. pageIndex is shared by the
 * listeners and the response callbacks, so each response is read against its current value.
 * Tapping a photo opens the share screen with that photo's URL, and setRefreshEnable lets the host
 * set the scroll view's up and down scrolling from a tab state.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.SharePhotoActivity;
import com.example.meiyue.view.adapter.TopicPhotoAdapter;
import com.example.meiyue.view.dialogg.SpaceItemDecoration;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.MyNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

/*
* 分享图文
* */
public class PhontTagFragment extends BaseLazyFragment implements TopicPhotoAdapter.PhotoClickItemListener {
    /**
     * Null until init reads the argument; it is sent unchanged with every request.
     */
    private String notesTagId = null;
    /**
     * One-based page number, reset by refresh and raised by load-more.
     */
    private int pageIndex = 1;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private TopicPhotoAdapter mTopicPhotoAdapter;
    private RelativeLayout data_null;
    private MyNestedScrollView my_scrollview;


    private boolean isFirst = true;

    /**
     * Use this rather than the constructor, because init calls getArguments() without a null check
     * and expects the tag id there.
     */
    public static PhontTagFragment getInstance(String notesTagId) {
        PhontTagFragment fragment = new PhontTagFragment();
        Bundle bundle = new Bundle();
        bundle.putString("notesTagId", notesTagId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Handed to the adapter at construction; responses reach the adapter through setData and
     * addData, and this list is not changed here.
     */
    private List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> mList = new ArrayList<>();

    @Override
    protected void init(View mRootView) {
        notesTagId = getArguments().getString("notesTagId");
        smart_refresh = (SmartRefreshLayout) mRootView.findViewById(R.id.smart_refresh);
        my_scrollview = (MyNestedScrollView) mRootView.findViewById(R.id.my_scrollview);
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        // Turned off so the grid moves with the enclosing scroll view instead of scrolling on its
        // own.
        recycler_view.setNestedScrollingEnabled(false);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycler_view.setLayoutManager(mLayoutManager);
        recycler_view.addItemDecoration(new SpaceItemDecoration(3, 5));//三列表格分割线
        mTopicPhotoAdapter = new TopicPhotoAdapter(getActivity(), mList);
        mTopicPhotoAdapter.setClickItemListener(this);
        recycler_view.setAdapter(mTopicPhotoAdapter);
        data_null = (RelativeLayout) mRootView.findViewById(R.id.data_null);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so its response replaces the grid.
                pageIndex = 1;
                requestNetWorld();
            }
        });

        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; onError steps it back on failure, so the next
                // load-more asks for the same page again.
                pageIndex++;
                requestNetWorld();
            }
        });
    }

    @Override
    protected void loadData() {
        // Deferred to the view's message queue; autoRefresh fires the OnRefreshListener set in
        // init, which resets to page 1 and sends the first request.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    private void closeRefresh() {
        // Stops whichever indicator is active, checking refresh first; if neither is running,
        // nothing happens.
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    public void requestNetWorld() {
        // getActivity() is cast to LifecycleProvider, so the host activity must implement it or
        // the cast throws ClassCastException.
        Api.getShopServiceIml().GetNotesTagData(notesTagId, pageIndex, (LifecycleProvider) getActivity(),
                new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<TopicDetailBean>() {
                    @Override
                    public void onNext(TopicDetailBean bimapBean) {
                        closeRefresh();
                        if (bimapBean.isSuccess()) {
                            // Only an empty first page shows the empty view; an empty later page
                            // reaches addData with nothing to add.
                            if (pageIndex == 1 && bimapBean.getResult().getNotesFileDto().getItems().size() < 1) {
                                recycler_view.setVisibility(View.GONE);
                                data_null.setVisibility(View.VISIBLE);
                                return;
                            }
                            recycler_view.setVisibility(View.VISIBLE);
                            data_null.setVisibility(View.GONE);

                            if (pageIndex == 1) {
                                mTopicPhotoAdapter.setData(bimapBean.getResult().getNotesFileDto().getItems());
                            } else {
                                mTopicPhotoAdapter.addData(bimapBean.getResult().getNotesFileDto().getItems());
                            }

                        } else {
                            // On an unsuccessful result only the server's message is shown, and
                            // the grid is left unchanged.
                            ToastUtils.s(bimapBean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        // A failed request stops the indicator and steps a raised pageIndex back;
                        // the list and empty view stay as they were.
                        closeRefresh();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }));
    }


    /**
     * 根据tab状态控制刷新控件是否可以滑动
     */
    public void setRefreshEnable(int state) {
        // The raw state goes to the scroll view first; states 2 and 3 then allow scrolling in one
        // direction only, and any other value allows both.
        my_scrollview.setStateScroll(state);
        if (state == 2) {
            //展开
            Log.e("----------------", "EXPANDED");
            my_scrollview.setDownNeedScroll(false);
            my_scrollview.setUpNeedScroll(true);
        } else if (state == 3) {
            //折叠
            Log.e("----------------", "COLLAPSED");
            my_scrollview.setUpNeedScroll(false);
            my_scrollview.setDownNeedScroll(true);

        } else {
            my_scrollview.setDownNeedScroll(true);
            my_scrollview.setUpNeedScroll(true);
        }
    }

    List<String> dataList = new ArrayList<>();

    @Override
    public void photoclickItem(TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX itemsBeanX, int PossitionC) {
        // The list is reused, so it is cleared on each tap and holds only the tapped photo's URL,
        // passed along with the position the adapter supplied.
        dataList.clear();
        dataList.add(itemsBeanX.getUrl());
        SharePhotoActivity.start(getActivity(), dataList, PossitionC);

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_share_tag;
    }
}
