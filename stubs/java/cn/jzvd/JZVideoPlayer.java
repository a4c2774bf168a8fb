// Stand-in for JiaoZiVideoPlayer 6.0/6.1 (cn.jzvd.JZVideoPlayer), which the registry does not serve in the API
// the app uses (6.1 public urlMap plus the 7-int setAllControlsVisible hook of 6.0). A FrameLayout player that
// keeps the url map, screen and play state and runs the library's state machine, with no media playback:
// startVideo() goes to "preparing" and, on the next main-loop turn, to "playing"; nothing is decoded and no
// progress is reported. Full-screen / tiny windows only change currentScreen (backPress() returns to normal).
package cn.jzvd;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Locale;

public abstract class JZVideoPlayer extends FrameLayout implements View.OnClickListener, View.OnTouchListener {

    public static final int SCREEN_WINDOW_NORMAL = 0;
    public static final int SCREEN_WINDOW_LIST = 1;
    public static final int SCREEN_WINDOW_FULLSCREEN = 2;
    public static final int SCREEN_WINDOW_TINY = 3;

    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PREPARING = 1;
    public static final int CURRENT_STATE_PREPARING_CHANGING_URL = 2;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public static final String URL_KEY_DEFAULT = "URL_KEY_DEFAULT";

    /** User-action codes passed to onEvent (JZUserAction in the library). */
    static final int ON_CLICK_START_ICON = 0;
    static final int ON_CLICK_START_ERROR = 1;
    static final int ON_CLICK_START_AUTO_COMPLETE = 2;
    static final int ON_CLICK_PAUSE = 3;
    static final int ON_CLICK_RESUME = 4;
    static final int ON_ENTER_FULLSCREEN = 7;
    static final int ON_QUIT_FULLSCREEN = 8;
    static final int ON_ENTER_TINYSCREEN = 9;
    static final int ON_QUIT_TINYSCREEN = 10;

    public static boolean WIFI_TIP_DIALOG_SHOWED = false;

    /** The player that last started a video. */
    private static JZVideoPlayer sCurrentPlayer;
    /** The player that is in the full-screen or tiny window, if any. */
    private static JZVideoPlayer sWindowPlayer;

    public int currentState = -1;
    public int currentScreen = -1;
    public Object[] objects = null;
    public LinkedHashMap urlMap;
    public int currentUrlMapIndex = 0;

    public ImageView startButton;
    public SeekBar progressBar;
    public ImageView fullscreenButton;
    public TextView currentTimeTextView;
    public TextView totalTimeTextView;
    public ViewGroup textureViewContainer;
    public ViewGroup topContainer;
    public ViewGroup bottomContainer;

    private int mScreenBeforeWindow = SCREEN_WINDOW_NORMAL;

    private final Runnable mPreparedTask = new Runnable() {
        @Override
        public void run() {
            if (currentState == CURRENT_STATE_PREPARING) {
                onStatePlaying();
            }
        }
    };

