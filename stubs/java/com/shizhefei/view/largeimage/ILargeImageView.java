// Stand-in for LargeImageView 1.0.x (ILargeImageView): a view that shows an image from a decoder factory or a drawable.
package com.shizhefei.view.largeimage;

import android.graphics.drawable.Drawable;

import com.shizhefei.view.largeimage.factory.BitmapDecoderFactory;

public interface ILargeImageView {
    void setImage(BitmapDecoderFactory factory);

    void setImageDrawable(Drawable drawable);
}
