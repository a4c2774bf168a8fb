/*
 * Shows service search results as cards, each with a cover image, service name, seller avatar,
 * store name and distance. The adapter keeps the list and forwards row taps, with the whole list
 * and the position, to ClickItemListener. The holder sets fixed view state once in its
 * constructor, such as hidden prices, label styling and image size. It refreshes per-item content
 * in bindData. A tap on the seller avatar opens TechDetailFragmentContainerActivity for that
 * item's tech id.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.widget.labview.LabelImageView;

import java.util.List;

/**
 * 搜索页面
 */
public class SearchProjectAdapterV2 extends RecyclerView.Adapter<SearchProjectAdapterV2.SearchProjectViewHolder> {
    private Context mContext;
    private List<GetServiceListBean.ResultBean> mDatas;
    private ClickItemListener mClickItemListener;


    public SearchProjectAdapterV2(Context context) {
        mContext = context;
    }

    @Override
    public SearchProjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context and passes that context on to the holder, which uses
        // it to load images.
        return new SearchProjectViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_seller_index_nearby, parent, false), mContext);
    }

    @Override
    public void onBindViewHolder(SearchProjectViewHolder holder, final int position) {
        holder.bindData(mDatas.get(position), mContext, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until setClickItemListener is called.
                if (mClickItemListener != null)
                    mClickItemListener.clickItem(mDatas, position);
            }
        });
    }

    public interface ClickItemListener {
        public void clickItem(List<GetServiceListBean.ResultBean> alllist, int position);
    }

    public void setClickItemListener(ClickItemListener clickItemListener) {
        mClickItemListener = clickItemListener;
    }

    @Override
    public int getItemCount() {
        if (mDatas != null) {
            return mDatas.size();
        } else {
            return 0;
        }
    }

    /**
     * Needs a prior setData with a non-null mutable list; appends into the caller's list, which is
     * held by reference.
     */
    public void addData(List<GetServiceListBean.ResultBean> data) {
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    public void setData(List<GetServiceListBean.ResultBean> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    static class SearchProjectViewHolder extends RecyclerView.ViewHolder {

        private  String imageUrl;
        private View mView;
        public Context mContext;
        private ImageView mImg_show;
        private TextView mTv_commodity_name;
        private TextView mJiaomai_price;
        private TextView mJiaomai_old_price;
        private ImageView mSeller_image;
        private TextView mSeller_store;
        private TextView mSeller_distance;
        private ImageView mImg_media_play;
        private int imageW;
        private int imageH;

        public SearchProjectViewHolder(View itemView, Context mContext) {
            super(itemView);
            this.mContext = mContext;
            mImg_show = itemView.findViewById(R.id.img_show);
            mTv_commodity_name = itemView.findViewById(R.id.tv_commodity_name);
            mJiaomai_price = itemView.findViewById(R.id.jiaomai_price);
            mJiaomai_old_price = itemView.findViewById(R.id.jiaomai_old_price);
            mSeller_image = itemView.findViewById(R.id.seller_image);
            mSeller_distance = itemView.findViewById(R.id.seller_distance);
            mSeller_store = itemView.findViewById(R.id.seller_store);
            mView = itemView.findViewById(R.id.view);
            // setFlags replaces all paint flags with strike-through alone, which is why
            // anti-aliasing is turned back on in the next line.
            mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mJiaomai_old_price.getPaint().setAntiAlias(true);
            //根据屏幕宽度计算图片尺寸
            imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(5)) / 2;
            // Height is fixed at 250dp whatever the width.
            imageH = DensityUtils.dip2px(250);
            image = itemView.findViewById(R.id.image);
            image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
            image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
            // Set once here; bindData never hides the relat view, so it stays visible for every
            // row.
            itemView.findViewById(R.id.relat).setVisibility(View.VISIBLE);
            typeLogo = itemView.findViewById(R.id.type_logo);
            categray_logo = itemView.findViewById(R.id.categray_logo);
            categray_logo.setVisibility(View.VISIBLE);
            mImg_media_play = itemView.findViewById(R.id.img_media_play);
            //隐藏价格
            mJiaomai_price.setVisibility(View.GONE);
            mJiaomai_old_price.setVisibility(View.GONE);
        }

        private LabelImageView image;
        private TextView typeLogo;
        private TextView categray_logo;

        public void bindData(final GetServiceListBean.ResultBean itemsBean, Context context, int position) {
            //显示美容类别
            if (TextUtils.isEmpty(itemsBean.getBeautifulTypeName())) {
                categray_logo.setVisibility(View.GONE);
            } else {
                categray_logo.setVisibility(View.VISIBLE);
                categray_logo.setText(itemsBean.getBeautifulTypeName());
            }
            //设置头像
            String logo = QiNiuImageUtils.setUrl(itemsBean.getHeadImage(), 40, 40);
            ImageLoader.loadCircleImage(mContext, logo, mSeller_image, 40, 40);
            //显示新品和促销
            if (itemsBean.isNew()) {
                typeLogo.setText("新品");
                typeLogo.setVisibility(View.VISIBLE);
            } else if (itemsBean.isDiscount()) {
                typeLogo.setText("促销");
                typeLogo.setVisibility(View.VISIBLE);
            } else {
                typeLogo.setVisibility(View.GONE);
            }
            // The spacer view shows only at even positions such as 0, 2 and 4, and is hidden at
            // odd ones.
            if (position % 2 == 0) {
                mView.setVisibility(View.VISIBLE);
            } else {
                mView.setVisibility(View.GONE);
            }
            //设置项目背景图片

            if (!TextUtils.isEmpty(itemsBean.getVideo())) {
                mImg_media_play.setVisibility(View.VISIBLE);
                // Without a cover, the URL is built from the video key on QINIU_HOST_VIDEO with a
                // vframe query for a png frame at offset 1, 360 by 480. With a cover, the cover is
                // sized to imageW by imageH.
                if(TextUtils.isEmpty(itemsBean.getVideoCover())){
                    imageUrl = AppConfig.QINIU_HOST_VIDEO + itemsBean.getVideo()+"?vframe/png/offset/1/w/360/h/480";
                }else{
                    imageUrl = QiNiuImageUtils.setWHUrl(itemsBean.getVideoCover(), imageW, imageH);
                }
                //加载封面图片
                com.example.meiyue.modle.utils.ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
            } else {
                mImg_media_play.setVisibility(View.GONE);
                // With no default image the drawable is cleared, so a recycled card does not keep
                // the previous item's picture.
                if (itemsBean.getDefaultImage() != null) {
                    //加载项目图片
                    com.example.meiyue.modle.utils.ImageLoader.loadImageWH(mContext, QiNiuImageUtils.setWHUrl(itemsBean.getDefaultImage(), imageW, imageH), mImg_show, imageW, imageH);
                } else {
                    mImg_show.setImageDrawable(null);
                }
            }
            //设置项目名称
            mTv_commodity_name.setText(itemsBean.getService());
            //设置距离
            double distance = itemsBean.getDistance() * 1000;
            if (distance < 500) {
                mSeller_distance.setText("<500m");
            } else if (distance < 1000) {
                mSeller_distance.setText((int) distance + "m");
            } else {
                // Kilometres are truncated, not rounded: 2.6 gives 2600 and shows 2km.
                mSeller_distance.setText((int) (distance / 1000) + "km");
            }
            //设置店铺名称
            mSeller_store.setText(itemsBean.getTechName());
            // A new listener is set on each bind, so the click always uses the tech id of the item
            // currently bound.
            mSeller_image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TechDetailFragmentContainerActivity.start(mContext, itemsBean.getTechId());
                }
            });
        }
    }
}
