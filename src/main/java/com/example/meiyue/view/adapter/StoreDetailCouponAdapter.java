/*
 * Shows a store's coupons as a list in which each row shows only the coupon name. A tap on a row's
 * layout is passed to one optional callback with that row's adapter position. The adapter keeps
 * the caller's list by reference, so the row count always follows that list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCouponBean;

import java.util.List;

public class StoreDetailCouponAdapter extends RecyclerView.Adapter<StoreDetailCouponAdapter.StoreDetailCouponViewHolder>{

    /**
     * Held by reference and read on every bind and count, so if the caller edits this list, the
     * adapter must be told with a notify call before the screen changes.
     */
    private List<StoreCouponBean.ResultBean> list_coupon;
    private Context mContext;
    /**
     * This may stay null, and while it is null, row taps are ignored.
     */
    public StoreDetailCouponAdapter.onClickItemCallBack mOnClickItemCallBack ;

    public StoreDetailCouponAdapter(Context context,  List<StoreCouponBean.ResultBean> list_coupon) {
        this.mContext = context;
        this.list_coupon = list_coupon;
    }

    @Override

    public StoreDetailCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The layout is inflated against the parent so that its layout params apply, but it is not
        // attached, because RecyclerView attaches item views itself.
        StoreDetailCouponAdapter.StoreDetailCouponViewHolder viewHolder = new StoreDetailCouponAdapter.StoreDetailCouponViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_storedet_coupon, parent, false), mContext);

        return viewHolder;

    }



    @Override

    public void onBindViewHolder(final StoreDetailCouponViewHolder holder, final int position) {

        holder.mTv_name.setText(list_coupon.get(position).getName());

        // The listener is set again on every bind, so a reused holder always reports the position
        // it was last bound to.
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(mOnClickItemCallBack != null){
                    mOnClickItemCallBack.onClick(position);
                }
            }
        });
    }
    @Override

    public int getItemCount() {

        return list_coupon.size();

    }

    static class StoreDetailCouponViewHolder extends RecyclerView.ViewHolder {

        public TextView mTv_name;

        public LinearLayout mLinearLayout;


        public StoreDetailCouponViewHolder(View itemView, Context context) {

            super(itemView);

            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);

            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.store_coupon_ll);

        }

    }

    /**
     * 设置点击事件接口
     */
    public void setOnClickItemItemBack(StoreDetailCouponAdapter.onClickItemCallBack mOnClickItemCallBack) {
        // This replaces any earlier callback, and passing null stops tap reporting.
        this.mOnClickItemCallBack = mOnClickItemCallBack;

    }
    /**
     * 点击事件接口
     */
    public interface onClickItemCallBack {
        /**
         * This gets the position the tapped row had when it was bound.
         */
        void onClick(int position);
    }

}
