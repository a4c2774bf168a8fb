package com.example.meiyue.uikit.business.session.viewholder;

import com.example.meiyue.uikit.common.util.sys.ScreenUtil;

/**
 * Base of chat rows that show a thumbnail. Only the thumbnail size rule is needed here.
 */
public abstract class MsgViewHolderThumbBase {

    /**
     * Longest edge of a thumbnail: 165/320 of the screen width, e.g. 556 px on a 1080 px screen.
     */
    public static int getImageMaxEdge() {
        return (int) (165.0 / 320.0 * ScreenUtil.getDisplayWidth());
    }

    /**
     * Shortest edge of a thumbnail: 76/320 of the screen width.
     */
    public static int getImageMinEdge() {
        return (int) (76.0 / 320.0 * ScreenUtil.getDisplayWidth());
    }
}
