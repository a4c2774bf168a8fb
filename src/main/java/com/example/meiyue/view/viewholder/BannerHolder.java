/*
 * Supplies pages for a ConvenientBanner carousel; each page is either an image or a video player
 * from R.layout.item_bannar. createView inflates the page and keeps both views, and UpdateUI picks
 * one by the item's type. Type 0 shows a plain image, type 1 an image that opens the target URL in
 * NormalWebActivity, and type 2 a video player with the image as its thumbnail.
 */
package com.example.meiyue.view.viewholder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.view.activity.NormalWebActivity;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;

public class BannerHolder implements Holder<BannerListBean> {
    private ImageView mImageView;
    private MYSBannerVideoPlayerStandard mVideo;
    private ImageView inflate;

    @Override
    public View createView(Context context) {
        View inflate = View.inflate(context, R.layout.item_bannar, null);
        mImageView = (ImageView) inflate.findViewById(R.id.image);
        mVideo = (MYSBannerVideoPlayerStandard) inflate.findViewById(R.id.video);
        return inflate;
    }

    @Override
    public void UpdateUI(Context context, int position, final BannerListBean data) {
        // Types other than 0, 1 and 2 match no case, so both views keep their previous visibility
        // and content.
        switch (data.getType()) {
            case 0:
                mImageView.setVisibility(View.VISIBLE);
                mVideo.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    // Image loading is skipped when the URL is empty.
                    ImageLoader.loadImage(context, data.getImgUrl(), mImageView, 0,220);
                }
                break;
            case 1:
                mImageView.setVisibility(View.VISIBLE);
                mVideo.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    ImageLoader.loadImage(context, data.getImgUrl(), mImageView, 0,220);
                }
                // Only type 1 sets a click listener. It captures the final data item, so a tap
                // opens that item's target URL.
                mImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NormalWebActivity.startSelfActivity(mImageView.getContext(), "详情", data.getTargetUrl());
                    }
                });
                break;
            case 2:
                mVideo.setVisibility(View.VISIBLE);
                mImageView.setVisibility(View.GONE);
                // The video URL is set up on the player, and the cover image then loads into its
                // thumbImageView, so it shows before playback starts.
                mVideo.setUp(data.getVideoUrl(), 1, "");
                if (!TextUtils.isEmpty(data.getImgUrl())) {
                    ImageLoader.loadImage(mVideo.getContext(), data.getImgUrl(), mVideo.thumbImageView, 0, 220);
                }
                break;

        }
    }

}
