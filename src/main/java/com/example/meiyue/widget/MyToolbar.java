/*
 * Registers one navigation click handler in the constructor, which forwards each click to
 * whichever LeftClickListener is set at that moment; setting null silences it.
 */
package com.example.meiyue.widget;

import android.content.Context;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;

/**
 * Toolbar whose navigation (left) button is reported through {@link LeftClickListener}.
 */
public class MyToolbar extends Toolbar {

    private LeftClickListener mLeftClickListener;

    public MyToolbar(Context context) {
        this(context, null);
    }

    public MyToolbar(Context context, AttributeSet attrs) {
        // Passing the toolbarStyle attribute makes a Toolbar built from XML take the theme's
        // toolbar style, as the stock two-argument constructor does.
        this(context, attrs, android.support.v7.appcompat.R.attr.toolbarStyle);
    }

    public MyToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLeftClickListener != null) {
                    mLeftClickListener.onLeftClick();
                }
            }
        });
    }

    public void setLeftClickListener(LeftClickListener listener) {
        mLeftClickListener = listener;
    }

    public interface LeftClickListener {
        void onLeftClick();
    }
}
