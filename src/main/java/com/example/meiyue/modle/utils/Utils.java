package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.math.BigDecimal;

/**
 * Small formatting and app information helpers.
 */
public class Utils {

    private Utils() {
    }

    /**
     * The number without trailing zeros or a trailing point: 12.50 gives "12.5", 12.0 gives "12".
     */
    public static String subZeroAndDot(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    /**
     * Same for a number given as text: "12.500" gives "12.5", "8.00" gives "8". Text that is not
     * a plain decimal ("" or null included) is returned unchanged ("" for null).
     */
    public static String subZeroAndDot(String value) {
        if (value == null) {
            return "";
        }
        String s = value.trim();
        if (s.indexOf('.') > 0 && s.matches("-?\\d+\\.\\d*")) {
            s = s.replaceAll("0+$", "");
            s = s.replaceAll("\\.$", "");
            return s;
        }
        return value;
    }

    /**
     * Information about the installed app itself.
     */
    public static class Package {

        private Package() {
        }

        /**
         * The versionName of this app, or "" when it cannot be read.
         */
        public static String getVersionName(Context context) {
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                return info.versionName == null ? "" : info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                return "";
            }
        }
    }
}
