/*
 * Supplies a ViewPager with fragments from a caller's list, titling each page from four fixed
 * labels by position.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class AppointmentOrderAdapter extends FragmentPagerAdapter {
    private Context mContext;
    private List<Fragment> mFragments;
    /**
     * Titles are read by position, so the fragment list may hold at most four entries.
     */
    private String[] tabTitles={"已预约","待评价","已评价","已取消"};

    public AppointmentOrderAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        super(fm);
        this.mContext=context;
        mFragments=fragments;
    }

    /**
     * Leaves the fragment list unset, so the three-argument constructor is the one that provides
     * pages.
     */
    public AppointmentOrderAdapter(FragmentManager fm) {
        super(fm);
    }


    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list, not from the title array.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles[position];
    }


}
