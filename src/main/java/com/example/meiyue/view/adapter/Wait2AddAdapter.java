/*
 * Shows pending join requests grouped under the account they are sent to, using
 * GroupedRecyclerViewAdapter's group model. Each group always has a header and never a footer, and
 * its children are listed only while the group's expand flag is set. The header binds the request
 * count, name, a 79 dp image and an arrow rotated to match the expand state. Each child binds an
 * applicant's image and label, and its delete and agree buttons pass the request id and positions
 * to the registered listeners. expandGroup and collapseGroup set the flag on the group entity,
 * then either animate the child rows in or out or redraw everything.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.Wait2AddBean;
import com.example.meiyue.modle.dao.entity.Wait2AddGroupEntity;
import com.example.meiyue.modle.utils.DensityUtils;

import java.util.ArrayList;

public class Wait2AddAdapter extends GroupedRecyclerViewAdapter {
	private ArrayList<Wait2AddGroupEntity> mGroups;
	private Context mContext;

	private DeleteAddListener deleteListener;
	private AgreeAddListener agreeListener;
	private String mAttentionId;

	public Wait2AddAdapter(Context context, ArrayList<Wait2AddGroupEntity> groups) {
		super(context);
		mGroups = groups;
		mContext = context;
	}

	@Override
	public int getGroupCount() {
		// A null group list shows nothing, and setData can set it to null.
		return mGroups == null ? 0 : mGroups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Collapsed groups report no children, so only their header row is shown; the expand flag
		// is stored on the group entity.
		if (isExpand(groupPosition)) {
			ArrayList<Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean> children =
					mGroups.get(groupPosition).getChildren();
			return children == null ? 0 : children.size();
		}
		return 0;
	}

	@Override
	public boolean hasHeader(int groupPosition) {
		return true;
	}

	@Override
	public boolean hasFooter(int groupPosition) {
		return false;
	}

	@Override
	public int getHeaderLayout(int viewType) {
		return R.layout.adapter_wait2add_header;
	}

	@Override
	public int getFooterLayout(int viewType) {
		// Returns 0 because hasFooter is false for every group.
		return 0;
	}

	@Override
	public int getChildLayout(int viewType) {
		return R.layout.adapter_wait2add_child;
	}

	@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
	@Override
	public void onBindHeaderViewHolder(BaseViewHolder holder, final int groupPosition) {
		Wait2AddGroupEntity wait2AddGroupEntity = mGroups.get(groupPosition);
		Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean acc = wait2AddGroupEntity.getHeader();
		int waitJoinCount = acc.getWaitJoinCount();
		String identityName = acc.getIdentityName();
		String imageFullPath = acc.getImageFullPath();

		TextView tv_fans_num = holder.get(R.id.tv_fans_num);
		TextView tv_store_name = holder.get(R.id.tv_store_name);
		ImageView store_img = holder.get(R.id.store_img);

		tv_fans_num.setText("申请人数:" + waitJoinCount);
		tv_store_name.setText(identityName);
		Glide.with(mContext)
				.load(imageFullPath)
				.override(DensityUtils.dip2px(mContext, 79), DensityUtils.dip2px(mContext, 79))
				.into(store_img);

		ImageView ivState = holder.get(R.id.iv_state);
		// An expanded group's arrow is turned to 90 degrees and a collapsed one back to 0; this is
		// set on every bind because header views are reused.
		if (wait2AddGroupEntity.isExpand()) {
			ivState.setRotation(90);
		} else {
			ivState.setRotation(0);
		}

	}

	/**
	 * 此方法绑定 child
	 *
	 * @param holder
	 * @param groupPosition
	 * @param childPosition
	 */
	@Override
	public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {
		Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean lstWaitJoinBean = mGroups.get(groupPosition).getChildren().get(childPosition);
		String imageFullPath = lstWaitJoinBean.getImageFullPath();
		String reqIdentityShow = lstWaitJoinBean.getReqIdentityShow();
		// Overwritten on each child bind, so mAttentionId holds the id of the child bound last.
		mAttentionId = lstWaitJoinBean.getPayAttentionId();

		TextView tv_child_name = holder.get(R.id.tv_child_name);
		ImageView iv_child_icon = holder.get(R.id.iv_child_icon);

		Glide.with(mContext)
				.load(imageFullPath)
				.override(DensityUtils.dip2px(mContext, 50), DensityUtils.dip2px(mContext, 50))
				.into(iv_child_icon);
		tv_child_name.setText(reqIdentityShow);

		// The click reads the child again from mGroups at the positions captured at bind time, so
		// the id sent is whatever sits there when the button is pressed; nothing happens without a
		// delete listener.
		holder.get(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (deleteListener != null) {
					Wait2AddGroupEntity entity = mGroups.get(groupPosition);
					Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean
							lstWaitJoinBean = entity.getChildren().get(childPosition);
					deleteListener.delete(lstWaitJoinBean.getPayAttentionId(), groupPosition, childPosition);
				}
			}
		});

		// Works like delete, and does nothing when no agree listener is set.
		holder.get(R.id.agree).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (agreeListener != null) {
					Wait2AddGroupEntity entity = mGroups.get(groupPosition);
					Wait2AddBean.ActionCodeBean.LstAccWaitJoinForTechBean.LstWaitJoinBean
							lstWaitJoinBean = entity.getChildren().get(childPosition);
					agreeListener.agreeAdd(lstWaitJoinBean.getPayAttentionId(), groupPosition, childPosition);
				}
			}
		});
	}

	@Override
	public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {
	}

	/**
	 * Replaces the groups, and with them every expand flag, then redraws all rows.
	 */
	public void setData(ArrayList<Wait2AddGroupEntity> list) {
		mGroups = list;
		notifyDataSetChanged();
	}

	public void setDeleteListener(DeleteAddListener listener) {
		this.deleteListener = listener;
	}

	public void setAgreeListener(AgreeAddListener listener) {
		this.agreeListener = listener;
	}

	public interface DeleteAddListener {
		void delete(String id, int groupPosition, int childPosition);
	}

	public interface AgreeAddListener {
		void agreeAdd(String id, int groupPosition, int childPosition);

	}

	/**
	 * 返回group的展开状态
	 *
	 * @param groupPosition
	 * @return
	 */
	public boolean isExpand(int groupPosition) {
		return mGroups.get(groupPosition).isExpand();
	}

	/**
	 * 展开group
	 *
	 * @param groupPosition
	 */
	public void expandGroup(int groupPosition) {
		// Expands without animation, which redraws the whole list.
		expandGroup(groupPosition, false);
	}

	/**
	 * 展开group
	 *
	 * @param groupPosition
	 * @param animate       是否使用动画
	 */
	public void expandGroup(int groupPosition, boolean animate) {
		// The flag is set first so getChildrenCount already reports this group's children when the
		// rows are inserted or the data set is redrawn.
		mGroups.get(groupPosition).setExpand(true);
		if (animate) {
			insertChildren(groupPosition);
		} else {
			changeDataSet();
		}
	}

	/**
	 * 收起group
	 *
	 * @param groupPosition
	 */
	public void collapseGroup(int groupPosition) {
		collapseGroup(groupPosition, false);
	}

	/**
	 * 收起group
	 *
	 * @param groupPosition
	 * @param animate
	 */
	public void collapseGroup(int groupPosition, boolean animate) {
		// Clearing the flag makes getChildrenCount return 0 for the group; animate true removes
		// its child rows, and false redraws everything.
		mGroups.get(groupPosition).setExpand(false);
		if (animate) {
			removeChildren(groupPosition);
		} else {
			changeDataSet();
		}

	}

}
