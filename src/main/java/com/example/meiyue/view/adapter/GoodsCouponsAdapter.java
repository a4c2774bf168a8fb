/*
 * Shows a single fixed card with the user's coupon balance, using amounts taken from the
 * constructor that do not change afterwards. Tapping the card opens the user's coupon screen, and
 * tapping the right image opens the flash sale screen with fixed arguments.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NewSearchBeanV2;
import com.example.meiyue.view.activity.FlashSaleActivity;
import com.example.meiyue.view.activity.MyCashCouponActivity;

public class GoodsCouponsAdapter extends RecyclerView.Adapter<GoodsCouponsAdapter.GoodsCouponsViewHolder> {

    /**
     * Used to inflate the card and to start the screens opened by the clicks.
     */
    private Activity mContext;

    /**
     * Both amounts are fixed at construction because there is no setter, so showing new values
     * takes a new adapter.
     */
    private double cashcoin;
    private double couponcoin;

    public GoodsCouponsAdapter(Activity mContext,double cashcoin,double couponcoin) {
        this.mContext = mContext;
        this.cashcoin = cashcoin;
        this.couponcoin = couponcoin;

    }


    @Override
    public GoodsCouponsViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(mContext).inflate(R.layout.item_goods_coupons, parent, false);
        return new GoodsCouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsCouponsViewHolder holder, final int position) {

        // Hides both arrows and shows the used label, so the card looks the same on each bind.
        holder.arrow_right.setVisibility(View.GONE);

        holder.img_goods.setBackgroundResource(R.drawable.logo200);
        holder.mTv_name.setText("我的优惠券");
        holder.tv_detail.setText("抵扣券");
        // The double is joined straight into the text, so 5.0 shows as ￥5.0 and 12.5 as ￥12.5.
        holder.tv_price.setText("￥"+couponcoin);
        holder.tv_used.setVisibility(View.VISIBLE);
        holder.arrow_double.setVisibility(View.GONE);

        holder.img_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the flash sale screen with constant arguments, including a banner image
                // address.
                FlashSaleActivity.starActivity(mContext,"0", "精选推荐", "https://images.example/img/coupon_banner.jpg","0", false);
            }
        });
        holder.cardview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               //我的优惠券
                MyCashCouponActivity.startActivity(mContext,1);
            }
        });
    }



    @Override
    public int getItemCount() {
        // The card is always exactly one row, whatever the amounts.
        return 1;
    }

    /**
     * Holds the views of the single card. Being static, it keeps no reference to the adapter.
     */
    static class GoodsCouponsViewHolder extends RecyclerView.ViewHolder {
        private CardView cardview;

        private ImageView img_goods;
        private TextView mTv_name;//标题
        private TextView tv_detail;
        private TextView tv_price;
        private TextView tv_used;
        private ImageView arrow_right;
        private ImageView arrow_double;
        private ImageView img_right;



        public GoodsCouponsViewHolder(View view) {
            super(view);
            img_goods = view.findViewById(R.id.img_goods);
            mTv_name = view.findViewById(R.id.tv_name);
            tv_detail = view.findViewById(R.id.tv_detail);
            tv_price = view.findViewById(R.id.tv_price);
            tv_used = view.findViewById(R.id.tv_used);
            cardview = view.findViewById(R.id.cardview);

            arrow_right = view.findViewById(R.id.arrow_right);
            arrow_double = view.findViewById(R.id.arrow_double);
            img_right = view.findViewById(R.id.img_right);


        }
        public void bindData(final NewSearchBeanV2.ResultBean.TechListBean.ItemsBean bean, final Context mContext){

        }
    }
}
