/*
 * Binds one service item in the bargain-detail list. The constructor looks up the views, strikes
 * through and hides both price labels, and works out a half-screen-width image size. bindData then
 * fills the seller avatar, category and new or promotion tag, a cover image or video frame, the
 * name, distance and technician name. It also wires the avatar to open that technician's detail
 * screen. BargainDetailAdapter creates the holder with its layout and a context and rebinds it as
 * rows scroll.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.graphics.Color;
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

public class BargainDetailViewHolder extends RecyclerView.ViewHolder {

    final private ImageView mImg_show;
    final private TextView mTv_commodity_name,
            mJiaomai_price;
    final private TextView mJiaomai_old_price;
    final private View mView;
    private LabelImageView image;
    private TextView typeLogo;
    private TextView categoray_logo;
    final private ImageView mSeller_image;
    final private TextView mSeller_distance;
    final private TextView mSeller_store;
    private Context mContext;
    private String imageUrl;
    private ImageView mImg_media_play;
    /**
     * Target image size in pixels, set once in the constructor and used for every cover request.
     */
    private int imageW;
    private int imageH;

    public BargainDetailViewHolder(View itemView, Context context) {
        super(itemView);
        this.mContext = context;
        mImg_show = ((ImageView) itemView.findViewById(R.id.img_show));
        mTv_commodity_name = ((TextView) itemView.findViewById(R.id.tv_commodity_name));
        mJiaomai_price = ((TextView) itemView.findViewById(R.id.jiaomai_price));
        mJiaomai_old_price = ((TextView) itemView.findViewById(R.id.jiaomai_old_price));
        mSeller_image = ((ImageView) itemView.findViewById(R.id.seller_image));
        mSeller_distance = ((TextView) itemView.findViewById(R.id.seller_distance));
        mSeller_store = ((TextView) itemView.findViewById(R.id.seller_store));
        mView = itemView.findViewById(R.id.view);

        // setFlags replaces the paint's flags with strikethrough alone, so anti-aliasing is
        // switched back on in the next line.
        mJiaomai_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mJiaomai_old_price.getPaint().setAntiAlias(true);

        // Half of the screen width left after 5dp: on a 1080px screen where 5dp is 15px, (1080 -
        // 15) / 2 = 532 by integer division; the height is a fixed 250dp.
        imageW = (DensityUtils.getScreenW() - DensityUtils.dip2px(5)) / 2;
        imageH = DensityUtils.dip2px(250);
        //自定义角标控件
        image = (LabelImageView) itemView.findViewById(R.id.image);
        // Corner label text is white at 12sp, converted to pixels for the label view.
        image.setLabelTextColor(image.getContext().getResources().getColor(R.color.white));
        image.setLabelTextSize(DensityUtils.sp2px(image.getContext(), 12));
        itemView.findViewById(R.id.relat).setVisibility(View.VISIBLE);
        typeLogo = (TextView) itemView.findViewById(R.id.type_logo);
        categoray_logo = (TextView) itemView.findViewById(R.id.categray_logo);
        categoray_logo.setVisibility(View.VISIBLE);
        mView.setBackgroundColor(Color.parseColor("#FD332F"));
        itemView.findViewById(R.id.liner).setBackgroundColor(Color.parseColor("#FD332F"));
        mImg_media_play = ((ImageView) itemView.findViewById(R.id.img_media_play));

        // Both price labels are hidden for every row of this list.
        mJiaomai_price.setVisibility(View.GONE);
        mJiaomai_old_price.setVisibility(View.GONE);
    }

    public void bindData(final GetServiceListBean.ResultBean itemsBean, int position) {

        // Seller avatar requested at 40 by 40 and drawn as a circle.
        ImageLoader.loadCircleImage(mContext, QiNiuImageUtils.setUrl(itemsBean.getHeadImg(), 40,
                40), mSeller_image, 40, 40);

        if (TextUtils.isEmpty(itemsBean.getBeautifulTypeName())) {
            categoray_logo.setVisibility(View.GONE);
        }
        else {
            categoray_logo.setVisibility(View.VISIBLE);
            categoray_logo.setText(itemsBean.getBeautifulTypeName());
        }

        // New takes precedence over discount, so at most one tag shows; with neither flag the tag
        // is hidden.
        if (itemsBean.isNew()) {
            typeLogo.setText("新品");
            typeLogo.setVisibility(View.VISIBLE);
        }
        else if (itemsBean.isDiscount()) {
            typeLogo.setText("促销");
            typeLogo.setVisibility(View.VISIBLE);
        }
        else {
            typeLogo.setVisibility(View.GONE);
        }

        // Even item indexes show mView and odd ones hide it; the index comes from the adapter with
        // the header already removed.
        if (position % 2 == 0) {
            mView.setVisibility(View.VISIBLE);
        }
        else {
            mView.setVisibility(View.GONE);
        }

        // With a video the play icon shows, and the cover is the given cover resized to imageW by
        // imageH or, without one, a frame URL built from the video path.
        if (!TextUtils.isEmpty(itemsBean.getVideo())) {
            mImg_media_play.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(itemsBean.getVideoCover())) {
                imageUrl = AppConfig.QINIU_HOST_VIDEO + itemsBean.getVideo()
                        + "?vframe/png/offset/1/w/360/h/480";
            }
            else {
                imageUrl = QiNiuImageUtils.setWHUrl(itemsBean.getVideoCover(), imageW, imageH);
            }
            ImageLoader.loadImageWH(mContext, imageUrl, mImg_show, imageW, imageH);
        }
        else if (itemsBean.getDefaultImage() != null) {
            mImg_media_play.setVisibility(View.GONE);
            ImageLoader.loadImageWH(mContext,
                                    QiNiuImageUtils.setWHUrl(itemsBean.getDefaultImage(), imageW,
                                                             imageH), mImg_show, imageW, imageH);
        }
        else {
            mImg_media_play.setVisibility(View.GONE);
            mImg_show.setImageDrawable(null);
        }

        mTv_commodity_name.setText(itemsBean.getService());
        // getDistance is scaled by 1000 to metres: 0.3 gives 300 and "<500m", 0.75 gives 750 and
        // "750m", 2.6 gives 2600 and "2km" after truncation.
        double distance = itemsBean.getDistance() * 1000;
        if (distance < 500) {
            mSeller_distance.setText("<500m");
        } else if (distance < 1000) {
            mSeller_distance.setText((int) (distance) + "m");
        } else {
            mSeller_distance.setText((int) (distance/1000) + "km");
        }
        mSeller_store.setText(itemsBean.getTechName());


        // The listener is set again on each bind, so it always opens the technician of the item
        // bound last.
        mSeller_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TechDetailFragmentContainerActivity.start(mContext,
                        itemsBean.getTechId());
            }
        });

    }
}
