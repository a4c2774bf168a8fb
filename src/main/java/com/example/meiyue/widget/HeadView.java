/*
 * Builds a title bar from a layout with a back control, a centre title, right-side text and an
 * optional right icon, set up from the FreeHeadView XML attributes. Tapping back closes the
 * hosting Activity. The public setters change the title, the right icon's visibility and its click
 * listener after inflation.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;

public class HeadView extends RelativeLayout {
	public TextView CenterText;
	public TextView RightText;
	public ImageView mHead_add_icon;
	public  View head_line;

	private String center_text;
	private String right_text;
	private Drawable rightImg;
	public View back;
	private boolean showBack;
	public ImageView back_image;
	
	public HeadView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	
	/**
	 * init runs first because the attribute values are written straight into the views it looks
	 * up.
	 */
	public HeadView(final Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs,defStyle);
		init(context);
		TypedArray t = context.obtainStyledAttributes(attrs,R.styleable.FreeHeadView);
		try {
			center_text = t.getString(R.styleable.FreeHeadView_head_center_text);
			right_text = t.getString(R.styleable.FreeHeadView_head_right_text);
			// The back control is shown unless head_show_back is set to false.
			showBack = t.getBoolean(R.styleable.FreeHeadView_head_show_back, true);
			rightImg =  t.getDrawable(R.styleable.FreeHeadView_head_right_img);
		} finally {
			if (t != null) t.recycle();
		}
		
		// A missing attribute gives an empty title or right text rather than null.
		CenterText.setText(TextUtils.isEmpty(center_text)?"":center_text);
		RightText.setText(TextUtils.isEmpty(right_text)?"":right_text);
		
		back.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Only an Activity context can be finished. With any other context the tap does
				// nothing.
				if (context instanceof Activity) {
					((Activity)context).finish();
				}
			}
		});
		
		back.setVisibility(showBack?VISIBLE:GONE);
		// The icon is shown only when head_right_img is set. Otherwise its visibility stays as
		// defined in the layout until showRightImg is called.
		if (rightImg != null) {
			mHead_add_icon.setImageDrawable(rightImg);
			mHead_add_icon.setVisibility(VISIBLE);
		}
		
		
	}
	
	
	/**
	 * Passes null attributes, so every XML value falls back to its default: empty texts, a visible
	 * back control and no right icon.
	 */
	public HeadView(Context context) {
		this (context, null);
	}
	
	public void showRightImg(boolean show) {
		mHead_add_icon.setVisibility(show ? VISIBLE:GONE);
	}
	
	public void setRightOnClick(OnClickListener onClickListener) {
		mHead_add_icon.setOnClickListener(onClickListener);
	}
	
	public void setCenterText(String text) {
		CenterText.setText(TextUtils.isEmpty(text) ?"":text);
	}
	
	private void init(Context context){
		View.inflate(context, R.layout.a_head_view, this);
		CenterText = (TextView)findViewById(R.id.center_text);
		RightText = (TextView)findViewById(R.id.right_text);	
		// The back view's id is read from another package's R class, not from the one the other
		// lookups use.
		back = findViewById(com.meiyue.yuesa.R.id.back);
		mHead_add_icon = (ImageView)findViewById(R.id.head_add_icon);
		head_line = findViewById(R.id.head_line);
		back_image = (ImageView)findViewById(R.id.back_image);
		
	}
}
