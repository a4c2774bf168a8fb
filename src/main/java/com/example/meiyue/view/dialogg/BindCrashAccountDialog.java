/*
 * Offers two account choices in an alert-style dialog and reports the tapped one to a
 * ClickListener as TYPE_ALI (1) or TYPE_WECHAT (2). The listener is read at click time, so it may
 * be set before or after the dialog is shown. Taps with no listener set do nothing.
 */
package com.example.meiyue.view.dialogg;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.example.meiyue.R;

public class BindCrashAccountDialog extends AlertDialog {
    private ClickListener mClickListener;
    public static int TYPE_ALI = 1;
    public static int TYPE_WECHAT = 2;
    public BindCrashAccountDialog(@NonNull Context context) {
        super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
    }
    public View ali_pay;
    public View wechat_bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The two views are looked up in onCreate, which runs when the dialog is first shown or
        // created. ali_pay and wechat_bind therefore stay null until then.
        setContentView(R.layout.dialog_bind_crash_account);
        ali_pay = findViewById(R.id.ali_pay);
        wechat_bind = findViewById(R.id.wechat_bind);
        ali_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.clickBindState(TYPE_ALI);
                }
            }
        });
        wechat_bind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mClickListener != null) {
                    mClickListener.clickBindState(TYPE_WECHAT);
                }
            }
        });
    }

    public interface ClickListener {
        void clickBindState(int type);
    }

    public ClickListener getClickListener() {
        return mClickListener;
    }

    public void setClickListener(ClickListener mClickListener) {
        this.mClickListener = mClickListener;
    }
}
