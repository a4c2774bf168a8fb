package com.example.meiyue.widget.scroll_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * Solid-colour line under the selected tab, of the given height (pixels). Its width is the tab's
 * width unless a fixed width is set with setWidth.
 */
public class ColorBar implements ScrollBar {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mHeight;
    private final Gravity mGravity;
    private int mWidth;

    public ColorBar(Context context, int color, int height) {
        this(context, color, height, Gravity.BOTTOM);
    }

    public ColorBar(Context context, int color, int height, Gravity gravity) {
        mPaint.setColor(color);
        mHeight = height;
        mGravity = gravity;
    }

    /**
     * Fixed bar width in pixels; 0 or less follows the tab width.
     */
    public void setWidth(int width) {
        mWidth = width;
    }

    @Override
    public int getHeight(int tabHeight) {
        return mHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        return mWidth > 0 ? mWidth : tabWidth;
    }

    @Override
    public Gravity getGravity() {
        return mGravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        canvas.drawRect(left, top, right, bottom, mPaint);
    }
}
