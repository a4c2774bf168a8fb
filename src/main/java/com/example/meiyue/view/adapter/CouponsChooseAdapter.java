/*
 * Shows a list of coupons to choose from. A coupon whose denum is above zero is styled as a
 * discount coupon, and any other coupon as a free-order coupon. The type given to the constructor
 * can hide one of the two kinds. Each bind first restores the row's recorded size and may then
 * collapse it to zero. Tapping a row flips the bean's check flag in the shared list, clears other
 * checks of the same kind, then rebinds every row so the checkmarks follow the beans; tapping the
 * arrow opens or closes a detail panel.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CouponForGoodsBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;

import java.util.ArrayList;

/**
 * 选择优惠券 的adapter
 */

public class CouponsChooseAdapter extends RecyclerView.Adapter<CouponsChooseAdapter.CouponsViewHolder> {
    private Context mContext;

    /**
     * Row taps edit these beans in place, so the selection lives in each bean's check flag, in the
     * same list object the caller passed in.
     */
    private ArrayList<CouponForGoodsBean.ResultBean> listcoupon;
    /**
     * Any value other than 1 or 2 hides neither kind.
     */
    private int type;//1隐藏折扣券  2隐藏免单券

    public CouponsChooseAdapter(Context context, ArrayList<CouponForGoodsBean.ResultBean> listcoupon, int type) {
        mContext = context;

        this.listcoupon = listcoupon;
        this.type = type;
    }


