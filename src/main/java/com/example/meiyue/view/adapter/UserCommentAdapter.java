/*
 * Lists comment entries. Each row shows the commenter's name, time and circular avatar, the
 * comment text, and a card with the commented subject's image, author name and content. Tapping
 * reply opens the comment screen for that comment, and tapping the subject card opens the brand
 * detail screen for the subject. setData swaps in a new list and addData appends a page, and both
 * redraw the whole list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommentByUserBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.activity.ProductionCommentActivityV22;

import java.util.ArrayList;
import java.util.List;

public class UserCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public final static int KEY_COMMENT_NUM=964;
	private Context mContext;
	/**
	 * The constructor overwrites this initial empty list with its argument, which is kept by
	 * reference.
	 */
	private List<CommentByUserBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

	public UserCommentAdapter(Context ctx, List<CommentByUserBean.ResultBean.ItemsBean> list) {
		mContext = ctx;
		dataList = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_zan, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final CommentByUserBean.ResultBean.ItemsBean bean =dataList.get(position);
		MyViewHolder myViewHolder=(MyViewHolder)holder;
		myViewHolder.tv_user_name.setText(bean.getName());
		myViewHolder.tv_create_time.setText(bean.getCreationTime());
		// The avatar is requested 32dp square through setWHUrl and drawn as a circle. The subject
		// image below uses setUrl at 80dp square.
		ImageLoader.loadCircleImage(mContext
				, QiNiuImageUtils.setWHUrl(bean.getHeadImage(), DensityUtils.dip2px(32), DensityUtils.dip2px(32)), myViewHolder.img_head);
		//我评论他人的那部分
		myViewHolder.tv_decs.setText(bean.getContent());
		ImageLoader.loadImage(mContext
				, QiNiuImageUtils.setUrl(bean.getSubjectImage(), DensityUtils.dip2px(80), DensityUtils.dip2px(80)), myViewHolder.img_goods);
		myViewHolder.tv_shop_name.setText(bean.getSubjectUserName());
		myViewHolder.tv_comment_content.setText(bean.getSubjectContent());
		// Both click listeners are reattached on every bind so they capture the bean now at this
		// position.
		myViewHolder.tv_reply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The intent is built from the comment's own id and commenter name, not from the
				// subject's.
				Intent intent = ProductionCommentActivityV22.getIntent(mContext,bean.getId(),bean.getName());
				mContext.startActivity(intent);
			}
		});
		myViewHolder.ll_detail.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passes the subject id rather than the comment id.
				BrandDetailActivity.start(mContext,bean.getSubjectId() );
			}
		});
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Keeps the given list by reference, so a later addData appends into it.
	 */
	public void setData(List<CommentByUserBean.ResultBean.ItemsBean> data) {
		dataList = data;
		notifyDataSetChanged();
	}

	/**
	 * Appends to whichever list is current and redraws all rows instead of only the inserted
	 * range.
	 */
	public void addData(List<CommentByUserBean.ResultBean.ItemsBean> data) {
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	/**
	 * Looks up each row view once when the row is inflated, so binding does not repeat
	 * findViewById.
	 */
	static class MyViewHolder extends RecyclerView.ViewHolder {
		private ImageView img_head;
		private ImageView img_goods;
		private TextView tv_shop_name;
		private TextView tv_create_time;
		private TextView tv_reply;
		private LinearLayout ll_detail;
		private TextView tv_user_name;
		private TextView tv_comment_content;
		private CardView ll_item;
		private TextView tv_decs;
		public MyViewHolder(View itemView) {
			super(itemView);
			img_head=itemView.findViewById(R.id.img_head);
			img_goods=itemView.findViewById(R.id.img_goods);
			tv_shop_name=itemView.findViewById(R.id.tv_shop_name);
			tv_create_time=itemView.findViewById(R.id.tv_create_time);
			tv_reply=itemView.findViewById(R.id.tv_reply);
			ll_detail=itemView.findViewById(R.id.ll_detail);
			tv_user_name=itemView.findViewById(R.id.tv_user_name);
			tv_comment_content=itemView.findViewById(R.id.tv_comment_content);
			ll_item=itemView.findViewById(R.id.ll_item);
			tv_decs=itemView.findViewById(R.id.tv_decs);
		}
	}
}
