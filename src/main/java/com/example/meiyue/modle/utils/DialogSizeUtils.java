/*
 * Sizes a dialog window and centres it. The size comes either from fractions of the screen size
 * reported by DensityUtils or from dp values passed through DensityUtils.dip2px.
 */
package com.example.meiyue.modle.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

public class DialogSizeUtils {

    public static void setDialogPersent(Dialog dialog, Context context, double x, double y) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // x and y are fractions of the screen size: 0.8 of a screen 1080 pixels wide gives 864.
        lp.width = (int) (DensityUtils.getScreenW(context) * x); // 宽度
        lp.height = (int) (DensityUtils.getScreenH(context) * y); // 高度
        // The changed attributes take effect only once they are written back through
        // setAttributes.
        dialogWindow.setAttributes(lp);
    }

    public static void setDialogSize(Dialog dialog, Context context, int width, int height) {
        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        lp.width = DensityUtils.dip2px(context, width);
        lp.height = DensityUtils.dip2px(context, height);
        dialogWindow.setAttributes(lp);
    }
}
