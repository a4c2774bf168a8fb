/*
 * Turns numeric strings or doubles into text with one to four fixed decimal places using
 * DecimalFormat patterns. These round half-even and use the default locale's separators. The
 * methods differ on empty or bad input: they return null, "0" or "0.00", or throw an exception.
 */
package com.example.meiyue.modle.utils;

import android.text.TextUtils;

import java.text.DecimalFormat;

public class DecimaStringFormat {

    public static String saveLat(String string) {
        // Returns null for any input.
        return null;
    }

    public static String DecimaFirstFormat(String string) {
        String str = null;
        // Null, empty or non-numeric input returns null, and "3.14" gives "3.1".
        DecimalFormat decimalFormat = new DecimalFormat("######0.0");
        try {
            if (!TextUtils.isEmpty(string)) {
                if (string.length() > 0) {
                    str = decimalFormat.format(Double.parseDouble(string));
                } else {
                    return string;
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }
        return str;
    }

    public static String DecimaTFormat(String string) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.00");
        if (string != null && string.length() > 0 && !string.equals("")) {
            // Non-numeric text is not caught here, so the NumberFormatException reaches the
            // caller.
            return decimalFormat.format(Double.parseDouble(string));
        }
        return "0";
    }

    public static String DecimaTFormat(double value) {
        try {
            DecimalFormat decimalFormat = new DecimalFormat("######0.00");
            return decimalFormat.format(value);
        } catch (Exception e) {
            return "0.00";
        }
    }

    public static double DecimaTwoFormat(double value) {
        try {
            // Round-trips through two-decimal text: 1.236 gives "1.24" and then 1.24. In a locale
            // that uses a comma separator, parsing fails and 0.0 is returned.
            return Double.parseDouble(DecimaTFormat(value));
        } catch (Exception e) {
            return 0.00;
        }
    }

    public static String DecimaThreeFormat(String string) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.000");
        if (string != null && string.length() > 0 && !string.equals("")) {
            try {
                return decimalFormat.format(Double.parseDouble(string));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return "0";
            }

        }
        return "0";
    }

    public static String DecimaFourFormat(String string) {
        DecimalFormat decimalFormat = new DecimalFormat("######0.0000");
        if (string != null && string.length() > 0 && !string.equals("")) {
            try {
                return decimalFormat.format(Double.parseDouble(string));
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return "0";
            }
        }
        return "0";
    }

    public static boolean isNumber(double value) {
        // True when the value has no fractional part, so 3.0 gives true and 3.5 gives false.
        // Values beyond the int range saturate in the cast, so 1e10 returns false.
        return (value - (int) value) == 0;
    }
}
