/*
 * Builds popups from a layout resource through a Builder. The setters store settings and return
 * the builder for chaining. create inflates the layout, makes the window, applies the animation,
 * touch and background settings, and then passes the view to the ViewInterface so the caller can
 * find child views and attach listeners. The constructor is private, so windows come only from
 * create.
 */
package com.example.meiyue.widget.popuWindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * PopupWindow made through {@link Builder}: a layout resource, a size, an optional animation
 * style, outside-touch dismissal, and a {@link ViewInterface} that is handed the inflated view to
 * wire it up before the window is shown.
 */
public class MeiPopupWindow extends PopupWindow {

    private MeiPopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public interface ViewInterface {
        /**
         * @param view        the inflated layout
         * @param layoutResId the layout it came from
         */
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context mContext;
        private int mLayoutResId;
        private int mWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int mHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
        /**
         * -1 means no animation style was chosen, which leaves the window's default.
         */
        private int mAnimationStyle = -1;
        private boolean mOutsideTouchable = true;
        private ViewInterface mViewInterface;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setView(int layoutResId) {
            mLayoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            mWidth = width;
            mHeight = height;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            mAnimationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface viewInterface) {
            mViewInterface = viewInterface;
            return this;
        }

        public Builder setOutsideTouchable(boolean touchable) {
            mOutsideTouchable = touchable;
            return this;
        }

        public MeiPopupWindow create() {
            // 0 is never a valid resource id, so it marks that setView was not called.
            if (mLayoutResId == 0) {
                throw new IllegalStateException("MeiPopupWindow.Builder: setView was not called");
            }
            // Inflated without a parent, so the layout root's own size attributes are not used;
            // the window size comes from mWidth and mHeight.
            View view = LayoutInflater.from(mContext).inflate(mLayoutResId, null);
            MeiPopupWindow window = new MeiPopupWindow(view, mWidth, mHeight);
            if (mAnimationStyle != -1) {
                window.setAnimationStyle(mAnimationStyle);
            }
            window.setOutsideTouchable(mOutsideTouchable);
            // Focus follows the outside-touch setting, so one builder flag controls both.
            window.setFocusable(mOutsideTouchable);
            // Transparent, so only the layout's own background shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (mViewInterface != null) {
                mViewInterface.getChildView(view, mLayoutResId);
            }
            return window;
        }
    }
}
