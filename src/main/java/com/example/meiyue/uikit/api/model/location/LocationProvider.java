package com.example.meiyue.uikit.api.model.location;

import android.content.Context;

/**
 * Supplies a location to send in a chat and shows a received one on a map.
 */
public interface LocationProvider {

    interface Callback {
        void onSuccess(double longitude, double latitude, String address);
    }

    void requestLocation(Context context, Callback callback);

    void openMap(Context context, double longitude, double latitude, String address);
}
