/*
 * Shows a coupon amount and a claim button in a dialog that ignores outside taps and dims the
 * screen behind it to 60 percent. The amount given to the constructor appears once onCreate runs.
 * Tapping the claim button dismisses the dialog and then passes the tap to the listener given to
 * setOnClickListener, so that listener must be set before the user can tap.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.meiyue.R;

public class HairCouponDialog extends Dialog {

    private Context context;
    private double money;
    public TextView tv_money,tv_getcoupon;
    View.OnClickListener onClickListener;

    public HairCouponDialog(@NonNull Context context, double money) {
        // Delegates to the theme constructor with CustomDialogStyle, then stores the context and
        // the amount.
        this(context, R.style.CustomDialogStyle);
        this.context = context;
        this.money = money;

    }

    public HairCouponDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_coupon);
        setCanceledOnTouchOutside(false);

        Window window = this.getWindow();
        // Without a window the method returns early, before the views are found and filled.
        if (window == null) {
            return;
        }
        window.setDimAmount(0.6F);

        tv_money = findViewById(R.id.tv_money);
        tv_getcoupon = findViewById(R.id.tv_getcoupon);
        // money is a double, so it prints in Java's default form: five shows as 5.0, not 5.
        tv_money.setText("￥" + money);
        tv_getcoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first, and then the caller's listener receives the same view.
                dismiss();
                onClickListener.onClick(view);
            }
        });

    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
