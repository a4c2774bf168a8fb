/*
 * Shows a list of strings, one per row, each placed in the tv_title_name text of the
 * item_text_view layout. Every row gets a click listener when it is bound. setData replaces the
 * held list and addData extends it, and both redraw all rows.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;

import java.util.ArrayList;
import java.util.List;

public class PopularBrandItemAdapter extends RecyclerView.Adapter<PopularBrandItemAdapter.PopularBrandItemViewHolder> {
    private Activity mContext;
    private String typeName;
    private int mType;


    private List<String> mDatas;

    public PopularBrandItemAdapter(Activity context, ArrayList<String> strings) {
        mContext = context;
        mDatas = strings;
    }

    @Override
    public PopularBrandItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder receives the Activity as its context.
        return new PopularBrandItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_text_view, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(PopularBrandItemViewHolder holder, final int position) {
        final String data = mDatas.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        holder.bindData(data);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if (mDatas != null) {
            return mDatas.size();
        }
        return 0;
    }

    public void addData(List<String> list) {
        // Appends into the held list, which is the one given to the constructor or setData, so the
        // caller's list grows too.
        this.mDatas.addAll(list);
        notifyDataSetChanged();
    }

    public void setData(List<String> list) {
        // Keeps the reference rather than copying, so later edits by the caller show after the
        // next notify.
        this.mDatas = list;
        notifyDataSetChanged();
    }

    /**
     * Static, so it keeps its own context field instead of reaching the adapter's.
     */
    static class PopularBrandItemViewHolder extends RecyclerView.ViewHolder {
        public Context mContext;
        private TextView mTv_title_name;

        public PopularBrandItemViewHolder(View itemView, Context context) {
            super(itemView);
            mContext = context;
            mTv_title_name = itemView.findViewById(R.id.tv_title_name);
        }

        /**
         * The text is set on every bind, so a recycled row never shows an old string.
         */
        public void bindData(String data) {
            mTv_title_name.setText(data);

        }

    }

}
