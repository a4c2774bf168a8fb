/*
 * Lists bank cards, each with a card number, bank name and sub-bank name, and a checkbox for a
 * single selection. CurrentPostion holds the selected index, and on each bind it is copied into
 * the holder so bindData checks only that row. Tapping a different row checks its box at once,
 * asks for a rebind of the old row so that row clears, and stores the new index. Every tap,
 * including one on the row already selected, then sends the card number to OnItemClickListener.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ApplyPresentaBean;

import java.util.List;

public class ApplyPresentationAdapter extends RecyclerView.Adapter<ApplyPresentationAdapter.ApplyPresentationViewHolder>{
    private List<ApplyPresentaBean.JsonDataBean> mDatas;
    private Context mContext;
    /**
     * -1 means no row is selected, and it is the starting value.
     */
    private int CurrentPostion = -1;
    private OnItemClickListener OnItemClickListener = null;

    public ApplyPresentationAdapter(Context context) {
        mContext = context;
    }


    @Override
    public ApplyPresentationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder keeps a copy of the selection. onBindViewHolder refreshes that copy from
        // CurrentPostion before each bindData call.
        return new ApplyPresentationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.apply_presentation_item,parent,false),CurrentPostion);
    }

    @Override
    public void onBindViewHolder(final ApplyPresentationViewHolder contact, final int position) {
        final ApplyPresentaBean.JsonDataBean bean = mDatas.get(position);
        contact.mPosition = CurrentPostion;
        contact.bindData(bean,position);
        contact.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the row already selected skips the selection change and only reports
                // the card.
                if (CurrentPostion != position) {
                    contact.mContactSelect_list_item_checkBox.setChecked(true);
                    if (CurrentPostion != -1) {
                        // The rebind runs on a later layout pass, after CurrentPostion is updated
                        // below, so the old row is bound unchecked.
                        notifyItemChanged(CurrentPostion, 0);
                    }
                    CurrentPostion = position;
                }
                OnItemClickListener.onItemClick(bean.getCardNo());
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mDatas!=null){
            return mDatas.size();
        }
        return 0;
    }
    /**
     * 设置数据
     * @param list
     */
    public void setData(List<ApplyPresentaBean.JsonDataBean> list){
        // CurrentPostion is not reset here, so the same index stays selected in the new list.
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * 增加数据
     * @param list
     */
    public void addData(List<ApplyPresentaBean.JsonDataBean> list){
        // This appends to the list set by setData, so setData must be called first.
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    /* ============================================单选框代码======================================*/

    static class ApplyPresentationViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        /**
         * A copy of the adapter's selected index, set before each bindData call.
         */
        private int mPosition;
        public TextView mTv_apply_presenta_name;
        public TextView mTv_apply_bankName;
        public TextView mTv_opensubbankname;
        public CheckBox mContactSelect_list_item_checkBox;

        public ApplyPresentationViewHolder(View itemView,int position) {
            super(itemView);
            mContext = itemView.getContext();
            mPosition = position;
            mTv_apply_presenta_name = (TextView) itemView.findViewById(R.id.tv_apply_presenta_name);
            mTv_apply_bankName = (TextView) itemView.findViewById(R.id.tv_apply_bankName);
            mTv_opensubbankname = (TextView) itemView.findViewById(R.id.tv_opensubbankname);
            mContactSelect_list_item_checkBox =  (CheckBox)itemView.findViewById(R.id.ContactSelect_list_item_checkBox);

        }

        public void bindData(ApplyPresentaBean.JsonDataBean bean, int i) {
            // The box is checked only when this row's index equals the stored selected
            // position.
            mContactSelect_list_item_checkBox.setChecked(i == mPosition);
            mTv_apply_presenta_name.setText(bean.getCardNo());
            // " - " follows the bank name, and the sub-bank name goes in its own view next to it.
            mTv_apply_bankName.setText(bean.getBankName()+" - ");
            mTv_opensubbankname.setText(bean.getOpenSubBankName());

        }
    }
    /**
     * 添加接口回调
     */

    public static interface OnItemClickListener {
        void onItemClick(String cardIds);
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.OnItemClickListener = listener;
    }

}
