/*
 * Pages through service entries with one TechProductDetailFragment per entry. Each fragment's
 * arguments carry the entry, its index, the current mPage and the whole list. setPrimaryItem
 * records the visible fragment for getCurrentFragment. getItemPosition returns POSITION_NONE, so
 * notifyDataSetChanged makes the pager drop every fragment and build new ones through getItem.
 */
package com.example.meiyue.view.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.view.fragment.TechProductDetailFragment;

import java.io.Serializable;
import java.util.List;

public class TechVideoFragmentPageAdapterV2 extends FragmentStatePagerAdapter {

    Fragment currentFragment;

    private final List<GetServiceListBean.ResultBean> mList;
    /**
     * Copied into each fragment's arguments when it is created, so a change only reaches fragments
     * created afterwards.
     */
    public int mPage;


    public TechVideoFragmentPageAdapterV2(FragmentManager fm, List<GetServiceListBean.ResultBean> mlist) {
        super(fm);
        mList = mlist;
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }

    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }
    /**
     * The cast expects a TechProductDetailFragment, which is the only type createFragment
     * produces.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        //设置当前的currentFragment
        currentFragment = (TechProductDetailFragment) object;
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position), position);
    }

    @Override
    public int getCount() {
        return mList.size();
    }


    @NonNull
    private TechProductDetailFragment createFragment(GetServiceListBean.ResultBean dataBean, int position) {
        TechProductDetailFragment fragment = new TechProductDetailFragment();

        Bundle bundle = new Bundle();
        bundle.putSerializable("data", dataBean);
        bundle.putInt("position",position);
        bundle.putInt("page", mPage);
        // The cast requires that the list object is Serializable at runtime; otherwise it throws
        // ClassCastException.
        bundle.putSerializable("list", (Serializable) mList);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
