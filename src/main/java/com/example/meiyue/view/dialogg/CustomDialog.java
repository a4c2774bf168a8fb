/*
 * Builds a two-button dialog whose text and listeners can be set before or after it is shown. Each
 * setter stores its value in a field and also writes it to the view if the view already exists.
 * onCreate runs on the first show: it inflates the layout given to the constructor, or the
 * built-in one, and then applies whatever the fields hold. Callers can therefore chain setters on
 * a new instance and then call show(). Any custom layout must contain the same four view ids,
 * because onCreate looks them up and uses them directly.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

public class CustomDialog extends Dialog {
    private Context mContext;
    private TextView mTv_common_dialog_title;
    protected TextView hintTv;
    protected Button doubleLeftBtn;
    protected Button doubleRightBtn;
    private String message;
    private String title;
    private String leftBtnMessage;
    private String rightBtnMessage;
    private View.OnClickListener leftBtnClickListener;
    private View.OnClickListener rightBtnClickListener;
    /**
     * Layout resource id. Zero, which the one-argument constructor leaves in place, selects the
     * built-in dialog_custom layout.
     */
    private int layout;

    public CustomDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }

    public CustomDialog(Context context, int layout) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
        this.layout = layout;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back presses and outside taps do not close the dialog, so it closes only when code
        // dismisses it, for example from a button listener.
        setCancelable(false);
        if (layout != 0) {
            setContentView(layout);
        } else {
            setContentView(R.layout.dialog_custom);
        }
        hintTv = (TextView) findViewById(R.id.tv_common_dialog_hint);
        doubleLeftBtn = (Button) findViewById(R.id.btn_common_dialog_double_left);
        doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);
        mTv_common_dialog_title=(TextView) findViewById(R.id.tv_common_dialog_title);
        // An empty or null message hides the hint view instead of leaving a blank gap, and the
        // title below follows the same rule.
        hintTv.setText(TextUtils.isEmpty(message) ? "" : message);
        hintTv.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        mTv_common_dialog_title.setText(TextUtils.isEmpty(title) ? "" : title);
        mTv_common_dialog_title.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        // Each button always shows text, because an empty or null label falls back to the fixed
        // default strings. A null listener leaves the button with no click handler.
        doubleLeftBtn.setText(TextUtils.isEmpty(leftBtnMessage) ? "取消" : leftBtnMessage);
        doubleLeftBtn.setOnClickListener(leftBtnClickListener);
        doubleRightBtn.setText(TextUtils.isEmpty(rightBtnMessage) ? "确定" : rightBtnMessage);
        doubleRightBtn.setOnClickListener(rightBtnClickListener);
    }
    /***
     * 隐藏左侧按钮
     */
    public void setGoneLeftBtn(){
        // The dialog must have been shown at least once, because the button is looked up in
        // onCreate and is null before that.
        doubleLeftBtn.setVisibility(View.GONE);
    }

    /**
     * Sets right button.
     *
     * @param name     the name
     * @param listener the listener
     * @return this dialog
     */
    public CustomDialog setRightButton(String name,View.OnClickListener listener){
        // Before onCreate the button is still null, so only the fields change and onCreate applies
        // them later. After that the view changes directly. On this path an empty name is set as
        // it is, with no default label as onCreate would use.
        if (null!=doubleRightBtn){
            doubleRightBtn.setOnClickListener(listener);
            doubleRightBtn.setText(name);
        }
        this.rightBtnClickListener = listener;
        this.rightBtnMessage = name;
        return this;
    }

    /**
     * Sets left button.
     *
     * @param name     the name
     * @param listener the listener
     * @return this dialog
     */
    public CustomDialog setLeftButton(String name,View.OnClickListener listener){
        // Works like setRightButton for the left button, and its null check likewise allows
        // calling it before the dialog is shown.
        if (null!=doubleLeftBtn){
            doubleLeftBtn.setOnClickListener(listener);
            doubleLeftBtn.setText(name);
        }
        this.leftBtnClickListener = listener;
        this.leftBtnMessage = name;
        return this;
    }

    /**
     * Sets title.
     *
     * @param title the title
     * @return this dialog
     */
    public CustomDialog setTitle(String title){
        // This overloads Dialog.setTitle(CharSequence) by parameter type, so a String argument
        // resolves here and the text goes to the layout's title view, not the window title.
        if (null!=mTv_common_dialog_title){
            mTv_common_dialog_title.setText(title);
            mTv_common_dialog_title.setVisibility(TextUtils.isEmpty(title)?View.GONE:View.VISIBLE);
        }
        this.title=title;
        return this;
    }

        /**
         * Follows the same store-and-apply pattern as setTitle. Empty text hides the hint view
         * both here and in onCreate.
         */
        public CustomDialog setHintText(String hintText) {
            if (null != hintTv) {
                hintTv.setText(hintText);
                hintTv.setVisibility(TextUtils.isEmpty(hintText) ? View.GONE : View.VISIBLE);
            }
            this.message = hintText;
            return this;
        }
    /**
     * 设置左右按钮的text
     *
     * @param left  the left
     * @param right the right
     * @return this dialog
     */
    public CustomDialog setBtnText(String  left,String right) {
        if (null != doubleLeftBtn) {
            doubleLeftBtn.setText(left);
        }
        // While the view exists, a null right label keeps the current text. Before the first show,
        // the null field makes onCreate use the default right label. The left label has no such
        // null check.
        if (null != doubleRightBtn && null != right) {
            doubleRightBtn.setText(right);
        }
        this.leftBtnMessage = left;
        this.rightBtnMessage = right;
        return this;
    }
}
