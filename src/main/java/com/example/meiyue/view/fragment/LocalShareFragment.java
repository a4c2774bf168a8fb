/*
 * Shows the notes for one tag in a two-column staggered grid with pull-to-refresh and load-more.
 * getInstance packs the tag into the arguments, and initChildView reads its id and builds the grid
 * over mNotList. initChildEvent posts an automatic refresh and wires both paging listeners to
 * getNoteData. Responses reset mNotList on page 1 and append to it afterwards, and a failed
 * request moves pageIndex back. The EventBus subscriber updates the like count of a matching row
 * in place, and tapping a row opens that note's detail screen.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.adapter.LocalShareAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class LocalShareFragment extends BaseFrameFragment implements LocalShareAdapter.MainClickItemListener {
    protected RecyclerView recyclerView;
    protected SmartRefreshLayout mRefreshLayout;
    private View data_null;
    private LocalShareAdapter mAdapter;
    private static String typeId;
    private static String filter;
    private String notesTagId;
    /**
     * Starts at 1. Refresh resets it to 1, and load-more increments it before the request is sent.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    private boolean attention = false;
    private String sorting = "creationTime desc";
    /**
     * Given to the adapter at construction and passed again through setData. It is kept across
     * pages so each new page is appended to it.
     */
    private List<TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean> mNotList = new ArrayList<>();
    private BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean tagBean = null;


    /**
     * The tag travels as a Serializable under "data". initChildView reads it back without a null
     * check, so instances need to be created through this method.
     */
    public static LocalShareFragment getInstance(BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean tagBean){
        LocalShareFragment localShareFragment = new LocalShareFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", tagBean);
        localShareFragment.setArguments(bundle);
        return localShareFragment;
    }
    @Override
    protected void initChildEvent() {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from the first page, which also makes onNext clear the
                // old rows.
                pageIndex = 1;
                getNoteData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex ++;
                getNoteData();
            }
        });
    }
    private void getNoteData(){
        Api.getShopServiceIml().GetlocalNotesTag(pageIndex, notesTagId, this, new ProgressSubscriber<TopicDetailBean>(false, getActivity(), new SubscriberOnNextListener<TopicDetailBean>() {

            @Override
            public void onNext(TopicDetailBean topicDetailBean) {
                closeRefresh();
                // A null result or item list hides the grid and shows the empty-state view on any
                // page, not only the first.
                if (topicDetailBean.getResult() != null && topicDetailBean.getResult().getNotesDto().getItems() != null) {
                    recyclerView.setVisibility(View.VISIBLE);
                    data_null.setVisibility(View.GONE);
                    // Example: on page 1 with 10 old items and 10 new ones the list ends with 10;
                    // on page 2 it ends with 20.
                    if (pageIndex == 1){
                        mNotList.clear();
                    }

                    mNotList.addAll(topicDetailBean.getResult().getNotesDto().getItems());
                    mAdapter.setData(mNotList);
                } else{
                    recyclerView.setVisibility(View.GONE);
                    data_null.setVisibility(View.VISIBLE);
                }
            }


            @Override
            public void onError(Throwable e) {
                closeRefresh();
                super.onError(e);
                // Undoing the increment makes the next load-more ask for the same page again. For
                // example, a failed page 3 leaves pageIndex at 2, so the retry requests 3. Page 1
                // is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }
    @Override
    protected void initChildView(View view) {
        Bundle bundle = getArguments();
        tagBean = (BrandProductDetailBean.ResultBean.NotesDtoBean.NotesFileTagMapDtoBean.NotesTagBean) bundle.getSerializable("data");
        // The numeric tag id is turned into a string because the notes request takes it in that
        // form.
        notesTagId = "" + tagBean.getId();

        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_list);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        data_null = view.findViewById(R.id.data_null);
        // Two vertical columns, with the configured spacing applied across both.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mAdapter = new LocalShareAdapter(getActivity(), mNotList);
        mAdapter.setClickItemListener(this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_localshare;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void mainclickItem(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean detailItems, int position) {
        BrandDetailActivity.startWithPosition(getActivity(), detailItems.getId(), position);
    }
    @Subscribe
    public void onEventMainThread(LikeEvent event) {
        // The event carries the position and the note id of the item whose like state changed.
        int position = event.getPosition();
        int id = event.getId();
        // Both the bounds check and the id comparison are needed because the list may have been
        // refreshed since the position was captured. A mismatch drops the event.
        if(position < mNotList.size() && id == mNotList.get(position).getId()) {
            int likeNumber = mNotList.get(position).getLikeNumber();
            if (event.getHasLike()) {
                // Example: a like count of 5 becomes 6 when the event says liked, or 4 when it
                // says unliked. Only that row is redrawn.
                likeNumber += 1;
            } else {
                likeNumber -= 1;
            }
            mNotList.get(position).setLikeNumber(likeNumber);
            mNotList.get(position).setHasLike(event.getHasLike());
            mAdapter.notifyItemChanged(position);
        }
    }
    /**
     * Refresh is checked first, so only one of the two indicators is finished per call.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        } else if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }

    }
}
