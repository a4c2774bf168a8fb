/*
 * Holds one grid tile for a service entry and fills it in bindData from the entry and its
 * position. The constructor finds the views, fixes the tile image size from the screen width, and
 * hides both price fields, which bindData never shows again. On each bind the tile sets the
 * category and "new"/"promotion" badges, toggles a spacer by position parity, and loads a video
 * frame, cover or default image. It also sets the distance text and makes the avatar open
 * technician details.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.TechDetailFragmentContainerActivity;
import com.example.meiyue.widget.labview.LabelImageView;

public class NewProductV2Holder extends RecyclerView.ViewHolder {
    private ImageView mImg_show, mSeller_image;
    private Context mContext;
    private TextView mTv_commodity_name, mSeller_distance, mSeller_store,mJiaomai_price, mJiaomai_old_price;
    private View mView;
    private ImageView mImg_media_play;
    private TextView categray_logo;
    /**
     * Target tile size in pixels, computed once per holder and used both to build sized image URLs
     * and to load them.
     */
    private int imageW,imageH;
    private TextView typeLogo;
    /**
     * Kept as a field but rebuilt on every bind that has a video.
     */
    private String imageUrl;
    private LabelImageView image;

    /**
     * The context passed in is used for image loading and for starting the technician detail
     * screen.
     */
    public NewProductV2Holder(View itemview,Context context) {
        super(itemview);
        mContext=context;
        mImg_show=itemview.findViewById(R.id.img_show);
        mTv_commodity_name=itemview.findViewById(R.id.tv_commodity_name);
        mJiaomai_price=itemview.findViewById(R.id.jiaomai_price);
        mJiaomai_old_price=itemview.findViewById(R.id.jiaomai_old_price);
        mSeller_image=itemview.findViewById(R.id.seller_image);
        mSeller_distance=itemview.findViewById(R.id.seller_distance);
        mSeller_store=itemview.findViewById(R.id.seller_store);
        mView=itemview.findViewById(R.id.view);
        // setFlags replaces all paint flags with strike-through alone, so anti-aliasing is turned
        // back on by the next line.
        mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mJiaomai_old_price.getPaint().setAntiAlias(true);

        // Half of the screen width after a 5dp gap. For example, a 1080px screen at density 3
        // gives (1080 - 15) / 2 = 532px, with a fixed 250dp height.
        imageW=(DensityUtils.getScreenW()-DensityUtils.dip2px(5))/2;
        imageH=DensityUtils.dip2px(250);

        image = itemView.findViewById(R.id.image);
        image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
        image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));

        itemview.findViewById(R.id.relat).setVisibility(View.VISIBLE);
        typeLogo = itemview.findViewById(R.id.type_logo);
        categray_logo = itemview.findViewById(R.id.categray_logo);
        categray_logo.setVisibility(View.VISIBLE);
        mImg_media_play = itemview.findViewById(R.id.img_media_play);

        // INVISIBLE keeps the price's space in the layout, while GONE drops the old price
        // entirely.
        mJiaomai_price.setVisibility(View.INVISIBLE);
        mJiaomai_old_price.setVisibility(View.GONE);

    }
    /**
     * index is the adapter position and only its parity is used. Every view's visibility is set
     * again on each bind, so a recycled tile carries nothing over.
     */
    public void bindData(final GetServiceListBean.ResultBean itemsBean, int index){
        if (TextUtils.isEmpty(itemsBean.getBeautifulTypeName())){
            categray_logo.setVisibility(View.GONE);
        }else {
            categray_logo.setVisibility(View.VISIBLE);
            categray_logo.setText(itemsBean.getBeautifulTypeName());
        }
        // Always loads getHeadImg as a 40 by 40 circle, with no fallback when it is empty.
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getHeadImg(),40,40),mSeller_image,40,40);

        // New takes priority over discount, so an entry flagged as both shows only "新品".
        if (itemsBean.isNew()){
            typeLogo.setText("新品");
            typeLogo.setVisibility(View.VISIBLE);
        }else if (itemsBean.isDiscount()){
            typeLogo.setText("促销");
            typeLogo.setVisibility(View.VISIBLE);
        }else {
            typeLogo.setVisibility(View.GONE);
        }
        // Even positions show the spacer view and odd ones hide it; for example, position 4 shows
        // it and position 5 does not.
        if (index%2==0){
            mView.setVisibility(View.VISIBLE);
        }else {
            mView.setVisibility(View.GONE);
        }

        // A video entry shows the play icon. Its image is the cover sized to imageW by imageH, or
        // else a frame from QINIU_HOST_VIDEO.
        if (!TextUtils.isEmpty(itemsBean.getVideo())){
            mImg_media_play.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(itemsBean.getVideoCover())){
                imageUrl=AppConfig.QINIU_HOST_VIDEO+itemsBean.getVideo()+"?vframe/png/offset/1/w/360/h/480";
            }else {
                imageUrl=QiNiuImageUtils.setWHUrl(itemsBean.getVideoCover(),imageW,imageH);
            }

            ImageLoader.loadImageWH(mContext,imageUrl,mImg_show,imageW,imageH);
        }else {
            mImg_media_play.setVisibility(View.GONE);
            if (itemsBean.getDefaultImage()!=null){
                String defaultImage=itemsBean.getDefaultImage();
                ImageLoader.loadImageWH(mContext, QiNiuImageUtils.setWHUrl(defaultImage,imageW,imageH),mImg_show,imageW,imageH);
            }else {
                // Clearing the drawable keeps a recycled tile from still showing the previous
                // entry's picture.
                mImg_show.setImageDrawable(null);
            }
        }
        mTv_commodity_name.setText(itemsBean.getService());
        // Same rule as the list card: for example, 0.42 gives "<500m", 0.9 gives "900m", and 3.7
        // gives "3km" after truncation.
        double shortDistance = itemsBean.getDistance()*1000;
        if (shortDistance < 500) {
            mSeller_distance.setText("<500m");
        } else if (shortDistance < 1000) {
            mSeller_distance.setText((int) shortDistance + "m");
        } else {
            mSeller_distance.setText((int) (shortDistance / 1000) + "km");
        }

        mSeller_store.setText(itemsBean.getTechName());
        // Set on every bind so the click opens the technician of the current entry.
        mSeller_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechDetailFragmentContainerActivity.start(mContext,itemsBean.getTechId());
            }
        });
    }
}
