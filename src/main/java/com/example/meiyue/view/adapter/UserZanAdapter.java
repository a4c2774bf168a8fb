/*
 * Shows a list of like records in a RecyclerView, one card per item of the list it was given. Each
 * card gets the liker's name, time and description, a round 32 dp avatar and an 80 dp subject
 * image sized through QiNiuImageUtils. Tapping a card opens BrandDetailActivity for the item's
 * subject id. setData swaps in a new list while addData appends to the current one, and both
 * redraw the whole list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.LikeByUserBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.BrandDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class UserZanAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;

	private List<LikeByUserBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

	public UserZanAdapter(Context context, List<LikeByUserBean.ResultBean.ItemsBean> list) {
		mContext = context;
		// The given list replaces the empty default, so the adapter reads the caller's list itself
		// and addData grows that same list; a null list here makes getItemCount throw.
		this.dataList = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_zan, parent, false);
		return new MyViewHolder(view);
	}
	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// bean is final so the click listener below captures this row's item; holders are reused,
		// so the listener is set again on every bind and replaces the one from the earlier item.
		final LikeByUserBean.ResultBean.ItemsBean bean = dataList.get(position);
		MyViewHolder myViewHolder = (MyViewHolder) holder;
		myViewHolder.tv_user_name.setText(bean.getName());
		myViewHolder.tv_create_time.setText(bean.getCreationTime());
		// dip2px turns 32 dp into pixels for the width and height given to setWHUrl, so the
		// requested image size follows the screen density.
		ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setWHUrl(bean.getHeadImage(), DensityUtils.dip2px(32.0F), DensityUtils.dip2px(32.0F)), myViewHolder.img_head);
		myViewHolder.tv_decs.setText(bean.getDesc());
		ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getSubjectImage(), DensityUtils.dip2px(80.0F), DensityUtils.dip2px(80.0F)), myViewHolder.img_goods);
		myViewHolder.tv_shop_name.setText(bean.getSubjectUserName());
		myViewHolder.tv_comment_content.setText(bean.getSubjectContent());
		myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				BrandDetailActivity.start(mContext, bean.getSubjectId());
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	public void setData(List<LikeByUserBean.ResultBean.ItemsBean> list) {
		this.dataList = list;
		notifyDataSetChanged();
	}

	/**
	 * Appends to whatever list the adapter holds, which after setData is the list passed there;
	 * notifyDataSetChanged rebinds every row, not only the new ones.
	 */
	public void addData(List<LikeByUserBean.ResultBean.ItemsBean> list) {
		dataList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * Looks up each card's views once per inflated row, so binding does not search the layout
	 * again.
	 */
	static class MyViewHolder extends RecyclerView.ViewHolder {
		//头像
		private ImageView img_head;
		private TextView tv_user_name;
		private TextView tv_decs;
		//商品详情
		private ImageView img_goods;
		private TextView tv_shop_name;
		//评论内容
		private TextView tv_comment_content;
		//回复
		private TextView tv_reply;
		//创建时间
		private TextView tv_create_time;
		//item
		private CardView ll_item;

		public MyViewHolder(View view) {
			super(view);
			img_head = view.findViewById(R.id.img_head);
			img_goods = view.findViewById(R.id.img_goods);
			tv_shop_name = view.findViewById(R.id.tv_shop_name);
			tv_create_time = view.findViewById(R.id.tv_create_time);
			tv_reply = view.findViewById(R.id.tv_reply);
			tv_user_name = view.findViewById(R.id.tv_user_name);
			// The reply text is hidden on every row, and onBindViewHolder never fills it.
			tv_reply.setVisibility(View.GONE);
			tv_comment_content = view.findViewById(R.id.tv_comment_content);
			ll_item = view.findViewById(R.id.ll_item);
			tv_decs = view.findViewById(R.id.tv_decs);
		}
	}
}
