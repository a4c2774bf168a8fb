// Stand-in for JiaoZiVideoPlayer 6.0/6.1 (cn.jzvd.JZVideoPlayerStandard), which the registry does not serve in
// the API the app uses. Adds to JZVideoPlayer the standard controls (thumbnail, title, loading spinner,
// bottom progress line) built in code, the per-state control visibility of the library, the auto-hide of
// the controls while playing, and the mobile-network dialog. No media is played.
package cn.jzvd;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;

/**
 * Each state sets the control visibility through setAllControlsVisible. Playing also starts a
 * 2.5-second timer whose task hides the bars and start button. The normal, pause, error and
 * auto-complete states cancel that timer. Unlike the library, where a tap on the video toggles the
 * controls, a tap on textureViewContainer is acted on by neither onClick nor onTouch. Controls
 * hidden by the timer therefore come back only when the state changes.
 */
public class JZVideoPlayerStandard extends JZVideoPlayer {

    private static final int ON_CLICK_START_THUMB = 101;
    private static final int ON_CLICK_START_WIFIDIALOG = 103;
    private static final int DISMISS_CONTROL_VIEW_DELAY = 2500;

    public ImageView backButton;
    public ProgressBar bottomProgressBar;
    public ProgressBar loadingProgressBar;
    public TextView titleTextView;
    public ImageView thumbImageView;
    public PopupWindow clarityPopWindow;

    // Set in init(), which runs from the super constructor, so it must have no field initializer.
    private Runnable mDismissControlViewTask;

    public JZVideoPlayerStandard(Context context) {
        super(context);
    }

