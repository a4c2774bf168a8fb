package com.example.meiyue.widget.scroll_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * Bar drawn with a drawable resource. By default it takes the drawable's own size, or the tab's
 * size where the drawable has none; subclasses may size it from the tab instead.
 */
public class DrawableBar implements ScrollBar {

    protected final Drawable mDrawable;
    private final Gravity mGravity;

    public DrawableBar(Context context, int drawableId) {
        this(context, drawableId, Gravity.BOTTOM);
    }

    public DrawableBar(Context context, int drawableId, Gravity gravity) {
        mDrawable = ContextCompat.getDrawable(context, drawableId);
        mGravity = gravity;
    }

    @Override
    public int getHeight(int tabHeight) {
        int height = mDrawable == null ? -1 : mDrawable.getIntrinsicHeight();
        return height > 0 ? height : tabHeight;
    }

    @Override
    public int getWidth(int tabWidth) {
        int width = mDrawable == null ? -1 : mDrawable.getIntrinsicWidth();
        return width > 0 ? width : tabWidth;
    }

    @Override
    public Gravity getGravity() {
        return mGravity;
    }

    @Override
    public void draw(Canvas canvas, int left, int top, int right, int bottom) {
        if (mDrawable != null) {
            mDrawable.setBounds(left, top, right, bottom);
            mDrawable.draw(canvas);
        }
    }
}
