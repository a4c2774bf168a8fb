/*
 * Extends the JZ standard player with a look-count container, a creation-time label and a
 * paid-preview limit. Each progress update first requires the logined flag from SPUtils; when it
 * is false, all videos stop and WelcomeActivity opens. Then, when the static price is above zero
 * and AppConfig.Video_IsPurchased is false, playback past two minutes is cut off. The cut-off
 * leaves fullscreen through backPress, or otherwise seeks back to the start, resets the bar and
 * calls the NeedPayListener. The creation-time label shows while preparing and hides once playing,
 * and init must run before these callbacks because it looks up the views.
 */
package com.example.meiyue.view.video;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayerStandard;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.WelcomeActivity;

public class MYSVideoPlayerStandard extends JZVideoPlayerStandard {

    public TextView people_look_count, video_create_time;
    private View look_container;
    /**
     * Static, so a price set on one player applies to all instances. setPrice must be called
     * before playback for the limit to apply.
     */
    private static double mPriceSpecial;
    /**
     * Two minutes in milliseconds, the unit of position: 2 × 60 × 1000 = 120000.
     */
    private static final int INTERCEPT_TIME = 2 * 60 * 1000;
    private NeedPayListener mNeedPayListener;

    public MYSVideoPlayerStandard(Context context) {
        super(context);
    }

    @Override
    public void updateStartImage() {
        super.updateStartImage();
        if (currentState == CURRENT_STATE_ERROR) {
            startButton.setVisibility(INVISIBLE);
            look_container.setVisibility(GONE);
        }
    }

    @Override
    public void onStatePreparingChangingUrl(int cacheLevel, int offsetProgress) {
        super.onStatePreparingChangingUrl(cacheLevel, offsetProgress);
        look_container.setVisibility(GONE);
    }


    @Override
    public void setAllControlsVisible(int topCon, int bottomCon, int lookCon, int startBtn, int loadingPro,
                                      int coverImg, int bottomPro) {
        super.setAllControlsVisible(topCon, bottomCon, lookCon, startBtn, loadingPro, coverImg, bottomPro);
        // look_container is given the same visibility that was passed as lookCon.
        look_container.setVisibility(lookCon);
    }

    @Override
    public void dissmissControlView() {
        // Controls are hidden only outside the normal, error and auto-complete states. The hide
        // runs through runOnUiThread and needs an Activity context.
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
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

        // Login state comes from SPUtils. While logged out, playback is stopped, so the prompt
        // shows once, and super is skipped.
        if(!SPUtils.getBoolean("logined", "logined", false)){
            releaseAllVideos();
            Toast.makeText(getContext(),"请先登陆",Toast.LENGTH_SHORT).show();
            getContext().startActivity(new Intent(getContext(), WelcomeActivity.class));
            return ;
        }
        // Example: with price 9.9, an unpurchased video playing at position 120500 ms passes
        // 120500 > 120000, so the limit fires. At exactly 120000 it does not fire.
        if (mPriceSpecial > 0) {
            //播放时间超过了指定的时间
            if (position > INTERCEPT_TIME
                    && currentState == CURRENT_STATE_PLAYING
                    && !AppConfig.Video_IsPurchased) {
                //停止播放
                if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                    // In fullscreen this step only leaves fullscreen. The seek and the pay
                    // callback run on a later progress update, once the player is back in its
                    // normal window and still playing past two minutes.
                    backPress();
                } else {
                    // Seeking the shared media player to 0 and zeroing the bar moves playback back
                    // to the start. The state stays playing, so the check fires again only after
                    // another two minutes.
                    JZMediaManager.instance().mediaPlayer.seekTo(0);
                    progressBar.setProgress(0);
                    if (mNeedPayListener != null)
                        mNeedPayListener.onPay();
                }
            }
        }
        // super still runs after a cut-off, so the bar and time text are then updated from the
        // position passed in.
        super.setProgressAndText(progress, position, duration);
    }


    //设置监听器
    public void setNeedPayListener(NeedPayListener listener) {
        mNeedPayListener = listener;
    }


    public interface NeedPayListener {
        public void onPay();
    }

    //设置视频播放的价格
    public void setPrice(double price) {
        // Unlike the list player, this sets only the price. Any value above zero turns on the
        // two-minute limit.
        mPriceSpecial = price;
    }

    public void setCantLook(boolean cantlook) {
        // Global flag in AppConfig, shared by every player.
        AppConfig.CantLook = cantlook;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return super.onTouch(v, event);
    }


    @Override
    public void startVideo() {
        super.startVideo();
    }

    @Override
    public void startWindowFullscreen() {
        super.startWindowFullscreen();
    }

    @Override
    public void startWindowTiny() {
        super.startWindowTiny();
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        // The creation-time label is shown while the source prepares and hidden again in
        // onStatePlaying.
        video_create_time.setVisibility(View.VISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if(video_create_time.getVisibility() == View.VISIBLE)
            video_create_time.setVisibility(View.GONE);
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onStateError() {
        super.onStateError();
    }


    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
    }

    @Override
    public void onInfo(int what, int extra) {
        super.onInfo(what, extra);
    }

    @Override
    public void onError(int what, int extra) {
        super.onError(what, extra);
    }


    //设置是否已经购买
    public void setIsPurchased(boolean isPurchased) {
        // Sets only the global flag, which is the one the progress check reads. Because it is
        // shared, setting it for one video changes the check on every player.
        AppConfig.Video_IsPurchased = isPurchased;
    }


    public MYSVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Views come from mys_vider_layout after super.init. Unlike the list player,
        // look_container keeps the visibility the layout declares.
        look_container = findViewById(R.id.look_container);
        people_look_count = (TextView) findViewById(R.id.people_look_count);
        video_create_time = (TextView) findViewById(R.id.video_create_time);

    }

    @Override
    public int getLayoutId() {
        return R.layout.mys_vider_layout;
    }

}
