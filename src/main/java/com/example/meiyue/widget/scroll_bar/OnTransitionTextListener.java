package com.example.meiyue.widget.scroll_bar;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Styles tab titles by how selected they are: the text colour (and, when sizes are set, the text
 * size in sp) is blended between the unselected and selected values, so titles change smoothly
 * while the pages are dragged. The title is the tab view itself when it is a TextView, otherwise
 * the first TextView inside it.
 */
public class OnTransitionTextListener {

    private int mSelectColor = 0xFF000000;
    private int mUnSelectColor = 0xFF888888;
    private float mSelectSize = -1;
    private float mUnSelectSize = -1;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    /**
     * Text sizes in sp for the selected and unselected titles.
     */
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        mSelectSize = selectSize;
        mUnSelectSize = unSelectSize;
        return this;
    }

    /**
     * @param selectPercent 1 for the selected tab, 0 for the others, in between while dragging
     */
    public void onTransition(View tabView, int position, float selectPercent) {
        TextView textView = getTextView(tabView, position);
        if (textView == null) {
            return;
        }
        float p = Math.max(0f, Math.min(1f, selectPercent));
        textView.setTextColor(blend(mUnSelectColor, mSelectColor, p));
        if (mSelectSize > 0 && mUnSelectSize > 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mUnSelectSize + (mSelectSize - mUnSelectSize) * p);
        }
    }

    public TextView getTextView(View tabView, int position) {
        return findTextView(tabView);
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
