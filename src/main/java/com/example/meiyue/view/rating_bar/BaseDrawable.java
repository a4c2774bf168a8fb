/*
 * Subclasses implement only onDraw and read getColorFilterForDrawing when they paint. draw handles
 * empty bounds and the offset to the bounds, and updateTintFilter rebuilds the tint filter
 * whenever the tint list, the tint mode or the drawable state changes. Alpha and the colour filter
 * are only stored here, and applying them is left to onDraw. Setters redraw only when something
 * changed, except setColorFilter, which always invalidates.
 */
package com.example.meiyue.view.rating_bar;

import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Base of the rating bar's drawables: keeps alpha, colour filter and tint, and draws through
 * onDraw with the canvas moved to the bounds' top-left corner. A colour filter set directly wins
 * over the tint.
 */
abstract class BaseDrawable extends Drawable implements TintableDrawable {

    /**
     * Starts fully opaque (255); setAlpha stores any value as given, with no clamping.
     */
    protected int mAlpha = 0xFF;
    protected ColorFilter mColorFilter;
    protected ColorStateList mTintList;
    /**
     * SRC_IN keeps each drawn pixel's alpha and replaces its colour with the tint colour, so the
     * shape stays and only its colour changes.
     */
    protected PorterDuff.Mode mTintMode = PorterDuff.Mode.SRC_IN;
    /**
     * Derived from mTintList, mTintMode and the current state by updateTintFilter; it is null
     * while no tint is set.
     */
    protected PorterDuffColorFilter mTintFilter;

    /**
     * Draws into a width x height area whose top-left corner is the origin.
     */
    protected abstract void onDraw(Canvas canvas, int width, int height);

    @Override
    public void draw(@NonNull Canvas canvas) {
        Rect bounds = getBounds();
        // Zero or negative bounds mean there is nothing visible, so onDraw never receives a
        // non-positive size.
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            return;
        }
        // Saving before translating keeps the offset from leaking into whatever the caller draws
        // after this drawable.
        int saveCount = canvas.save();
        canvas.translate(bounds.left, bounds.top);
        onDraw(canvas, bounds.width(), bounds.height());
        canvas.restoreToCount(saveCount);
    }

    @Override
    public int getAlpha() {
        return mAlpha;
    }

    @Override
    public void setAlpha(int alpha) {
        if (mAlpha != alpha) {
            mAlpha = alpha;
            invalidateSelf();
        }
    }

    @Override
    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        mColorFilter = colorFilter;
        invalidateSelf();
    }

    /**
     * The colour filter to draw with: the one set directly, else the tint's, else null.
     */
    protected ColorFilter getColorFilterForDrawing() {
        return mColorFilter != null ? mColorFilter : mTintFilter;
    }

    @Override
    public void setTint(@ColorInt int tintColor) {
        // A single colour becomes a non-stateful list, so isStateful stays false and state changes
        // never recolour it.
        setTintList(ColorStateList.valueOf(tintColor));
    }

    @Override
    public void setTintList(@Nullable ColorStateList tintList) {
        mTintList = tintList;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public void setTintMode(@NonNull PorterDuff.Mode tintMode) {
        mTintMode = tintMode;
        if (updateTintFilter()) {
            invalidateSelf();
        }
    }

    @Override
    public boolean isStateful() {
        return mTintList != null && mTintList.isStateful();
    }

    @Override
    protected boolean onStateChange(int[] state) {
        // The return value tells the framework whether a redraw is needed.
        return updateTintFilter();
    }

    private boolean updateTintFilter() {
        PorterDuffColorFilter old = mTintFilter;
        // Either half missing means no tint at all, so a null mode also turns the tint off.
        if (mTintList == null || mTintMode == null) {
            mTintFilter = null;
        } else {
            // Picks the colour for the current state set, for example a pressed colour; it falls
            // back to the list's default when no entry matches.
            int color = mTintList.getColorForState(getState(), mTintList.getDefaultColor());
            mTintFilter = new PorterDuffColorFilter(color, mTintMode);
        }
        // This is a reference comparison, and a new filter is built on every call that has a tint.
        // It is therefore true whenever a tint exists, even an unchanged one, and false only when
        // no tint existed before or after.
        return old != mTintFilter;
    }

    @Override
    public int getOpacity() {
        // Always translucent, whatever the alpha, so the framework never assumes the bounds are
        // fully covered.
        return PixelFormat.TRANSLUCENT;
    }
}
