/*
 * Takes its pages from the caller's fragment list, while the tab titles are fixed here and matched
 * to pages by position.
 */
package com.example.meiyue.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager of the order list screen: paid orders, refund orders, invalid orders, in that order.
 */
public class ShoppingPageAdapter extends FragmentPagerAdapter {

    /**
     * Titles by position; the caller's fragments must come in this same order for each tab to
     * match its page.
     */
    private static final String[] TITLES = {"已支付", "退款/售后", "已失效"};

    private final List<Fragment> mFragments;

    public ShoppingPageAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments == null ? 0 : mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Positions past the three titles get a null title instead of an index error.
        return position < TITLES.length ? TITLES[position] : null;
    }
}
