/*
 * Builds a detail row with a title, a "more" label, a right-hand icon and an add-more label.
 * Callers change the text through the public fields and show or hide parts with the two setters.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;

public class DetailsSelectItem extends RelativeLayout {
	public TextView title;
	private ImageView right;
	public TextView add_more;
	public TextView more_title;
	public DetailsSelectItem(Context context) {
		this (context, null);
	}

	public DetailsSelectItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	private void initView(){
		View.inflate(getContext(), R.layout.item_seller_detail_item, this);
		title = (TextView)findViewById(R.id.title);
		add_more = (TextView)findViewById(R.id.add_more);
		right = (ImageView)findViewById(R.id.right);
		more_title = (TextView)findViewById(R.id.more_title);
		// The add-more label starts hidden and appears only after setAddMoreVisibility.
		add_more.setVisibility(GONE);
	}
	
	/**
	 * The more label and the arrow icon always share one visibility, so one cannot show without
	 * the other.
	 */
	public void setRightVisibility(int visibility){
		more_title.setVisibility(visibility);
		right.setVisibility(visibility);
	}
	
	public void setAddMoreVisibility(int visibility){
		add_more.setVisibility(visibility);
	}
	
}
