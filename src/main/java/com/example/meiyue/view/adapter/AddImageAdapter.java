/*
 * Lists picked images in a RecyclerView and adds a trailing add tile while fewer than nine images
 * are held. Both item types inflate the same layout and differ only in how they are bound. A tap
 * on the add tile calls addImage, and the delete callback of an image tile calls deleteImage with
 * its position. Both calls go to mItemClickListener without a null check, so setItemClickListener
 * must be called before the user can tap. setData swaps the list by reference and redraws.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.MyImageSqlInfo;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.view.shop_add.ShopPicItemView;

import java.util.ArrayList;
import java.util.List;

public class AddImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<MyImageSqlInfo> dataList = new ArrayList<>();

    public interface ItemClickListener {
        void addImage();
        void deleteImage(int position);
    }

    private static final int ADD_IMAGE_ITEM_TYPE = 0;
    private static final int IMAGE_ITEM_TYPE = 1;

    /**
     * Caps the image count; once the list reaches 9, getItemCount stops adding the add tile.
     */
    private static final int selectMax = 9; //最多添加9个
    private int imgWidth = 0;

    public AddImageAdapter(Context context, List<MyImageSqlInfo> list) {
        this.mContext = context;
        this.dataList = list;
        // 100dp is converted to pixels once and used as both the width and height for loading each
        // image.
        imgWidth = DensityUtils.dip2px(100);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_add_img, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The add tile is always the last position and shows the placeholder drawable. Hiding the
        // delete control resets a recycled holder that was showing an image.
        if (getItemViewType(position) == ADD_IMAGE_ITEM_TYPE) { //添加图片
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.mImageView.setImageResource(R.drawable.add_pic);
            myViewHolder.mImageView.delete.setVisibility(View.GONE);
            myViewHolder.mImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.addImage();
                }
            });
        } else if (getItemViewType(position) == IMAGE_ITEM_TYPE) { //图片预览
            MyImageSqlInfo item = dataList.get(position);
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // Shows the delete control again, because the same holder class may have been used for
            // the add tile.
            myViewHolder.mImageView.delete.setVisibility(View.VISIBLE);
            ImageLoader.loadImageWH(mContext, item.path, myViewHolder.mImageView.content, imgWidth, imgWidth);
            myViewHolder.mImageView.setOnDeleteCallBack(new Runnable() {
                @Override
                public void run() {
                    // Passes the position captured at bind time, not the holder's current
                    // position.
                    mItemClickListener.deleteImage(position); //删除item
                }
            });
        }
    }

    private ItemClickListener mItemClickListener;

    public void setItemClickListener(ItemClickListener listener)
    {
        mItemClickListener=listener;
    }

    public void setData(List<MyImageSqlInfo> list){
        this.dataList=list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 3 images give 4 items with the add tile at index 3, and 9 images give 9
        // items with no add tile.
        return dataList.size() < selectMax ? dataList.size() + 1 : dataList.size();
    }

    /**
     * 判断当前item是否显示添加按钮
     */
    private boolean isShowAddItem(int position) {
        // Both branches give dataList.size(), so the add tile is the position equal to the image
        // count, which is the last one. With 9 images, position 9 is never bound.
        int size = dataList.size() == 0 ? 0 : dataList.size(); //0或者数组的总个数，然后得到一个相应的ViewType
        return position == size;
    }


    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) return ADD_IMAGE_ITEM_TYPE;
        else return IMAGE_ITEM_TYPE;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        private ShopPicItemView mImageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.mImageView);
        }
    }

}
