package com.example.meiyue.modle.utils.permission;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and answers through a PermissionListener: permissionGranted with
 * all the permissions once every one is granted, else permissionDenied with the refused ones.
 * Already granted permissions answer at once; otherwise the system dialog is shown and the
 * answer arrives when the user has chosen (no code is needed in the activity's
 * onRequestPermissionsResult).
 */
public class PermissionsUtil {

    private static final String FRAGMENT_TAG = "PermissionsUtil_request";
    private static final int REQUEST_CODE = 0x7A1;

    private PermissionsUtil() {
    }

    public static void requestPermission(Activity activity, PermissionListener listener, String... permissions) {
        if (activity == null || listener == null || permissions == null || permissions.length == 0) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.permissionGranted(permissions);
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || activity.isFinishing()) {
            // Before M a permission missing at run time cannot be asked for.
            listener.permissionDenied(missing.toArray(new String[0]));
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        fragment.all = permissions;
        fragment.missing = missing.toArray(new String[0]);
        FragmentManager fm = activity.getFragmentManager();
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * Invisible fragment that makes the request and receives its answer, then removes itself.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static class RequestFragment extends Fragment {
        PermissionListener listener;
        String[] all;
        String[] missing;
        private boolean requested;

        @Override
        public void onResume() {
            super.onResume();
            if (listener == null) {
                // Recreated by the system after the process died: nobody is waiting any more.
                remove();
                return;
            }
            if (!requested) {
                requested = true;
                requestPermissions(missing, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            List<String> denied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                }
            }
            // An empty answer means the request was interrupted: nothing was granted.
            if (permissions.length == 0) {
                for (String permission : missing) {
                    denied.add(permission);
                }
            }
            PermissionListener l = listener;
            listener = null;
            remove();
            if (l == null) {
                return;
            }
            if (denied.isEmpty()) {
                l.permissionGranted(all);
            } else {
                l.permissionDenied(denied.toArray(new String[0]));
            }
        }

        private void remove() {
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
