/*
 * Builds the popup's content in code as a white vertical LinearLayout. addAction appends clickable
 * TextViews to it, and show measures it to place the popup under an anchor. Each row keeps its own
 * text and index from the moment it is added, and its click dismisses the window before calling
 * the listener given to the constructor.
 */
package com.example.meiyue.widget;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Drop-down menu of text actions. Each string added with addAction becomes one row; tapping a row
 * closes the menu and reports the row's text and index to the listener.
 */
public class MoreWindow extends PopupWindow {

    private final Activity mActivity;
    private final LinearLayout mContainer;
    private final OnItemOnClickListener mListener;

    public MoreWindow(Activity activity, int width, int height, OnItemOnClickListener listener) {
        super(width, height);
        mActivity = activity;
        mListener = listener;
        mContainer = new LinearLayout(activity);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        mContainer.setBackgroundColor(Color.WHITE);
        setContentView(mContainer);
        setFocusable(true);
        setOutsideTouchable(true);
        // Being focusable and outside-touchable, with a background set, lets a tap outside the
        // popup or the back key close it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                mActivity.getResources().getDisplayMetrics());
    }

    /**
     * Appends one row per string, after any rows already added.
     */
    public void addAction(String[] actions) {
        if (actions == null) {
            return;
        }
        for (final String action : actions) {
            // The index is the row count before the add, so it keeps counting across calls: three
            // actions followed by two more give indexes 0 to 4.
            final int position = mContainer.getChildCount();
            TextView item = new TextView(mActivity);
            item.setText(action);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setGravity(Gravity.CENTER);
            item.setPadding(dp(20), dp(10), dp(20), dp(10));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (mListener != null) {
                        mListener.onItemClick(action, position);
                    }
                }
            });
            mContainer.addView(item, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }
    }

    /**
     * Opens the menu under the anchor, aligned to its right edge.
     */
    public void show(View anchor) {
        // Opening a popup over an activity that is finishing is skipped.
        if (mActivity.isFinishing()) {
            return;
        }
        mContainer.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // Measuring the content with no limits gives its natural width. For example, a 300 px
        // anchor, a 180 px menu and 10 dp of 30 px give an offset of 90, so the menu ends 10 dp
        // short of the anchor's right edge. A menu wider than the anchor is clamped to offset 0.
        int xOff = anchor.getWidth() - mContainer.getMeasuredWidth() - dp(10);
        showAsDropDown(anchor, Math.max(0, xOff), 0);
    }

    public interface OnItemOnClickListener {
        void onItemClick(String data, int position);
    }
}
