/*
 * Shows the SKU lines of an order detail. Each row has the product name, an "X"-prefixed count, a
 * line total, and the SKU name when there is one. Binding happens directly in onBindViewHolder
 * from the list handed to the constructor; a null list yields no rows.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GoodsOrderDetailBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;

import java.util.List;

public class ConfirmOrderShowAdapter extends RecyclerView.Adapter<ConfirmOrderShowAdapter.ConfirmOrderShowViewHolder> {
    private List<GoodsOrderDetailBean.ResultBean.LeaderOrderSkusBean> list;

    private Context context;
    public ConfirmOrderShowAdapter(Context context,List<GoodsOrderDetailBean.ResultBean.LeaderOrderSkusBean> list){
        this.list=list;
        this.context=context;
    }
    @Override
    public ConfirmOrderShowViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_confirmordershow,parent,false);
        return new ConfirmOrderShowViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ConfirmOrderShowViewHolder holder, final int position) {
        final GoodsOrderDetailBean.ResultBean.LeaderOrderSkusBean info=list.get(position);

        holder.tv_name.setText(info.getCommodityName());
        holder.tv_num.setText("X"+info.getCommodityCount());
        // The line total is (base price + extra price) times count. For example, base 10 and extra
        // 2 with a count of 3 gives 36 after the "¥". The parenthesised arithmetic runs before the
        // string concatenation, so the sum is computed first.
        holder.tv_price.setText("¥"+(info.getBasePrice()+info.getExtraPrice())*info.getCommodityCount());
        String skuname= info.getLeaderShopSkuName();
        // Rows without a SKU name hide the text view entirely. The VISIBLE branch restores the
        // view for recycled holders.
        if(TextUtils.isEmpty(skuname)){
            holder.tv_text.setVisibility(View.GONE);
        }else {
            holder.tv_text.setVisibility(View.VISIBLE);
            holder.tv_text.setText(skuname);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class ConfirmOrderShowViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_name;
        private TextView tv_text;
        private TextView tv_num;
        private TextView tv_price;

        public ConfirmOrderShowViewHolder(View itemView) {
            super(itemView);
            tv_name=itemView.findViewById(R.id.tv_name);
            tv_num=itemView.findViewById(R.id.tv_num);
            tv_price=itemView.findViewById(R.id.tv_price);
            tv_text=itemView.findViewById(R.id.tv_text);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean info){
            
        }
    }

    /**
     * Sets all four offsets to zero after the default call, so any list using this decoration gets
     * no extra spacing between items.
     */
    class SpaceItemDecoration extends RecyclerView.ItemDecoration
    {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = 0;
            outRect.top = 0;
        }
    }
}
