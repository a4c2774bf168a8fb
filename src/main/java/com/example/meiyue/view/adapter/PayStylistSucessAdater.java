/*
 * Shows a simple list of paired text rows, one row per entry: each row takes its name text from
 * one list and its price text from the other list at the same index. The row count comes from the
 * first list only, so both lists are read as parallel lists of equal length.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;

import java.util.ArrayList;

public class PayStylistSucessAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Index i here and index i in list_price describe the same row. The constructor replaces these
     * initial empty lists with the caller's own lists.
     */
    ArrayList<String> list_type = new ArrayList<>();
    ArrayList<String> list_price = new ArrayList<>();
    public PayStylistSucessAdater(Context mContext, ArrayList<String> list_type, ArrayList<String> list_price) {
        this.mContext = mContext;
        this.list_type = list_type;
        this.list_price = list_price;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_paystylistsucess, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder instances.
        MyViewHolder holder1= (MyViewHolder) holder;
        holder1.tv_name.setText(list_type.get(position));
        holder1.tv_price.setText(list_price.get(position));
    }

    @Override
    public int getItemCount() {
        // Only list_type is counted, so list_price must hold at least this many entries, since
        // onBindViewHolder reads both lists at every position.
        return list_type.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_price;
        public MyViewHolder(View view) {
            super(view);
            tv_name = view.findViewById(R.id.tv_name);
            tv_price = view.findViewById(R.id.tv_price);
        }
    }
}
