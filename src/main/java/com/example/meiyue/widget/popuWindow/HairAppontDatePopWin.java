/*
 * Builds the popup's content in code once, at construction: a scrollable column of day rows
 * followed by a cancel row. Clicking a day row dismisses the popup and passes that row's stored
 * date string to the listener set by setClickItemListener. Because the days are counted from the
 * moment the popup is made, a popup kept past midnight still lists the days from when it was
 * built.
 */
package com.example.meiyue.widget.popuWindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom sheet for choosing an appointment day among the next DAY_COUNT days, today first. Each
 * row reads like "05-03 周五" ("今天"/"明天" for the first two); choosing one closes the sheet and
 * hands the day as "yyyy-MM-dd" to the listener. A cancel row closes it without a choice.
 */
public class HairAppontDatePopWin extends PopupWindow {

    private static final int DAY_COUNT = 7;
    /**
     * Indexed by Calendar.DAY_OF_WEEK - 1, since that field runs from Sunday as 1 to Saturday as
     * 7; a Saturday gives index 6, "周六".
     */
    private static final String[] WEEK_DAYS = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    private final Activity mActivity;
    private MainClickItemListener mListener;

    public HairAppontDatePopWin(Activity activity) {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mActivity = activity;
        // Focusable and outside-touchable, so a touch outside the sheet closes it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(buildContent());
    }

    public void setClickItemListener(MainClickItemListener listener) {
        mListener = listener;
    }

    private int dp(float value) {
        // Converts dp to pixels for this screen; the cast drops any fraction, so 48 dp at density
        // 1.5 gives 72.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    private View buildContent() {
        LinearLayout list = new LinearLayout(mActivity);
        list.setOrientation(LinearLayout.VERTICAL);
        SimpleDateFormat valueFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        SimpleDateFormat labelFormat = new SimpleDateFormat("MM-dd", Locale.getDefault());
        Calendar calendar = Calendar.getInstance();
        for (int i = 0; i < DAY_COUNT; i++) {
            // Captured separately by each row's click listener, so every row reports its own day.
            final String value = valueFormat.format(calendar.getTime());
            String week = i == 0 ? "今天" : (i == 1 ? "明天" : WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1]);
            TextView row = createRow(labelFormat.format(calendar.getTime()) + " " + week, Color.parseColor("#333333"));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup closes even when no listener is set.
                    dismiss();
                    if (mListener != null) {
                        mListener.mainclickItem(value);
                    }
                }
            });
            list.addView(row);
            // Adding to DAY_OF_MONTH rolls over months and years, so 31 January is followed by 1
            // February.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        TextView cancel = createRow("取消", Color.parseColor("#999999"));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        list.addView(cancel);

        ScrollView scrollView = new ScrollView(mActivity);
        scrollView.addView(list);
        return scrollView;
    }

    private TextView createRow(String text, int color) {
        TextView row = new TextView(mActivity);
        row.setText(text);
        row.setTextColor(color);
        row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        row.setGravity(Gravity.CENTER);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));
        return row;
    }

    public interface MainClickItemListener {
        /**
         * @param date the chosen day as "yyyy-MM-dd"
         */
        void mainclickItem(String date);
    }
}
