package com.example.meiyue.widget.orderStepView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Horizontal step bar for order progress: one node per title, evenly spread across the width and
 * joined by a line, with the title (and the time, when given) under each node. The first
 * `progress` nodes, and the line up to the last of them, are drawn in the progress colour; the
 * rest in the background colour set with setPaintBgColor.
 */
public class FlowViewHorizontal extends View {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgressColor = Color.WHITE;
    private int mBgColor = Color.parseColor("#80FFFFFF");
    private int mProgress;
    private int mMaxStep;
    private String[] mTitles = new String[0];
    private String[] mTimes;

    private final float mRadius;
    private final float mLineWidth;
    private final float mTextGap;

    public FlowViewHorizontal(Context context) {
        this(context, null);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowViewHorizontal(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRadius = dp(5);
        mLineWidth = dp(2);
        mTextGap = dp(8);
        mLinePaint.setStrokeWidth(mLineWidth);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * @param progress number of steps reached
     * @param maxStep  number of steps, used when no titles are given
     * @param titles   step titles, one per node
     * @param times    optional second line per node, may be null
     */
    public void setProgress(int progress, int maxStep, String[] titles, String[] times) {
        mProgress = progress;
        mMaxStep = maxStep;
        mTitles = titles == null ? new String[0] : titles;
        mTimes = times;
        requestLayout();
        invalidate();
    }

    public void setPaintBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    private int getStepCount() {
        return mTitles.length > 0 ? mTitles.length : Math.max(0, mMaxStep);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = getResources().getDisplayMetrics().widthPixels;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        int lines = mTimes != null ? 2 : 1;
        int height = (int) (getPaddingTop() + dp(12) + mRadius * 2 + mTextGap + lineHeight * lines
                + dp(12) + getPaddingBottom());
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getStepCount();
        if (count == 0) {
            return;
        }
        int reached = Math.max(0, Math.min(mProgress, count));
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float slot = contentWidth / count;
        float cy = getPaddingTop() + dp(12) + mRadius;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();

        for (int i = 0; i < count - 1; i++) {
            float startX = getPaddingLeft() + slot * (i + 0.5f) + mRadius;
            float endX = getPaddingLeft() + slot * (i + 1.5f) - mRadius;
            mLinePaint.setColor(i + 1 < reached ? mProgressColor : mBgColor);
            canvas.drawLine(startX, cy, endX, cy, mLinePaint);
        }
        for (int i = 0; i < count; i++) {
            float cx = getPaddingLeft() + slot * (i + 0.5f);
            int color = i < reached ? mProgressColor : mBgColor;
            mLinePaint.setColor(color);
            canvas.drawCircle(cx, cy, i == reached - 1 ? mRadius * 1.3f : mRadius, mLinePaint);
            mTextPaint.setColor(color);
            float baseline = cy + mRadius + mTextGap - fm.ascent;
            if (i < mTitles.length && mTitles[i] != null) {
                canvas.drawText(mTitles[i], cx, baseline, mTextPaint);
            }
            if (mTimes != null && i < mTimes.length && mTimes[i] != null) {
                canvas.drawText(mTimes[i], cx, baseline + fm.descent - fm.ascent, mTextPaint);
            }
        }
    }
}
