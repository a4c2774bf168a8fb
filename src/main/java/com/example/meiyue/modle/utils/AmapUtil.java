package com.example.meiyue.modle.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.orhanobut.hawk.Hawk;

import org.greenrobot.eventbus.EventBus;

/**
 * One-shot device location through the AMap location SDK. A good fix is stored in Hawk
 * (LATITUDE, LONGITUDE, CURRENT_CITY, POINAME) and announced with a LocationEvent on EventBus;
 * a failed fix changes nothing. Call init once location permission is granted, then start.
 */
public class AmapUtil {

    private static final String TAG = "AmapUtil";
    private static AMapLocationClient sClient;

    private AmapUtil() {
    }

    /**
     * Posted after a good fix has been stored; subscribers read the values from Hawk.
     */
    public static class LocationEvent {
    }

    private static final AMapLocationListener LISTENER = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            if (location.getErrorCode() != 0) {
                Log.e(TAG, "定位失败," + location.getErrorCode() + ": " + location.getErrorInfo());
                return;
            }
            Hawk.put("LATITUDE", location.getLatitude());
            Hawk.put("LONGITUDE", location.getLongitude());
            if (!TextUtils.isEmpty(location.getCity())) {
                Hawk.put("CURRENT_CITY", location.getCity());
            }
            // The most precise name available: POI, then area of interest, then street.
            String poiName = location.getPoiName();
            if (TextUtils.isEmpty(poiName)) {
                poiName = location.getAoiName();
            }
            if (TextUtils.isEmpty(poiName)) {
                poiName = location.getStreet();
            }
            if (!TextUtils.isEmpty(poiName)) {
                Hawk.put("POINAME", poiName);
            }
            EventBus.getDefault().post(new LocationEvent());
        }
    };

    /**
     * Builds the client once (later calls keep the first one). A client that cannot be built
     * leaves location off; nothing is thrown.
     */
    public static synchronized void init(Context context) {
        if (sClient != null || context == null) {
            return;
        }
        try {
            AMapLocationClient client = new AMapLocationClient(context.getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            option.setOnceLocation(true);
            option.setOnceLocationLatest(true);
            option.setNeedAddress(true);
            option.setMockEnable(false);
            option.setHttpTimeOut(20000);
            client.setLocationOption(option);
            client.setLocationListener(LISTENER);
            sClient = client;
        } catch (Throwable t) {
            Log.e(TAG, "location client unavailable", t);
        }
    }

    /**
     * Asks for one fix; does nothing before init.
     */
    public static synchronized void start() {
        if (sClient == null) {
            return;
        }
        try {
            sClient.stopLocation();
            sClient.startLocation();
        } catch (Throwable t) {
            Log.e(TAG, "location start failed", t);
        }
    }
}
