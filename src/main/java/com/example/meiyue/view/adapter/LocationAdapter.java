/*
 * Shows address results as a list of rows, each with the place name from poiname and its address
 * text. Row taps are reported by position to an ItemClickListener set through setItemClick.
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

public class LocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AddressBean> dataList = new ArrayList<>();
    private Context mContext;
    private ItemClickListener mItemClickListener;

    /**
     * Keeps the caller's list reference as the data set. The empty default list from the field
     * initialiser is replaced.
     */
    public LocationAdapter(Context mContext, List<AddressBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        // Each row reads its bean twice by position, once for each label.
        myViewHolder.tag_name.setText(dataList.get(position).poiname);
        myViewHolder.tag_dec.setText(dataList.get(position).address);
        // The tap target is the inner ll_item layout, not the whole itemView. setItemClick must
        // have been called before any tap reaches this handler.
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mItemClickListener.onItemClick(position);
            }
        });

    }
    public void setItemClick(ItemClickListener clickListener) {
        mItemClickListener = clickListener;
    }
    public interface ItemClickListener {
        public void onItemClick(int position);
    }

    @Override
    public int getItemCount() {
        // size is read directly, so dataList must not be null.
        return dataList.size();
    }

    /**
     * Replaces the list reference and redraws every row. Nothing from the previous list is kept.
     */
    public void setData(List<AddressBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_item;
        private TextView tag_name;
        private TextView tag_dec;

        public MyViewHolder(View view) {
            super(view);
            ll_item = (LinearLayout) view.findViewById(R.id.ll_item);
            tag_name = (TextView) view.findViewById(R.id.tag_name);
            tag_dec = (TextView) view.findViewById(R.id.tag_dec);
        }
    }
}
