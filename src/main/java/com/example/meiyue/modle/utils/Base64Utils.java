package com.example.meiyue.modle.utils;

import android.util.Base64;

import java.nio.charset.Charset;

/**
 * Base64 of UTF-8 text, used to keep the login token in SharedPreferences. Decoding null, empty or
 * malformed input gives "" (or an empty array) instead of throwing.
 */
public class Base64Utils {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private Base64Utils() {
    }

    /**
     * "abc" gives "YWJj"; null gives "".
     */
    public static String encodeToString(String text) {
        if (text == null) {
            return "";
        }
        return Base64.encodeToString(text.getBytes(UTF_8), Base64.NO_WRAP);
    }

    /**
     * "YWJj" gives "abc".
     */
    public static String decodeToString(String encoded) {
        return new String(decode(encoded), UTF_8);
    }

    public static byte[] decode(String encoded) {
        if (encoded == null || encoded.trim().isEmpty()) {
            return new byte[0];
        }
        try {
            return Base64.decode(encoded.trim(), Base64.DEFAULT);
        } catch (IllegalArgumentException e) {
            return new byte[0];
        }
    }
}
