/*
 * A floating action button the user can drag inside its parent. When released after a drag, it
 * slides to the nearer left or right edge. The parent's size is taken on finger down. Each move
 * shifts the button by the finger's change in screen position, kept within the parent's bounds,
 * and the up event starts the edge animation. The touch is kept from the normal click path while
 * the button has been dragged or is away from an edge.
 */
package com.example.meiyue.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.design.widget.FloatingActionButton;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

/** 
* @Description: 可拖动的悬浮按钮
*/
public class DragFloatActionButton extends FloatingActionButton{

    /**
     * Screen position of the finger at the last handled event, used to work out the move deltas.
     */
    private int lastX, lastY;
    private boolean isDrag;//是否拖动
    private int parentWidth, parentHeight;

    public DragFloatActionButton(Context context) {
        super(context);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int rawX = (int) event.getRawX();
        final int rawY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                isDrag = false;
                // Stops the parent from taking over the gesture, for example as a scroll, once the
                // finger is down on the button.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastX = rawX;
                lastY = rawY;
                if(getParent() != null) {
                    parentHeight = ((ViewGroup)getParent()).getHeight();
                    parentWidth = ((ViewGroup)getParent()).getWidth();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                // If the parent has not been measured yet, there is nothing to clamp against, so
                // moves are ignored and the gesture counts as a tap.
                if(parentHeight <= 0 || parentWidth == 0) {
                    isDrag = false;
                    break;
                }

                int dx = rawX - lastX;
                int dy = rawY - lastY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);

                if(distance == 0) {
                    break;
                }
                isDrag = true;

                // Moves the button by the same pixel change as the finger, measured in screen
                // coordinates so that the button's own motion does not distort the delta.
                float x = getX() + dx;
                float y = getY() + dy;

                // Keeps the button inside the parent. With parentWidth 1080 and width 150, an x of
                // 1000 becomes 930 and an x of -20 becomes 0.
                x = x < 0 ? 0 : x > parentWidth - getWidth() ? parentWidth - getWidth() : x;
                y = y < 0 ? 0 : y > parentHeight - getHeight() ? parentHeight - getHeight() : y;

                setX(x);
                setY(y);
                lastX = rawX;
                lastY = rawY;
                Log.i("aa", "isDrag="+isDrag+"getX="+getX()+";getY="+getY()+";parentWidth=" +parentWidth);
                break;

            case MotionEvent.ACTION_UP:
                // 如果手指离开屏幕时，拖动的悬浮按钮，将悬浮按钮自动移动到边缘。
                if ( !isNotDrag()) {
                    setPressed(false);
                    // rawX is the finger's screen x, compared with half the parent's width to pick
                    // the edge to snap to.
                    if (rawX >= parentWidth / 2) {
                        // 靠右吸附
                        animate().setInterpolator(new DecelerateInterpolator())
                                .setDuration(500)
                                .xBy(parentWidth - getWidth() - getX())
                                .start();
                    } else {
                        // 靠左吸附
                        ObjectAnimator oa = ObjectAnimator.ofFloat(this, "x",
                                this.getX(), 0);
                        oa.setInterpolator(new DecelerateInterpolator());
                        oa.setDuration(500);
                        oa.start();
                    }

                }
                break;
        }

        // The event is consumed here unless the gesture was not a drag and the button sits at an
        // edge. Only then does it reach FloatingActionButton's handling, so clicks fire only in
        // that case.
        return !isNotDrag() || super.onTouchEvent(event);
    }

    /**
     * True only when no drag happened and x is exactly 0 or exactly at the right-edge position.
     */
    private boolean isNotDrag() {
        return !isDrag && (getX() == 0 || getX() == parentWidth - getWidth());
    }
}
