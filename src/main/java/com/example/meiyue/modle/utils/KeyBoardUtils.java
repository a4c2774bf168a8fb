/*
 * Helpers for the soft keyboard: deciding from a touch whether a focused EditText or SearchView
 * should lose focus, hiding the keyboard for a window token, and showing it for an EditText.
 * isShouldHideInput clears focus as a side effect, and a caller usually follows a true result with
 * hideSoftInput.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.SearchView;

public class KeyBoardUtils {

    /**
     * 判断时候需要隐藏键盘
     * @param v
     * @param event
     * @return
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        // Only EditText and SearchView are tested; null or any other view returns false. The
        // view's window position gives the bounds: a view at (20,100) sized 200x50 covers 20<x<220
        // and 100<y<150, so a touch at (50,120) returns false and one at (50,160) clears focus and
        // returns true.
        if (v != null && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // Strict comparisons mean a touch exactly on an edge counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        } else if (v != null && v instanceof SearchView) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                v.clearFocus();
                return true;
            }
        }
        return false;

    }

    /**
     * 隐藏键盘
     */

    public static void hideSoftInput(Context context, IBinder token) {
        // A null token does nothing; HIDE_NOT_ALWAYS leaves a keyboard that was shown with
        // SHOW_FORCED open.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }



    /**
     * 显示键盘
     */

    public static void showSoftInputFromWindow(Context context, EditText editText) {
        // The EditText is made focusable and given focus first, because the input method only
        // shows for the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // showSoftInput only shows, so calling this while the keyboard is already
        // showing leaves it visible.
        inputManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

}
