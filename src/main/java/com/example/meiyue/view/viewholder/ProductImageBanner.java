/*
 * Creates and fills one banner page from an image URL string. createView must run before onBind,
 * because it assigns the ImageView that onBind loads into.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.widget.holder.MZViewHolder;

public class ProductImageBanner implements MZViewHolder<String> {
    private ImageView imageView;
    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.a_mz_item, null);
        imageView = (ImageView) view.findViewById(R.id.image);
        return view;
    }

    @Override
    public void onBind(Context context, int i, String s) {
        // Requests the image at full screen width and 240 dp height; the position argument is not
        // used.
        ImageLoader.loadImage(context,QiNiuImageUtils.setProductUrl(s, DensityUtils.getScreenW(), DensityUtils.dip2px(240.0F)),imageView,0,240);
    }
}
