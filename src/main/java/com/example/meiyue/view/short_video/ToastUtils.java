package com.example.meiyue.view.short_video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.example.meiyue.app.MyApplication;

/**
 * Short (s) and long (l) toasts. A new toast replaces the one still showing, and calls from
 * background threads are moved to the main thread. Empty messages are not shown.
 */
public class ToastUtils {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void s(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_SHORT);
    }

    public static void l(String msg) {
        show(MyApplication.getContext(), msg, Toast.LENGTH_LONG);
    }

    public static void s(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    public static void l(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(final Context context, final String msg, final int duration) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // The application context outlives the screen, so a toast posted by a closing screen
        // still shows and does not hold the screen.
        final Context appContext = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(appContext, msg, duration);
        } else {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    showNow(appContext, msg, duration);
                }
            });
        }
    }

    private static void showNow(Context context, String msg, int duration) {
        if (sToast != null) {
            sToast.cancel();
        }
        sToast = Toast.makeText(context, msg, duration);
        sToast.show();
    }
}
