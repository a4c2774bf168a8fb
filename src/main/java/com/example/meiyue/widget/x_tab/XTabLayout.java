package com.example.meiyue.widget.x_tab;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * TabLayout with a few additions:
 * <ul>
 * <li>setxTabDisplayNum(n): in scrollable mode each tab is at least 1/n of the layout width, so
 * about n tabs fill the row;</li>
 * <li>setCalculateScrollXToZero(true): selecting a tab no longer scrolls the row (it stays where
 * it is, at the start unless the user drags it);</li>
 * <li>setOnTabSelectedListener with {@link XTabLayout.OnTabSelectedListener}, whose callbacks
 * receive an {@link XTabLayout.Tab} (position of the tab).</li>
 * </ul>
 */
public class XTabLayout extends TabLayout {

    private int mDisplayNum;
    private boolean mCalculateScrollXToZero;
    private TabLayout.OnTabSelectedListener mListenerAdapter;

    public XTabLayout(Context context) {
        super(context);
    }

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Number of tabs that should share the visible width; 0 or less turns this off.
     */
    public void setxTabDisplayNum(int displayNum) {
        mDisplayNum = displayNum;
        requestLayout();
    }

    public void setCalculateScrollXToZero(boolean calculateScrollXToZero) {
        mCalculateScrollXToZero = calculateScrollXToZero;
    }

    /**
     * Replaces the listener set by an earlier call; null removes it.
     */
    public void setOnTabSelectedListener(final OnTabSelectedListener listener) {
        if (mListenerAdapter != null) {
            removeOnTabSelectedListener(mListenerAdapter);
            mListenerAdapter = null;
        }
        if (listener == null) {
            return;
        }
        mListenerAdapter = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                listener.onTabSelected(new Tab(tab));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                listener.onTabUnselected(new Tab(tab));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                listener.onTabReselected(new Tab(tab));
            }
        };
        addOnTabSelectedListener(mListenerAdapter);
    }

    @Override
    public void scrollTo(int x, int y) {
        if (mCalculateScrollXToZero) {
            // Programmatic scrolls (following the selected tab) keep the current position.
            super.scrollTo(getScrollX(), y);
            return;
        }
        super.scrollTo(x, y);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (getChildCount() > 0 && getChildAt(0) instanceof ViewGroup) {
            ViewGroup strip = (ViewGroup) getChildAt(0);
            int minWidth = mDisplayNum > 0 && width > 0 && getTabMode() == MODE_SCROLLABLE
                    ? (width - getPaddingLeft() - getPaddingRight()) / mDisplayNum : 0;
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                if (minWidth > 0) {
                    tabView.setMinimumWidth(minWidth);
                }
            }
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A tab as reported to {@link OnTabSelectedListener}.
     */
    public static final class Tab {
        private final TabLayout.Tab mTab;

        Tab(TabLayout.Tab tab) {
            mTab = tab;
        }

        public int getPosition() {
            return mTab.getPosition();
        }
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }
}
