/*
 * Shows AppointmentOrderBeanV2 results in the same row layout as the first appointment adapter.
 * Each row gets a status label and colour chosen from the item's state code, plus its prices,
 * image, time, user name and phone. The cancel button reports the item id as a string with false,
 * and the detail button, relabelled "完成", reports the order number with true, both through this
 * class's onClickDeleteItem listener. Tapping the row itself opens ArisanOrderDetailV2Activity for
 * the item id. Lists arrive through setData, which replaces the held list, or addData, which
 * appends to it, and each call refreshes the whole list.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AppointmentOrderBeanV2;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ArisanOrderDetailV2Activity;

import java.util.List;

public class AppointmentAdapterV2 extends RecyclerView.Adapter<AppointmentAdapterV2.AppointmentV2ViewHolder> {

    private Activity mContext;
    private List<AppointmentOrderBeanV2.ResultBean> mDatas;
    private String mType;

    public AppointmentAdapterV2(Activity context, String type) {
        this.mContext = context;
        mType = type;
    }

    @Override
    public AppointmentV2ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row inflates artisan_order_item and receives the
        // constructor's type string.
        return new AppointmentV2ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.artisan_order_item, parent, false), mType);
    }

    @Override
    public void onBindViewHolder(AppointmentV2ViewHolder holder, int position) {
        // Captured as final so the three listeners act on the item bound at this moment. Rebinding
        // a recycled row replaces all three listeners.
        final AppointmentOrderBeanV2.ResultBean bean = mDatas.get(position);
        holder.bindData(bean);

        holder.mBtu_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel sends the numeric id converted to a string, while detail below sends the
                // order number instead, so the listener receives two kinds of identifier in the
                // same parameter.
                mOnClickItemCallBack.onClickBack(String.valueOf(bean.getId()), false);
            }
        });

        holder.mBtu_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnClickItemCallBack.onClickBack(bean.getOrderNumber(), true);
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row tap goes straight to the detail screen and does not pass through any
                // listener.
                ArisanOrderDetailV2Activity.startSelfActivity(mContext, bean.getId(), 0,false);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setData supplies a list.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public void setData(List<AppointmentOrderBeanV2.ResultBean> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void addData(List<AppointmentOrderBeanV2.ResultBean> datas) {
        // Appends to the list object given to setData, so setData must run first with a list that
        // accepts additions.
        mDatas.addAll(datas);
        notifyDataSetChanged();
    }

    //接口CallBack
    public AppointmentAdapter.onClickItemCallBack mOnClickItemCallBack1;

    public void setOnClickItemItemBack(AppointmentAdapter.onClickItemCallBack onClickItemCallBack) {
        this.mOnClickItemCallBack1 = onClickItemCallBack;
    }

    //接口CallBack
    public AppointmentAdapterV2.onClickDeleteItem mOnClickItemCallBack;

    public void setOnClickDeleteItem(AppointmentAdapterV2.onClickDeleteItem deleteItem) {
        this.mOnClickItemCallBack = deleteItem;
    }

    public AppointmentAdapter.onClickItemComplet onClickItemComplet;

    public void setOnClickItemComplet(AppointmentAdapter.onClickItemComplet itemComplet) {
        this.onClickItemComplet = itemComplet;
    }

    public interface onClickItemComplet {
        void onClickComplet(String id);
    }

    public interface onClickItemCallBack {
        void onClickBack(int id);
    }

    public interface onClickDeleteItem {
        void onClickBack(String  id, boolean isfinish);
    }


    static class AppointmentV2ViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;

        private TextView mTv_customer_phone;
        private TextView mTv_customer_name;
        private ImageView mImg_order_details;
        private TextView mTv_curriculum_order;
        private TextView mAmount_money;
        private TextView mActual_amount;
        private TextView mTv_time;
        private TextView mTv_store_name;
        private TextView mTv;
        private TextView mTv_state;
        private TextView mTv_collage;
        private Button mBtu_detail;
        private Button mBtu_cancle;
        public String viewHoldeType;

        public AppointmentV2ViewHolder(View itemView, String type) {
            super(itemView);
            viewHoldeType = type;
            mContext = itemView.getContext();
            mTv_customer_phone = (TextView) itemView.findViewById(R.id.tv_customer_phone);
            mTv_customer_name = (TextView) itemView.findViewById(R.id.tv_customer_name);
            mImg_order_details = (ImageView) itemView.findViewById(R.id.img_order_details);
            mTv_curriculum_order = (TextView) itemView.findViewById(R.id.tv_curriculum_order);
            mAmount_money = (TextView) itemView.findViewById(R.id.amount_money);
            mActual_amount = (TextView) itemView.findViewById(R.id.actual_amount);
            mTv_time = (TextView) itemView.findViewById(R.id.tv_time);
            mBtu_detail = (Button) itemView.findViewById(R.id.btu_detail);
            mBtu_cancle = (Button) itemView.findViewById(R.id.btu_cancle);
            mTv_store_name = (TextView) itemView.findViewById(R.id.tv_store_name);
            mTv = (TextView) itemView.findViewById(R.id.tv);
            // The label text and the store-name visibility are fixed once per holder, not per
            // bind.
            mTv.setText("预约人:");
            mTv_store_name.setVisibility(View.GONE);
            // setFlags replaces all of the paint's flags, so anti-aliasing has to be turned back
            // on in the next line.
            mActual_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);  //中划线
            mActual_amount.getPaint().setAntiAlias(true);//抗锯齿
            mTv_state= (TextView) itemView.findViewById(R.id.tv_state);
            mTv_collage= (TextView) itemView.findViewById(R.id.tv_collage);
        }

        public void bindData(AppointmentOrderBeanV2.ResultBean bean) {
            // The detail button is relabelled on every bind, whatever the state.
            mBtu_detail.setText("完成");
            // Each state branch sets both buttons' visibility because holders are recycled. A row
            // that last showed state 0, with both buttons visible, must hide them for any other
            // state.
            if (bean.getState() == 0) {
                mBtu_detail.setVisibility(View.VISIBLE);
                mBtu_cancle.setVisibility(View.VISIBLE);
                mTv_state.setText("待赴约");
                mTv_state.setTextColor(Color.parseColor("#28CFC7"));
            }else if(1==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                mTv_state.setText("待评价");
                mTv_state.setTextColor(Color.parseColor("#000000"));
            }else if(2==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                mTv_state.setText("已取消");
                mTv_state.setTextColor(Color.parseColor("#f35757"));
            }else if(3==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                mTv_state.setText("已评价");
                mTv_state.setTextColor(Color.parseColor("#55000000"));
            }else if(4==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                mTv_state.setText("待退款");
                mTv_state.setTextColor(Color.parseColor("#f35757"));
            }else if(5==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                // State 5 clears the label but leaves the colour set by the previous bind. A state
                // outside 0 to 6 changes neither the label, the colour nor the buttons.
                mTv_state.setText("");
            }else if(6==bean.getState()){
                mBtu_detail.setVisibility(View.GONE);
                mBtu_cancle.setVisibility(View.GONE);
                mTv_state.setText("退款中");
                mTv_state.setTextColor(Color.parseColor("#f35757"));
            }
            mTv_customer_name.setText(bean.getUserName());
            mTv_curriculum_order.setText(bean.getServiceName());
            // A zero discount price clears this text instead of writing a zero price.
            if(bean.getDiscountPrice()!=0){
                mAmount_money.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
            } else {
                mAmount_money.setText("");
            }
            // Same rule for the struck-through original price: when it is zero, its text is
            // cleared.
            if (bean.getPrice()!=0){
                mActual_amount.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
            } else {
                mActual_amount.setText("");
            }

            // Loads the image through the URL that QiNiuImageUtils builds for a 100 by 100 size.
            ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getImage(), 100, 100), mImg_order_details);
            mTv_time.setText("创建时间: "+bean.getReservationTime());
            mTv_customer_phone.setText(bean.getUserPhone());
            //拼团拼团信息展示
            if (bean.getTogetherId() > 0) {
                mTv_collage.setVisibility(View.VISIBLE);
                mActual_amount.setVisibility(View.GONE);
                mAmount_money.setText("￥" + Utils.subZeroAndDot(bean.getTogetherPrice()));
            } else {
                // For other items, the struck original price shows only when the discount is
                // lower. For example, discount 80 and price 100 shows both, while discount 100 and
                // price 100 hides it. With discount 0 and price 100, the amount is blank and the
                // struck price still shows.
                if (bean.getDiscountPrice() >= bean.getPrice()) {
                    mActual_amount.setVisibility(View.GONE);
                } else {
                    mActual_amount.setVisibility(View.VISIBLE);
                }
                mTv_collage.setVisibility(View.GONE);
            }
        }
    }


}
