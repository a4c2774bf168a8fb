/*
 * The constructor builds the whole view in code: a ViewPager filling the banner and a dot row
 * pinned to its bottom. setPages swaps in a new adapter over the list, rebuilds one dot per item
 * and marks the current page. A page-change listener, added once in the constructor, keeps the
 * marked dot in step after that. The adapter asks the creator for a new holder each time a page is
 * instantiated, binds the holder to its item and wires the click to the banner's listener. That
 * listener is read at click time, so it may be set before or after setPages.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.widget.holder.MZHolderCreator;
import com.example.meiyue.widget.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Card-style banner: a ViewPager whose neighbouring pages peek in at the sides, with an optional
 * row of indicator dots. Pages come from setPages(list, creator); each page gets a fresh holder
 * from the creator. Page clicks report the position in the list.
 */
public class MZBannerView extends RelativeLayout {

    private final ViewPager mViewPager;
    private final LinearLayout mIndicatorContainer;
    private final List<ImageView> mIndicators = new ArrayList<>();
    private BannerPageClickListener mBannerPageClickListener;
    private boolean mIndicatorVisible = true;
    private List<?> mDatas = new ArrayList<>();

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Clipping is turned off here and on the pager so that the side pages, which lie in the
        // pager's padding, are drawn instead of cut off.
        setClipChildren(false);

        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        int sidePadding = dp(30);
        // The 30 dp padding with clipToPadding off narrows each page while letting its neighbours
        // show in that strip; the page margin sets the gap between cards.
        mViewPager.setPadding(sidePadding, 0, sidePadding, 0);
        mViewPager.setClipToPadding(false);
        mViewPager.setClipChildren(false);
        mViewPager.setPageMargin(dp(10));
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mIndicatorContainer = new LinearLayout(context);
        mIndicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        mIndicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        indicatorParams.addRule(ALIGN_PARENT_BOTTOM);
        indicatorParams.bottomMargin = dp(8);
        addView(mIndicatorContainer, indicatorParams);

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicators(position);
            }
        });
    }

    /**
     * Converts dp to pixels using the current display density and truncates the fraction.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Shows the given items, one page each, built by holders from the creator.
     */
    public <T> void setPages(List<T> datas, MZHolderCreator creator) {
        // A null list becomes an empty one, which gives no pages and no dots.
        List<T> items = datas == null ? new ArrayList<T>() : datas;
        mDatas = items;
        mViewPager.setAdapter(new BannerAdapter<T>(items, creator));
        buildIndicators();
        // Marks the current page's dot at once; without this call every new dot would stay without
        // an image until the first page change.
        updateIndicators(mViewPager.getCurrentItem());
    }

    public void setIndicatorVisible(boolean visible) {
        mIndicatorVisible = visible;
        // The flag is kept so that buildIndicators can apply it again after each rebuild.
        mIndicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        mBannerPageClickListener = listener;
    }

    private void buildIndicators() {
        mIndicatorContainer.removeAllViews();
        mIndicators.clear();
        // One item or none gets no dots, and the row is left empty.
        if (mDatas.size() <= 1) {
            return;
        }
        for (int i = 0; i < mDatas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicatorContainer.addView(dot, lp);
            mIndicators.add(dot);
        }
        mIndicatorContainer.setVisibility(mIndicatorVisible ? VISIBLE : GONE);
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicators.size(); i++) {
            // Dots are plain ImageViews whose image switches between the two drawables. Their
            // indexes match list positions, so an out-of-range position marks no dot.
            mIndicators.get(i).setImageResource(i == selected ? R.drawable.dot_master_color : R.drawable.dot_disable);
        }
    }

    /**
     * The pages are the holders' views themselves, so isViewFromObject compares by identity and
     * destroyItem removes the view; a holder is not kept after binding.
     */
    private class BannerAdapter<T> extends PagerAdapter {
        private final List<T> mItems;
        private final MZHolderCreator mCreator;

        BannerAdapter(List<T> items, MZHolderCreator creator) {
            mItems = items;
            mCreator = creator;
        }

        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A fresh holder for each page keeps bound views independent; the cast assumes the
            // creator's holders take items of type T.
            MZViewHolder<T> holder = (MZViewHolder<T>) mCreator.createViewHolder();
            final View view = holder.createView(container.getContext());
            holder.onBind(container.getContext(), position, mItems.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBannerPageClickListener != null) {
                        mBannerPageClickListener.onPageClick(v, position);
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

    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }
}
