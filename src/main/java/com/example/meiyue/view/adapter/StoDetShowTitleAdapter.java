/*
 * Shows the list of goods categories with one row highlighted. The row whose position equals check
 * gets darker text on white, and every other row gets hint-colored text on a light gray
 * background. Tapping a row only reports its position to ItemClickListener. The highlight moves
 * only when setCheck is called, which redraws every row.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreGoodsTypeBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;

import java.util.ArrayList;
import java.util.List;

public class StoDetShowTitleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ItemClickListener mListener;
    private List<StoreGoodsTypeBean.ResultBean> list_type = new ArrayList<>();
    /**
     * Starts at 0, so the first category is highlighted before any setCheck call.
     */
    private int  check=0;
    private Context context;


    public StoDetShowTitleAdapter(Context context,List<StoreGoodsTypeBean.ResultBean> list_type) {

        this.list_type = list_type;
        this.context=context;
    }


    public void setListener(ItemClickListener listener) {

        mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_stodetshowtitle, parent, false);
        holder = new StoDetShowTitleViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


            StoDetShowTitleViewHolder viewHolder = (StoDetShowTitleViewHolder) holder;
           TextView tv_title = viewHolder.tv_title;
            RelativeLayout rela_item = viewHolder.rela_item;

       // Both branches set text and background colors, so a recycled holder never keeps a stale
       // highlight.
       if(position==check){
           tv_title.setTextColor(ContextCompat.getColor(context, R.color.color_black_ff666666));
           rela_item.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
       }else{
           tv_title.setTextColor(ContextCompat.getColor(context, R.color.hint_color));
           rela_item.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f8f8f8));
       }
       tv_title.setText(list_type.get(position).getCateName());

        rela_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored and the highlight stays put.
                if (mListener != null) {
                    mListener.clickLikeListener(position);
                }

            }
        });

    }

    /**
     * An index outside the list matches no row, so nothing is highlighted.
     */
    public void setCheck(int position){
        this.check=position;

        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        return list_type.size();
    }

    class StoDetShowTitleViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_title;
        private RelativeLayout rela_item;

        public StoDetShowTitleViewHolder(View itemView) {
            super(itemView);
            rela_item = (RelativeLayout) itemView.findViewById(R.id.rela_item);
            tv_title = (TextView) itemView.findViewById(R.id.tv_title);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemsBean) {

        }

    }

    public interface ItemClickListener {
        void clickLikeListener(int position);
    }
}
