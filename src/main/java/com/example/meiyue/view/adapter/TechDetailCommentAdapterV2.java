/*
 * Shows a list of image URL strings as thumbnails and opens PhotoViewActivityV3 on the full list
 * at the tapped position. It holds no Activity and takes its Context from the parent or item view.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.PhotoViewActivityV3;
import com.example.meiyue.view.viewholder.BaseViewHolder;

import java.util.List;

public class TechDetailCommentAdapterV2 extends RecyclerView.Adapter<BaseViewHolder> {

    private List<String> mDatas;

    public TechDetailCommentAdapterV2(List<String> datas) {
        this.mDatas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_100, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // Each URL goes through QiNiuImageUtils.setUrl with 100 by 100 before loading, matching
        // the requested load size. The item root must be an ImageView for the cast.
        ImageLoader.loadImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(mDatas.get(position), 100, 100), (ImageView) holder.itemView, 100, 100);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PhotoViewActivityV3.start(holder.itemView.getContext(), mDatas, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as set by clearData, yields zero rows.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public void setDatas(List<String> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mDatas = null;
        notifyDataSetChanged();
    }
}
