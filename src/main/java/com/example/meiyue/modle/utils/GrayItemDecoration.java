/*
 * Draws a gray divider below each item except the last. getItemOffsets reserves mHeight px at the
 * bottom of each such item, and onDraw paints a filled rectangle into that strip across the list's
 * width inside its left and right padding. Both methods treat position itemCount - 1 as the last
 * item, so reserved space and painted lines stay in step.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;

/**
 * Light gray line of the given height (dp) below every item except the last.
 */
public class GrayItemDecoration extends RecyclerView.ItemDecoration {

    private final int mHeight;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public GrayItemDecoration(Context context, int heightDp) {
        // Converts dp to px, but never below 1px: 1dp at density 3.0 gives 3px, while 0dp still
        // gives 1px.
        mHeight = Math.max(1, DensityUtils.dip2px(context, heightDp));
        mPaint.setColor(ContextCompat.getColor(context, R.color.f4f5f7));
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With 5 items, positions 0 to 3 get a bottom offset of mHeight and position 4 gets none.
        outRect.set(0, 0, 0, position < state.getItemCount() - 1 ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int count = parent.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) >= state.getItemCount() - 1) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child and its bottom margin, which is where the offset
            // strip from getItemOffsets begins.
            int top = child.getBottom() + params.bottomMargin;
            c.drawRect(left, top, right, top + mHeight, mPaint);
        }
    }
}
