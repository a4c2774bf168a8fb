/*
 * Lists hair-service orders in a RecyclerView. setData replaces the backing list, addData appends
 * to it, and onBindViewHolder fills one row per order. The status label comes from getOrderState
 * unless the order's cut flag overrides it. The pay and cancel buttons are shown from the raw
 * leaderOrderCutState and report to the ItemClickListener. Tapping the row opens the hair order
 * detail by order number, and addData needs a non-null, modifiable list from setData first.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairOrderBean;
import com.example.meiyue.view.activity.HairOrderDetailActivity;

import java.util.List;

public class MyOrderHairAdapter extends RecyclerView.Adapter<MyOrderHairAdapter.MyOrderGoodsViewHolder> {

    /**
     * Held by reference from setData and extended in place by addData; while it is null,
     * getItemCount returns zero.
     */
    private List<HairOrderBean.ResultBean.ItemsBean> itemList;
    private Context mActivity;
    private ItemClickListener mListener;

    public MyOrderHairAdapter(Context activity) {
        mActivity = activity;
    }

    public void setListener(ItemClickListener listener){
        mListener = listener;
    }

    @Override
    public MyOrderGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows reuse the item_myordergoods layout, whose tv_discount view is filled with the shop
        // name further down.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_myordergoods, parent, false);
        MyOrderGoodsViewHolder viewHolder = new MyOrderGoodsViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyOrderGoodsViewHolder holder, int position) {
        final HairOrderBean.ResultBean.ItemsBean bean = itemList.get(position);
        holder.tv_no.setText("订单编号："+bean.getOrderNumber());
        // A cut order value of 1 forces the 待服务 label whatever the state; every other value falls
        // back to the state mapping.
        if(bean.getCutOrder()==1){
            holder.tv_type.setText("待服务");
        }else{
            holder.tv_type.setText(getOrderState(bean.getLeaderOrderCutState()));
        }

        List<HairOrderBean.ResultBean.ItemsBean.LeaderCutOrderSkuDtosBean> list = bean.getLeaderCutOrderSkuDtos();
        // Shows the first SKU name and the total line count, e.g. "X等3件商品". A null or empty list
        // clears tv_name.
        if (list!=null&& list.size() > 0){
            HairOrderBean.ResultBean.ItemsBean.LeaderCutOrderSkuDtosBean tBean = list.get(0);
            holder.tv_name.setText(tBean.getCutSkuName()+"等"+list.size()+"件商品");
        }else {
            holder.tv_name.setText("");
        }

        // Visibility follows leaderOrderCutState alone, not the label, so a row labelled 待服务 still
        // shows pay and cancel when its state is 0.
        if (bean.getLeaderOrderCutState() != 0){
            holder.gopay.setVisibility(View.GONE);
            holder.cancel.setVisibility(View.GONE);
        }else {
            holder.gopay.setVisibility(View.VISIBLE);
            holder.cancel.setVisibility(View.VISIBLE);
        }

        holder.gopay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.clickToPayListener(bean.getId());
                }
            }
        });

        // Unlike the drink list, cancel reports the numeric order id rather than the order number.
        holder.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null){
                    mListener.clickCancelListener(bean.getId());
                }
            }
        });

        // Creation time is shown exactly as the bean supplies it, with no date formatting.
        holder.tv_date.setText(bean.getCreationTime());
        // Pay type 2 adds the member-price note after the same total.
        if (bean.getPayType() == 2){
            holder.tv_price.setText("¥"+bean.getTotalPayPrice()+" （会员价）");
        }else {
            holder.tv_price.setText("¥"+bean.getTotalPayPrice());
        }

        // The shop name is shown in tv_discount. An empty name clears that view.
        String discountName = bean.getShopName();
        if (!TextUtils.isEmpty(discountName)){
            holder.tv_discount.setText(discountName);
        }else {
            holder.tv_discount.setText("");
        }


        // The detail screen is opened by order number, not by the id that the pay and cancel
        // callbacks use.
        holder.lin_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HairOrderDetailActivity.startSelfActivty(mActivity,bean.getOrderNumber());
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

    public void setData(List<HairOrderBean.ResultBean.ItemsBean> items) {
        itemList = items;
        notifyDataSetChanged();
    }

    public void addData(List<HairOrderBean.ResultBean.ItemsBean> items) {
        itemList.addAll(items);
        notifyDataSetChanged();
    }

    class MyOrderGoodsViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_no, tv_type, tv_date, tv_price, tv_discount;
        private LinearLayout lin_item;
        private TextView tv_name;
        private CardView gopay,cancel;

        public MyOrderGoodsViewHolder(View v) {
            super(v);
            tv_no = (TextView) v.findViewById(R.id.tv_no);
            tv_type = (TextView) v.findViewById(R.id.tv_type);
            tv_date = (TextView) v.findViewById(R.id.tv_date);
            tv_price = (TextView) v.findViewById(R.id.tv_price);
            tv_discount = (TextView) v.findViewById(R.id.tv_discount);
            lin_item = (LinearLayout) v.findViewById(R.id.lin_item);
            tv_name = (TextView) v.findViewById(R.id.tv_name);

            gopay = (CardView) v.findViewById(R.id.gopay);
            cancel = (CardView) v.findViewById(R.id.cancel);
        }
    }

    /**
     * Maps leaderOrderCutState 0 to 5 to a label; for example, 0 gives 待付款 and 2 gives 进行中. Any
     * other value returns an empty string, which leaves tv_type blank.
     */
    public static String getOrderState(int state){
        String name = "";
        switch (state){
            case 0:
                name = "待付款";
                break;
            case 1:
                name = "待处理";
                break;
            case 2:
                name = "进行中";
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
     * Pay and cancel both receive the order id, and clicks are ignored while no listener is set.
     */
    public interface ItemClickListener{
        void clickToPayListener(int id);
        void clickCancelListener(int id);
    }
}
