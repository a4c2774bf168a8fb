/*
 * Shows a non-cancelable dialog with a text field and left and right buttons, whose views are
 * bound in onCreate on the first show(). Callers label the buttons and set the hint through
 * setters, then read the typed text with getTitleData. dispatchTouchEvent hides the soft keyboard
 * when a tap lands where KeyBoardUtils judges the input should close.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.KeyBoardUtils;

public class ScanDialog extends Dialog {

	protected Button doubleLeftBtn;
	protected Button doubleRightBtn;
	private EditText mTv_common_dialog_title;

	private Context mContext;
	public ScanDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);
		setContentView(R.layout.scandialog_information);

		doubleLeftBtn = (Button) findViewById(R.id.btn_common_dialog_double_left);
		doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);

		mTv_common_dialog_title = (EditText) findViewById(R.id.et_scan);

	}

	/**
	 * Like the other setters, this needs onCreate to have run first, or the button field is still
	 * null.
	 */
	public void setRightButton(String name, View.OnClickListener listener) {
		doubleRightBtn.setOnClickListener(listener);
		doubleRightBtn.setText(name);
	}
	
	

	
	/**
	 * Returns the field's current text, or an empty string when nothing has been typed.
	 */
	public String getTitleData(){
		if(TextUtils.isEmpty(mTv_common_dialog_title.getText().toString())){
			return "";
		}else{
			return mTv_common_dialog_title.getText().toString();
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Only ACTION_DOWN is checked, so the keyboard is hidden at most once per gesture.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			//获得当前得到焦点的View
			View v = getCurrentFocus();
			if (KeyBoardUtils.isShouldHideInput(v, ev)) {
				KeyBoardUtils.hideSoftInput(mContext, v.getWindowToken());
			}
		}
		// The event always continues to the normal dispatch, so the tap still reaches the view
		// under it after the keyboard closes.
		return super.dispatchTouchEvent(ev);
	}


	public void setLeftButton(String name, View.OnClickListener listener) {
		doubleLeftBtn.setOnClickListener(listener);
		doubleLeftBtn.setText(name);
	}


	/**
	 * Sets only the placeholder; it does not change any text already typed.
	 */
	public void setEditTextHint(String hint) {
		mTv_common_dialog_title.setHint(hint);
	}
}
