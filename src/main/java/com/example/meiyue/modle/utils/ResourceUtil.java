package com.example.meiyue.modle.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.example.meiyue.app.MyApplication;

/**
 * Resource values read through the application context.
 */
public class ResourceUtil {

    private ResourceUtil() {
    }

    /**
     * The colour value of a colour resource id (R.color.x).
     */
    public static int getResourceColor(int colorRes) {
        Context context = MyApplication.getContext();
        return ContextCompat.getColor(context, colorRes);
    }
}
