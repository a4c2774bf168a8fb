/*
 * Shows a non-cancelable dialog with a single right-hand button and a title view. Views are bound
 * in onCreate, which runs on the first show().
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;

public class ReturnRefreshDialog extends Dialog {

	protected Button doubleRightBtn;
	private TextView mTv_common_dialog_title;

	public ReturnRefreshDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setCancelable(false);
		setContentView(R.layout.return_refresh);

		doubleRightBtn = (Button) findViewById(R.id.btn_common_dialog_double_right);

		mTv_common_dialog_title = (TextView) findViewById(R.id.tv_common_dialog_title);

	}

	/**
	 * doubleRightBtn is null until onCreate has run, so call this only after show(); calling it
	 * earlier throws a NullPointerException.
	 */
	public void setRightButton(String name, View.OnClickListener listener) {
		doubleRightBtn.setOnClickListener(listener);
		doubleRightBtn.setText(name);
	}

}
