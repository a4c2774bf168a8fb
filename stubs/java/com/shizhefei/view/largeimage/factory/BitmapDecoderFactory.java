// Stand-in for LargeImageView 1.0.x (factory.BitmapDecoderFactory), which the registry does not serve: a source
// of the image a large-image view shows.
package com.shizhefei.view.largeimage.factory;

import android.graphics.Bitmap;

import java.io.IOException;

public interface BitmapDecoderFactory {
    /** Decodes the whole image. */
    Bitmap decode() throws IOException;
}
