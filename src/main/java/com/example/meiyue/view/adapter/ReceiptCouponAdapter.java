/*
 * Shows a list of received coupons, one card per ReceiptCouponBean.DataBean. Each card shows
 * amount, store, validity period and threshold, plus a button that reports the coupon id. The list
 * is null until setData; getItemCount treats that as empty, and addData appends to the list
 * setData provided. Clicks go out through the public OnItemClickListener field, which
 * setOnItemClickListener fills.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ReceiptCouponBean;

import java.util.List;

public class ReceiptCouponAdapter extends RecyclerView.Adapter<ReceiptCouponAdapter.ReceiptCouponViewHolder> {

    /**
     * Null until setData is called. It holds the caller's list itself, so addData also grows that
     * list.
     */
    private List<ReceiptCouponBean.DataBean> mDatas;
    private Context mContext;

    public ReceiptCouponAdapter(Context context)
    {
        mContext = context;
    }

    @Override
    public ReceiptCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        return new ReceiptCouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_receipt_coupon, parent,false));
    }

    @Override
    public void onBindViewHolder(ReceiptCouponViewHolder holder, int position)
    {
        final ReceiptCouponBean.DataBean dataBean = mDatas.get(position);
        holder.bindData(dataBean);
        // A fresh listener per bind captures this row's coupon and sends its id as a string; the
        // listener field must be set before a tap.
        holder.mBtu_consumption_sign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnItemClickListener.onItemClick(String.valueOf(dataBean.getId()));
            }
        });
    }

    @Override
    public int getItemCount()
    {
        // Before setData the list is null and the adapter shows no rows.
        if(mDatas != null)
        {
            return mDatas.size();
        }
        return 0;
    }

    public void setData(List<ReceiptCouponBean.DataBean> datas)
    {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * 追加数据
     */
    public void addData(List<ReceiptCouponBean.DataBean> datas) {
        // Needs setData to have run first, because mDatas is null otherwise.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Static holder that keeps its own Context from the item view and fills a coupon card through
     * bindData.
     */
    public static class ReceiptCouponViewHolder extends RecyclerView.ViewHolder
    {

        public Context mContext;
        //金额
        public TextView mTv_coupon_money;
        //类型
        public TextView mTv_coupon_type;
        //使用时间
        public TextView mTv_coupon_time;
        //消费标志
        public Button mBtu_consumption_sign;
        //顶部信息
        public TextView mTv_top_message;
        //底部信息
        public TextView mTv_bootom_message;
        //优惠券满减
        public TextView mTv_coupon_full_cut;
        //优惠券抵扣
        public TextView mTv_dikou;
        //优惠券的店铺名
        public TextView mTv_coupon_store_cut;

        public ReceiptCouponViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mTv_coupon_money = (TextView) itemView.findViewById(R.id.tv_coupon_money);
            mTv_coupon_type = (TextView) itemView.findViewById(R.id.tv_coupon_type);
            mTv_coupon_time = (TextView) itemView.findViewById(R.id.tv_coupon_time);
            mBtu_consumption_sign = (Button) itemView.findViewById(R.id.btu_consumption_sign);
            mTv_top_message = (TextView) itemView.findViewById(R.id.tv_top_message);
            mTv_bootom_message = (TextView) itemView.findViewById(R.id.tv_bootom_message);
            mTv_coupon_full_cut = (TextView) itemView.findViewById(R.id.tv_coupon_full_cut);
            mTv_dikou = (TextView) itemView.findViewById(R.id.tv_dikou);
            mTv_coupon_store_cut = (TextView) itemView.findViewById(R.id.tv_coupon_store_cut);
        }

        /**
         * Sets every field on each bind, since holders are reused; the type label is always
         * hidden.
         */
        public void bindData(ReceiptCouponBean.DataBean dataBean) {
            mTv_coupon_money.setText(String.valueOf(dataBean.getAmount()));
            mTv_coupon_type.setVisibility(View.GONE);
            // The period shows only when both times are present, as createTime~closingTime;
            // otherwise that row is hidden.
            if (dataBean.getClosingTime() == null || dataBean.getCreateTime() == null) {
                mTv_coupon_time.setVisibility(View.GONE);
            } else {
                mTv_coupon_time.setVisibility(View.VISIBLE);
                mTv_coupon_time.setText(dataBean.getCreateTime() + "~" +dataBean.getClosingTime());
            }
            mTv_coupon_store_cut.setText(dataBean.getStoreName());
            mTv_top_message.setText("商家提供");
            mTv_bootom_message.setText(dataBean.getDescription());
            // Threshold line: for example, a threshold of 100 reads 满100元可减.
            mTv_coupon_full_cut.setText("满" + dataBean.getThresholdAmount() + "元可减");
            mTv_dikou.setText(dataBean.getName());
        }
    }

    /**
     * Public and null by default. It is filled by setOnItemClickListener, or directly, since it is
     * public.
     */
    public ReceiptCouponAdapter.OnItemClickListener OnItemClickListener = null;

    public void setOnItemClickListener(ReceiptCouponAdapter.OnItemClickListener listener) {
        OnItemClickListener = listener;
    }

    /**
     * Receives the clicked coupon's id as text.
     */
    public interface OnItemClickListener {
        void onItemClick(String couponId);
    }
}
