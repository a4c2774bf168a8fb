/*
 * Centre-crops the source into a bitmap taken from Glide's pool, then paints that crop through a
 * BitmapShader as a rounded rectangle onto a second bitmap. The radius is converted to px once in
 * the constructor and goes into getId, so Glide's cache keeps results with different radii apart.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation: centre-crops the image to the target size and rounds its corners by the
 * given radius in dp.
 */
public class ImageRoundTransForm extends BitmapTransformation {

    private final float radius;

    public ImageRoundTransForm(Context context, int radiusDp) {
        super(context);
        // Converts dp to px without rounding: 4dp at density 2.75 gives 11.0.
        this.radius = context.getResources().getDisplayMetrics().density * radiusDp;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap reuse = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        Bitmap cropped = com.bumptech.glide.load.resource.bitmap.TransformationUtils
                .centerCrop(reuse, toTransform, outWidth, outHeight);
        // centerCrop may not use the pooled candidate. If so, the candidate goes back to the pool,
        // or is recycled when the pool refuses it.
        if (reuse != null && reuse != cropped && !pool.put(reuse)) {
            reuse.recycle();
        }
        if (cropped == null) {
            return null;
        }
        // Uses a new bitmap when the pool has none of the crop's size.
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // The shader's bitmap and the rounded rectangle have the same size, so CLAMP never
        // stretches edge pixels into view.
        paint.setShader(new BitmapShader(cropped, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        canvas.drawRoundRect(new RectF(0f, 0f, cropped.getWidth(), cropped.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // The radius is rounded, so 11.0 gives the class name followed by "11". Radii that round
        // to the same whole px share an id.
        return getClass().getName() + Math.round(radius);
    }
}
