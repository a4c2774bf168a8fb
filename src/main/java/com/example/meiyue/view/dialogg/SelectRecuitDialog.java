package com.example.meiyue.view.dialogg;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SelectItemBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectRecuitDialog extends Dialog implements Serializable {

	/**
	 * The confirm and cancel logic for the rows matches SelectDialog. It adds an underlined
	 * location label that shows the static cityString and, when tapped, asks OnSelectCityListener
	 * to pick a city. cityString is static and so shared by every instance. onStart reads it again
	 * on each show, so a value changed while the dialog was hidden appears the next time it opens.
	 * titles.get(i) labels args[i], and isCancel decides whether a dismiss reverts the rows.
	 */
	private LinearLayout mContainer;
	public List<SelectItemBean>[] mArgs;
	private List<String> mTitles;
	private OnDialogConfirmSelectListener mListener;
	private final Activity mActivity;
	private TextView mLocation;
	/**
	 * These static fields belong to the class, not to any one dialog; a change made anywhere is
	 * seen by every instance for the life of the process.
	 */
	public static int cityId = 1;
	public static int KEY_SELECT = 1232;
	public static String cityString = "深圳市";

	public SelectRecuitDialog(@NonNull Activity activity, List<String> titles, List<SelectItemBean>... args) {
		super(activity, R.style.Theme_AppCompat_DayNight_Dialog_Alert);
		// The lists are only stored here; rows are built in onCreate on the first show.
		mArgs = args;
		mTitles = titles;
		mActivity = activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_select_recuirt_layout);
		Button btn_cancel = (Button)findViewById(R.id.btn_cancel);
		Button btn_confirm = (Button)findViewById(R.id.btn_confirm);
		mContainer = (LinearLayout) findViewById(R.id.container);
		mLocation = (TextView)findViewById(R.id.location);
		mLocation.setText(cityString);
		// setFlags replaces every paint flag with the underline flag alone, which clears
		// anti-aliasing; the next line turns it back on.
		mLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
		mLocation.getPaint().setAntiAlias(true);
		mLocation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// With no city listener set, tapping the label does nothing.
				if(mSelectListener!=null){
					mSelectListener.selectCity();
				}
			}
		});
		btn_cancel.setOnClickListener(mOnClickListener);
		btn_confirm.setOnClickListener(mOnClickListener);
		setData(mTitles,mArgs);
	}
	
	public void setSelectListener(OnSelectCityListener selectListener){
		mSelectListener = selectListener;
	}
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs after onCreate and again on every later show, so the label picks up any
		// cityString set while the dialog was hidden.
		mLocation.setText(cityString);
	}

	/**
	 * Needs onCreate to have run, since mContainer is null before then. titles must have at least
	 * args.length entries; for example, three lists with two titles throw
	 * IndexOutOfBoundsException.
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
	    super.dismiss();
        // Back-key cancel and the cancel button both reach this branch and revert every row; only
        // a dismiss that follows confirm skips it.
        if(isCancel){
			if(mContainer!=null) {
				for (int i=0;i<mContainer.getChildCount();i++){
					ItemSelectDialogView childAt = (ItemSelectDialogView) mContainer.getChildAt(i);
					childAt.setCancelTextView();
				}
			}
		}else{
        	// Resetting the flag makes the next dismiss revert again.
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
        // The flag is cleared before dismiss is called, so the rows just confirmed are not
        // reverted.
        isCancel = false;
		List<SelectItemBean> value = new ArrayList<>();
		if(mContainer!=null) {
			for (int i=0;i<mContainer.getChildCount();i++){
				ItemSelectDialogView childAt = (ItemSelectDialogView) mContainer.getChildAt(i);
				childAt.setConfirmTextView();
				// Each row is confirmed before its tag is read, so the list has one confirmed
				// value per row, in row order.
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
		dismiss();
	}

	public void setListener(OnDialogConfirmSelectListener listener) {
		mListener = listener;
	}

	public interface OnDialogConfirmSelectListener{
		void dialogConfirm(List<SelectItemBean> tags);
	}
	/**
	 * Stays null until setSelectListener is called; while null, taps on the label are ignored.
	 */
	private OnSelectCityListener mSelectListener;

	public interface OnSelectCityListener{
		/**
		 * It carries no argument; the dialog learns a new city only by reading cityString in
		 * onStart.
		 */
		void selectCity();
	}
}
