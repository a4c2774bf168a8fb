/*
 * Builds the row in code with no layout resource: a horizontal LinearLayout holding a cover of
 * fixed size, cropped to fit, and a title that takes the remaining width. Callers fill coverView
 * and titleView directly.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Row of the popular-article list: a cover picture on the left and a two-line title beside it,
 * filling the list width.
 */
public class PopularItemView extends LinearLayout {

    public final ImageView coverView;
    public final TextView titleView;

    public PopularItemView(Context context) {
        this(context, null);
    }

    public PopularItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The same 12 dp serves as the padding on all four sides and as the gap between the cover
        // and the title.
        int padding = dp(12);
        setPadding(padding, padding, padding, padding);
        // Gives the row full width when it is created without a parent; a parent's addView that
        // passes its own params replaces these.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        coverView = new ImageView(context);
        coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(coverView, new LayoutParams(dp(110), dp(80)));

        titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#333333"));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        titleView.setMaxLines(2);
        // Width 0 with weight 1 gives the title all space left after the cover and the margin, so
        // a long title wraps inside that space and stops at two lines.
        LayoutParams titleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        titleParams.leftMargin = padding;
        addView(titleView, titleParams);
    }

    /**
     * Converts dp to pixels and truncates the fraction, e.g. 110 dp at density 0.75 gives 82.5,
     * stored as 82 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }
}
