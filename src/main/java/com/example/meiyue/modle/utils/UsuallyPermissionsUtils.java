package com.example.meiyue.modle.utils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.example.meiyue.modle.utils.permission.PermissionListener;
import com.example.meiyue.modle.utils.permission.PermissionsUtil;
import com.example.meiyue.view.activity.LocationSelectActivity;
import com.example.meiyue.view.activity.StoreMapActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.zxing.android.CaptureActivity;

/**
 * Everyday actions that need a runtime permission first: show a store on the map, phone a
 * number, scan a code, pick a location. Each asks for its permission and tells the user with a
 * toast when it is refused.
 */
public class UsuallyPermissionsUtils {

    /**
     * Request code of toSelectLocation; the picked point comes back as the "Lantude" and
     * "Longtitude" extras.
     */
    public static final int REQUEST_SELECT_LOCATION = 752;

    private UsuallyPermissionsUtils() {
    }

    /**
     * Opens StoreMapActivity for the store once location permission is granted.
     */
    public static void toMap(final Activity activity, final StoreMapActivity.StoreAddressBean bean) {
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                Intent intent = new Intent(activity, StoreMapActivity.class);
                intent.putExtra("data", bean);
                activity.startActivity(intent);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.s(activity, "请在设置中开启定位权限");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * Calls the number once phone permission is granted; without it the dialer opens with the
     * number filled in. An empty number only shows a toast.
     */
    public static void toCall(final Activity activity, final String phone) {
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(phone.trim())) {
            ToastUtils.s(activity, "暂无联系电话");
            return;
        }
        final Uri uri = Uri.parse("tel:" + phone.trim());
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                start(activity, new Intent(Intent.ACTION_CALL, uri));
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                start(activity, new Intent(Intent.ACTION_DIAL, uri));
            }
        }, Manifest.permission.CALL_PHONE);
    }

    /**
     * Opens the code scanner for a result once camera permission is granted; the scanned text
     * comes back in the "codedContent" extra. storeNo goes along as the "storeNo" extra.
     */
    public static void toCamera(final Activity activity, final String storeNo, final int requestCode) {
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                Intent intent = new Intent(activity, CaptureActivity.class);
                intent.putExtra("storeNo", storeNo);
                activity.startActivityForResult(intent, requestCode);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.s(activity, "请在设置中开启相机权限");
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Opens the map point picker for a result (REQUEST_SELECT_LOCATION) once location permission
     * is granted.
     */
    public static void toSelectLocation(final Activity activity) {
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permissions) {
                activity.startActivityForResult(new Intent(activity, LocationSelectActivity.class),
                        REQUEST_SELECT_LOCATION);
            }

            @Override
            public void permissionDenied(@NonNull String[] permissions) {
                ToastUtils.s(activity, "请在设置中开启定位权限");
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static void start(Activity activity, Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException e) {
            ToastUtils.s(activity, "无法拨打电话");
        }
    }
}
