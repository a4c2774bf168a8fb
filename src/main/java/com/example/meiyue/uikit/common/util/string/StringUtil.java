package com.example.meiyue.uikit.common.util.string;

/**
 * String helpers.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * The value itself, or "" for null, so it can be shown or concatenated without "null".
     */
    public static String getDefaultVal(String value) {
        return value == null ? "" : value;
    }
}
