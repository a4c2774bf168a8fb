/*
 * Page container that moves only when code tells it to: neither touch hook ever claims a gesture,
 * and the one-argument setCurrentItem always passes mSmoothScroll as its animate flag.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that ignores swipes. setCurrentItem(int) animates only when setSmoothScroll(true).
 */
public class NoScrollViewPager extends ViewPager {

    /**
     * Starts true, so setCurrentItem(int) animates until setSmoothScroll(false) is called.
     */
    private boolean mSmoothScroll = true;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSmoothScroll(boolean smoothScroll) {
        mSmoothScroll = smoothScroll;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, mSmoothScroll);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here and in onTouchEvent leaves the gesture to the children or the
        // parent, so the pager never starts a page drag.
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }
}