    public JZVideoPlayer(Context context) {
        super(context);
        init(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /** Layout inflated into the player before its controls are added; 0 for none. */
    public abstract int getLayoutId();

    public void init(Context context) {
        if (getLayoutId() != 0) {
            View.inflate(context, getLayoutId(), this);
        }
        textureViewContainer = new FrameLayout(context);
        addView(textureViewContainer, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        topContainer = new LinearLayout(context);
        addView(topContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        currentTimeTextView = new TextView(context);
        currentTimeTextView.setText(stringForTime(0));
        progressBar = new SeekBar(context);
        progressBar.setMax(100);
        totalTimeTextView = new TextView(context);
        totalTimeTextView.setText(stringForTime(0));
        fullscreenButton = new ImageView(context);
        bottom.addView(currentTimeTextView);
        bottom.addView(progressBar, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bottom.addView(totalTimeTextView);
        bottom.addView(fullscreenButton);
        bottomContainer = bottom;
        addView(bottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        startButton = new ImageView(context);
        startButton.setImageResource(android.R.drawable.ic_media_play);
        addView(startButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        startButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        textureViewContainer.setOnClickListener(this);
        textureViewContainer.setOnTouchListener(this);
    }

    // ---------------------------------------------------------------- statics

    /** Stops every player: the playing one goes back to normal, a full-screen/tiny one to its own window. */
    public static void releaseAllVideos() {
        JZVideoPlayer window = sWindowPlayer;
        if (window != null) {
            window.quitWindow();
        }
        JZVideoPlayer current = sCurrentPlayer;
        sCurrentPlayer = null;
        if (current != null) {
            current.removeCallbacks(current.mPreparedTask);
            current.onStateNormal();
        }
    }

    /** Leaves the full-screen or tiny window; true when there was one to leave. */
    public static boolean backPress() {
        JZVideoPlayer window = sWindowPlayer;
        if (window != null && (window.currentScreen == SCREEN_WINDOW_FULLSCREEN || window.currentScreen == SCREEN_WINDOW_TINY)) {
            window.onEvent(window.currentScreen == SCREEN_WINDOW_FULLSCREEN ? ON_QUIT_FULLSCREEN : ON_QUIT_TINYSCREEN);
            window.quitWindow();
            return true;
        }
        return false;
    }

    private void quitWindow() {
        if (sWindowPlayer == this) {
            sWindowPlayer = null;
        }
        currentScreen = mScreenBeforeWindow;
    }

    // ---------------------------------------------------------------- set-up

    public void setUp(String url, int screen, Object... objects) {
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put(URL_KEY_DEFAULT, url);
        setUp(map, 0, screen, objects);
    }

    public void setUp(LinkedHashMap urlMap, int defaultUrlMapIndex, int screen, Object... objects) {
        if (this.urlMap != null && !TextUtils.isEmpty(JZUtils.getCurrentUrlFromMap(urlMap, defaultUrlMapIndex))
                && TextUtils.equals(JZUtils.getCurrentUrlFromMap(this.urlMap, currentUrlMapIndex),
                JZUtils.getCurrentUrlFromMap(urlMap, defaultUrlMapIndex))) {
            return;
        }
        this.urlMap = urlMap;
        this.currentUrlMapIndex = defaultUrlMapIndex;
        this.currentScreen = screen;
        this.objects = objects;
        onStateNormal();
    }

    private String currentUrl() {
        return JZUtils.getCurrentUrlFromMap(urlMap, currentUrlMapIndex);
    }

    // ---------------------------------------------------------------- user actions

    @Override
    public void onClick(View v) {
        if (v == startButton) {
            if (urlMap == null || TextUtils.isEmpty(currentUrl())) {
                Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show();
                return;
            }
            if (currentState == CURRENT_STATE_NORMAL || currentState == CURRENT_STATE_ERROR) {
                String url = currentUrl();
                if (!url.startsWith("file") && !url.startsWith("/")
                        && !JZUtils.isWifiConnected(getContext()) && !WIFI_TIP_DIALOG_SHOWED) {
                    showWifiDialog(ON_CLICK_START_ICON);
                    return;
                }
                startVideo();
                onEvent(currentState != CURRENT_STATE_ERROR ? ON_CLICK_START_ICON : ON_CLICK_START_ERROR);
            } else if (currentState == CURRENT_STATE_PLAYING) {
                onEvent(ON_CLICK_PAUSE);
                onStatePause();
            } else if (currentState == CURRENT_STATE_PAUSE) {
                onEvent(ON_CLICK_RESUME);
                onStatePlaying();
            } else if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                onEvent(ON_CLICK_START_AUTO_COMPLETE);
                startVideo();
            }
        } else if (v == fullscreenButton) {
            if (currentState == CURRENT_STATE_AUTO_COMPLETE) {
                return;
            }
            if (currentScreen == SCREEN_WINDOW_FULLSCREEN) {
                backPress();
            } else {
                onEvent(ON_ENTER_FULLSCREEN);
                startWindowFullscreen();
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // no seek / volume / brightness gestures in this stand-in
        return false;
    }

    /** Hook for the user-action listener of the library; this stand-in reports the actions nowhere. */
    public void onEvent(int type) {
    }

    /** Asks before playing over a mobile network; the standard player shows a dialog. */
    public void showWifiDialog(int action) {
    }

    /**
     * Unlike the library's startVideo(), this one sets up no texture view or data source, requests
     * no audio focus and does not keep the screen on.
     */
    public void startVideo() {
        if (sCurrentPlayer != null && sCurrentPlayer != this) {
            JZVideoPlayer previous = sCurrentPlayer;
            previous.removeCallbacks(previous.mPreparedTask);
            previous.onStateNormal();
        }
        sCurrentPlayer = this;
        onStatePreparing();
        post(mPreparedTask);
    }

    /**
     * The library enters full screen by adding a second player to the activity's content view and
     * turning the screen to landscape. Here the same instance only records the window screen, so
     * nothing on screen grows.
     */
    public void startWindowFullscreen() {
        enterWindow(SCREEN_WINDOW_FULLSCREEN);
    }

    public void startWindowTiny() {
        onEvent(ON_ENTER_TINYSCREEN);
        enterWindow(SCREEN_WINDOW_TINY);
    }

    private void enterWindow(int screen) {
        if (sWindowPlayer != null && sWindowPlayer != this) {
            sWindowPlayer.quitWindow();
        }
        if (currentScreen != SCREEN_WINDOW_FULLSCREEN && currentScreen != SCREEN_WINDOW_TINY) {
            mScreenBeforeWindow = currentScreen;
        }
        currentScreen = screen;
        sWindowPlayer = this;
    }

    // ---------------------------------------------------------------- states

    public void onStateNormal() {
        currentState = CURRENT_STATE_NORMAL;
    }

    public void onStatePreparing() {
        currentState = CURRENT_STATE_PREPARING;
        resetProgressAndTime();
    }

    public void onStatePreparingChangingUrl(int urlMapIndex, int seekToInAdvance) {
        currentState = CURRENT_STATE_PREPARING_CHANGING_URL;
        currentUrlMapIndex = urlMapIndex;
    }

    public void onStatePlaying() {
        currentState = CURRENT_STATE_PLAYING;
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
    }

    public void onStateError() {
        currentState = CURRENT_STATE_ERROR;
    }

    public void onStateAutoComplete() {
        currentState = CURRENT_STATE_AUTO_COMPLETE;
        progressBar.setProgress(100);
        currentTimeTextView.setText(totalTimeTextView.getText());
    }

    public void onInfo(int what, int extra) {
    }

    public void onError(int what, int extra) {
        if (what != 38 && what != -38 && extra != -38) {
            onStateError();
            if (sCurrentPlayer == this) {
                sCurrentPlayer = null;
            }
        }
    }

    // ---------------------------------------------------------------- progress

    public void setProgressAndText(int progress, int position, int duration) {
        if (progress != 0) {
            progressBar.setProgress(progress);
        }
        if (position != 0) {
            currentTimeTextView.setText(stringForTime(position));
        }
        totalTimeTextView.setText(stringForTime(duration));
    }

    void resetProgressAndTime() {
        progressBar.setProgress(0);
        progressBar.setSecondaryProgress(0);
        currentTimeTextView.setText(stringForTime(0));
        totalTimeTextView.setText(stringForTime(0));
    }

    static String stringForTime(int timeMs) {
        if (timeMs <= 0 || timeMs >= 24 * 60 * 60 * 1000) {
            return "00:00";
        }
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
