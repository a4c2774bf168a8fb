/*
 * Wraps a plain Dialog instead of extending one. The constructor builds it from the tag layout and
 * pins it to the bottom of the screen at full width and 70 percent of the display height. Callers
 * fill ll_tags_list and wire img_close through the public fields, then use showDialog and
 * cancelDialog.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.meiyue.R;

public class DiscountTagDialog {

    private Dialog mDialog;
    private View view;
    public ImageView img_close;
    public LinearLayout ll_tags_list;

    public DiscountTagDialog(Context mContext,boolean isCancel){
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_discount_tag, null);
        mDialog = new Dialog(mContext, R.style.custom_dialog);//创建Dialog并设置样式主题
        mDialog.setContentView(view);
        img_close = mDialog.findViewById(R.id.img_close);
        ll_tags_list = mDialog.findViewById(R.id.ll_tags_list);
        // Order matters here, because setCanceledOnTouchOutside(true) also makes the dialog
        // cancelable. setCancelable must come after it so that isCancel false blocks both back
        // presses and outside taps.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(isCancel);
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = mDialog.getWindow().getAttributes();
        // For example, on a display 2000 pixels tall the window is 1400 pixels high and as wide as
        // the display.
        lp.height = (int) (d.getHeight() * 0.7);
        lp.width = d.getWidth();
        mDialog.getWindow().setAttributes(lp);
    }
    public void setOutside(boolean canelOutside){
        // Passing true also makes the dialog cancelable again, even when the constructor got
        // isCancel false.
        if (mDialog!=null){
            mDialog.setCanceledOnTouchOutside(canelOutside);
        }
    }
    public void showDialog(){
        mDialog.show();
    }



    public void cancelDialog(){
        mDialog.dismiss();
    }
}
