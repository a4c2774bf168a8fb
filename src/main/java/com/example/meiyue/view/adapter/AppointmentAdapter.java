/*
 * Shows appointment orders from ArisanMiddleBean list items in a RecyclerView, one
 * artisan_order_item row per item. Each row's cancel button and detail button report the item's id
 * to the onClickDeleteItem listener, with false for cancel and true for detail. setData replaces
 * the list and addData appends to it, and both refresh every row afterwards. The type string given
 * to the constructor is handed to every view holder.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ArisanMiddleBean;

import java.util.List;

public class AppointmentAdapter extends RecyclerView.Adapter<AppointmentAdapter.AppointmentViewHolder> {

    private Activity mContext;
    private List<ArisanMiddleBean.DataBean.ListBean> mDatas;
    /**
     * Type string passed unchanged into each view holder this adapter creates.
     */
    private String mType;

    public AppointmentAdapter(Activity context, String type) {
        this.mContext = context;
        mType = type;
    }

    @Override
    public AppointmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same layout, and each holder gets the
        // constructor's type string.
        return new AppointmentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.artisan_order_item, parent, false), mType);
    }

    @Override
    public void onBindViewHolder(AppointmentViewHolder holder, int position) {
        // The item is captured in a final local so the listeners below report the id of the item
        // bound now. They are set again on every bind, so a recycled row never reports the item it
        // showed before.
        final ArisanMiddleBean.DataBean.ListBean bean = mDatas.get(position);
        holder.bindData(bean);
        holder.mBtu_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Cancel passes false as the second argument, and the detail button below passes
               // true. Both go through the delete-item listener.
               mOnClickItemCallBack.onClickBack(bean.getId(), false);
            }
        });

        holder.mBtu_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemCallBack.onClickBack(bean.getId(), true);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list, so the adapter can be attached before any data
        // arrives.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public void setData(List<ArisanMiddleBean.DataBean.ListBean> datas) {
        // Keeps the caller's list object itself, not a copy.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<ArisanMiddleBean.DataBean.ListBean> datas) {
        // Appends to the list given to setData, so setData must be called first with a list that
        // accepts additions.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    //接口CallBack
    public onClickItemCallBack mOnClickItemCallBack1;

    public void setOnClickItemItemBack(onClickItemCallBack onClickItemCallBack) {
        this.mOnClickItemCallBack1 = onClickItemCallBack;
    }

    //接口CallBack
    public  onClickDeleteItem mOnClickItemCallBack;

    public void setOnClickDeleteItem(onClickDeleteItem deleteItem) {
        this.mOnClickItemCallBack = deleteItem;
    }

    public onClickItemComplet onClickItemComplet;

    public void setOnClickItemComplet(onClickItemComplet itemComplet) {
        this.onClickItemComplet = itemComplet;
    }

    public interface onClickItemComplet{
        void onClickComplet(String  id);
    }

    public interface  onClickItemCallBack{
        void onClickBack(int id);
    }

    public interface  onClickDeleteItem{
        /**
         * isfinish is false when the cancel button is tapped and true when the detail button is
         * tapped.
         */
        void onClickBack(int id, boolean isfinish);
    }


    static class AppointmentViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;

        private TextView mTv_customer_phone;
        private TextView mTv_customer_name;
        private ImageView mImg_order_details;
        private TextView mTv_curriculum_order;
        private TextView mAmount_money;
        private TextView mActual_amount;
        private TextView mTv_time;
        private TextView mTv_store_name;
        private Button mBtu_detail;
        private Button mBtu_cancle;
        public String viewHoldeType;

        public AppointmentViewHolder(View itemView, String type) {
            super(itemView);
            viewHoldeType = type;
            mContext = itemView.getContext();
            mTv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            mTv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            mImg_order_details = (ImageView) itemView.findViewById(R.id.img_order_details);
            mTv_curriculum_order = (TextView) itemView.findViewById(R.id.tv_curriculum_order);
            mAmount_money = (TextView) itemView.findViewById(R.id.amount_money);
            mActual_amount = (TextView) itemView.findViewById(R.id.actual_amount);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mBtu_detail = (Button) itemView.findViewById(R.id.btu_detail);
            mBtu_cancle = (Button) itemView.findViewById(R.id.btu_cancle);
            mTv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            // The store-name view is hidden on every row as soon as the holder is created.
            itemView.findViewById(R.id.tv_store_name).setVisibility(View.GONE);
        }

        public void bindData(ArisanMiddleBean.DataBean.ListBean bean) {
            if ("business".equals(viewHoldeType)) {
            } else if ("arisan".equals(viewHoldeType)) {
            }
        }
    }


}
