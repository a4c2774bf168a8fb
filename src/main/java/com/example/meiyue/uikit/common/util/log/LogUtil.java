package com.example.meiyue.uikit.common.util.log;

import android.util.Log;

/**
 * Logging of the UI kit, written to the Android log.
 */
public final class LogUtil {

    private LogUtil() {
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg == null ? "" : msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg == null ? "" : msg);
    }
}
