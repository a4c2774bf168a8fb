/*
 * Measures and clears the app's cache: the internal cache directory always, and the external one
 * only while external storage reports mounted. Sizes come from a recursive byte sum, which is
 * turned into a two-decimal KB/MB/GB/TB string. Clearing deletes each tree bottom-up, and the
 * cache directories themselves are deleted too.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

public class CleanCacheUtil {
    /**
     * 获取所有的缓存
     * @param context
     * @return
     * @throws Exception
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        //如果内部有sd卡   判断SD卡是否有效的     android自带的   Environment 返回值是个状态
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // getExternalCacheDir can return null; getFolderSize then fails on listFiles, catches
            // the exception itself and returns 0, so nothing is added.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        //格式化为单位
        return getFormatSize(cacheSize);
    }
    /**
     * 清除缓存
     * @param context
     * @return
     */
    public static boolean clearAllCache(Context context) {
        boolean result = deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // &= still runs this deletion when the internal one failed, and the result is true
            // only if both succeeded.
            result &= deleteDir(context.getExternalCacheDir());
        }
        return result;
    }
    //清空路径下的文件
    private static boolean deleteDir(File dir) {//传参是路径地址 dir
        if (dir != null && dir.isDirectory()) {
            //得到路径下的子文件名
            String[] children = dir.list();
            if (children != null) {
                for (int i = 0, len = children.length; i < len; i++) {
                    // The first child that cannot be deleted stops the loop, which leaves its
                    // later siblings and the directory itself in place.
                    boolean success = deleteDir(new File(dir, children[i]));//daletdir=是一个递归方法 进来的父目录下的
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        // A null directory counts as success; a plain file skips the child loop and is deleted
        // directly.
        return (dir == null || dir.delete());
    }
    /**
     * 获取文件的大小
     * @param file
     * @throws Exception
     */
    public static long getFolderSize(File file) throws Exception {
        long size = 0;
        try {
            File[] files = file.listFiles();
            if (files != null) {
                for (int i = 0, len = files.length; i < len; i++) {
                    //判断是是否是文件夹
                    if (files[i].isDirectory()) {
                        size = size + getFolderSize(files[i]);
                    } else {
                        size = size + files[i].length();
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the sum counted up to that point is
            // returned as the size.
            e.printStackTrace();
        }
        return size;
    }
    /**
     * 格式化缓存大小，变成KB、MB、GB或TB
     * @param size
     * @return
     */
    public static String getFormatSize(double size) {
        double kb = size / 1024;
        // Input is in bytes, and anything under 1024 gives "0K". For example, 1536 bytes gives kb
        // 1.5, which returns "1.50KB" after rounding half up to two places.
        if (kb < 1) {
            return "0K";
        }
        //预算是否到了1024
        double mb = kb / 1024;
        if (mb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(kb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(mb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024;
        if (tb < 1) {
            BigDecimal bigDecimal = new BigDecimal(Double.toString(gb));
            return bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(tb).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
