/*
 * Shows a picture fitted and centred in the view and lets the user zoom and pan it. Three matrices
 * work together: mBaseMatrix fits the drawable into the padded area, mSuppMatrix holds the user's
 * zoom and pan on top of that fit, and mDrawMatrix is the two combined and handed to the
 * ImageView. Each gesture callback changes mSuppMatrix and then calls applyMatrix, which pulls the
 * picture back into place before it is drawn. A new drawable or a size change calls resetMatrix,
 * which starts again from the fitted size.
 */
package com.example.meiyue.widget.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * ImageView for full-screen pictures: the picture is fitted and centred, can be zoomed with two
 * fingers (up to MAX_SCALE times the fitted size) or by double tap, and dragged while zoomed. A
 * single tap is a normal click and a long press a normal long click. While the picture is at its fitted size, horizontal drags are left
 * to a parent ViewPager.
 */
public class PhotoView extends AppCompatImageView {

    /**
     * Upper bound of the zoom over the fitted size; onScale keeps the scale between 1 and this
     * value.
     */
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    /**
     * Fits the drawable into the view and is rebuilt only in resetMatrix.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * User zoom and pan, applied after mBaseMatrix so its translations are in view pixels; a scale
     * of 1 means fitted.
     */
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    /**
     * Scratch array for reading mSuppMatrix, reused so a touch event allocates nothing.
     */
    private final float[] mValues = new float[9];
    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Calls the superclass directly because this class's own setScaleType ignores every call;
        // MATRIX makes the ImageView draw through setImageMatrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float current = getSuppScale();
                // Clamps the resulting scale to 1..MAX_SCALE and rescales the factor to match. At
                // scale 3.5 with a factor of 1.5 the target 5.25 becomes 4, so the factor applied
                // is 4 / 3.5, about 1.14.
                float target = Math.max(1f, Math.min(MAX_SCALE, current * factor));
                factor = target / current;
                // Scaling around the fingers' focus point keeps the spot between them fixed on
                // screen.
                mSuppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public void onLongPress(MotionEvent e) {
                performLongClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float current = getSuppScale();
                // The 0.01 margin lets a scale that came back to about 1 through rounding count as
                // fitted. From 1 the factor is 2.5 around the tap; from 3 it is 1/3, which returns
                // to the fitted size.
                float target = current > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                mSuppMatrix.postScale(target / current, target / current, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At the fitted size drags are not taken.
                if (getSuppScale() <= 1.01f) {
                    return false;
                }
                // distanceX and distanceY are the last position minus the new one, so they are
                // negated to move the picture with the finger.
                mSuppMatrix.postTranslate(-distanceX, -distanceY);
                applyMatrix();
                return true;
            }
        });
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // The picture is always placed by this view's own matrix.
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        resetMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private float getSuppScale() {
        // MSCALE_X serves as the zoom because mSuppMatrix only receives uniform scales and
        // translations.
        mSuppMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    private void resetMatrix() {
        if (mSuppMatrix == null) {
            // Called from the super constructor before the fields are set.
            return;
        }
        mSuppMatrix.reset();
        mBaseMatrix.reset();
        Drawable d = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Without a drawable, an intrinsic size or a laid-out size, the base matrix stays
        // identity, as happens when the drawable is set before the first layout; onSizeChanged
        // runs this again later.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0
                && viewWidth > 0 && viewHeight > 0) {
            RectF src = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER scales uniformly so the whole picture fits, and centres it along the axis
            // with room to spare.
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the zoomed picture covering the view where it can, and centred where it is smaller.
     */
    private void applyMatrix() {
        Drawable d = getDrawable();
        mDrawMatrix.set(mBaseMatrix);
        // postConcat applies the user matrix after the fit, so zooms and pans act in view
        // coordinates.
        mDrawMatrix.postConcat(mSuppMatrix);
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            mDrawMatrix.mapRect(rect);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // Each axis is handled on its own: a picture narrower than the view is centred, and a
            // wider one is moved so no gap shows at either edge. For a 1000-wide view, width 800
            // at left 50 gives dx 50, so left becomes 100; width 1500 at left 20 gives dx -20;
            // left -600 with right 900 gives dx 100.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2f - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2f - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            // The correction goes into mSuppMatrix so later gestures start from the corrected
            // place, and the draw matrix is then rebuilt from it.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        setImageMatrix(mDrawMatrix);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // Both detectors receive every event, so pinches, taps and drags are all read from the
        // same stream.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        if (getParent() != null) {
            // The parent may intercept only while the picture is at its fitted size and a single
            // finger is down, so a pager can swipe then but not while the user is zooming or
            // panning.
            boolean zoomed = getSuppScale() > 1.01f || event.getPointerCount() > 1;
            getParent().requestDisallowInterceptTouchEvent(zoomed);
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
