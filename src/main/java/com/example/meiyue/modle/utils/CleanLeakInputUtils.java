package com.example.meiyue.modle.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

/**
 * Works around the input method manager keeping a destroyed screen alive through the views it
 * last served. Call from onDestroy. Every step is best effort: a platform without the hidden
 * fields is left alone.
 */
public class CleanLeakInputUtils {

    private static final String[] VIEW_FIELDS = {"mCurRootView", "mServedView", "mNextServedView", "mLastSrvView"};

    private CleanLeakInputUtils() {
    }

    /**
     * Clears the manager's references to views that belong to this activity.
     */
    public static void fixInputMethodManagerLeak(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        for (String name : VIEW_FIELDS) {
            try {
                Field field = InputMethodManager.class.getDeclaredField(name);
                field.setAccessible(true);
                Object value = field.get(imm);
                if (value instanceof View && ((View) value).getContext() == activity) {
                    field.set(imm, null);
                }
            } catch (Throwable ignored) {
                // Field absent on this platform version.
            }
        }
    }

    /**
     * Hides the keyboard and drops the focus of this activity's views, so the input method stops
     * serving them.
     */
    public static void releaseInputMethodManagerFocus(Activity activity) {
        if (activity == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getApplicationContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = activity.getCurrentFocus();
        if (imm != null) {
            View decor = activity.getWindow().getDecorView();
            if (decor.getWindowToken() != null) {
                imm.hideSoftInputFromWindow(decor.getWindowToken(), 0);
            }
        }
        if (focus != null) {
            focus.clearFocus();
        }
    }
}
