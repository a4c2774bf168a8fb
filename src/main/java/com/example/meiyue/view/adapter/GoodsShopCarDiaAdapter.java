/*
 * Lists the goods in a shop cart dialog, each row with a thumbnail, name, quantity, chosen option
 * names and a line total. The plus and minus buttons change the quantity directly on the shared
 * list's items. Minus at quantity 1 removes the item from the list. Each change redraws the list
 * and posts a MessageEvent built with 690 on the default EventBus. Line totals come from
 * setPriceAndText, which adds the item's unit price and every option price, each times the
 * quantity.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsShopCarDiaAdapter extends RecyclerView.Adapter<GoodsShopCarDiaAdapter.StoDetShowGoodsViewHolder> {
    private Context context;
    private int check = 0;
    /**
     * The caller's list is kept by reference, so quantity changes and removals made here also
     * change the caller's cart data.
     */
    private List<StoreGoodsShowBean.ItemsBean> shopcarlist;
    private ItemAddClickListener mListener;

    public interface ItemAddClickListener {
        void clickAddListener(int position);
    }

    public void setListener(ItemAddClickListener listener) {
        mListener = listener;
    }

    public GoodsShopCarDiaAdapter(Context context, List<StoreGoodsShowBean.ItemsBean> shopcarlist) {
        this.context = context;
        this.shopcarlist = shopcarlist;
    }

    @Override
    public StoDetShowGoodsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goodsshopcar_dia, parent, false);
        return new StoDetShowGoodsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StoDetShowGoodsViewHolder holder, final int position) {
        final StoreGoodsShowBean.ItemsBean itemsBean = shopcarlist.get(position);
        // Loads the product image requested at 120 x 120 through the not-crop url helper, with no
        // loading indicator.
        ImageLoader.loadImage_noLoading(context, QiNiuImageUtils.setWrapNotCropUrl(itemsBean.getImgUrl(), 120, 120), holder.img_goods);
        holder.tv_name.setText(itemsBean.getName());
        holder.tv_num.setText(itemsBean.getNum() + "");
        // Joins the names of every option item from every option group, each followed by "+". The
        // trailing "+" is trimmed below, so "Red" and "L" show as "Red+L". A null group list or
        // item list adds nothing.
        String text = "", textshow;
        if (itemsBean.getShopSkuList() != null) {
            for (StoreGoodsShowBean.ItemsBean_Sku specificationsBean : itemsBean.getShopSkuList()) {
                if (specificationsBean.getSkuItemList() != null) {
                    for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type sizeBean : specificationsBean.getSkuItemList()) {
                        text = text + sizeBean.getSkuItemName() + "+";
                    }
                }
            }
        }
        if (text.endsWith("+")) {
            textshow = text.substring(0, text.length() - 1);
        } else {
            textshow = text;
        }
        holder.tv_text.setText(textshow);
        setPriceAndText(itemsBean, holder.tv_price);

        // The listeners capture the bind-time position and item. The full redraw after each click
        // rebinds every row, which replaces these captures.
        holder.img_add_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Raises the quantity by one on the list item itself, then redraws, recomputes
                // this row's price and posts the 690 event.
                shopcarlist.get(position).setNum(shopcarlist.get(position).getNum() + 1);
                notifyDataSetChanged();
                setPriceAndText(itemsBean, holder.tv_price);
                EventBus.getDefault().post(new MessageEvent(690));
            }
        });
        holder.img_redu_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A quantity above 1 drops by one. At exactly 1 the item is removed from the list,
                // and below 1 nothing changes. The price is then recomputed from the captured
                // item, the list is redrawn and the 690 event is posted.
                int num = shopcarlist.get(position).getNum();
                if (num > 1) {
                    shopcarlist.get(position).setNum(num - 1);
                } else if (num == 1) {
                    shopcarlist.remove(position);
                }
                setPriceAndText(itemsBean, holder.tv_price);
                notifyDataSetChanged();
                EventBus.getDefault().post(new MessageEvent(690));
            }
        });
    }

    /**
     * Line total is quantity times unit price, plus each option item's price times quantity. With
     * quantity 2, price 10 and option prices 3 and 5: 2*10 + 3*2 + 5*2 = 36. The total is
     * formatted by DecimaStringFormat and shown after a yen sign.
     */
    private void setPriceAndText(StoreGoodsShowBean.ItemsBean itemsBean, TextView tv_price) {
        double totalPrice = 0.00;
        totalPrice += itemsBean.getNum() * itemsBean.getPrice();
        if (itemsBean.getShopSkuList() != null) {
            for (StoreGoodsShowBean.ItemsBean_Sku specificationsBean : itemsBean.getShopSkuList()) {
                if (specificationsBean.getSkuItemList() != null) {
                    for (StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type sizeBean : specificationsBean.getSkuItemList()) {
                        // Each option item's price is multiplied by the quantity, so option prices
                        // are per unit. A null option list adds nothing.
                        totalPrice += sizeBean.getPrice() * itemsBean.getNum();
                    }
                }
            }
        }
        tv_price.setText("\u00A5" + DecimaStringFormat.DecimaTFormat(totalPrice + ""));
    }

    public void setCheck(int check) {
        this.check = check;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return shopcarlist.size();
    }

    /**
     * Looks up the row's widgets once. onBindViewHolder then fills them and wires the plus and
     * minus buttons.
     */
    class StoDetShowGoodsViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_goods, img_add_check, img_redu_check;
        private TextView tv_name, tv_text, tv_num, tv_price;

        public void bindData(final TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean bean) {


        }

        public StoDetShowGoodsViewHolder(View itemView) {
            super(itemView);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_text = (TextView) itemView.findViewById(R.id.tv_text);
            img_add_check = (ImageView) itemView.findViewById(R.id.img_add_check);
            img_redu_check = (ImageView) itemView.findViewById(R.id.img_redu_check);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
        }
    }
}
