/*
 * Wraps a centered Dialog showing a content text with OK and cancel text buttons, sized to 80% of
 * the display width. The buttons are public and get no listeners here, so callers set their text
 * and click handlers before calling showDialog.
 */
package com.example.meiyue.view.dialogg;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.meiyue.R;

public class ComFirmDialog {
    private Dialog mDialog;
    private View view;

    public TextView tv_selete_cancel;
    public TextView tv_selete_ok;
    public TextView tv_content;

    @SuppressLint("ResourceAsColor")
    public ComFirmDialog(final Context context, boolean canCancel) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        // The views are found through the inflated view, which is already the dialog's content, so
        // they exist from construction on.
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_selete_ok = (TextView) view.findViewById(R.id.tv_selete_ok);
        tv_selete_cancel = (TextView) view.findViewById(R.id.tv_selete_cancel);

        // Outside touches do not dismiss it by default, and canCancel only decides whether the
        // back key can.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(canCancel);
        Window window = mDialog.getWindow();
        window.getAttributes().gravity = Gravity.CENTER;
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // A 1080-pixel-wide display gives a width of 864, and the cast drops any fraction.
        lp.width = (int) (display.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(lp);


    }

    public void showDialog() {

        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    public void setOutside(boolean canCancelByOutside) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canCancelByOutside);
        }
    }

    public void setContentCorlor(int color){
        // This works before or after showing, because the view exists from the constructor.
        if(mDialog!=null&&tv_content!=null){
            tv_content.setTextColor(color);
        }
    }
}
