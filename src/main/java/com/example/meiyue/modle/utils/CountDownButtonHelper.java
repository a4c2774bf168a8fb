/*
 * Runs a countdown in seconds on a text view. start disables the view, and each tick shows the
 * label followed by the remaining seconds. On finish the view is re-enabled, its label is restored
 * and an optional listener is called.
 */
package com.example.meiyue.modle.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 功能: 倒计时
 */
public class CountDownButtonHelper {

    private TextView button;
    private CountDownTimer countDownTimer;
    private OnFinishListener listener;

    public CountDownButtonHelper(final TextView textView, final String text, int millisInFuture, int countDownInterval) {
        this.button = textView;
        // Both arguments are in seconds and are multiplied by 1000 here; the tick interval is then
        // shortened by 10 ms.
        countDownTimer = new CountDownTimer(millisInFuture * 1000, countDownInterval * 1000 - 10) {

            @Override
            public void onTick(long millisUntilFinished) {
                // 15 ms is added before the integer division so that a tick landing just under a
                // whole second still shows that second. For example, 59990 ms left shows 60, not
                // 59.
                textView.setText(text + (millisUntilFinished + 15) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                textView.setEnabled(true);
                textView.setText(text);
                if (listener != null) {
                    listener.finish();
                }
            }
        };
    }

    public void start() {
        button.setEnabled(false);
        countDownTimer.start();
    }

    public void setOnFinishListener(OnFinishListener listener) {
        this.listener = listener;
    }

    public interface OnFinishListener {
        void finish();
    }
}
