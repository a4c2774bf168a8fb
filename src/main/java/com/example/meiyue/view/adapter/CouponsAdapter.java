/*
 * Renders a user's coupons as cards. Each card starts as an orange free-order coupon and switches
 * to purple discount styling when the coupon has a positive discount value. onBindViewHolder
 * chooses the titles, expiry text, colours and backgrounds. Whether a card's detail area is
 * expanded is remembered per coupon in a set owned by the adapter. Tapping a card opens the order
 * page for a platform-wide free-order coupon, or the store page for any other coupon.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CouponForUserBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.view.activity.PlaceOrderActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

public class CouponsAdapter extends RecyclerView.Adapter<CouponsAdapter.CouponsViewHolder> {

    private Context mContext;
    private ArrayList<CouponForUserBean.ResultBean.ItemsBean> listcoupon;
    /**
     * Membership is decided by object identity, not equals, so two equal-looking coupon objects
     * expand independently. The state outlives holder recycling because every bind reads it back.
     */
    private final Set<CouponForUserBean.ResultBean.ItemsBean> expandedCoupons =
            Collections.newSetFromMap(new IdentityHashMap<CouponForUserBean.ResultBean.ItemsBean, Boolean>());

    public CouponsAdapter(Context activity, ArrayList<CouponForUserBean.ResultBean.ItemsBean> listcoupon) {
        this.mContext = activity;
        this.listcoupon = listcoupon;
    }

    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons, parent, false);
        return new CouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponsViewHolder holder, int position) {
        final CouponForUserBean.ResultBean.ItemsBean bean = listcoupon.get(position);

        // These defaults describe a store free-order coupon limited to chosen goods; the branches
        // below only overwrite them.
        int color = R.color.coupon_orange;

        String bigtitle = "免单";
        String smalltitle = "指定商品";
        String tv = "仅限指定商品使用";
        String date = "";
        String title = bean.getShopName() + " 免单券";
        // A couponId of 0 marks a platform-wide coupon, but the discount branch below still
        // replaces this title when it runs.
        if (bean.getCouponId() == 0) {
            title = "平台通用免单券";
        }

        int uesdbackgroudpic = R.drawable.btn_coupons_orange;


        int lefbackgroudpic = R.drawable.coupon_left_orange;

        String datetime = bean.getDeadTime();

        // A deadline made of a date and a time separated by exactly one space keeps only the date
        // part. Any other shape, including extra spaces, is shown in full. In both cases " 过期" is
        // appended afterwards.
        String times[] = datetime.split(" ");//按空格切分日期和时间
        if (times.length == 2) {
            date = times[0];
        } else {
            date = datetime;
        }
        date = date + "" + " 过期";

        // A positive discount value overrides every default. The big title becomes the formatted
        // value followed by "折", and the colour, left background, title, detail text and button
        // background all switch to the discount style.
        if (bean.getDenum() > 0) {
            bigtitle = DecimaStringFormat.DecimaFirstFormat(bean.getDenum() + "") + "折";
            smalltitle = "下单折扣";
            color = R.color.coupon_purple;
            lefbackgroudpic = R.drawable.coupon_left_blue;
            title = bean.getShopName() + "折扣券";
            tv = "可与店铺优惠叠加";
            uesdbackgroudpic = R.drawable.btn_hairapoint;
        }

        //View.LAYER_TYPE_SOFTWARE即关闭硬件加速
        holder.line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        holder.img_left.setBackgroundResource(lefbackgroudpic);
        holder.tv_bigtitle.setText(bigtitle);
        holder.tv_bigtitle.setTextColor(mContext.getResources().getColor(color));
        holder.tv_subtitle.setText(smalltitle);
        holder.tv_subtitle.setTextColor(mContext.getResources().getColor(color));
        holder.tv_name.setText(title);
        holder.tv_date.setText(date);
        holder.tv_detail.setText(tv);
        // The expanded state is stored per coupon and applied on every bind.
        boolean expanded = expandedCoupons.contains(bean);
        holder.lin_bottom.setVisibility(expanded ? View.VISIBLE : View.GONE);
        // The arrow follows the same flag: the up drawable when expanded, the down drawable when
        // collapsed.
        holder.img_arraw.setBackgroundResource(expanded ? R.drawable.coupon_up : R.drawable.coupon_down);
        holder.img_arraw_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle reads the view's current visibility rather than the set. The two
                // always agree, because bind sets the view from the set and this handler updates
                // both together.
                if (holder.lin_bottom.getVisibility() == View.VISIBLE) {
                    expandedCoupons.remove(bean);
                    holder.lin_bottom.setVisibility(View.GONE);
                    holder.img_arraw.setBackgroundResource(R.drawable.coupon_down);
                } else {
                    expandedCoupons.add(bean);
                    holder.lin_bottom.setVisibility(View.VISIBLE);
                    holder.img_arraw.setBackgroundResource(R.drawable.coupon_up);
                }

            }
        });
        ImageView img_choose = holder.img_choose;
        // The view is always hidden but still takes its space, since INVISIBLE, unlike GONE, keeps
        // its room in the layout.
        img_choose.setVisibility(View.INVISIBLE);
        holder.tv_uesd.setBackgroundResource(uesdbackgroudpic);
        holder.rl_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a coupon that is both platform-wide and not a discount opens
                // PlaceOrderActivity. A platform-wide discount coupon still opens the store page
                // with its leadId.
                if (bean.getCouponId() == 0 && bean.getDenum() == 0) {
                    mContext.startActivity(new Intent(mContext, PlaceOrderActivity.class));//使用全场免单券
                } else {
                    StoreDetailShowActivity.startActivity(mContext, bean.getLeadId());
                }

            }
        });

    }

    @Override
    public int getItemCount() {
        // Counts every coupon in the list given to the constructor; no filtering by expiry happens
        // here.
        return listcoupon.size();
    }

    class CouponsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_bigtitle;
        private ImageView img_left;
        private TextView tv_subtitle;
        private RelativeLayout rl_coupons;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_detail;
        private TextView tv_uesd;
        private ImageView img_arraw;
        private ImageView img_arraw_check;//剪头
        private View line;
        private LinearLayout lin_bottom;
        private ImageView img_choose;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            tv_bigtitle = itemView.findViewById(R.id.tv_bigtitle);
            img_left = itemView.findViewById(R.id.img_left);
            tv_subtitle = itemView.findViewById(R.id.tv_subtitle);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_date = itemView.findViewById(R.id.tv_date);
            tv_detail = itemView.findViewById(R.id.tv_detail);
            tv_uesd = itemView.findViewById(R.id.tv_uesd);
            img_arraw = itemView.findViewById(R.id.img_arraw);
            img_arraw_check = itemView.findViewById(R.id.img_arraw_check);
            line = itemView.findViewById(R.id.line);
            lin_bottom = itemView.findViewById(R.id.lin_bottom);
            rl_coupons = itemView.findViewById(R.id.rl_coupons);
            img_choose = itemView.findViewById(R.id.img_choose);
        }
    }
}
