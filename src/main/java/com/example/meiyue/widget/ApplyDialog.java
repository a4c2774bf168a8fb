/*
 * Wraps a Dialog built from the dialog_order layout, centred and sized to 80% of the display
 * width. Its content TextView and two button TextViews are public fields for the caller to fill
 * and wire. Create it, set up those views, then call showDialog; cancelDialog dismisses it.
 */
package com.example.meiyue.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * 美约 申请提现 Dialog
 */

public class ApplyDialog {
    public TextView tv_content, tv_selete_cancel, tv_select_delete;
    private Dialog mDialog;
    private View view;

    public ApplyDialog(Context context, boolean isOutsideCancel) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_order, null);
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_selete_cancel = (TextView) view.findViewById(R.id.tv_selete_cancel);
        tv_select_delete = (TextView) view.findViewById(R.id.tv_select_delete);
        // Touch-outside cancelling starts off regardless of the constructor argument, which goes
        // to setCancelable instead; setOutside changes the outside-touch setting later.
        mDialog.setCanceledOnTouchOutside(false);
        mDialog.setCancelable(isOutsideCancel);
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives a dialog 864 pixels wide; the cast
        // truncates any fraction.
        lp.width = (int) (d.getWidth() * 0.8);
        mDialog.getWindow().setAttributes(lp);
    }

    /**
     * 显示Dialog
     */
    public void showDialog() {
        mDialog.show();
    }

    /**
     * 取消Dialog
     */
    public void cancelDialog() {
        mDialog.dismiss();
    }

    /**
     * 外部取消设置
     *
     * @param isOutsideCancel
     */
    public void setOutside(boolean isOutsideCancel) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(isOutsideCancel);
        }
    }

    /**
     * 对话框内容颜色
     * @param colorId
     */
    public void setContentCorlor(int colorId) {
        // The argument goes straight to setTextColor, so it must be a color value, not a resource
        // id.
        if (mDialog != null && tv_content != null) {
            tv_content.setTextColor(colorId);
        }
    }
}
