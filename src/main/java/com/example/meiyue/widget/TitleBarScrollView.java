/*
 * Scroll container that passes each change of scroll position to at most one listener, together
 * with itself and the new and old offsets. Setting a listener replaces the previous one.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView that reports every scroll change, used to fade title bars in and out.
 */
public class TitleBarScrollView extends ScrollView {

    private OnScrollChangedListener mOnScrollChangedListener;

    public TitleBarScrollView(Context context) {
        super(context);
    }

    public TitleBarScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleBarScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null listener stops the reports.
     */
    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first, so its own handling is done before the listener sees the
        // offsets. t minus oldt gives the step, e.g. 120 - 80 = 40 px scrolled down.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    /**
     * who is the view that scrolled, so one listener can serve several scroll views. l and t are
     * the new horizontal and vertical offsets, and oldl and oldt the previous ones.
     */
    public interface OnScrollChangedListener {
        void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt);
    }
}
