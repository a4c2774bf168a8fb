/*
 * Fills a coupon dialog list. Each row shows the coupon name, a formatted discount, a claim label
 * and a validity date range. The claim label and its colour come from the coupon's received flag.
 * A tap is reported only for coupons not yet received, and the value passed is the coupon's id
 * rather than its row position, so the caller can claim that coupon directly. The coupon list is
 * kept by reference from the constructor.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.liangmutian.mypicker.DateUtil;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCouponBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;

import java.util.List;

public class StoreDetailCouponDialogAdapter extends RecyclerView.Adapter<StoreDetailCouponDialogAdapter.StoreDetailCouponViewHolder> {

    private List<StoreCouponBean.ResultBean> list_coupon;
    private Context mContext;
    public StoreDetailCouponDialogAdapter.onClickItemCallBack mOnClickItemCallBack ;

    public StoreDetailCouponDialogAdapter(Context context,  List<StoreCouponBean.ResultBean> list_coupon) {
        this.mContext = context;
        this.list_coupon = list_coupon;
    }

    @Override

    public StoreDetailCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        StoreDetailCouponDialogAdapter.StoreDetailCouponViewHolder viewHolder = new StoreDetailCouponDialogAdapter.StoreDetailCouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_storedetcoupon, parent, false), mContext);

        return viewHolder;

    }



    @Override

    public void onBindViewHolder(final StoreDetailCouponViewHolder holder, int position) {

        // This is final so that the click listener below reads the same coupon that this row was
        // bound to.
        final StoreCouponBean.ResultBean bean = list_coupon.get(position);
        holder.mTv_name.setText(bean.getName());

        // The discount number is turned into a string by concatenating it with "" before
        // DecimaStringFormat.DecimaFirstFormat formats it for display.
        holder.tv_disnum.setText(DecimaStringFormat.DecimaFirstFormat(bean.getDisNum()+""));

        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Coupons already received ignore taps. The value passed is bean.getId() even
                // though the interface names its argument position.
                if(!bean.isIsRecived() && mOnClickItemCallBack != null){
                      mOnClickItemCallBack.onClick(bean.getId());
                }
            }
        });

        // Both branches set the text and the colour, because holders are reused and otherwise a
        // row could keep the label or colour of the coupon it showed before.
        if(bean.isIsRecived()){
            holder.tv_get_coupon.setText("已领取");
            holder.tv_get_coupon.setTextColor(Color.parseColor("#999999"));
        }else{
            holder.tv_get_coupon.setText("立即领取");
            holder.tv_get_coupon.setTextColor(Color.parseColor("#ff7027"));
        }
        // The text is built as the prefix "有效时间", then the creation time, "-", and the deadline,
        // with both dates formatted by DateUtil in the yyyy-MM-dd pattern.
        holder.tv_date.setText("有效时间"+ DateUtil.formatDate(bean.getCreationTime(),"yyyy-MM-dd")+"-"+DateUtil.formatDate(bean.getDeadLine(),"yyyy-MM-dd"));
    }
    @Override

    public int getItemCount() {

        return list_coupon.size();

    }

    static class StoreDetailCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_name;

        public TextView tv_disnum;

        public TextView tv_get_coupon;

        public TextView tv_date;

        public LinearLayout mLinearLayout;


        public StoreDetailCouponViewHolder(View itemView, Context context) {

            super(itemView);

            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);

            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.store_coupon_ll);

            tv_disnum = (TextView) itemView.findViewById(R.id.tv_disnum);

            tv_date = (TextView) itemView.findViewById(R.id.tv_date);

            tv_get_coupon = (TextView) itemView.findViewById(R.id.tv_get_coupon);

        }

    }

    /**
     * 设置点击事件接口
     */
    public void setOnClickItemItemBack(StoreDetailCouponDialogAdapter.onClickItemCallBack mOnClickItemCallBack) {
        // This replaces any earlier callback, and with null no taps are reported.
        this.mOnClickItemCallBack = mOnClickItemCallBack;

    }
    /**
     * 点击事件接口
     */
    public interface onClickItemCallBack {
        /**
         * Despite its name, the argument receives the coupon id from onBindViewHolder, not a row
         * position.
         */
        void onClick(int position);
    }


}
