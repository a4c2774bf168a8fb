/*
 * Shows a list of image strings in a RecyclerView with one extra "add" tile after them. Every
 * position except the last loads its string as an image and passes taps to listener, and the last
 * shows the add_pic drawable and passes taps to addListener. Because getItemCount adds one, the
 * add tile appears even when the list is null or empty. getNetOrNative and appendUrl sort and
 * serialise the same entries by whether they start with AppConfig.QINIU_HOST. Both listeners are
 * called without a null check, so they must be set before the user can tap.
 */
package com.example.meiyue.view.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ShopPicAdapter  extends RecyclerView.Adapter<ShopPicAdapter.ShopPicViewHolder>{

    /**
     * NORMAL marks an image tile and END marks the single trailing add tile, as returned by
     * getItemViewType.
     */
    private final static int NORMAL = 1;
    private final static int END = 2;
    private Activity context;
    private ArrayList<String> datas;

    View.OnClickListener listener,addListener;

    public ShopPicAdapter(Activity context,ArrayList<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ShopPicAdapter.ShopPicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_pic, parent, false);
        return new ShopPicViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // The last adapter position is always the add tile. For example, three images give a count
        // of 4, and position 3 is END.
        if(position == getItemCount() -1)
            return END;
        return NORMAL;
    }


    @Override
    public void onBindViewHolder(final ShopPicAdapter.ShopPicViewHolder holder, final int position) {
        if(getItemViewType(position)==NORMAL) {
            UIUtils.showQiNiuImg(context, holder.imgView, datas.get(position));
            // The tag carries the image index, so the one shared listener can read v.getTag() to
            // learn which picture was tapped.
            holder.container.setTag(position);
            holder.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onClick(v);
                }
            });
        }
        else if(getItemViewType(position)==END){
            // The add tile attaches its click to imgView rather than container, so only the image
            // area responds.
            UIUtils.showRoundRes(context,holder.imgView, R.drawable.add_pic);
            holder.imgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addListener.onClick(v);
                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // A null list still yields 1, which leaves just the add tile.
        return datas != null ? datas.size()+1 : 1;
    }

    public class ShopPicViewHolder extends RecyclerView.ViewHolder {
        public View container;
        public ImageView imgView;

        public ShopPicViewHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.container);
            imgView = (ImageView) itemView.findViewById(R.id.imgView);
        }
    }

    public void setData(ArrayList<String> data){
        // The identity check matters because passing the adapter's own list would clear it before
        // addAll and leave it empty. datas must be non-null here.
        if (data != datas) {
            datas.clear();
            datas.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }
    public void setAddListener(View.OnClickListener listener) {
        this.addListener = listener;
    }

    //是否是网络，false是本地
    public ArrayList<String> getNetOrNative(boolean isNet){
        // With isNet true, this keeps entries that start with QINIU_HOST and strips that prefix
        // through replace. With isNet false, it keeps the other entries unchanged. For example,
        // ["HOSTa.jpg", "/sdcard/b.jpg"] gives ["a.jpg"] for true and ["/sdcard/b.jpg"] for false.
        ArrayList<String> data= new ArrayList<String>();
        for (int i=0;i<datas.size();i++){
            if(isNet&&datas.get(i).startsWith(AppConfig.QINIU_HOST)){
                data.add(datas.get(i).replace(AppConfig.QINIU_HOST,""));
            }else if(!isNet&&!datas.get(i).startsWith(AppConfig.QINIU_HOST)){
                data.add(datas.get(i));
            }
        }
        return data;
    }

    public String appendUrl(List<String> list){
        // Joins entries with commas and removes QINIU_HOST from each one. For example, ["HOSTa",
        // "b"] becomes "a,b", and an empty list returns "".
        String s="";
        for (int i=0;i<list.size();i++){
            if (i!=0){
                s+=",";
            }
            s+=list.get(i).replace(AppConfig.QINIU_HOST,"");
        }
        return s;
    }
}
