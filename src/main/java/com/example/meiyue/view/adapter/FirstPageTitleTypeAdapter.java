/*
 * Shows commodity categories as RecyclerView cells, each with an icon and its type name. The icon
 * URL is sized through QiNiuImageUtils to a 45 dp square and loaded with Glide. Tapping a cell
 * opens HotStyleActivity with the tapped position and the whole category list, so the next screen
 * receives every category along with which one was chosen. The Glide request is cleared when a
 * cell is recycled.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.HotStyleActivity;

import java.util.ArrayList;

public class FirstPageTitleTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<GetAllCommodityTypeBean.ResultBean.ItemsBean> title_type_list;
    private Context  context;
    /**
     * This is the icon's width and height in pixels, converted from 45 dp once in the constructor.
     */
    private int img_w;

    public FirstPageTitleTypeAdapter(Context context, ArrayList<GetAllCommodityTypeBean.ResultBean.ItemsBean> title_type_list) {
        this.title_type_list = title_type_list;
        this.context = context;
        img_w = DensityUtils.dip2px(45);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_classify, parent, false);
        return new FirstPageTitleTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final GetAllCommodityTypeBean.ResultBean.ItemsBean mBean = title_type_list.get(position);
        // The same pixel value is used for both dimensions, so the image service is asked for a
        // square icon.
        String urlUtils = QiNiuImageUtils.setUrl(mBean.getIcon(), img_w, img_w);

        Glide.with(holder.itemView.getContext()).load(urlUtils).into(((FirstPageTitleTypeViewHolder) holder).mImg_show);
        ((FirstPageTitleTypeViewHolder) (holder)).tv_name.setText(mBean.getTypeName());

        ((FirstPageTitleTypeViewHolder) holder).layout_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list object itself is handed over, not the single tapped item.
                HotStyleActivity.startHotStyleActivity(context, position, title_type_list);
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list yields zero cells, so onBindViewHolder is not reached.
        if (title_type_list != null) {
            return title_type_list.size();
        } else {
            return 0;
        }

    }

    class FirstPageTitleTypeViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImg_show;
        private TextView tv_name;
        private LinearLayout layout_item;

        public FirstPageTitleTypeViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.iv_pic);
            tv_name = (TextView) itemView.findViewById(R.id.tv_text);
            layout_item = (LinearLayout) itemView.findViewById(R.id.layout_item);
        }


        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean itemsBean) {

        }
    }

    /**
     * Cancelling the pending Glide load keeps a recycled cell from briefly showing another
     * category's icon.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        //内存优化
        if (null != holder && holder instanceof FirstPageTitleTypeViewHolder) {
            ImageView image = ((FirstPageTitleTypeViewHolder) holder).mImg_show;
            if (image != null) {
                Glide.clear(image);
            }
        }
    }
}
