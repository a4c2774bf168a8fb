/*
 * Shows a list of orders, one row per item. A flag fixed at construction chooses between two views
 * of the same order. The adapter inflates user_order_item and passes the flag to
 * UserOrderViewHolder. The holder's constructor shows or hides the address row and shop name once,
 * and bindData sets the state, buttons, contact, prices and picture on every bind. Row taps open
 * OrderDetailsActivityV2, and the cancel button reports the order id through onClickDeleteItem.
 * The list starts out null and is only assigned by setDatas, so setDatas must run before addDatas.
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
import com.example.meiyue.modle.net.bean.SelllerListBean;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.OrderDetailsActivityV2;

import java.util.List;

/**
 * 描述：用户订单
 */
public class UserOrderAdapterV2 extends RecyclerView.Adapter<UserOrderAdapterV2.UserOrderViewHolder> {

    //上下文
    private Context mContext;
    //数据
    private List<SelllerListBean.ResultBean.ItemsBean> mDatas;
    //点击事件监听
    public onClickDeleteItem mOnClickItemCallBack;
    //为true时显示取货人信息，否则显示销售员信息
    private boolean mFlag;

    /**
     * The context is later cast to Activity, both for the holders and for starting the details
     * screen, so it has to be an Activity. The flag cannot change after construction.
     */
    public UserOrderAdapterV2(Context context, boolean flag) {
        mContext = context;
        mFlag = flag;
    }

