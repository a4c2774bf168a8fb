/*
 * Lists the friends who paid for the user, one row each with a round avatar, the friend's name and
 * a line saying when they paid and how much. The amount is one value given to the constructor and
 * used in every row, not read from each entry. onBindViewHolder binds the row, then hides the
 * divider view on the last row only, so the divider shows between rows but not after the final
 * one.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class HelpPeopleDetailAdapter extends RecyclerView.Adapter<HelpPeopleDetailAdapter.HelpPeopleDetailViewHolder> {
    private List<MyFreeAdmissionBean.ResultBean.PayListBean> mData;

    private Context mContext;

    /**
     * The same figure goes into every row and is passed through Utils.subZeroAndDot before
     * display.
     */
    private double money;

    public HelpPeopleDetailAdapter(Context mContext, List<MyFreeAdmissionBean.ResultBean.PayListBean> mList, double money) {
        this.mData = mList;
        this.mContext = mContext;
        this.money = money;
    }

    public void setData(List<MyFreeAdmissionBean.ResultBean.PayListBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list passed earlier, so that list must be non-null and accept additions.
     */
    public void addData(List<MyFreeAdmissionBean.ResultBean.PayListBean> list) {
        this.mData.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public HelpPeopleDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_pople_detail, parent, false);
        return new HelpPeopleDetailViewHolder(mContext, itemView);
    }

    @Override
    public void onBindViewHolder(HelpPeopleDetailViewHolder holder, final int position) {
        holder.bindData(mData.get(position), money);

        // Divider rule: with 3 entries, positions 0 and 1 show mView and position 2 hides it. Both
        // branches set visibility because holders are reused.
        if (position + 1 == mData.size()) {
            holder.mView.setVisibility(View.GONE);
        } else {
            holder.mView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty, giving no rows.
        if (mData != null) {
            return mData.size();
        }
        return 0;
    }

    static class HelpPeopleDetailViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private ImageView mImg_head;
        private TextView mTv_name;
        private TextView mTv_time;
        public View mView;

        public HelpPeopleDetailViewHolder(Context mContext, View itemView) {
            super(itemView);
            this.mContext = mContext;
            mImg_head = itemView.findViewById(R.id.img_head);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mView = itemView.findViewById(R.id.view);
        }

        public void bindData(MyFreeAdmissionBean.ResultBean.PayListBean bean, double money) {
            // TextUtils.isEmpty is true for both null and empty, so either case falls back to the
            // default avatar.
            if (!TextUtils.isEmpty(bean.getHeadImg())) {
                ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(bean.getHeadImg(), 60, 60), mImg_head);
            } else {
                mImg_head.setImageResource(R.drawable.default_avatar);
            }
            mTv_name.setText(bean.getFriendName());
            // Reads as 在<creation time>帮你支付<amount>元, with the time string shown as the entry
            // gives it.
            mTv_time.setText("在" + bean.getCreationTime() + "帮你支付" + Utils.subZeroAndDot(money) + "元");
        }
    }

}
