/*
 * Tab views built from the adapter are added in order to an inner LinearLayout strip and to
 * mTabViews, so list index i is child i of the strip. The outer view writes the selection
 * (mSelected) and the drag state (mScrollPosition, mScrollOffset) in setCurrentItem and
 * onPageScrolled, and the strip reads the drag state in dispatchDraw to place the bar. Any adapter
 * change rebuilds every tab, reusing the old views by index, then restores the selection clamped
 * to the new count. Scrolling to a tab is posted so that it runs after layout has positioned the
 * tab.
 */
package com.example.meiyue.widget.scroll_bar;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Horizontally scrolling row of tabs. Tabs come from an {@link Indicator.IndicatorAdapter}; when
 * they are narrower than the view together, the spare width is shared among them. The selected
 * tab carries the {@link ScrollBar}, which slides between tabs while the pages are dragged, and
 * its title is styled by the {@link OnTransitionTextListener}. Tapping a tab selects it and tells
 * the {@link Indicator.OnItemSelectedListener}. The selected tab is scrolled into the middle.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {

    private final TabStrip mTabStrip;
    private final List<View> mTabViews = new ArrayList<>();
    private IndicatorAdapter mAdapter;
    private ScrollBar mScrollBar;
    private OnTransitionTextListener mTransitionListener;
    private OnItemSelectedListener mOnItemSelectedListener;
    /**
     * -1 means no selection; with no tabs, setCurrentItem stores the requested item here unclamped
     * so that the next rebuild can select it.
     */
    private int mSelected = -1;
    /**
     * Tab the bar starts from, plus the fraction (0 to 1) of the way to the next tab; only drawBar
     * reads them.
     */
    private int mScrollPosition;
    private float mScrollOffset;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            rebuildTabs();
        }
    };

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Stretches the strip to the view's width when the tabs are narrower; the weight of 1 on
        // each tab then shares out the extra width.
        setFillViewport(true);
        mTabStrip = new TabStrip(context);
        // Wrap-content width lets the strip grow wider than the view so that it can scroll.
        addView(mTabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        // Unregistering stops the old adapter's changes from rebuilding the new adapter's tabs.
        if (mAdapter != null) {
            mAdapter.unregisterDataSetObserver(mObserver);
        }
        mAdapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(mObserver);
        }
        // Also runs for a null adapter, which leaves no tabs.
        rebuildTabs();
    }

    public void setScrollBar(ScrollBar scrollBar) {
        mScrollBar = scrollBar;
        // The bar is drawn in the strip's dispatchDraw, so only the strip needs redrawing.
        mTabStrip.invalidate();
    }

    public void setOnTransitionListener(OnTransitionTextListener listener) {
        mTransitionListener = listener;
        // Styles the existing tabs at once: the selected tab at 1, all others at 0.
        applyTransitions();
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    public int getCurrentItem() {
        return mSelected;
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        int count = mTabViews.size();
        if (count == 0) {
            mSelected = item;
            return;
        }
        // Clamps to a valid tab, e.g. item 7 with 5 tabs becomes 4, and -2 becomes 0.
        item = Math.max(0, Math.min(item, count - 1));
        mSelected = item;
        // Clears any offset left by a drag so that the bar sits fully on the new tab.
        mScrollPosition = item;
        mScrollOffset = 0;
        for (int i = 0; i < count; i++) {
            mTabViews.get(i).setSelected(i == item);
        }
        applyTransitions();
        mTabStrip.invalidate();
        scrollToTab(item, anim);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        mScrollPosition = position;
        mScrollOffset = positionOffset;
        // Skipped when the pager reports a position with no tab, e.g. more pages than tabs.
        if (mTransitionListener != null && position >= 0 && position < mTabViews.size()) {
            for (int i = 0; i < mTabViews.size(); i++) {
                // E.g. position 2 at offset 0.3: tab 2 gets 0.7, tab 3 gets 0.3, every other tab
                // 0. mSelected does not change during a drag.
                float percent = i == position ? 1 - positionOffset : (i == position + 1 ? positionOffset : 0);
                mTransitionListener.onTransition(mTabViews.get(i), i, percent);
            }
        }
        // Redraws even without a listener so that the bar follows the drag.
        mTabStrip.invalidate();
    }

    private void rebuildTabs() {
        // Copies the old views before clearing so they can be offered to the adapter as convert
        // views by index.
        List<View> old = new ArrayList<>(mTabViews);
        mTabStrip.removeAllViews();
        mTabViews.clear();
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        for (int i = 0; i < count; i++) {
            View convert = i < old.size() ? old.get(i) : null;
            // A view can have only one parent, so a reused view is detached from any parent before
            // the adapter gets it.
            if (convert != null && convert.getParent() instanceof ViewGroup) {
                ((ViewGroup) convert.getParent()).removeView(convert);
            }
            View tab = mAdapter.getView(i, convert, mTabStrip);
            // The adapter may return a different view from the convert view, so its parent is
            // checked too.
            if (tab.getParent() instanceof ViewGroup) {
                ((ViewGroup) tab.getParent()).removeView(tab);
            }
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read before setCurrentItem overwrites it, so the listener receives both the
                    // old and the new position.
                    int previous = mSelected;
                    setCurrentItem(position, true);
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(v, position, previous);
                    }
                }
            });
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            mTabStrip.addView(tab, lp);
            mTabViews.add(tab);
        }
        // Keeps the previous selection across a rebuild, e.g. tab 4 selected and the count
        // dropping to 3 selects tab 2; the first build selects 0. With no tabs, mSelected stays
        // -1.
        int selected = mSelected < 0 ? 0 : mSelected;
        mSelected = -1;
        if (count > 0) {
            setCurrentItem(Math.min(selected, count - 1), false);
        }
    }

    private void applyTransitions() {
        if (mTransitionListener == null) {
            return;
        }
        for (int i = 0; i < mTabViews.size(); i++) {
            mTransitionListener.onTransition(mTabViews.get(i), i, i == mSelected ? 1f : 0f);
        }
    }

    private void scrollToTab(final int position, final boolean anim) {
        // Before layout, getLeft and getWidth are still 0, so the scroll waits in the message
        // queue; the bounds are checked again because the tabs may be rebuilt meanwhile.
        post(new Runnable() {
            @Override
            public void run() {
                if (position < 0 || position >= mTabViews.size()) {
                    return;
                }
                View tab = mTabViews.get(position);
                // Centres the tab, e.g. left 300, width 100, view width 400: x = 300 + 50 - 200 =
                // 150; a negative x for the first tabs is raised to 0.
                int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
                if (anim) {
                    smoothScrollTo(Math.max(0, x), 0);
                } else {
                    scrollTo(Math.max(0, x), 0);
                }
            }
        });
    }

    /**
     * The strip holding the tab views; it draws the scroll bar behind or over them.
     */
    private class TabStrip extends LinearLayout {
        TabStrip(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            // A background bar is drawn before the children so that the tabs cover it; every other
            // gravity is drawn after them, on top.
            boolean background = mScrollBar != null && mScrollBar.getGravity() == ScrollBar.Gravity.CENTENT_BACKGROUND;
            if (background) {
                drawBar(canvas);
            }
            super.dispatchDraw(canvas);
            if (mScrollBar != null && !background) {
                drawBar(canvas);
            }
        }

        private void drawBar(Canvas canvas) {
            int count = getChildCount();
            // A drag position can lie beyond the existing tabs, so such a position draws nothing.
            if (count == 0 || mScrollPosition < 0 || mScrollPosition >= count) {
                return;
            }
            View current = getChildAt(mScrollPosition);
            float left = current.getLeft();
            float width = current.getWidth();
            // E.g. current left 0 and width 100, next left 100 and width 160, offset 0.5: left 50,
            // width 130.
            if (mScrollOffset > 0 && mScrollPosition + 1 < count) {
                View next = getChildAt(mScrollPosition + 1);
                left += (next.getLeft() - left) * mScrollOffset;
                width += (next.getWidth() - width) * mScrollOffset;
            }
            int tabHeight = getHeight();
            int barWidth = mScrollBar.getWidth((int) width);
            int barHeight = mScrollBar.getHeight(tabHeight);
            // Centres the bar on the tab span, e.g. span left 50 and width 130 with a bar 40 wide
            // gives barLeft 95.
            int barLeft = (int) (left + (width - barWidth) / 2f);
            int barTop;
            switch (mScrollBar.getGravity()) {
                case TOP:
                    barTop = 0;
                    break;
                case BOTTOM:
                    barTop = tabHeight - barHeight;
                    break;
                // Covers both centred gravities.
                default:
                    barTop = (tabHeight - barHeight) / 2;
                    break;
            }
            mScrollBar.draw(canvas, barLeft, barTop, barLeft + barWidth, barTop + barHeight);
        }
    }
}
