package com.example.meiyue.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.meiyue.modle.net.bean.GetClassListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of the free-admission class pages. The caller fills tabTitles with the same class list the
 * pages were built from, so tab i is the class name of page i.
 */
public class FreeViewPargeAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;
    /** One class per page; its name is the tab title. */
    public List<GetClassListBean.ResultBean> tabTitles;

    public FreeViewPargeAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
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
        if (tabTitles == null || position >= tabTitles.size()) {
            return null;
        }
        return tabTitles.get(position).getClassName();
    }
}
