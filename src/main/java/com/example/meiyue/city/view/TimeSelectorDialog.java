/*
 * Builds a bottom-anchored dialog with two NumberPickers that both index the shared TIMES table.
 * onCreate inflates the layout, gives both pickers the same range and texts, sets the default
 * slots and wires the cancel and confirm buttons. Confirm passes the two slot texts to the
 * listener only when the closing index is greater than the opening index. With no listener set,
 * either button just dismisses the dialog.
 */
package com.example.meiyue.city.view;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.NumberPicker;

import com.example.meiyue.R;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.Locale;

/**
 * Bottom sheet to pick business hours: an opening and a closing time in half-hour steps from
 * 00:00 to 23:30, reported as "HH:mm" texts. The closing time must be later than the opening time.
 */
public class TimeSelectorDialog extends Dialog {

    /**
     * Callback for the two buttons. The dialog dismisses itself only when no listener is set, so
     * an implementation must dismiss it in both callbacks if the dialog should close.
     */
    public interface OnAddressChangedListener {
        void onCanceled();

        /**
         * Receives the chosen slot texts, for example "09:00" and "21:00" for the defaults. begin
         * is always earlier than end, because confirm rejects any other pick first and TIMES rises
         * with its index.
         */
        void onConfirmed(String begin, String end);
    }

    /** 48 half-hour slots a day. */
    private static final String[] TIMES = new String[48];

    static {
        // Fills slot i with hour i / 2 and minute (i % 2) * 30, so i = 19 gives "09:30" and i = 47
        // gives "23:30". Locale.US keeps ASCII digits whatever the device locale.
        for (int i = 0; i < TIMES.length; i++) {
            TIMES[i] = String.format(Locale.US, "%02d:%02d", i / 2, (i % 2) * 30);
        }
    }

    /** Default opening 09:00 and closing 21:00. */
    private static final int DEFAULT_BEGIN = 18, DEFAULT_END = 42;

    /**
     * Null until set. Both click handlers check it and fall back to dismiss().
     */
    private OnAddressChangedListener mListener;
    private NumberPicker npBegin, npEnd;

    public TimeSelectorDialog(Activity activity) {
        super(activity, R.style.CustomDialogStyle);
    }

    public void setOnAddressChangedListener(OnAddressChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_time_selector);
        npBegin = (NumberPicker) findViewById(R.id.np_begin);
        npEnd = (NumberPicker) findViewById(R.id.np_end);
        // The range 0..47 is set before the displayed texts, since NumberPicker rejects a
        // displayed array shorter than max - min + 1. getValue() then returns an index into TIMES.
        for (NumberPicker picker : new NumberPicker[]{npBegin, npEnd}) {
            picker.setMinValue(0);
            picker.setMaxValue(TIMES.length - 1);
            picker.setDisplayedValues(TIMES);
            // Without wrapping, the wheel stops at 00:00 and 23:30 instead of rolling over.
            // Blocking descendant focus keeps the inner text field from taking focus and raising
            // the keyboard, so slots can only be scrolled.
            picker.setWrapSelectorWheel(false);
            picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        }
        // The defaults are set after the range exists; NumberPicker clamps setValue to its current
        // range, so setting them earlier would pin the value to 0.
        npBegin.setValue(DEFAULT_BEGIN);
        npEnd.setValue(DEFAULT_END);

        findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onCanceled();
                } else {
                    dismiss();
                }
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Equal slots are rejected as well as earlier ones. Begin 18 with end 18 ("09:00"
                // to "09:00") shows a toast and returns, leaving the dialog open and the listener
                // uncalled.
                if (npEnd.getValue() <= npBegin.getValue()) {
                    ToastUtils.s("结束时间需晚于开始时间");
                    return;
                }
                if (mListener != null) {
                    mListener.onConfirmed(TIMES[npBegin.getValue()], TIMES[npEnd.getValue()]);
                } else {
                    dismiss();
                }
            }
        });

        // Anchors the window at the bottom and stretches it to full width. getWindow() can be
        // null, in which case the default placement stays.
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
    }
}
