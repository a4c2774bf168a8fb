package com.example.meiyue.view.video;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player used as a banner page and as the head video of detail screens. The cover fills the
 * player (centre-crop), and outside full screen the title bar is never shown, since banner videos
 * carry no title.
 */
public class MYSBannerVideoPlayerStandard extends JZVideoPlayerStandard {

    public MYSBannerVideoPlayerStandard(Context context) {
        super(context);
    }

    public MYSBannerVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN) {
            topCon = INVISIBLE;
        }
        super.setAllControlsVisible(topCon, bottomCon, startBtn, loadingPro, thumbImg, coverImg, bottomPro);
    }
}
