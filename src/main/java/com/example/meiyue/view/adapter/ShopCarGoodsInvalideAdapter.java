/*
 * Shows a fixed list of cart items, each with a square picture, name, attributes parsed from a SKU
 * JSON string, a sold-out status icon and a link to the seller's brand page. The list is set only
 * in the constructor, and there is no method to replace it. Attributes are drawn by
 * CreateAttributeView into a LinearLayout that is cleared on each bind. Up to two attributes
 * become separate name/value rows, and more are joined into a single text of at most two lines.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.activity.SupplierBrandActivity;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ShopCarGoodsInvalideAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // 列表显示的全部数据
    private List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> dataList = new ArrayList<>();
    private Context mContext;

    /**
     * 87dp in pixels, used as both width and height, so covers are requested and loaded square.
     */
    private int imgWidth = DensityUtils.dip2px(87);

    public ShopCarGoodsInvalideAdapter(Context context, List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> itemsBeen) {
        mContext = context;
        dataList = itemsBeen;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_invalide, parent, false);
        return new MyViewHolder(contentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ShopCarBean.ResultBean.ItemsBeanX.ItemsBean itemsBean = dataList.get(position);
        final MyViewHolder viewHolder = (MyViewHolder) holder;
        ImageLoader.loadStaggerImage(mContext, QiNiuImageUtils.setWHUrl(itemsBean.getCommodityPictureUrl(), imgWidth,imgWidth), viewHolder.imgCommodity,imgWidth,imgWidth);
        viewHolder.tvCommodityName.setText(itemsBean.getCommodityName());
        String commoditySku = itemsBean.getCommoditySku();

        Gson gson = new Gson();
        // commoditySku is read as a JSON array of SkuAttribute objects; a null result becomes an
        // empty list below, so the item simply shows no attributes.
        List<SkuAttribute> attributeList = gson.fromJson(commoditySku, new TypeToken<List<SkuAttribute>>() {
        }.getType());
        if (attributeList == null) {
            attributeList = new ArrayList<>();
        }

         // 属性
        CreateAttributeView(attributeList, viewHolder.llAttribute);
        viewHolder.tvEnetrStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the brand page with the item's seller id and null as the second argument.
                SupplierBrandActivity.startActivity(mContext,itemsBean.getSellerId(),null);
            }
        });

        // Sold-out items get icon_soldout_small, and all other items get icon_soldout.
        if(itemsBean.isSoldOut()){
            viewHolder.imgCommodityStatus.setImageResource(R.drawable.icon_soldout_small);

        }else {
            viewHolder.imgCommodityStatus.setImageResource(R.drawable.icon_soldout);

        }

    }
    private void CreateAttributeView(List<SkuAttribute> attributeList,LinearLayout linearLayout) {
        // Needed because a recycled holder's layout still holds the previous item's attribute
        // views.
        linearLayout.removeAllViews();
        int size = attributeList.size();
        // Two or fewer attributes: one inflated row each, e.g. Color and Size give two rows.
        if (size <= 2){
            for (int i = 0; i < size; i++) {
                SkuAttribute attribute = attributeList.get(i);
                // Inflated with no parent, so the root's layout attributes from the XML are not
                // applied, and addView uses default layout params.
                View attributeView = LayoutInflater.from(mContext).inflate(R.layout.item_attribute, null, false);
                TextView tvName = (TextView) attributeView.findViewById(R.id.tv_name);
                // The single-argument setTextSize uses sp units, the same as the explicit 12sp
                // below.
                tvName.setTextSize(12);
                TextView tvValue = (TextView) attributeView.findViewById(R.id.tv_value);
                tvValue.setTextSize(12);
                tvName.setText(attribute.getAttrName());
                tvValue.setText(attribute.getAttrValue());
                linearLayout.addView(attributeView);
            }

        }else{

            // Three or more attributes are joined as name, colon, value, with a comma after every
            // value except the last. For example, Color Red, Size L and Style A give
            // "Color:Red,Size:L,Style:A".
            StringBuffer buffer = new StringBuffer();
            for (int i = 0; i < size; i++) {
                SkuAttribute attribute = attributeList.get(i);
                StringBuffer name = new StringBuffer(attribute.getAttrName()+":");
                StringBuffer value = new StringBuffer();
                if(i==size-1){
                    value.append(attribute.getAttrValue());
                }else {
                    value.append(attribute.getAttrValue()+",");
                }
                buffer.append(name);
                buffer.append(value);
            }
            TextView tvAttribute = new TextView(mContext);
            tvAttribute.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            // The joined text is capped at two lines.
            tvAttribute.setMaxLines(2);
            tvAttribute.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tvAttribute.setText(buffer);
            linearLayout.addView(tvAttribute);
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * An inner, non-static class.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCommodity;
        ImageView imgCommodityStatus;
        TextView tvCommodityName;
        LinearLayout llAttribute;
        TextView tvEnetrStore;

        public MyViewHolder(View view) {
            super(view);
            imgCommodity= (ImageView) view.findViewById(R.id.imgCommodity);
            tvCommodityName= (TextView) view.findViewById(R.id.tvCommodityName);
            llAttribute= (LinearLayout) view.findViewById(R.id.llAttribute);
            tvEnetrStore= (TextView) view.findViewById(R.id.tvEnetrStore);
            imgCommodityStatus= (ImageView) view.findViewById(R.id.imgCommodityStatus);

        }
    }
}
