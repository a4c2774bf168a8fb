/*
 * Builds a full-width dialog anchored to the bottom of the screen. Its payment option rows, their
 * icons, the amount text and the pay view are public fields, so the calling screen can fill in
 * text and attach its own click handling. The dialog handles only its back image itself, which
 * dismisses it through cancelDialog. By default, tapping outside dismisses it.
 */
package com.example.meiyue.view.activity.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;

public class PayMoneyDialog implements View.OnClickListener {

    private View view;
    private Dialog mDialog;

    public RelativeLayout wechat_pay_rl;
    public RelativeLayout ali_pay_rl;

    public ImageView wechat_pay;
    public ImageView ali_pay;
    public ImageView img_back;
    public TextView tv_pay_money;
    public TextView tv_pay;


    public PayMoneyDialog(Context context, boolean isCancelable) {
        view = LayoutInflater.from(context).inflate(R.layout.dialog_paymoney, null);
        mDialog = new Dialog(context, R.style.custom_dialog);
        mDialog.setContentView(view);

        // These lookups go through the Dialog, so they only find views once setContentView has run
        // on the line above.
        wechat_pay_rl = mDialog.findViewById(R.id.wechat_pay_rl);
        ali_pay_rl = mDialog.findViewById(R.id.ali_pay_rl);
        wechat_pay = mDialog.findViewById(R.id.wechat_pay);
        ali_pay = mDialog.findViewById(R.id.ali_pay);
        img_back = mDialog.findViewById(R.id.img_back);
        tv_pay_money = mDialog.findViewById(R.id.tv_pay_money);
        tv_pay = mDialog.findViewById(R.id.tv_pay);

        // Outside taps dismiss by default here; setOutside can turn that off, while isCancelable
        // separately controls the back key.
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setCancelable(isCancelable);
        mDialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        Display d = mDialog.getWindow().getWindowManager().getDefaultDisplay();

        // Dialog spans the full screen width
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // The width is the full display width, with no margin; a 1080 px display gives a 1080 px
        // dialog.
        params.width = d.getWidth();
        mDialog.getWindow().setAttributes(params);

        // This routes back-image clicks to onClick below.
        img_back.setOnClickListener(this);

    }

    public void showDialog() {
        mDialog.show();
    }

    public void cancelDialog() {
        mDialog.dismiss();
    }

    public void setOutside(boolean isOutside){
        if (mDialog != null){
            mDialog.setCanceledOnTouchOutside(isOutside);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back image's id is matched; clicks from any other view fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.img_back:
                cancelDialog();
                break;

        }
    }
}
