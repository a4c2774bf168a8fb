/*
 * Lists a stylist's skills, each row showing a name, a price and a checked or unchecked icon taken
 * from the bean's own flag. Tapping a row reports its position to the callback set through
 * setOnClickItemItemBack, but only when a callback exists and isrest is false. The adapter never
 * changes the check flag itself, so the caller must update the bean and notify the adapter to
 * redraw the icon.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;

import java.util.List;

/**
 * <pre>
 * 发型师详情 发型师拥有业务
 *
 * </pre>
 */
public class HairerDet1Adapter extends RecyclerView.Adapter<HairerDet1Adapter.HairerDet1ViewHolder> {
    private final Context mContext;
    private List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list;
    /**
     * When true, row taps are ignored.
     */
    private boolean isrest = true;
    /**
     * Typed as StylistTakeNoAdapter's callback, which is also the type setOnClickItemItemBack
     * accepts.
     */
    public StylistTakeNoAdapter.onClickItemCallBack mOnClickItemCallBack;

    /**
     * Callback shape that receives the tapped row index.
     */
    public interface onClickItemCallBack {
        void onClickType(int pos);
    }

    public HairerDet1Adapter(Context mContext, List<StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean> list, boolean isrest) {
        this.mContext = mContext;
        this.list = list;
        this.isrest = isrest;
    }

    @NonNull
    @Override
    public HairerDet1ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_hairerdet1, parent, false);
        return new HairerDet1ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull HairerDet1ViewHolder holder, int position) {
        final StoreHairBean.ResultBean.ItemsBean.LeaderCutSkillListBean bean = list.get(position);
        holder.tv_name.setText(bean.getSkuName());
        holder.tv_price.setText("￥" + bean.getPrice());
        // The icon is set on both branches so a recycled row never shows the previous item's
        // state.
        if (bean.isIscheck()) {
            holder.iv_check.setBackgroundResource(R.drawable.hair_check);
        } else {
            holder.iv_check.setBackgroundResource(R.drawable.hair_uncheck);
        }
        holder.cardview_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first and then isrest, so with isrest true a tap does
                // nothing even when a callback is set.
                if (mOnClickItemCallBack != null) {
                    if (isrest) {
                        return;
                    } else {
                        mOnClickItemCallBack.onClickType(position);
                    }

                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must be non-null.
        return list.size();
    }

    static class HairerDet1ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ImageView iv_check;
        public TextView tv_price;
        public RelativeLayout cardview_check;

        public HairerDet1ViewHolder(View itemView) {
            super(itemView);
            tv_name = itemView.findViewById(R.id.tv_name);
            iv_check = itemView.findViewById(R.id.iv_check);
            tv_price = itemView.findViewById(R.id.tv_price);
            cardview_check = itemView.findViewById(R.id.cardview_check);

        }
    }

    public void setOnClickItemItemBack(StylistTakeNoAdapter.onClickItemCallBack onClickItemCallBack) {
        this.mOnClickItemCallBack = onClickItemCallBack;
    }

}
