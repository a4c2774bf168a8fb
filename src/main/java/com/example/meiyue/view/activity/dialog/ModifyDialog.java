/*
 * Builds a centered dialog from its layout and exposes the content, title, OK and cancel text
 * views as public fields, so callers can set their text and attach listeners. The constructor also
 * sizes the window to 80% of the display width. Callers construct the dialog, configure those
 * views, then call showDialog and later cancelDialog.
 */
package com.example.meiyue.view.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.meiyue.R;

public class ModifyDialog {

    private View view;
    private Dialog mDialog;

    public TextView tv_content;

    public TextView tv_select_ok, tv_selete_cancel,tv_dialog_title;


    public ModifyDialog(Context context, boolean isCancelable) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_modify, null);
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);

        tv_content = view.findViewById(R.id.tv_content);
        tv_selete_cancel = view.findViewById(R.id.tv_selete_cancel);
        tv_select_ok = view.findViewById(R.id.tv_select_ok);
        tv_dialog_title = view.findViewById(R.id.tv_dialog_title);

        // Tapping outside never dismisses by default, though setOutside can change this later;
        // isCancelable only decides whether the back key cancels.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(isCancelable);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();

        // Dialog takes 80% of the screen width
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // For example, a display 1080 px wide gives a dialog 864 px wide after the int cast.
        params.width = (int)(d.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(params);
    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    public void setOutside(boolean isOutside){
        if (mDialog != null){
            mDialog.setCanceledOnTouchOutside(isOutside);
        }
    }

    /**
     * setTextColor takes a packed ARGB color value, so the argument must be a color, not a color
     * resource id.
     */
    public void setContentCorlor(int id){
        if (mDialog != null && tv_content != null){
            tv_content.setTextColor(id);
        }
    }

}
