/*
 * Shows a list of places, one per row, each row showing its poiname. A tap on a row reports that
 * row's position to the listener registered with setItemClick. setData swaps in a new list by
 * reference and redraws every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AddressBean;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<AddressBean> dataList = new ArrayList<>();

    public interface ItemClickListener {
        void onItemClick(int position);
    }

    public AddressAdapter(Context context, List<AddressBean> list) {
        this.mContext = context;
        this.dataList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_address_location, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder viewHolder=(MyViewHolder)holder;
        viewHolder.tv_address.setText(dataList.get(position).poiname);
        // The position is captured at bind, and the listener is called without a null check, so
        // setItemClick must come before any tap.
        viewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onItemClick(position);
            }
        });
    }

    private ItemClickListener mItemClickListener;

    public void setItemClick(ItemClickListener listener)
    {
        mItemClickListener=listener;
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so the constructor and setData must be given a non-null
        // list.
        return dataList.size();
    }


    public void setData(List<AddressBean> list){
        // The caller's list is kept by reference, so later changes to it show after the next
        // notify call.
        this.dataList=list;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tv_address;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_item=itemView.findViewById(R.id.ll_item);
            tv_address=itemView.findViewById(R.id.tv_address);
        }
    }
}
