/*
 * Shows a two-button confirmation dialog whose message, button labels and click callbacks are set
 * through chained setters. onCreate reads those values once. initView applies any non-empty texts
 * and makes both buttons only dismiss. initEvent then replaces a button's handler, when its
 * callback is set, with one that dismisses and then calls the callback. Values set after onCreate
 * are not applied to the views.
 */
package com.example.meiyue.view.activity.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

public class LoginOutDialog extends AlertDialog {

    /**
     * Public so callers can reach the buttons; both stay null until onCreate runs.
     */
    public Button cancel_btn;// 两个按钮
    public Button confirm_btn;
    private onCancelOnclickListener cancelOnclickListener;
    private onConfirmOnclickListener confirmOnclickListener;
    /**
     * An empty or null text keeps the layout's own text.
     */
    private String mContent_text ;
    private TextView mTextContent;
    private String mCancelText;
    private String mComfirmText;


    public LoginOutDialog(Context context) {
        this(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);

    }

    public LoginOutDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run before initEvent, because initEvent overrides the plain dismiss
        // handlers that initView sets.
        setContentView(R.layout.dialog_login_out);
        initView();
        initEvent();
    }

    private void initView() {
        cancel_btn = (Button) findViewById(R.id.btn_cancel);
        confirm_btn = (Button) findViewById(R.id.btn_confirm);
        mTextContent = (TextView) findViewById(R.id.text_tips);
        if(!TextUtils.isEmpty(mContent_text)){
            mTextContent.setText(mContent_text);
        }
        if(!TextUtils.isEmpty(mComfirmText)){
            confirm_btn.setText(mComfirmText);
        }
        if(!TextUtils.isEmpty(mCancelText)){
            cancel_btn.setText(mCancelText);
        }

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        };
        confirm_btn.setOnClickListener(listener);
        cancel_btn.setOnClickListener(listener);

    }

    /**
     * The setters only store values and return this for chaining; they take effect only if called
     * before onCreate.
     */
    public LoginOutDialog setContentText(String text){
        mContent_text = text ;
        return  this ;

    }
    public LoginOutDialog setCancelOnclickListener(onCancelOnclickListener listener){
        this.cancelOnclickListener = listener ;
        return  this ;
    }

    /**
     * Also sets the cancel label; a null listener leaves the button only dismissing.
     */
    public LoginOutDialog setCancelOnclickListener(String text , onCancelOnclickListener listener){
        mCancelText = text ;
        this.cancelOnclickListener = listener ;
        return  this ;
    }
    public LoginOutDialog setConfirmOnclickListener(String text , onConfirmOnclickListener listener){
        mComfirmText = text ;
        this.confirmOnclickListener = listener ;
        return  this ;
    }
    public LoginOutDialog setConfirmOnclickListener( onConfirmOnclickListener listener){
        this.confirmOnclickListener = listener ;
        return  this ;
    }

    /**
     * 初始化接口的方法
     */
    private void initEvent() {
        //  设置取消按钮被点击后，向外界提供监听
        if (cancelOnclickListener !=null) {
            // Dismisses before calling the callback.
            cancel_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    cancelOnclickListener.ongetClick();
                }
            });
        }
        if (confirmOnclickListener!=null) {
            confirm_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    confirmOnclickListener.onlikeClick();
                }
            });
        }
    }

    /**
     * Callback for the cancel button, called after the dialog is dismissed.
     */
    public interface onCancelOnclickListener {
        public void ongetClick();
    }
    public interface onConfirmOnclickListener {
        public void onlikeClick();
    }
}
