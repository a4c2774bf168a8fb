/*
 * Lists service results in a RecyclerView, using NewProductV2Holder rows built from the
 * item_seller_index_nearby layout. Data arrives through setData or is appended with addData. A tap
 * on a row hands the whole list and the tapped position to the registered ClickItemListener.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetServiceListBean;

import java.util.List;

public class SearchDetailSecondAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<GetServiceListBean.ResultBean> mlist;
    private ClickItemListener mClickItemListener;

    public SearchDetailSecondAdapter(Context context) {
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder gets the adapter's stored context, while inflation uses the parent's context.
        return new NewProductV2Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_seller_index_nearby, parent, false), mContext);
    }

    public interface ClickItemListener {
        /**
         * Receives the full backing list, not just one item, so the listener can also work with
         * neighbouring items.
         */
        public void clickItem(List<GetServiceListBean.ResultBean> alllist, int position);
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        ((NewProductV2Holder) holder).bindData(mlist.get(position), position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, taps are ignored.
                if (mClickItemListener != null)
                    mClickItemListener.clickItem(mlist, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mlist != null) {
            return mlist.size();
        } else {
            return 0;
        }
    }

    /**
     * Requires setData to have stored a non-null list first; the data is added to the caller's own
     * list, which the adapter holds by reference.
     */
    public void addData(List<GetServiceListBean.ResultBean> data) {
        mlist.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(List<GetServiceListBean.ResultBean> data) {
        mlist = data;
        notifyDataSetChanged();
    }
}
