/*
 * Shows a brand topic's photos in a three-column grid, built on BaseListFragment with
 * TopicDetailPresentImI as its presenter. getPresenter reads brandId from the arguments and passes
 * it to the presenter as a string. initChildView sets up the grid and posts an autoRefresh.
 * bindDataToView replaces the photo adapter's items and bindMoreDataToView appends to them.
 * Tapping a photo opens SharePhotoActivity.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.dao.event.LikeEvent;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.GridLayoutItemDecoration;
import com.example.meiyue.presenter.TopicDetailPresentImI;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.SharePhotoActivity;
import com.example.meiyue.view.adapter.TopicMainAdapter;
import com.example.meiyue.view.adapter.TopicPhotoAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class   BrandPhotoFragment extends BaseListFragment<TopicDetailBean> implements TopicPhotoAdapter.PhotoClickItemListener, TopicMainAdapter.MainClickItemListener,View.OnClickListener{
    private TopicDetailPresentImI mTopicDetailPresentImI;
    private TopicPhotoAdapter mTopicPhotoAdapter;
    private String brandId;
    private TopicDetailBean.ResultBean.BrandDtoBean brandDto;
    private TopicDetailBean.ResultBean.NotesTagDtoBean notesTagDtoBean;
    /**
     * Holds the items from the latest bindDataToView. getChildAdapter uses it when it creates the
     * adapter.
     */
    private List<TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX> mPicList;

    /**
     * Reused on every photo tap and cleared first, so it holds only the URL of the tapped photo.
     */
    List<String> dataList = new ArrayList<>();

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is created once. Repeated calls re-attach the same instance and its click
        // listener.
        if (mTopicPhotoAdapter == null){
            mTopicPhotoAdapter = new TopicPhotoAdapter(getActivity(),mPicList);
        }
        recyclerView.setAdapter(mTopicPhotoAdapter);
        mTopicPhotoAdapter.setClickItemListener(this);
        return mTopicPhotoAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle arguments = getArguments();
        if(arguments != null){
            // "277" is only used when arguments exist but lack the key. With no arguments, brandId
            // stays null, and the concatenation below passes the string "null".
            brandId = arguments.getString("brandId", "277");
        }
        mTopicDetailPresentImI = new TopicDetailPresentImI(this,""+ brandId, getActivity());
        return mTopicDetailPresentImI;
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        // Posting lets autoRefresh run after the base view setup above has finished.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        recyclerView.setBackgroundResource(R.color.white);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),3);
        recyclerView.addItemDecoration(new GridLayoutItemDecoration(10,3));
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    /**
     * The view parameter is not used, and no arguments are set, so getPresenter finds no
     * arguments.
     */
    public static BrandPhotoFragment getInstance(View view){
        return new BrandPhotoFragment();
    }

    @Override
    public void bindDataToView(TopicDetailBean data) {
        // A non-null result hides the empty layout even when it holds no photos.
        if (data.getResult() != null){
            brandDto = data.getResult().getBrandDto();
            notesTagDtoBean = data.getResult().getNotesTagDto();
            mData_null.setVisibility(View.GONE);
            mPicList = data.getResult().getNotesFileDto().getItems();
            // An empty page leaves the adapter's current items in place. If the adapter does not
            // exist yet, the stored list is used when getChildAdapter creates it.
            if (mPicList.size() > 0){
                if (mTopicPhotoAdapter != null){
                    mTopicPhotoAdapter.setData(mPicList);
                }
            }
        }else{
            mData_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bindMoreDataToView(TopicDetailBean data) {
        // Unsuccessful or empty pages are ignored, so nothing is appended.
        if (data.isSuccess() && data.getResult() != null  && data.getResult().getNotesFileDto().getItems().size() > 0){
            mTopicPhotoAdapter.addData(data.getResult().getNotesFileDto().getItems());
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void mainclickItem(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean items, int position) {
        // Opens BrandDetailActivity with the tapped item's id and its list position.
        BrandDetailActivity.startWithPosition(getActivity(),items.getId(),position);
    }

    @Override
    public void photoclickItem(TopicDetailBean.ResultBean.NotesFileDtoBeanX.ItemsBeanX items, int position) {
        // The viewer gets a one-element list with the tapped photo's URL, together with the
        // position of that photo in the grid.
        dataList.clear();
        dataList.add(items.getUrl());
        SharePhotoActivity.start(getActivity(),dataList,position);
    }

    @Override
    public boolean isReceiveEvent() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(LikeEvent event) {

    }
}
