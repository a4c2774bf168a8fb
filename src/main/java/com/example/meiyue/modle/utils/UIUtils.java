/*
 * Static UI helpers that reach resources through the application context from MyApplication,
 * convert between dp, sp and pixels, cancel a progress dialog, set compound drawables and load
 * rounded images with Glide. Both image loaders use the same request chain: the default avatar as
 * placeholder and error image, no animation, then CenterCrop followed by GlideRoundTransform.
 */
package com.example.meiyue.modle.utils;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.utils.image_utils.GlideRoundTransform;

/**
 * UI相关工具类
 */
public class UIUtils {

    /** 获取Context */
    public static Context getContext() {
        return MyApplication.getContext();
    }

    /** 获取Resouce对象 */
    public static Resources getResources() {
        return getContext().getResources();
    }

    /** 获取字符串信息 */
    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    /** 获取String[]字符串信息 */
    public static String[] getStrings(int resId) {
        return getResources().getStringArray(resId);
    }

    /** 获取颜色 */
    public static int getColor(int resId) {
        return getResources().getColor(resId);
    }

    /** 获取包名 */
    public static String getPackageName() {
        return getContext().getPackageName();
    }

    /**
     * dp转换成px
     */
    public static int dip2px(int dp) {
        // px/dp = density;
        float density = getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive results to the nearest pixel: 10 dp at
        // density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * px转换成dp
     */
    public static int px2dp(int px) {
        float density = getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }

    public static int px2sp(float pxValue) {
        // scaledDensity includes the user's font-size setting, so sp conversions change with it
        // while dp ones do not.
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / fontScale + 0.5f);
    }

    public static int sp2px(float spValue) {
        final float fontScale = getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static void safeCancelProgressBar(ProgressDialog dialog) {
        // A null dialog, or one that is not showing, is left alone.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.cancel();
        }
    }

    /**
     * The annotation only silences lint's API-level check for Context.getDrawable and the relative
     * drawable setter.
     */
    @SuppressLint("NewApi")
    public static void showRoundDrawable(Context context, TextView view, int left, int top, int right, int bottom) {
        // A resource id of 0 or less leaves that side empty. With the relative setter, the first
        // and third drawables follow the start and end of the layout direction.
        Drawable d0 = null;
        if (left > 0) d0 = context.getDrawable(left);
        Drawable d1 = null;
        if (top > 0) d1 = context.getDrawable(top);
        Drawable d2 = null;
        if (right > 0) d2 = context.getDrawable(right);
        Drawable d3 = null;
        if (bottom > 0) d3 = context.getDrawable(bottom);
        view.setCompoundDrawablesRelativeWithIntrinsicBounds(d0, d1, d2, d3);
    }

    /**
     * 设置圆形头像(从七牛取)
     */
    public static void showQiNiuImg(Context context, ImageView view, String imgUrl) {
        // Empty input returns early, leaving whatever image the view already shows.
        if (TextUtils.isEmpty(imgUrl)) {
            return;
        }
        // Paths under /storage, /data or /mnt and anything starting with http are loaded as given.
        // Any other string is treated as a key and prefixed with AppConfig.QINIU_HOST, e.g.
        // avatar/1.jpg.
        if (!imgUrl.startsWith("/storage") && !imgUrl.startsWith("/data") && !imgUrl.startsWith("/mnt") && !imgUrl.startsWith("http")) {
            imgUrl = AppConfig.QINIU_HOST + imgUrl;
        }
        Glide.with(context).load(imgUrl).placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).dontAnimate().transform(new CenterCrop(context), new GlideRoundTransform(context)).into(view);
    }

    /**
     * 设置圆形头像（资源文件）
     */
    public static void showRoundRes(Context context, ImageView view, int res) {
        Glide.with(context).load(res).placeholder(R.drawable.default_avatar)
                .error(R.drawable.default_avatar).dontAnimate().transform(new CenterCrop(context), new GlideRoundTransform(context)).into(view);
    }
}
