/*
 * Static helpers that start Glide image loads into ImageViews, each choosing a placeholder,
 * disk-cache strategy, target size and transformations for one kind of screen. Most methods follow
 * the same path: handle an empty url, work out a pixel size (a width of 0 becomes the full screen
 * width), optionally append a fixed query suffix to the url, then branch on whether the url ends
 * in ".gif". The GIF branch decodes with asGif and caches the source data on disk, while the other
 * branch adds placeholders, fades and transformations. The remaining static methods only compute
 * heights or an aspect bucket from width and height, with no Glide call.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.meiyue.R;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.modle.utils.image_utils.GlideRoundTransform;

public class ImageLoader {

    /**
     * Plain load with no size override; url must be non-null because endsWith is called on it
     * directly, so null throws NullPointerException.
     */
    public static void loadImage(Context context, String url, ImageView view) {
        // A ".gif" url is decoded as an animated GIF with DiskCacheStrategy.SOURCE, so the
        // original downloaded bytes are cached; any other url goes through asBitmap, which decodes
        // a still bitmap, and dontAnimate removes the fade so the placeholder is swapped
        // instantly.
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);//磁盘缓存源文件
        } else {
            Glide.with(context).load(url).asBitmap().dontAnimate().placeholder(R.drawable.loading).into(view);//默认占位图
        }
    }

    /**
     * Same as loadImage but the non-GIF branch has no placeholder, so the view keeps its current
     * content until the image arrives; a null url still throws from endsWith.
     */
    public static void loadImage_noLoading(Context context, String url, ImageView view) {
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);//磁盘缓存源文件
        } else {
            Glide.with(context).load(url).into(view);//禁止没有默认图片
        }
    }

    /*
    默认加载图片
    * */
   public static void loadDefaultImage(Context context,String url,ImageView view) {
       // Unlike the first loadImage, the non-GIF branch does not force asBitmap or dontAnimate, so
       // Glide's default decoding and fade apply.
       if (url.endsWith(".gif")) {
           Glide.with(context).load(url).asGif().dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);//磁盘缓存源文件
       } else {
           Glide.with(context).load(url).placeholder(R.drawable.loading).into(view);//默认占位图
       }
   }


    /**
     * W and H go to override unchanged, so they are pixels, not dp; an empty or null url returns
     * without touching the view, which keeps whatever it showed before.
     */
    public static void loadWHImage(Context context, String url, ImageView view, int W, int H) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(W, H).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);//磁盘缓存源文件
        } else {
            Glide.with(context).load(url).placeholder(R.drawable.loading).override(W, H).into(view);
        }
    }

    /**
     * 传入宽度和高度
     *
     * @param context
     * @param url
     * @param view
     */
    public static void loadImage(Context context, String url, ImageView view, int W, int H) {
        // A size of 0 selects the full screen width or height; any other value is treated as dp
        // and converted with dip2px before being used as the override size.
        int mW, mH;
        if (W == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, W);
        }
        if (H == 0) {
            mH = DensityUtils.getScreenH(context);
        } else {
            mH = DensityUtils.dip2px(context, H);
        }
        // The sizes are computed before this check, but an empty url still returns without
        // starting a load or setting any placeholder.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, mH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);//磁盘缓存源文件
        } else {
            // centerCrop fills the override box and DiskCacheStrategy.ALL keeps both the original
            // data and the resized result on disk.
            Glide.with(context).load(url).asBitmap().centerCrop().dontAnimate().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.loading).override(mW, mH).into(view);//默认占位图
        }
    }

    /**
     * Pixel sizes as given; the non-GIF branch fades in over the loading placeholder.
     */
    public static void loadImageWH(Context context, String url, ImageView view, int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(w, h).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        } else {
            Glide.with(context).load(url).crossFade() .placeholder(R.drawable.loading).override(w, h).into(view);
        }
    }

    /**
     * No placeholder on the non-GIF branch, so the cell stays as it was until the image arrives,
     * then fades in.
     */
    public static void loadStaggerImage(Context context, String url, ImageView view, int w, int h) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(w, h).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        } else {
            Glide.with(context).load(url).crossFade() .override(w, h).into(view);
        }
    }

    /**
     * 不使用内存缓存加载图片
     *
     * @param context
     * @param url
     * @param view
     * @param W
     * @param H
     */
    public static void loadImageLowCache(Context context, String url, ImageView view, int W, int H) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(W, H).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(view);
        } else {
            // skipMemoryCache(true) keeps this bitmap out of the memory cache, and
            // DiskCacheStrategy.RESULT stores only the resized result on disk, so each show
            // re-reads it from disk.
            Glide.with(context).load(url).crossFade() .skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.RESULT).placeholder(R.drawable.image_load).override(W, H).into(view);
        }
    }

    /**
     * 给圆形头像加载图片
     *
     * @param context
     * @param url
     * @param avatar
     */
    public static void loadCircleImage(Context context, String url, ImageView avatar) {
        // An empty url shows the default avatar with a fade and without the circle transformation.
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.default_avatar).crossFade().into(avatar);
            return;
        }
        // default_avatar serves as both placeholder and error image, so a failed load leaves the
        // default avatar, not a blank view.
        Glide.with(context).load(url).placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).dontAnimate().transform(new GlideCircleTransform(context)).into(avatar);

    }

    /**
     * 按指定宽高给圆形头像加载图片
     *
     * @param context
     * @param url
     * @param avatar
     */
    public static void loadCircleImage(Context context, String url, ImageView avatar, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.default_avatar).crossFade().into(avatar);
            return;
        }
        // width and height are dp converted with dip2px; 0 gets no screen-size fallback here and
        // is converted like any other value.
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.default_avatar).error(R.drawable.default_avatar).override(DensityUtils.dip2px(context, width), DensityUtils.dip2px(context, height)).transform(new GlideCircleTransform(context)).into(avatar);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        // CenterCrop runs first, so GlideRoundTransform receives an already cropped bitmap; the
        // order of the two arguments matters.
        Glide.with(context).load(url).dontAnimate().placeholder(R.drawable.text_radius_gray_bg).transform(new CenterCrop(context), new GlideRoundTransform(context)).into(imageView);
    }

    public static void loadRoundImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        // Only the width falls back to the screen width on 0; the height is always converted from
        // dp, so a height of 0 stays 0 after conversion.
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        Glide.with(context).load(url).placeholder(R.drawable.text_radius_gray_bg).override(mW, DensityUtils.dip2px(context, height)).transform(new CenterCrop(context), new GlideRoundTransform(context)).into(imageView);
    }

    public static void loadRoundImage2(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        // Same as the sized loadRoundImage but without CenterCrop, so GlideRoundTransform gets the
        // bitmap as Glide decodes it.
        Glide.with(context).load(url).placeholder(R.drawable.text_radius_gray_bg).override(mW, DensityUtils.dip2px(context, height)).transform(new GlideRoundTransform(context)).into(imageView);
    }

    public static void loadRoundBrowse(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        // The suffix is appended only after the empty check, and the suffixed string is what Glide
        // loads and caches under.
        url += "/?150x150_W";
        Glide.with(context).load(url).placeholder(R.drawable.text_radius_gray_bg).override(mW, DensityUtils.dip2px(context, height)).transform(new CenterCrop(context), new GlideRoundTransform(context)).into(imageView);
    }

    public static void loadUserIcon(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        url = url + "/?100x100_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // dontAnimate, called after crossFade, replaces the fade; CenterCrop runs before
            // GlideCircleTransform, and the override size is in pixels from the converted width
            // and height.
            Glide.with(context).load(url) .crossFade() .dontAnimate().transform(new CenterCrop(context), new GlideCircleTransform(context)).placeholder(R.drawable.dot_disable).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }

    }

    public static void loadMapIcon(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        url = url + "/?100x100_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // Same size and suffix as loadUserIcon but with no transformation, so the image is
            // drawn as decoded.
            Glide.with(context).load(url) .crossFade().placeholder(R.drawable.dot_disable).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadNineGridImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        // The GIF test is taken from the url before the suffix is appended, because the suffix
        // changes how the string ends.
        boolean isGif = url.endsWith(".gif");
        url = url + "/?300x300_W";
        if (isGif) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadStoreListImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        boolean isGif = url.endsWith(".gif");
        // Same pattern as loadNineGridImage with a different suffix; the GIF flag again comes from
        // the unsuffixed url.
        url = url + "/?700x200_W";
        if (isGif) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadTechListImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        url = url + "/?300x300_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // Differs from the neighbouring list loaders only in using the loading drawable as
            // placeholder.
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.loading).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadAttentionImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        url = url + "/?500x200_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadTechCircleImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        url = url + "/?500x200_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // Loads with CenterCrop followed by GlideCircleTransform, like loadUserIcon, but with
            // its own suffix.
            Glide.with(context).load(url) .crossFade() .dontAnimate().transform(new CenterCrop(context), new GlideCircleTransform(context)).placeholder(R.drawable.dot_disable).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    public static void loadQiNiuVideoImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        // The pixel width and the converted height are written into the query; for example url
        // "a.mp4", width 0 on a 1080-pixel-wide screen and a height that converts to 300 give
        // "a.mp4?vframe/png/offset/1/w/1080/h/300", and the same numbers are used for override.
        url = url + "?vframe/png/offset/1/w/" + mW + "/h/" + DensityUtils.dip2px(context, height);
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif().override(mW, DensityUtils.dip2px(context, height)).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            // CenterCrop makes the returned frame fill the override box exactly.
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).transform(new CenterCrop(context)).override(mW, DensityUtils.dip2px(context, height)).into(imageView);
        }
    }

    /**
     * Builds the same query as loadQiNiuVideoImage but uses width and height as given, with no dp
     * conversion and no 0 fallback; an empty url returns null, so callers must handle a null
     * result.
     */
    public static String getQiNiuImageUrl(String url, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url + "?vframe/png/offset/1/w/" + width + "/h/" + height;
    }

    public static void loadBigTechImage(Context context, String url, ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        int mW;
        if (width == 0) {
            mW = DensityUtils.getScreenW(context);
        } else {
            mW = DensityUtils.dip2px(context, width);
        }
        // Here both dimensions fall back on 0: width to the screen width, height to the screen
        // height.
        int mH;
        if (height == 0) {
            mH = DensityUtils.getScreenH(context);
        } else {
            mH = DensityUtils.dip2px(context, height);
        }
        boolean isGif = url.endsWith(".gif");
        url = url + "/?700x500_W";
        if (isGif) {
            Glide.with(context).load(url).asGif().override(mW, mH).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).override(mW, mH).into(imageView);
        }
    }

    /**
     * No override, so Glide sizes the request from the ImageView's own measured size.
     */
    public static void loadBigTechImage(Context context, String url, ImageView imageView) {
        if (TextUtils.isEmpty(url)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(imageView);
            return;
        }
        url = url + "/?700x500_W";
        if (url.endsWith(".gif")) {
            Glide.with(context).load(url).asGif() .dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
        } else {
            Glide.with(context).load(url) .crossFade() .placeholder(R.drawable.image_load).into(imageView);
        }
    }


    /**
     * Returns 0 when height/width is below 1.15, else 1: 300x300 gives 1.0 and returns 0, while
     * 300x400 gives about 1.33 and returns 1. Because the division is in double, width 0 does not
     * throw; it gives Infinity or NaN, both of which fail the test and return 1.
     */
    public static int getImageScale(int width, int height) {
        if ((height * 1.0 / width) < 1.15)
            return 0;// 1:1
        else
            return 1;// 4:3
    }

    /**
     * Height for a cell of width wi: a zero width or height returns wi (square), a ratio above 4/3
     * is capped at wi*4/3, otherwise the original ratio is kept. With wi 300, a 100x200 image
     * gives 400 and a 100x90 image gives 300*90/100 = 270, using integer division.
     */
    public static int getStaggerImageHeight(int width, int height, int wi) {
        DensityUtils.getScreenW();
        if (width == 0 || height == 0) {
            return wi;
        } else {
            double scale = (height * 1.0 / width);
            if (scale > 4.0 / 3) {
                return 4 * wi / 3;
            } else {
                return wi * height / width;
            }
        }
    }

    /**
     * Uses the same 1.15 threshold as getImageScale: 300x300 returns 300, and 300x400 returns
     * 300*4/3 = 400.
     */
    public static int getImageHeight(int width, int height) {
        if ((height * 1.0 / width) < 1.15)
            return width;// 1:1
        else
            return width * 4 / 3;// 4:3
    }

    /**
     * Base width is the screen width minus px; with a 1080 screen and px 40 it is 1040, returned
     * as is for ratios below 1.15 or as 1040*4/3 = 1386 otherwise.
     */
    public static int getAllImageHeight(int width, int height, int px) {
        int screenW = DensityUtils.getScreenW() - px;
        if ((height * 1.0 / width) < 1.15)
            return screenW;// 1:1
        else
            return screenW * 4 / 3;// 4:3
    }

}
