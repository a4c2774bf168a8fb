/*
 * Builds an input row in code with a borderless single-line EditText after the title.
 * setTitleAndHint or setTitleAndContent prepare the row, setContent fills the field and moves the
 * cursor to the end, and getContent reads it back. The public fields let callers set the input
 * type, add listeners or show mast.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Form row: an optional red required-mark ({@link #mast}, hidden by default), a title, and an
 * input field ({@link #et}) that takes the rest of the row.
 */
public class TextAddEditView extends LinearLayout {

    public final TextView mast;
    public final TextView title;
    public final EditText et;

    public TextAddEditView(Context context) {
        this(context, null);
    }

    public TextAddEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setMinimumHeight(dp(48));
        setPadding(dp(15), 0, dp(15), 0);

        mast = new TextView(context);
        mast.setText("*");
        mast.setTextColor(Color.parseColor("#FF4444"));
        mast.setVisibility(GONE);
        addView(mast, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        title = new TextView(context);
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        et = new EditText(context);
        // Removing the background drops the EditText's default underline so the field blends into
        // the row.
        et.setBackground(null);
        // Single line, width 0 and weight 1: the field fills the rest of the row and scrolls its
        // text sideways instead of growing taller.
        et.setSingleLine(true);
        et.setTextColor(Color.parseColor("#333333"));
        et.setHintTextColor(Color.parseColor("#999999"));
        et.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams etParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        etParams.leftMargin = dp(10);
        addView(et, etParams);
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    public void setTitleAndHint(String titleText, String hint) {
        title.setText(titleText);
        et.setHint(hint);
    }

    public void setTitleAndContent(String titleText, String content) {
        title.setText(titleText);
        setContent(content);
    }

    public void setContent(String content) {
        et.setText(content);
        // The cursor goes after the last character so typing continues at the end, e.g. "abc" puts
        // it at 3. The step is skipped when content is null.
        if (content != null) {
            et.setSelection(et.getText().length());
        }
    }

    /**
     * The typed text with surrounding spaces removed.
     */
    public String getContent() {
        // Returns an empty string, not null, when the field is blank or holds only spaces.
        return et.getText().toString().trim();
    }
}
