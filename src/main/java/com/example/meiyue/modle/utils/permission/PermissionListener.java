package com.example.meiyue.modle.utils.permission;

import android.support.annotation.NonNull;

/**
 * 权限监听器。
 */
public interface PermissionListener {

    /**
     * 用户已允许的权限。
     * @param permissions 传回用户已允许的权限，以便于统一处理或提醒用户。
     */
    void permissionGranted(@NonNull String[] permissions);

    /**
     * 用户已拒绝的权限。可以再次请求允许。
     * @param permissions 传回用户已拒绝的权限，以便于统一处理或提醒用户。
     */
    void permissionDenied(@NonNull String[] permissions);
}
