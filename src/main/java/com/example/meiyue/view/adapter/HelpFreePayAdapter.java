/*
 * Shows a fixed number of helper slots in a RecyclerView, each holding either a paying friend's
 * round avatar and name or a placeholder asking for help when no payer fills it. The row count
 * comes from mCountSize, not from the list, so the list and the count are set separately: the list
 * through setData and addData, the count through setSize. Each of these changes redraws the whole
 * list. onBindViewHolder picks payer or placeholder by comparing the position with the list size,
 * and the holder's bindData draws either case.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HelpFreePayBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class HelpFreePayAdapter extends RecyclerView.Adapter<HelpFreePayAdapter.HelpFreePayViewHolder> {
    private List<HelpFreePayBean.ResultBean.PayListBean> mData;

    private Context mContext;

    /**
     * Set apart from mData's size; when it is smaller than the list, payers past it are never
     * shown.
     */
    private int mCountSize;//返回需要显示的item的数量

    public HelpFreePayAdapter(Context mContext, List<HelpFreePayBean.ResultBean.PayListBean> mList, int countSize) {
        this.mData = mList;
        this.mContext = mContext;
        this.mCountSize = countSize;
    }

    public List<HelpFreePayBean.ResultBean.PayListBean> getData() {
        return mData;
    }

    public void setData(List<HelpFreePayBean.ResultBean.PayListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    public void addData(List<HelpFreePayBean.ResultBean.PayListBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HelpFreePayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_free_pay, parent, false);
        return new HelpFreePayViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(HelpFreePayViewHolder holder, final int position) {
        // Slots past the end of the list get the placeholder; e.g. mCountSize 5 with 2 payers
        // binds payers at 0 and 1 and placeholders at 2, 3 and 4.
        if (position >= mData.size()) {
            holder.bindData(null);
        } else {
            holder.bindData(mData.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return mCountSize;
    }

    static class HelpFreePayViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private ImageView mImg_head;
        private TextView mTv_name;

        public HelpFreePayViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            mImg_head = itemView.findViewById(R.id.img_head);
            mTv_name = itemView.findViewById(R.id.tv_name);
        }

        public void bindData(HelpFreePayBean.ResultBean.PayListBean bean) {
            if (bean != null) {
                ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setHeightUrl(bean.getHeadImg(), 50), mImg_head, 50, 50);
                mTv_name.setText(bean.getFriendName());
            } else {
                // Clearing the drawable first removes any avatar left in a reused holder, so the
                // placeholder background shows through.
                mImg_head.setImageDrawable(null);
                mImg_head.setBackgroundResource(R.drawable.help_free_pay_bg);
                mTv_name.setText("求帮忙");
            }
        }
    }

    /**
     * 设置count数量
     *
     * @param mData
     */
    public void setSize(int mData) {
        // Only the slot count changes here; mData is left as it was.
        this.mCountSize = mData;
        notifyDataSetChanged();
    }
}
