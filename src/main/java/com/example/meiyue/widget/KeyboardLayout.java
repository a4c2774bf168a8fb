package com.example.meiyue.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Reports the soft keyboard opening and closing. After each layout pass the visible window frame
 * is compared with the root view height; a gap larger than a quarter of the root height is taken
 * as the keyboard, and the listener hears about each change of state.
 */
public class KeyboardLayout extends FrameLayout {

    private KeyboardLayoutListener mListener;
    private boolean mIsKeyboardActive = false;
    private int mKeyboardHeight = 0;

    private final ViewTreeObserver.OnGlobalLayoutListener mLayoutListener =
            new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    checkKeyboard();
                }
            };

    public KeyboardLayout(Context context) {
        super(context);
    }

    public KeyboardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public KeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeGlobalOnLayoutListener(mLayoutListener);
        super.onDetachedFromWindow();
    }

    private void checkKeyboard() {
        Rect visible = new Rect();
        getWindowVisibleDisplayFrame(visible);
        int rootHeight = getRootView().getHeight();
        if (rootHeight <= 0) {
            return;
        }
        int heightDifference = rootHeight - visible.bottom;
        boolean active = heightDifference > rootHeight / 4;
        if (active != mIsKeyboardActive || (active && heightDifference != mKeyboardHeight)) {
            mIsKeyboardActive = active;
            mKeyboardHeight = active ? heightDifference : 0;
            if (mListener != null) {
                mListener.onKeyboardStateChanged(mIsKeyboardActive, mKeyboardHeight);
            }
        }
    }

    public void setKeyboardLayoutListener(KeyboardLayoutListener listener) {
        mListener = listener;
    }

    public interface KeyboardLayoutListener {
        /**
         * @param isActive       true while the keyboard is shown
         * @param keyboardHeight its height in pixels, 0 when hidden
         */
        void onKeyboardStateChanged(boolean isActive, int keyboardHeight);
    }
}
