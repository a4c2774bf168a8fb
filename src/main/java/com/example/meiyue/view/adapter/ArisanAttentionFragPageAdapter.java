/*
 * Supplies a ViewPager with BaseListFragment pages from a caller's list, titled by a caller-given
 * array that replaces the two default labels.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.meiyue.base.basefrg.BaseListFragment;

import java.util.List;

public class ArisanAttentionFragPageAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<BaseListFragment> mFragments;
    /**
     * Default titles, kept only when the one-argument constructor is used.
     */
    private String[] tabTitles = {"用户", "标签"};

    public ArisanAttentionFragPageAdapter(FragmentManager fm, Context context, List<BaseListFragment> fragments, String[] title) {
        super(fm);
        this.mContext = context;
        mFragments = fragments;
        tabTitles = title;
    }

    public ArisanAttentionFragPageAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the titles, so the fragment list needs at least as many entries as
        // the title array.
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


}
