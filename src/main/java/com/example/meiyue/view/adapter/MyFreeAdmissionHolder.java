/*
 * Binds one free-admission order bean into a list item. The constructor looks up every child view
 * once, sets the countdown row's visibility from a flag and strikes through the price text.
 * bindData then fills the views and wires click handlers on each bind. Distance, stock and the
 * action button label are each derived from the bean, with the button text chosen by the state
 * stored in mState. isNotBargaining later switches an already bound item to a failed state and
 * writes state 2 back into the bean, so a later bindData on that bean shows the same button label.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.os.CountDownTimer;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyFreeAdmissionBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;

public class MyFreeAdmissionHolder extends RecyclerView.ViewHolder {
    private  Activity mContext;
    public CountDownTimer countDownTimer;
    private int mState;//订单状态：1转给好友、2重新开团、3去消费、4已使用、5已下架
    private View no_have_num;
    private TextView distance;
    private TextView store_name;
    private TextView how_people_have;
    private View tech_container;
    private ImageView service_image,tech_image;
    private TextView tech_name,tech_job,product_name,how_people,tv_money;
    public LinearLayout bargrain_msg;
    public TextView bargrain_state;
    public TextView time_hour,time_minute,time_second;
    public LinearLayout time_contanier;
    public TextView btn_get;
    public TextView mBtn_help_detail;
    private  final TextView mTv_number_popole;
    private  final TextView mTv_need_people;
    /**
     * showTimeContainer only sets the countdown row's starting visibility; isNotBargaining can
     * later make it INVISIBLE.
     */
    public MyFreeAdmissionHolder(Activity context, View itemView, boolean showTimeContainer) {
        super(itemView);
        mContext = context;
        no_have_num = itemView.findViewById(R.id.no_have_num);
        distance = (TextView) itemView.findViewById(R.id.distance);
        store_name = (TextView) itemView.findViewById(R.id.store_name);
        how_people_have = (TextView) itemView.findViewById(R.id.how_people_have);
        tech_container=itemView.findViewById(R.id.tech_container);

        //        技师/服务
        service_image = (ImageView) itemView.findViewById(R.id.service_image);
        tech_image = (ImageView) itemView.findViewById(R.id.tech_image);
        tech_name = (TextView) itemView.findViewById(R.id.tech_name);
        tech_job = (TextView) itemView.findViewById(R.id.tech_job);
        product_name = (TextView) itemView.findViewById(R.id.product_name);
        how_people = (TextView) itemView.findViewById(R.id.how_people);
        tv_money = (TextView) itemView.findViewById(R.id.tv_money);

//        砍价信息
        bargrain_msg = (LinearLayout) itemView.findViewById(R.id.bargrain_msg);
        bargrain_state = (TextView) itemView.findViewById(R.id.bargrain_state);
        time_hour = (TextView) itemView.findViewById(R.id.time_hour);
        time_minute = (TextView) itemView.findViewById(R.id.time_minute);
        time_second = (TextView) itemView.findViewById(R.id.time_second);
        time_contanier = (LinearLayout) itemView.findViewById(R.id.time_contanier);

        btn_get = (TextView) itemView.findViewById(R.id.btn_get);
        mBtn_help_detail = (TextView) itemView.findViewById(R.id.btn_help_detail);
        if (showTimeContainer){
            time_contanier.setVisibility(View.VISIBLE);
        }else {
            time_contanier.setVisibility(View.GONE);
        }

        mTv_number_popole = (TextView) itemView.findViewById(R.id.tv_number_popole);
        mTv_need_people = (TextView) itemView.findViewById(R.id.tv_need_people);
        // setFlags replaces the paint's whole flag set, so anti-aliasing is OR'd in here to keep
        // it alongside the strike-through.
        tv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG); //中划线
        tv_money.getPaint().setAntiAlias(true);//抗锯齿
    }
    public void bindData(final MyFreeAdmissionBean.ResultBean bean, int position){
        mState=bean.getState();


        // A sell count of zero or below clears the text rather than showing 已领0次.
        if (bean.getSellCount()>0){
            how_people.setText(String.format("已领%d次　",bean.getSellCount()));
        }else {
            how_people.setText("");
        }

        // Listeners are set again on every bind, so a recycled holder always opens the business of
        // the bean it currently shows.
        tech_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TechDetailFragmentContainerActivity.start(itemView.getContext(),bean.getBusinessId());
            }
        });
