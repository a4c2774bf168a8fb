/*
 * Lists a store's goods as rows showing an image, name, price, an optional tag badge and a free or
 * discount marker taken from coupon data. Tapping a row opens StoreGoodsDetailActivity with the
 * item id. Tapping the add icon reports the bound position to ItemAddClickListener, if one is set.
 * The first row hides its top spacer and the last row hides its bottom line.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.StoreGoodsDetailActivity;

import java.util.List;

public class StoDetShowGoodsAdapter extends RecyclerView.Adapter<StoDetShowGoodsAdapter.StoDetShowGoodsViewHolder> {

   private Context context;
    private ItemAddClickListener mListener;
    private List<StoreGoodsShowBean.ItemsBean> list;
    /**
     * Computed once from 200dp and passed as both width and height when the image URL is built.
     */
    private int img_w;


    /**
     * Keeps the list by reference. getItemCount and each bind read it live.
     */
    public StoDetShowGoodsAdapter(Context context, List<StoreGoodsShowBean.ItemsBean> list) {

        this.context=context;
        this.list = list;
        img_w = DensityUtils.dip2px(200.0F);

    }


    public void setListener(ItemAddClickListener listener) {

        mListener = listener;
    }

    @Override
    public StoDetShowGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_stodetshowgoods, parent, false);
        return new StoDetShowGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoDetShowGoodsViewHolder holder, final int position) {


        // In a one-item list both the top spacer and the bottom line are hidden.
        if (position == 0) {
            holder.view_top.setVisibility(View.GONE);
        } else {
            holder.view_top.setVisibility(View.VISIBLE);
        }

        if (position == list.size() - 1) {
            holder.line_bottom.setVisibility(View.GONE);
        } else {
            holder.line_bottom.setVisibility(View.VISIBLE);
        }

        final StoreGoodsShowBean.ItemsBean bean = list.get(position);
        ImageLoader.loadImage_noLoading(holder.itemView.getContext(), QiNiuImageUtils.setWrapNotCropUrl(bean.getImgUrl(), img_w, img_w), holder.img_goods);
        String tag = bean.getTag();

        // Tags match by prefix. A non-empty tag with none of the three prefixes hides img_tag,
        // as an empty tag does.
        if (!TextUtils.isEmpty(tag)) {
            if (tag.startsWith("热销")) {
                holder.img_tag.setVisibility(View.VISIBLE);
                holder.img_tag.setBackgroundResource(R.drawable.goods_rexiao);
            } else if (tag.startsWith("招牌")) {
                holder.img_tag.setVisibility(View.VISIBLE);
                holder.img_tag.setBackgroundResource(R.drawable.goods_zhaopai);
            } else if (tag.startsWith("新品")) {
                holder.img_tag.setVisibility(View.VISIBLE);
                holder.img_tag.setBackgroundResource(R.drawable.goods_xinping);
            } else {
                holder.img_tag.setVisibility(View.GONE);
            }
        } else {
            holder.img_tag.setVisibility(View.GONE);
        }

        holder.tv_name.setText(bean.getName());

        holder.tv_price.setText(bean.getPrice() + "");


        holder.img_add_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no listener set, taps on the add icon are ignored.
                if (mListener != null) {

                    // Reports the position captured at bind time.
                    mListener.clickAddListener(position);

                }

            }
        });

        holder.rel_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

               StoreGoodsDetailActivity.startActivity(context,bean.getId());

            }
        });

        //设置商品类型：免费商品或折扣商品
        boolean isFree = false;
        boolean isDisplayCommodityType = false;
        double disNum=0.0;

        List<StoreGoodsShowBean.ItemsBean_CouponDto> couponDto = bean.getCouponDto();
        // Every pass reads the first coupon's discount, so only that entry decides. A 0.0 discount
        // sets isFree and anything else sets isDisplayCommodityType.
        if(couponDto!=null&&couponDto.size()>0){
            for(StoreGoodsShowBean.ItemsBean_CouponDto bean2:couponDto){

                disNum=couponDto.get(0).getDisNum();

                if(disNum==0.0){
                    isFree=true;
                }else{
                    isDisplayCommodityType=true;
                }
            }
        }

        // With coupons exactly one flag is set, giving the free image or the discount text.
        // Without coupons, both markers are hidden.
        if (isFree && !isDisplayCommodityType) {
            holder.img_goods_type.setBackgroundResource(R.drawable.goods_free);
            holder.img_goods_type.setVisibility(View.VISIBLE);
            holder.tv_goods_type.setVisibility(View.GONE);

        } else if (!isFree && isDisplayCommodityType) {
            holder.img_goods_type.setVisibility(View.GONE);
            holder.tv_goods_type.setVisibility(View.VISIBLE);
            // The label is the formatted discount number followed by "折商品".
            holder.tv_goods_type.setText(DecimaStringFormat.DecimaFirstFormat(disNum+"") + "折商品");

        } else {
            holder.img_goods_type.setVisibility(View.GONE);
            holder.tv_goods_type.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class StoDetShowGoodsViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_goods;
        private TextView tv_name;
        private TextView tv_price;
        private ImageView img_tag;
        private ImageView img_goods_type;
        private TextView tv_goods_type;
        private ImageView img_add_check;
        private RelativeLayout rel_item;
        private View view_top;
        private View line_bottom;

        public StoDetShowGoodsViewHolder(View itemView) {
            super(itemView);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            img_goods_type = (ImageView) itemView.findViewById(R.id.img_goods_type);
            tv_goods_type = (TextView) itemView.findViewById(R.id.tv_goods_type);
            img_add_check = (ImageView) itemView.findViewById(R.id.img_add_check);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            img_tag = (ImageView) itemView.findViewById(R.id.img_tag);
            rel_item = (RelativeLayout)itemView. findViewById(R.id.rel_item);
            view_top = itemView.findViewById(R.id.view_top);
            line_bottom = itemView.findViewById(R.id.line_bottom);

        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemsBean) {

        }

    }

    /**
     * Receives the adapter position of the row whose add icon was tapped.
     */
    public interface ItemAddClickListener {
        void clickAddListener(int position);
    }
}
