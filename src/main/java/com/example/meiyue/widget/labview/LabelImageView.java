package com.example.meiyue.widget.labview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * ImageView with a diagonal ribbon across its top-left corner carrying a short label (such as
 * "新品"). The ribbon is drawn only while the label text is not empty; its text colour and size
 * (in pixels) can be set.
 */
public class LabelImageView extends AppCompatImageView {

    private final Paint mRibbonPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mRibbonPath = new Path();
    private String mLabelText;

    public LabelImageView(Context context) {
        this(context, null);
    }

    public LabelImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LabelImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mRibbonPaint.setColor(Color.parseColor("#FF4444"));
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12,
                getResources().getDisplayMetrics()));
    }

    public void setLabelText(String text) {
        mLabelText = text;
        invalidate();
    }

    public void setLabelTextColor(int color) {
        mTextPaint.setColor(color);
        invalidate();
    }

    /**
     * @param textSize size in pixels
     */
    public void setLabelTextSize(float textSize) {
        mTextPaint.setTextSize(textSize);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(mLabelText)) {
            return;
        }
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        float bandHeight = (fm.descent - fm.ascent) * 1.4f;
        // The band runs between the lines x + y = d1 and x + y = d2 across the corner.
        float d1 = Math.max(bandHeight * 1.6f, mTextPaint.measureText(mLabelText) * 0.9f);
        float d2 = d1 + bandHeight * 1.41421f;
        mRibbonPath.reset();
        mRibbonPath.moveTo(d1, 0);
        mRibbonPath.lineTo(d2, 0);
        mRibbonPath.lineTo(0, d2);
        mRibbonPath.lineTo(0, d1);
        mRibbonPath.close();
        canvas.drawPath(mRibbonPath, mRibbonPaint);

        float center = (d1 + d2) / 4f;
        int save = canvas.save();
        canvas.rotate(-45, center, center);
        canvas.drawText(mLabelText, center, center - (fm.ascent + fm.descent) / 2f, mTextPaint);
        canvas.restoreToCount(save);
    }
}
