/*
 * Shows a paged two-column grid of service items for the id passed in the arguments, using the
 * list, refresh layout and placeholder views supplied by BaseListFragment. getPresenter reads the
 * id and creates the presenter. getChildAdapter reads mPresenterImI, so it relies on getPresenter
 * having run first. All JZVideoPlayer playback is released when the fragment is hidden, paused,
 * made invisible or loses its view. onDestroy also detaches drawables and empties the saved view
 * tree.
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
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.presenter.NearbyRecomArisanPresenterImI;
import com.example.meiyue.view.adapter.NearbyRecomArisanAdapter;

public class NearbyRecomArisanFragment extends BaseListFragment<GetServiceListBean> {
    private View mView;
    private NearbyRecomArisanPresenterImI mPresenterImI;
    private int mId;
    private NearbyRecomArisanAdapter mAdapter;

    /**
     * First page: a null or empty result shows the placeholder in place of the grid; otherwise the
     * adapter's data is replaced.
     */
    @Override
    public void bindDataToView(GetServiceListBean itemsBean) {
        if (itemsBean.getResult() != null && itemsBean.getResult().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(itemsBean.getResult());
        } else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Later pages: an empty result changes nothing, so the items already loaded stay on screen.
     */
    @Override
    public void bindMoreDataToView(GetServiceListBean itemsBean) {
        if (itemsBean.getResult() != null && itemsBean.getResult().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(itemsBean.getResult());
        }
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    /**
     * Home finishes the host activity, and the item is still passed on to the superclass.
     */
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
     * super runs first because it creates mRefreshLayout and recyclerView. The posted autoRefresh
     * starts the first load once layout is attached. mView is kept for unbindDrawables in
     * onDestroy.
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
     * Passes mId and the presenter's page value as they are at construction time.
     */
    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new NearbyRecomArisanAdapter(getActivity(), false, true, mId, mPresenterImI.page);
        return mAdapter;
    }

    /**
     * mId stays 0 when there are no arguments or no "id" key.
     */
    @Override
    protected BasePresenter getPresenter() {
        Bundle bundle = getArguments();
        mId = 0;
        if (bundle != null) {
            mId = bundle.getInt("id", 0);
        }
        mPresenterImI = new NearbyRecomArisanPresenterImI(this, mId, getActivity());
        return mPresenterImI;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindDrawables(mView);
    }

    /**
     * Walks the tree depth-first. Clearing each background's callback drops the drawable's
     * reference back to its view. Children are handled before removeAllViews, which would
     * otherwise detach them before they are visited. A null view is skipped.
     */
    private void unbindDrawables(View view) {
        if (view != null) {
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

}
