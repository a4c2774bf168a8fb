package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.netease.nimlib.sdk.ServerAddresses;

/**
 * Private deployment settings of the NetEase IM SDK. A private app key can be stored in the
 * "nim_private_config" preferences (key "appkey", enabled by "enable"); without one, the SDK keeps
 * the public app key and servers.
 */
public class PrivatizationConfig {

    private static final String PREFS = "nim_private_config";

    private PrivatizationConfig() {
    }

    private static SharedPreferences prefs() {
        Context context = DemoCache.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /**
     * The private app key when private deployment is enabled, else null.
     */
    public static String getAppKey() {
        SharedPreferences sp = prefs();
        if (sp == null || !sp.getBoolean("enable", false)) {
            return null;
        }
        String appKey = sp.getString("appkey", null);
        return TextUtils.isEmpty(appKey) ? null : appKey;
    }

    /**
     * Private server addresses. This app defines no private IM servers, so the SDK's own
     * addresses are always used (null).
     */
    public static ServerAddresses getServerAddresses() {
        return null;
    }
}
