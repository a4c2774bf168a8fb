package com.example.meiyue.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.util.LinkedHashMap;

import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayerStandard;

/**
 * Player for short videos in activity and production lists. The first time a video starts
 * playing after setUp, the {@link ViewCountListener} is told once, so the owner can report one
 * view to the server; replays of the same video do not count again.
 */
public class MYSShortVideoPlayerStandard extends JZVideoPlayerStandard {

    private ViewCountListener mViewCountListener;
    private boolean mViewCounted;

    public MYSShortVideoPlayerStandard(Context context) {
        super(context);
    }

    public MYSShortVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }

    @Override
    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Object... objects) {
        String oldUrl = this.urlMap == null ? null : JZUtils.getCurrentUrlFromMap(this.urlMap, currentUrlMapIndex);
        super.setUp(urlMap, defaultUrlMapIndex, screen, objects);
        // A new video starts uncounted; setting up the same video again keeps its count state.
        if (!TextUtils.equals(oldUrl, JZUtils.getCurrentUrlFromMap(this.urlMap, currentUrlMapIndex))) {
            mViewCounted = false;
        }
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (!mViewCounted) {
            mViewCounted = true;
            if (mViewCountListener != null) {
                mViewCountListener.onViewCount();
            }
        }
    }

    public void setViewCountListener(ViewCountListener listener) {
        mViewCountListener = listener;
    }

    public interface ViewCountListener {
        void onViewCount();
    }
}
