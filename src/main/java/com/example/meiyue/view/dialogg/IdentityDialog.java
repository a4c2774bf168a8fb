/*
 * Wraps a plain Dialog built from the dialog_identity layout, centred and sized to 80% of the
 * screen width. Its content and confirm TextViews are public fields, so callers can set text and
 * click handlers before calling showDialog. A touch outside does not cancel the dialog unless
 * setOutside changes that, and the constructor flag decides whether the back key cancels it.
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

public class IdentityDialog {

    private Dialog mDialog;
    private View view;
    /**
     * Public so callers can fill in the message and attach a listener to tv_selete_ok; this class
     * adds no click handling of its own.
     */
    public TextView tv_content;
    public TextView tv_selete_ok;

    public IdentityDialog(Context context, boolean mCanCancel) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_identity, null);//弹出的view布局
        mDialog = new Dialog(context, R.style.custom_dialog);//自定义样式的Dialog
        mDialog.setContentView(view);
        tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_selete_ok = (TextView) view.findViewById(R.id.tv_selete_ok);

        mDialog.setCanceledOnTouchOutside(false);//在dialog外部点击不取消dialog
        mDialog.setCancelable(mCanCancel);//是否可以用“返回键”取消
        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;//在屏幕中间弹出

        //设置弹出的dialog的宽度为屏幕宽度的80%
        Display display = mDialog.getWindow().getWindowManager().getDefaultDisplay();//获得屏幕分辨率
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();//获得对话框布局属性
        // The cast truncates: a 1080-pixel-wide display gives 864, and a 1081-pixel display also
        // gives 864 (864.8 rounded down).
        lp.width = (int) (display.getWidth() * 0.8); //设置宽度
        mDialog.getWindow().setAttributes(lp);

    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    public void setOutside(boolean canceledOnTouchOutside) {
        if (mDialog != null) {
            mDialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
    }


    //设置内容颜色
    public void setContentCorlor(int color) {
        if (mDialog != null && tv_content != null) {
            tv_content.setTextColor(color);
        }
    }

}
