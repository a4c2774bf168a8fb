/*
 * Shows shop product images as banner pages, fitted with FIT_CENTER. Each loaded bitmap's
 * height-to-width ratio is reported to an optional listener.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

public class BannerShopProductHolder implements Holder<String> {
    private ImageView mImageView;

    @Override
    public View createView(Context context) {
        mImageView = (ImageView) View.inflate(context, R.layout.item_bannar_image, null);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return mImageView;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        final String url = QiNiuImageUtils.setUrl(data);
        // Glide decodes into a SimpleTarget rather than straight into the view, so the code can
        // read the bitmap's size as it sets it.
        Glide.with(context).load(url).asBitmap().dontAnimate().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mImageView.setImageBitmap(resource);
                if (mOnHWListener != null) {
                    // Doubles avoid integer division: an 800×600 bitmap gives 600 / 800 = 0.75.
                    double w = resource.getWidth();
                    double h = resource.getHeight();
                    // Called once per loaded image, after the bitmap is set on the view. With no
                    // listener set, nothing is reported.
                    mOnHWListener.gethw(h / w);
                }
            }
        });
    }

    private OnHWListener mOnHWListener;

    public interface OnHWListener {
        void gethw(double HW);
    }

    public void setOnHWListener(OnHWListener mOnHWListener) {
        this.mOnHWListener = mOnHWListener;
    }
}
