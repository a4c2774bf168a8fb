/*
 * Lists withdrawal requests with amount, request time, review status and review time. The list
 * stays null until setDatas supplies one, and getItemCount reports zero until then. addDatas
 * appends to that same list, so setDatas must be called first. Each row's text is filled by the
 * holder's bindData.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ReflectBean;

import java.util.List;

public class WithdrawalsListAdapter extends RecyclerView.Adapter<WithdrawalsListAdapter.WithdrawalsViewHolder>{

    private List<ReflectBean.ResultBean.ItemsBean> mDatas;
    private  Context mContext;
    public WithdrawalsListAdapter(Context context) {
        mContext = context;
    }

    public void addDatas(List<ReflectBean.ResultBean.ItemsBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public WithdrawalsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The context is cast to Activity here, so the adapter must be built with an Activity
        // context or this line throws ClassCastException.
        return new WithdrawalsViewHolder((Activity) mContext, LayoutInflater.from(mContext).inflate(R.layout.withdrawalist_item, parent, false));
    }


    @Override
    public void onBindViewHolder(WithdrawalsViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void setDatas(List<ReflectBean.ResultBean.ItemsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }


    static class WithdrawalsViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_money;
        public TextView mTv_time;
        public TextView mTv_status;
        public TextView mTv_change_time;

        public WithdrawalsViewHolder(Activity activity ,View itemView) {
            super(itemView);
            mTv_money = itemView.findViewById(R.id.tv_money);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mTv_change_time = itemView.findViewById(R.id.tv_change_time);
            mTv_status = itemView.findViewById(R.id.tv_status);
        }

        /**
         * Status is chosen in priority order, and a transferred item wins over any review result.
         * Otherwise a verify result of 1 gives the success text and 2 gives the failure text with
         * the remark appended. Any other value shows the pending text. For example, a transferred
         * item whose verifyResult is 2 still shows the credited text.
         */
        public void bindData(ReflectBean.ResultBean.ItemsBean itemsBean) {
            mTv_money.setText("￥"+itemsBean.getWithdrawAmount());
            mTv_time.setText(itemsBean.getCreationTime());
            if(itemsBean.isTransferred()){
                mTv_status.setText("已到账");
            }else if(itemsBean.getVerifyResult()==1){
                mTv_status.setText("审核成功");
            }else if(itemsBean.getVerifyResult()==2){
                mTv_status.setText("审核失败:"+itemsBean.getVerifyRemark());
            }else{mTv_status.setText("正在审核");}
            mTv_change_time.setText(itemsBean.getVerifyTime());
        }

    }
}
