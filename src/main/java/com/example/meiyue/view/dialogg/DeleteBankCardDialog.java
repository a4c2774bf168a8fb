/*
 * Shows a non-cancellable dialog with one filtered text field and two buttons, and returns the
 * typed value through getTitleData. onCreate inflates the layout and attaches a CashierInputFilter
 * to the field. Every setter and the getter therefore need the dialog to have been shown first.
 * Touches on the dialog are also watched so that a tap away from the focused field can hide the
 * soft keyboard.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.widget.CashierInputFilter;

public class DeleteBankCardDialog extends Dialog {
    private Context mContext;
    /**
     * Holds the input field found by et_num_passsword. getTitleData, setEditTextHint and the
     * filter setup all act on it.
     */
    private EditText mTv_common_dialog_title;
    protected Button doubleLeftBtn;
    protected Button doubleRightBtn;
    public DeleteBankCardDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        this.mContext = context;
    }



    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(false);
        setContentView(R.layout.delete_backcard_dialog);
        doubleLeftBtn = (Button) findViewById(R.id.btn_common_dialog_double_left);
        doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);
        mTv_common_dialog_title=(EditText) findViewById(R.id.et_num_passsword);
        // setFilters replaces the whole filter array, so after this line any length filter from
        // the layout XML no longer applies and only the cashier filter remains.
        InputFilter[] filters = {new CashierInputFilter()};
        mTv_common_dialog_title.setFilters(filters);
    }


    public void setRightButton(String name,View.OnClickListener listener){
        doubleRightBtn.setOnClickListener(listener);
        doubleRightBtn.setText(name);
    }
    public void setLeftButton(String name,View.OnClickListener listener){
        doubleLeftBtn.setOnClickListener(listener);
        doubleLeftBtn.setText(name);
    }
    /**
     * 输入框内容，为空时返回空串
     *
     * @return 输入的内容
     */
    public String getTitleData() {

        // Returns the field's text untrimmed, so whitespace-only input comes back as it is, and an
        // empty field gives an empty string.
        if (TextUtils.isEmpty(mTv_common_dialog_title.getText().toString())){
            return "";
        }else {
            return mTv_common_dialog_title.getText().toString();
        }
    }



    /**
     * 按下时若需要则隐藏软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN, and KeyBoardUtils.isShouldHideInput decides from the focused
        // view and the event whether to hide the keyboard. The event is then passed on unchanged,
        // so the tap still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(mContext, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    public void setEditTextHint(String string){
        mTv_common_dialog_title.setHint(string);
    }
}
