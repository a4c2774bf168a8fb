package com.example.meiyue.widget.badgeview;

import android.content.Context;

/**
 * Unit conversion for the badge and other widgets.
 */
public class DisplayUtil {

    private DisplayUtil() {
    }

    /**
     * dp to pixels, rounded to the nearest pixel.
     */
    public static int dp2px(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
