/*
 * Counts on SystemClock.elapsedRealtime, so changing the wall clock does not shift it. start fixes
 * the end time, updateText recomputes what is left from it and reposts mTick, and the attach and
 * detach hooks stop and resume ticking without losing the end time.
 */
package com.example.meiyue.widget.countdownView;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.util.Locale;

/**
 * Text countdown. start(seconds) shows the time left as "HH:mm:ss", with a leading "N天" once a
 * day or more is left, and updates every second until it reaches 00:00:00.
 */
public class CountdownView extends AppCompatTextView {

    private long mEndTime;
    private boolean mRunning;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            updateText();
        }
    };

    public CountdownView(Context context) {
        super(context);
    }

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountdownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts (or restarts) counting down from the given number of seconds.
     */
    public void start(int seconds) {
        removeCallbacks(mTick);
        // Negative input counts as 0, which shows 00:00:00 and stops at once.
        mEndTime = SystemClock.elapsedRealtime() + Math.max(0, seconds) * 1000L;
        mRunning = true;
        updateText();
    }

    private void updateText() {
        long leftMillis = Math.max(0, mEndTime - SystemClock.elapsedRealtime());
        // Rounds up, so 4.2 s left shows 00:00:05, and 00:00:00 appears only when no time is left.
        // Example: 90061 s gives 1 day, then 3661 s as 01:01:01.
        long totalSeconds = (leftMillis + 999) / 1000;
        long days = totalSeconds / 86400;
        long hours = totalSeconds % 86400 / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long secs = totalSeconds % 60;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, secs);
        setText(days > 0 ? days + "天 " + time : time);
        if (totalSeconds > 0 && mRunning) {
            // Waits only the fraction of a second, so the next update comes when the rounded-up
            // second drops, e.g. 4200 ms left waits 200 ms. An exact second waits the full 1000.
            long delay = leftMillis % 1000;
            postDelayed(mTick, delay == 0 ? 1000 : delay);
        } else {
            mRunning = false;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputes the text from the stored end time, so the display catches up after time spent
        // detached. removeCallbacks keeps a second tick chain from starting.
        if (mRunning) {
            removeCallbacks(mTick);
            updateText();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops ticking while detached. mRunning stays true so that attaching again resumes the
        // countdown.
        removeCallbacks(mTick);
        super.onDetachedFromWindow();
    }
}
