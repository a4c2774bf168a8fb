package com.example.meiyue.widget.scroll_bar;

import android.graphics.Canvas;

/**
 * The marker a {@link ScrollIndicatorView} draws at the selected tab and slides along while the
 * pages scroll. Its size may depend on the tab's size; its gravity places it in the tab.
 */
public interface ScrollBar {

    enum Gravity {
        /** At the top edge of the tab. */
        TOP,
        /** At the bottom edge of the tab. */
        BOTTOM,
        /** Centred in the tab, drawn over the tab views. */
        CENTENT,
        /** Centred in the tab, drawn behind the tab views (a highlight background). */
        CENTENT_BACKGROUND
    }

    /**
     * @param tabHeight height of the tab strip
     * @return height of the bar in pixels
     */
    int getHeight(int tabHeight);

    /**
     * @param tabWidth width of the tab under the bar
     * @return width of the bar in pixels
     */
    int getWidth(int tabWidth);

    Gravity getGravity();

    /**
     * Draws the bar into the given bounds (in the tab strip's coordinates).
     */
    void draw(Canvas canvas, int left, int top, int right, int bottom);
}
