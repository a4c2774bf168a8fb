/*
 * Shows tags as "#name" rows, where each row's root view is itself the TextView, and hands the
 * bean of a tapped tag to the listener given in the constructor. setData replaces the list,
 * addData puts a new tag at the front, and getList returns the same list the adapter reads.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.RecommendTaglistBean;

import java.util.ArrayList;
import java.util.List;

public class TagHistoryTagAdapter extends RecyclerView.Adapter<TagHistoryTagAdapter.HistoryViewHolder> {

    private List<RecommendTaglistBean.ResultBean.GeneralTagListBean> mList;
    private ClickListner mClickListner;

    public TagHistoryTagAdapter(List<RecommendTaglistBean.ResultBean.GeneralTagListBean> list, ClickListner listner) {
        this.mList = list;
        this.mClickListner = listner;
    }

    @Override
    public HistoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_history_tag, parent, false));
    }

    @Override
    public void onBindViewHolder(final HistoryViewHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListner != null) {
                    // Reads the list at tap time using the bound position, so it passes whichever
                    // bean sits at that index when the tap happens.
                    mClickListner.click(mList.get(position));
                }
            }
        });
        ((TextView) (holder.itemView)).setText(String.format("#%s", mList.get(position).getName()));
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    static class HistoryViewHolder extends RecyclerView.ViewHolder {

        HistoryViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface ClickListner {
        void click(RecommendTaglistBean.ResultBean.GeneralTagListBean bean);
    }

    public void setData(List<RecommendTaglistBean.ResultBean.GeneralTagListBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public List<RecommendTaglistBean.ResultBean.GeneralTagListBean> getList() {
        return mList;
    }

    /**
     * Inserts at index 0, so the newest tag is shown first, and creates the list when it is null.
     * Duplicates are not checked.
     */
    public void addData(RecommendTaglistBean.ResultBean.GeneralTagListBean bean) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(0, bean);
        notifyDataSetChanged();
    }
}
