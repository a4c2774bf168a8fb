/*
 * Shows the spec groups of a product, each row holding the group name and a three-column grid of
 * that group's options run by GoodsAddPopTypeAdapter. mList_chek keeps one chosen option for each
 * group that has options, in group order, and checkIndex maps a row position to its slot there by
 * counting earlier groups that have options. The constructor seeds each slot with the group's
 * first option. A click in a nested grid replaces that group's slot and then calls
 * ChangeClickListener, and callers read the choices through getGoodsAddPopAdapterCheckList.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;
import com.example.meiyue.modle.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品规格列表适配器
 */
public class GoodsAddPopAdapter extends RecyclerView.Adapter<GoodsAddPopAdapter.GoodsAddPopViewHolder> {

    private Context context;
    private List<StoreGoodsShowBean.ItemsBean_Sku> mList;
    /**
     * Holds one entry per group whose option list is non-empty. Groups with a null or empty list
     * get no slot, so indexes here can differ from row positions.
     */
    private List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> mList_chek =new ArrayList<>();

    public GoodsAddPopAdapter(Context context, List<StoreGoodsShowBean.ItemsBean_Sku> list) {
        this.context = context;
        this.mList = list;
        if (mList!=null){
            for (int i = 0; i < mList.size(); i++) {
                List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> skuItemList = mList.get(i).getSkuItemList();
                if (skuItemList!=null&&skuItemList.size()>0){
                    // The first option is the default choice, and setNo(0) records its index so
                    // the nested grid highlights it on bind.
                    StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type sku_type = skuItemList.get(0);
                    sku_type.setNo(0);
                    mList_chek.add(sku_type);
                }
            }
        }
    }

    private ChangeClickListener mListener;

    public void setListener(ChangeClickListener listener) {
        mListener = listener;
    }

    /**
     * 获取被选中的规格
     */
    public List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> getGoodsAddPopAdapterCheckList(){
        return mList_chek;
    }

    @Override
    public GoodsAddPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_add_pop, null, false);
        return new GoodsAddPopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsAddPopViewHolder holder, final int position) {

        holder.tv_name.setText(mList.get(position).getSkuName());
        // A new layout manager and a new nested adapter are made on each bind, so the grid always
        // matches the group now shown in the row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        holder.mrecyclerview.setLayoutManager(gridLayoutManager);

        final GoodsAddPopTypeAdapter goodsAddPopTypeAdapter = new GoodsAddPopTypeAdapter(context, mList.get(position).getSkuItemList());
        // A rebound row highlights the option already picked for its group, not the first one.
        List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> skuItemList = mList.get(position).getSkuItemList();
        if (skuItemList != null && skuItemList.size() > 0) {
            // Example: groups with 3, 0 and 2 options give two slots, and row 2 reads slot 1
            // because the empty group before it is skipped.
            goodsAddPopTypeAdapter.setCheckedPosition(mList_chek.get(checkIndex(position)).getNo());
        }
        holder.mrecyclerview.setAdapter(goodsAddPopTypeAdapter);

        goodsAddPopTypeAdapter.setListener(new GoodsAddPopTypeAdapter.ItemClickListener() {
            @Override
            public void clickLikeListener(StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type mysku, int typemysku) {
                // position is the row fixed at bind time. The chosen option replaces the group's
                // slot before the listener is told.
                mList_chek.set(checkIndex(position),mysku);//把选中的规格，记录
                if (mListener != null) {
                    mListener.ChangeClickListener();
                }
            }
        });
    }

    /**
     * Counts the groups before position that have options, and that count is the slot of the group
     * at position. The loop walks every earlier group on each call.
     */
    private int checkIndex(int position) {
        int index = 0;
        for (int i = 0; i < position; i++) {
            List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> skuItemList = mList.get(i).getSkuItemList();
            if (skuItemList != null && skuItemList.size() > 0) {
                index++;
            }
        }
        return index;
    }

    @Override
    public int getItemCount() {
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    class GoodsAddPopViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;//规格名称
        private RecyclerView mrecyclerview;

        public GoodsAddPopViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            mrecyclerview = itemView.findViewById(R.id.recyclerview);
            // Added once when the holder is made, so rebinding does not stack extra spacing.
            mrecyclerview.addItemDecoration(new SpaceItemDecoration());
        }
    }


    /**
     * Gives each option a right gap of 10 dp and no other spacing.
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

        int right = 0;

        public SpaceItemDecoration() {
            right = DensityUtils.dip2px(10);
        }


        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            outRect.left = 0;
            outRect.top = 0;
            outRect.right = right;
            outRect.bottom = 0;
        }



    }

    /**
     * Called after each option pick, once the new choice is stored.
     */
    public interface ChangeClickListener{

        void ChangeClickListener();
    }
}
