/*
 * Shows a paged two-column grid of posters for the "id" argument on a light grey background. The
 * presenter is created in getPresenter, and it delivers first pages to bindDataToView and later
 * pages to bindMoreDataToView. The base class provides the refresh layout, list and placeholder.
 * Video playback is released only when the fragment is hidden.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetPagedPosterListBean;
import com.example.meiyue.presenter.NewBannerListFragmentPresenterIml;
import com.example.meiyue.view.adapter.BannerListItemAdapter;

public class NewBannerListFragment extends BaseListFragment<GetPagedPosterListBean> {

    private BannerListItemAdapter mAdapter;


    /**
     * Requires getResult() to be non-null. An empty or null item list swaps the grid for the
     * placeholder.
     */
    @Override
    public void bindDataToView(GetPagedPosterListBean itemsBean) {
        if (itemsBean.getResult().getItems() != null && itemsBean.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(itemsBean.getResult().getItems());
        } else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Extends the adapter's items; an empty later page leaves the screen as it is.
     */
    @Override
    public void bindMoreDataToView(GetPagedPosterListBean itemsBean) {
        if (itemsBean.getResult().getItems() != null && itemsBean.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(itemsBean.getResult().getItems());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                getActivity().finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * super creates the views used here. The posted autoRefresh triggers the first page load after
     * layout.
     */
    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        recyclerView.setBackgroundColor(Color.parseColor("#f4f5f7"));
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Built with no arguments; all its items arrive through setData and addData.
        mAdapter = new BannerListItemAdapter();
        return mAdapter;
    }

    /**
     * The id is not kept in a field; it goes only to the presenter, and defaults to 0 when absent.
     */
    @Override
    protected BasePresenter getPresenter() {
        Bundle bundle = getArguments();
        int mId = 0;
        if (bundle != null) {
            mId = bundle.getInt("id", 0);
        }
        return new NewBannerListFragmentPresenterIml(this, mId);
    }


}