//店铺距离
        double distanceM = bean.getDistance() * 1000;
        // The bean distance is multiplied by 1000, shown in metres and truncated. For example, 0.3
        // gives <500m and 0.75 gives 750m, while 2.6 gives 2600, which falls to the km branch and
        // shows 2km because the cast drops the fraction.
        if (distanceM < 500) {
            distance.setText("距离你<500m");
        } else if (distanceM < 1000) {
            distance.setText("距离你" + (int) distanceM + "m");
        } else {
            distance.setText("距离你" + (int) (distanceM / 1000) + "km");
        }
        // A child class name, when present, is put in 【】 brackets before the goods name.
        if (!TextUtils.isEmpty(bean.getChildClassName())){
            product_name.setText("【"+bean.getChildClassName()+"】"+bean.getGoodsName());
        }else {
            product_name.setText(bean.getGoodsName());
        }
        store_name.setText(bean.getShopName());

        // Only a stock of exactly 0 shows the sold-out view; any other value, negative included,
        // is printed as the count.
        if (bean.getStock() == 0) {
            no_have_num.setVisibility(View.VISIBLE);
            how_people_have.setText("");
        }else {
            no_have_num.setVisibility(View.GONE);
            how_people_have.setText("" + bean.getStock());
        }

//        服务/技师
        tech_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TechProductDetailFragmentContainerActivity.start(view.getContext(),bean.getBusinessId());
            }
        });
        // Each image URL is built for the same pixel size it is loaded at: 120 for the service
        // image and 30 for the round head image.
        ImageLoader.loadRoundImage(itemView.getContext(), QiNiuImageUtils.setUrl(bean.getGoodsImage(), 120, 120), service_image, 120, 120);
        ImageLoader.loadCircleImage(itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImg(), 30, 30), tech_image, 30, 30);
        tech_name.setText(bean.getBusinessName());

        if (!TextUtils.isEmpty(bean.getTitle())){
            tech_job.setText(bean.getTitle());
        }else {
            tech_job.setText("");
        }
        tv_money.setText("￥"+ Utils.subZeroAndDot(bean.getCurrentPrice()));
        mTv_need_people.setText(Utils.subZeroAndDot(bean.getMoney()));
        mTv_number_popole.setText(""+bean.getCount());
        // States outside 1 to 5 leave btn_get's text as it was, so a recycled holder keeps the
        // label from the item it showed before.
        if (mState ==1){
            btn_get.setText("转给好友");
        }else if (mState ==2){
            btn_get.setText("重新开团");
        }else if (mState ==3){
            btn_get.setText("去消费");
        }else if (mState ==4){
            btn_get.setText("已使用");
        }else if (mState ==5){
            btn_get.setText("已下架");
        }
    }


    /**
     * Writes state 2 into the bean itself, not only into the views, so that rebinding this bean
     * labels the button 重新开团 to match. The countdown row goes INVISIBLE and so keeps its space in
     * the layout, unlike the GONE the constructor may use.
     */
    public void isNotBargaining(MyFreeAdmissionBean.ResultBean data) {
        data.setState(2);
        bargrain_msg.setVisibility(View.GONE);
        bargrain_state.setText("帮帮失败");
        time_contanier.setVisibility(View.INVISIBLE);
        bargrain_state.setVisibility(View.VISIBLE);
        btn_get.setText("重新开团");
    }
}
