package com.example.meiyue.modle.utils;

import android.content.Context;

import com.example.meiyue.app.MyApplication;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;

/**
 * Process-wide values for the NetEase IM setup: the application context and the app's default
 * notification bar settings (kept by NimSDKOptionConfig, restored at login when the user has
 * none saved).
 */
public class DemoCache {

    private static StatusBarNotificationConfig notificationConfig;

    private DemoCache() {
    }

    /**
     * The application context; null before MyApplication.onCreate.
     */
    public static Context getContext() {
        return MyApplication.getContext();
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static void setNotificationConfig(StatusBarNotificationConfig config) {
        notificationConfig = config;
    }
}
