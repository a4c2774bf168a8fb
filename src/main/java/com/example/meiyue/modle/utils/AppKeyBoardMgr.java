/*
 * Hides the soft keyboard through InputMethodManager: both public methods pick a context and a
 * view, then share one helper that hides the keyboard only for a view attached to a window.
 */
package com.example.meiyue.modle.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard.
 */
public class AppKeyBoardMgr {

    private AppKeyBoardMgr() {
    }

    /**
     * Hides the keyboard of whatever view has focus in the activity; does nothing when none has.
     */
    public static void hideInputMethod(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // With no focused view, the decor view's token still names the activity window.
            focus = activity.getWindow().getDecorView();
        }
        hide(activity, focus);
    }

    public static void hideKeybord(EditText editText) {
        if (editText != null) {
            hide(editText.getContext(), editText);
        }
    }

    private static void hide(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // A detached view has no window token, so nothing is hidden.
        if (imm != null && view.getWindowToken() != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
