package com.example.meiyue.view.rating_bar;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;

/**
 * 重复图像
 * Drawable that draws its child several times (tile).
 */
class TileDrawable extends BaseDrawable {

    private Drawable mDrawable;
    private int mTileCount = -1;

    public TileDrawable(Drawable drawable) {
        super();
        mDrawable = drawable;
    }

    public Drawable getDrawable() {
        return mDrawable;
    }

    /**
     * Sets the number of times the contained drawable will be tiled horizontally, if any.
     * @param tileCount the number of times to tile; -1 tiles the drawable the maximum number of
     *                  times that will fit.
     */
    public void setTileCount(int tileCount) {
        mTileCount = tileCount;
        invalidateSelf();
    }

    public int getTileCount() {
        return mTileCount;
    }

    @NonNull
    @Override
    public Drawable mutate() {
        // Mutates the child too, so alpha and filters set while drawing do not leak to other users
        // of its constant state.
        mDrawable = mDrawable.mutate();
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas, int width, int height) {
        mDrawable.setAlpha(mAlpha);
        ColorFilter cf = getColorFilterForDrawing();
        if (cf != null) {
            mDrawable.setColorFilter(cf);
        }

        // Scales so the child's intrinsic height fills the bounds, and later widths are in child
        // units. For example, height 48 with intrinsic 24 gives scale 2, so width 200 becomes 100.
        int drawableHeight = mDrawable.getIntrinsicHeight();
        float scale = ((float) height) / drawableHeight;
        canvas.scale(scale, scale);

        // 求缩放后的宽度
        float scaledWidth = ((float) width) / scale;

        //绘制bitmap的总宽度
        if (mTileCount < 0) {
            // Tile to the maximum number possible
            int drawableWidth = mDrawable.getIntrinsicWidth();
            // Draws whole tiles from 0 until past the width, so the last one may overrun. Width
            // 100 with tile 24 draws at 0, 24, 48, 72 and 96.
            for (int left = 0; left < scaledWidth; left += drawableWidth) {
                mDrawable.setBounds(left, 0, left + drawableWidth, drawableHeight);
                mDrawable.draw(canvas);
            }
        } else {
            // Tile count is set
            //tileWidth 单个的宽度
            float tileWidth = scaledWidth / (float) mTileCount;
            // Each tile is centered in an equal slot. Width 100 with count 5 gives slots of 20 and
            // centers at 10, 30 and so on. A count of 0 draws nothing.
            for (int i = 0; i < mTileCount; i++) {
                int drawableWidth = mDrawable.getIntrinsicWidth();
                float tileCenter = tileWidth * (i + 0.5f);
                float halfDrawableWidth
                        = ((float) drawableWidth)/ 2;
                mDrawable.setBounds(
                        Math.round(tileCenter - halfDrawableWidth),
                        0,
                        Math.round(tileCenter + halfDrawableWidth),
                        drawableHeight);
                mDrawable.draw(canvas);
            }
        }
    }
}
