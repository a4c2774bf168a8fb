package com.example.meiyue.widget;

import android.support.design.widget.AppBarLayout;

/**
 * AppBarLayout offset listener that reports on every offset change, together with the state:
 * EXPANDED at offset 0, COLLAPSED once the whole scroll range is used, IDLE in between.
 */
public abstract class MyAppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public static final int IDLE = 1;
    public static final int EXPANDED = 2;
    public static final int COLLAPSED = 3;

    /**
     * @param state  IDLE, EXPANDED or COLLAPSED
     * @param offset the vertical offset, 0 or negative
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, int state, int offset);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int state;
        if (verticalOffset == 0) {
            state = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = COLLAPSED;
        } else {
            state = IDLE;
        }
        onStateChanged(appBarLayout, state, verticalOffset);
    }
}
