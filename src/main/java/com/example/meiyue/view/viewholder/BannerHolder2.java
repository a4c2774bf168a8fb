/*
 * Builds ConvenientBanner pages from banner info items, reusing the item_bannar layout with its
 * image view and video player. UpdateUI switches on getFileType. Type 0 shows the cover image;
 * type 1 shows the player, with a URL made by prefixing AppConfig.QINIU_HOST_VIDEO to
 * getContentUrl; type 2 shows the cover image and opens getContentUrl in NormalWebActivity on tap.
 * Covers are requested through QiNiuImageUtils.setHeightUrl with height 154, the same value passed
 * to ImageLoader.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.net.bean.GetBannerInfoBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.NormalWebActivity;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;

public class BannerHolder2 implements Holder<GetBannerInfoBean.ResultBean.ItemsBean> {
    private ImageView mImageView;
    private MYSBannerVideoPlayerStandard mVideo;

    @Override
    public View createView(Context context) {
        View inflate = View.inflate(context, R.layout.item_bannar, null);
        mImageView = (ImageView) inflate.findViewById(R.id.image);
        mVideo = (MYSBannerVideoPlayerStandard) inflate.findViewById(R.id.video);
        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, final GetBannerInfoBean.ResultBean.ItemsBean data) {
        // Unlike BannerHolder, here type 1 is the video and type 2 the linked image. Other values
        // leave both views as they were.
        switch (data.getFileType()) {
            case 0:
                mImageView.setVisibility(View.VISIBLE);
                mVideo.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(data.getCoverPictureUrl())) {
                    // Loads the cover picture when getCoverPictureUrl is non-empty.
                    ImageLoader.loadImage(context, QiNiuImageUtils.setHeightUrl(data.getCoverPictureUrl(), 154),
                            mImageView, 0,154 );
                }
                break;
            case 1:
                mVideo.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                // getContentUrl is prefixed with the video host here, but passed unchanged to the
                // web page for type 2.
                mVideo.setUp(AppConfig.QINIU_HOST_VIDEO + data.getContentUrl(), 1, "");
                if (!TextUtils.isEmpty(data.getCoverPictureUrl())) {
                    // The cover becomes the player's thumbnail, loaded with the method's context
                    // rather than the player's.
                    ImageLoader.loadImage(context, QiNiuImageUtils.setHeightUrl(data.getCoverPictureUrl(), 154), mVideo.thumbImageView, 0, 154);
                }
                break;
            case 2:
                mImageView.setVisibility(View.VISIBLE);
                mVideo.setVisibility(View.GONE);
                // Same guard as type 0: the cover loads when getCoverPictureUrl is non-empty.
                if (!TextUtils.isEmpty(data.getCoverPictureUrl())) {
                    ImageLoader.loadImage(context, QiNiuImageUtils.setHeightUrl(data.getCoverPictureUrl(), 154),
                            mImageView, 0,154);
                }
                // The listener captures the final data item, so each tap opens the content URL of
                // the item last bound to this page.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NormalWebActivity.startSelfActivity(mImageView.getContext(), "详情", data.getContentUrl());
                    }
                });
                break;
        }
    }
}
