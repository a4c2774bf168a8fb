/*
 * Shows a bottom sheet with two payment rows, layWenxin and layZfb. Tapping a row reports its code
 * to the listener, moves the check-mark image to that row and dismisses the sheet. All views and
 * window settings are set up in the constructor, so the listener and the rest can be configured
 * before show(). With showSelectedIcon false, both marks start hidden.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * Description:选择 微信或支付宝 支付 对话框
 */

public class SelectPayTypeDialog extends Dialog implements View.OnClickListener {
    private Context context;
    View layWenxin;
    View layZfb;
    TextView tv_weixin;
    TextView tv_zfb;

    ImageView img_weixin;
    ImageView img_zfb;

    OnSelectPayTypeListener mOnSelectPayTypeListener;

    public void setOnSelectPayTypeListener(OnSelectPayTypeListener onSelectPayTypeListener) {
        mOnSelectPayTypeListener = onSelectPayTypeListener;
    }

    /**
     * The no-title feature is requested before setContentView, which Android requires; requesting
     * it after content is added throws.
     */
    public SelectPayTypeDialog(@NonNull Context context, boolean showSelectedIcon) {
        super(context);
        this.context = context;
        // 去掉标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 去掉dialog背景
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        View view = View.inflate(context, R.layout.select_pay_type_dialog, null);

        layWenxin = view.findViewById(R.id.layWenxin);
        layZfb = view.findViewById(R.id.layZfb);
        tv_weixin = (TextView) view.findViewById(R.id.tv_weixin);
        tv_zfb = (TextView) view.findViewById(R.id.tv_zfb);

        img_weixin = (ImageView) view.findViewById(R.id.img_weixin);
        img_zfb = (ImageView) view.findViewById(R.id.img_zfb);


        layWenxin.setOnClickListener(this);
        layZfb.setOnClickListener(this);

        setContentView(view);

        Window win = this.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        // The sheet sits at the bottom, spans the full width and is only as tall as its content,
        // with the fromBottomStyle window animation.
        lp.gravity = Gravity.BOTTOM;

        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        win.setAttributes(lp);
        win.setWindowAnimations(R.style.fromBottomStyle);


        if (!showSelectedIcon) {
            img_weixin.setVisibility(View.GONE);
            img_zfb.setVisibility(View.GONE);
        }

    }




    @Override
    public boolean onTouchEvent(@NonNull MotionEvent event) {
        // Dialog receives here only touches that no view inside its window consumed, such as a tap
        // outside the sheet, so such a tap closes it.
        dismiss();
        return super.onTouchEvent(event);

    }

    @Override
    public void onClick(View view) {
        // The listener is called before the marks change and the dialog dismisses. The mark update
        // means a reused dialog shows the last choice when opened again.
        switch (view.getId()) {
            case R.id.layWenxin:
                if (mOnSelectPayTypeListener != null) {
                    mOnSelectPayTypeListener.onSelectPayTypeListener(1);
                }

                img_weixin.setVisibility(View.VISIBLE);
                img_zfb.setVisibility(View.GONE);
                dismiss();

                break;
            case R.id.layZfb:
                if (mOnSelectPayTypeListener != null) {
                    mOnSelectPayTypeListener.onSelectPayTypeListener(0);
                }

                img_weixin.setVisibility(View.GONE);
                img_zfb.setVisibility(View.VISIBLE);
                dismiss();


                break;
        }

    }


    public interface OnSelectPayTypeListener {
        // 1微信，0支付宝
        void onSelectPayTypeListener(int isXp);
    }
}