    public JZVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(thumbImageView, 1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        backButton = new ImageView(context);
        titleTextView = new TextView(context);
        topContainer.addView(backButton);
        topContainer.addView(titleTextView);

        loadingProgressBar = new ProgressBar(context);
        loadingProgressBar.setVisibility(INVISIBLE);
        addView(loadingProgressBar, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomProgressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bottomProgressBar.setMax(100);
        bottomProgressBar.setVisibility(INVISIBLE);
        addView(bottomProgressBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        thumbImageView.setOnClickListener(this);
        backButton.setOnClickListener(this);
        mDismissControlViewTask = new Runnable() {
            @Override
            public void run() {
                dissmissControlView();
            }
        };
    }

    @Override
    public int getLayoutId() {
        // The library returns its standard layout here. Returning 0 makes init inflate nothing, so
        // every control comes from the views built in code.
        return 0;
    }

    @Override
    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Object... objects) {
        super.setUp(urlMap, defaultUrlMapIndex, screen, objects);
        if (objects != null && objects.length > 0 && objects[0] != null) {
            titleTextView.setText(objects[0].toString());
        }
        if (currentScreen == SCREEN_WINDOW_TINY) {
            topContainer.setVisibility(INVISIBLE);
            bottomContainer.setVisibility(INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == thumbImageView) {
            if (urlMap == null || TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(urlMap, currentUrlMapIndex))) {
                Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL) {
                String url = JZUtils.getCurrentUrlFromMap(urlMap, currentUrlMapIndex);
                if (!url.startsWith("file") && !url.startsWith("/")
                        && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog(ON_CLICK_START_THUMB);
                    return;
                }
                onEvent(ON_CLICK_START_THUMB);
                startVideo();
            }
        } else if (v == backButton) {
            backPress();
        }
    }

    /**
     * The library takes the dialog texts from string resources; here they are literal strings.
     */
    @Override
    public void showWifiDialog(int action) {
        new AlertDialog.Builder(getContext())
                .setMessage("您当前正在使用移动网络，继续播放将消耗流量")
                .setPositiveButton("继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onEvent(ON_CLICK_START_WIFIDIALOG);
                        startVideo();
                        WIFI_TIP_DIALOG_SHOWED = true;
                    }
                })
                .setNegativeButton("停止播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                            backPress();
                        }
                    }
                })
                .create()
                .show();
    }

    // ---------------------------------------------------------------- states

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        cancelDismissControlViewTimer();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        }
        updateStartImage();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(INVISIBLE, INVISIBLE, INVISIBLE, VISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        }
        updateStartImage();
    }

    @Override
    public void onStatePreparingChangingUrl(int urlMapIndex, int seekToInAdvance) {
        super.onStatePreparingChangingUrl(urlMapIndex, seekToInAdvance);
        loadingProgressBar.setVisibility(VISIBLE);
        startButton.setVisibility(INVISIBLE);
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        }
        updateStartImage();
        startDismissControlViewTimer();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        cancelDismissControlViewTimer();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(VISIBLE, VISIBLE, VISIBLE, INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE);
        }
        updateStartImage();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        cancelDismissControlViewTimer();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE, INVISIBLE, VISIBLE, INVISIBLE);
        }
        updateStartImage();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        cancelDismissControlViewTimer();
        if (currentScreen != SCREEN_WINDOW_TINY) {
            setAllControlsVisible(VISIBLE, INVISIBLE, VISIBLE, INVISIBLE, VISIBLE, VISIBLE, INVISIBLE);
        }
        updateStartImage();
        bottomProgressBar.setProgress(100);
    }

    @Override
    public void setProgressAndText(int progress, int position, int duration) {
        super.setProgressAndText(progress, position, duration);
        if (progress != 0) {
            bottomProgressBar.setProgress(progress);
        }
    }

    // ---------------------------------------------------------------- controls

    /**
     * Visibility of the top bar, bottom bar, start button, loading spinner, thumbnail, cover and bottom
     * progress line. This stand-in has no separate cover view, so coverImg is not applied.
     */
    public void setAllControlsVisible(int topCon, int bottomCon, int startBtn, int loadingPro,
                                      int thumbImg, int coverImg, int bottomPro) {
        topContainer.setVisibility(topCon);
        bottomContainer.setVisibility(bottomCon);
        startButton.setVisibility(startBtn);
        loadingProgressBar.setVisibility(loadingPro);
        thumbImageView.setVisibility(thumbImg);
        bottomProgressBar.setVisibility(bottomPro);
    }

    public void updateStartImage() {
        if (currentState == CURRENT_STATE_PLAYING) {
            startButton.setImageResource(android.R.drawable.ic_media_pause);
        } else if (currentState == CURRENT_STATE_ERROR) {
            startButton.setImageResource(android.R.drawable.ic_dialog_alert);
        } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
            startButton.setImageResource(android.R.drawable.ic_menu_rotate);
        } else {
            startButton.setImageResource(android.R.drawable.ic_media_play);
        }
    }

    /** Hides the controls while a video is under way, leaving the bottom progress line. */
    public void dissmissControlView() {
        if (currentState != CURRENT_STATE_NORMAL
                && currentState != CURRENT_STATE_ERROR
                && currentState != CURRENT_STATE_AUTO_COMPLETE) {
            post(new Runnable() {
                @Override
                public void run() {
                    bottomContainer.setVisibility(INVISIBLE);
                    topContainer.setVisibility(INVISIBLE);
                    startButton.setVisibility(INVISIBLE);
                    if (clarityPopWindow != null) {
                        clarityPopWindow.dismiss();
                    }
                    if (currentScreen != SCREEN_WINDOW_TINY) {
                        bottomProgressBar.setVisibility(VISIBLE);
                    }
                }
            });
        }
    }

    private void startDismissControlViewTimer() {
        cancelDismissControlViewTimer();
        postDelayed(mDismissControlViewTask, DISMISS_CONTROL_VIEW_DELAY);
    }

    private void cancelDismissControlViewTimer() {
        if (mDismissControlViewTask != null) {
            removeCallbacks(mDismissControlViewTask);
        }
    }
}
