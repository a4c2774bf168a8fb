package com.example.meiyue.modle.utils.permission;

import android.util.Log;

/**
 * Error log lines under one tag (or the caller's tag). Null messages are logged as "null".
 */
public class LogUtils {

    private static final String TAG = "meiyue";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag == null ? TAG : tag, String.valueOf(msg));
    }
}
