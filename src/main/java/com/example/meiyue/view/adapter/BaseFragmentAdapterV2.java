/*
 * Pages a fixed list of fragments with optional tab titles. Each constructor copies the given
 * fragments into fragmentList and keeps the titles array. The pager asks getItem and getCount for
 * pages and getPageTitle for labels. The four constructors do the same work and differ in the
 * fragment type and extra parameters they accept.
 */
package com.example.meiyue.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment;
import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment2;
import com.example.meiyue.view.shop_add.ShopBusinessTimeFragment;
import com.example.meiyue.view.shop_add.TechBusinessTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapterV2 extends FragmentPagerAdapter {

    /**
     * Pages in display order; filled once by whichever constructor runs.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private String[] titles;

    public BaseFragmentAdapterV2(int tag, FragmentManager fragmentManager, List<EditTechBussinessTimeFragment> list, String[] titles) {
        super(fragmentManager);
        // The fragments are copied into this adapter's own list, so later changes to the caller's
        // list do not change the pages.
        fragmentList.clear();
        fragmentList.addAll(list);
        this.titles = titles;

    }
    public BaseFragmentAdapterV2(int tag, FragmentManager fragmentManager, List<EditTechBussinessTimeFragment2> list, String[] titles, String key) {
        super(fragmentManager);
        fragmentList.clear();
        fragmentList.addAll(list);
        this.titles = titles;

    }
    public BaseFragmentAdapterV2(FragmentManager fragmentManager, List<TechBusinessTimeFragment> list, String[] titles){
        super(fragmentManager);
        fragmentList.clear();
        fragmentList.addAll(list);
        this.titles = titles;
    }

    public BaseFragmentAdapterV2(FragmentManager fragmentManager, List<ShopBusinessTimeFragment> list, String[] titles, int tag){
        super(fragmentManager);
        fragmentList.clear();
        fragmentList.addAll(list);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null array or a position past its end gives an empty title; with three titles,
        // position 3 returns "".
        if (titles != null && titles.length > position) {
            return titles[position];

        }
        else {
            return "";

        }

    }

    @Override
    public Fragment getItem(int position) {
        // Returns the same fragment instance held in the list for that position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
