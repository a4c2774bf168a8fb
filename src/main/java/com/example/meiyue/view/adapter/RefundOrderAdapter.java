/*
 * Shows refund orders in a RecyclerView, one row per order with the first product's picture and
 * name, the amount, the status, the pay date and a type label. The owning fragment fills the list
 * through setData and appends pages with addData. A row click hands the fragment, the order, the
 * activity and the row position to ArticleDetailsActivity.startSelfActivity. The list stays empty
 * until setData is called.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.RefundOrderFragmentBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.ArticleDetailsActivity;
import com.example.meiyue.view.fragment.RefundOrderFragment;

import java.text.DecimalFormat;
import java.util.List;

public class RefundOrderAdapter extends RecyclerView.Adapter<RefundOrderAdapter.RefundOrderViewHolder> {
    private RefundOrderFragment mFragment;
    /**
     * Holds the list object the caller passed, so addData appends to that same object. It is null
     * until setData, and getItemCount treats null as zero rows.
     */
    private List<RefundOrderFragmentBean.OrderDTOsBean> mDatas;
    private FragmentActivity mActivity;

    public RefundOrderAdapter(RefundOrderFragment fragment, FragmentActivity activity) {
        mFragment = fragment;
        mActivity = activity;
    }

    @Override
    public RefundOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated with the activity, not the fragment passed as mFragment.
        return new RefundOrderViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.refund_adpter_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RefundOrderViewHolder myViewHolder, final int position) {
        final RefundOrderFragmentBean.OrderDTOsBean bean = mDatas.get(position);
        myViewHolder.bindData(bean);
        // The listener is replaced on every bind, so a recycled row always opens the order it
        // currently shows, with the position captured at bind time.
        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArticleDetailsActivity.startSelfActivity(mFragment,bean,mActivity,position);
            }

        });
    }


    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    /**
     * Replaces the whole list and redraws every row; passing null shows no rows.
     */
    public void setData(List<RefundOrderFragmentBean.OrderDTOsBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends a further page to the list given to setData and redraws all rows, so setData must
     * have been called first.
     */
    public void addData(List<RefundOrderFragmentBean.OrderDTOsBean> datas) {
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    static class RefundOrderViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        public ImageView mImg_refund_item;
        public TextView mTv_name_refund_itme;
        public TextView mTv_money_refund;
        public TextView mTv_course_refund;
        public TextView mTv_state_refund;
        public TextView mTv_time_refund;
        public TextView mTv_time_refund_item;


        public RefundOrderViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mImg_refund_item = (ImageView) itemView.findViewById(R.id.img_refund_item);
            mTv_name_refund_itme = (TextView) itemView.findViewById(R.id.tv_name_refund_itme);
            mTv_money_refund = (TextView) itemView.findViewById(R.id.tv_money_refund);
            mTv_course_refund = (TextView) itemView.findViewById(R.id.tv_course_refund);
            mTv_state_refund = (TextView) itemView.findViewById(R.id.tv_state_refund);
            mTv_time_refund = (TextView) itemView.findViewById(R.id.tv_time_refund);
            mTv_time_refund_item = (TextView) itemView.findViewById(R.id.tv_time_refund_item);
        }

        /**
         * Reads only the first product of the order, so each order needs at least one product; any
         * further products are not shown.
         */
        public void bindData(RefundOrderFragmentBean.OrderDTOsBean bean) {
            RefundOrderFragmentBean.OrderDTOsBean.ProductsBean productsBean = bean.getProducts().get(0);
           ImageLoader.loadImage(mContext,productsBean.getVideoPictureUrl(),mImg_refund_item,150,80);

            // The pattern drops trailing zeros and keeps at most two decimals, so 12.0 shows as
            // 12, 12.5 as 12.5 and 3.456 as 3.46, each after the currency sign.
            DecimalFormat df = new DecimalFormat("#.##");
            mTv_time_refund_item.setText("购买时间  ");
            // Keeps only the text before the first space of the pay date, dropping anything after
            // it; a value with no space is shown whole.
            mTv_time_refund.setText(bean.getPayDate().split(" ")[0] + "");
            mTv_money_refund.setText("￥ " + df.format(bean.getTotalAmount()));
            mTv_name_refund_itme.setText(productsBean.getProductName());
            mTv_state_refund.setText(bean.getStatusDescription());

            // Product type 1 gets the course label and 0 the video label; every other value gets
            // the generic product label.
            if (bean.getProductType() == 1) {
                mTv_course_refund.setText("课程");
            } else if (bean.getProductType() == 0) {
                mTv_course_refund.setText("视频");
            } else {
                mTv_course_refund.setText("产品");
            }
        }
    }

}
