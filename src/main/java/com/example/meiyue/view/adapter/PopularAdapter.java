/*
 * Shows article rows in PopularItemView cells, each with a title and a cover picture, and opens
 * FasionWebActivity when a row is tapped. The click handler copies the article id, content, cover
 * URL, title, read count and point count into intent extras. setData replaces the held list and
 * redraws, and addData appends to the held list.
 */
package com.example.meiyue.view.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.ArticleListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.FasionWebActivity;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.PopularItemView;

import java.util.List;

public class PopularAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ArticleListBean.LstArticleBean> list;

    public PopularAdapter(List<ArticleListBean.LstArticleBean> list) {

        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No layout is inflated here: each cell is a PopularItemView built in code and wrapped in
        // a BaseViewHolder.
        return new BaseViewHolder(new PopularItemView(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only creates PopularItemView cells.
        PopularItemView itemView = (PopularItemView) holder.itemView;
        itemView.titleView.setText(list.get(position).getTitle());
        // The cover is requested at 110 by 80.
        ImageLoader.loadImage(itemView.getContext(), list.get(position).getCoverUrl(), itemView.coverView, 110, 80);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras are looked up by these string keys, so renaming a key changes what the
                // receiving screen can read.
                Intent intent = new Intent(holder.itemView.getContext(), FasionWebActivity.class);
                intent.putExtra("ArticleId", list.get(position).getArticleId());
                intent.putExtra("data", list.get(position).getContent());
                intent.putExtra("imageUrl", list.get(position).getCoverUrl());
                intent.putExtra("title", list.get(position).getTitle());
                intent.putExtra("read_count", list.get(position).getReadNum());
                intent.putExtra("point_count", list.get(position).getPointNum());
                holder.itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (list != null) {
            // A null list is treated as empty, so the adapter draws no rows until it gets data.
            return list.size();
        }
        return 0;
    }

    public void setData(List<ArticleListBean.LstArticleBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void addData(List<ArticleListBean.LstArticleBean> list) {
        // Appends into the list currently held, which is the caller's own list object from the
        // constructor or setData.
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
