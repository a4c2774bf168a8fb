/*
 * Shows a list of cut-skill service items, each with its name, price, optional description, coupon
 * area and a check mark, and lets a tap flip one item's checked flag. The constructor or setList
 * supplies the list. onBindViewHolder picks one of two price layouts from the item's discount
 * price. The click handler toggles the bean's ischeck field, reports the position to the
 * registered callback and then redraws every row. The selection is stored in the beans themselves,
 * so a caller that passed the list sees each toggle in its own objects.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;

import java.util.List;

public class StylistTakeNoAdapter extends RecyclerView.Adapter<StylistTakeNoAdapter.StylistTakeNoHolder> {
    /**
     * Held by reference, not copied, so the toggles made in the click handler change the caller's
     * beans directly.
     */
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list;
    private Context mContext;
    private int choosetype;
    /**
     * Set through setOnClickItemItemBack. While it is null, a tap on a row does nothing at all,
     * not even toggling the check mark.
     */
    public onClickItemCallBack mOnClickItemCallBack;

    public StylistTakeNoAdapter(Context mContext, List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list, int choosetype) {
        this.mContext = mContext;
        this.list = list;
        this.choosetype = choosetype;
    }

    /**
     * Replaces the list and redraws all rows. Passing null shows an empty list, because
     * getItemCount returns 0 for null.
     */
    public void setList(List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list, int choosetype) {
        this.list = list;
        this.choosetype = choosetype;
        notifyDataSetChanged();
    }

    @Override
    public StylistTakeNoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(mContext).inflate(R.layout.item_stylisttakeno, parent, false);
        return new StylistTakeNoHolder(viewHolder, mContext);
    }

    @Override
    public void onBindViewHolder(final StylistTakeNoHolder holder, final int position) {
        final StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean bean = list.get(position);
        holder.tv_stylisttakeno.setText(bean.getSkuItemName());
        double discountPrice = bean.getDiscountPrice();
        List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean.LeaderCutCouponList> leaderCutCouponList = bean.getLeaderCutCouponList();

        // A discount price of exactly 0 means no discount. The regular price is shown in grey, and
        // both the struck original price and the coupon price are hidden. The coupon block appears
        // only when the item has at least one coupon. For example, a discount of 0 with a price of
        // 88.0 shows "￥88.0".
        if (discountPrice == 0) {
            holder.tv_showprice.setTextColor(ContextCompat.getColor(mContext, R.color.color_black_ff666666));
            holder.tv_showprice.setText("￥" + bean.getPrice());
            holder.tv_originalprice.setVisibility(View.GONE);
            holder.tv_coupon_price.setVisibility(View.GONE);

            if (leaderCutCouponList != null && leaderCutCouponList.size() > 0) {
                holder.tv_coupon_tag.setVisibility(View.VISIBLE);
                holder.lin_coupon.setVisibility(View.VISIBLE);
            } else {
                holder.tv_coupon_tag.setVisibility(View.GONE);
                holder.lin_coupon.setVisibility(View.GONE);
            }

        } else {
            // Any nonzero discount, for example 68.0 against a price of 88.0, shows "￥68.0" in the
            // main colour with "￥88.0" struck through beside it.
            holder.tv_showprice.setTextColor(ContextCompat.getColor(mContext, R.color.master_color));
            holder.tv_showprice.setText("￥" + bean.getDiscountPrice());
            holder.tv_originalprice.setVisibility(View.VISIBLE);
            holder.tv_originalprice.setText("￥" + bean.getPrice());
            // setFlags replaces all of the paint's flags with the strike-through bit alone, so the
            // next line has to switch anti-aliasing back on.
            holder.tv_originalprice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tv_originalprice.getPaint().setAntiAlias(true);

            //显示优惠卷
            holder.lin_coupon.setVisibility(View.VISIBLE);
            holder.tv_coupon_price.setVisibility(View.VISIBLE);
            // In the discount layout the coupon block is always visible, and only the tag depends
            // on whether the coupon list is non-empty.
            if (leaderCutCouponList != null && leaderCutCouponList.size() > 0) {
                holder.tv_coupon_tag.setVisibility(View.VISIBLE);
            } else {
                holder.tv_coupon_tag.setVisibility(View.GONE);
            }

        }

        // A null or empty description hides the view, so a recycled row does not keep an earlier
        // item's text.
        if (TextUtils.isEmpty(bean.getDesc())) {
            holder.tv_desc.setVisibility(View.GONE);
        } else {
            holder.tv_desc.setVisibility(View.VISIBLE);
            holder.tv_desc.setText(bean.getDesc());
        }

        // The image is taken from the bean on every bind, so after the full redraw that follows a
        // tap the row shows the toggled state.
        if (bean.isIscheck()) {
            holder.img_check.setBackgroundResource(R.drawable.hair_check);
        } else {
            holder.img_check.setBackgroundResource(R.drawable.hair_uncheck);
        }

        // A new listener is attached on every bind and captures this bind's bean and position.
        // Each toggle calls notifyDataSetChanged, which rebinds every row and refreshes those
        // captured values.
        holder.cardview_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickItemCallBack != null) {
                    // The flag is flipped before the callback runs, so the callback already sees
                    // the new state of the bean at that position.
                    bean.setIscheck(!bean.isIscheck());
                    mOnClickItemCallBack.onClickType(position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    public void setOnClickItemItemBack(StylistTakeNoAdapter.onClickItemCallBack callBack) {
        this.mOnClickItemCallBack = callBack;
    }

    static class StylistTakeNoHolder extends RecyclerView.ViewHolder {
        public TextView tv_stylisttakeno;
        public TextView tv_originalprice;
        public TextView tv_showprice;
        public ImageView img_check;
        public RelativeLayout cardview_check;
        public TextView tv_desc;
        public LinearLayout lin_coupon;
        public CardView tv_coupon_price;
        public TextView tv_coupon_tag;

        public StylistTakeNoHolder(View view, Context mcontext) {
            super(view);

            tv_stylisttakeno = (TextView) view.findViewById(R.id.tv_stylisttakeno);
            tv_originalprice = (TextView) view.findViewById(R.id.tv_originalprice);
            tv_showprice = (TextView) view.findViewById(R.id.tv_showprice);
            img_check = (ImageView) view.findViewById(R.id.img_check);
            cardview_check = (RelativeLayout) view.findViewById(R.id.cardview_check);
            tv_desc = (TextView) view.findViewById(R.id.tv_desc);
            lin_coupon = (LinearLayout) view.findViewById(R.id.lin_coupon);
            tv_coupon_price = (CardView) view.findViewById(R.id.tv_coupon_price);
            tv_coupon_tag = (TextView) view.findViewById(R.id.tv_coupon_tag);

        }
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        } else {
            return list.size();
        }
    }

    /**
     * Receives the adapter position of a row after its check flag has been flipped.
     */
    public interface onClickItemCallBack {
        public void onClickType(int position);
    }
}
