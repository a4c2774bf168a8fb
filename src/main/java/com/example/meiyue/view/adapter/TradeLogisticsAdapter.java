/*
 * Binds order logistics notices to cards that show the status alert, product name, order number
 * and an 80dp thumbnail, with a dot marking notices not yet read. Tapping a card that has a
 * waybill number opens the express detail screen. If the notice is still unread, LookNotice first
 * reports the read to the server, and only on success opens the screen, adds the id to mLookedIds,
 * hides the dot and lowers the "systemCount" value stored with Hawk. mLookedIds lets later binds
 * treat the notice as read without reloading the list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.OrderMessage;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.AgentExpressDetailActivity;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class TradeLogisticsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context mContext;
	private List<OrderMessage.ResultBean.ItemsBean> dataList = new ArrayList<>();
	/**
	 * Ids marked read during this adapter's life. They are checked alongside the bean's isLook
	 * flag because a successful read call does not change the bean itself.
	 */
	private final Set<Integer> mLookedIds = new HashSet<>();

	public TradeLogisticsAdapter(Context ctx, List<OrderMessage.ResultBean.ItemsBean> list) {
		mContext = ctx;
		// The caller's list is kept by reference, so addData later appends into that same list.
		dataList = list;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(mContext).inflate(R.layout.item_trade_logistics, parent, false);
		return new MyViewHolder(view);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		final OrderMessage.ResultBean.ItemsBean bean=dataList.get(position);
		MyViewHolder myViewHolder=(MyViewHolder)holder;
		myViewHolder.tv_order_status.setText(bean.getAlert());
		myViewHolder.tv_goods_name.setText(bean.getCommodityName());
		myViewHolder.tv_order_num.setText("订单编号  "+bean.getOrderNumber());
		// Asks QiNiuImageUtils for an image 80dp square, converted to pixels with DensityUtils.
		ImageLoader.loadImage(mContext
				, QiNiuImageUtils.setUrl(bean.getCommodityPictureUrl(), DensityUtils.dip2px(80), DensityUtils.dip2px(80)), myViewHolder.img_goods);
		// Visibility is set in both branches because a recycled holder keeps the dot state of the
		// row it showed before.
		if(bean.isIsLook() || mLookedIds.contains(bean.getId())){
			myViewHolder.img_message_point.setVisibility(View.GONE);
		}else {
			myViewHolder.img_message_point.setVisibility(View.VISIBLE);
		}
		// A new listener is attached on every bind so that it captures the bean now at this
		// position.
		myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no waybill number there is nothing to show, so a toast appears and the read
				// state is left as it is.
				if(TextUtils.isEmpty(bean.getWaybillNumber())){
					ToastUtils.s("暂无物流信息");
					return;
				}
				// Only an unread notice triggers the server call, and the screen then opens from
				// its success callback. A failed call leaves the dot visible and opens nothing.
				if(!bean.isIsLook() && !mLookedIds.contains(bean.getId())) {
					LookNotice(bean.getId(), "", bean.getOrderNumber(), bean.getAlert(), bean.getWaybillNumber(), myViewHolder.img_message_point);
				}else {
					AgentExpressDetailActivity.startSelfActivity(mContext, "", bean.getWaybillNumber(), bean.getOrderNumber(), bean.getAlert());
				}
			}
		});
	}

	/**
	 * Marks notice templateId as read, passing the fixed value 2 with it and a ProgressSubscriber
	 * that shows progress. The other arguments are passed on unchanged to the detail screen.
	 * logisticName arrives as an empty string from the click handler.
	 */
	private void LookNotice(final int templateId, final String logisticName, final String orderCode, final String stateDesc,
			final String waybillNumber, final ImageView img_message_point) {
		Api.getShopServiceIml()
				.LookNotice(templateId,2,new ProgressSubscriber<>(true, mContext, new SubscriberOnNextListener<NoneDataBean>() {
					@Override
					public void onNext(NoneDataBean resultBeanResultBean) {
						if (resultBeanResultBean.isSuccess()) {
							AgentExpressDetailActivity.startSelfActivity(mContext,logisticName,waybillNumber,orderCode,stateDesc);
							// Recorded so that later binds and clicks treat this id as read, even
							// though bean.isIsLook() still returns false.
							mLookedIds.add(templateId);
							img_message_point.setVisibility(View.GONE);
							//在本地维护一个未读系统通知的计数
							int systemCount=Hawk.get("systemCount",0);
							// Lowers the stored count by one without taking 0 or 1 below zero. For
							// example, 1 becomes 0, 0 stays 0 and 5 becomes 4.
							if(systemCount==1||systemCount==0){
								Hawk.put("systemCount",0);
							}else {
								Hawk.put("systemCount",systemCount-1);
							}

						} else {
							// On failure, the "message" entry of the error map is cast to String
							// and shown as a toast.
							ToastUtils.s( (String) resultBeanResultBean.getError().get("message"));
						}
					}

					@Override
					public void onError(Throwable e) {
						// Errors fall through to ProgressSubscriber's own handling.
						super.onError(e);
					}
				}));
	}

	/**
	 * Variant that opens the detail screen with only the waybill number and does not add the id to
	 * mLookedIds.
	 */
	@Deprecated
	private void LookNotice(int templateId, final String waybillNumber, final ImageView img_message_point) {
		Api.getShopServiceIml()
				.LookNotice(templateId,2,new ProgressSubscriber<>(true, mContext, new SubscriberOnNextListener<NoneDataBean>() {
					@Override
					public void onNext(NoneDataBean resultBeanResultBean) {
						if (resultBeanResultBean.isSuccess()) {
							AgentExpressDetailActivity.startSelfActivity(mContext,waybillNumber);
							img_message_point.setVisibility(View.GONE);
							//在本地维护一个未读系统通知的计数
							int systemCount=Hawk.get("systemCount",0);
							if(systemCount==1||systemCount==0){
								Hawk.put("systemCount",0);
							}else {
								Hawk.put("systemCount",systemCount-1);
							}

						} else {
							ToastUtils.s( (String) resultBeanResultBean.getError().get("message"));
						}
					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
					}
				}));
	}

	@Override
	public int getItemCount() {
		return dataList.size();
	}

	/**
	 * Replaces the list reference without copying, so later addData calls append to the new list,
	 * which must not be null.
	 */
	public void setData(List<OrderMessage.ResultBean.ItemsBean> data) {
		dataList = data;
		notifyDataSetChanged();
	}

	/**
	 * Appends a page to the current list and redraws every row.
	 */
	public void addData(List<OrderMessage.ResultBean.ItemsBean> data) {
		dataList.addAll(data);
		notifyDataSetChanged();
	}

	static class MyViewHolder extends RecyclerView.ViewHolder {
		private TextView tv_order_status;
		private ImageView img_goods;
		private TextView tv_goods_name;
		private TextView tv_order_num;
		private CardView ll_item;
		private ImageView img_message_point;
		public MyViewHolder(View itemView) {
			super(itemView);
			tv_order_status=itemView.findViewById(R.id.tv_order_status);
			img_goods=itemView.findViewById(R.id.img_goods);
			tv_goods_name=itemView.findViewById(R.id.tv_goods_name);
			tv_order_num=itemView.findViewById(R.id.tv_order_num);
			ll_item=itemView.findViewById(R.id.ll_item);
			img_message_point=itemView.findViewById(R.id.img_message_point);
		}
	}
}
