/*
 * Glide transformation that rounds an image's corners without changing its size. The constructor
 * turns 4dp into pixels using the display density, and transform passes that radius to roundCrop.
 * roundCrop paints the source through a clamped shader as a rounded rectangle into a bitmap of the
 * same size, pooled when possible. getId puts the radius into the cache key.
 */
package com.example.meiyue.modle.utils.image_utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide transformation that rounds the image corners by 4dp (apply after the crop, so the corners
 * fall on the final edges).
 */
public class GlideRoundTransform extends BitmapTransformation {

    private static final int DEFAULT_RADIUS_DP = 4;
    private final float radius;

    public GlideRoundTransform(Context context) {
        super(context);
        // Converts dp to px; at density 3.0 the radius is 12px.
        this.radius = context.getResources().getDisplayMetrics().density * DEFAULT_RADIUS_DP;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return roundCrop(pool, toTransform, radius);
    }

    private static Bitmap roundCrop(BitmapPool pool, Bitmap source, float radius) {
        if (source == null) {
            return null;
        }
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rectangle covers the whole source, so only the four corner arcs are left out of the
        // drawing.
        RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());
        canvas.drawRoundRect(rectF, radius, radius, paint);
        return result;
    }

    @Override
    public String getId() {
        // Adding the rounded radius gives each density its own cache key, for example the class
        // name followed by 12 at density 3.0.
        return getClass().getName() + Math.round(radius);
    }
}
