/*
 * Builds AlertDialogs and hands button presses to caller callbacks. showNormalDialog always has a
 * positive button, adds a negative one only for non-empty text, and tints the buttons with the
 * app's master color after showing. showListDialog offers a single-choice list and reports the
 * picked position when the dialog is confirmed.
 */
package com.example.meiyue.modle.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;

public class DialogUtils {
    /**
     * @NegativeText   取消按钮
     * @PositiveText   确定按钮
     */
    public static void showNormalDialog(Context context, Boolean cancelable, String title, String msg, String negativeText, String positiveText, DialogNormalCallBack dialogNormalCallBack) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        // cancelable is a boxed Boolean, so null fails with a NullPointerException when it is
        // unboxed here.
        normalDialog.setCancelable(cancelable);
        normalDialog.setTitle(title);
        normalDialog.setMessage(msg);
        normalDialog.setPositiveButton(positiveText, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The callback is only used on a click, so a null callback fails only when a
                // button is pressed.
                dialogNormalCallBack.onPositiveClick(dialog, which);

            }
        });
        if (!TextUtils.isEmpty(negativeText)) {
            normalDialog.setNegativeButton(negativeText, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialogNormalCallBack.onNegativeClick(dialog, which);
                }
            });
        }
        AlertDialog build = normalDialog.create();
        // show must come before the tint, because getButton has no buttons to return until the
        // dialog has been shown.
        build.show();
        setDialogBtnColor(build);
    }

    /**
     * The two list entries are fixed. whatTheServer is not read. msg is not shown, because a message would replace the list.
     */
    public static void showListDialog(Context context, String title, String msg, String[] whatTheServer, DialogListCallBack dialogListCallBack) {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(context);
        normalDialog.setTitle(title);
        // A one-element array lets the item listener change the selection that the confirm
        // listener reads.
        final int[] selected = {-1};
        // Tapping an entry records its position; it is passed on when the dialog is confirmed.
        normalDialog.setSingleChoiceItems(new String[]{"正式服","测试服"}, -1, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selected[0] = which;
            }
        });

        normalDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The recorded list position is passed, or -1 when no entry was picked.
                dialogListCallBack.onItemClick(dialog, selected[0]);
                dialog.dismiss();
            }
        });
        // Builder.show creates and shows the dialog in one step, so these buttons keep their
        // default color.
        normalDialog.show();
    }

    /**
     * A caller must implement both methods, even for a dialog shown without a negative button.
     */
    public interface DialogNormalCallBack {
        void onPositiveClick(DialogInterface dialog, int which);

        void onNegativeClick(DialogInterface dialog, int which);
    }

    public interface DialogListCallBack {
        void onItemClick(DialogInterface dialog, int which);

    }

    private static void setDialogBtnColor(AlertDialog dialog) {
        // The colors are read from the application's resources, not from the dialog's context.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(MyApplication.getInstance().getResources().getColor(R.color.master_color));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(MyApplication.getInstance().getResources().getColor(R.color.master_color));
    }
}
