package com.example.meiyue.modle.utils;

import android.content.Context;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.lang.reflect.Field;

/**
 * Narrows the selection indicator of a support TabLayout. The indicator spans the whole tab view,
 * so each tab is given left and right margins; call after the tabs are added (e.g. in post).
 */
public class TabLayoutUtils {

    private TabLayoutUtils() {
    }

    /**
     * Gives every tab leftDip / rightDip margins (dp). Does nothing when the TabLayout's inner
     * strip cannot be reached.
     */
    public static void setIndicatorWidth(TabLayout tabLayout, Context context, int leftDip, int rightDip) {
        if (tabLayout == null) {
            return;
        }
        LinearLayout strip;
        try {
            Field field = TabLayout.class.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            strip = (LinearLayout) field.get(tabLayout);
        } catch (Exception e) {
            if (tabLayout.getChildCount() > 0 && tabLayout.getChildAt(0) instanceof LinearLayout) {
                strip = (LinearLayout) tabLayout.getChildAt(0);
            } else {
                return;
            }
        }
        int left = DensityUtils.dip2px(context, leftDip);
        int right = DensityUtils.dip2px(context, rightDip);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View child = strip.getChildAt(i);
            child.setPadding(0, 0, 0, 0);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = left;
            params.rightMargin = right;
            child.setLayoutParams(params);
            child.invalidate();
        }
    }
}
