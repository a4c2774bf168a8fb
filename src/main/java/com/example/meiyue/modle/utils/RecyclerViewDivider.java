/*
 * Draws a solid divider between the items of a linear RecyclerView and reserves room for it.
 * getItemOffsets adds a gap of mDividerSize below each item (VERTICAL) or to its right
 * (HORIZONTAL), and onDraw fills that same gap with mPaint. Both methods skip the last item
 * through isLast, so every drawn bar sits in a gap that was reserved for it.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid divider between the items of a linear list: orientation is LinearLayoutManager.VERTICAL
 * (a horizontal line below each item) or HORIZONTAL (a vertical line right of each item); size is
 * in px. The last item gets none.
 */
public class RecyclerViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private final int mDividerSize;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RecyclerViewDivider(Context context, int orientation, int dividerSize, int dividerColor) {
        // The check runs before any field is set. Elsewhere, any value other than VERTICAL is
        // treated as horizontal, so this check is the only thing keeping other values out.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("orientation must be VERTICAL or HORIZONTAL");
        }
        mOrientation = orientation;
        mDividerSize = dividerSize;
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(RecyclerView parent, View child, RecyclerView.State state) {
        // Compares the child's adapter position with the last index: with 5 items, position 4 gets
        // no offset and no bar.
        return parent.getChildAdapterPosition(child) >= state.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isLast(parent, view, state)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerSize);
        } else {
            outRect.set(0, 0, mDividerSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent, child, state)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // The bar starts below the child's bottom margin, so it lands in the offset gap
                // and spans the width inside the padding. For example, bottom 200, margin 8 and
                // size 2 give a bar from 208 to 210.
                int top = child.getBottom() + params.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mDividerSize, mPaint);
            } else {
                // Same as the vertical case, turned sideways: the bar starts past the right margin
                // and runs from the top padding to the bottom padding.
                int left = child.getRight() + params.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + mDividerSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
