/*
 * Lists drink orders in a RecyclerView. setData replaces the backing list and addData appends to
 * it, each followed by a full refresh, and onBindViewHolder fills one row per order. A row's
 * status label comes from getOrderState, and that label text is then read back to decide which of
 * the pay, cancel, queue number and shop buttons are visible. Pay and cancel clicks go to the
 * ItemClickListener set through setListener, while shop and row clicks open activities directly
 * with the stored context. addData needs setData to have supplied a non-null, modifiable list
 * first.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsOrderBean;
import com.example.meiyue.view.activity.ConfirmOrderShowActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;

import java.util.List;

public class MyOrderDrinkAdapter extends RecyclerView.Adapter<MyOrderDrinkAdapter.MyOrderGoodsViewHolder> {

    /**
     * Held by reference from setData and appended to in place by addData; it is null until setData
     * is called, which getItemCount reports as zero.
     */
    private List<GoodsOrderBean.ResultBean.ItemsBean> itemList;
    private Context mActivity;
    private ItemClickListener mListener;

    public MyOrderDrinkAdapter(Context activity) {
        mActivity = activity;
    }

    public void setListener(ItemClickListener listener){
        mListener = listener;
    }

    @Override
    public MyOrderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myorderdrink, parent, false);
        MyOrderGoodsViewHolder viewHolder = new MyOrderGoodsViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyOrderGoodsViewHolder holder, int position) {
        final GoodsOrderBean.ResultBean.ItemsBean bean = itemList.get(position);
        holder.tv_no.setText("订单编号："+bean.getOrderNumber());
        holder.tv_type.setText(getOrderState(bean.getState(),bean.getOrder()));

        // The name text lists at most two SKUs as name*count lines. For example, [A×2] gives A*2,
        // and [A×2, B×1] gives A*2 and B*1 on two lines. A third SKU adds a ...... line, and a
        // null or empty list leaves the text blank.
        List<GoodsOrderBean.ResultBean.ItemsBean.LeaderOrderSkusBean> list = bean.getLeaderOrderSkus();
        String name = "";
        if (list!=null&& list.size() > 0){
            GoodsOrderBean.ResultBean.ItemsBean.LeaderOrderSkusBean tBean = list.get(0);
            if (list.size() ==1){
                name = tBean.getCommodityName()+"*"+tBean.getCommodityCount();
            }else if (list.size() >1) {
                GoodsOrderBean.ResultBean.ItemsBean.LeaderOrderSkusBean tBean1 = list.get(1);
                name = tBean.getCommodityName()+"*"+tBean.getCommodityCount()+"\n"+tBean1.getCommodityName()+"*"+tBean1.getCommodityCount();
                if (list.size() >2){
                    name += "\n......";
                }
            }
        }
        holder.tv_name.setText(name);
        holder.tv_date.setText(DateUtil.formatDate(bean.getPayTime(),"yyyy-MM-dd HH:mm"));
        // The count here is the number of SKU lines, not the sum of their quantities, so two lines
        // of 3 cups each read as 共2件商品.
        holder.tv_price.setText("共"+(list != null ? list.size() : 0)+"件商品  实付 ¥"+bean.getTotalPayPrice());
        holder.tv_shopname.setText(bean.getShopName());

        // Buttons are chosen by comparing the label string, so these texts must stay identical to
        // those getOrderState returns. Labels without a branch here, such as 已下单, 已取消, 已退款 or the
        // empty label of an unknown state, fall to the last branch and hide every action.
        String state = holder.tv_type.getText().toString();
        if (TextUtils.equals(state,"待付款")){
            holder.order_tv1.setVisibility(View.VISIBLE);
            holder.order_tv2.setVisibility(View.VISIBLE);
            holder.order_lin3.setVisibility(View.GONE);
            holder.order_tv4.setVisibility(View.GONE);
            holder.order_tv1.setText("去支付");
        }else if (TextUtils.equals(state,"制作中")){
            holder.order_tv1.setVisibility(View.GONE);
            holder.order_tv2.setVisibility(View.GONE);
            holder.order_lin3.setVisibility(View.VISIBLE);
            // In this branch order is nonzero, because getOrderState returns 制作中 only for state 2
            // with a nonzero order, so the queue number shown is never 0.
            holder.order_tv3_no.setText(""+bean.getOrder());
            holder.order_tv4.setVisibility(View.GONE);
        }else if (TextUtils.equals(state,"请取餐")){
            holder.order_tv1.setVisibility(View.VISIBLE);
            holder.order_tv2.setVisibility(View.GONE);
            holder.order_lin3.setVisibility(View.GONE);
            holder.order_tv1.setText("去取餐");
            holder.order_tv4.setVisibility(View.GONE);
        }else if (TextUtils.equals(state,"已完成")){
            holder.order_tv1.setVisibility(View.GONE);
            holder.order_tv2.setVisibility(View.GONE);
            holder.order_lin3.setVisibility(View.GONE);
            holder.order_tv4.setVisibility(View.VISIBLE);
        }else {
            holder.order_tv1.setVisibility(View.GONE);
            holder.order_tv2.setVisibility(View.GONE);
            holder.order_lin3.setVisibility(View.GONE);
            holder.order_tv4.setVisibility(View.GONE);
        }

        holder.order_tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // order_tv1 is visible only for 待付款 and 请取餐. State 0 asks the listener to pay by
                // order id, and any other state opens the order view. Both branches do nothing
                // while no listener is set.
                if (mListener != null){
                    if (bean.getState() == 0){
                        mListener.clickToPayListener(bean.getId());
                    }else {
                        ConfirmOrderShowActivity.starActivity(mActivity,bean.getOrderNumber(),false);
                    }
                }
            }
        });

        // Cancel is visible only for 待付款 and passes the order number string, not the numeric id
        // used for payment.
        holder.order_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.clickCancelListener(bean.getOrderNumber());
                }
            }
        });

        holder.order_tv4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreDetailShowActivity.startActivity(mActivity,bean.getLeaderId());
            }
        });
        holder.img_shopname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StoreDetailShowActivity.startActivity(mActivity,bean.getLeaderId());
            }
        });
        // Tapping elsewhere on the row opens the same order view as 去取餐, with false as the third
        // argument.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmOrderShowActivity.starActivity(mActivity,bean.getOrderNumber(),false);
            }
        });
    }

    @Override
    public int getItemCount() {
        if(itemList!=null){
            return itemList.size();
        }else{
            return 0;
        }
    }

    public void setData(List<GoodsOrderBean.ResultBean.ItemsBean> items) {
        itemList = items;
        notifyDataSetChanged();
    }

    public void addData(List<GoodsOrderBean.ResultBean.ItemsBean> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    class MyOrderGoodsViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_no, tv_type, tv_date, tv_price, tv_shopname;
        private LinearLayout lin_item;
        private TextView tv_name;
        private TextView order_tv1,order_tv2,order_tv3_no,order_tv4;
        private LinearLayout order_lin3;
        private ImageView img_shopname;
        public MyOrderGoodsViewHolder(View v) {
            super(v);
            tv_no = (TextView) v.findViewById(R.id.tv_no);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            tv_shopname = (TextView) v.findViewById(R.id.tv_shopname);
            lin_item = (LinearLayout) v.findViewById(R.id.lin_item);
            tv_name = (TextView) v.findViewById(R.id.tv_name);

            order_tv1 = (TextView) v.findViewById(R.id.order_tv1);
            order_tv2 = (TextView) v.findViewById(R.id.order_tv2);
            order_lin3 = (LinearLayout) v.findViewById(R.id.order_lin3);
            order_tv3_no = (TextView) v.findViewById(R.id.order_tv3_no);
            order_tv4 = (TextView) v.findViewById(R.id.order_tv4);
            img_shopname = (ImageView) v.findViewById(R.id.img_shopname);
        }
    }

    /**
     * Maps an order state to its label. State 2 splits on num: 0 reads as ready for pickup and any
     * other value as in preparation, so (2, 0) gives 请取餐 and (2, 5) gives 制作中. Unknown states
     * return an empty string.
     */
    public static String getOrderState(int state,int num){
        String name = "";
        switch (state){
            case 0:
                name = "待付款";
                break;
            case 1:
                name = "已下单";
                break;
            case 2:
                if (num == 0){
                    name = "请取餐";
                }else {
                    name = "制作中";
                }
                break;
            case 3:
                name = "已完成";
                break;
            case 4:
                name = "已取消";
                break;
            case 5:
                name = "已退款";
                break;
        }
        return name;
    }

    /**
     * Callbacks the hosting screen supplies for the pay and cancel actions; rows still bind and
     * open activities without one.
     */
    public interface ItemClickListener{
        void clickToPayListener(int id);
        void clickCancelListener(String number);
    }
}
