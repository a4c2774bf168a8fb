/*
 * Shows an image in an ImageView through Glide, scaled to the given pixel size. An empty URL shows
 * the built-in loading drawable, and a path without an http prefix becomes a full Qiniu link by
 * prefixing the configured host.
 */
package com.example.meiyue.modle.utils.qiniu_image;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;

public class QiNiuImageLoader {

    /**
     *
     * @param context
     * @param imageView
     * @param imageUrl 图片路径，不以http开头时拼接七牛云外链域名
     * @param width 单位px
     * @param height 单位px
     */
    public static void loadImage(Context context,ImageView imageView,String imageUrl,int width,int height){
        // Null counts as empty here too, so a missing URL never reaches the prefix check below.
        if(TextUtils.isEmpty(imageUrl)){
            //本地图片加载
            Glide.with(context)
                    .load(R.drawable.image_load)
                    .crossFade()
                    .dontAnimate()
                    .override(width, height)
                    .into(imageView);
            return;
        }
        String url = imageUrl;
        //七牛云外链接
        if(!imageUrl.startsWith("http")){
            // For example, "a/b.jpg" becomes QINIU_HOST + "a/b.jpg"; https links also start with
            // http and are left as they are.
            url = com.example.meiyue.app.AppConfig.QINIU_HOST + imageUrl;
        }
        // dontAnimate, applied after crossFade, replaces the fade, so the image appears without
        // animation.
        Glide.with(context)
                .load(url)
                .crossFade()
                .dontAnimate()
                .placeholder(R.drawable.image_load)
                .override(width,height)
                .into(imageView);
    }

}
