/*
 * Shows a list of image thumbnails, and tapping one opens a full-screen preview. Each thumbnail is
 * requested at 100x100. A tap passes the whole list and the tapped index to ImagePreviewActivity.
 * After clearData the list is null, and the item count reads as 0.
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
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.viewholder.BaseViewHolder;
import com.example.meiyue.widget.ninegrid.ImageInfo;
import com.example.meiyue.widget.ninegrid.preview.ImagePreviewActivity;

import java.io.Serializable;
import java.util.List;

public class OrderDetailEvaAdapterV2 extends RecyclerView.Adapter<BaseViewHolder> {
    private Activity mContext;
    private List<ImageInfo> mDatas;
    public OrderDetailEvaAdapterV2(Activity mContext, List<ImageInfo> dataList) {
        this.mContext=mContext;
        mDatas=dataList;
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_100, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // The row layout's root view must be an ImageView, because itemView is cast to one here.
        ImageLoader.loadImage(mContext, QiNiuImageUtils.setUrl(mDatas.get(position).getThumbnailUrl(),100,100), (ImageView) holder.itemView,100,90);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentImage=new Intent(mContext,ImagePreviewActivity.class);
                Bundle bundle=new Bundle();
                // The list object itself must be Serializable, for example an ArrayList, or this
                // cast throws.
                bundle.putSerializable("IMAGE_INFO", (Serializable) mDatas);
                bundle.putInt("CURRENT_ITEM",position);
                intentImage.putExtras(bundle);
                mContext.startActivity(intentImage);
                // Passing zero for both animations turns off the activity transition, so the
                // preview appears at once.
                mContext.overridePendingTransition(0, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when the list is null, which is the state clearData leaves.
        return mDatas!=null?mDatas.size():0;
    }

    public void setDatas(List<ImageInfo> datas) {
        mDatas=datas;
        notifyDataSetChanged();
    }
    /**
     * Sets the list to null instead of emptying it, so the caller's list is left as it was.
     */
    public void clearData(){
        mDatas=null;
        notifyDataSetChanged();
    }
}
