/*
 * Lists the goods of an order being confirmed. Each row shows a product image, the name, the
 * quantity, the selected SKU option names and a formatted price. The list is given once through
 * the constructor and read directly by onBindViewHolder and getItemCount.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

public class ConfirmOrderAdapter extends RecyclerView.Adapter<ConfirmOrderAdapter.ViewHolder> {
    private Context mContext;
    private List<StoreGoodsShowBean.ItemsBean> shopcarlist;

    public ConfirmOrderAdapter(Context context, List<StoreGoodsShowBean.ItemsBean> shopcarlist) {
        mContext = context;
        this.shopcarlist = shopcarlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_confirm_order, null));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        StoreGoodsShowBean.ItemsBean itemsBean = shopcarlist.get(i);
        String imgUrl = itemsBean.getImgUrl();
        // Requests an uncropped 120x120 version of the product image without a loading placeholder
        // call.
        ImageLoader.loadImage_noLoading(mContext, QiNiuImageUtils.setWrapNotCropUrl(imgUrl, 120, 120), viewHolder.imgGoods);
        // The quantity is shown as "*" followed by the number, so 2 gives "*2".
        viewHolder.tvNumber.setText("*" + itemsBean.getNum());
        // Collects every SKU option name across all SKU groups of the item, joined by "/". Options
        // "Red" and "XL" give "Red/XL"; an item without SKU data gets empty text.
        StringBuilder text = new StringBuilder();
        if (itemsBean.getShopSkuList() != null) {
            for (StoreGoodsShowBean.ItemsBean_Sku itemsBean_sku : itemsBean.getShopSkuList()) {
                if (itemsBean_sku.getSkuItemList() != null) {
                    for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type itemsBean_sku_type : itemsBean_sku.getSkuItemList()) {
                        // Only the first name is appended without the separator. Because the check
                        // looks at the builder's content rather than a counter, an empty first
                        // name lets the next name skip the "/" as well.
                        if (TextUtils.isEmpty(text.toString())) {
                            text.append(itemsBean_sku_type.getSkuItemName());
                        } else {
                            text.append('/' + itemsBean_sku_type.getSkuItemName());
                        }
                    }
                }
            }
        }
        viewHolder.tvTitle.setText(itemsBean.getName());
        viewHolder.tvText.setText(text);
        // The raw calculated price is turned into a string and passed through DecimaTFormat, then
        // the "¥" prefix is added.
        viewHolder.tvRightPrice.setText("¥" + DecimaStringFormat.DecimaTFormat(itemsBean.getCalculateprice() + ""));
    }

    @Override
    public int getItemCount() {
        return shopcarlist.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imgGoods;
        TextView tvTitle;
        TextView tvText;
        TextView tvRightPrice;
        TextView tvNumber;

        public ViewHolder(View view) {
            super(view);
            imgGoods = view.findViewById(com.meiyue.yuesa.R.id.imgGoods);
            tvTitle = view.findViewById(R.id.tvTitle);
            tvRightPrice = view.findViewById(R.id.tvRightPrice);
            tvNumber = view.findViewById(R.id.tvNumber);
            tvText = view.findViewById(R.id.tvText);
        }

    }
}
