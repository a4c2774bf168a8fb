package com.example.meiyue.uikit.support.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime-permission request builder: with(activity).setRequestCode(code).permissions(...).request().
 * Only the permissions not yet granted are asked for; the answer arrives in the activity's
 * onRequestPermissionsResult under the given request code.
 */
public class MPermission {

    private final Activity activity;
    private int requestCode;
    private String[] permissions = new String[0];

    private MPermission(Activity activity) {
        this.activity = activity;
    }

    public static MPermission with(Activity activity) {
        return new MPermission(activity);
    }

    public MPermission setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public MPermission permissions(String... permissions) {
        this.permissions = permissions == null ? new String[0] : permissions;
        return this;
    }

    /**
     * Asks for the missing permissions; does nothing when all are granted.
     */
    public void request() {
        List<String> missing = getDeniedPermissions();
        if (activity == null || missing.isEmpty()) {
            return;
        }
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
    }

    private List<String> getDeniedPermissions() {
        List<String> missing = new ArrayList<>();
        if (activity == null) {
            return missing;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
