/*
 * Shows a paged product list for a group id and a parent id, and releases all JZVideoPlayer videos
 * whenever the fragment is hidden, paused, made invisible or loses its view. getPresenter reads
 * "id" and "parentId" from the arguments, defaulting each to 0, and builds the presenter.
 * getChildAdapter passes those ids and the presenter's page to the adapter, so it needs
 * mPresenterIml to be set first. initChildView starts an automatic refresh; the first page arrives
 * in bindDataToView and later pages in bindMoreDataToView.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetPagedCommodityListBean;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.example.meiyue.presenter.NewProductListFragmentPresenterIml;
import com.example.meiyue.view.adapter.NewSellersJiaoMaiListAdapter;

import java.util.ArrayList;

/**
 * 新二级分类 - 商品列表
 */
public class NewProductListFragment extends BaseListFragment<GetPagedCommodityListBean>{

    private int mId;//二级id group id
    private NewProductListFragmentPresenterIml mPresenterIml;
    private NewSellersJiaoMaiListAdapter mAdapter;
    private View mView;
    private int mParentId;

    @Override
    public void bindDataToView(GetPagedCommodityListBean data) {
        // A null or empty item list shows the placeholder and hides the list.
        if (data.getResult().getItems() != null && data.getResult().getItems().size() > 0){
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(data. getResult(). getItems());
        }else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(GetPagedCommodityListBean data) {
        // An empty later page leaves the rows already shown in place.
        if (data.getResult().getItems() != null && data.getResult().getItems().size() > 0){
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(data. getResult(). getItems());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only hiding releases playback; becoming shown again does not restart anything.
        if (hidden){
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home){
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Videos live in this view's rows, so they are released together with the view.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the visible page of a pager stops any playing video.
        if (!isVisibleToUser){
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    protected void initChildView(View inflate) {
        super.initChildView(inflate);
        mView = inflate;
        // Posted so the refresh starts after the current call returns.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(mView);
    }

    private void unbindDrawables(View view) {

        if (view != null) {

            if (view.getBackground() != null) {

                view.getBackground().setCallback(null);
            }
        }

        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // page is an int passed by value, so the adapter gets the page number as it is at creation
        // time and later page changes do not reach it.
        mAdapter = new NewSellersJiaoMaiListAdapter(getActivity(), new ArrayList<>(),false,mId,mPresenterIml.page,mParentId);
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle extras = getArguments();
        mId = 0;
        mParentId = 0;
        if (extras != null){
            mId = extras.getInt("id",0);
            mParentId = extras.getInt("parentId",0);
            // Logs the parent id read from the arguments.
            LogUtils.e("dd 2 == " + mParentId);
        }

        mPresenterIml = new NewProductListFragmentPresenterIml(this, mId, mParentId);
        return mPresenterIml;
    }

}
