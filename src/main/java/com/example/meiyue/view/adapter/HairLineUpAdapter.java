/*
 * Shows a hair salon queue. Each row shows the entry's cut order number. The first row is labelled
 * as next to be served, with its expected service time, and every later row is labelled as queued,
 * with its expected wait, both in minutes from getWaitMinute.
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
import com.example.meiyue.modle.net.bean.StoreHairBean;

import java.util.List;

public class HairLineUpAdapter extends RecyclerView.Adapter<HairLineUpAdapter.HairLineUpViewHolder> {
    private Context mContext;
    /**
     * The list given to the constructor must be non-null, because getItemCount reads its size
     * directly.
     */
    private List<StoreHairBean.ResultBean.ItemsBean.LineBean> linelist;

    public HairLineUpAdapter(Context mContext, List<StoreHairBean.ResultBean.ItemsBean.LineBean> linelist) {
        this.mContext = mContext;
        this.linelist = linelist;
    }

    @NonNull
    @Override
    public HairLineUpViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hairlineup, parent, false);
        return new HairLineUpViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HairLineUpViewHolder holder, int position) {
        // The concatenation turns the value into text, so a numeric order is shown as a number
        // rather than looked up as a string resource id.
        holder.tv_no.setText(linelist.get(position).getCutOrder() + "");
        // Position alone decides the label, so the list is expected in queue order, with the entry
        // being served first.
        if (position == 0) {
            holder.tv_type.setText("待服务");
            holder.tv_time.setText("预计花费时间" + linelist.get(position).getWaitMinute() + "分钟");
        } else {
            holder.tv_type.setText("排队中");
            holder.tv_time.setText("预计排队时间" + linelist.get(position).getWaitMinute() + "分钟");
        }
    }

    @Override
    public int getItemCount() {
        return linelist.size();
    }

    static class HairLineUpViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_no;
        public TextView tv_type;
        public TextView tv_time;

        public HairLineUpViewHolder(View itemView) {
            super(itemView);
            tv_no = itemView.findViewById(R.id.tv_no);
            tv_type = itemView.findViewById(R.id.tv_type);
            tv_time = itemView.findViewById(R.id.tv_time);

        }
    }
}
