/*
 * Shows a paged two-column grid of recommended sellers for the "id" and "parentId" arguments,
 * built on BaseListFragment's refresh layout, list and placeholder. getPresenter reads both ids
 * and creates the presenter, and getChildAdapter reads mPresenterImI, so it relies on getPresenter
 * having run first. JZVideoPlayer playback is released on hide, pause, loss of visibility and view
 * destruction. onDestroy also empties the saved view tree.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.presenter.NearbyRecomSellPresenterImI;
import com.example.meiyue.view.adapter.NearbyRecommendSllerAdapter;

public class NearbyRecommendSellerFragment extends BaseListFragment<NearbyRecomSellBean> {
    private View mView;
    private NearbyRecommendSllerAdapter mAdapter;
    private int mId, mParentId;
    private NearbyRecomSellPresenterImI mPresenterImI;

    /**
     * Requires getResult() to be non-null. Null or empty items show the placeholder; otherwise the
     * adapter's data is replaced.
     */
    @Override
    public void bindDataToView(NearbyRecomSellBean itemsBean) {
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
     * Appends a later page; an empty page leaves the current grid and placeholder state untouched.
     */
    @Override
    public void bindMoreDataToView(NearbyRecomSellBean itemsBean) {
        if (itemsBean.getResult().getItems() != null && itemsBean.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(itemsBean.getResult().getItems());
        }
    }

    /**
     * Stops any playing video as soon as the fragment is hidden.
     */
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * super builds the list views first. The posted autoRefresh starts the first load after
     * layout, and mView is saved for onDestroy.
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
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mView = view;
    }

    /**
     * Gives the adapter the presenter's page value and both ids as they are at this moment.
     */
    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new NearbyRecommendSllerAdapter(getActivity(), false, true, mPresenterImI.page, mId, mParentId);
        return mAdapter;
    }

    /**
     * Both ids default to 0 when there are no arguments or a key is absent.
     */
    @Override
    protected BasePresenter getPresenter() {
        Bundle bundle = getArguments();
        mId = 0;
        mParentId = 0;
        if (bundle != null) {
            mId = bundle.getInt("id", 0);
            mParentId = bundle.getInt("parentId", 0);
        }
        mPresenterImI = new NearbyRecomSellPresenterImI(this, mId, getActivity(), mParentId);
        return mPresenterImI;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(mView);
    }

    /**
     * Expects a non-null view; mView is assigned in initChildView. Backgrounds lose their
     * callbacks, and each ViewGroup's children are unbound before the group is emptied.
     */
    private void unbindDrawables(View view) {
        if (view.getBackground() != null) {
            view.getBackground().setCallback(null);
        }
        if (view instanceof ViewGroup) { // 只有ViewGroup才有removeAllViews()
            if (view instanceof AdapterView) { // AdapterView 不支持 removeAllViews()
                return;
            }
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

}
