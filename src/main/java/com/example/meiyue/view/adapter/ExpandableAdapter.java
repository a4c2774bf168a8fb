/*
 * Shows stores and their followers as collapsible groups on top of GroupedRecyclerViewAdapter.
 * Each group has a header row with the store's fan count, name and image, no footer, and follower
 * child rows only while its expand flag is set. That flag on each AttentionMeGroupEntity alone
 * decides getChildrenCount, so expandGroup and collapseGroup set it before asking the base adapter
 * to insert, remove or redraw rows. A child's delete button reports the follow id to
 * DeleteAddListener and then removes that child from the group.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.AttentionMeGroupEntity;
import com.example.meiyue.modle.dao.entity.AttentionMeStoreBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ExpandableAdapter extends GroupedRecyclerViewAdapter {
    private  Context mContext;
    private List<AttentionMeGroupEntity> mGroups;
    /**
     * Overwritten on every child bind, so it holds the follow id of whichever child was bound
     * last.
     */
    private String mAttentionId;
    private DeleteAddListener deleteListener;

    public ExpandableAdapter(Context context, List<AttentionMeGroupEntity> groups) {
        super(context);
        mGroups = groups;
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        // A null group list shows no rows at all.
        return mGroups == null ? 0 : mGroups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Collapsed groups report zero children, which hides their child rows without touching the
        // data.
        if (!isExpand(groupPosition)) {
            return 0;
        }
        ArrayList<AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean> children = mGroups.get(groupPosition).getChildren();
        // A null child list counts as zero children.
        return children != null ? children.size() : 0;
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
        // The same header layout is used for every view type.
        return R.layout.adapter_attention_me_header;
    }

    @Override
    public int getFooterLayout(int viewType) {
        return 0;
    }

    @Override
    public int getChildLayout(int viewType) {
        return R.layout.adapter_attention_me_child;
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition) {

        AttentionMeGroupEntity attentionMeGroupEntity = mGroups.get(groupPosition);
        AttentionMeStoreBean.ActionCodeBean.LstFansBean header = attentionMeGroupEntity.getHeader();
        int fansCount = header.getFansCount();
        String identityShow = header.getIdentityShow();
        String imageFullPath = header.getImageFullPath();
        TextView tvFansNum = ((TextView) holder.get(R.id.tv_fans_num));
        TextView tvStoreName = ((TextView) holder.get(R.id.tv_store_name));
        ImageView imgStore = ((ImageView) holder.get(R.id.store_img));
        tvFansNum.setText("粉丝数: " + fansCount);
        tvStoreName.setText(identityShow);
        ImageLoader.loadNineGridImage(mContext,imageFullPath,imgStore,79,79);
        ImageView stateImg = (ImageView) holder.get(R.id.iv_state);
        // The arrow is rotated 90 degrees for expanded groups and reset to 0 otherwise; both
        // branches are needed because header holders are reused across groups.
        if (attentionMeGroupEntity.isExpand()) {
            stateImg.setRotation(90);
        } else {
            stateImg.setRotation(0);
        }
    }

    //修改标签样式
    private void changeTextStyle(TextView tv, String type){
        int background,textColor;
        // Type "2" gets the pink 美容 label and "1" the 美发 label. Anything else, including null,
        // falls through to the yellow 美甲 label.
        if ("2".equals(type)){
            background = R.drawable.pink_rec_bg;
            textColor = mContext.getResources().getColor(R.color.pink_FB9DC1);
            tv.setText("美容");
        }else if ("1".equals(type)){
            tv.setText("美发");
            background = R.drawable.black_grad_rec_bg;
            textColor = mContext.getResources().getColor(R.color.info_text);
        }else {
            tv.setText("美甲");
            background = R.drawable.yellow_rec_bg;
            textColor = mContext.getResources().getColor(R.color.yellow_e89a35);
        }
        tv.setBackgroundResource(background);
        tv.setTextColor(textColor);
    }

    @Override
    public void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition) {

    }

    @Override
    public void onBindChildViewHolder(BaseViewHolder holder, final int groupPosition, final int childPosition) {

        final AttentionMeStoreBean.ActionCodeBean.LstFansBean.LstFansDetailBean lstFansDetailBean = mGroups.get(groupPosition).getChildren().get(childPosition);
        final String imageFullPath = lstFansDetailBean.getImageFullPath();
        final String fansShow = lstFansDetailBean.getFansShow();
        // Records the follow id of the child being bound.
        mAttentionId = lstFansDetailBean.getPayAttentionId();
        TextView tvChildName = (TextView) holder.get(R.id.tv_child_name);
        ImageView imageView = (ImageView) holder.get(R.id.iv_child_icon);
        ImageLoader.loadUserIcon(mContext,imageFullPath,imageView,50,50);
        tvChildName.setText(fansShow);
        holder.get(R.id.btnDelete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The follow id is read from the live list before removeChild runs, using the
                // positions captured at bind time.
                if (deleteListener != null) {
                    deleteListener.delete(mGroups.get(groupPosition).getChildren().get(childPosition).getPayAttentionId(),groupPosition,childPosition);
                }
                // The inherited removeChild and changeGroup run whether or not a listener is set,
                // so the row disappears locally even when nobody is told.
                removeChild(groupPosition,childPosition);
                changeGroup(groupPosition);
            }
        });
    }

    public void setData(List<AttentionMeGroupEntity> groups){
        mGroups = groups;
        notifyDataSetChanged();
    }
    public void setDeleteListener(DeleteAddListener deleteListener){
        this.deleteListener = deleteListener;
    }



    /**
     * 判断分组是否处于展开状态
     *
     * @param groupPosition
     * @return
     */
    public boolean isExpand(int groupPosition) {
        // Requires a non-null group list and an index in range.
        return mGroups.get(groupPosition).isExpand();
    }


    /**
     * 展开列表，不带子项插入动画
     *
     * @param groupPosition
     */
    public void expandGroup(int groupPosition) {
        expandGroup(groupPosition, false);
    }

    /**
     * 展开列表
     *
     * @param groupPosition
     * @param animate       是否以插入的方式显示子项
     */
    public void expandGroup(int groupPosition, boolean animate) {
        // The flag is set before notifying, so getChildrenCount already reports the children when
        // they are inserted or the data set is redrawn.
        mGroups.get(groupPosition).setExpand(true);
        if (animate) {
            insertChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * 收起列表，不带子项移除动画
     *
     * @param groupPosition
     */
    public void collapseGroup(int groupPosition) {
        collapseGroup(groupPosition, false);
    }

    /**
     * 收起列表
     *
     * @param groupPosition
     * @param animate       是否以移除的方式隐藏子项
     */
    public void collapseGroup(int groupPosition, boolean animate) {
        // The flag is cleared first, so getChildrenCount returns zero when the children are
        // removed or the data set is redrawn.
        mGroups.get(groupPosition).setExpand(false);
        if (animate) {
            removeChildren(groupPosition);
        } else {
            changeDataSet();
        }
    }

    /**
     * Called from a child's delete button before the child is removed from the adapter.
     */
    public interface DeleteAddListener{
        /**
         *  删除
         *  payAttentionId     关注ID
         * */
        void delete(String payAttentionId,int groupPosition,int childPosition);
    }
}
