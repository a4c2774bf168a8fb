/*
 * Holds the views for one free-group row and fills them from a
 * GetHelpFreeGoodsListBean.ResultBean. bindData formats the distance, loads the goods image at
 * 125x137 and a round head image at 30x30, and shows prices through Utils.subZeroAndDot. It also
 * shows the claim count, the stock, and a button whose text and background depend on isIsConduct.
 * Tapping the relat3 block opens TechDetailFragmentContainerActivity with the business id.
 * mBtu_complete is public so the adapter can attach its own click listener.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetHelpFreeGoodsListBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;

public class FreeAdmissionHolder extends RecyclerView.ViewHolder {

    private ImageView  mImg_show;
    private ImageView  type_logo;
    private TextView mTv_name;
    private TextView   mTv_money;
    private TextView   mTv_need_people;
    public Button mBtu_complete;
    private TextView   mTv_number_man;
    private TextView   mTv_number_popole;
    private Button     mBtu_detail;
    private ImageView mTech_image;
    private TextView mTech_name,mTech_job,have_num,tv_distance,tv_shop_area,no_have_num;
    private View relat3;
    private Activity mContext;



    public FreeAdmissionHolder(Activity activity,View itemView) {
        super(itemView);
        mContext=activity;
        relat3=itemView.findViewById(R.id.relat3);
        mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
        type_logo = (ImageView) itemView.findViewById(R.id.type_logo);
        mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
        mTv_money = (TextView) itemView.findViewById(R.id.tv_money);
        mTv_need_people = (TextView) itemView.findViewById(R.id.tv_need_people);
        mBtu_complete = (Button) itemView.findViewById(R.id.btu_complete);
        mTv_number_man = (TextView) itemView.findViewById(R.id.tv_number_man);
        mBtu_detail = (Button) itemView.findViewById(R.id.btu_detail);
        mTech_image = (ImageView) itemView.findViewById(R.id.tech_image);
        mTech_name = (TextView) itemView.findViewById(R.id.tech_name);
        mTech_job = (TextView) itemView.findViewById(R.id.tech_job);
        have_num = (TextView) itemView.findViewById(R.id.have_num);
        tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
        tv_shop_area = (TextView) itemView.findViewById(R.id.tv_shop_area);
        no_have_num = (TextView) itemView.findViewById(R.id.no_have_num);
        mTv_number_popole = (TextView) itemView.findViewById(R.id.tv_number_popole);
        // setFlags replaces all paint flags, which is why anti-aliasing is turned back on in the
        // next line.
        mTv_money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTv_money.getPaint().setAntiAlias(true);

    }

    public void bindData(final GetHelpFreeGoodsListBean.ResultBean resultBean,int position) {

        // The listener is reattached on every bind, so a recycled row opens the business of its
        // current bean.
        relat3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechDetailFragmentContainerActivity.start(v.getContext(),resultBean.getBusinessId());


            }
        });


        // The bean's distance is scaled by 1000 and the result is treated as metres in the labels
        // below.
        double distance = resultBean.getDistance() * 1000;

        // A raw value of 0.3 gives 300, so the label reads "<500m". A value of 0.75 gives 750, so
        // it reads "750m". A value of 2.68 gives 2680, and the integer cast truncates 2.68, so it
        // reads "2km".
        if(distance < 500){
            tv_distance.setText("距离你<500m");
        }else if(distance < 1000){
            tv_distance.setText("距离你"+(int)distance+"m");
        }else{
            tv_distance.setText("距离你"+(int)(distance / 1000)+"km");
        }

        tv_shop_area.setText(resultBean.getShopName());
        String imageUrl = QiNiuImageUtils.setUrl(resultBean.getMainImage(), 125, 137);
        ImageLoader.loadImage(mContext, imageUrl, mImg_show, 125, 137);
        // Produces "【child class name】goods name".
        mTv_name.setText(String.format("【%s】%s", resultBean.getChildClassName(), resultBean.getName()));
        mTv_money.setText("￥" + Utils.subZeroAndDot(resultBean.getCurrentPrice()));
        mTv_need_people.setText(Utils.subZeroAndDot(resultBean.getMoney()));
        mTv_number_popole.setText(resultBean.getCount()+"");
        String url = QiNiuImageUtils.setUrl(resultBean.getHeadImg(), 30, 30);
        ImageLoader.loadCircleImage(mContext, url, mTech_image, 30, 30);
        mTech_name.setText(resultBean.getBusinessName());
        mTech_job.setText(resultBean.getTitle());

        // A count of zero or less clears the text, so a recycled row does not show another item's
        // count.
        if(resultBean.getSellCount() > 0) {
            mTv_number_man.setText(String.format("已领%s次　", resultBean.getSellCount()));
        }else{
            mTv_number_man.setText("");
        }


        // In the else branch have_num is not updated and keeps whatever text it already had.
        if(resultBean.getStock() > 0) {
            have_num.setText(resultBean.getStock()+"");
            no_have_num.setVisibility(View.GONE);
        }else{
            no_have_num.setVisibility(View.VISIBLE);
        }

        // Each branch sets both text and background, so a recycled button never mixes the two
        // states.
        if(resultBean.isIsConduct()){
            mBtu_complete.setText("正在开团");
            mBtu_complete.setBackgroundResource(R.drawable.free_admission_btu_bg2);
        }else{
            mBtu_complete.setText("免费开团");
            mBtu_complete.setBackgroundResource(R.drawable.free_admission_btu_bg);
        }

    }
}
