/*
 * Glide target that receives a loaded File and hands it to a view implementing ILargeImageView
 * through a FileBitmapDecoderFactory, so the image is decoded from the file by that view.
 * Placeholder, error and cleared states pass their drawables to setImageDrawable.
 */
package com.example.meiyue.modle.utils;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.shizhefei.view.largeimage.ILargeImageView;
import com.shizhefei.view.largeimage.factory.FileBitmapDecoderFactory;

import java.io.File;

public class LargeImageViewTarget extends ViewTarget<View, File> {
    private ILargeImageView largeImageView;

    /**
     * The bound V extends View & ILargeImageView guarantees the cast below cannot fail at runtime.
     */
    public <V extends View & ILargeImageView> LargeImageViewTarget(
            V view) {
        super(view);
        largeImageView = (ILargeImageView) view;
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        largeImageView.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Exception e, Drawable errorDrawable) {
        largeImageView.setImageDrawable(errorDrawable);
    }

    @Override
    public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
        largeImageView.setImage(new FileBitmapDecoderFactory(resource));
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        largeImageView.setImageDrawable(placeholder);
    }
}
