/*
 * Static helpers that load a remote image into an ImageView through Glide, each tuned for one kind
 * of screen element. Most of them follow the same path. An empty or null URL loads a local
 * drawable instead, and a width of 0 becomes the screen width while other widths go through
 * DensityUtils.dip2px. A size suffix is appended to the URL, then a ".gif" test picks either an
 * animated load that caches the source bytes or a static load with a placeholder, crossfade and
 * optional crop, circle or round-corner transforms. The methods share no state, and each call
 * starts its own Glide request.
 */
package com.example.meiyue.modle.utils.image_utils;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.utils.DensityUtils;

public class ImageLoader {

    /**
     * 加载图片
     */
    public static void loadImage(Context context, String imageUrl, ImageView view) {

        // imageUrl must be non-null, because this overload checks the suffix without an emptiness
        // test.
        if (imageUrl.endsWith(".gif")) {
            // GIFs are decoded as animations with no fade-in. DiskCacheStrategy.SOURCE stores the
            // downloaded bytes rather than a resized copy. This branch sets no placeholder.
            Glide.with(context).load(imageUrl).asGif().dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl)
                    .placeholder(R.drawable.image_load)
                    .into(view);
        }
    }

    public static void loadImage(Context context, String imageUrl, ImageView view, int width, int height) {

        // A null or empty URL displays the loading drawable itself as the final image and issues
        // no network request.
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).into(view);
            return;
        }

        // URLs that start with AppConfig.QINIU_HOST return here, before the width and height are
        // converted. They load at Glide's default target size, and the GIF branch below is never
        // used for them.
        if (imageUrl.startsWith(AppConfig.QINIU_HOST)) {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .into(view);
            return;
        }
        // A width of 0 means the full screen width in pixels. Any other value is taken as dp and
        // converted to pixels for override().
        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // Height follows the same rule as width, so 0 means the full screen height.
        if (height == 0) {
            height = DensityUtils.getScreenH(context);
        } else {
            height = DensityUtils.dip2px(context, height);
        }

        if (TextUtils.isEmpty(imageUrl))
            return;

        // The GIF choice depends only on the URL suffix, not on the content the server actually
        // returns.
        if (imageUrl.endsWith(".gif")) {
            Glide.with(context).load(imageUrl).asGif().override(width, height)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .override(width, height)
                    .into(view);
        }
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView view) {

        // An empty URL shows default_avatar with a crossfade. A URL that fails to load falls back
        // to the same drawable through error().
        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.default_avatar).crossFade().into(view);
            return;
        }

        Glide.with(context).load(imageUrl).dontAnimate()
                .error(R.drawable.default_avatar)
                .transform(new GlideCircleTransform(context))
                .into(view);
    }

    public static void loadCircleImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.default_avatar).crossFade().into(view);
            return;
        }

        // Unlike most loaders here, a width or height of 0 is not replaced by a screen size; both
        // values go straight to dip2px.
        Glide.with(context).load(imageUrl).dontAnimate()
                .error(R.drawable.default_avatar)
                .override(DensityUtils.dip2px(context, width), DensityUtils.dip2px(context, height))
                .transform(new GlideCircleTransform(context))
                .into(view);
    }

    public static void loadRoundImage(Context context, String imageUrl, ImageView view) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        // Transforms run in the order given. CenterCrop first fills the target area, then
        // GlideRoundTransform rounds the corners of the cropped bitmap.
        Glide.with(context).load(imageUrl).dontAnimate()
                .placeholder(R.drawable.text_radius_gray_bg)
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(view);

    }

    public static void loadRoundImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }
        // Only the width gets the screen-width fallback. The height is always converted with
        // dip2px, even when it is 0.
        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.text_radius_gray_bg)
                .override(width, DensityUtils.dip2px(context, height))
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(view);
    }

    public static void loadRoundBrowse(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }
        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }
        // The suffix is appended to whatever URL was passed, so "a.jpg" becomes
        // "a.jpg/?150x150_W". There is no GIF branch, so animated images load as static bitmaps.
        imageUrl = imageUrl + "/?150x150_W";
        Glide.with(context).load(imageUrl)
                .placeholder(R.drawable.text_radius_gray_bg)
                .override(width, DensityUtils.dip2px(context, height))
                .transform(new CenterCrop(context), new GlideRoundTransform(context))
                .into(view);
    }

    /**
     * 用户头像
     */
    public static void loadUserIcon(final Context context, String imageUrl, final ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // The GIF test runs after the suffix is appended, which is why it compares against
        // ".gif/?100x100_W". For example, "u.gif" becomes "u.gif/?100x100_W" and takes the
        // animated branch.
        imageUrl = imageUrl + "/?100x100_W";
        if (imageUrl.endsWith(".gif/?100x100_W")) {
            Glide.with(context).load(imageUrl)
                    .asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            // dontAnimate is called after crossFade and replaces it, so the circular avatar
            // appears without a fade.
            Glide.with(context).load(imageUrl).crossFade().dontAnimate()
                    .transform(new CenterCrop(context), new GlideCircleTransform(context))
                    .placeholder(R.drawable.dot_disable)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadMapIcon(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // Same suffix and GIF test as loadUserIcon, but static images get no crop or circle
        // transform.
        imageUrl = imageUrl + "/?100x100_W";
        if (imageUrl.endsWith(".gif/?100x100_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.dot_disable)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadNineGridImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }
        // The 300x300 suffix is appended, so the GIF test must include it. "p.gif" becomes
        // "p.gif/?300x300_W".
        imageUrl = imageUrl + "/?300x300_W";
        if (imageUrl.endsWith(".gif/?300x300_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadStoreListImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }
        // A wide suffix is used for store list banners. The width still falls back to the screen
        // width when 0 is passed.
        imageUrl = imageUrl + "/?700x200_W";
        if (imageUrl.endsWith(".gif/?700x200_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadTechListImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // Builds the same URL form as loadNineGridImage and takes the same GIF and static
        // branches.
        imageUrl = imageUrl + "/?300x300_W";
        if (imageUrl.endsWith(".gif/?300x300_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadTechCircleImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // Static images are cropped to fill and then cut to a circle with no fade. GIFs skip both
        // transforms.
        imageUrl = imageUrl + "/?500x200_W";
        if (imageUrl.endsWith(".gif/?500x200_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade().dontAnimate()
                    .transform(new CenterCrop(context), new GlideCircleTransform(context))
                    .placeholder(R.drawable.dot_disable)
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    /**
     * 加载七牛视频第1秒的截帧
     */
    public static void loadQiNiuVideoImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // The frame size requested in the URL matches the override size. For example, width 0 on a
        // 1080-pixel-wide screen, with dip2px giving 600 for the height, produces
        // "...?vframe/png/offset/1/w/1080/h/600".
        imageUrl = imageUrl + "?vframe/png/offset/1/w/" + width + "/h/" + DensityUtils.dip2px(context, height);
        if (imageUrl.endsWith(".gif")) {
            Glide.with(context).load(imageUrl).asGif().override(width, DensityUtils.dip2px(context, height))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .transform(new CenterCrop(context))
                    .override(width, DensityUtils.dip2px(context, height))
                    .into(view);
        }
    }

    public static void loadBigTechImage(Context context, String imageUrl, ImageView view, int width, int height) {

        if (TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(R.drawable.image_load).crossFade().into(view);
            return;
        }

        if (width == 0) {
            width = DensityUtils.getScreenW(context);
        } else {
            width = DensityUtils.dip2px(context, width);
        }

        // Both dimensions get the full-screen fallback here, so passing 0 and 0 requests a
        // screen-sized image.
        if (height == 0) {
            height = DensityUtils.getScreenH(context);
        } else {
            height = DensityUtils.dip2px(context, height);
        }
        // For example, "b.gif" becomes "b.gif/?700x500_W", which matches the GIF test and loads
        // with the converted width and height.
        imageUrl = imageUrl + "/?700x500_W";
        if (imageUrl.endsWith(".gif/?700x500_W")) {
            Glide.with(context).load(imageUrl).asGif().override(width, height)
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(view);
        } else {
            Glide.with(context).load(imageUrl).crossFade()
                    .placeholder(R.drawable.image_load)
                    .override(width, height)
                    .into(view);
        }
    }
}
