/*
 * A Glide ImageView target that shows the decoded bitmap, then resizes the view to keep the
 * bitmap's aspect ratio at a chosen width. The width is either given to the constructor or, when
 * left at 0, read from the view at the moment the bitmap arrives.
 */
package com.example.meiyue.modle.utils.image_utils;

import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.ImageViewTarget;

public class TransformationUtils extends ImageViewTarget<Bitmap>{

    private ImageView target;
    private int width;
    private int height;

    public TransformationUtils(ImageView target,int width,int height) {
        super(target);
        this.target = target;
        this.height = height;
        this.width = width;
    }

    /**
     * Leaves width at 0, so setResource uses the view's current measured width.
     */
    public TransformationUtils(ImageView target) {
        super(target);
        this.target = target;
    }

    @Override
    protected void setResource(Bitmap resource) {
        view.setImageBitmap(resource);
        // 获取原图的宽高
        int width = resource.getWidth();
        int height = resource.getHeight();
        // 获取imageView想要显示的宽度
        int viewWidth = this.width == 0 ? target.getWidth() : this.width;
        // 计算缩放比例
        float sy = (float) viewWidth / width;
        // 计算高度缩放后的高度,
        int heights = (int) (height * sy);

        // 对ImageView的宽高进行设置
        ViewGroup.LayoutParams params = target.getLayoutParams();
        params.height = heights;
        params.width = viewWidth;
        // Mutates the existing LayoutParams and sets them back, which triggers a new layout pass
        // at the computed size.
        target.setLayoutParams(params);
    }
}
