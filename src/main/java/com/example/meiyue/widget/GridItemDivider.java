/*
 * getItemOffsets reserves room below and to the right of each item, and onDraw paints the divider
 * colour into that room. Both decide from the adapter position, the span count and the item count
 * whether an item sits in the last row or the last column. Items in the last column get no right
 * gap, and the last row gets no bottom gap unless showLastLine is set. The Builder resolves
 * dimension and colour resources through its Context once, so the decoration itself keeps only
 * pixel sizes and a Paint.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Divider for list and grid RecyclerViews: horizontal lines of horizontalSpan pixels between
 * rows and vertical lines of verticalSpan pixels between columns, in one colour. The line under
 * the last row is drawn only when showLastLine is set. Built through {@link Builder}.
 */
public class GridItemDivider extends RecyclerView.ItemDecoration {

    private final int mHorizontalSpan;
    private final int mVerticalSpan;
    private final boolean mShowLastLine;
    private final Paint mPaint;

    private GridItemDivider(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        mHorizontalSpan = horizontalSpan;
        mVerticalSpan = verticalSpan;
        mShowLastLine = showLastLine;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(color);
    }

    /**
     * Any layout manager other than the two grid ones, a LinearLayoutManager included, counts as
     * one column, which gives a plain list with row lines only.
     */
    private static int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            return ((GridLayoutManager) lm).getSpanCount();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            return ((StaggeredGridLayoutManager) lm).getSpanCount();
        }
        return 1;
    }

    private boolean isLastRow(int position, int itemCount, int spanCount) {
        // The last row starts where the remainder begins, or a full row back when the count
        // divides evenly: 7 items in 3 columns give a start of 6, and 6 items give a start of 3.
        int lastRowStart = itemCount - (itemCount % spanCount == 0 ? spanCount : itemCount % spanCount);
        return position >= lastRowStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views without an adapter position, such as views being removed, get no offsets.
        if (position == RecyclerView.NO_POSITION) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        int bottom = (!isLastRow(position, itemCount, spanCount) || mShowLastLine) ? mHorizontalSpan : 0;
        int right = 0;
        // Only items before the last column of their row get the column gap, and a single-column
        // list never does.
        if (spanCount > 1 && (position % spanCount) != spanCount - 1) {
            right = mVerticalSpan;
        }
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int spanCount = getSpanCount(parent);
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The bounds include the child's margins, so the lines sit outside them, in the space
            // the offsets added.
            int left = child.getLeft() - lp.leftMargin;
            int right = child.getRight() + lp.rightMargin;
            int top = child.getTop() - lp.topMargin;
            int bottom = child.getBottom() + lp.bottomMargin;
            if (mHorizontalSpan > 0 && (!isLastRow(position, itemCount, spanCount) || mShowLastLine)) {
                int lineRight = right;
                // Extending the row line across the column gap fills the crossing square, which
                // neither line would cover otherwise.
                if (spanCount > 1 && (position % spanCount) != spanCount - 1) {
                    lineRight += mVerticalSpan;
                }
                c.drawRect(left, bottom, lineRight, bottom + mHorizontalSpan, mPaint);
            }
            if (mVerticalSpan > 0 && spanCount > 1 && (position % spanCount) != spanCount - 1) {
                c.drawRect(right, top, right + mVerticalSpan, bottom, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mHorizontalSpan;
        private int mVerticalSpan;
        private int mColor;
        private boolean mShowLastLine = true;

        public Builder(Context context) {
            mContext = context;
        }

        /**
         * Height of the lines between rows, from a dimension resource; 0 means no line.
         */
        public Builder setHorizontalSpan(@DimenRes int dimenRes) {
            // A resource id of 0 is taken as no line rather than looked up.
            mHorizontalSpan = dimenRes == 0 ? 0 : mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        /**
         * Width of the lines between columns, from a dimension resource; 0 means no line.
         */
        public Builder setVerticalSpan(@DimenRes int dimenRes) {
            mVerticalSpan = dimenRes == 0 ? 0 : mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorResource(@ColorRes int colorRes) {
            // Without this call the colour stays 0, which is fully transparent.
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            mShowLastLine = showLastLine;
            return this;
        }

        /**
         * Each build takes the builder's current values, so one builder can produce several
         * dividers.
         */
        public GridItemDivider build() {
            return new GridItemDivider(mHorizontalSpan, mVerticalSpan, mColor, mShowLastLine);
        }
    }
}
