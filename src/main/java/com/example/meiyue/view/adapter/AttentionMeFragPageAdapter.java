/*
 * Supplies the two tabs of a "my follows" pager: the store list at position 0 and the craftsman
 * list at position 1. Titles and the tab count both come from tabTitles. getItem creates a new
 * fragment with the position stored under "TAG1". FragmentPagerAdapter calls it only when the
 * fragment for that position is not already in the FragmentManager.
 */
package com.example.meiyue.view.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.example.meiyue.view.fragment.pager.AttentionMeStoreFrag;
import com.example.meiyue.view.fragment.pager.AttentionMeTechFrag;

/** 我的关注tab适配器
 */

public class AttentionMeFragPageAdapter extends FragmentPagerAdapter {

    /**
     * Keep the most recently created fragment for each tab.
     */
    private AttentionMeStoreFrag mAttentionMeStoreFrag;
    private AttentionMeTechFrag mAttentionMeTechFrag;
    private Context mContext;
    /**
     * The page count is this array's length (2), so positions 0 and 1 are the only ones requested.
     */
    private String[] tabTitles = new String[]{"门店","匠人"};

    public AttentionMeFragPageAdapter(FragmentManager fm) {
        super(fm);

    }
    public AttentionMeFragPageAdapter(FragmentManager fm,Context context) {
        super(fm);
        this.mContext = context;
    }
    @Override
    public Fragment getItem(int position) {
        switch (position){
            case 0:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("TAG1", position);
                // Fragment.instantiate already applies the bundle as arguments; the setArguments
                // call below sets the same bundle again.
                mAttentionMeStoreFrag = (AttentionMeStoreFrag) Fragment.instantiate(mContext,
                        AttentionMeStoreFrag.class.getName(), bundle1);
                mAttentionMeStoreFrag.setArguments(bundle1);
                return mAttentionMeStoreFrag;
            case 1:
                Bundle bundle5 = new Bundle();
                bundle5.putInt("TAG1", position);
                mAttentionMeTechFrag = (AttentionMeTechFrag) Fragment.instantiate(mContext,
                        AttentionMeTechFrag.class.getName(), bundle5);
                mAttentionMeTechFrag.setArguments(bundle5);
                return mAttentionMeTechFrag;
            default:
                break;

        }
        // Only reached for a position outside the two tabs.
        return null;
    }


    @Override
    public int getCount() {
        return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The title comes straight from tabTitles, so positions beyond the array's end would
        // throw.
        return tabTitles[position];
    }

}
