package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.example.meiyue.app.MyApplication;

/**
 * dp / sp / px conversions and screen size. The forms without a Context use the application's
 * display metrics (the system ones before MyApplication.onCreate).
 */
public class DensityUtils {

    private DensityUtils() {
    }

    private static DisplayMetrics metrics() {
        Context context = MyApplication.getContext();
        return context != null ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : metrics();
    }

    /**
     * dp to px, rounded: 10dp at density 3.0 gives 30.
     */
    public static int dip2px(float dpValue) {
        return (int) (dpValue * metrics().density + 0.5f);
    }

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * metrics(context).density + 0.5f);
    }

    public static int dp2PxInt(Context context, int dpValue) {
        return dip2px(context, dpValue);
    }

    /**
     * px to dp, not rounded: 45px at density 3.0 gives 15.0.
     */
    public static float px2dip(Context context, int pxValue) {
        return pxValue / metrics(context).density;
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * metrics(context).scaledDensity + 0.5f);
    }


    /**
     * Screen width in px.
     */
    public static int getScreenW() {
        return metrics().widthPixels;
    }

    public static int getScreenW(Context context) {
        return metrics(context).widthPixels;
    }


    public static int getScreenH(Context context) {
        return metrics(context).heightPixels;
    }
}
