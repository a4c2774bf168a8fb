// Stand-in for LargeImageView 1.0.x (UpdateImageView), which the registry does not serve. A View that draws
// its image scaled to its width (the real view decodes large images in tiles and supports zooming).
package com.shizhefei.view.largeimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

import java.io.IOException;

public class UpdateImageView extends View implements ILargeImageView {
    private Drawable mDrawable;

    public UpdateImageView(Context context) {
        this(context, null);
    }

    public UpdateImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setImage(BitmapDecoderFactory factory) {
        try {
            // The whole image is decoded into one bitmap, so memory use grows with the image size,
            // unlike the library's tile decoding.
            setImageDrawable(new BitmapDrawable(getResources(), factory.decode()));
        } catch (IOException e) {
            setImageDrawable(null);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        mDrawable = drawable;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = 0;
        if (mDrawable != null && mDrawable.getIntrinsicWidth() > 0) {
            height = (int) ((long) width * mDrawable.getIntrinsicHeight() / mDrawable.getIntrinsicWidth());
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDrawable != null) {
            mDrawable.setBounds(0, 0, getWidth(), getHeight());
            mDrawable.draw(canvas);
        }
    }
}
