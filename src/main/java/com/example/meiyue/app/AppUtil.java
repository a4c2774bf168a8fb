package com.example.meiyue.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide checks that need only the application context.
 */
public class AppUtil {

    private AppUtil() {
    }

    /**
     * True when the device has a connected network. False before MyApplication.onCreate has run.
     */
    public static boolean isNetWorkAvailable() {
        Context context = MyApplication.getContext();
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
