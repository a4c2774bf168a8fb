/*
 * Builds a titled input row from a layout that holds a title label, an editable message field and
 * a separator line, and gives setters for each one.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.meiyue.R;

public class CompleteTextItemView extends LinearLayout {
    private TextView mTitle = null;
    /**
     * Public so callers can add listeners or read the typed text directly.
     */
    public EditText mMessage = null;

    private View mLine = null;

    public CompleteTextItemView(Context context) {
        super(context);
        initView(context);
    }

    public CompleteTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public CompleteTextItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    private void initView(Context context) {
        // The static inflate with this view as root puts the layout's children inside this
        // LinearLayout before the lookups.
        inflate(context, R.layout.complete_text_item_view, this);
        mTitle = (TextView) findViewById(R.id.title);
        mMessage = (EditText) findViewById(R.id.message);
        mLine = findViewById(R.id.line);
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMessage(String msg) {
        mMessage.setText(msg);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setLineVisible(int visibility) {
        mLine.setVisibility(visibility);
    }

}
