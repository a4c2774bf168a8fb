/*
 * Shows a seller's commodity items as cards in a RecyclerView, each with a cover picture, name,
 * category tag, a "new" or "promotion" badge and prices. Tapping a card passes the whole list and
 * the tapped position to one of two video activities. The choice between them is fixed by a flag
 * set in the constructor. ProductViewHolder styles its views once when it is created, and bindData
 * rewrites every view for each item, because holders are recycled and would otherwise keep the
 * previous item's text, image or visibility.
 */
package com.example.meiyue.view.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.OriginalityVideoActivity;
import com.example.meiyue.view.activity.VideoPageListActivity;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.List;

public class SellerProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null, either from a constructor or from setData; getItemCount then reports zero, so
     * onBindViewHolder is never reached with a null list.
     */
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list;

    //是否是原创视频 true 是 false 不是
    private boolean mIsOriginalty = false;

    public SellerProductAdapter2(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list) {
        this.list = list;
    }

    /**
     * Lets the caller choose the tap target; the one-argument constructor leaves the flag false,
     * so taps open VideoPageListActivity.
     */
    public SellerProductAdapter2(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list,boolean isOriginalty) {
        this.list = list;
        this.mIsOriginalty = isOriginalty;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_seller, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ProductViewHolder viewHolder = (ProductViewHolder) holder;
        viewHolder.bindData(list.get(position));
        // A fresh listener is attached on every bind, so a recycled item view always opens the
        // position it currently shows; the activity receives the full list rather than the single
        // item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mIsOriginalty){
                    OriginalityVideoActivity.start(v.getContext(), list, 0, position);
                }else{
                    VideoPageListActivity.start(v.getContext(), list, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list != null ? list.size() : 0;
    }

    /**
     * Swaps in the new list reference and redraws every row; passing null empties the view.
     */
    public void setData(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> data) {
        list = data;
        notifyDataSetChanged();
    }

    static class ProductViewHolder extends RecyclerView.ViewHolder {

        private LabelImageView image;
        private TextView item_product_name;
        private TextView price;
        private TextView old_price;
        private TextView categray_logo;
        private TextView typeLogo;

        public ProductViewHolder(View itemView) {
            super(itemView);
            categray_logo = (TextView) itemView.findViewById(R.id.categray_logo);
            // Made visible once here; bindData hides it again for items without a type name.
            categray_logo.setVisibility(View.VISIBLE);
            typeLogo = (TextView) itemView.findViewById(R.id.type_logo);
            image = (LabelImageView) itemView.findViewById(R.id.image);
            price = (TextView) itemView.findViewById(R.id.price);
            old_price = (TextView) itemView.findViewById(R.id.old_price);
            item_product_name = (TextView) itemView.findViewById(R.id.item_product_name);
            // setFlags replaces the paint's whole flag set, so only strike-through and
            // anti-aliasing remain on the old-price text.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            old_price.getPaint().setAntiAlias(true);

            // Label text is white, and 12sp is converted to pixels through DensityUtils.sp2px.
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12f));
        }

        public void bindData(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean) {


            // Picture source order: cover URL first, then the first entry of the image array, and
            // otherwise the drawable is cleared. Each URL goes through QiNiuImageUtils.setUrl with
            // 130 by 160 and is loaded at that same size.
            if (!TextUtils.isEmpty(itemsBean.getCoverPictureUrl())) {
                ImageLoader.loadImage(image.getContext(), QiNiuImageUtils.setUrl(itemsBean.getCoverPictureUrl(),130,160), image,130,160);

            }else{
              if(itemsBean.getImageArray()!=null && itemsBean.getImageArray().size()>0){
                  ImageLoader.loadImage(image.getContext(), QiNiuImageUtils.setUrl(itemsBean.getImageArray().get(0),130,160), image,130,160);
              }else{
                  // Clearing stops a recycled card from showing the previous item's picture.
                  image.setImageDrawable(null);
              }
            }
            // A missing name is written as an empty string so stale text is overwritten.
            if(!TextUtils.isEmpty(itemsBean.getCommodityName())) {
                item_product_name.setText(itemsBean.getCommodityName());
            }else{
                item_product_name.setText("");
            }

            if (TextUtils.isEmpty(itemsBean.getBeautifulTypeName())) {
                categray_logo.setVisibility(View.GONE);
            } else {
                categray_logo.setVisibility(View.VISIBLE);
                categray_logo.setText(itemsBean.getBeautifulTypeName());
            }
            // The "new" badge is checked first, so an item that is both new and discounted shows
            // "新品".
            if (itemsBean.isIsNew()) {//新品
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else if (itemsBean.isDiscount()) {//是否打折卖品
                typeLogo.setText("促销");
                typeLogo.setVisibility(View.VISIBLE);
            } else {
                typeLogo.setVisibility(View.GONE);
            }

            // The struck-through old price shows only when price is strictly above discount price.
            // For example, price 199 and discount 99 show both ￥199 struck through and ￥99, while
            // equal values hide the old price.
            if (itemsBean.getPrice() > itemsBean.getDiscountPrice()) {
                old_price.setVisibility(View.VISIBLE);
                old_price.setText("￥" + Utils.subZeroAndDot(itemsBean.getPrice()));
            } else {
                old_price.setVisibility(View.GONE);
            }
            // With a discount price of 0, the price text is left untouched and the view is hidden
            // just below. So price 50 with discount 0 shows only the struck-through ￥50.
            if (itemsBean.getDiscountPrice() != 0) {

                price.setText("￥" + Utils.subZeroAndDot(itemsBean.getDiscountPrice()));
            }
            if (itemsBean.getDiscountPrice() == 0) {
                price.setVisibility(View.GONE);
            } else {
                price.setVisibility(View.VISIBLE);
            }

        }
    }

}
