/*
 * Wraps a Dialog anchored to the bottom at full width, built from the product_item layout with a
 * light dim behind it. The constructor inflates and attaches the view and sizes the window.
 * Callers open and close it with showDialog and cancelDialog, and can attach their own handling to
 * tv_comfirm through its public field.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;

public class ProductDialog {

    private Dialog mDialog;
    private Context mContext;
    public ImageView img_goods;
    public TextView tv_goods_price,tv_goods_stock,tv_reduce,tv_goods_num,tv_add,tv_comfirm;
    private RecyclerView rv_color;
    public ProductDialog(Context context, boolean isCancel) {
        super();
        this.mContext=context;
        mDialog = new Dialog(context, R.style.custom_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.product_item, null);
        // Looked up on the inflated view itself, so it is found even before setContentView.
        tv_comfirm=view.findViewById(R.id.tv_comfirm);

        mDialog.setContentView(view);
        mDialog.setCancelable(isCancel);

        // 将属性设置给窗体
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;


        //---- 通过这里可以设置百分比宽度,长度 ----
        // 获取当前Activity所在的窗体
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();
        // On a scale from 0 (no dimming) to 1 (fully black), 0.2 darkens the screen behind the
        // dialog only lightly.
        params.dimAmount=0.2f;
        // Display width in pixels, so with BOTTOM gravity the dialog spans the whole screen width.
        params.width=d.getWidth();

        // 设置宽度
        mDialog.getWindow().setAttributes(params);
    }



    /**
     * 显示dialog
     */
    public void showDialog() {
        if (mDialog != null)
            mDialog.show();
    }

    /**
     * 取消dialog
     */
    public void cancelDialog() {
        if (mDialog != null)
            mDialog.dismiss();
    }




}
