/*
 * Pages through a seller's commodity items, creating one OriginalityVideoFragment per item with
 * the item passed as the serializable "data" argument. It records the fragment that the pager
 * makes primary, so callers can reach the page currently shown. Returning POSITION_NONE makes the
 * pager drop and rebuild its pages from the list on notifyDataSetChanged.
 */
package com.example.meiyue.view.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.view.fragment.OriginalityVideoFragment;

import java.util.List;

public class OriginaltyVideoFragmentPageAdapterV2 extends FragmentStatePagerAdapter {

    /**
     * The list is held by reference, so the caller's changes appear after notifyDataSetChanged.
     */
    private final List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mList;
    public int mPage;
    private Fragment currentFragment;

    public OriginaltyVideoFragmentPageAdapterV2(FragmentManager fm, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list) {
        super(fm);
        this.mList = list;
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // The pager calls this as a page becomes primary, so currentFragment follows the visible
        // page.
        currentFragment = (Fragment) object;
        super.setPrimaryItem(container, position, object);
    }

    public Fragment getCurrentFragment() {
        return currentFragment;
    }
    public void setCurrentFragment(Fragment currentFragment) {
        this.currentFragment = currentFragment;
    }
    @Override
    public Fragment getItem(int position) {
        return createFragment(mList.get(position));
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    private OriginalityVideoFragment createFragment(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean items) {
        OriginalityVideoFragment fragment = new OriginalityVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", items);
       fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Because each fragment is reported as no longer present, the pager recreates pages rather
        // than reusing the old ones.
        return POSITION_NONE;
    }
}
