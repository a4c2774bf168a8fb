/*
 * Order detail lines built from two parallel string lists: row i shows dataList1[i] as the name
 * and dataList2[i] as the price. The row count comes from dataList1 alone, so dataList2 must be at
 * least as long. top_view is hidden on the first row and shown on every other row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *description: 美发订单详情
 * </pre>
 */
public class HairOrderDetailAdapter extends RecyclerView.Adapter<HairOrderDetailAdapter.HairOrderDetailHolder> {

    /**
     * These empty initial lists are replaced by the constructor arguments.
     */
    private List<String> dataList1 = new ArrayList<>();
    private List<String> dataList2 = new ArrayList<>();
    private Context mContext;

    public HairOrderDetailAdapter(Context mContext, List<String> dataList1, List<String> dataList2) {
        this.mContext = mContext;
        this.dataList1 = dataList1;
        this.dataList2 = dataList2;
    }

    @NonNull
    @Override
    public HairOrderDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hair_orderdetail, parent, false);
        return new HairOrderDetailHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HairOrderDetailHolder holder, int position) {
        // Both branches are needed because holders are recycled; a holder first used at position 0
        // would otherwise keep top_view hidden at later positions.
        if (position == 0) {
            holder.top_view.setVisibility(View.GONE);
        } else {
            holder.top_view.setVisibility(View.VISIBLE);
        }
        holder.tv_name.setText(dataList1.get(position));
        holder.tv_price.setText(dataList2.get(position));
    }

    @Override
    public int getItemCount() {
        // A longer dataList2 has its extra entries ignored, and a shorter one makes
        // onBindViewHolder throw an index error.
        return dataList1.size();
    }

    static class HairOrderDetailHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;
        private TextView tv_price;
        private View top_view;

        public HairOrderDetailHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            top_view = itemView.findViewById(R.id.top_view);
        }
    }
}