    @Override
    public CouponsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coupons, parent, false);
        return new CouponsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final CouponsViewHolder holder, int position) {
        final CouponForGoodsBean.ResultBean bean = listcoupon.get(position);


        int textColor;
        int leftbackground;
        // These defaults describe a free-order coupon; the discount branch below overwrites the
        // big title and the name.
        String bigTitle = "免单";
        //卷名字
        String title = bean.getLeaderShop()+" 免单券";
        // A coupon id of 0 gives a platform-wide name, but the discount branch sets its own name
        // later, so this only shows on free-order rows.
        if (bean.getCouponId() == 0) {
            title = "平台通用免单券";
        }
        String subtitle;
        String date = bean.getDeadTime() + " 过期";
        String detail;
        // Holders are recycled, so a row collapsed for an earlier bean gets its visibility and
        // recorded size back here.
        holder.setVisibleAgain();
        //优惠券 面额大于0 是折扣券
        if (bean.getDenum() > 0) {
            if (type == 1) {
                // Hiding is done per bind. The row is made visible at its original size above
                // before this check.
                holder.setGoneVisibility();
            }

            textColor = R.color.coupon_purple;
            leftbackground = R.drawable.coupon_left_blue;
            // For a discount coupon the big label becomes the denum, formatted by
            // DecimaFirstFormat, in place of the default 免单 text.
            bigTitle = DecimaStringFormat.DecimaFirstFormat(bean.getDenum() + "");
            title = bean.getLeaderShop()+" 折扣券";
            subtitle = "下单折扣";
            detail = "可与店铺优惠叠加";
        } else {
            if (type == 2) {
                holder.setGoneVisibility();
            }

            textColor = R.color.coupon_orange;
            leftbackground = R.drawable.coupon_left_orange;

            subtitle = "指定商品";
            detail = "仅限指定商品使用";
        }
        holder.line.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        holder.img_left.setBackgroundResource(leftbackground);
        holder.tv_bigtitle.setText(bigTitle);
        holder.tv_bigtitle.setTextColor(mContext.getResources().getColor(textColor));
        holder.tv_subtitle.setText(subtitle);
        holder.tv_subtitle.setTextColor(mContext.getResources().getColor(textColor));
        holder.tv_name.setText(title);
        holder.tv_date.setText(date);
        holder.tv_detail.setText(detail);
        // The detail panel is collapsed on every bind. Its open state lives only in the view, not
        // in the bean, so it resets whenever the row is rebound, including after any row tap that
        // refreshes the list.
        holder.lin_bottom.setVisibility(View.GONE);
        holder.img_arraw.setBackgroundResource(R.drawable.coupon_down);
        // The panel and the arrow image are switched together, based on the panel's current
        // visibility.
        holder.img_arraw_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (holder.lin_bottom.getVisibility() == View.VISIBLE) {
                    holder.lin_bottom.setVisibility(View.GONE);
                    holder.img_arraw.setBackgroundResource(R.drawable.coupon_down);
                } else {
                    holder.lin_bottom.setVisibility(View.VISIBLE);
                    holder.img_arraw.setBackgroundResource(R.drawable.coupon_up);
                }
            }
        });

        final ImageView imgChoose = holder.img_choose;
        TextView tv_used = holder.tv_uesd;

        //设置勾是否选中
        tv_used.setBackgroundResource(R.color.transparent);
        tv_used.setText("");
        imgChoose.setVisibility(View.VISIBLE);
        if (bean.isIscheck()) {
            imgChoose.setImageResource(R.drawable.coupons_check);
        } else {
            imgChoose.setImageResource(R.drawable.coupons_uncheck);
        }

        //同类券只能选中一张  点击哪一张  取消同类之前的选中 然后 选中这张；再次点击则取消勾选
        holder.rl_coupons.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //免单券处理
                if(bean.getDenum()==0.0){
                    //选中
                    if(bean.isIscheck()){ //选中的就变为不选
                        bean.setIscheck(false);
                    }else { //否则未选中，删除其他免单的选中
                        // The loop unchecks every bean with denum 0, including this one, before
                        // this bean alone is checked.
                        for(CouponForGoodsBean.ResultBean bean2:listcoupon){
                            if(bean2.getDenum() == 0.0){
                                bean2.setIscheck(false);
                            }
                        }
                        //就把当前的变为选中
                        bean.setIscheck(true);
                    }

                }else{  //折扣券处理
                    if(bean.isIscheck()){ //选中的就变为不选
                        bean.setIscheck(false);
                    }else { //否则未选中，删除其他折扣的选中
                        // Only beans with a denum above zero are unchecked here, so a checked
                        // free-order coupon stays checked.
                        for(CouponForGoodsBean.ResultBean bean2:listcoupon){
                            if(bean2.getDenum() > 0.0){
                                bean2.setIscheck(false);
                            }
                        }
                        //就把当前的变为选中
                        bean.setIscheck(true);
                    }
                }
                // Every row is rebound, because the loop may have unchecked beans at other
                // positions whose checkmarks must be redrawn.
                notifyDataSetChanged();

            }
        });
    }

    @Override
    public int getItemCount() {
        return listcoupon.size();
    }


    /**
     * Holds the row's views and the row's size as first inflated, so the row can be collapsed and
     * later restored.
     */
    class CouponsViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_left;
        private TextView tv_bigtitle;
        private TextView tv_subtitle;
        private TextView tv_name;
        private TextView tv_date;
        private TextView tv_detail;
        private TextView tv_uesd;
        private ImageView img_arraw;
        private ImageView img_arraw_check;
        private View line;
        private ImageView img_choose;

        private LinearLayout lin_bottom;

        private RelativeLayout rl_coupons;

        private int mWidth;
        private int mHeight;

        public CouponsViewHolder(View itemView) {
            super(itemView);
            img_left = itemView.findViewById(R.id.img_left);
            tv_bigtitle = itemView.findViewById(R.id.tv_bigtitle);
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
            // These are the layout params set when the row is inflated against the parent. The
            // stored width and height may be size constants such as MATCH_PARENT, and
            // setVisibleAgain writes them back unchanged.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            mWidth = params.width;
            mHeight = params.height;
        }

        private void setVisibleAgain() {
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            itemView.setVisibility(View.VISIBLE);
            params.height = mHeight;
            params.width = mWidth;
            itemView.setLayoutParams(params);
        }

        //隐藏该条优惠券 设置不可见
        public void setGoneVisibility() {

            // Both GONE and a zero size are applied, so the row takes no space in the list until
            // setVisibleAgain runs on a later bind.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            itemView.setVisibility(View.GONE);
            params.height = 0;
            params.width = 0;
            itemView.setLayoutParams(params);
        }

    }


}
