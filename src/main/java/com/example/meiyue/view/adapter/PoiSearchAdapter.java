/*
 * Lists point-of-interest search results, one row per PoiItem. The title line joins the title and
 * the snippet, and the content line joins getProvinceName, getCityName and getAdName with no
 * separator. A single click listener supplied by the caller is shared by every row, and it tells
 * rows apart by the PoiItem stored as the row view's tag.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.example.meiyue.R;

import java.util.List;

/**
 * 地址搜索结果适配器
 */

public class PoiSearchAdapter extends RecyclerView.Adapter<PoiSearchAdapter.ViewHolder> {

    private Context context;
    private List<PoiItem> poiItems;
    private View.OnClickListener listener;

    public PoiSearchAdapter(Context context, List<PoiItem> poiItems, View.OnClickListener listener) {
        this.context = context;
        this.poiItems = poiItems;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_poi_search, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PoiSearchAdapter.ViewHolder holder, int position) {
        PoiItem item = poiItems.get(position);
        // The shared listener can get the tapped result from v.getTag() cast to PoiItem. The tag
        // is reset on every bind, so a recycled row carries its current item.
        holder.view.setTag(item);
        holder.view.setOnClickListener(listener);
        // For example, title A and snippet B show as A-B.
        holder.tvTitle.setText(item.getTitle() + "-" + item.getSnippet());
        holder.tvContent.setText(item.getProvinceName() + item.getCityName()+ item.getAdName());
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be shown before any search results
        // exist.
        return poiItems == null ? 0 : poiItems.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView tvTitle, tvContent;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView;
            tvTitle = itemView.findViewById(R.id.tvTitle);
            tvContent = itemView.findViewById(R.id.tvContent);
        }
    }
}
