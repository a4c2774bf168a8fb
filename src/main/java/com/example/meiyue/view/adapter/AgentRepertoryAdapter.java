/*
 * Binds the agent repertory for a RecyclerView: each cell shows the name, the retail price, the
 * profit when positive, the stock of the first SKU, a square cover image and a proxy icon. Tapping
 * a cell opens AgentDetailActivity by item id. Tapping the icon reports the item and its position
 * through AddClickListener. setData replaces the rows, addData appends to them and setProxy flips
 * one row's flag, and each of them then rebinds every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.AgentDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入代理人的中 进入代理库
 */

public class AgentRepertoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

//    用来装data
    List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
//    内容的接口
    private AddClickListener mAddClickListener;
//    上下文
    private Context mContext;
//    图片的宽度
    private int mWidthScreen;
//    用来保存缩放后的图片的高度
    private SparseArray<Integer> mIntegerIntegerMap;
//    头像的宽度
    private int imgHead_width;

    /**
     * Keeps the caller's list object itself. The cell width is half of the screen width less 30
     * dp, for example 495 pixels on a 1080-pixel screen where 30 dp is 90 pixels.
     */
    public AgentRepertoryAdapter(Context context,List<AgentRepertoryBean.ResultBean.ItemsBean> data) {
        this.mContext = context;
        this.dataList = data;
        mWidthScreen = (DensityUtils.getScreenW()- DensityUtils.dip2px(30))/2;
        mIntegerIntegerMap = new SparseArray<>();
        imgHead_width = DensityUtils.dip2px(24);
    }

    public interface AddClickListener{
        void addAgentListener(AgentRepertoryBean.ResultBean.ItemsBean data,int position);
    }

    public void setAddListener(AddClickListener addClickListener){
        this.mAddClickListener = addClickListener;
    }


    public void setData(List<AgentRepertoryBean.ResultBean.ItemsBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    /**
     * Appends into the list given to the constructor or to setData, so that list must be mutable
     * and the caller's list grows too.
     */
    public void addData(List<AgentRepertoryBean.ResultBean.ItemsBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Position must be valid for dataList. The flag chooses the icon drawn on the next bind.
     */
    public void setProxy(boolean isProxy,int position){
        dataList.get(position).setIsProxy(isProxy);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_repertory,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // 绑定data
        final AgentRepertoryBean.ResultBean.ItemsBean item = dataList.get(position);
        MyViewHolder myViewHolder = (MyViewHolder) holder;
        myViewHolder.tv_name.setText(item.getCommodityName());
//        零售价
        myViewHolder.tv_real_price.setText("零售价:"+"￥"+item.getRetailPrice());
//        利润
        if (item.getProfit() > 0){
            myViewHolder.tv_profit.setVisibility(View.VISIBLE);
            myViewHolder.tv_profit.setText("利润"+"￥"+item.getProfit()+"元");
        }else {
            myViewHolder.tv_profit.setVisibility(View.GONE);
        }

//        库存
        if (item.getSkuList()!=null && item.getSkuList().size() > 0){
            //只获取第一个sku
            AgentRepertoryBean.ResultBean.ItemsBean.CommoditySku commoditySku = item.getSkuList().get(0);
            myViewHolder.tv_goods_num.setVisibility(View.VISIBLE);
            // Shows the first SKU only: with two SKUs holding 3 and 5, the text reads 库存3.
            myViewHolder.tv_goods_num.setText("库存"+commoditySku.getStock());
        }else {
            myViewHolder.tv_goods_num.setVisibility(View.GONE);
        }

        // Set visible on every bind, so this cell always offers the proxy action.
        myViewHolder.img_add.setVisibility(View.VISIBLE);
//        是不是代理
        if (item.isIsProxy()){
            myViewHolder.img_add.setImageResource(R.drawable.agent01);
        }else {
            myViewHolder.img_add.setImageResource(R.drawable.add_agent);
        }
        Integer height = mIntegerIntegerMap.get(position);

        int w = mWidthScreen;

        // The first bind of a position stores the cell width as its height, and later binds reuse
        // that same value, so every image is square.
        if (height == null || height == 0) {

            //滚动计算图片的高度
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) myViewHolder.img_show.getLayoutParams();
            mIntegerIntegerMap.put(position, w);
            layoutParams.height = w;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, w),myViewHolder.img_show, mWidthScreen, w);
        } else {
            ViewGroup.LayoutParams layoutParams = myViewHolder.img_show.getLayoutParams();
            layoutParams.height = height;
            myViewHolder.img_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(myViewHolder.img_show.getContext(),QiNiuImageUtils.setWHUrl(item.getCoverPictureUrl(), mWidthScreen, height),myViewHolder.img_show, mWidthScreen, height);
        }
        myViewHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the detail screen by the item's getId().
                AgentDetailActivity.starActivity(mContext,item.getId());
            }
        });

//        点击添加代理
        myViewHolder.img_add.setOnClickListener(new View.OnClickListener() {
            // setAddListener must be called first, since the listener is called without a null
            // check. The position is the one captured at this bind.
            @Override
            public void onClick(View v) {
//                是不是代理的点击
                mAddClickListener.addAgentListener(item,position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;
        private TextView tv_name;
        private TextView tv_real_price;
        private TextView tv_goods_num;
        private TextView tv_profit;
        private LinearLayout ll_item;
        private ImageView img_add;
        public MyViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_real_price = (TextView) itemView.findViewById(R.id.tv_real_price);
            tv_goods_num = (TextView) itemView.findViewById(R.id.tv_goods_num);
            tv_profit = (TextView) itemView.findViewById(R.id.tv_profit);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            img_add= (ImageView) itemView.findViewById(R.id.img_add);
        }
    }
}
