/*
 * Lists the bargain records on a bargain detail screen, one row per record with a round avatar,
 * the bargained price and the name. The list is null until setData is called, and getItemCount
 * reports zero until then. addData appends to that list, so setData must come first. Avatars are
 * loaded with Glide from the image host plus the stored path, sized to 50dp square and cropped to
 * a circle.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.BarginDetailBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.GlideCircleTransform;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;

import java.util.List;

/**
 * 砍价详情
 */

public class ItemBargainDetailsAdapter extends RecyclerView.Adapter<ItemBargainDetailsAdapter.ItemBargainDetailsViewHolder> {
    /**
     * Null until setData is called; after that, the adapter holds it and addData grows it in
     * place.
     */
    private List<BarginDetailBean.ResultBean.BargainRecordListBean> mDatas;
    private Context mContext;
    public ItemBargainDetailsAdapter(Context mContext){
        this.mContext = mContext;

    }
    @Override
    public ItemBargainDetailsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context rather than the parent's.
        return new ItemBargainDetailsViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bargain_details,parent,false));
    }

    @Override
    public void onBindViewHolder(ItemBargainDetailsViewHolder holder, int position) {
        holder.bindData(mDatas.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so the adapter can be attached before data arrives.
        if(mDatas!=null)
        return mDatas.size();
        else
            return 0;
    }

    static class ItemBargainDetailsViewHolder extends RecyclerView.ViewHolder{
        private ImageView mImg_head;
        private TextView mTv_cut_price;
        private TextView mTv_name;
        public Context mContext;

        public ItemBargainDetailsViewHolder(View itemView) {
            super(itemView);
            // Takes the context from the item view, so no context needs to be passed in.
            mContext = itemView.getContext();
            mImg_head = itemView.findViewById(R.id.img_head);
            mTv_cut_price = itemView.findViewById(R.id.tv_cut_price);
            mTv_name = itemView.findViewById(R.id.tv_name);
        }
        public void bindData(BarginDetailBean.ResultBean.BargainRecordListBean bean){
            if(!TextUtils.isEmpty(bean.getHeadImage())){
                // The stored head image is a path joined onto AppConfig.QINIU_HOST; dontAnimate
                // keeps the avatar from fading in when rows are rebound.
                Glide.with(mContext).load(AppConfig.QINIU_HOST+bean.getHeadImage())
                        .override(DensityUtils.dip2px(mContext, 50), DensityUtils.dip2px(mContext, 50))
                        .dontAnimate()
                        .transform(new BitmapTransformation[]{new GlideCircleTransform(mContext)})
                        .into(mImg_head);
            }else {
                mImg_head.setImageResource(R.drawable.default_avatar);
            }
            // The price is shown after a ￥ sign exactly as the bean returns it.
            mTv_cut_price.setText("￥"+bean.getBargainedPrice());
            mTv_name.setText(bean.getName());
        }
    }
    public void setData(List<BarginDetailBean.ResultBean.BargainRecordListBean> mDatas){
        this.mDatas = mDatas;
        notifyDataSetChanged();
    }
    public void addData(List<BarginDetailBean.ResultBean.BargainRecordListBean> mDatas){
        this.mDatas.addAll(mDatas);
        notifyDataSetChanged();
    }
}
