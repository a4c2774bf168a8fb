/*
 * Wraps a Dialog built in the constructor as a bottom-aligned, full-width panel. Its two text
 * views are public, so the caller attaches their click handlers. Touch-outside cancel starts off
 * whatever isCanel is: isCanel only governs the back key, and setOutside is the only way to turn
 * outside taps on.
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

public class SelectSaveImgDialog {
    private Dialog mDialog;

    public TextView tv_saveImg;
    public TextView tv_cancal;

    private View view;

    public SelectSaveImgDialog(Context context, boolean isCanel) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_save_img, null);

        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);

        tv_saveImg = (TextView) mDialog.findViewById(R.id.tv_saveImg);
        tv_cancal = (TextView) mDialog.findViewById(R.id.tv_cancal);
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(isCanel);
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // Multiplying by 1 keeps the full display width, e.g. 1080 px for a 1080 px display.
        attributes.width = display.getWidth() * 1;
        mDialog.getWindow().setAttributes(attributes);
    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }


    /**
     * It can be called before or after show(), because it only changes a flag on the existing
     * dialog.
     */
    public void setOutside(boolean isOutside) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isOutside);
        }
    }
}
