/*
 * All the work happens in dispatchTouchEvent, before ScrollView sees the events. While the content
 * is at an edge and the finger moves away from it, moves are consumed and turned into a
 * translation of the single child instead of a scroll. mStartY and mIsPulling carry the gesture
 * from one event to the next, and a release animates the translation back to 0.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView with a rubber-band edge: dragging past the top or bottom moves the content by half
 * the finger distance, and on release it springs back into place.
 */
public class MyReboundScrollView extends ScrollView {

    private static final float DAMPING = 0.5f;
    private static final long BACK_DURATION = 300;

    private float mStartY;
    private boolean mIsPulling;

    public MyReboundScrollView(Context context) {
        super(context);
        // Turning off the stock edge glow leaves the rubber band as the only edge effect.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public MyReboundScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public MyReboundScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    private View getContent() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean isAtTop() {
        return getScrollY() <= 0;
    }

    private boolean isAtBottom() {
        View content = getContent();
        return content == null || getScrollY() + getHeight() >= content.getHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View content = getContent();
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mStartY = ev.getY();
                mIsPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Outside a pull, mStartY follows every move, so dy is the step since the last
                // event. During a pull, mStartY stays at the point where the pull began; for
                // example, 100 px down from there moves the content 50 px.
                float dy = ev.getY() - mStartY;
                boolean pullDown = dy > 0 && isAtTop();
                boolean pullUp = dy < 0 && isAtBottom();
                if (pullDown || pullUp) {
                    mIsPulling = true;
                    content.setTranslationY(dy * DAMPING);
                    return true;
                } else if (mIsPulling) {
                    content.setTranslationY(0);
                    mIsPulling = false;
                    mStartY = ev.getY();
                } else {
                    mStartY = ev.getY();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mIsPulling) {
                    content.animate().translationY(0).setDuration(BACK_DURATION).start();
                    mIsPulling = false;
                    // The ScrollView gets only a CANCEL copy, so it closes its drag without
                    // handling the real release; the copy is recycled after use.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
