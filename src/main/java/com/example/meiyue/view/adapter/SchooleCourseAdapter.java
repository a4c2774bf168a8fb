/*
 * Shows a list of school course orders in a RecyclerView, one card per order. The owner fills the
 * list with setData and may add more with addData. Each bind takes the order at that position. The
 * holder writes the first product's image, name and contact details into the card, along with the
 * order's pay date, total and status. The holder resets the doctor and phone visibility on every
 * bind, because recycled cards keep their earlier settings.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SchoolCourseBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;

import java.text.DecimalFormat;
import java.util.List;

public class SchooleCourseAdapter extends RecyclerView.Adapter<SchooleCourseAdapter.SchoolCourseViewHolder> {
    private Context mContext;
    /**
     * Held by reference, not copied: setData stores the caller's list and addData appends into
     * that same list, so the caller's list grows too.
     */
    private List<SchoolCourseBean.OrderDTOsBean> mDatas;

    public SchooleCourseAdapter(Context context) {
        mContext = context;
    }

    @Override
    public SchoolCourseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's; attachToRoot is false
        // because RecyclerView attaches the view itself.
        return new SchoolCourseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.college_course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SchoolCourseViewHolder holder, final int position) {
        holder.bindData(mDatas.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData has supplied a list, so the adapter can be set on the view
        // before any data arrives.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public void setData(List<SchoolCourseBean.OrderDTOsBean> list) {
        mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Needs a prior setData with a non-null mutable list, since addAll runs on the stored list;
     * notifyDataSetChanged redraws every row, not just the appended ones.
     */
    public void addData(List<SchoolCourseBean.OrderDTOsBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    static class SchoolCourseViewHolder extends RecyclerView.ViewHolder {

        private final TextView mTv_purchaser;
        private final TextView mTv_doctor;
        public TextView mTv_state_refund;
        public TextView mTv_money_refund, mTv_course_refund;
        public TextView mTv_time_refund, mTv_time_refund_item, mTv_name_refund_itme, mTv_phone;
        public Context mContext;
        public ImageView mImg_refund_item;

        public SchoolCourseViewHolder(View itemView) {
            super(itemView);
            mContext = itemView.getContext();
            mImg_refund_item = itemView.findViewById(R.id.img_refund_item);
            mTv_name_refund_itme = itemView.findViewById(R.id.tv_name_refund_itme);
            mTv_money_refund = itemView.findViewById(R.id.tv_money_refund);
            mTv_course_refund = itemView.findViewById(R.id.tv_course_refund);
            mTv_state_refund = itemView.findViewById(R.id.tv_state_refund);
            mTv_time_refund = itemView.findViewById(R.id.tv_time_refund);
            mTv_time_refund_item = itemView.findViewById(R.id.tv_time_refund_item);
            mTv_doctor = itemView.findViewById(R.id.tv_doctor);
            mTv_purchaser = itemView.findViewById(R.id.tv_purchaser);
            mTv_phone = itemView.findViewById(R.id.tv_phone);
        }

        /**
         * Only the first entry of getProducts is shown, so each order must carry at least one
         * product.
         */
        public void bindData(SchoolCourseBean.OrderDTOsBean bean) {
            SchoolCourseBean.OrderDTOsBean.ProductsBean productsBean = bean.getProducts().get(0);
            ImageLoader.loadRoundImage(mContext, productsBean.getVideoPictureUrl(), mImg_refund_item, 150, 80);
            DecimalFormat df = new DecimalFormat("#.##");
            mTv_time_refund_item.setText("购买时间: ");
            // Keeps the text before the first space, so a value "A B" shows as "A".
            mTv_time_refund.setText(bean.getPayDate().split(" ")[0] + "");
            // The "#.##" pattern gives at most two decimals and drops trailing zeros: 12.50 shows
            // as 12.5, 12.0 as 12 and 3.456 as 3.46.
            mTv_money_refund.setText("￥" + df.format(bean.getTotalAmount()));
            mTv_name_refund_itme.setText(productsBean.getProductName());
            mTv_state_refund.setText(bean.getStatusDescription());
            mTv_purchaser.setText("预约人称呼：" + productsBean.getContactName());
            mTv_doctor.setVisibility(View.GONE);
            mTv_phone.setText("电话：" + productsBean.getContactPhone());
            mTv_phone.setVisibility(View.VISIBLE);

            // Type 1 is labelled course and type 0 video; any other value, such as 2, falls
            // through to product.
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
