/*
 * Supplies image-only banner pages. createView inflates an ImageView and applies a scale type when
 * one was set, and UpdateUI loads the string item through QiNiuImageUtils.setUrl.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

public class BannerImageHolder implements Holder<String> {
    private ImageView mImageView;
    private ImageView.ScaleType mScaleType;

    @Override
    public View createView(Context context) {
        mImageView = (ImageView) View.inflate(context, R.layout.item_bannar_image, null);
        // setImagScaleType must be called before createView, because a later call leaves existing
        // views unchanged. A null value keeps the layout's own scale type.
        if (mScaleType != null) {
            mImageView.setScaleType(mScaleType);
        }
        return mImageView;
    }

    public void setImagScaleType(ImageView.ScaleType scaleType) {
        mScaleType = scaleType;
    }

    @Override
    public void UpdateUI(Context context, int position, String data) {
        ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(data), mImageView);
    }
}
