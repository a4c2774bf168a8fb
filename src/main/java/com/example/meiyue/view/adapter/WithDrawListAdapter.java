/*
 * Shows withdrawal records in a RecyclerView, one row per item, with pay type, creation time and a
 * labelled amount. The rows come from the list passed to the constructor. setData swaps in a new
 * list and addData appends to the current one, and both then refresh every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.WithDrawListBean;
import com.example.meiyue.modle.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class WithDrawListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private Context mContext;
    /**
     * The constructor always replaces this initial list with the caller's, so the adapter works on
     * the caller's own list object, and addData appends into it.
     */
    private List<WithDrawListBean.ResultBean.ItemsBean> dataList=new ArrayList<>();
    private static int imgwidth=DensityUtils.getScreenW()-20;
    private static int imgheight=0;

    public WithDrawListAdapter(Context context, List<WithDrawListBean.ResultBean.ItemsBean> list){
        this.mContext=context;
        this.dataList=list;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        // 绑定布局并创建ViewHolder
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position){
        final WithDrawListBean.ResultBean.ItemsBean bean=dataList.get(position);
        // The cast holds because onCreateViewHolder only ever creates MyViewHolder.
        MyViewHolder viewHolder = (MyViewHolder) holder;
        viewHolder.tv_name.setText(bean.getPayTypeDesc());
        viewHolder.tv_time.setText(bean.getCreationTime());
        // The amount follows a fixed withdrawal label and the yuan sign, so an amount of 50 shows
        // the label and then ￥50.
        viewHolder.tv_price.setText("提现:￥"+bean.getWithdrawAmount());
    }

    @Override
    public int getItemCount(){
        return dataList.size();
    }

    public void setData(List<WithDrawListBean.ResultBean.ItemsBean> list){
        this.dataList=list;
        // notifyDataSetChanged rebinds every visible row. Without it the RecyclerView would keep
        // showing rows from the old list.
        notifyDataSetChanged();
    }

    public void addData(List<WithDrawListBean.ResultBean.ItemsBean> list){
        dataList.addAll(list);
        notifyDataSetChanged();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_time;
        private TextView tv_price;

        public MyViewHolder(View itemView){
            super(itemView);
            tv_name=(TextView) itemView.findViewById(R.id.tv_name);
            tv_time=(TextView) itemView.findViewById(R.id.tv_time);
            tv_price=(TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
