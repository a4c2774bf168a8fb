/*
 * Builds a list card for a doctor from a layout with a photo, name, title, view count and store
 * name. bindData copies one LstHomeDoctorBean into these views.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HomeDoctorBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

public class DoctorNomalItem extends RelativeLayout {
	private TextView school_name;
	private TextView see_count;

	/**
	 * Public so callers can reach the photo view directly.
	 */
	public ImageView doctor_image;
	private TextView doctor_name;
	private TextView doctor_grade;
	private Context mContext;

	public DoctorNomalItem(Context context) {
		super(context);
		initView(context);
	}

	public DoctorNomalItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public DoctorNomalItem(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	private void initView(Context context) {
		mContext = context;
		inflate(context, R.layout.doctor_normal_item, this);
		school_name = (TextView) findViewById(R.id.school_name);
		see_count = (TextView) findViewById(R.id.see_count);
		doctor_image = (ImageView) findViewById(R.id.doctor_image);

		doctor_name = (TextView) findViewById(R.id.doctor_name);
		doctor_grade = (TextView) findViewById(R.id.doctor_grade);

	}

	/**
	 * Each call resets every field, including the store line, so the card can be bound again to
	 * other data when reused. data and its photo object are dereferenced directly and must not be
	 * null.
	 */
	public void bindData(HomeDoctorBean.ActionCodeBean.LstHomeDoctorBean data) {

		ImageLoader.loadStoreListImage(mContext, data.getDoctorPhoto().getImageFullPath(), doctor_image, 0, 200);

		doctor_name.setText(data.getDoctorName());
		doctor_grade.setText(data.getDoctorTitle());
		// Joining with an empty string makes the String overload of setText run. A bare int would
		// be looked up as a string resource id instead.
		see_count.setText(data.getViewCount()+"");
		
		// The store line is hidden when the name is null or empty and shown again otherwise, so a
		// reused card does not keep a state from earlier data.
		if (TextUtils.isEmpty(data.getStoreName())) {
			school_name.setVisibility(View.GONE);
		} else {
			school_name.setVisibility(View.VISIBLE);
			school_name.setText(data.getStoreName() + "");
		}
	}


}
