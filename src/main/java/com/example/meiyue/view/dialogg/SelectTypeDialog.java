/*
 * Wraps a Dialog built in the constructor as a bottom-aligned, full-width panel with two public
 * text views, tv_get_agin and tv_cancel, for the caller to handle. The whole window is drawn
 * partly transparent. Touch-outside cancel starts off, isCanel governs only the back key, and
 * setOutside changes the outside-tap behaviour later.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.meiyue.R;

public class SelectTypeDialog {
    public Dialog mDialog;

    public TextView tv_get_agin;
    public TextView tv_cancel;

    private View view;

    public SelectTypeDialog(Context context, boolean isCanel) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_select_code, null);

        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        tv_get_agin = (TextView) mDialog.findViewById(R.id.tv_get_agin);
        tv_cancel = (TextView) mDialog.findViewById(R.id.tv_cancel);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(isCanel);
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        attributes.width = display.getWidth();
        mDialog.getWindow().setAttributes(attributes);
        // A window alpha of 0.8 draws the whole dialog, text included, at 80% opacity.
        mDialog.getWindow().getAttributes().alpha = 0.8f;//透明度
    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }


    /**
     * This only changes a flag on the existing dialog, so it works whether or not the dialog is
     * showing.
     */
    public void setOutside(boolean isOutside) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isOutside);
        }
    }

    public void setContentCorlor(int resourceId) {
        Dialog dialog = mDialog;
    }
}
