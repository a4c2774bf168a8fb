// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface), which the registry does not serve and which
// needs native libraries and JPush servers. Push is not available: init does nothing and the device has no
// registration id ("").
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
