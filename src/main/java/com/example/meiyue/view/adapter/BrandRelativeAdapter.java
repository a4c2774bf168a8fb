/*
 * Fills a waterfall grid with related items, each showing a cover image, text, a circular head
 * image, a name, and a like marker with its count. Every cover is half the screen width less 30dp
 * wide. onBindViewHolder computes the cover height from the first file's width and height, caches
 * it per position in a SparseArray, and reuses the cached value on later binds. setData swaps the
 * list and clears that cache, addData appends without clearing it, and onViewRecycled cancels
 * Glide loads on both image views. Clicks go to an optional MainClickItemListener set through
 * setItemClickListener.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BrandProductDetailBean.ResultBean.OthersBean.ItemsBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：瀑布流列表adapter
 */
public class BrandRelativeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ItemsBean> itemList = new ArrayList<ItemsBean>();
    private MainClickItemListener mClickItemListener;
    private int mWidthScreen;
    /**
     * Maps adapter position to the computed cover height, so its keys are only valid for the list
     * they were filled from.
     */
    private SparseArray<Integer> mIntegerIntegerMap;
    private Context mContext;




    public BrandRelativeAdapter(Context context, List<ItemsBean> data) {
        mContext = context;
        itemList = data;
        mIntegerIntegerMap = new SparseArray<>();
        // Half of the screen width after subtracting 30dp, e.g. a 1080 px screen where 30dp
        // converts to 90 px gives (1080 - 90) / 2 = 495 px per cover.
        mWidthScreen = (DensityUtils.getScreenW() - DensityUtils.dip2px(30f)) / 2;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topic_main, parent, false);
        return new BrandRelativeViewHolder(view);
    }



    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final ItemsBean bean = itemList.get(position);
        BrandRelativeViewHolder ViewHolder = (BrandRelativeViewHolder) holder;
        ViewHolder. mTv_name.setText(bean.getContent());
        ImageLoader.loadCircleImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getHeadImage(), 35, 35), ViewHolder.mTech_image, 35, 35);
        ViewHolder.mTech_name.setText(bean.getName());
        if (bean.isHasLike()) {
            ViewHolder.mImg_love.setImageResource(R.mipmap.commont_good_click);

        } else {
            ViewHolder.mImg_love.setImageResource(R.mipmap.commont_good);
        }
        int likeNumber = bean.getLikeNumber();
        // A like count of 0 shows an empty label instead of "0".
        if (likeNumber == 0) {
            ViewHolder. mTv_number.setText("");
        } else {
            ViewHolder.mTv_number.setText(likeNumber + "");
        }
        //设置item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
         if (mClickItemListener != null) {
             mClickItemListener.relativeClickItem(bean, position);
            }
         }
       });
        //设置图片的宽度高度
        Integer height = mIntegerIntegerMap.get(position);
        //动态设置图片的实际图片高度
        if (height == null || height == 0) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ViewHolder.mImg_show.getLayoutParams();
           height = ImageLoader.getStaggerImageHeight(bean.getNotesFileDto().get(0).getWidth(), bean.getNotesFileDto().get(0).getHeight(), mWidthScreen);
            mIntegerIntegerMap.put(position, height);
            layoutParams.height = height;
            ViewHolder.mImg_show.setLayoutParams(layoutParams);
            // The column width and the height just set on the view are passed both to setUrl and
            // to the loader.
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, height), ViewHolder.mImg_show, mWidthScreen, height);
        } else {
            ViewGroup.LayoutParams layoutParams = ViewHolder.mImg_show.getLayoutParams();
            layoutParams.height = height;
            ViewHolder.mImg_show.setLayoutParams(layoutParams);
            ImageLoader.loadStaggerImage(holder.itemView.getContext(), QiNiuImageUtils.setUrl(bean.getCoverUrl(), mWidthScreen, height), ViewHolder.mImg_show, mWidthScreen, height);
        }

    }
    //设置新的数据
    public void setData(List<ItemsBean> itemBeans) {
        this.itemList = itemBeans;
        // Positions now refer to new items, so the cached heights are dropped; addData keeps them
        // because appending leaves earlier positions unchanged.
        mIntegerIntegerMap.clear();
        notifyDataSetChanged();
    }
    public void addData(List<ItemsBean> itemBeans){
        // Appends into the list object given to the constructor or to setData, so the caller's
        // list grows as well.
        itemList.addAll(itemBeans);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (itemList != null) {
            return itemList.size();
        }
        return 0;
    }



    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // Clearing both Glide targets stops a pending load for the old item from landing in a view
        // that has been rebound to another position.
        super.onViewRecycled(holder);
        if (holder == null) {
            return;
        }
        if (holder instanceof BrandRelativeViewHolder) {
            BrandRelativeViewHolder viewHolder = (BrandRelativeViewHolder) holder;
            ImageView img_show = viewHolder.mImg_show;
            ImageView imageView = viewHolder.mTech_image;

            if (img_show != null) {
                Glide.clear(img_show);
            }
            if (imageView != null) {
                Glide.clear(imageView);
            }
        }
    }

    public void setItemClickListener(MainClickItemListener listener) {
        mClickItemListener = listener;
    }


    static class BrandRelativeViewHolder extends RecyclerView.ViewHolder {
        public Activity mContext;
        public ImageView mImg_show;
        private ImageView mTech_image;
        public ImageView mImg_love;
        private TextView mTv_name;
        private TextView mTv_type;
        private TextView mTech_name;
        public TextView mTv_number;
        private TextView mTv_distance;

        public BrandRelativeViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            mTv_name = (TextView) itemView.findViewById(R.id.tv_name);
            mTv_type = (TextView) itemView.findViewById(R.id.tv_type);
            mTv_number = (TextView) itemView.findViewById(R.id.tv_number);
            mImg_love = (ImageView) itemView.findViewById(R.id.img_love);
            mTech_image = (ImageView) itemView.findViewById(R.id.tech_image);
            mTech_name = (TextView) itemView.findViewById(R.id.tech_name);
            mTv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
        }







        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemsBean) {






        }
    }








    /**
     * 关联款式发出的Item点击
     */
    public interface MainClickItemListener {
        /**
         * Receives the bean and the position captured when the row was bound.
         */
        void relativeClickItem(ItemsBean event, int position);
    }
}