    /**
     * Appends in place to the list last passed to setDatas, so the caller's list grows too.
     */
    public void addDatas(List<SelllerListBean.ResultBean.ItemsBean> list) {
        mDatas.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public UserOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.user_order_item, parent, false);
        // Every holder gets the same adapter flag, so all rows apply the same visibility choice.
        return new UserOrderViewHolder(mFlag, (Activity) mContext, view);
    }

    @Override
    public void onBindViewHolder(final UserOrderViewHolder holder, int position) {
        // The listeners below are set again on each bind, so they always capture the item this row
        // currently shows.
        holder.bindData(mDatas.get(position));
        //点击事件
        final SelllerListBean.ResultBean.ItemsBean bean = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last argument is the opposite of mFlag. The order id and the constant 1 are
                // the same in both branches.
                if (mFlag) {
                    OrderDetailsActivityV2.startSelfActivity((Activity) mContext,bean.getId(),1,false);
                } else {
                    OrderDetailsActivityV2.startSelfActivity((Activity) mContext,bean.getId(),1,true);
                }
            }
        });
        //取消订单
        holder.mBtu_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the order id with false. The callback field is read directly, so
                // setOnClickDeleteItem must have set it before any cancel tap.
                mOnClickItemCallBack.onClickBack(bean.getId(), false);
            }
        });
        holder.mBtu_detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returning 0 while mDatas is still null lets the adapter be attached before setDatas
        // supplies data.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void setDatas(List<SelllerListBean.ResultBean.ItemsBean> datas) {
        // Keeps the caller's list object itself, so addDatas and outside changes act on the same
        // list. The full refresh rebinds every visible row.
        mDatas = datas;
        notifyDataSetChanged();
    }

    public void setOnClickDeleteItem(onClickDeleteItem mClickItemListener) {
        mOnClickItemCallBack = mClickItemListener;
    }

    static class UserOrderViewHolder extends RecyclerView.ViewHolder {
        //上下文
        private Context mContext;
        //为true时显示取货人信息，否则显示销售员信息
        private boolean mFlag;

        //项目服务时间
        public TextView mTv_product_time;
        //联系电话
        public TextView mTv_product_phone;
        //联系人姓名
        public TextView mTv_product_name;
        //地址
        public TextView mTv_product_loaction;
        //商家名称
        public TextView mTv_prouct_name;
        //图片
        public ImageView mImg_order_details;
        //优惠金额
        public TextView mAmount_money;
        //课程
        public TextView mTv_curriculum_order;
        //原金额
        public TextView mActual_amount;
        //颜色
        public TextView mTv_name_color;
        //尺寸
        public TextView tv_name_siez;
        //创建时间
        public TextView mTv_time;
        //点击详情
        public Button mBtu_detail;
        //取消订单
        public Button mBtu_cancle;
        //联系人标签
        public TextView mTv_name;
        //订单状态
        private TextView mTv_state;

        /**
         * isHair is the adapter's flag. The views are looked up once here. The flag never changes
         * for a holder, so the address row and shop name are shown or hidden once in this
         * constructor, and bindData never changes their visibility.
         */
        public UserOrderViewHolder(boolean isHair, Activity context, View itemView) {
            super(itemView);
            mContext = context;
            mFlag = isHair;
            mTv_product_time = (TextView) itemView.findViewById(R.id.tv_product_time);
            mTv_product_phone = (TextView) itemView.findViewById(R.id.tv_product_phone);
            mTv_product_name = (TextView) itemView.findViewById(R.id.tv_product_name);
            mTv_product_loaction = (TextView) itemView.findViewById(R.id.tv_product_loaction);
            mTv_prouct_name = (TextView) itemView.findViewById(R.id.tv_prouct_name);
            mImg_order_details = itemView.findViewById(R.id.img_order_details);
            mAmount_money = itemView.findViewById(R.id.amount_money);
            mTv_curriculum_order = itemView.findViewById(R.id.tv_curriculum_order);
            mActual_amount = itemView.findViewById(R.id.actual_amount);
            mTv_name_color = itemView.findViewById(R.id.tv_name_color);
            tv_name_siez = itemView.findViewById(R.id.tv_name_siez);
            mTv_time = itemView.findViewById(R.id.tv_time);
            mBtu_detail = itemView.findViewById(R.id.btu_detail);
            mBtu_cancle = itemView.findViewById(R.id.btu_cancle);
            mTv_name = itemView.findViewById(R.id.tv_name);
            mTv_state = itemView.findViewById(R.id.tv_state);

            //根据标志切换地址和商家名称的显示
            if (mFlag) {
                //地址
                itemView.findViewById(R.id.liner_location).setVisibility(View.GONE);
                //商家名称
                mTv_prouct_name.setVisibility(View.GONE);
            } else {
                //地址
                itemView.findViewById(R.id.liner_location).setVisibility(View.VISIBLE);
                //商家名称
                mTv_prouct_name.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Each state branch sets both buttons and the state text, so a recycled holder takes on
         * the new order's values. A state other than 0 to 3 changes none of them, and the row
         * keeps whatever it showed before.
         */
        public void bindData(SelllerListBean.ResultBean.ItemsBean bean) {
            //判断状态
            if (bean.getState() == 0) {
                // The detail button can only appear in state 0, and only when the flag is true.
                // The cancel button shows in state 0 whatever the flag.
                if (mFlag) {
                    //详情
                    mBtu_detail.setVisibility(View.VISIBLE);
                } else {
                    //详情
                    mBtu_detail.setVisibility(View.GONE);
                }
                //取消
                mBtu_cancle.setVisibility(View.VISIBLE);
                //显示文字
                mTv_state.setText("待赴约");
                mTv_state.setTextColor(Color.parseColor("#28CFC7"));
            } else if (1 == bean.getState()) {
                //详情
                mBtu_detail.setVisibility(View.GONE);
                //取消
                mBtu_cancle.setVisibility(View.GONE);
                //显示文字
                mTv_state.setText("待评价");
                mTv_state.setTextColor(Color.parseColor("#000000"));
            } else if (2 == bean.getState()) {
                //详情
                mBtu_detail.setVisibility(View.GONE);
                //取消
                mBtu_cancle.setVisibility(View.GONE);
                //显示文字
                mTv_state.setText("已取消");
                mTv_state.setTextColor(Color.parseColor("#f35757"));
            } else if (3 == bean.getState()) {
                //详情
                mBtu_detail.setVisibility(View.GONE);
                //取消
                mBtu_cancle.setVisibility(View.GONE);
                //显示文字
                mTv_state.setText("已评价");
                mTv_state.setTextColor(Color.parseColor("#55000000"));
            }
            //项目时间
            mTv_product_time.setText(bean.getReservationTime());
            //项目地址
            mTv_product_loaction.setText(bean.getFullAddress());
            //商家名称
            mTv_prouct_name.setText(bean.getShopName());


            // The flag picks whose contact appears: true fills the customer's number and name,
            // false the seller's, each under its own label. The picture request is the same 80 by
            // 80 in both branches.
            if (mFlag) {
                //图片
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getCommodityPictureUrl(), 80, 80), mImg_order_details, 80, 80);
                //取货人电话
                mTv_product_phone.setText(bean.getCustomerContactNumber());
                //取货人名称
                mTv_product_name.setText(bean.getCustomerName());
                //取货人标签
                mTv_name.setText("取货人:");
            } else {
                //图片
                ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(bean.getCommodityPictureUrl(), 80, 80), mImg_order_details, 80, 80);
                //销售员标签
                mTv_name.setText("销售员:");
                //销售员电话
                mTv_product_phone.setText(bean.getSellerContactNumber());
                //销售员名称
                mTv_product_name.setText(bean.getSellerName());
            }

            //优惠金额
            mAmount_money.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
            //项目名称
            mTv_curriculum_order.setText(bean.getCommodityName());
            //原金额
            mActual_amount.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
            //原金额中间的线
            mActual_amount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // setFlags replaces all paint flags with strike-through alone, which clears
            // anti-aliasing. Anti-aliasing must therefore be turned back on after it, and swapping
            // these two lines would leave the struck price without it.
            mActual_amount.getPaint().setAntiAlias(true);
            //时间
            mTv_time.setText("创建时间: " + bean.getCreationTime());

            // The struck original price shows only when the discounted price is lower. For
            // example, discount 80 with price 100 shows it, while 100 with 100, or 120 with 100,
            // hides it.
            if (bean.getDiscountPrice() >= bean.getPrice()) {
                //原金额
                mActual_amount.setVisibility(View.GONE);
            } else {
                //原金额
                mActual_amount.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 描述：点击取消订单
     */
    public interface onClickDeleteItem {
        /**
         * The cancel button is the only caller shown, and it always passes the order id and false.
         */
        void onClickBack(int sellerID, boolean isFlag);
    }
}
