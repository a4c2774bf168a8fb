/*
 * Shows a fixed-layout two-button dialog that back presses and outside taps cannot cancel. It
 * keeps no fields of its own for text or listeners: onCreate looks up the views, and each setter
 * writes straight to them, so setters take effect only after the dialog has been shown.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

public class CutPriceDialog extends Dialog {
    private TextView mTv_common_dialog_title;
    public TextView hintTv;
    protected Button doubleLeftBtn;
    protected Button doubleRightBtn;


    public CutPriceDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }




    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_cut_price);
        hintTv = (TextView) findViewById(R.id.tv_common_dialog_hint);
        doubleLeftBtn = (Button) findViewById(R.id.btn_common_dialog_double_left);
        doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);
        mTv_common_dialog_title=(TextView) findViewById(R.id.tv_common_dialog_title);
    }


    /**
     * Both button setters and setBtnText use the buttons directly, so they must be called after
     * show() has run onCreate.
     */
    public void setRightButton(View.OnClickListener listener){
        doubleRightBtn.setOnClickListener(listener);
    }
    public void setLeftButton(View.OnClickListener listener){
        doubleLeftBtn.setOnClickListener(listener);
    }
    /**
     * The title and hint setters skip a null view and always make the view visible, even when the
     * text is empty.
     */
    public void setTitle(String title){
        if (null!=mTv_common_dialog_title){
            mTv_common_dialog_title.setText(title);
            mTv_common_dialog_title.setVisibility(View.VISIBLE);
        }
    }
    public void setHintText(String hintText){
        if (null!=hintTv){
            hintTv.setText(hintText);
            hintTv.setVisibility(View.VISIBLE);
        }
    }

    public void setBtnText(String left,String right) {
        doubleLeftBtn.setText(left);
        doubleRightBtn.setText(right);
    }
}
