/*
 * Reads and writes single values in a named SharedPreferences file in private mode. Every method
 * goes through prefs, which returns null when the application context is not set yet or the file
 * name is null. In that case getters return their default and setters do nothing.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.example.meiyue.app.MyApplication;

/**
 * SharedPreferences by file name and key, in the application context. Before
 * MyApplication.onCreate, reads return the default and writes are dropped.
 */
public class SPUtils {

    private SPUtils() {
    }

    private static SharedPreferences prefs(String fileName) {
        Context context = MyApplication.getContext();
        if (context == null || fileName == null) {
            return null;
        }
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static void putString(String fileName, String key, String value) {
        SharedPreferences sp = prefs(fileName);
        if (sp != null) {
            // apply updates the in-memory copy at once and writes the disk file in the background,
            // so a following getString already sees the new value.
            sp.edit().putString(key, value).apply();
        }
    }

    /**
     * The stored string, or "" when there is none.
     */
    public static String getString(String fileName, String key) {
        SharedPreferences sp = prefs(fileName);
        // A missing key also gives "", so a stored empty string and no value read the same.
        return sp == null ? "" : sp.getString(key, "");
    }

    public static void putBoolean(String fileName, String key, boolean value) {
        SharedPreferences sp = prefs(fileName);
        if (sp != null) {
            sp.edit().putBoolean(key, value).apply();
        }
    }

    public static boolean getBoolean(String fileName, String key, boolean defValue) {
        SharedPreferences sp = prefs(fileName);
        return sp == null ? defValue : sp.getBoolean(key, defValue);
    }

    public static void putInt(String fileName, String key, int value) {
        SharedPreferences sp = prefs(fileName);
        if (sp != null) {
            sp.edit().putInt(key, value).apply();
        }
    }
}
