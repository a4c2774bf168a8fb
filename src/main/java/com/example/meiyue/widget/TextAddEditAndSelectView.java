/*
 * Builds a form row in code whose value sits in a TextView the user cannot edit. Callers set the
 * title and hint once, write a picked value with setContent, remove it with clearContent, and read
 * it with getContent, which returns a fallback while the row is blank. Fields are public so
 * callers can show mast or restyle title and content.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;

/**
 * Form row whose value is picked elsewhere: an optional red required-mark ({@link #mast}, hidden by
 * default), a title, the chosen value (or a grey hint while empty) and an arrow. The owner listens
 * for clicks on the whole row and writes the picked value back with setContent.
 */
public class TextAddEditAndSelectView extends LinearLayout {

    public final TextView mast;
    public final TextView title;
    public final TextView content;
    private final ImageView arrow;

    public TextAddEditAndSelectView(Context context) {
        this(context, null);
    }

    public TextAddEditAndSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);
        // Lets the row take clicks. Its children are plain TextViews and an ImageView that are not
        // clickable, so a tap anywhere on the row reaches the row's own listener.
        setClickable(true);

        mast = new TextView(context);
        mast.setText("*");
        mast.setTextColor(Color.parseColor("#FF4444"));
        // GONE takes no width, so the title sits at the start of the row until a caller makes mast
        // visible for a required field.
        mast.setVisibility(GONE);
        addView(mast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        content = new TextView(context);
        content.setTextColor(Color.parseColor("#333333"));
        content.setHintTextColor(Color.parseColor("#999999"));
        content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // One line with an end ellipsis, together with width 0 and weight 1, keeps a long value
        // inside the remaining space so it cannot push the arrow off the row.
        content.setSingleLine(true);
        content.setEllipsize(TextUtils.TruncateAt.END);
        LayoutParams contentParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        contentParams.leftMargin = dp(10);
        addView(content, contentParams);

        arrow = new ImageView(context);
        arrow.setImageResource(R.drawable.icon_arrow_gray);
        LayoutParams arrowParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        arrowParams.leftMargin = dp(6);
        addView(arrow, arrowParams);
    }

    /**
     * Converts dp to pixels and truncates the fraction, e.g. 15 dp at density 1.5 gives 22 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Intended for the empty state: the grey hint shows only while content has no text.
     */
    public void setTitleAndHint(String titleText, String hint) {
        title.setText(titleText);
        content.setHint(hint);
    }

    public void setTitleAndContent(String titleText, String value) {
        title.setText(titleText);
        content.setText(value);
    }

    public void setContent(String value) {
        content.setText(value);
    }

    /**
     * Empty text brings the hint back and makes getContent return its fallback.
     */
    public void clearContent() {
        content.setText("");
    }

    /**
     * The shown value, or defaultValue when nothing has been chosen.
     */
    public String getContent(String defaultValue) {
        // Because the text is trimmed, a value of only spaces counts as not chosen, e.g. "  "
        // returns defaultValue, while " Red " returns "Red".
        String value = content.getText().toString().trim();
        return TextUtils.isEmpty(value) ? defaultValue : value;
    }
}
