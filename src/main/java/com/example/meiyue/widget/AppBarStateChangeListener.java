/*
 * Reduces AppBarLayout offset callbacks to three states and calls onStateChanged only when the
 * state differs from the last one seen, so a run of offsets within one state is reported once.
 */
package com.example.meiyue.widget;

import android.support.design.widget.AppBarLayout;

/**
 * appbarlayout
 */

public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public static final int EXPANDED = 2;
    public static final int COLLAPSED = 3;
    public static final int IDLE = 1;

    private int mCurrentState = IDLE;


    public abstract void onStateChanged(AppBarLayout appBarLayout, int state);

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // Offset 0 means fully open and offsets go negative while scrolling, so with a total range
        // of 300, -300 gives COLLAPSED and -120 gives IDLE.
        if (verticalOffset == 0) {
            if (mCurrentState != EXPANDED) {
                onStateChanged(appBarLayout, EXPANDED);
            }
            mCurrentState = EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            if (mCurrentState != COLLAPSED) {
                onStateChanged(appBarLayout, COLLAPSED);
            }
            mCurrentState = COLLAPSED;
        } else {
            if (mCurrentState != IDLE) {
                onStateChanged(appBarLayout, IDLE);
            }
            mCurrentState = IDLE;
        }
    }
}
