/*
 * Binds recommended product beans into RecyclerView cells that show a cover image, a name and a
 * price, and opens ShopProductDetailActivity with the product id on tap. setListList swaps the
 * whole list and refreshes, and a null list shows no cells. Recycled cells have their Glide
 * request cleared so a pending cover load does not land in a reused view.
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
import com.example.meiyue.modle.net.bean.FirstHotLikeBean;
import com.example.meiyue.modle.net.bean.TopicDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.ShopProductDetailActivity;

import java.util.List;

/***
 * @Description: 发现首页猜你喜欢的商品列表适配器
 *
 */
public class FirstPageLikeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, so changes the caller makes to this list show up only after a notify.
     */
    private List<FirstHotLikeBean.ResultBean> like_list;
    private Context context;
    private int img_w, img_h;

    public FirstPageLikeAdapter(Context context, List<FirstHotLikeBean.ResultBean> like_list) {
        this.like_list = like_list;
        this.context = context;
        // The cover URL is bounded by DensityUtils.dip2px(171) wide and dip2px(176) high.
        img_w = DensityUtils.dip2px(171);
        img_h = DensityUtils.dip2px(176);
    }

    /**
     * Replaces the reference and refreshes at once; passing null clears the grid, since
     * getItemCount then returns 0.
     */
    public void setListList(List<FirstHotLikeBean.ResultBean> like_list) {
        this.like_list = like_list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_firstpage_like, parent, false);
        return new FirstPageLikeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding only happens for positions below getItemCount, so the list is non-null here.
        final FirstHotLikeBean.ResultBean likebean = like_list.get(position);
        ImageLoader.loadImage_noLoading(holder.itemView.getContext(), QiNiuImageUtils.setWrapNotCropUrl(likebean.getCoverPictureUrl(),img_w,img_h), ((FirstPageLikeViewHolder) holder).mImg_show);
        ((FirstPageLikeViewHolder) holder).tv_name.setText(likebean.getCommodityName());
        ((FirstPageLikeViewHolder) holder).tv_price.setText("¥" + likebean.getRetailPrice());
        ((FirstPageLikeViewHolder) holder).ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The product id is boxed, so intValue turns it into the int the activity expects.
                ShopProductDetailActivity.starActivity(context, likebean.getId().intValue(), null);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (like_list != null) {
            return like_list.size();
        } else {
            return 0;
        }

    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // Glide.clear cancels the cover request tied to this view before the holder is reused.
        if (holder != null && holder instanceof FirstPageLikeViewHolder) {
            ImageView img=((FirstPageLikeViewHolder) holder).mImg_show;
            if(img!=null){
                Glide.clear(img);
            }
        }
    }

    /**
     * Caches the cell's views once per inflated cell so that binds reuse them.
     */
    class FirstPageLikeViewHolder extends RecyclerView.ViewHolder {

        private ImageView mImg_show;
        private TextView tv_name, tv_price;
        LinearLayout ll_item;

        public FirstPageLikeViewHolder(View itemView) {
            super(itemView);
            mImg_show = (ImageView) itemView.findViewById(R.id.img_show);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_price = (TextView) itemView.findViewById(R.id.tv_price);
            ll_item = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }

        public void bindData(TopicDetailBean.ResultBean.NotesDtoBean.ItemsBean listBean) {

        }
    }
}
