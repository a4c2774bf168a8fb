/*
 * Lists shop income records with a round avatar, date, user name and amount, and opens a detail
 * page for a record when its row is tapped. setData replaces the list, and addData appends to it;
 * both redraw every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ShopInComeBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopInComeDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class ShopInComeAdapter extends RecyclerView.Adapter<ShopInComeAdapter.MyViewHolder>{
    /**
     * Replaced by the constructor argument; getItemCount and addData both call methods on it, so
     * it must not be null.
     */
    private List<ShopInComeBean.ResultBean.ShopUnderIncomeListBean> dataList = new ArrayList<>();
    private Context mContext;
    public ShopInComeAdapter(Context context,List<ShopInComeBean.ResultBean.ShopUnderIncomeListBean> itemsBean){
        mContext=context;
        dataList=itemsBean;
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_shopincome,parent,false);
        return new MyViewHolder(contentView);
    }
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ShopInComeBean.ResultBean.ShopUnderIncomeListBean itemsBean = dataList.get(position);
        // 52dp converted to pixels on every bind, sizing the circular avatar square.
        int imgWidth=DensityUtils.dip2px(52);
        ImageLoader.loadCircleImage(mContext,QiNiuImageUtils.setUrl(itemsBean.getHeaderImg()),holder.imgHead,imgWidth,imgWidth);
        holder.tvDate.setText(itemsBean.getCreateTime());
        holder.tvName.setText(itemsBean.getUserName());
        // The parentheses make the coin price and pay price combine before being appended to the
        // "+ ￥" prefix.
        holder.tvAmount.setText("+ ￥"+(itemsBean.getCoinPrice()+itemsBean.getPayPrice()));

        //点击事件
        holder.rl_shopimcome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole record object is handed to the detail activity.
                ShopInComeDetailsActivity.startSelfActivity(mContext,itemsBean);
            }
        });
    }
    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<ShopInComeBean.ResultBean.ShopUnderIncomeListBean> data) {
        dataList = data;
        notifyDataSetChanged();
    }


    /**
     * Appends to whatever list was last given to the constructor or setData, so that list must be
     * modifiable. A full refresh follows instead of a range insert.
     */
    public void addData(List<ShopInComeBean.ResultBean.ShopUnderIncomeListBean> list) {
        dataList .addAll(list);
        notifyDataSetChanged();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgHead;
        TextView tvName;
        TextView tvDate;
        TextView tvAmount;
        RelativeLayout rl_shopimcome;
        public MyViewHolder(View view) {
            super(view);
            imgHead= (ImageView) view.findViewById(R.id.imgHead);
            tvName= (TextView) view.findViewById(R.id.tvName);
            tvDate= (TextView) view.findViewById(R.id.tvDate);
            tvAmount= (TextView) view.findViewById(R.id.tvAmount);
            rl_shopimcome= (RelativeLayout) view.findViewById(R.id.rl_shopimcome);
        }
    }
}
