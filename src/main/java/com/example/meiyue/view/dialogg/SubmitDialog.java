package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * One-button notice shown after a request has been submitted. The back key cannot close it, so
 * the button's listener has to dismiss it. Call the setters only after show().
 */
public class SubmitDialog extends Dialog {

    protected Button doubleRightBtn;
    private TextView mTv_common_dialog_title;
    private TextView mTv_common_dialog_hint;

    public SubmitDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.dialog_submit);

        doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);
        mTv_common_dialog_title = (TextView) findViewById(R.id.tv_common_dialog_title);
        mTv_common_dialog_hint = (TextView) findViewById(R.id.tv_common_dialog_hint);
    }

    public void setTitle(String title) {
        mTv_common_dialog_title.setText(title);
    }

    public void setHintText(String hint) {
        mTv_common_dialog_hint.setText(hint);
    }

    public void setRightButton(String name, View.OnClickListener listener) {
        doubleRightBtn.setOnClickListener(listener);
        doubleRightBtn.setText(name);
    }
}
