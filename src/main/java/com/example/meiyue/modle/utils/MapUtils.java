/*
 * Launches navigation apps through URI-based intents: an Amap navi deep link from raw parameters,
 * Amap keyword or route searches, and Baidu Map driving directions by place name or coordinates.
 * Most launchers first call checkApkExist, which asks PackageManager for the target package. They
 * start the activity only when it is found and return whether they did. goToNaviActivity skips
 * that check. Text destinations go through Uri.encode, while coordinates are concatenated as plain
 * doubles.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import java.net.URISyntaxException;

public class MapUtils {

    static String TAG = "map";

    /**
     * Builds an androidamap navi URI with lat, lon, dev and style always present, then pins the
     * intent to the Amap package. Values are appended without encoding, and there is no install
     * check, so startActivity throws ActivityNotFoundException when that package is absent.
     */
    public static void goToNaviActivity(Context context, String appName, String poiname, String lat, String lon, String dev, String style) {

        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=").append(appName);

        // A null or empty poiname drops the parameter entirely rather than sending an empty value.
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }

        stringBuffer.append("&lat=").append(lat)
                .append("&lon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style);

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));

        intent.setPackage("com.autonavi.minimap");

        context.startActivity(intent);

    }

    /**
     * 检查手机上是否安装了指定的软件
     *
     * @param packageName：应用包名
     */
    public static boolean checkApkExist(Context context, String packageName) {
        // Null or empty names return false without querying PackageManager.
        if (TextUtils.isEmpty(packageName))
            return false;
        try {
            // getApplicationInfo throws NameNotFoundException for an unknown package; that
            // exception is the only "not installed" signal used here.
            context.getPackageManager()
                    .getApplicationInfo(packageName,
                            PackageManager.GET_UNINSTALLED_PACKAGES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }



    //**********************************高德地图**********************************
    /**
     * 调起高德地图导航功能，未安装高德地图时返回false
     */
    public static boolean setUpGaodeAppByMine(Context context, String endPoint) {
        try {
            // Intent.getIntent parses the URI string, and a parse failure falls through to the
            // final return false. Uri.encode keeps characters like '&' in endPoint from splitting
            // the query, e.g. "A&B" becomes "A%26B".
            Intent intent = Intent.getIntent("androidamap://keywordNavi?sourceApplication=softname" + "&keyword=" + Uri.encode(endPoint) + "&style=0");

            //检查是否安装了高德地图
            if (checkApkExist(context, "com.autonavi.minimap")) {
                context.startActivity(intent);
                Log.e(TAG,"安装了高德地图客户端");
                return true;
            } else {
                Log.e(TAG,"没有安装高德地图客户端");
                return false;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return false;

    }



    /**
     * 调起高德地图导航功能，未安装高德地图时返回false
     */
    public static boolean setUpGaodeAppByMine(Context context, double lat, double lon) {
        try {
            // Routes from the current location to the given lat/lon with an empty dname. The
            // doubles use Java's default formatting, e.g. 39.9 is written as "39.9".
            Intent intent = Intent.getIntent("androidamap://route?" +
                    "sourceApplication=softname" +
                    "&sname=我的位置" +
                    "&dlat=" + lat +
                    "&dlon=" + lon +
                    "&dname=" +
                    "&dev=0&m=0&t=0");

            //检查是否安装了高德地图
            if (checkApkExist(context, "com.autonavi.minimap")) {
                context.startActivity(intent);
                Log.e(TAG,"安装了高德地图客户端");
                return true;
            } else {
                Log.e(TAG,"没有安装高德地图客户端");
                return false;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return false;

    }

    //**********************************百度地图**********************************
    /**
     * 调起百度地图驾车导航，未安装百度地图时返回false
     */
    public static boolean setUpBaiduAPPByName(Context context, String endPoiName) {

        // The intent: URI carries its scheme and target package in the #Intent fragment, which
        // Intent.getIntent turns into an Intent aimed at com.baidu.BaiduMap.
        try {
            //驾车
            Intent intent = Intent.getIntent("intent://map/direction?origin=我的位置&destination=" + Uri.encode(endPoiName) + "&mode=driving&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end");

            if (checkApkExist(context, "com.baidu.BaiduMap")) {
                context.startActivity(intent);

                Log.e(TAG,"百度地图客户端已经安装");
                return true;
            } else {
                Log.e(TAG,"没有安装百度地图客户端");
                return false;
            }
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * 调起百度地图驾车导航，未安装百度地图时返回false
     */
    public static boolean setUpBaiduAPPByName(Context context, double lat, double lon) {
        // Unlike the name-based overload, this builds the Intent with Uri.parse, so there is no
        // URISyntaxException path. The destination is "lat,lon" in gcj02 coordinates.
        Intent intent = new Intent();
        //coord_type 经纬度  gcj02火星坐标（高德、腾讯），bd09ll百度经纬度，wgs84原始经纬度
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "origin=我的位置&" +
                "destination=" + lat + "," + lon + "&" +
                "coord_type=gcj02&" +
                "mode=driving&" +
                "src=yourCompanyName|yourAppName#Intent;" +
                "scheme=bdapp;package=com.baidu.BaiduMap;end"));
        if (checkApkExist(context, "com.baidu.BaiduMap")) {
            context.startActivity(intent);
            Log.e(TAG,"百度地图客户端已经安装");
            return true;
        } else {
            Log.e(TAG,"没有安装百度地图客户端");
            return false;
        }
    }
}
