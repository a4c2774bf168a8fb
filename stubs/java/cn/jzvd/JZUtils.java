// Stand-in for JiaoZiVideoPlayer 6.0/6.1 (cn.jzvd.JZUtils), which the registry does not serve in the API the app
// uses: URL lookup in a player's url map and the Wi-Fi check.
package cn.jzvd;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.Iterator;
import java.util.LinkedHashMap;

public class JZUtils {

    /** The url stored at position {@code index} of the map (null when there is none). */
    public static String getCurrentUrlFromMap(LinkedHashMap map, int index) {
        if (map == null || index < 0 || index >= map.size()) {
            return null;
        }
        Iterator values = map.values().iterator();
        Object value = null;
        for (int i = 0; i <= index; i++) {
            value = values.next();
        }
        return value == null ? null : value.toString();
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
