package com.example.meiyue.modle.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * The device's own IPv4 address, sent to the server as the operator IP. Nothing is looked up on
 * the network: the Wi-Fi address comes from the Wi-Fi manager, any other connection from the local
 * interfaces.
 */
public class GetPhoneIP {

    private GetPhoneIP() {
    }

    /**
     * "a.b.c.d", or "" when there is no connection or no address.
     */
    public static String getIPAddress(Context context) {
        if (context == null) {
            return "";
        }
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                return "";
            }
            if (info.getType() == ConnectivityManager.TYPE_WIFI) {
                WifiManager wifiManager = (WifiManager) context.getApplicationContext()
                        .getSystemService(Context.WIFI_SERVICE);
                if (wifiManager != null) {
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null && wifiInfo.getIpAddress() != 0) {
                        return intIP2StringIP(wifiInfo.getIpAddress());
                    }
                }
            }
            return localInterfaceIP();
        } catch (Exception e) {
            return "";
        }
    }

    private static String localInterfaceIP() throws Exception {
        for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress address : Collections.list(intf.getInetAddresses())) {
                if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                    return address.getHostAddress();
                }
            }
        }
        return "";
    }

    /**
     * The Wi-Fi manager gives the address little-endian: 0x0100A8C0 is "192.168.0.1".
     */
    private static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "." + ((ip >> 16) & 0xFF) + "." + ((ip >> 24) & 0xFF);
    }
}
