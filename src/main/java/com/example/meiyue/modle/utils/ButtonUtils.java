/*
 * Calls under 2000 ms after the last accepted call count as fast, and only accepted calls move the
 * shared static timestamp.
 */
package com.example.meiyue.modle.utils;

public class ButtonUtils {
    private static long lastClickTime;
    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if ( time - lastClickTime < 2000) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
