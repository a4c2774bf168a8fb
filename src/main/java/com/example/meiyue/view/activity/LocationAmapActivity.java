/*
 * Gets one position fix for a chat location message and returns it through a callback. start
 * stores the callback in a static field before launching, and each instance copies it when it is
 * created. onDestroy uses that copy to clear the static only for its own request. The send button
 * stays disabled until onLocationChanged records a successful fix. sendLocation then delivers
 * longitude, latitude and address and finishes.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.uikit.api.model.location.LocationProvider;

/**
 * Picks the current position to send in a chat: one fix from the AMap location SDK is shown as an
 * address, and "发送" hands longitude, latitude and address to the callback given to start, then
 * closes. The callback cannot travel in an Intent, so the one of the latest start is kept here.
 */
public class LocationAmapActivity extends BaseFrameActivity<Object> implements AMapLocationListener {

    private static final String TAG = "LocationAmapActivity";
    private static LocationProvider.Callback sCallback;

    /**
     * Field initialisers run when the activity instance is created, after start has set the
     * static. This therefore holds the callback of the request that opened the screen, also after
     * a re-creation while the static is unchanged.
     */
    private final LocationProvider.Callback mCallback = sCallback;
    private AMapLocationClient mClient;
    private TextView tvAddress;
    private TextView tvSend;
    private double mLatitude, mLongitude;
    private String mAddress;
    private boolean mHasFix;

    public static void start(Context context, LocationProvider.Callback callback) {
        sCallback = callback;
        Intent intent = new Intent(context, LocationAmapActivity.class);
        if (!(context instanceof android.app.Activity)) {
            // Starting an activity from a context that is not an activity requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_amap;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (parent_head != null) {
            parent_head.CenterText.setText("位置");
        }
        tvAddress = findViewById(R.id.tv_location_address);
        tvSend = findViewById(R.id.tv_send_location);
        tvSend.setEnabled(false);
        tvSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendLocation();
            }
        });
        startLocation();
    }

    private void startLocation() {
        tvAddress.setText("正在定位...");
        // Creating or starting the client may throw; any failure is logged and shown as a failed
        // fix, and send stays disabled.
        try {
            mClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix is requested, with the address lookup asked for, so the result can carry a
            // readable address.
            option.setOnceLocation(true);
            option.setNeedAddress(true);
            mClient.setLocationOption(option);
            mClient.setLocationListener(this);
            mClient.startLocation();
        } catch (Throwable t) {
            Log.e(TAG, "location client unavailable", t);
            tvAddress.setText("定位失败");
        }
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // A null result or any non-zero error code is shown as a failure, and nothing is recorded.
        if (location == null || location.getErrorCode() != 0) {
            tvAddress.setText("定位失败");
            return;
        }
        mLatitude = location.getLatitude();
        mLongitude = location.getLongitude();
        mAddress = location.getAddress();
        if (TextUtils.isEmpty(mAddress)) {
            // Falls back to the point-of-interest name. If that is empty too, the label shows
            // coordinates such as "31.2,121.5", while mAddress stays empty for the callback.
            mAddress = location.getPoiName();
        }
        mHasFix = true;
        tvAddress.setText(TextUtils.isEmpty(mAddress) ? mLatitude + "," + mLongitude : mAddress);
        tvSend.setEnabled(true);
    }

    private void sendLocation() {
        // Guards against a click before any fix, since the fields would still hold zeros.
        if (!mHasFix) {
            return;
        }
        if (sCallback != null) {
            // The argument order is longitude first, then latitude.
            sCallback.onSuccess(mLongitude, mLatitude, mAddress);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        if (mClient != null) {
            mClient.stopLocation();
            // Stops updates and releases the SDK client; the field is cleared so it is not touched
            // again.
            mClient.onDestroy();
            mClient = null;
        }
        // The callback belongs to the request that opened this screen: dropped only when this screen
        // closes for good (not on a rotation) and no newer start has replaced it.
        if (isFinishing() && sCallback == mCallback) {
            sCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public void bindDataToView(Object data) {
    }

    @Override
    public void bindMoreDataToView(Object data) {
    }
}
