package com.example.meiyue.widget;

import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

/**
 * Keeps track of the one swipe row whose menu is open, so that opening another row or leaving
 * the list can close it.
 */
public class SwipeLayoutManager {

    private static final SwipeLayoutManager INSTANCE = new SwipeLayoutManager();

    private SwipeMenuLayout mCurrentLayout;

    private SwipeLayoutManager() {
    }

    public static SwipeLayoutManager getInstance() {
        return INSTANCE;
    }

    /**
     * Records the row that has just opened; a different row that was open is closed first.
     */
    public void setCurrentLayout(SwipeMenuLayout layout) {
        if (mCurrentLayout != null && mCurrentLayout != layout) {
            mCurrentLayout.smoothClose();
        }
        mCurrentLayout = layout;
    }

    /**
     * Closes the open row, if any, and forgets it.
     */
    public void closeCurrentLayout() {
        if (mCurrentLayout != null) {
            mCurrentLayout.smoothClose();
            mCurrentLayout = null;
        }
    }
}
