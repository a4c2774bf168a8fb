/*
 * Stand-in for the Umeng analytics SDK's MobclickAgent (analytics service): page visits are counted here and
 * sent nowhere.
 */
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    private static int resumed;

    public static void onResume(Context context) {
        resumed++;
    }

    public static void onPause(Context context) {
        resumed--;
    }
}
