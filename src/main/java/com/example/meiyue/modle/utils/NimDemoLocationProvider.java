/*
 * Implements the uikit LocationProvider. requestLocation checks through NimLocationManager whether
 * location services are on. If they are, it hands the context and callback to
 * LocationAmapActivity.start. If they are off, it shows a dialog offering to cancel or open the
 * system location settings.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.example.meiyue.uikit.api.model.location.LocationProvider;
import com.example.meiyue.uikit.common.ui.dialog.EasyAlertDialog;
import com.example.meiyue.uikit.common.util.log.LogUtil;
import com.example.meiyue.view.activity.LocationAmapActivity;

/**
 * 第三方 LocationProvider 示例。
 */

public class NimDemoLocationProvider implements LocationProvider {

    @Override
    public void requestLocation(Context context, Callback callback) {

        // check 位置服务
        boolean isGpsEnabled = NimLocationManager.isLocationEnable(context);
        if (!isGpsEnabled) {
            // Declared final so both anonymous button listeners can dismiss the same dialog.
            final EasyAlertDialog dialog = new EasyAlertDialog(context);
            dialog.setMessage("位置服务未开启");
            dialog.addNegativeButton("取消", EasyAlertDialog.NO_TEXT_COLOR, EasyAlertDialog.NO_TEXT_SIZE, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.addPositiveButton("设置", EasyAlertDialog.NO_TEXT_COLOR, EasyAlertDialog.NO_TEXT_SIZE, new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // startActivity throws if no activity handles this settings action; the
                    // failure is only logged, and the dialog is already dismissed by then.
                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    try {
                        context.startActivity(intent);
                    } catch (Exception e) {
                        LogUtil.e("LOC", "start ACTION_LOCATION_SOURCE_SETTINGS error");
                    }
                }
            });
            dialog.show();
            // The callback is not used on this path, so location is requested again only by a new
            // requestLocation call.
            return;
        }

        LocationAmapActivity.start(context, callback);
    }

    @Override
    public void openMap(Context context, double latitude, double longitude, String address) {

    }
}
