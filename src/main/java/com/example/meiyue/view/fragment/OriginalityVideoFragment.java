/*
 * Shows one video item from a seller listing in a player with a cover image, and starts playback
 * once the page is both resumed and visible to the user. The item arrives as a serializable under
 * the "data" argument key; onActivityCreated binds it, which sets up the player and stores the
 * path in mVideoUrl. Binding, onResume and setUserVisibleHint each check resumed state and
 * visibility before calling startVideo, so whichever of them happens last starts the video.
 * startVideo only acts when currentState is 0 or 7, so extra calls while the player is in another
 * state do nothing.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.image_utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.video.MYSBannerVideoPlayerStandard;

/**
 * Description: 原创 item
 */
public class OriginalityVideoFragment extends BaseFragment {

    /**
     * Set in init; bindDataToView and startVideo use it without a null check.
     */
    private MYSBannerVideoPlayerStandard player;
    /**
     * Relative video path that stays null until an item with a non-empty video URL is bound;
     * onResume and setUserVisibleHint start playback only when it is non-empty.
     */
    private String mVideoUrl;

    @Override
    protected void init(View mRootView) {
        player = (MYSBannerVideoPlayerStandard) mRootView.findViewById(R.id.video_player);
        // Center-crop makes the cover fill the thumbnail area and trims what overflows.
        player.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a "data" item nothing is bound and mVideoUrl stays empty, so later
            // visibility changes never start playback.
            if (arguments.getSerializable("data") != null) {
                SellerIndexBean.ResultBean.CommodityListBean.ItemsBean videoModel =
                        (SellerIndexBean.ResultBean.CommodityListBean.ItemsBean) arguments.getSerializable("data");
                bindDataToView(videoModel);
            }

        }
    }

    /**
     * 绑定视频-展示视图数据
     *
     * @param itemsBean
     */
    private void bindDataToView(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean) {
        if (!TextUtils.isEmpty(itemsBean.getVideoUrl())) {
            mVideoUrl = itemsBean.getVideoUrl();
            // The stored path is relative, so the video host prefix is added here; the title is
            // passed as an empty string.
            player.setUp(AppConfig.QINIU_HOST_VIDEO + mVideoUrl, 0, "");
            // 封面地址
            String ImageUrl;
            if (TextUtils.isEmpty(itemsBean.getCoverPictureUrl())){
                // With no cover picture, the cover is requested from the video URL itself with an
                // image-processing query appended; its parameters are used as they stand.
                ImageUrl = AppConfig.QINIU_HOST_VIDEO + mVideoUrl + "?vframe/png/offset/1/w/360/h/480";
            }else {
                ImageUrl = QiNiuImageUtils.setUrl(itemsBean.getCoverPictureUrl());
            }
            ImageLoader.loadImage(getActivity(), ImageUrl, player.thumbImageView, 0, player.thumbImageView.getMeasuredHeight());

            // 已恢复且对用户可见时直接开始播放
            if (isResumed() && getUserVisibleHint()) {
                // Posting defers the start to a later pass of the main thread's queue instead of
                // running it inside onActivityCreated.
                getRootView().post(new Runnable() {
                    @Override
                    public void run() {
                        startVideo();
                    }
                });
            }
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.item_originality;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers returning to a page that was already visible; the URL check skips pages whose
        // data has not been bound yet.
        if (!TextUtils.isEmpty(mVideoUrl) && getUserVisibleHint()) {
            startVideo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed() && !TextUtils.isEmpty(mVideoUrl)) {
            // Covers the page becoming visible after it has already resumed; the start is posted
            // to the root view's queue like the one in bindDataToView.
            getRootView().post(new Runnable() {
                @Override
                public void run() {
                    startVideo();
                }
            });
        }
    }

    private void startVideo() {
        // With no URL in the player's map, a toast is shown instead of playing.
        if (player.urlMap != null && !TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex))) {
            // 0: 未播放, 7: 出错
            if (player.currentState == 0 || player.currentState == 7) {
                // A remote URL, meaning one that starts with neither "file" nor "/", on a
                // connection other than Wi-Fi shows the player's Wi-Fi prompt and returns without
                // playing, unless that prompt has already been shown.
                if (!JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("file")
                        && !JZUtils.getCurrentUrlFromMap(player.urlMap, player.currentUrlMapIndex).startsWith("/") &&
                        !JZUtils.isWifiConnected(MyApplication.getContext()) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
                    player.showWifiDialog(0);
                    return;
                }

                player.startVideo();

                // currentState is read after player.startVideo() has run, so the event code is 1
                // when the state is 7 at that point and 0 otherwise.
                player.onEvent(player.currentState == 7 ? 1 : 0);
            }
        } else {
            Toast.makeText(MyApplication.getContext(), getResources().getString(R.string.no_url), Toast.LENGTH_SHORT).show();
        }
    }
}
