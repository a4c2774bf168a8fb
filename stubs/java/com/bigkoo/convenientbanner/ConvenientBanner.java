// Stand-in for ConvenientBanner 2.0.5 (com.bigkoo.convenientbanner.ConvenientBanner), which the registry does
// not serve. A LinearLayout that, once setPages() is called, holds a ViewPager whose pages are made by the
// given holders, plus a row of indicator dots. Pages turn every startTurning() interval; a page tap goes to
// the item click listener. It has no children before setPages(). When the banner loops and has pages, setPages()
// reports page 0 selected to the page-change listener, as the library's loop pager does on moving to its first item.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * When looping, the turn after the last page goes back to page 0 with the ViewPager's own scroll
 * to that page. The library's loop pager instead moves on to a copy of the first page. Touching
 * the banner does not pause turning here, as it does in the library.
 */
public class ConvenientBanner<T> extends LinearLayout {

    public enum PageIndicatorAlign {
        ALIGN_PARENT_LEFT, ALIGN_PARENT_RIGHT, CENTER_HORIZONTAL
    }

    private List<T> mDatas = new ArrayList<>();
    private CBViewHolderCreator mHolderCreator;
    private ViewPager mViewPager;
    private LinearLayout mIndicatorGroup;
    private final List<ImageView> mPointViews = new ArrayList<>();
    private int[] mPageIndicatorId;
    private PageIndicatorAlign mIndicatorAlign = PageIndicatorAlign.CENTER_HORIZONTAL;
    private boolean mPointViewVisible = true;
    private boolean mCanLoop = true;
    private int mScrollDuration;
    private OnItemClickListener mOnItemClickListener;
    private ViewPager.OnPageChangeListener mOnPageChangeListener;

    private boolean mTurning;
    private long mAutoTurningTime;

    private final Runnable mAdSwitchTask = new Runnable() {
        @Override
        public void run() {
            if (mViewPager != null && mTurning) {
                int count = mDatas.size();
                if (count > 0) {
                    int next = mViewPager.getCurrentItem() + 1;
                    if (next >= count) {
                        next = mCanLoop ? 0 : count - 1;
                    }
                    mViewPager.setCurrentItem(next);
                }
                postDelayed(mAdSwitchTask, mAutoTurningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConvenientBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        mHolderCreator = holderCreator;
        mDatas = datas != null ? datas : new ArrayList<T>();
        if (mViewPager == null) {
            FrameLayout frame = new FrameLayout(getContext());
            mViewPager = new ViewPager(getContext());
            mViewPager.setId(View.generateViewId());
            frame.addView(mViewPager, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mIndicatorGroup = new LinearLayout(getContext());
            mIndicatorGroup.setOrientation(HORIZONTAL);
            frame.addView(mIndicatorGroup, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
            addView(frame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    updatePointViews(position);
                }
            });
            if (mOnPageChangeListener != null) mViewPager.addOnPageChangeListener(mOnPageChangeListener);
        }
        mViewPager.setAdapter(new BannerPagerAdapter());
        if (mCanLoop && !mDatas.isEmpty() && mOnPageChangeListener != null) mOnPageChangeListener.onPageSelected(0);
        setPageIndicator(mPageIndicatorId);
        setPageIndicatorAlign(mIndicatorAlign);
        setPointViewVisible(mPointViewVisible);
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        mCanLoop = canLoop;
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] pageIndicatorId) {
        mPageIndicatorId = pageIndicatorId;
        if (mIndicatorGroup == null) {
            return this;
        }
        mIndicatorGroup.removeAllViews();
        mPointViews.clear();
        if (pageIndicatorId == null || pageIndicatorId.length < 2) {
            return this;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 0);
            mPointViews.add(point);
            mIndicatorGroup.addView(point);
        }
        updatePointViews(mViewPager.getCurrentItem());
        return this;
    }

    private void updatePointViews(int selected) {
        if (mPageIndicatorId == null || mPageIndicatorId.length < 2) {
            return;
        }
        for (int i = 0; i < mPointViews.size(); i++) {
            mPointViews.get(i).setImageResource(i == selected ? mPageIndicatorId[1] : mPageIndicatorId[0]);
        }
    }

    public ConvenientBanner setPageIndicatorAlign(PageIndicatorAlign align) {
        mIndicatorAlign = align;
        if (mIndicatorGroup != null) {
            int horizontal = align == PageIndicatorAlign.ALIGN_PARENT_LEFT ? Gravity.LEFT
                    : align == PageIndicatorAlign.ALIGN_PARENT_RIGHT ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL;
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mIndicatorGroup.getLayoutParams();
            lp.gravity = Gravity.BOTTOM | horizontal;
            mIndicatorGroup.setLayoutParams(lp);
        }
        return this;
    }

    public ConvenientBanner setPointViewVisible(boolean visible) {
        mPointViewVisible = visible;
        if (mIndicatorGroup != null) {
            mIndicatorGroup.setVisibility(visible ? VISIBLE : GONE);
        }
        return this;
    }

    /** Kept for the page-change animation length; this stand-in switches pages without animation. */
    public ConvenientBanner setScrollDuration(int scrollDuration) {
        mScrollDuration = scrollDuration;
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
        return this;
    }

    public ConvenientBanner setOnPageChangeListener(ViewPager.OnPageChangeListener onPageChangeListener) {
        if (mViewPager != null && mOnPageChangeListener != null) {
            mViewPager.removeOnPageChangeListener(mOnPageChangeListener);
        }
        mOnPageChangeListener = onPageChangeListener;
        if (mViewPager != null && onPageChangeListener != null) {
            mViewPager.addOnPageChangeListener(onPageChangeListener);
        }
        return this;
    }

    public ConvenientBanner startTurning(long autoTurningTime) {
        if (mTurning) {
            stopTurning();
        }
        mAutoTurningTime = autoTurningTime;
        mTurning = true;
        postDelayed(mAdSwitchTask, autoTurningTime);
        return this;
    }

    public void stopTurning() {
        mTurning = false;
        removeCallbacks(mAdSwitchTask);
    }

    public boolean isTurning() {
        return mTurning;
    }

    public void notifyDataSetChanged() {
        if (mViewPager != null && mViewPager.getAdapter() != null) {
            mViewPager.getAdapter().notifyDataSetChanged();
            setPageIndicator(mPageIndicatorId);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mAdSwitchTask);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            Holder<T> holder = (Holder<T>) mHolderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, mDatas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener != null) {
                        mOnItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
