/*
 * Shows one user's shared posts in a two-column staggered grid, with pull-to-refresh and
 * load-more. initChildView finds the views, builds the adapter over mlist and reads the user id;
 * initChildEvent depends on those views when it sets the listeners and queues the first automatic
 * refresh. Refresh, load-more and the two filter labels each set pageIndex (and, for the labels,
 * hasVideo), then call requestData. requestData fetches one page and either replaces or extends
 * mlist, the list the adapter shows. LikeEvent messages update one item's like count in place.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.adapter.UserShareAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class MyShareFragment extends BaseFrameFragment implements UserShareAdapter.MainClickItemListener, View.OnClickListener {

    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private UserShareAdapter mAdapter;
    /**
     * Filter sent as the first request argument: false asks for all shares, true only for video
     * shares.
     */
    private boolean hasVideo = false;
    private int mUserId;
    /**
     * 1-based page number; page 1 means replace the list, higher pages mean append.
     */
    private int pageIndex = 1;
    private int pageSize = 14;
    private TextView tv_all_share, tv_share_video;
    /**
     * Server sort expression; setUserId replaces it.
     */
    String sorting = "creationTime desc";
    /**
     * The same list instance is handed to the adapter, so the adapter sees every clear and addAll
     * made here.
     */
    List<FindShopDataBean.ResultBean.ItemsBean> mlist = new ArrayList<>();

    /**
     * Stores the id under "user_id"; initChildView reads it back with -1 as the fallback.
     */
    public static MyShareFragment getInstance(int userId) {
        MyShareFragment fragment = new MyShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("user_id", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_share;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Override
    protected void initChildEvent() {
        smart_refresh.setEnableLoadmore(true);
        tv_all_share.setOnClickListener(this);
        tv_share_video.setOnClickListener(this);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes onNext clear mlist before adding the fresh results.
                pageIndex = 1;
                requestData();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and onError steps it back if the
                // request fails.
                pageIndex++;
                requestData();
            }
        });
        // Posting defers autoRefresh until the layout is attached; autoRefresh fires the
        // OnRefreshListener above, which loads page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    protected void initChildView(View view) {
        smart_refresh = view.findViewById(R.id.smart_refresh);
        recycler_view = view.findViewById(R.id.recycler_view);
        tv_all_share = view.findViewById(R.id.tv_all_share);
        tv_share_video = view.findViewById(R.id.tv_share_video);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mAdapter = new UserShareAdapter(getActivity(), mlist);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setClickItemListener(this);
        // Falls back to -1 when the fragment was created without a "user_id" argument.
        mUserId = getArguments().getInt("user_id", -1);
    }

    public void requestData() {
        Api.getShopServiceIml().getUserShare(hasVideo, pageIndex, pageSize, mUserId, sorting, this, new ProgressSubscriber<FindShopDataBean>(false, MyApplication.getContext(), new SubscriberOnNextListener<FindShopDataBean>() {
            @Override
            public void onNext(FindShopDataBean findShopDataBean) {
                // Runs before the null checks so the spinner stops even when the result is empty
                // and the method returns early.
                closeRefresh();
                if (findShopDataBean.getResult() == null || findShopDataBean.getResult().getItems() == null)
                    return;
                // For example, a refresh leaves 14 items, and one successful load-more of a full
                // page makes 28.
                if (pageIndex == 1) {
                    mlist.clear();
                }
                mlist.addAll(findShopDataBean.getResult().getItems());
                mAdapter.setData(mlist);
            }

            @Override
            public void onError(Throwable e) {
                closeRefresh();
                super.onError(e);
                // Rolls back the increment made by load-more. If loading page 3 fails, pageIndex
                // returns to 2, so the next load-more asks for page 3 again; page 1 is never
                // lowered.
                if (pageIndex > 1) pageIndex--;
            }
        }));
    }

    /**
     * 设置ID
     *
     * @param userId
     */
    public void setUserId(int userId, String s) {
        // Switches the user and sort order and immediately reloads from the first page.
        mUserId = userId;
        sorting = s;
        pageIndex = 1;
        requestData();
    }

    /**
     * Ends whichever indicator is active, checking refresh first; if neither is running it does
     * nothing.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    private void autoRefresh() {
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public void mainclickItem(FindShopDataBean.ResultBean.ItemsBean itemsBean, int pro) {
        BrandDetailActivity.startWithPosition(getActivity(), itemsBean.getId(), pro);
    }

    /**
     * requestData runs right away with the new hasVideo. The posted autoRefresh runs later, and
     * its onRefresh requests page 1 again with the same filter.
     */
    @Override
    public void clickAllShare() {
        pageIndex = 1;
        autoRefresh();
        hasVideo = false;
        requestData();
    }

    @Override
    public void clickShareVideo() {
        pageIndex = 1;
        autoRefresh();
        hasVideo = true;
        requestData();
    }

    /**
     * Same sequence as clickAllShare and clickShareVideo, triggered by taps on the two labels.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all_share:
                pageIndex = 1;
                autoRefresh();
                hasVideo = false;
                requestData();
                break;
            case R.id.tv_share_video:
                pageIndex = 1;
                autoRefresh();
                hasVideo = true;
                requestData();
                break;
        }
    }

    /**
     * Finds the item by position and updates it only if its id still matches, so a position
     * pointing at a different item is left alone. Positions past the end are ignored. Example:
     * likeNumber 5 with getHasLike() true becomes 6, and false becomes 4.
     */
    @Subscribe
    public void onEventMainThread(LikeEvent event) {
        int pro = event.getPosition();
        int id = event.getId();
        if(pro >= mlist.size())return;
        if (id == mlist.get(pro).getId()) {
            int likeNumber = mlist.get(pro).getLikeNumber();
            if (event.getHasLike()) {
                likeNumber++;
            } else {
                likeNumber--;
            }
            mlist.get(pro).setLikeNumber(likeNumber);
            mlist.get(pro).setHasLike(event.getHasLike());
            mAdapter.notifyItemChanged(pro);
        }
    }


}
