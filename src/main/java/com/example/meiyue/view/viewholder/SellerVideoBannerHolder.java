package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;

/**
 * Page of a seller's home-commodity banner. A commodity with a video shows the player with its
 * cover (or a frame of the video when it has no cover); one without a video shows its cover or
 * first image. The views are those of the page most recently created, since the banner binds each
 * page right after creating it.
 */
public class SellerVideoBannerHolder implements Holder<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> {
    private ImageView mImageView;
    private MYSBannerVideoPlayerStandard mVideo;

    @Override
    public View createView(Context context) {
        View view = View.inflate(context, R.layout.item_bannar, null);
        mImageView = (ImageView) view.findViewById(R.id.image);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        mVideo = (MYSBannerVideoPlayerStandard) view.findViewById(R.id.video);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, SellerIndexBean.ResultBean.CommodityListBean.ItemsBean data) {
        if (data == null) {
            return;
        }
        if (!TextUtils.isEmpty(data.getVideoUrl())) {
            mVideo.setVisibility(View.VISIBLE);
            mImageView.setVisibility(View.GONE);
            String videoUrl = AppConfig.QINIU_HOST_VIDEO + data.getVideoUrl();
            mVideo.setUp(videoUrl, 0, "");
            String cover = TextUtils.isEmpty(data.getCoverPictureUrl())
                    ? videoUrl + "?vframe/png/offset/1/w/360/h/480"
                    : QiNiuImageUtils.setUrl(data.getCoverPictureUrl());
            ImageLoader.loadImage(context, cover, mVideo.thumbImageView);
        } else {
            mImageView.setVisibility(View.VISIBLE);
            mVideo.setVisibility(View.GONE);
            String image = data.getCoverPictureUrl();
            if (TextUtils.isEmpty(image) && data.getImageArray() != null && data.getImageArray().size() > 0) {
                image = data.getImageArray().get(0);
            }
            if (!TextUtils.isEmpty(image)) {
                ImageLoader.loadImage(context, QiNiuImageUtils.setUrl(image), mImageView);
            }
        }
    }
}
