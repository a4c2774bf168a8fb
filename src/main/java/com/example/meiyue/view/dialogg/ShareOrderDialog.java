/*
 * Shows a cancelable two-button dialog from the dialog_share layout, wired in onCreate. One button
 * dismisses it, and the other calls MainActivityV2's static start method with the clicked button's
 * context.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.MainActivityV2;

public class ShareOrderDialog extends Dialog {
    protected TextView hintTv;
    private Button mBtu_complete;
    private Button mBtu_comeback;

    public ShareOrderDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press can close it as well as the complete button.
        setCancelable(true);
        setContentView(R.layout.dialog_share);
        mBtu_complete = (Button) findViewById(R.id.btu_complete);
        mBtu_comeback = (Button) findViewById(R.id.btu_comeback);
        mBtu_complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        mBtu_comeback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener opens the screen but does not dismiss the dialog.
                MainActivityV2.start(v.getContext());
            }
        });
    }

}
