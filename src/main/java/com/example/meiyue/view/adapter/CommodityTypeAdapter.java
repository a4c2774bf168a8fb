/*
 * Lists category names in a RecyclerView from whichever list the constructor received:
 * second-level children or top-level categories. When both are given, the child list wins for both
 * counting and binding. Each row shows only the type name. A tapped row reports its position to
 * the registered OnItemSelectListener, and the caller maps that position back to its own list.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CommodityType;

import java.util.List;

public class CommodityTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> mChildrenBeanList;
    private List<CommodityType.ResultBean.ChildrenBeanX> mChildrenBeanXListList;
    private OnItemSelectListener mOnItemSelectListener;

    public CommodityTypeAdapter(Context mContext, List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> childrenBeanList, List<CommodityType.ResultBean.ChildrenBeanX> childrenBeanXList) {
        this.mContext = mContext;
        mChildrenBeanList = childrenBeanList;
        mChildrenBeanXListList = childrenBeanXList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = View.inflate(mContext, R.layout.item_commodity_sort_type, null);
        return new TypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        TypeViewHolder typeViewHolder = (TypeViewHolder) holder;
        // Uses the same priority as getItemCount, so the row count and the list read here always
        // come from the same source.
        if (mChildrenBeanList != null) {
            CommodityType.ResultBean.ChildrenBeanX.ChildrenBean bean = mChildrenBeanList.get(position);
            typeViewHolder.tvCommodityType.setText(bean.getTypeName());
        } else if (mChildrenBeanXListList != null) {
            CommodityType.ResultBean.ChildrenBeanX childrenBeanX = mChildrenBeanXListList.get(position);
            typeViewHolder.tvCommodityType.setText(childrenBeanX.getTypeName());
        }
        // The listener captures the position from this bind and forwards it unchanged to the
        // callback set through setOnItemSelectListener.
        typeViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnItemSelectListener.onItemSelect(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mChildrenBeanList != null) {
            return mChildrenBeanList.size();
        } else if (mChildrenBeanXListList != null) {
            return mChildrenBeanXListList.size();
        }
        // If neither list was given, there are no rows.
        return 0;
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        
        TextView tvCommodityType;

        public TypeViewHolder(View itemView) {
            super(itemView);
            tvCommodityType = itemView.findViewById(R.id.tvCommodityType);
        }
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        mOnItemSelectListener = onItemSelectListener;
    }

    public interface OnItemSelectListener {
        void onItemSelect(int position);
    }

}
