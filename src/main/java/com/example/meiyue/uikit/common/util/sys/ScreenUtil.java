/*
 * Reads pixel sizes and density from the system-wide display metrics, so no context is needed.
 */
package com.example.meiyue.uikit.common.util.sys;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read from the system display metrics.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int getDisplayWidth() {
        return metrics().widthPixels;
    }

    public static int getDisplayHeight() {
        return metrics().heightPixels;
    }

    public static int dip2px(float dp) {
        // Adding 0.5 before the cast rounds to nearest, e.g. 1 dp at density 2.75 is 2.75, plus
        // 0.5 gives 3.25, cast to 3.
        return (int) (dp * metrics().density + 0.5f);
    }
}
