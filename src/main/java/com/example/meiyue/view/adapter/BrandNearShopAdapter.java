/*
 * Lists nearby shops, each row showing a circular head image, the shop name, the distance followed
 * by the unit 米, and the address. Rows come from a list of ItemsBean that setData replaces and
 * addData extends, and each call then refreshes every row. Binding reads the item at the given
 * position directly.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.NotesTagPageBean.ResultBean.ItemsBean;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.ArrayList;
import java.util.List;

public class BrandNearShopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * The constructor replaces this empty list with the caller's list object itself, so
     * getItemCount and addData work on that same object, and anything appended also appears in the
     * caller's list.
     */
    private List<ItemsBean> dataList = new ArrayList<ItemsBean>();

    public BrandNearShopAdapter(Context context, List<ItemsBean> dataList) {
        this.mContext = context;
        this.dataList = dataList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent lets the layout_ attributes on the item's root view apply.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_near_shop, parent, false);
        MyViewHolder holder = new MyViewHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemsBean itemsBean = dataList.get(position);
        // The head image address goes through QiNiuImageUtils.setUrl before loading, and the
        // distance is appended in its plain text form with no rounding or unit conversion.
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getHeadImage()), ((MyViewHolder) holder).img_head);
        ((MyViewHolder)holder).tv_shop_name.setText(itemsBean.getName());
        ((MyViewHolder)holder).tv_distance.setText(itemsBean.getDistance() + "米");
        ((MyViewHolder)holder).tv_address.setText(itemsBean.getAddress());

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up the four views once at creation, so binding only sets their content.
     */
    static class MyViewHolder extends  RecyclerView.ViewHolder{
        private ImageView img_head;
        private TextView tv_shop_name;
        private TextView tv_distance;
        private TextView tv_address;

        public MyViewHolder(View itemView) {
            super(itemView);
            img_head = (ImageView) itemView.findViewById(R.id.img_head);
            tv_shop_name = (TextView) itemView.findViewById(R.id.tv_shop_name);
            tv_distance = (TextView) itemView.findViewById(R.id.tv_distance);
            tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        }
    }


    //设置新的nearShopData数据
    public void setData(List<ItemsBean> data) {
        this.dataList = data;
        notifyDataSetChanged();
    }

    //设置追加的nearShopData数据
    public void addData(List<ItemsBean> data) {
        dataList.addAll(data);
        notifyDataSetChanged();
    }
}
