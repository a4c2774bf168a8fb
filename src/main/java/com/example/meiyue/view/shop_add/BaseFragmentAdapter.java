/*
 * Pager adapter that serves a fixed list of fragments and their tab titles to a ViewPager. Each
 * constructor takes a list of a different fragment type, copies its elements into one Fragment
 * list and keeps the titles array. getItem, getCount and getPageTitle then read these by position.
 */
package com.example.meiyue.view.shop_add;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.meiyue.view.fragment.pager.EditTechBussinessTimeFragment;

import java.util.ArrayList;
import java.util.List;

public class BaseFragmentAdapter extends FragmentPagerAdapter {
    /**
     * The adapter's own copy of the fragments, so later changes to the list passed in are not seen
     * here.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    private String[] titles;

    public BaseFragmentAdapter(FragmentManager fm, List<ShopBusinessTimeFragment> fragmentList, String[] titles, int i) {
        super(fm);
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        this.titles = titles;
    }

    public BaseFragmentAdapter(int BEHAVIOR_SET_USER_VISIBLE_HINT, FragmentManager fm, List<EditTechBussinessTimeFragment> fragmentList, String[] titles) {
        super(fm);
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        this.titles = titles;
    }

    public BaseFragmentAdapter(FragmentManager fm,List<TechBusinessTimeFragment> fragmentList,String[] titles){
        super(fm);
        this.fragmentList.clear();
        this.fragmentList.addAll(fragmentList);
        this.titles = titles;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are optional. A null array, or one shorter than the fragment list, gives an empty
        // title past its end: two titles and three fragments give "" for position 2.
        if (titles != null && titles.length > position)
            return titles[position];
        else
            return "";
    }

    @Override
    public Fragment getItem(int position) {
        // Positions come from getCount, so they run from 0 to fragmentList.size() - 1.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

}
