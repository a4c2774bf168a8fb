// Stand-in for Umeng U-Share 6.9.x (utils.Log): debug logging, written only when Config.DEBUG is on.
package com.umeng.socialize.utils;

import com.umeng.socialize.Config;

public class Log {
    public static void d(String tag, String msg) {
        if (Config.DEBUG) {
            android.util.Log.d(tag, msg);
        }
    }
}
