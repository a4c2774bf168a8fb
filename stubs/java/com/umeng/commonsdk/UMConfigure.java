/*
 * Stand-in for the Umeng common SDK's UMConfigure (analytics service). The served jar fails the JVM's bytecode
 * verification and would send device data to Umeng's servers; this one only records that it was initialised.
 */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;
    public static final int DEVICE_TYPE_BOX = 2;

    private static String appKey;

    public static void init(Context context, String appkey, String channel, int deviceType, String pushSecret) {
        appKey = appkey;
    }

    public static boolean isInit() {
        return appKey != null;
    }
}
