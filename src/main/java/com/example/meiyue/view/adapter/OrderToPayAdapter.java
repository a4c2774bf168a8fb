/*
 * Lists purchase records, one row per order. Each row shows the first product's picture and name,
 * the total price, the purchase date, a type label and a status. setData replaces the list, and
 * addData appends to it, so setData must come first. Tapping a row opens the order details for
 * type 1 (labelled course) and the video detail for type 0, using the first product's id. Any
 * other type shows a toast asking the user to update the app.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.orderToPayBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.OrderDetailsActivity;
import com.example.meiyue.view.activity.VideoDetailActivity;

import java.text.DecimalFormat;
import java.util.List;

public class OrderToPayAdapter extends RecyclerView.Adapter<OrderToPayAdapter.OrderToPayAdapterViewHolder> {
    private Context mContext;
    private List<orderToPayBean.OrderDTOsBean> mDatas;
    private String mType;
    public OrderToPayAdapter(Context context,String type) {
        mContext= context;
        mType=type;
    }

    @Override
    public OrderToPayAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.refund_adpter_item, parent, false);
        return new OrderToPayAdapterViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(OrderToPayAdapterViewHolder holder, int position) {
        final orderToPayBean.OrderDTOsBean orderDTOsBean = mDatas.get(position);
        holder.bindData(orderDTOsBean);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderDTOsBean.getProductType() == 1) {

                    // The context is cast to Activity here, so the adapter must be built with an
                    // Activity context.
                    OrderDetailsActivity.startSelfActivity((Activity) mContext,orderDTOsBean);

                } else if (orderDTOsBean.getProductType() == 0) {
                    // Only the first product's id is passed, so every order here must contain at
                    // least one product.
                    orderToPayBean.OrderDTOsBean.ProductsBean productsBean = orderDTOsBean.getProducts().get(0);
                    VideoDetailActivity.startSelfActivity((Activity) mContext, null, productsBean.getProductId(),-1);
                } else {
                    Toast.makeText(mContext, "请下载最新版本查看购物记录", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas != null ? mDatas.size() : 0;
    }

    public void setData(List<orderToPayBean.OrderDTOsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<orderToPayBean.OrderDTOsBean> datas) {
        // Grows the same list object that was passed to setData, then redraws every row.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    static class OrderToPayAdapterViewHolder extends RecyclerView.ViewHolder {
        public  ImageView mImg_refund_item;
        //名字
        public TextView  mTv_name_refund_itme;
        //价格
        public TextView mTv_money_refund;
        //购物时间 text
        public  TextView mTv_time_refund_item;
        //购物时间 time
        public  TextView mTv_time_refund;
        //视频，课程
        public  TextView mTv_course_refund;
        //订单状态
        public  TextView mTv_state_refund;

        public Context mContext;

        public OrderToPayAdapterViewHolder(View itemView) {
            super(itemView);
            mContext=itemView.getContext();
            mImg_refund_item = (ImageView) itemView.findViewById(R.id.img_refund_item);
            mTv_name_refund_itme = (TextView) itemView.findViewById(R.id.tv_name_refund_itme);
            mTv_money_refund = (TextView) itemView.findViewById(R.id.tv_money_refund);
            mTv_course_refund = (TextView) itemView.findViewById(R.id.tv_course_refund);
            mTv_state_refund = (TextView) itemView.findViewById(R.id.tv_state_refund);
            mTv_time_refund = (TextView) itemView.findViewById(R.id.tv_time_refund);
            mTv_time_refund_item = (TextView) itemView.findViewById(R.id.tv_time_refund_item);

        }

        public void bindData(orderToPayBean.OrderDTOsBean orderDTOsBean) {
            // Only the first product is displayed. An empty products list throws
            // IndexOutOfBoundsException.
            orderToPayBean.OrderDTOsBean.ProductsBean productsBean = orderDTOsBean.getProducts().get(0);
            ImageLoader.loadImage(mContext, productsBean.getVideoPictureUrl(), mImg_refund_item, 150, 80);
            // The pattern rounds to at most two decimals and drops trailing zeros. For example,
            // 12.50 prints "12.5", 12.0 prints "12" and 3.456 prints "3.46".
            DecimalFormat df = new DecimalFormat("#.##");
            mTv_time_refund_item.setText("购买时间  ");
            // Keeps the text before the first space, so a "date time" value shows only its date
            // part. getPayDate must be non-null.
            mTv_time_refund.setText(""+orderDTOsBean.getPayDate().split(" ")[0]);
            mTv_money_refund.setText("￥" + df.format(orderDTOsBean.getTotalAmount()));
            mTv_name_refund_itme.setText(productsBean.getProductName());
            // An expired first product overrides the server's status text with the invalid-order
            // label.
            if (productsBean.isExpired()) {
                mTv_state_refund.setText("订单失效");
            } else {
                mTv_state_refund.setText(orderDTOsBean.getStatusDescription());
     }

            // Type 1 is labelled course, type 0 video, and any other value product.
            if (orderDTOsBean.getProductType() == 1) {
                mTv_course_refund.setText("课程");
            } else if (orderDTOsBean.getProductType() == 0) {
                mTv_course_refund.setText("视频");
     } else {
                mTv_course_refund.setText("产品");
     }

        }
    }
}
