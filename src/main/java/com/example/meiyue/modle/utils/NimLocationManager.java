package com.example.meiyue.modle.utils;

import android.content.Context;
import android.location.LocationManager;

/**
 * Location service checks for the IM location messages.
 */
public class NimLocationManager {

    private NimLocationManager() {
    }

    /**
     * True when the device's location service is on (GPS or network provider).
     */
    public static boolean isLocationEnable(Context context) {
        if (context == null) {
            return false;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }
}
