/*
 * Binds service products to cards that show a cover image, a name, a category tag, a new or
 * promotion badge and prices. onBindViewHolder hands all view state to ProductViewHolder.bindData.
 * It then adds a click listener that opens TechVideoPageListActivity with the whole list and the
 * tapped position. setData replaces the list and refreshes everything, and a null list shows no
 * rows.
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
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.Utils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechVideoPageListActivity;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.List;

/**
 * 技师主页产品列表
 */

public class TechProductAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<GetServiceListBean.ResultBean> list;

    public TechProductAdapter2(List<GetServiceListBean.ResultBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_seller, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ((ProductViewHolder) holder).bindData(list.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TechVideoPageListActivity.start(view.getContext(), list, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    public void setData(List<GetServiceListBean.ResultBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Looks up its views once and applies fixed styling in the constructor, so bindData only sets
     * per-item content and visibility.
     */
    static class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView categray_logo;
        private TextView typeLogo;

        private LabelImageView image;
        private TextView price;
        private TextView old_price;
        private TextView item_product_name;

        public ProductViewHolder(View view) {
            super(view);
            categray_logo = (TextView) view.findViewById(R.id.categray_logo);
            //不在这里控制显示不显示
            categray_logo.setVisibility(View.VISIBLE);

            typeLogo = (TextView) view.findViewById(R.id.type_logo);

            image = (LabelImageView) view.findViewById(R.id.image);
            price = (TextView) view.findViewById(R.id.price);
            old_price = (TextView) view.findViewById(R.id.old_price);
            item_product_name = (TextView) view.findViewById(R.id.item_product_name);
            // setFlags replaces the paint's existing flags, so anti-aliasing is included here
            // along with the strike-through that marks the old price.
            old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            old_price.getPaint().setAntiAlias(true);
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
        }

        public void bindData(GetServiceListBean.ResultBean bean) {
            // The cover is the video cover if present, else the first image in the URL array, else
            // the image is cleared. Clearing matters because a recycled holder would otherwise
            // keep the previous product's picture.
            if (!TextUtils.isEmpty(bean.getVideoCover())) {
                ImageLoader.loadImage(image.getContext(), QiNiuImageUtils.setUrl(bean.getVideoCover(), 130, 160), image, 130, 160);
            } else {
                if (bean.getImageUrlArray() != null && bean.getImageUrlArray().size() > 0) {
                    ImageLoader.loadImage(image.getContext(), QiNiuImageUtils.setUrl(bean.getImageUrlArray().get(0), 130, 160), image, 130, 160);
                } else {
                    image.setImageDrawable(null);
                }
            }
            if (!TextUtils.isEmpty(bean.getService())) {
                item_product_name.setText(bean.getService());
            } else {
                // An empty string is set rather than skipped, so a recycled card never shows the
                // old name.
                item_product_name.setText("");
            }

            //将 类型 暂定为美容项目显示
            if (TextUtils.isEmpty(bean.getBeautifulTypeName())) {
                // With no beautiful type name the category tag is removed from layout, overriding
                // the VISIBLE set in the constructor.
                categray_logo.setVisibility(View.GONE);
            } else {
                categray_logo.setVisibility(View.VISIBLE);
                categray_logo.setText(bean.getBeautifulTypeName());
            }

            // isNew takes priority, so a product that is both new and discounted shows only 新品.
            if (bean.isNew()) {
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else if (bean.isDiscount()) {
                typeLogo.setText("促销");
                typeLogo.setVisibility(View.VISIBLE);
            } else {
                typeLogo.setVisibility(View.GONE);
            }

            // The struck-through original price appears only when it exceeds the discount price.
            // For example, price 200 and discount price 150 show ￥200 struck through next to ￥150,
            // while equal prices hide the old one.
            if (bean.getPrice() > bean.getDiscountPrice()) {
                old_price.setVisibility(View.VISIBLE);
                old_price.setText("￥" + Utils.subZeroAndDot(bean.getPrice()));
            } else {
                old_price.setVisibility(View.GONE);
            }

            price.setText("￥" + Utils.subZeroAndDot(bean.getDiscountPrice()));
            // A discount price of zero hides the current price entirely, even though its text was
            // set just above.
            if (bean.getDiscountPrice() == 0)
                price.setVisibility(View.GONE);
            else
                price.setVisibility(View.VISIBLE);
        }
    }
}
