/*
 * Lays out child views as wrapping rows of tags that flow left to right and start a new row when
 * the next child would overflow the padded width. onMeasure measures each visible child and groups
 * the children into Line objects in mLines. onLayout walks those same lines top to bottom, so it
 * depends on a measure pass having run first. Each line tracks its used width and tallest child,
 * centers its children vertically, and gives each child a click handler that reports the tag's
 * text to the registered listener.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.modle.utils.DensityUtils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class TagLayout extends ViewGroup {

    /**
     * Rebuilt on every measure pass and read back by onLayout; mCurrentLine is the row still
     * accepting children.
     */
    private List<Line> mLines = new LinkedList<>();
    private Line mCurrentLine;
    private int horizontalSpace = DensityUtils.dip2px(10);
    private int verticalSpace = DensityUtils.dip2px(10);
    private TagClickListener mTagClickListener;
    /**
     * One row: the views placed in it, the width they take up including gaps, and the height of
     * its tallest view.
     */
    private class Line {
        public int height;
        private int usedWidth;
        private List<View> mViews = new ArrayList<>();
        private int maxWidth;
        private int space;

        public Line(int maxWidth, int space) {
            this.maxWidth = maxWidth;
            this.space = space;
        }

        public void addView(View view) {
            int width = view.getMeasuredWidth();
            int height = view.getMeasuredHeight();
            if (mViews.size() == 0) {
                // A lone view wider than the row is counted as exactly the row width, so the first
                // view never pushes usedWidth past maxWidth.
                if (width > maxWidth) {
                    usedWidth = maxWidth;
                    this.height = height;
                } else {
                    usedWidth = width;
                    this.height = height;
                }
            } else {
                usedWidth += space;
                usedWidth += width;
                this.height = Math.max(height, this.height);
            }
            mViews.add(view);
            // The handler is replaced each time the view is added, which happens again on every
            // measure pass.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clicks assume every child is a TextView; taps before a listener is set are
                    // ignored.
                    if (mTagClickListener == null) {
                        return;
                    }
                    TextView tV = (TextView) v;
                    mTagClickListener.OnTagClickListener(tV.getText().toString());
                }
            });
        }

        /**
         * The first view is always accepted, so an oversized tag gets a row to itself. Example:
         * maxWidth 300, usedWidth 200, space 10 and width 100 give 310, so the view moves to a new
         * row.
         */
        public boolean canAdd(View view) {
            int width = view.getMeasuredWidth();
            if (mViews.size() == 0) {
                return true;
            }
            int desireWidth = width + space + usedWidth;
            if (desireWidth > maxWidth) {
                return false;
            } else {
                return true;
            }
        }

        public void layout(int left, int top) {
            // Leftover width per view, rounded to nearest; for example, maxWidth 300, usedWidth
            // 250 and two views give 25. Only its sign is checked below.
            int blank = (int) ((maxWidth - usedWidth)*1.0f / mViews.size() + 0.5f);
            for (int i = 0; i < mViews.size(); i++) {
                View view = mViews.get(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                if (blank > 0) {
                    // Re-measure the child with exact specs of its current size
                    view.measure(MeasureSpec.makeMeasureSpec(width,MeasureSpec.EXACTLY),
                            MeasureSpec.makeMeasureSpec(height,MeasureSpec.EXACTLY));
                    width = view.getMeasuredWidth();
                    height = view.getMeasuredHeight();
                }
                // Center the child vertically within the line
                int topOffset = (int) ((this.height - height) / 2f + 0.5);
                view.layout(left, top + topOffset, left + width, top + topOffset + height);
                left += width;
                left += space;
            }
        }
    }

    public interface TagClickListener{
        void OnTagClickListener(String str);
    }

    private int realWidth = 252;
    public void initChildViewWidth(int realWidth){
        this.realWidth = realWidth;
    }

    public TagLayout(Context context) {
        this(context, null);
    }

    public TagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Reset so that repeated measure passes don't append duplicate rows.
        mLines.clear();
        mCurrentLine = null;
        int widthUserSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthResult = widthUserSpecSize - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            View childView = getChildAt(i);
            // GONE children take no row space and get no click handler.
            if (childView.getVisibility() == GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);
            if (mCurrentLine == null) {
                mCurrentLine = new Line(widthResult, horizontalSpace);
                mCurrentLine.addView(childView);
                mLines.add(mCurrentLine);
            } else {
                if (mCurrentLine.canAdd(childView)) {
                    mCurrentLine.addView(childView);
                } else {
                    mCurrentLine = new Line(widthResult, horizontalSpace);
                    mLines.add(mCurrentLine);
                    mCurrentLine.addView(childView);
                }
            }
        }
        // Total height is the vertical padding plus each row's height plus one gap between each
        // pair of rows; for example, rows of 30, 40 and 30 px with a 10 px gap give 120 plus
        // padding.
        int heightResult = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < mLines.size(); i++) {
            heightResult += mLines.get(i).height;
        }
        if (mLines.size() > 1) {
            heightResult += verticalSpace * (mLines.size() - 1);
        }
        setMeasuredDimension(widthUserSpecSize, heightResult);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Rows are stacked down from the top padding, each followed by verticalSpace.
        int offsetTop = getPaddingTop();
        int offsetLeft = getPaddingLeft();
        for (int i = 0; i < mLines.size(); i++) {
            Line l = mLines.get(i);
            l.layout(offsetLeft, offsetTop);
            offsetTop += l.height;
            offsetTop += verticalSpace;

        }
    }

    /**
     * The listener is read at click time, so it may be set before or after layout.
     */
    public void setOnTagClickListener(TagClickListener onTagClickListener){
        mTagClickListener = onTagClickListener;
    }
}
