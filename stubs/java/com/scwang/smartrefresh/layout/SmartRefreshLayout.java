// Stand-in for SmartRefreshLayout 1.0.4/1.0.5 (com.scwang.smartrefresh.layout.SmartRefreshLayout), which the
// registry does not serve. A ViewGroup that stacks its children like a FrameLayout and keeps the refresh /
// load-more state: it stores its listeners, autoRefresh() starts a refresh and calls onRefresh(this),
// finishRefresh()/finishLoadmore() clear the flags. There is no drag gesture or animation.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static DefaultRefreshHeaderCreater sHeaderCreater;
    private static DefaultRefreshFooterCreater sFooterCreater;

    /** Without a refresh listener the real layout ends a started refresh by itself after this time. */
    private static final int DEFAULT_FINISH_DELAY = 3000;

    private OnRefreshListener mRefreshListener;
    private OnLoadmoreListener mLoadmoreListener;

    private boolean mEnableRefresh = true;
    /** Off until a load-more listener is set, unless the app has switched it itself (as in 1.0.x). */
    private boolean mEnableLoadmore = false;
    private boolean mManualLoadmore = false;
    private boolean mEnableLoadmoreWhenContentNotFull = true;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;

    private int[] mPrimaryColors;
    private int mReboundDuration = 250;
    private float mHeaderHeightDp = 100;
    private float mDragRate = 0.5f;

    private View mHeaderView;
    private View mFooterView;

    private final Runnable mAutoFinishRefresh = new Runnable() {
        @Override
        public void run() {
            finishRefresh();
        }
    };
    private final Runnable mAutoFinishLoadmore = new Runnable() {
        @Override
        public void run() {
            finishLoadmore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static void setDefaultRefreshHeaderCreater(DefaultRefreshHeaderCreater creater) {
        sHeaderCreater = creater;
    }

    public static void setDefaultRefreshFooterCreater(DefaultRefreshFooterCreater creater) {
        sFooterCreater = creater;
    }

    // ---------------------------------------------------------------- header / footer

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Like the real layout, a layout without header/footer gets them from the global creators
        // when it is attached; the creators may also change this layout's settings.
        if (mHeaderView == null && sHeaderCreater != null) {
            RefreshHeader header = sHeaderCreater.createRefreshHeader(getContext(), this);
            if (header instanceof View) {
                mHeaderView = (View) header;
                mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
                addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        if (mFooterView == null && sFooterCreater != null) {
            RefreshFooter footer = sFooterCreater.createRefreshFooter(getContext(), this);
            if (footer instanceof View) {
                mFooterView = (View) footer;
                mFooterView.setVisibility(mLoading ? VISIBLE : GONE);
                addView(mFooterView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
        }
        applyPrimaryColors();
    }

    private void applyPrimaryColors() {
        if (mPrimaryColors == null || mPrimaryColors.length == 0) {
            return;
        }
        try {
            int color = ContextCompat.getColor(getContext(), mPrimaryColors[0]);
            if (mHeaderView != null) {
                mHeaderView.setBackgroundColor(color);
            }
            if (mFooterView != null) {
                mFooterView.setBackgroundColor(color);
            }
        } catch (RuntimeException ignored) {
            // an unknown colour id leaves the default background
        }
    }

    private void updateIndicators() {
        if (mHeaderView != null) {
            mHeaderView.setVisibility(mRefreshing ? VISIBLE : GONE);
        }
        if (mFooterView != null) {
            mFooterView.setVisibility(mLoading ? VISIBLE : GONE);
        }
    }

    // ---------------------------------------------------------------- layout (children stacked like a FrameLayout)

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = 0;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight());
        }
        maxWidth += getPaddingLeft() + getPaddingRight();
        maxHeight += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(maxWidth, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(maxHeight, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (child == mFooterView) {
                child.layout(left, bottom - h, left + w, bottom);
            } else {
                child.layout(left, top, left + w, top + h);
            }
        }
    }

    // ---------------------------------------------------------------- settings

    @Override
    public SmartRefreshLayout setPrimaryColorsId(int... primaryColorId) {
        mPrimaryColors = primaryColorId;
        applyPrimaryColors();
        return this;
    }

    @Override
    public SmartRefreshLayout setReboundDuration(int duration) {
        mReboundDuration = duration;
        return this;
    }

    @Override
    public SmartRefreshLayout setHeaderHeight(float dp) {
        mHeaderHeightDp = dp;
        return this;
    }

    @Override
    public SmartRefreshLayout setDragRate(float rate) {
        mDragRate = rate;
        return this;
    }

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    public SmartRefreshLayout setEnableRefresh(boolean enable) {
        mEnableRefresh = enable;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadmore(boolean enable) {
        mManualLoadmore = true;
        mEnableLoadmore = enable;
        return this;
    }

    public SmartRefreshLayout setEnableLoadmoreWhenContentNotFull(boolean enable) {
        mEnableLoadmoreWhenContentNotFull = enable;
        return this;
    }

    // ---------------------------------------------------------------- listeners

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        mLoadmoreListener = listener;
        // as in the real layout, a load-more listener turns load-more on unless the app switched it itself
        mEnableLoadmore = mEnableLoadmore || (!mManualLoadmore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        mRefreshListener = listener;
        mLoadmoreListener = listener;
        mEnableLoadmore = mEnableLoadmore || (!mManualLoadmore && listener != null);
        return this;
    }

    // ---------------------------------------------------------------- state

    /**
     * Starts a refresh if none is running and refresh is enabled, and calls the refresh listener at
     * once. Returns false when nothing was started.
     */
    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading || !mEnableRefresh) {
            return false;
        }
        mRefreshing = true;
        updateIndicators();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            // the real layout starts the refresh after a delay, so a listener set right after this call still
            // gets it (screens call autoRefresh() before setOnRefreshListener)
            post(new Runnable() {
                @Override
                public void run() {
                    if (mRefreshListener != null && mRefreshing) {
                        mRefreshListener.onRefresh(SmartRefreshLayout.this);
                    } else {
                        postDelayed(mAutoFinishRefresh, DEFAULT_FINISH_DELAY);
                    }
                }
            });
        }
        return true;
    }

    /**
     * Starts a load-more (what a pull-up at the end of the list does in the real layout) and calls the
     * load-more listener. Returns false when load-more is off, no more data is left or a refresh or
     * load is running.
     */
    public boolean autoLoadmore() {
        if (mRefreshing || mLoading || !mEnableLoadmore || mNoMoreData) {
            return false;
        }
        mLoading = true;
        updateIndicators();
        if (mLoadmoreListener != null) {
            mLoadmoreListener.onLoadmore(this);
        } else {
            postDelayed(mAutoFinishLoadmore, DEFAULT_FINISH_DELAY);
        }
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        removeCallbacks(mAutoFinishRefresh);
        mRefreshing = false;
        updateIndicators();
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadmore() {
        return finishLoadmore(true);
    }

    @Override
    public SmartRefreshLayout finishLoadmore(boolean success) {
        removeCallbacks(mAutoFinishLoadmore);
        mLoading = false;
        updateIndicators();
        return this;
    }

    public SmartRefreshLayout finishLoadmoreWithNoMoreData() {
        finishLoadmore(true);
        mNoMoreData = true;
        return this;
    }

    public SmartRefreshLayout resetNoMoreData() {
        mNoMoreData = false;
        return this;
    }

    @Override
    public boolean isRefreshing() {
        return mRefreshing;
    }

    @Override
    public boolean isLoading() {
        return mLoading;
    }
}
