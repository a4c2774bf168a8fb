/*
 * Shows a list of image thumbnails from ImageInfo entries and, on a tap, opens
 * ImagePreviewActivity on the whole list at the tapped index. Binding loads each thumbnail into
 * the item view at 100 by 100 and attaches a click listener. setDatas swaps the list and clearData
 * empties it, and each is followed by a full refresh.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

public class TechDetailCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<ImageInfo> mDatas;
    private Activity mContext;

    public TechDetailCommentAdapter(Activity context, List<ImageInfo> datas) {
        mContext = context;
        this.mDatas = datas;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The root view of item_image_100 must be an ImageView, because onBindViewHolder casts
        // itemView to one.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_100, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ImageLoader.loadTechListImage(mContext, mDatas.get(position).getThumbnailUrl(), (ImageView) holder.itemView, 100, 100);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, ImagePreviewActivity.class);
                Bundle bundle = new Bundle();
                // The cast needs the list's runtime class to implement Serializable, otherwise it
                // throws ClassCastException. The preview screen gets every image, and CURRENT_ITEM
                // says which one to show first.
                bundle.putSerializable("IMAGE_INFO", (Serializable) mDatas);
                bundle.putInt("CURRENT_ITEM", position);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
                //禁止第一次进入动画
                mContext.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list, as left by clearData, counts as empty rather than failing.
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    public void setDatas(List<ImageInfo> datas) {
        this.mDatas = datas;
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mDatas = null;
        notifyDataSetChanged();
    }
}
