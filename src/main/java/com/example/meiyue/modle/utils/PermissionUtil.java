/*
 * Checks Android runtime permissions for an Activity and drives the request flow through two
 * dialogs, keeping all progress in static fields. A check stores the permissions and the allow and
 * deny callbacks, sorts each permission into the granted or ungranted list, then either runs the
 * allow callback, shows a request dialog or runs the deny callback. The host Activity must forward
 * onRequestPermissionsResult and onActivityResult here: refused permissions lead to a dialog that
 * opens the app's system settings page, and returning from it re-checks the same list without a
 * dialog. A new check overwrites the callbacks of any flow still in progress.
 */
package com.example.meiyue.modle.utils;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.example.meiyue.R;

import java.util.ArrayList;
import java.util.List;

public class PermissionUtil {

    /**
     * Permissions of the latest check, kept so onActivityResult can check them again after the
     * settings page.
     */
    private static String[] permissionList;
    /**
     * Entries are added by checks and results and are removed only when cleanPermissionList
     * replaces the list.
     */
    private static List<String> grantedPermissionList = new ArrayList<>(); //已授予权限
    /**
     * Replaced with an empty list after a check that finds missing permissions, so a later result
     * starts from nothing.
     */
    private static List<String> unGrantedPermissionList = new ArrayList<>(); //未授予权限或部分授予
    private static List<String> canShowDialogPermissionList = new ArrayList<>(); //显示dialog的权限
    private static boolean showMessageDialog; //是否显示请求权限弹窗
    private static Runnable unAllowRunnale; //拒绝执行函数
    private static Runnable allowRunnalbe;  //允许执行函数
    /**
     * These request codes let onActivityResult and onRequestPermissionsResult pick out the results
     * this class started; other codes fall through both switches untouched.
     */
    private static final int REQUEST_PERMISSION_SETTING = 2;
    private static final int REQUEST_STATUS_CODE = 1;
    /**
     * 我们App可能需要用的权限列表
     */
    private static String[] PERMISSIONS_GROUP = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
    };

    /**
     * 权限检查
     */
    public static void initPermissions(Activity activity, Runnable allowCallback, Runnable cancelCallback){
        // The dialog flag is false, so if any permission is missing the deny callback runs at once
        // and no system prompt is shown.
        checkAndRequestPermissions(activity, allowCallback, cancelCallback, false, PERMISSIONS_GROUP);
    }

    public static void onRequestPermissionsResult(Activity activity,
                                                  int requestCode,
                                                  @NonNull String[] permissions,
                                                  @NonNull int[] grantResults) {
        // grantResults is read at the same index as permissions, one result per requested name.
        switch (requestCode) {
            case REQUEST_STATUS_CODE:
                // Each result goes into one list without duplicates; the ungranted list was
                // emptied when the request dialog opened, so granting CAMERA and refusing
                // CALL_PHONE leads to the settings dialog listing CALL_PHONE.
                for (int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        if(!grantedPermissionList.contains(permissions[i])) {
                            grantedPermissionList.add(permissions[i]);
                        }
                    } else {
                        if(!unGrantedPermissionList.contains(permissions[i])) {
                            unGrantedPermissionList.add(permissions[i]);
                        }
                    }
                }
                //如果有授权失败的权限， 可以弹窗提示用户去授权
                if (!unGrantedPermissionList.isEmpty()) {
                    //没有被允许的权限
                    showNeedUserSetDialog(activity,
                            unGrantedPermissionList
                                    .toArray(new String[unGrantedPermissionList.size()]));
                } else {
                    //所有权限都被允许了,可以在这继续做一些其它事情
                    if (allowRunnalbe != null)
                        allowRunnalbe.run();
                }
                break;
        }
    }


    /**
     *
     * 检查并请求权限 (会显示提示请求权限的dialog)
     */
    public static void checkAndRequestPermissions(Activity activity, Runnable allowRunnale, Runnable unAllowRunnale, String... permissionList){
        // Shows the request dialog when something is missing; the dialog asks the system only for
        // the permissions not yet granted.
        checkAndRequestPermissions(activity, allowRunnale, unAllowRunnale, true, permissionList);
    }

    /**
     * 检查并请求权限
     */
    private static void checkAndRequestPermissions(Activity activity, Runnable allowRunnale, Runnable unAllowRunnale, boolean showMessageDialog, String... permissionList){
        // Overwrites the shared state of any earlier check; the callbacks stored here are the ones
        // the dialogs and later results run.
        PermissionUtil.permissionList = permissionList;
        PermissionUtil.allowRunnalbe = allowRunnale;
        PermissionUtil.unAllowRunnale = unAllowRunnale;
        PermissionUtil.showMessageDialog = showMessageDialog;
        for (int i = 0; i < permissionList.length; i++) {
            // Below API 23 PermissionChecker is used instead; any result other than
            // PERMISSION_GRANTED counts as missing.
            int result = android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M? ActivityCompat.checkSelfPermission(activity, permissionList[i]):PermissionChecker.checkSelfPermission(activity, permissionList[i]);
            if (result != PackageManager.PERMISSION_GRANTED) {
                if(!unGrantedPermissionList.contains(permissionList[i])) {
                    unGrantedPermissionList.add(permissionList[i]);
                }
            } else {
                if(!grantedPermissionList.contains(permissionList[i])) {
                    grantedPermissionList.add(permissionList[i]);
                }
            }
        }

        //所有权限都已授予，执行允许后的逻辑
        if(unGrantedPermissionList.isEmpty()) {
            // The callback is cleared after running, so the static field does not keep it for a
            // later check.
            if (PermissionUtil.allowRunnalbe != null) {
                PermissionUtil.allowRunnalbe.run();
                PermissionUtil.allowRunnalbe = null;
            }
        }else{
            if(PermissionUtil.showMessageDialog){
                // The array is built before the list is replaced, so the dialog keeps the names
                // while the list starts empty for the result that follows.
                showRequestDialog(activity, unGrantedPermissionList
                        .toArray(new String[unGrantedPermissionList.size()]));
                unGrantedPermissionList = new ArrayList<>();
            } else {
                // Without the dialog nothing is requested; the deny callback runs and is then
                // cleared.
                unGrantedPermissionList = new ArrayList<>();
                if (PermissionUtil.unAllowRunnale != null) {
                    PermissionUtil.unAllowRunnale.run();
                    PermissionUtil.unAllowRunnale = null;
                }
            }
        }
    }

    /**
     * 显示授权dialog
     */
    private static void showRequestDialog(Activity activity,
                                          String... permissions) {

        int colorGreen;
        // The two-argument getColor exists from API 23; older versions use the one-argument form.
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            colorGreen = activity.getResources().getColor(R.color.green, null);
        }else{
            colorGreen = activity.getResources().getColor(R.color.green);
        }
        // Held in a final local so the button listener can pass the same names to
        // requestPermissions.
        final String[] permissionList = permissions;
        Spannable title = new SpannableString("权限申请");
        title.setSpan(new ForegroundColorSpan(colorGreen), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        new AlertDialog.Builder(activity).setTitle(title).setMessage(getPermissionMessage(permissions))
                .setPositiveButton("授权",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The system answer arrives in the host's
                                // onRequestPermissionsResult, which must call this class's method
                                // so REQUEST_STATUS_CODE is handled.
                                ActivityCompat.requestPermissions(activity,
                                        permissionList, REQUEST_STATUS_CODE);
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Cancelling runs the deny callback and clears it.
                                if (unAllowRunnale != null) {
                                    unAllowRunnale.run();
                                    unAllowRunnale = null;
                                }
                            }
                        }).show();
    }

    /**
     * 显示设置授权提示dialog
     */
    private static void showNeedUserSetDialog(final Activity activity,
                                              String... permissions) {

        int colorGreen;
        if (android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.M){
            colorGreen = activity.getResources().getColor(R.color.green, null);
        }else{
            colorGreen = activity.getResources().getColor(R.color.green);
        }
        Spannable title = new SpannableString("手动授权申请");
        title.setSpan(new ForegroundColorSpan(colorGreen), 0, title.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        new AlertDialog.Builder(activity).setTitle(title).setMessage(getPermissionMessage(permissions))
                .setPositiveButton("前往设置",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Opens this app's details page in system settings; the return
                                // comes back through onActivityResult with
                                // REQUEST_PERMISSION_SETTING.
                                Intent intent = new Intent(
                                        "android.settings.APPLICATION_DETAILS_SETTINGS");
                                Uri uri = Uri.fromParts("package",
                                        activity.getPackageName(), null);
                                intent.setData(uri);
                                activity.startActivityForResult(intent,
                                        REQUEST_PERMISSION_SETTING);
                                // Only the lists and the dialog flag are cleared; permissionList
                                // and the callbacks stay, because onActivityResult needs them to
                                // check again.
                                cleanPermissionList(); //清除权限
                            }
                        })
                .setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (unAllowRunnale != null) {
                                    unAllowRunnale.run();
                                    unAllowRunnale = null;
                                }

                            }
                        }).show();
    }

    /**
     * 清除类数据
     */
    private static void cleanAllData(){
        // Also drops the permission list and both callbacks, after which onActivityResult has
        // nothing to check again.
        cleanPermissionList();

        allowRunnalbe = null;
        unAllowRunnale = null;
        permissionList = null;
    }

    /**
     * 清除列表数据
     */
    private static void cleanPermissionList() {
        grantedPermissionList = new ArrayList<>();
        unGrantedPermissionList = new ArrayList<>();
        canShowDialogPermissionList = new ArrayList<>();
        showMessageDialog = false;
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case REQUEST_PERMISSION_SETTING:
                //重新检查权限
                if (permissionList != null) {
                    cleanPermissionList();
                    // Checks again without the dialog: if everything is now granted the allow
                    // callback runs, otherwise the deny callback runs directly, so a user who
                    // still refuses CAMERA in settings gets no further prompt.
                    checkAndRequestPermissions(activity, allowRunnalbe, unAllowRunnale, false, permissionList);
                }
                break;
        }
    }

    /**
     * 判断是否需要显示权限说明
     */
    public static boolean showRationaleUI(Activity activity, String permission) {
        // Delegates to ActivityCompat, which returns true when the system suggests explaining the
        // permission before asking again.
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }

    /**
     * 请求权限的dialog上的message
     */
    private static CharSequence getPermissionMessage(String... permissions) {
        // Builds a header, one entry per permission and a closing sentence. Known names map to a
        // bracketed label, READ_EXTERNAL_STORAGE adds no label, and any other name, such as
        // CALL_PHONE or ACCESS_FINE_LOCATION from PERMISSIONS_GROUP, is written raw followed by a
        // newline.
        StringBuilder builder = new StringBuilder("应用需要获得权限，以提供更好的服务：\n");
        for (int index = 0; index < permissions.length; index++) {
            String permission = permissions[index];
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                    builder.append("[读写手机存储]");
                    break;
                case Manifest.permission.CAMERA:
                    builder.append("[照相机]");
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    builder.append("[读取本机识别码]");
                    break;
                case Manifest.permission.ACCESS_NETWORK_STATE:
                    builder.append("[获取网络状态]");
                    break;
                case Manifest.permission.ACCESS_WIFI_STATE:
                    builder.append("[获取WIFI状态]");
                    break;
                case Manifest.permission.ACCESS_COARSE_LOCATION:
                    builder.append("[请同意定位权限,以提供更多服务]");
                    break;
                case Manifest.permission.INTERNET:
                    builder.append("[连接网络]");
                    break;
                case Manifest.permission.WRITE_CONTACTS:
                    builder.append("[获取联系人]");
                    break;
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    break;
                default:
                    builder.append(permission + "\n");
                    break;
            }

            // Entries are separated by a semicolon and newline and the last ends with a full stop,
            // so CAMERA then CALL_PHONE gives the camera label, the separator, the raw CALL_PHONE
            // name with its newline, then the full stop.
            if (index != permissions.length - 1) {
                builder.append(";\n");
            } else {
                builder.append("。\n");
            }
        }
        builder.append("我们不会收集您的隐私信息，请给予授权通过。");
        return new SpannableString(builder);
    }

}
