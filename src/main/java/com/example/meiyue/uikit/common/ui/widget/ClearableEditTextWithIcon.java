/*
 * Adds a tap-to-clear icon at the right end of an edit text. The widget listens to its own touches
 * and text changes. Each text change decides again whether the icon belongs in the right
 * compound-drawable slot. A touch released over that slot empties the text, which in turn hides
 * the icon.
 */
package com.example.meiyue.uikit.common.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Edit text with a delete icon at its right end. The icon shows while the field has text and
 * clears the text when tapped.
 */
public class ClearableEditTextWithIcon extends AppCompatEditText implements View.OnTouchListener, TextWatcher {

    private Drawable deleteImage;

    public ClearableEditTextWithIcon(Context context) {
        super(context);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditTextWithIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOnTouchListener(this);
        addTextChangedListener(this);
    }

    /**
     * Sets the delete icon from a drawable resource.
     */
    public void setDeleteImage(int resId) {
        deleteImage = ContextCompat.getDrawable(getContext(), resId);
        if (deleteImage != null) {
            // setCompoundDrawables draws a drawable only within its bounds, so they are set from
            // its intrinsic size first.
            deleteImage.setBounds(0, 0, deleteImage.getIntrinsicWidth(), deleteImage.getIntrinsicHeight());
        }
        updateDeleteIcon();
    }

    private void updateDeleteIcon() {
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = (deleteImage != null && length() > 0) ? deleteImage : null;
        // Only the right slot is replaced; left, top and bottom drawables set elsewhere are kept.
        setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable right = getCompoundDrawables()[2];
        // The hit area is the icon's width just inside the right padding, e.g. width 600, padding
        // 20 and icon 48 mean x above 532.
        if (right != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() > getWidth() - getPaddingRight() - right.getIntrinsicWidth()) {
            // Clearing runs afterTextChanged, which removes the icon. Returning true keeps the
            // edit text from handling this release, while other touches return false and behave
            // normally.
            setText("");
            return true;
        }
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        updateDeleteIcon();
    }
}
