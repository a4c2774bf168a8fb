package com.example.meiyue.view.short_video;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks the permissions that recording and publishing a short video need: camera, microphone and
 * storage. The missing ones are requested from the user.
 */
public class PermissionChecker {

    public static final int REQUEST_CODE = 0x56;

    private static final String[] PERMISSIONS = {
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private final Activity mActivity;

    public PermissionChecker(Activity activity) {
        mActivity = activity;
    }

    /**
     * True when every permission is already granted. Otherwise the missing ones are requested
     * (the answer arrives in the activity's onRequestPermissionsResult with REQUEST_CODE) and
     * false is returned.
     */
    public boolean checkPermission() {
        List<String> missing = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
        return false;
    }
}
