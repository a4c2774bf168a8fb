/*
 * Badge that wraps its target on the first bind: the target moves into a BadgeContainer placed at
 * the same index with the same layout params, and the badge covers that container. Binding to a
 * target that already sits in a container adds the badge there. The setters store text or gravity
 * and invalidate. onDraw measures the text, sizes a pill at least as wide as it is tall, places it
 * by gravity and centres the text in it.
 */
package com.example.meiyue.widget.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

/**
 * Red count badge drawn over another view. bindTarget puts the target and this badge in a shared
 * FrameLayout that takes the target's place in its parent; the badge then draws a red pill in
 * the chosen corner (setBadgeGravity) holding the number or text. A number of 0 or less and empty
 * text draw nothing.
 */
public class QBadgeView extends View {

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBadgeRect = new RectF();
    private String mBadgeText;
    /**
     * The default corner is top end. END is resolved against the layout direction in onDraw.
     */
    private int mBadgeGravity = Gravity.END | Gravity.TOP;
    /**
     * Null until bindTarget runs, and onDraw draws nothing while it is null.
     */
    private View mTargetView;

    public QBadgeView(Context context) {
        this(context, null);
    }

    public QBadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBackgroundPaint.setColor(Color.parseColor("#FF4444"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(DisplayUtil.dp2px(context, 10));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // Fills its parent by default, so the pill can reach any corner of the container it shares
        // with the target.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Places this badge over the target. Binding to another target first removes it from the old one.
     */
    public QBadgeView bindTarget(View target) {
        if (target == null) {
            throw new IllegalArgumentException("target view can not be null");
        }
        // Leaving any current parent first keeps the badge from having two parents, which addView
        // rejects with an exception.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = target.getParent();
        // When the target has no ViewGroup parent, the badge is not added anywhere, but the target
        // is still recorded.
        if (targetParent instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup) targetParent;
            if (parent instanceof BadgeContainer) {
                parent.addView(this);
            } else {
                // The index and params are read before removal so the container takes the target's
                // exact slot and layout rules, e.g. the third child of a LinearLayout with weight
                // 1 stays third with weight 1.
                int index = parent.indexOfChild(target);
                ViewGroup.LayoutParams targetParams = target.getLayoutParams();
                parent.removeView(target);
                BadgeContainer container = new BadgeContainer(getContext());
                parent.addView(container, index, targetParams);
                container.addView(target, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // Added after the target, so it is drawn on top of it.
                container.addView(this, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
        mTargetView = target;
        return this;
    }

    public QBadgeView setBadgeGravity(int gravity) {
        mBadgeGravity = gravity;
        invalidate();
        return this;
    }

    /**
     * Shows the number; 0 or less hides the badge content.
     */
    public QBadgeView setBadgeNumber(int number) {
        mBadgeText = number > 0 ? String.valueOf(number) : null;
        invalidate();
        return this;
    }

    public QBadgeView setBadgeText(String text) {
        mBadgeText = text;
        invalidate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (TextUtils.isEmpty(mBadgeText) || mTargetView == null) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Height is the text line height plus 4 dp. Width is the text width plus 4 dp on each
        // side, but never less than the height. With a line height of 12 px and padding of 4 px
        // the height is 16: "5", 6 px wide, gives 14, raised to 16, so a circle; "99", 12 px wide,
        // gives 20, so a pill.
        float textHeight = fm.descent - fm.ascent;
        float padding = DisplayUtil.dp2px(getContext(), 4);
        float height = textHeight + padding;
        float width = Math.max(height, mTextPaint.measureText(mBadgeText) + padding * 2);
        // A 1 dp inset keeps the pill off the view's edge.
        float offset = DisplayUtil.dp2px(getContext(), 1);

        // Only the horizontal part is resolved, so END becomes RIGHT in left-to-right layouts and
        // LEFT in right-to-left ones. Any value other than LEFT or CENTER_HORIZONTAL falls to the
        // right edge, and any vertical value other than BOTTOM or CENTER_VERTICAL falls to the
        // top.
        int horizontal = Gravity.getAbsoluteGravity(mBadgeGravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = mBadgeGravity & Gravity.VERTICAL_GRAVITY_MASK;
        float left;
        if (horizontal == Gravity.LEFT) {
            left = offset;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            left = (getWidth() - width) / 2f;
        } else {
            left = getWidth() - width - offset;
        }
        float top;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - height - offset;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = (getHeight() - height) / 2f;
        } else {
            top = offset;
        }
        mBadgeRect.set(left, top, left + width, top + height);
        // A corner radius of half the height rounds the short ends fully.
        canvas.drawRoundRect(mBadgeRect, height / 2f, height / 2f, mBackgroundPaint);
        // Ascent is negative, so subtracting (ascent + descent) / 2 moves the baseline below the
        // centre until the glyph box is centred, e.g. ascent -10 and descent 3 give centreY + 3.5.
        float baseline = mBadgeRect.centerY() - (fm.ascent + fm.descent) / 2f;
        canvas.drawText(mBadgeText, mBadgeRect.centerX(), baseline, mTextPaint);
    }

    /**
     * Holder that replaces the target in its parent; touches go to the target, not the badge.
     */
    private static class BadgeContainer extends FrameLayout {
        BadgeContainer(Context context) {
            super(context);
        }
    }
}
