package com.example.meiyue.widget;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * NestedScrollView whose finger scrolling can be blocked per direction, used under a collapsing
 * app bar. With upNeedScroll false, drags that move the finger up are ignored; with downNeedScroll
 * false, drags that move the finger down are ignored. The app bar state is kept in stateScroll.
 */
public class MyNestedScrollView extends NestedScrollView {

    private boolean mUpNeedScroll = true;
    private boolean mDownNeedScroll = true;
    private int mStateScroll;
    private float mLastY;
    private float mBlockedOffset;

    public MyNestedScrollView(Context context) {
        super(context);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyNestedScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setUpNeedScroll(boolean upNeedScroll) {
        mUpNeedScroll = upNeedScroll;
    }

    public void setDownNeedScroll(boolean downNeedScroll) {
        mDownNeedScroll = downNeedScroll;
    }

    public void setStateScroll(int stateScroll) {
        mStateScroll = stateScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mLastY = ev.getY();
            mBlockedOffset = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isBlocked(ev.getY() - mLastY)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getY();
                mBlockedOffset = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mLastY;
                if (isBlocked(dy)) {
                    mBlockedOffset += dy;
                    mLastY = ev.getY();
                    return false;
                }
                mLastY = ev.getY();
                break;
            default:
                break;
        }
        ev.offsetLocation(0, -mBlockedOffset);
        boolean handled = super.onTouchEvent(ev);
        ev.offsetLocation(0, mBlockedOffset);
        return handled;
    }

    /**
     * dy is the finger movement: negative when moving up, positive when moving down.
     */
    private boolean isBlocked(float dy) {
        return (dy < 0 && !mUpNeedScroll) || (dy > 0 && !mDownNeedScroll);
    }
}
