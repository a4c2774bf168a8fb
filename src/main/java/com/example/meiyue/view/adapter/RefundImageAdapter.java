/*
 * Backs a picture picker grid with one cell per image path, plus a trailing add cell while fewer
 * than nine paths are held. The add cell shows the add_pic drawable with its delete button hidden.
 * When tapped, it runs the add-picture Runnable and then the item click listener, each only if
 * set. Image cells load their path as a 100dp square and remove that path from the list when their
 * delete callback fires. The list is held by reference, so those removals change the caller's list
 * too.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.view.shop_add.ShopPicAdapter;
import com.example.meiyue.view.shop_add.ShopPicItemView;

import java.util.ArrayList;
import java.util.List;

public class RefundImageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * This initial empty list is overwritten in the constructor. Paths map one to one onto cell
     * positions 0 to size-1.
     */
    private List<String> dataList = new ArrayList<>();
    private  Context mContext;
    /**
     * Set in the constructor to 100dp converted to pixels, and used as both the width and the
     * height.
     */
    private  int imgWidth = 0;//用于显示imageView的大小
    private static final int ADD_IMAGE_ITEM_TYPE = 0;
    private static final int IMAGE_ITEM_TYPE = 1;

    public RefundImageAdapter(Context context, List<String> paths){
        super();
        mContext = context;
        imgWidth = DensityUtils.dip2px(100);
        dataList = paths;
    }
    private RemoveClickListener mRemoveClickListener;


    public interface RemoveClickListener{

        void removeImg(int Position);
    }
    public  void setRemoveListener(RemoveClickListener onRemoveClickListener){
        mRemoveClickListener = onRemoveClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both cell types are the same ShopPicItemView; they differ only in whether the delete
        // button shows and, for the add cell, in the preset drawable.
        if(viewType == ADD_IMAGE_ITEM_TYPE){
            ShopPicItemView view = new ShopPicItemView(mContext);
            view.setImageResource(R.drawable.add_pic);
            view.setDeleteVisible(View.GONE);
            return new MyViewHolder(view);
        }else if(viewType == IMAGE_ITEM_TYPE){
            ShopPicItemView view = new ShopPicItemView(mContext);
            view.setDeleteVisible(View.VISIBLE);
            return new MyViewHolder(view);
        }
        // getItemViewType returns only these two types, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if(getItemViewType(position) == ADD_IMAGE_ITEM_TYPE) {
            MyViewHolder holder1 = (MyViewHolder) holder;
            holder1.view.setImageResource(R.drawable.add_pic);
            holder1.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (addPic != null) {
                        addPic.run();
                    }
                    if (listerner != null) {
                        listerner.onClickItem(v);
                    }
                }
            });
        }else if(getItemViewType(position) == IMAGE_ITEM_TYPE){
            Context context = RefundImageAdapter.this.mContext;
            String data = dataList.get(position);
            MyViewHolder holder1 = (MyViewHolder) holder;
            // An image cell's position equals its index in dataList, because the add cell always
            // comes after the last path.
            ImageLoader.loadImageWH(context, data, holder1.view.content, imgWidth, imgWidth);
            holder1.view.setOnDeleteCallBack(new Runnable() {
                @Override
                public void run() {
                    // Removes the path at the bound position and redraws every cell, which brings
                    // the add cell back once the list drops below nine.
                    dataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
    }

    ShopPicAdapter.ClickItemListener listerner;

    public void setClickItemListener(ShopPicAdapter.ClickItemListener listerner) {
        this.listerner = listerner;
    }

    private Runnable addPic;
    public void setOnAddPicListener(Runnable addPic) {
        this.addPic = addPic;
    }

    public void setData(List<String> data) {
        dataList = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With 3 paths the count is 4 (three images and the add cell); at 9 paths it stays 9 and
        // there is no add cell.
        if(dataList.size() < selectMax) {
            return dataList.size()+1;
        } else{
            return dataList.size();
        }
    }


    static class MyViewHolder extends RecyclerView.ViewHolder {

        public ShopPicItemView view;
        public MyViewHolder(ShopPicItemView itemView) {
            super(itemView);
            view = itemView;
        }
    }

    /**显示加入item还是显示图片的item*/
    private boolean isShowAddItem(int position){
        // The add cell is the position equal to the path count: with 4 paths, position 4 is the
        // add cell, and once there are 9 paths no position reaches 9.
        int size = dataList.size() == 0 ? 0 : dataList.size();
        return position == size;
    }


    @Override
    public int getItemViewType(int position) {
        if(isShowAddItem(position)){
            return ADD_IMAGE_ITEM_TYPE;
        }else{
            return IMAGE_ITEM_TYPE;
        }
    }

    /**
     * The path count at which the add cell stops being shown.
     */
    private static final int selectMax  = 9;
}
