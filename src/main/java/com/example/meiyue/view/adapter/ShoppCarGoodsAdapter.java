/*
 * Renders cart goods as swipeable rows showing an 87dp image, name, price, quantity and SKU
 * attributes parsed from a JSON string. Taps mutate the bound bean in place and then report
 * outward. Selection posts a GoodsMessageBean on EventBus with an all-selected flag and the seller
 * id. Quantity changes go through Api.SetItemCount and post MessageEvent 668 for selected goods.
 * Collection calls AddCollection, and delete calls removeItemList and, on success, removes the row
 * and notifies OnGoodsDeleteListener. isNeedCheckBtn is fixed at construction and, when false,
 * hides selection and disables the swipe menu on every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GoodsMessageBean;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DecimaStringFormat;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.SktProduct.SkuAttribute;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车商品
 */

public class ShoppCarGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The pixel size is computed once from 87dp. It is used both to request a sized image URL and
     * as the load size.
     */
    private int imgWidth= DensityUtils.dip2px(87);
    private static final int STORE_HEAD_ITEM = 0;
    private static final int GOODS_ITEM = 1;
    private Context mContext;
    private List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> dataList = new ArrayList<>();
    private OnGoodsDeleteListener mOnGoodsDeleteListener;
    /**
     * This flag is read in the MyViewHolder constructor, so it must be set before any holder is
     * created, which the constructor ensures.
     */
    private boolean isNeedCheckBtn=true;

    public ShoppCarGoodsAdapter(Context mContext, List<ShopCarBean.ResultBean.ItemsBeanX.ItemsBean> dataList, boolean isNeedCheckBtn) {
        this.mContext = mContext;
        this.dataList = dataList;
        this.isNeedCheckBtn=isNeedCheckBtn;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ShopCarBean.ResultBean.ItemsBeanX.ItemsBean bean = dataList.get(position);
        // The image URL is rewritten through QiNiuImageUtils.setWHUrl to ask for a square of
        // imgWidth pixels.
        ImageLoader.loadStaggerImage(mContext, QiNiuImageUtils.setWHUrl(bean.getCommodityPictureUrl(),imgWidth,imgWidth),
                ((MyViewHolder) holder).img_goods,imgWidth,imgWidth);
        ((MyViewHolder) holder).tv_goods_name.setText(bean.getCommodityName());
        ((MyViewHolder) holder).tv_goods_price.setText("￥" + DecimaStringFormat.DecimaTFormat(bean.getRetailPrice() + "") + "/1件");
        ((MyViewHolder) holder).edit_goods_num.setText(bean.getCommodityCount() + "");
        Gson gson=new Gson();
        // commoditySku holds a JSON array of SkuAttribute. A null parse result is replaced with an
        // empty list, so CreateAttributeView adds no rows.
        List<SkuAttribute> skuAttributes =gson.fromJson(bean.getCommoditySku(), new TypeToken<List<SkuAttribute>>(){}.getType());
        if (skuAttributes == null) {
            skuAttributes = new ArrayList<>();
        }
        // recycled holders still carry the attribute views of the previous item
        ((MyViewHolder) holder).ll_attribute.removeAllViews();
        CreateAttributeView(skuAttributes, ((MyViewHolder) holder).ll_attribute);
        // INVISIBLE keeps the indicator's space, so sold-out rows stay aligned with the others.
        // The click handler below also refuses to toggle them.
        if (bean.isIsSoldOut()){
            ((MyViewHolder) holder).img_select.setVisibility(View.INVISIBLE);
        }else {
            ((MyViewHolder) holder).img_select.setVisibility(View.VISIBLE);
        }
        // At a count of 1 the minus button is disabled so the button cannot take the quantity
        // below 1. Above 1 it is enabled again for a recycled holder.
        if (bean.getCommodityCount() == 1) {
            ((MyViewHolder) holder).imbReduce.setEnabled(false);
        } else if (bean.getCommodityCount() > 1) {
            ((MyViewHolder) holder).imbReduce.setEnabled(true);
        }
        ((MyViewHolder) holder).img_select.setSelected(bean.isSelect());
        ((MyViewHolder) holder).ll_select_goods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.isIsSoldOut()) {
                    return;
                }
                // The new state is the inverse of what the view currently shows. It is written to
                // the bean first and then mirrored back to the view.
                bean.setSelect(!((MyViewHolder) holder).img_select.isSelected());
                ((MyViewHolder) holder).img_select.setSelected(bean.isSelect());
                // All-selected is recomputed over the whole list on every tap. For example, three
                // goods with one unselected give false.
                Boolean isALLSelect = true;
                for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean itemsBean : dataList) {
                    if (!itemsBean.isSelect()) {
                        isALLSelect = false;
                    }
                }
                // position is the bind-time index, and the seller id lets subscribers tell which
                // store's goods changed.
                GoodsMessageBean carBean = new GoodsMessageBean(position, isALLSelect,bean.getSellerId());
                EventBus.getDefault().post(carBean);
            }
        });

        ((MyViewHolder) holder).imbReduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean and label change before the request is sent. A failed response only
                // shows a toast and does not restore the old count.
                int qty = bean.getCommodityCount();
                bean.setCommodityCount(qty - 1);
                if (bean.getCommodityCount() == 1) {
                    ((MyViewHolder) holder).imbReduce.setEnabled(false);
                }
                ((MyViewHolder) holder).edit_goods_num.setText(bean.getCommodityCount() + "");
                SetItemCount(position, bean.getId(), bean.getCommodityCount());
                if (bean.isSelect()){
                    // Only goods that are selected post event 668, so quantity changes on
                    // unselected goods produce no event.
                    EventBus.getDefault().post(new MessageEvent<Object, Object>(668));
                }
            }
        });

        ((MyViewHolder) holder).imbAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = bean.getCommodityCount();
                bean.setCommodityCount(qty + 1);
                // Any count above 1 after adding turns the minus button back on, undoing the
                // disable applied at 1.
                if (bean.getCommodityCount() >1){
                    ((MyViewHolder) holder).imbReduce.setEnabled(true);
                }
                ((MyViewHolder) holder).edit_goods_num.setText(bean.getCommodityCount() + "");
                SetItemCount(position, bean.getId(), bean.getCommodityCount());
                if (bean.isSelect()){
                    EventBus.getDefault().post(new MessageEvent<Object, Object>(668));
                }
            }
        });


        ((MyViewHolder) holder).tv_add_collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //加入收藏
                gotoAttention(bean.getCommodityId());
            }
        });

        ((MyViewHolder) holder).tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The server removes by item id, while the local removal later uses the bind-time
                // position.
                removeItemList(bean.getId(),position);
            }
        });

        ((MyViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ((MyViewHolder) holder).imgCommodityStatus.setVisibility(bean.isIsSoldOut()?View.VISIBLE:View.GONE);


    }

    private void SetItemCount(final int position, int id, int qty){
        // A successful update is silent. Only a response whose isSuccess is false shows the
        // server's message.
        Api.getShopServiceIml().SetItemCount(id,qty,new ProgressSubscriber<NoneDataBean>(false, mContext,
                new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean bean) {
                        if(!bean.isSuccess()){
                            // The error map's "message" entry is cast to String for the toast.
                            ToastUtils.s((String) bean.getError().get("message"));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                }));
    }

    private void gotoAttention(final int goodsID) {
        // The token comes from MyApplication.Token. The toast reports either success or the
        // server's message.
        Api.getShopServiceIml().AddCollection(MyApplication.Token, 1, goodsID,
                new ProgressSubscriber<NoneDataBean>(true, mContext,
                        new SubscriberOnNextListener<NoneDataBean>() {
                            @Override
                            public void onNext(NoneDataBean bean) {
                                if (bean.isSuccess()) {
                                    ToastUtils.l(mContext, "收藏成功");
                                } else {
                                    ToastUtils.l(mContext, (String) bean.getError().get("message"));
                                }
                            }

                        }));
    }

    /**
     * On success, the list entry is removed and the whole list refreshed before the delete
     * listener runs. The listener therefore sees the already-shortened list, and
     * mOnGoodsDeleteListener must be set by then.
     */
    private void removeItemList(int itemID,final int position){
        Api.getShopServiceIml().removeItemList(MyApplication.Token, itemID + "", new ProgressSubscriber<NoneDataBean>(true, mContext,
                new SubscriberOnNextListener<NoneDataBean>() {
                    @Override
                    public void onNext(NoneDataBean bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.l(mContext, "删除成功");
                            dataList.remove(position);
                            notifyDataSetChanged();
                            mOnGoodsDeleteListener.onDeleteItem(position);
                        } else {
                            ToastUtils.l(mContext, (String) bean.getError().get("message"));
                        }
                    }

                }));
    }

    /**
     * Two or fewer attributes each get an inflated item_attribute row with 12sp name and value.
     * More than two are merged into one two-line TextView as name:value pairs separated by commas.
     * For example, Color/Red, Size/M, Fit/Slim gives "Color:Red,Size:M,Fit:Slim". An empty list
     * takes the first branch and adds nothing.
     */
    private void CreateAttributeView(List<SkuAttribute> skuAttribute, LinearLayout ll_attribute){
        int lenght=skuAttribute.size();
        if(lenght<=2){
            for (int i=0;i<lenght;i++){
                SkuAttribute skuAttribute1=skuAttribute.get(i);
                View rowlist= LayoutInflater.from(mContext).inflate(R.layout.item_attribute,null,false);
                TextView tv_name= (TextView) rowlist.findViewById(R.id.tv_name);
                tv_name.setTextSize(12);
                TextView tv_value= (TextView) rowlist.findViewById(R.id.tv_value);
                tv_value.setTextSize(12);
                tv_name.setText(skuAttribute1.getAttrName());
                tv_value.setText(skuAttribute1.getAttrValue());
                ll_attribute.addView(rowlist);
            }
        }else{
            StringBuffer stringBuffer=new StringBuffer();
            for(int i=0;i<lenght;i++){
                SkuAttribute skuAttribute1=skuAttribute.get(i);
                StringBuffer nameBuffer=new StringBuffer(skuAttribute1.getAttrName()+":");
                StringBuffer valueBuffer=new StringBuffer();
                // Only the last pair omits the trailing comma, so the merged text never ends with
                // a separator.
                if(i==lenght-1){
                    valueBuffer.append(skuAttribute1.getAttrValue());
                }else {
                    valueBuffer.append(skuAttribute1.getAttrValue()+",");
                }
                stringBuffer.append(nameBuffer);
                stringBuffer.append(valueBuffer);
            }
            TextView tv_value=new TextView(mContext);
            tv_value.setTextColor(mContext.getResources().getColor(R.color.hint_color));
            // The merged text is capped at two lines, so long attribute lists are cut off rather
            // than growing the row.
            tv_value.setMaxLines(2);
            tv_value.setTextSize(TypedValue.COMPLEX_UNIT_SP,12);
            tv_value.setText(stringBuffer);
            ll_attribute.addView(tv_value);
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * This is a non-static inner class so the constructor can read the adapter's isNeedCheckBtn.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_select_goods,ll_attribute,ll_item;
        ImageView img_select,img_goods,imgCommodityStatus;
        TextView tv_goods_name,tv_goods_price,edit_goods_num,tv_add_collection,tv_delete;
        SwipeMenuLayout my_swipe;
        ImageButton imbReduce,imbAdd;

        public MyViewHolder(View itemView) {
            super(itemView);
            ll_select_goods = (LinearLayout) itemView.findViewById(R.id.ll_select_goods);
            ll_attribute=(LinearLayout) itemView.findViewById(R.id.ll_attribute);
            img_select = (ImageView) itemView.findViewById(R.id.img_select);
            img_goods = (ImageView) itemView.findViewById(R.id.img_goods);
            tv_goods_name = (TextView) itemView.findViewById(R.id.tv_goods_name);
            tv_goods_price = (TextView) itemView.findViewById(R.id.tv_goods_price);
            edit_goods_num = (TextView) itemView.findViewById(R.id.edit_goods_num);
            imgCommodityStatus=(ImageView)itemView.findViewById(R.id.imgCommodityStatus);
            tv_add_collection = (TextView) itemView.findViewById(R.id.tv_add_collection);
            tv_delete =(TextView) itemView.findViewById(R.id.tv_delete);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
            my_swipe = (SwipeMenuLayout) itemView.findViewById(R.id.my_swipe);
            imbReduce =(ImageButton) itemView.findViewById(R.id.imbReduce);
            imbAdd =(ImageButton) itemView.findViewById(R.id.imbAdd);

            // Visibility and swipe are set once when the holder is created. Since the flag never
            // changes after construction, all holders agree.
            if(!isNeedCheckBtn){
                ll_select_goods.setVisibility(View.GONE);
                my_swipe.setSwipeEnable(false);
            }else{
                ll_select_goods.setVisibility(View.VISIBLE);
                my_swipe.setSwipeEnable(true);
            }

        }
    }

    public void setOnGoodsDeleteListener(OnGoodsDeleteListener mOnGoodsDeleteListener) {
        this.mOnGoodsDeleteListener = mOnGoodsDeleteListener;
    }

    /**
     * postion is the index that was just removed from the adapter's list.
     */
    public interface OnGoodsDeleteListener {
        void onDeleteItem(int postion);
    }

}
