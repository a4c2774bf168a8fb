/*
 * Extends the JZ standard player for list rows, using a layout with a look-count container and a
 * creation-time label. Clicks and touches are ignored until a default URL is set, and the extra
 * views are hidden as playback moves between states. Every progress update checks the global login
 * flag; while logged out it stops all videos, shows a login toast and opens WelcomeActivity
 * instead of updating the bar. The price and purchase setters write instance fields, a static
 * price field and AppConfig flags. init must run before any state callback, because those
 * callbacks use the views it looks up.
 */
package com.example.meiyue.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZVideoPlayerStandard;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.view.activity.WelcomeActivity;

public class MYSVideoListPlayerStandard extends JZVideoPlayerStandard {
    /**
     * Holds the look-count display. It is looked up and hidden in init, then hidden again on a URL
     * change, on error and when controls are dismissed.
     */
    private View look_container;
    private boolean purchased = false;
    /**
     * Static, so the most recent setPrice call on any instance holds for all of them.
     */
    private static double mPriceSpecial;
    public TextView people_look_count, video_create_time;

    public MYSVideoListPlayerStandard(Context context) {
        super(context);
    }

    public MYSVideoListPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onClick(View v) {
        // Clicks reach the base player only when urlMap exists and holds a non-empty
        // URL_KEY_DEFAULT entry, so a row set up without a URL swallows taps.
        if(urlMap != null &&  !TextUtils.isEmpty((String) urlMap.get("URL_KEY_DEFAULT"))) {
            super.onClick(v);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the touch unhandled by this view while no default URL is set.
        if (TextUtils.isEmpty((String) urlMap.get("URL_KEY_DEFAULT")))
            return false;
        else
            return super.onTouchEvent(event);

    }

    @Override
    public void onStatePreparingChangingUrl(int cacheLevel, int offsetProgress) {
        super.onStatePreparingChangingUrl(cacheLevel, offsetProgress);
        // A URL switch hides both the count container and the time label while the new source
        // prepares.
        look_container.setVisibility(GONE);
        video_create_time.setVisibility(GONE);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        // In the error state the start button and the count container are hidden after super has
        // set its own icon.
        if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            look_container.setVisibility(GONE);
        }
    }

    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        super.setAllControlsVisible(topCon, bottomCon, startBtn, loadingPro, thumbImg, coverImg, bottomPro);
    }


    @Override
    public void dissmissControlView() {
        // Controls are hidden only in states other than normal, error and auto-complete; in those
        // three states they stay as the base player left them.
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            // The hide is posted through runOnUiThread so the view changes run on the main thread,
            // whichever thread calls this. It needs an Activity context; with any other context
            // nothing is hidden.
            if (getContext() != null && getContext() instanceof Activity) {
                ((Activity) getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        look_container.setVisibility(INVISIBLE);
                        bottomContainer.setVisibility(INVISIBLE);
                        topContainer.setVisibility(INVISIBLE);
                        startButton.setVisibility(INVISIBLE);
                        if (clarityPopWindow != null) {
                            clarityPopWindow.dismiss();
                        }
                        // The thin bottom progress bar takes the place of the hidden controls,
                        // except in the tiny window.
                        if (currentScreen != SCREEN_WINDOW_TINY) {
                            bottomProgressBar.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void setProgressAndText(int progress, final int position, final int duration) {
        // Runs on every progress update. While logged out, playback is stopped, so the prompt and
        // the WelcomeActivity launch happen once, and super is skipped, so the bar and time text
        // stay unchanged.
        if(!MyApplication.ISLOGIN){
            releaseAllVideos();
            Toast.makeText(getContext(), "请先登陆",Toast.LENGTH_SHORT).show();
            getContext().startActivity(new Intent(getContext(), WelcomeActivity.class));
            return;
        }

        super.setProgressAndText(progress, position, duration);
    }


    public interface CantLookListener {
        void cantLook();
    }

    //是否可以看
    public void setCanLookListener(CantLookListener canLookListener) {
        mCanLookListener = canLookListener;
    }

    private CantLookListener mCanLookListener;
    private NeedPayListener mNeedPayListener;

    public interface NeedPayListener {
        public void onPay();
    }

    //设置监听器
    public void setNeedPayListener(NeedPayListener listener) {
        mNeedPayListener = listener;
    }

    //设置视频播放的价格
    public void setPrice(double price) {
        // A price of exactly 0 marks the video as watched; any other value, including a negative
        // one, clears mIsWatched.
        mPriceSpecial = price;
        if (mPriceSpecial == 0) {
            mIsWatched = true;
        } else {
            mIsWatched = false;
        }
    }


    private boolean mIsWatched;
    private static final int INTERCEPT_TIME = 2 * 60 * 1000;
    private int mProductBaseId;

    public void setProductBaseId(int id) {
        mProductBaseId = id;
    }


    public void setCantLook(boolean cantlook){
        // Writes a global AppConfig flag, so the value is shared with every player and not stored
        // on this instance.
        AppConfig.CantLook = cantlook;
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // These lookups need the layout from getLayoutId, which super.init inflates first. The
        // count container starts hidden.
        look_container = findViewById(R.id.look_container);
        look_container.setVisibility(View.GONE);
        people_look_count = (TextView) findViewById(R.id.people_look_count);
        video_create_time = (TextView) findViewById(R.id.video_create_time);

    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The creation-time label is hidden once playback starts.
        if(video_create_time.getVisibility() == VISIBLE)
        video_create_time.setVisibility(GONE);
    }

    public void setIsPurchased(boolean isPurchased) {
        // Sets both the instance field and the global AppConfig flag. The global flag is the one
        // MYSVideoPlayerStandard's two-minute check reads.
        this.purchased = isPurchased;
        AppConfig.Video_IsPurchased = isPurchased;
    }

    @Override
    public int getLayoutId() {
        // Both player classes use this same layout, which must contain look_container,
        // people_look_count and video_create_time.
        return R.layout.mys_vider_layout;
    }
}
