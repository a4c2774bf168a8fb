/*
 * RecyclerView scroll listener that calls loadMoreData once the list is scrolled down to its last
 * item, and pauses Glide image requests while a fling settles. The isLoadingData flag blocks
 * further calls until the caller clears it with setLoadingData(false) after the load ends.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;

/**
 * @description: 自动加载更多
 */

public abstract class AutoLoadMoreScrollListener extends RecyclerView.OnScrollListener {

    public AutoLoadMoreScrollListener(@NonNull Activity activity) {
        mActivity = activity;
    }

    private LinearLayoutManager layoutManager;
    private Activity mActivity;
    private boolean isLoadingData;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The layout manager is fetched and cast once, on the first scroll, and then reused; the
        // RecyclerView must use a LinearLayoutManager or the cast fails.
        if (layoutManager == null) {
            layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        }
        //可见的最后一条内容的索引
        int lastItemIndex = layoutManager.findLastCompletelyVisibleItemPosition();
        //总共有多少条
        int sum = layoutManager.getItemCount();
        // With 20 items, a load needs position 19 fully visible and a downward scroll (dy > 0);
        // scrolling up at the end does not start one.
        if (!isLoadingData && (lastItemIndex == (sum - 1)) && dy > 0) {
            isLoadingData = true;
            loadMoreData();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Activity.isDestroyed exists only from API 17, so older versions fall back to
        // isFinishing; both checks skip Glide calls for a dead activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (mActivity.isDestroyed()) return;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Glide.with(mActivity).resumeRequests();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    Glide.with(mActivity).resumeRequests();
                    break;
                // Settling is the fling phase, so image loads pause then and resume on drag or
                // idle.
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Glide.with(mActivity).pauseRequests();
                    break;

            }
        } else {
            if (mActivity.isFinishing()) return;
            switch (newState) {
                case RecyclerView.SCROLL_STATE_DRAGGING:
                    Glide.with(mActivity).resumeRequests();
                    break;
                case RecyclerView.SCROLL_STATE_IDLE:
                    Glide.with(mActivity).resumeRequests();
                    break;
                case RecyclerView.SCROLL_STATE_SETTLING:
                    Glide.with(mActivity).pauseRequests();
                    break;
            }
        }
    }

    protected abstract void loadMoreData();

    public void setLoadingData(boolean loadingData) {
        isLoadingData = loadingData;
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }
}
