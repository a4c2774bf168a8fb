/*
 * Shows the shopping cart as a list of rows, each either a store row holding its own nested goods
 * list or an invalid-goods row, chosen by the bean's commodity type. Selection state lives on the
 * beans in the list shared with the caller. A tap on a store checkbox flips that store and its
 * unsold-out items, then recomputes totals and posts a StoreMessageBean on EventBus. setAllSelect
 * marks every store row and arms a flag so the next store bind posts a 668 MessageEvent. When a
 * nested deletion leaves a store empty, the row is dropped, the Hawk "shoppingNum" count is
 * lowered and NormalCommodityClickListener is asked to refresh.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MessageEvent;
import com.example.meiyue.modle.net.bean.ShopCarBean;
import com.example.meiyue.modle.net.bean.StoreMessageBean;
import com.example.meiyue.modle.utils.GrayItemDecoration;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.uikit.api.NimUIKit;
import com.example.meiyue.view.activity.SupplierBrandActivity;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShoppingCarAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int STORE_HEAD_ITEM = 0;//店铺头部
    private static final int GOODS_ITEM = 1;//产品项

    /**
     * Holds the nested goods adapter made by the most recent store-row bind; each bind replaces
     * it.
     */
    public ShoppCarGoodsAdapter goodsAdapter = null;


    private Context mContext;
    private boolean isSelectShop = false;

    /**
     * Set by setAllSelect and cleared by the first store-row bind after it, so each select-all
     * call yields at most one 668 event.
     */
    private boolean isClickAll = false;

    private List<ShopCarBean.ResultBean.ItemsBeanX> dataList = new ArrayList<>();
    private InvalideClickListener mInvalideClickListener;
    private NormalCommodityClickListener mNormalCommodityClickListener;
    /**
     * When false, each store holder hides its select area at creation, and the flag is passed down
     * to every nested goods adapter.
     */
    private boolean isNeedCheckBtn = true;

    /**
     * Keeps the caller's list by reference, so selection changes are written into the caller's
     * beans.
     */
    public ShoppingCarAdapter(Context context, List<ShopCarBean.ResultBean.ItemsBeanX> datalist, boolean isNeed) {
        this.mContext = context;
        this.dataList = datalist;
        this.isNeedCheckBtn = isNeed;
    }

    /**
     * 创建布局
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 inflates the store layout into MyViewHolder and type 2 the invalid-goods layout
        // into InvalideCommodityHolder.
        if (viewType == GOODS_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_card_head, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopping_car_head_invalide, parent, false);

            return new InvalideCommodityHolder(view);
        }


        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The commodity type is used directly as the view type, so it must be one of the values
        // onCreateViewHolder handles.
        return dataList.get(position).getCommodityType();
    }

    /**
     * 填充数据
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        final ShopCarBean.ResultBean.ItemsBeanX bean = dataList.get(position);
        if (bean.getCommodityType() == 1) {

            Context context = mContext;
            String head_Url = bean.getShopHeadImage();
            // The head image URL goes through QiNiuImageUtils.setUrl before being loaded as a
            // circle. Each bind then builds a fresh nested adapter over this row's items.
            String url = QiNiuImageUtils.setUrl(head_Url);
            ImageLoader.loadCircleImage(context, url, ((MyViewHolder) holder).img_store_head);
            ((MyViewHolder) holder).tv_shop_name.setText(bean.getShopName());
            //一级标签全选
            ((MyViewHolder) holder).img_select_all.setSelected(bean.isShopSelect());
            //二级标签列表
            goodsAdapter = new ShoppCarGoodsAdapter(mContext, dataList.get(position).getItems(), isNeedCheckBtn);
            ((MyViewHolder) holder).rv_goods.setAdapter(goodsAdapter);

            //跳转到店铺
            ((MyViewHolder) holder).ll_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the brand page for the row's seller id, with null as the third
                    // argument.
                    SupplierBrandActivity.startActivity(mContext, bean.getSellerId(), null);
                }
            });
            //打开客服
            ((MyViewHolder) holder).img_service.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The shop barcode is used as the account for the chat session.
                    NimUIKit.startP2PSession(mContext, bean.getShopBarcode());
                }
            });
            //全选
            if (isClickAll) {
                // Posted once after setAllSelect; clearing the flag keeps later binds from posting
                // again.
                EventBus.getDefault().post(new MessageEvent<>(668));
                isClickAll = false;
            }
            //选择Item
            ((MyViewHolder) holder).ll_select_store.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is the inverse of the checkbox view, not of the bean, and is
                    // then stored on both.
                    bean.setShopSelect(!((MyViewHolder) holder).img_select_all.isSelected());
                    ((MyViewHolder) holder).img_select_all.setSelected(bean.isShopSelect());
                    for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean itemsBean : dataList.get(position).getItems()) {

                        if (!itemsBean.isIsSoldOut()) {//全选下架的商品不会被选中
                            // Sold-out items keep their prior state, so unchecking a store leaves
                            // a selected sold-out item selected.
                            itemsBean.setSelect(bean.isShopSelect());
                        }
                    }

                    // A full refresh rebinds every row, which recreates the nested adapters so
                    // item checks redraw.
                    notifyDataSetChanged();

                    //当有一项未被选中时，设置全选状态为false
                    Boolean allSelect = true;
                    //总价
                    double allPrice = 0;
                    //总的商品数量
                    int allCount = 0;

                    // Totals cover every row. allSelect stays true only if every store row is
                    // store-selected. Price sums count × retail price of selected items: 2 × 9.5
                    // plus 1 × 3.0 gives 22.0, and allCount is 2 because it counts items, not
                    // units.
                    for (ShopCarBean.ResultBean.ItemsBeanX itemsBeanX : dataList) {
                        // Only type-1 rows can clear allSelect. Invalid rows still pass through
                        // the item loop, so any selected items there add to the totals.
                        if (itemsBeanX.getCommodityType() == 1 && !itemsBeanX.isShopSelect()) {
                            allSelect = false;
                        }
                        for (ShopCarBean.ResultBean.ItemsBeanX.ItemsBean item : itemsBeanX.getItems()) {
                            if (item.isSelect()) {
                                allPrice += item.getCommodityCount() * item.getRetailPrice();
                            }
                            if (item.isSelect()) {
                                allCount++;
                            }
                        }

                    }
                    // Carries the select-all flag, total price and selected-item count to EventBus
                    // subscribers.
                    EventBus.getDefault().post(new StoreMessageBean(allSelect, allPrice, allCount));
                }
            });
            // After the nested adapter reports a deletion, the row's item list is checked. Only
            // when it is empty is the store row removed.
            goodsAdapter.setOnGoodsDeleteListener(new ShoppCarGoodsAdapter.OnGoodsDeleteListener() {
                @Override
                public void onDeleteItem(int childPosition) {
                    Log.i("shopcar", "position=" + position + "childPosition=" + childPosition + " onDeleteItem=" + dataList.get(position).getItems().size());
                    if (dataList.get(position).getItems().size() == 0) {
                        dataList.remove(position);
                        mNormalCommodityClickListener.refreshShopCar();
                        // Reads the stored count with 0 as the default, so 3 becomes 2, and a
                        // missing value becomes -1.
                        Hawk.put("shoppingNum", Hawk.<Integer>get("shoppingNum", 0) - 1);
                        notifyDataSetChanged();
                    }
                }
            });
        } else if (bean.getCommodityType() == 2) {
            // Invalid rows get no selection handling. Their buttons call InvalideClickListener,
            // which must be set before a tap.
            InvalideCommodityHolder invalideCommodityHolder = (InvalideCommodityHolder) holder;
            // The count comes from the row's item list, e.g. four items show "失效商品(4)".
            invalideCommodityHolder.tvInvalideCount.setText("失效商品(" + bean.getItems().size() + ")");
            ShopCarGoodsInvalideAdapter shopCarGoodsInvalideAdapter = new ShopCarGoodsInvalideAdapter(mContext, bean.getItems());
            invalideCommodityHolder.rvInvalide.setAdapter(shopCarGoodsInvalideAdapter);
            invalideCommodityHolder.tvCollect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInvalideClickListener.moveToCollect();
                }
            });
            invalideCommodityHolder.tvDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mInvalideClickListener.removeAll();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Replaces the list reference and redraws everything. Later selection changes go to the new
     * list's beans.
     */
    public void setData(List<ShopCarBean.ResultBean.ItemsBeanX> datalist) {

        this.dataList = datalist;
        notifyDataSetChanged();

    }

    /**
     * Returns early on an empty list without arming isClickAll. Unlike the store tap, this also
     * sets sold-out items, and it touches only type-1 rows.
     */
    public void setAllSelect(boolean isSelsect) {
        int size = dataList.size();
        if (size < 1) {
            return;
        }

        for (int i = 0; i < size; i++) {
            if (dataList.get(i).getCommodityType() == 1) {
                dataList.get(i).setShopSelect(isSelsect);
                int size1 = dataList.get(i).getItems().size();
                for (int j = 0; j < size1; j++) {
                    dataList.get(i).getItems().get(j).setSelect(isSelsect);
                }
            }

        }

        // Arms the one-shot 668 event for the next store-row bind triggered by the refresh below.
        isClickAll = true;
        notifyDataSetChanged();
    }


    /**
     * The nested goods list gets its layout manager and one gray divider per holder, so rebinding
     * a recycled holder does not stack decorations.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView img_store_head;
        private TextView tv_shop_name;
        private ImageView img_select_all;
        private ImageView img_service;
        private RecyclerView rv_goods;
        private LinearLayout ll_select_store;
        private LinearLayout ll_store;


        public MyViewHolder(View itemView) {
            super(itemView);
            ll_select_store = (LinearLayout) itemView.findViewById(R.id.ll_select_store);
            ll_store = (LinearLayout) itemView.findViewById(R.id.ll_store);
            img_select_all = (ImageView) itemView.findViewById(R.id.img_select_all);
            img_store_head = (ImageView) itemView.findViewById(R.id.img_store_head);
            img_service = (ImageView) itemView.findViewById(R.id.img_service);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            rv_goods = (RecyclerView) itemView.findViewById(R.id.rv_goods);
            rv_goods.setLayoutManager(new LinearLayoutManager(rv_goods.getContext()));
            rv_goods.addItemDecoration(new GrayItemDecoration(rv_goods.getContext(), 1));
            // isNeedCheckBtn is read only here, when the holder is created.
            if (!isNeedCheckBtn) {
                ll_select_store.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Wires the invalid-goods header views and gives its nested list a linear layout and divider
     * once per holder.
     */
    class InvalideCommodityHolder extends RecyclerView.ViewHolder {
        TextView tvInvalideCount;
        TextView tvCollect;
        TextView tvDelete;
        RecyclerView rvInvalide;

        public InvalideCommodityHolder(View itemView) {
            super(itemView);
            tvInvalideCount = (TextView) itemView.findViewById(R.id.tvInvalideCount);
            tvCollect = (TextView) itemView.findViewById(R.id.tvCollect);
            tvDelete = (TextView) itemView.findViewById(R.id.tvDelete);
            rvInvalide = (RecyclerView) itemView.findViewById(R.id.rvInvalide);
            rvInvalide.setLayoutManager(new LinearLayoutManager(rvInvalide.getContext()));
            rvInvalide.addItemDecoration(new GrayItemDecoration(rvInvalide.getContext(), 1));

        }
    }


    public void setInvalideClickListener(InvalideClickListener invalideClickListener) {
        mInvalideClickListener = invalideClickListener;
    }

    public void setNormalCommodityClickListener(NormalCommodityClickListener normalCommodityClickListener) {
        mNormalCommodityClickListener = normalCommodityClickListener;
    }

    /**
     * removeAll is called by the delete button and moveToCollect by the collect button of an
     * invalid-goods row.
     */
    public interface InvalideClickListener {
        void removeAll();

        void moveToCollect();
    }

    /**
     * Called after a store row is removed because its item list became empty.
     */
    public interface NormalCommodityClickListener {
        void refreshShopCar();
    }

}
