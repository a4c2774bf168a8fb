/*
 * Measuring builds one StaticLayout per entry, newest first, and sums their heights plus a gap
 * into the view height. onDraw walks those layouts from the top, maps each row back to its entry
 * index, and draws the connecting line, the node and the text. setProgress requests a new layout
 * so the texts are wrapped again at the current width; onDraw rebuilds the layouts itself when
 * their count no longer matches the titles.
 */
package com.example.meiyue.widget.orderStepView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical timeline, as for parcel tracking. Entries are given oldest first and drawn newest at
 * the top: a node on the left, joined by a line, and the entry text (which may hold line breaks)
 * wrapped to the right of it. The newest reached entry is highlighted; entries past `progress`
 * are drawn in grey.
 */
public class FlowViewVertical extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Used for the current entry's node and text.
     */
    private final int mHighlightColor = Color.parseColor("#28CFC7");
    /**
     * Text of reached entries other than the current one.
     */
    private final int mNormalColor = Color.parseColor("#666666");
    /**
     * Connecting lines, every node that is not current, and the text of entries not reached.
     */
    private final int mGreyColor = Color.parseColor("#CCCCCC");
    private int mProgress;
    private String[] mTitles = new String[0];
    private String[] mTimes;
    /**
     * Index 0 holds the newest entry, the one drawn at the top.
     */
    private final List<StaticLayout> mLayouts = new ArrayList<>();

    private final float mRadius;
    /**
     * Width kept for the nodes; the text starts after it and the node sits in its middle.
     */
    private final float mLeftColumn;
    private final float mItemGap;

    public FlowViewVertical(Context context) {
        this(context, null);
    }

    public FlowViewVertical(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewVertical(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = dp(5);
        mLeftColumn = dp(36);
        mItemGap = dp(16);
        mLinePaint.setStrokeWidth(dp(1));
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param progress number of entries reached (counted from the oldest)
     * @param maxStep  number of entries; the titles decide how many are drawn
     * @param titles   entry texts, oldest first
     * @param times    optional time line per entry, may be null
     */
    public void setProgress(int progress, int maxStep, String[] titles, String[] times) {
        mProgress = progress;
        mTitles = titles == null ? new String[0] : titles;
        mTimes = times;
        requestLayout();
        invalidate();
    }

    /**
     * Title and time are joined with a newline so StaticLayout puts the time on its own line; a
     * null title becomes empty.
     */
    private String textAt(int index) {
        String text = mTitles[index] == null ? "" : mTitles[index];
        if (mTimes != null && index < mTimes.length && mTimes[index] != null) {
            text = text + "\n" + mTimes[index];
        }
        return text;
    }

    @SuppressWarnings("deprecation")
    private void buildLayouts(int width) {
        mLayouts.clear();
        // Kept at least 1 px so StaticLayout always gets a positive width. Example: width 1080 px
        // at density 3 leaves 1080 - 108 = 972 px for text.
        int textWidth = (int) Math.max(1, width - getPaddingLeft() - getPaddingRight() - mLeftColumn);
        // Newest (last) entry first.
        for (int i = mTitles.length - 1; i >= 0; i--) {
            // Line spacing 1.2 times the font height, no extra spacing, no font padding.
            mLayouts.add(new StaticLayout(textAt(i), mTextPaint, textWidth,
                    Layout.Alignment.ALIGN_NORMAL, 1.2f, 0f, false));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // An unspecified width falls back to the screen width so the texts can still be wrapped.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        buildLayouts(width);
        float height = getPaddingTop() + getPaddingBottom();
        for (StaticLayout layout : mLayouts) {
            // Each entry, the last included, adds its text height plus the gap.
            height += layout.getHeight() + mItemGap;
        }
        setMeasuredDimension(width, resolveSize((int) height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Covers titles changed without a new measure pass; the layouts are rebuilt at the current
        // width.
        if (mLayouts.size() != mTitles.length) {
            buildLayouts(getWidth());
        }
        int count = mLayouts.size();
        // Example: progress 7 with 5 entries counts as 5; a negative progress counts as 0.
        int reached = Math.max(0, Math.min(mProgress, count));
        float cx = getPaddingLeft() + mLeftColumn / 2f;
        float top = getPaddingTop();
        float firstLine = mTextPaint.getFontMetrics().descent - mTextPaint.getFontMetrics().ascent;
        for (int row = 0; row < count; row++) {
            // Example: with 5 entries, row 0 is entry 4 and row 4 is entry 0.
            int entry = count - 1 - row;
            StaticLayout layout = mLayouts.get(row);
            boolean isReached = entry < reached;
            // Example: progress 3 of 5 marks entries 0 to 2 as reached and entry 2 (row 2) as
            // current; rows 0 and 1 stay grey.
            boolean isCurrent = entry == reached - 1;
            // The node is centred on the first line of its text.
            float cy = top + firstLine / 2f;
            float itemHeight = layout.getHeight() + mItemGap;
            // The line runs from this node's centre down to the next row's node centre; the bottom
            // row has none.
            if (row < count - 1) {
                mLinePaint.setColor(mGreyColor);
                canvas.drawLine(cx, cy, cx, top + itemHeight + firstLine / 2f, mLinePaint);
            }
            int color = isCurrent ? mHighlightColor : (isReached ? mNormalColor : mGreyColor);
            mLinePaint.setColor(isCurrent ? mHighlightColor : mGreyColor);
            canvas.drawCircle(cx, cy, isCurrent ? mRadius * 1.4f : mRadius, mLinePaint);
            // The layouts were built with mTextPaint, so setting its colour here recolours the
            // text this layout draws.
            mTextPaint.setColor(color);
            canvas.save();
            // Moves the origin to this row's top, right of the node column; restore undoes it
            // before the next row.
            canvas.translate(getPaddingLeft() + mLeftColumn, top);
            layout.draw(canvas);
            canvas.restore();
            top += itemHeight;
        }
    }
}
