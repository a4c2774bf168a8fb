/*
 * Wraps a plain Dialog instead of extending it. The constructor inflates the refund-reason layout
 * and looks up one radio group, five reason text views and five radio buttons. These are exposed
 * as public fields, so the caller attaches listeners and reads the checked state directly. The
 * window is centered and sized to a fraction of the display width, and showDialog and cancelDialog
 * only forward to the held Dialog.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.meiyue.R;

public class RefundReasonDialog {
    public RadioGroup radio_group;
    public TextView tv_reason_1;
    public TextView tv_reason_2;
    public TextView tv_reason_3;
    public TextView tv_reason_4;
    public TextView tv_reason_5;
    public RadioButton radio_1;
    public RadioButton radio_2;
    public RadioButton radio_3;
    public RadioButton radio_4;
    public RadioButton radio_5;


    public Dialog mDialog;
    public Context mContext;


    /**
     * The single cancelable flag governs both back-key cancel and touch-outside cancel, so the two
     * cannot be set differently here.
     */
    public RefundReasonDialog(Context mContext, boolean cancelable) {
        this.mContext = mContext;
        mDialog = new Dialog(mContext, R.style.custom_dialog);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_refund_reason, null, false);

        mDialog.setContentView(view);


        // The lookups go through the dialog and must come after setContentView, because before
        // that the views are not attached and each call would return null.
        radio_group = (RadioGroup) mDialog.findViewById(R.id.radio_group);
        tv_reason_1 = (TextView) mDialog.findViewById(R.id.tv_reason_1);
        tv_reason_2 = (TextView) mDialog.findViewById(R.id.tv_reason_2);
        tv_reason_3 = (TextView) mDialog.findViewById(R.id.tv_reason_3);
        tv_reason_4 = (TextView) mDialog.findViewById(R.id.tv_reason_4);
        tv_reason_5 = (TextView) mDialog.findViewById(R.id.tv_reason_5);
        radio_1 = (RadioButton) mDialog.findViewById(R.id.radio_1);
        radio_2 = (RadioButton) mDialog.findViewById(R.id.radio_2);
        radio_3 = (RadioButton) mDialog.findViewById(R.id.radio_3);
        radio_4 = (RadioButton) mDialog.findViewById(R.id.radio_4);
        radio_5 = (RadioButton) mDialog.findViewById(R.id.radio_5);


        mDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        mDialog.setCanceledOnTouchOutside(cancelable);
        mDialog.setCancelable(cancelable);
        // 80% of the screen width
        WindowManager.LayoutParams attributes = mDialog.getWindow().getAttributes();
        // For a display 1080 px wide this gives 864 px; the int cast drops any fraction.
        attributes.width = (int) (mDialog.getWindow().getWindowManager().getDefaultDisplay().getWidth() * 0.8);
        // Writing the attributes back is what makes the window apply the new width.
        mDialog.getWindow().setAttributes(attributes);

    }


    public void showDialog() {
        if (mDialog != null) {
            mDialog.show();
        }
    }

    public void cancelDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
        }
    }
}
