/*
 * Builds one ItemSelectDialogView row per selection list inside a container, with titles.get(i)
 * labelling args[i]. Confirm marks each row's current choice as confirmed, collects the tag of
 * each row's confirmed view and passes the list to the listener. Cancel, and any dismiss not
 * caused by confirm, reverts every row through setCancelTextView. The isCancel flag links the two
 * paths: clickConfirm clears it so the dismiss that follows skips the revert, and dismiss then
 * sets it back.
 */
package com.example.meiyue.view.dialogg;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectItemBean;

import java.util.ArrayList;
import java.util.List;

public class SelectDialog extends Dialog {

	private LinearLayout mContainer;
	public List<SelectItemBean>[] mArgs;
	private List<String> mTitles;
	private OnDialogConfirmSelectListener mListener;

	/**
	 * The lists are only stored here; rows are built by setData when onCreate runs on first show.
	 */
	public SelectDialog(@NonNull Context context, List<String> titles, List<SelectItemBean>... args) {
		super(context, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
		mArgs = args;
		mTitles = titles;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_layout);
		Button btn_cancel = (Button)findViewById(R.id.btn_cancel);
		Button btn_confirm = (Button)findViewById(R.id.btn_confirm);
		mContainer = (LinearLayout) findViewById(R.id.container);
		btn_cancel.setOnClickListener(mOnClickListener);
		btn_confirm.setOnClickListener(mOnClickListener);
		setData(mTitles,mArgs);
	}

	/**
	 * Needs onCreate to have run, since mContainer is null before then, and needs titles to have
	 * at least args.length entries. For example, two lists with titles ["A","B"] give two rows,
	 * but two lists with one title throw IndexOutOfBoundsException.
	 */
	public void setData(List<String> titles, List<SelectItemBean>... args){
		mContainer.removeAllViews();
		mArgs = args;
		mTitles = titles;
		if(mArgs!=null && mArgs.length>0){
			for (int i=0;i<mArgs.length;i++) {
				ItemSelectDialogView itemSelect = new ItemSelectDialogView(getContext());
				itemSelect.setData(mTitles.get(i), mArgs[i]);
				mContainer.addView(itemSelect);
			}
		}
	}

	@Override
	public void dismiss() {
	    // Back-key cancel also arrives here, so it reverts the rows the same way the cancel button
	    // does.
	    super.dismiss();
        if(isCancel){
			if(mContainer!=null) {
				for (int i=0;i<mContainer.getChildCount();i++){
					ItemSelectDialogView childAt = (ItemSelectDialogView) mContainer.getChildAt(i);
					childAt.setCancelTextView();
				}
			}
		}else{
        	// Resetting the flag makes the next dismiss revert again, unless another confirm
        	// clears it first.
        	isCancel = true;
		}
	}

	private boolean isCancel = true;

	private View.OnClickListener mOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.btn_cancel:
					clickCancel();
					break;
				case R.id.btn_confirm:
					clickConfirm();
					break;
			}
		}
	};

	private void clickConfirm() {
        // The flag must be cleared before the dismiss below, otherwise the rows just confirmed
        // would be reverted.
        isCancel = false;
		List<SelectItemBean> value = new ArrayList<>();
		if(mContainer!=null) {
			for (int i=0;i<mContainer.getChildCount();i++){
				ItemSelectDialogView childAt = (ItemSelectDialogView) mContainer.getChildAt(i);
				childAt.setConfirmTextView();
				// Rows are marked confirmed first, so the tag read here belongs to the choice that
				// has just been confirmed. The list holds one entry per row, in row order.
				value.add((SelectItemBean)childAt.getConfimTextView().getTag());
			}
			if(mListener!=null) {
				mListener.dialogConfirm(value);
			}
			dismiss();
		}
	}

	private void clickCancel() {
		if(mContainer!=null) {
			for (int i=0;i<mContainer.getChildCount();i++){
				ItemSelectDialogView childAt = (ItemSelectDialogView) mContainer.getChildAt(i);
				childAt.setCancelTextView();
			}
		}
		// isCancel is true on this path, so dismiss also reverts the rows.
		dismiss();
	}

	public void setListener(OnDialogConfirmSelectListener listener) {
		mListener = listener;
	}

	public interface OnDialogConfirmSelectListener{
		void dialogConfirm(List<SelectItemBean> tags);
	}
}
