/*
 * Builds the order-evaluation list. Row 0 is a header showing the order number, the customer
 * avatar and the shop name, and each later row is one ordered commodity where the user sets a star
 * rating, types a review and manages review pictures. Per-commodity state lives in three parallel
 * stores indexed by row position minus one: mEvaluateRate, mEveluateStrArray and
 * mEvaluateImgLists. Content rows index straight into mEvaluateImgLists, so setData or
 * changeEvaluateImgLists must supply one entry per commodity before those rows bind. The host
 * hears about rating and picture changes through onSetEvaluateGoodsListener and can push a new
 * picture list back with changeEvaluateImgLists.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.OrderDetailBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.dialogg.SpaceItemDecoration;
import com.example.meiyue.view.rating_bar.MaterialRatingBar;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class EvaluateGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_COMODITY_CONTENT = 1;
    private static final int TYPE_COMODITY_HEAD = 0;
    private Context mContext;
    private OrderDetailBean mOrderDetailBean;
    private List<OrderDetailBean.ResultBean.CommodityOrderItemBean> mCommodityOrderItem;
    /**
     * Holds one picture-path list per commodity, at the same index as mCommodityOrderItem. setData
     * appends one empty list per item, and changeEvaluateImgLists swaps in a whole new outer list.
     */
    private List<List<String>> mEvaluateImgLists = new ArrayList<>();
    /**
     * Holds the star rating for each commodity, written by the rating-bar listener and defaulted
     * to 5.0 by setData. It is null until setData runs, and the bind code checks for that.
     */
    public float[] mEvaluateRate;
    /**
     * Holds the review text for each commodity, filled by each row's TextWatcher. Entries stay
     * null until the user types, so the EditText starts empty.
     */
    public String[] mEveluateStrArray;
    /**
     * Called without a null check from the rating, add-picture and remove-picture callbacks, so it
     * must be set before the user touches a content row.
     */
    private onSetEvaluateGoodsListener mOnSetEvaluateGoodsListener;

    /**
     * Only captures the commodity list; the rating, text and picture stores are left for setData
     * to size.
     */
    public EvaluateGoodsAdapter(Context context,OrderDetailBean orderDetailBean) {
        mContext = context;
        mOrderDetailBean = orderDetailBean;
        if (orderDetailBean != null) {
            mCommodityOrderItem = orderDetailBean.getResult().getCommodityOrderItem();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType== TYPE_COMODITY_HEAD){
            View head = View.inflate(mContext, R.layout.item_evaluate_commodity_head, null);
            return new HeadHolder(head);
        }else {
            View content = View.inflate(mContext, R.layout.item_evaluate_commodity, null);
            return new CommodityHolder(content);
        }
    }

    class HeadHolder extends RecyclerView.ViewHolder{
        TextView tv_orderid;
        TextView tv_order_createtime;
        ImageView img_shop_head;
        TextView tv_shopName;
        public HeadHolder(View itemView) {
            super(itemView);
            tv_orderid = itemView.findViewById(R.id.tv_orderid);
            tv_order_createtime = itemView.findViewById(R.id.tv_order_createtime);
            img_shop_head = itemView.findViewById(R.id.img_shop_head);
            tv_shopName = itemView.findViewById(R.id.tv_shopName);
        }
    }
    class CommodityHolder extends RecyclerView.ViewHolder{

        ImageView img_goods;
        TextView tv_goods_name;
        LinearLayout ll_attribute;
        TextView tvGoodsTip;
        TextView tvGoodsPrice;
        TextView tv_goods_num;
        MaterialRatingBar evaluate_rating_bar;
        RecyclerView recyclerView;
        EditText edit_content;
        TextWatcher textWatcher;
        public CommodityHolder(View itemView) {
            super(itemView);
            img_goods = itemView.findViewById(R.id.img_goods);
            tv_goods_name = itemView.findViewById(R.id.tv_goods_name);
            ll_attribute = itemView.findViewById(R.id.ll_attribute);
            tvGoodsTip = itemView.findViewById(R.id.tvGoodsTip);
            tvGoodsPrice = itemView.findViewById(com.meiyue.yuesa.R.id.tvGoodsPrice);
            tv_goods_num = itemView.findViewById(R.id.tv_goods_num);
            edit_content = itemView.findViewById(R.id.edit_content);
            evaluate_rating_bar = itemView.findViewById(R.id.evaluate_rating_bar);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            // The decoration is added once, when the holder is created, because every
            // addItemDecoration call stacks another decoration on the same RecyclerView.
            recyclerView.addItemDecoration(new SpaceItemDecoration(3,4));
            evaluate_rating_bar.setNumStars(5);
        }
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_COMODITY_HEAD){
            HeadHolder holder1 = (HeadHolder) holder;
            // The header stays blank when the adapter was built with a null order and setData has
            // not supplied one yet.
            if (mOrderDetailBean == null){
                return;
            }
            holder1.tv_orderid.setText(mOrderDetailBean.getResult().getOrderNumber());
            ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(mOrderDetailBean.getResult().getCustomerHeadImage()),holder1.img_shop_head);
            holder1.tv_shopName.setText(mOrderDetailBean.getResult().getShopName());

        }else if(holder.getItemViewType() == TYPE_COMODITY_CONTENT){
            if (mCommodityOrderItem == null || mCommodityOrderItem.size() == 0){
                return;
            }
            // Row 0 is the header, so adapter position 3 maps to commodity index 2. Every listener
            // below captures this index, not the live adapter position.
            final int finalPosition = position-1;
            CommodityHolder holder1 = (CommodityHolder) holder;
            OrderDetailBean.ResultBean.CommodityOrderItemBean commodityOrderItemBean = mCommodityOrderItem.get(finalPosition);
            String url = commodityOrderItemBean.getCommodityPictureUrl();
            ImageLoader.loadImage(mContext,QiNiuImageUtils.setUrl(url),holder1.img_goods);
            holder1.tv_goods_name.setText(commodityOrderItemBean.getCommodityName());
            holder1.tvGoodsPrice.setText("￥"+commodityOrderItemBean.getRetailPrice());
            holder1.tv_goods_num.setText("x"+commodityOrderItemBean.getCommodityCount());
            // commoditySku holds a JSON array of attribute objects, which Gson parses into
            // SkuAttribute entries for the spec line.
            List<SkuAttribute> attributeList = new Gson().fromJson(commodityOrderItemBean.getCommoditySku(), new TypeToken<List<SkuAttribute>>() {
            }.getType());
            // Holders are recycled, so without this clear a reused row would keep the previous
            // commodity's attribute views and append the new ones after them.
            holder1.ll_attribute.removeAllViews();
            createAttributeView(attributeList, holder1.ll_attribute);

            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,3);
            holder1.recyclerView.setLayoutManager(gridLayoutManager);
            // A fresh three-column grid and RefundImageAdapter are built on every bind, fed this
            // commodity's picture list.
            final RefundImageAdapter adapter = new RefundImageAdapter(mContext,mEvaluateImgLists.get(finalPosition));
            holder1.recyclerView.setAdapter(adapter);
            // The old listener is detached before the stored rating is restored. Otherwise
            // setRating on a recycled holder could fire the previous row's listener and write this
            // value into another commodity's slot.
            holder1.evaluate_rating_bar.setOnRatingChangeListener(null);
            if (mEvaluateRate != null && mEvaluateRate.length > finalPosition) {
                holder1.evaluate_rating_bar.setRating(mEvaluateRate[finalPosition]);
            }
            holder1.evaluate_rating_bar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
                    // Ignores rating changes until setData has sized the array to cover this
                    // index.
                    if (mEvaluateRate == null || mEvaluateRate.length ==0 ||mEvaluateRate.length <= finalPosition){
                        return;
                    }
                    mEvaluateRate[finalPosition] = rating;
                    // Passes the whole array, so the host can read every commodity's rating at
                    // once.
                    mOnSetEvaluateGoodsListener.changeRating(mEvaluateRate,finalPosition);
                }
            });
            adapter.setOnAddPicListener(new Runnable() {
                @Override
                public void run() {
                    // Only notifies the host; the adapter adds no picture itself, and
                    // changeEvaluateImgLists is the shown way to hand an updated list back.
                    mOnSetEvaluateGoodsListener.addAddPic(mEvaluateImgLists,finalPosition);
                }
            });
            adapter.setRemoveListener(new RefundImageAdapter.RemoveClickListener() {
                @Override
                public void removeImg(int imgPosition) {
                    // Removes the picture from this commodity's list before the host is told, so
                    // the host receives the lists without it.
                    List<String> list = mEvaluateImgLists.get(finalPosition);
                    list.remove(imgPosition);
                    mOnSetEvaluateGoodsListener.removePic(mEvaluateImgLists,finalPosition);
                }
            });
            // The watcher from this holder's previous bind still writes to the old commodity
            // index. It is removed before setText so restoring this row's text cannot overwrite
            // another commodity's review.
            if (holder1.textWatcher != null) {
                holder1.edit_content.removeTextChangedListener(holder1.textWatcher);
            }
            holder1.edit_content.setText(mEveluateStrArray != null && mEveluateStrArray.length > finalPosition ? mEveluateStrArray[finalPosition] : null);
            // Kept on the holder so the next bind of this holder can detach it.
            holder1.textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (mEveluateStrArray == null || mEveluateStrArray.length ==0 ||mEveluateStrArray.length <= finalPosition){
                        return;
                    }
                    mEveluateStrArray[finalPosition] = s.toString();
                }
            };
            holder1.edit_content.addTextChangedListener(holder1.textWatcher);
        }

    }
    /**
     * 规格视图
     * */
    private void createAttributeView(List<SkuAttribute> list, LinearLayout layout) {
        // Up to two attributes get one inflated name/value row each, while three or more collapse
        // into a single text line. A null or empty list adds nothing.
        StringBuffer sb;
        int num = list == null ? 0 : list.size();  //后台传过来的属性值数量
        if (num <= 2) {
            for (int i = 0; i < num; i++) {
                SkuAttribute attribute = list.get(i);

                View attributeView = LayoutInflater.from(mContext).inflate(R.layout.item_attribute, null, false);
                TextView attributeNameText = attributeView.findViewById(R.id.tv_name);
                TextView attributeValueText = attributeView.findViewById(R.id.tv_value);
                attributeNameText.setText(attribute.getAttrName());
                attributeValueText.setText(attribute.getAttrValue());

                layout.addView(attributeView);
            }
        } else {
            // For the attributes Color:Red, Size:L and Style:A this builds
            // "Color:Red,Size:L,Style:A", with no comma after the last value.
            sb = new StringBuffer();
            for (int i = 0; i < num; i++) {
                SkuAttribute attribute = list.get(i);

                StringBuffer sbName = new StringBuffer(attribute.getAttrName() + ":");
                StringBuffer sbValue = new StringBuffer();
                if (i == num - 1) {
                    sbValue.append(attribute.getAttrValue());
                } else {
                    sbValue.append(attribute.getAttrValue() + ",");
                }
                sb.append(sbName);
                sb.append(sbValue);

            }
            TextView tv = new TextView(mContext);
            tv.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tv.setMaxLines(2);
            tv.setText(sb);
            layout.addView(tv);
        }


    }
    @Override
    public int getItemCount() {
        // One header row plus one row per commodity; with no commodity list only the header shows.
        return mCommodityOrderItem != null ? mCommodityOrderItem.size()+1 : 1;
    }

    public void setData(OrderDetailBean orderDetailBean){
        // A null order is ignored and the previous data stays.
        if (orderDetailBean == null){
            return;
        }
        mOrderDetailBean = orderDetailBean;
        mCommodityOrderItem = orderDetailBean.getResult().getCommodityOrderItem();
        // The two arrays are recreated at the new size, but mEvaluateImgLists only has one empty
        // list appended per commodity rather than being rebuilt.
        mEvaluateRate = new float[mCommodityOrderItem.size()];
        mEveluateStrArray = new String[mCommodityOrderItem.size()];
        for (int i = 0; i < mCommodityOrderItem.size(); i++) {
            mEvaluateImgLists.add(new ArrayList<String>());
            // Every commodity starts at five stars, the same count set by setNumStars(5) in
            // CommodityHolder.
            mEvaluateRate[i] = 5.0f;
        }
        notifyDataSetChanged();
    }

    public void changeEvaluateImgLists(List<List<String>>evaluateImgLists){
        // Replaces the outer list reference, so the host's list becomes the one that row binds
        // read and that remove callbacks change.
        mEvaluateImgLists = evaluateImgLists;
        notifyDataSetChanged();
    }

    public void setonSetEvaluateGoodsListener(onSetEvaluateGoodsListener onSetEvaluateGoodsListener){
        mOnSetEvaluateGoodsListener = onSetEvaluateGoodsListener;
    }
    @Override
    public int getItemViewType(int position) {
        if (position == 0){
            return TYPE_COMODITY_HEAD;
        }else {
            return TYPE_COMODITY_CONTENT;
        }
    }

    /**
     * Each callback receives the adapter's own store plus the commodity index, which is the row
     * position minus one.
     */
    public interface onSetEvaluateGoodsListener{
        void addAddPic(List<List<String>>evaluateImgLists,int goodPosition);
        void removePic(List<List<String>>evaluateImgLists,int goodPosition);
        void changeRating(float[] evaluateRate,int goodPosition);
    }
}
