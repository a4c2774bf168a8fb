/*
 * Shows up to three square thumbnails from a list of attached files, sized so three fit across the
 * screen. getItemCount decides how many show and hides the strip entirely for a single file. Each
 * bind puts a placeholder in the ImageView before loading the sized image, and a recycled holder
 * has its Glide request cleared.
 */
package com.example.meiyue.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FindShopDataBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemAttentionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<FindShopDataBean.ResultBean.ItemsBean.NotesFileDtoBean> mlist = new ArrayList<>();
    private int imgSize;

    public ItemAttentionAdapter(List<FindShopDataBean.ResultBean.ItemsBean.NotesFileDtoBean> mlist) {
        // The field starts as its own empty ArrayList, so this clear empties only that list, not
        // the caller's; the caller's list is then kept as given.
        if (this.mlist != null) {
            this.mlist.clear();
        }
        this.mlist = mlist;
        // Width of three cells after 44dp of spacing: on a 1080 px screen at density 3.0, (1080 -
        // 132) / 3 = 316 px.
        imgSize = (DensityUtils.getScreenW() - DensityUtils.dip2px(44)) / 3;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_showimg, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder mHolder = (ItemViewHolder) holder;
        // The placeholder goes in first so a reused holder does not show the previous image while
        // the new one loads.
        mHolder.img_show.setImageResource(R.drawable.ba_item_with);
        mHolder.img_show.setTag(R.id.img_show, mlist.get(position).getUrl());
        if (mHolder.img_show.getTag(R.id.img_show).equals(mlist.get(position).getUrl())) {
            ImageLoader.loadImageLowCache(holder.itemView.getContext(), QiNiuImageUtils.setWHUrl(mlist.get(position).getUrl(), imgSize, imgSize), mHolder.img_show, imgSize, imgSize);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_show;

        public ItemViewHolder(View itemView) {
            super(itemView);
            img_show = (ImageView) itemView.findViewById(R.id.img_show);
        }
    }

    @Override
    public int getItemCount() {
        // Count rule: null, 0 or 1 files give 0 rows; 2 files give 2; 3 or more give 3.
        if (mlist == null || mlist.size() == 0 || mlist.size() == 1) {
            return 0;
        }
        if (mlist.size() < 3) {
            return mlist.size();
        }
        return 3;
    }

    public void setData(List<FindShopDataBean.ResultBean.ItemsBean.NotesFileDtoBean> list) {
        mlist = list;
        notifyDataSetChanged();
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder != null && holder instanceof ItemAttentionAdapter.ItemViewHolder) {
            ImageView img_show = ((ItemViewHolder) holder).img_show;
            if (img_show != null) {
                Glide.with(img_show.getContext().getApplicationContext()).pauseRequests();
                // Clearing the ImageView's request when its holder is recycled keeps an old load
                // from landing in a view rebound to another position.
                Glide.clear(img_show);
            }
        }
    }

}
