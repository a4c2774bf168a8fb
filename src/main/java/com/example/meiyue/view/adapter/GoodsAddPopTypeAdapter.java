/*
 * Shows the options of one spec group and highlights at most one of them, the one at
 * checkedPosition. A click moves checkedPosition to the clicked option, writes its index into the
 * option with setNo, reports it through ItemClickListener and redraws all options so the old
 * highlight is cleared. The parent adapter sets the starting highlight with setCheckedPosition
 * before attaching this adapter.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsShowBean;

import java.util.List;

/**
 * 商品规格子项适配器
 */
public class GoodsAddPopTypeAdapter extends RecyclerView.Adapter<GoodsAddPopTypeAdapter.GoodsAddPopViewHolder> {

    private Context context;
    private List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> mList;
    /**
     * Index of the highlighted option. It starts at 0, so the first option is highlighted before
     * any click unless setCheckedPosition names the option already picked.
     */
    private int checkedPosition = 0;

    public GoodsAddPopTypeAdapter(Context context, List<StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type> list) {
        this.context = context;
        this.mList = list;
    }

    /**
     * Does not redraw, so it has to be called before the adapter is attached or be followed by a
     * refresh.
     */
    public void setCheckedPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;
    }

    private ItemClickListener mListener;

    public void setListener(ItemClickListener listener) {
        mListener = listener;
    }

    @Override
    public GoodsAddPopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods_add_pop_type, parent, false);
        return new GoodsAddPopViewHolder(view);
    }

    @Override
    public void onBindViewHolder(GoodsAddPopViewHolder holder, final int position) {

        holder.tv_name.setText(mList.get(position).getSkuItemName());

        // The chosen option gets the orange background and white text; all others get the gray
        // outline and dark text.
        if (position == checkedPosition) {
            holder.tv_name.setBackgroundResource(R.drawable.btn_ff5819_15radius);
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.white));

        } else {
            holder.tv_name.setBackgroundResource(R.drawable.btn_cacaca_15radius_null);
            holder.tv_name.setTextColor(ContextCompat.getColor(context,R.color.color_090909));
        }
        holder.tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the one fixed at bind time, and the whole list is redrawn after each
                // click, so it stays current.
                checkedPosition = position;

                // setNo and the callback run only when a listener is set, but the highlight still
                // moves without one.
                if (mListener != null) {
                    StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type itemsBean_sku_type = mList.get(position);
                    itemsBean_sku_type.setNo(position);//记录选中的序号
                    mListener.clickLikeListener(itemsBean_sku_type, position);
                }
                // Rebinds every option so the one highlighted before turns gray.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null option list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    class GoodsAddPopViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_name;

        public GoodsAddPopViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_type);
        }
    }


    /**
     * Receives the clicked option, whose no field now holds its index, together with that index.
     */
    public interface ItemClickListener {

        void clickLikeListener(StoreGoodsShowBean.ItemsBean_Sku.ItemsBean_Sku_Type skuType, int type);
    }
}
