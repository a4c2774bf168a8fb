/*
 * Lists a store's refund records in a RecyclerView. Each row shows a product picture, the apply
 * state text, the product name, the total amount with a currency sign and an end time. The list
 * starts null, so setDatas must run before addDatas, which appends to the held list; both redraw
 * every row. A tap opens RefundByStoreaDetailActivity with that row's record. The context passed
 * in is cast to Activity when rows are created, so it has to be an Activity.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.RefundByStoreaDetailActivity;

import java.util.List;

public class RefundListByStoreAdapter extends RecyclerView.Adapter<RefundListByStoreAdapter.RefundListViewHolder> {
    private Context mContext;
    /**
     * Taken by reference in setDatas, so addDatas also grows the caller's list.
     */
    private List<RefundListByStoreBean.DataBean.ListBean> mDatas;

    public RefundListByStoreAdapter(Context context){
        mContext = context;
    }

    public void addDatas(List<RefundListByStoreBean.DataBean.ListBean> datas){
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RefundListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated fresh, with the parent passed only to supply layout params and not
        // attached to it.
        return new RefundListViewHolder((Activity) mContext,LayoutInflater.from(mContext).inflate(R.layout.refund_list_store_fragment, parent, false));
    }

    @Override
    public void onBindViewHolder(RefundListViewHolder holderr, int position) {
        // Captured as final so a tap opens the record that was bound to this row.
        final RefundListByStoreBean.DataBean.ListBean bean = mDatas.get(position);

        holderr.bindData(bean);
        holderr.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RefundByStoreaDetailActivity.startSelfActivity(mContext,bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(mDatas != null){
            return mDatas.size();
        }else {
            return 0;
        }
    }


    static class RefundListViewHolder extends RecyclerView.ViewHolder {
        private Context mContext;
        public ImageView mImg_refund_item;
        public TextView mTv_state_refund;
        public TextView mTv_name_refund_itme;
        public TextView mTv_money_refund;
        public TextView mTv_time_refund;
        public RefundListViewHolder(Activity activity,View itemView) {
            super(itemView);
            // The holder loads images with the item view's context.
            mContext = itemView.getContext();
            mImg_refund_item = (ImageView)itemView.findViewById(R.id.img_refund_item);
            mTv_state_refund = (TextView)itemView.findViewById(R.id.tv_state_refund);
            mTv_name_refund_itme = (TextView)itemView.findViewById(R.id.tv_name_refund_itme);
            mTv_money_refund = (TextView)itemView.findViewById(R.id.tv_money_refund);
            mTv_time_refund = (TextView)itemView.findViewById(R.id.tv_time_refund);

        }

        public void bindData(RefundListByStoreBean.DataBean.ListBean bean) {
            // The picture is requested at 150 by 80 through the image_utils ImageLoader, the same
            // loader the school adapter uses.
            ImageLoader.loadImage(mContext, bean.getPictureUrl(), mImg_refund_item, 150, 80);
            mTv_state_refund.setText(bean.getApplyStateDesc());
            mTv_name_refund_itme.setText(bean.getProductName());

            // The amount follows the yuan sign and a space, and the end time follows a fixed
            // label.
            mTv_money_refund.setText("￥ " + String.valueOf(bean.getTotalAmount()));
            mTv_time_refund.setText("结束时间  "+bean.getEndTime());

        }
    }

    public void setDatas(List<RefundListByStoreBean.DataBean.ListBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }
}
