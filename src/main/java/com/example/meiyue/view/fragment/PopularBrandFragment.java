/*
 * Shows a paged list of brands on BaseListFragment, which supplies mRefreshLayout, recyclerView
 * and mData_null and passes results to the two bind methods. getPresenter reads type, typeName and
 * bannerId from the arguments, with 1 as the default for the numbers, and hands type and bannerId
 * to the presenter. getChildAdapter builds the adapter from mType and mTypeName, so those fields
 * must be set by getPresenter before it runs for the arguments to reach the adapter.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetPagedBrandBean;
import com.example.meiyue.presenter.PopularBrandFragmentPresenterImI;
import com.example.meiyue.view.adapter.PopularBrandV2Adapter;

/**
 * describe:知名品牌
 */
public class PopularBrandFragment extends BaseListFragment<GetPagedBrandBean> {
    private PopularBrandV2Adapter mPopularBrandV2Adapter;
    private int mType;
    private String mTypeName;

    /**
     * On success with items, the adapter's data is replaced. On a null or empty item list, or a
     * failure, only the empty view is shown and the adapter keeps its old rows.
     */
    @Override
    public void bindDataToView(GetPagedBrandBean result) {
        if (result.isSuccess()) {
            if (result.getResult().getItems() != null && result.getResult().getItems().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mPopularBrandV2Adapter.setData(result.getResult().getItems());
            } else {
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            mData_null.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once this page stops being visible to the user, for example after a swipe to another
        // tab, every video player is released.
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void bindMoreDataToView(GetPagedBrandBean result) {
        // Later pages are appended. A failure or an empty page changes nothing, so the current
        // rows and the empty view stay as they are.
        if (result.isSuccess()) {
            if (result.getResult().getItems() != null && result.getResult().getItems().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mPopularBrandV2Adapter.addData(result.getResult().getItems());
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mPopularBrandV2Adapter = new PopularBrandV2Adapter(mType, mTypeName, getActivity());
        return mPopularBrandV2Adapter;
    }

    @Override
    protected void initChildView(View v) {
        super.initChildView(v);
        mData_null.setVisibility(View.GONE);
        // Posted so that the first load starts after the view setup above has finished.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle bundle = getArguments();
        // These defaults of 1 are used when the fragment has no arguments at all.
        int mBannerId = 1;
        mType = 1;
        if (bundle != null) {
            // Concatenating "" turns a missing typeName into the string "null" instead of a null
            // reference.
            mTypeName = bundle.getString("typeName") + "";
            mType = bundle.getInt("type", 1);
            mBannerId = bundle.getInt("bannerId", 1);
        }
        return new PopularBrandFragmentPresenterImI(this, mType, mBannerId, getActivity());
    }
}
