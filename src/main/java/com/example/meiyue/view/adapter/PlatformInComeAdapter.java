/*
 * Shows income rows for a list of proxy-income records. MyViewHolder.setData binds each row from
 * the record's nested order item and order: the order number, the creation time, the customer
 * avatar and name, the purchase count, the line total and the settlement state. Amount texts go
 * through DecimaStringFormat.DecimaTFormat. Tapping the row container or the image opens
 * EstimateIncomeDetailActivity with the record id. setData swaps in a new list and redraws, while
 * addData appends to the list already held.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ShopOnLineComeBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.EstimateIncomeDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class PlatformInComeAdapter extends RecyclerView.Adapter<PlatformInComeAdapter.MyViewHolder>{
   /**
    * The constructor replaces this empty list with the caller's list, so addData later appends
    * into that same caller-owned list object.
    */
   private List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> dataList = new ArrayList<>();
    private Context mContext;

    public PlatformInComeAdapter(Context mContext, List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> dataList) {
        this.mContext = mContext;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_platformincome, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // All binding lives in the holder, which as an inner class can use the adapter's mContext.
        holder.setData(dataList.get(position));
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public void setData(List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    public void addData(List<ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean> dataList){
        // Appends into the held list itself, so the list last passed to the constructor or setData
        // is the one that grows.
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    /**
     * Non-static so that setData can reach the outer mContext for image loading, colors and
     * starting the detail screen.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        public MyViewHolder(View view){
            super(view);
            tvOrderNo=view.findViewById(R.id.tvOrderNo);
            tvOrderdate= view.findViewById(R.id.tvOrderdate);
            tvGoodsName= view.findViewById(R.id.tvGoodsName);
            tvGoodsPrice= view.findViewById(R.id.tvGoodsPrice);
            tvGoodsCount=view.findViewById(R.id.tvGoodsCount);
            tv_profit=view.findViewById(R.id.tv_profit);
            imgGoods=view.findViewById(R.id.imgGoods);
            tv_order_state=view.findViewById(R.id.tv_order_state);
            ll_goods=view.findViewById(R.id.ll_goods);
            tv_goods_price=view.findViewById(R.id.tv_goods_price);
        }
        TextView tvOrderNo;
        TextView tvOrderdate;
        TextView tvGoodsName;
        TextView tvGoodsPrice;
        TextView tvGoodsCount;
        TextView tv_profit;
        ImageView imgGoods;
        TextView tv_order_state;
        LinearLayout ll_goods;
        TextView tv_goods_price;

        public void setData(final ShopOnLineComeBean.ResultBean.ProxyIncomeDtoBean.ProxyIncomeDtoListBean itemsBean){
            // Concatenating with an empty string turns the order number into text, because setText
            // needs a CharSequence.
            tvOrderNo.setText(itemsBean.getCommodityOrderItem().getCommodityOrder().getOrderNumber()+"");
            tvOrderdate.setText(itemsBean.getCommodityOrderItem().getCommodityOrder().getCreationTime());
            // The avatar URL passes through QiNiuImageUtils.setUrl before ImageLoader loads it
            // into imgGoods.
            ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getCommodityOrderItem().getCommodityOrder().getCustomerHeadImage()),imgGoods);
            tvGoodsName.setText(itemsBean.getCommodityOrderItem().getCommodityOrder().getCustomerName());
            tvGoodsCount.setText("已购："+itemsBean.getCommodityOrderItem().getCommodityCount()+"单");
            // Both branches set the text and the color, so a recycled holder never keeps the
            // previous row's settlement look.
            if(itemsBean.isSettled()){
                tv_order_state.setText("已到账");
                tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_486ef9));
            }else{
                tv_order_state.setText("待到账");
                tv_order_state.setTextColor(ContextCompat.getColor(mContext, R.color.color_fd6260));
            }
            // The total is the retail price times the count. For example, a price of 12.5 and a
            // count of 3 give 37.5 before DecimaTFormat formats it.
            tv_goods_price.setText("共"+  itemsBean.getCommodityOrderItem().getCommodityCount()+"件商品"+"  合计：￥"+ DecimaStringFormat.DecimaTFormat(itemsBean.getCommodityOrderItem().getRetailPrice() * itemsBean.getCommodityOrderItem().getCommodityCount())+"元");

            // A zero income skips the formatter and shows a plain 0. Any other income is turned
            // into a string and formatted for both the contribution text and the profit text.
            if(itemsBean.getIncome() != 0){
                tvGoodsPrice.setText("累计贡献：￥"+ DecimaStringFormat.DecimaTFormat(itemsBean.getIncome()+""));
                tv_profit.setText(  "￥"+ DecimaStringFormat.DecimaTFormat(itemsBean.getIncome()+""));
            }else{
                tvGoodsPrice.setText("累计贡献：￥"+ "0");
                tv_profit.setText(  "￥"+ "0");
            }
            //每个item点击
            ll_goods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both tap targets pass the same record id through IntentUtil.start, so either
                    // one opens the same detail record.
                    IntentUtil.start(mContext, EstimateIncomeDetailActivity.class,itemsBean.getId());
                }
            });
            imgGoods.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.start(mContext, EstimateIncomeDetailActivity.class,itemsBean.getId());
                }
            });
        }
    }
}
