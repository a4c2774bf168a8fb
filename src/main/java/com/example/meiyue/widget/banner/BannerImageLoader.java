package com.example.meiyue.widget.banner;

import android.content.Context;
import android.widget.ImageView;

import com.example.meiyue.modle.utils.image_utils.ImageLoader;

/**
 * Image loader for youth banners. Paths are full image URLs; with a width and height given, the
 * image is requested at that size, otherwise at its own size. Pages are centre-cropped.
 */
public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {

    private final int mWidth;
    private final int mHeight;

    public BannerImageLoader() {
        this(0, 0);
    }

    public BannerImageLoader(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = path == null ? null : path.toString();
        if (mWidth > 0 && mHeight > 0) {
            ImageLoader.loadImage(context, url, imageView, mWidth, mHeight);
        } else {
            ImageLoader.loadImage(context, url, imageView);
        }
    }
}
