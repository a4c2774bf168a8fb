/*
 * Pages through seller products in a ViewPager, building a new SellerProductDetailFragment for
 * each position. The fragment's arguments carry that product, its index, the current mPage and the
 * whole list. setPrimaryItem records the page being shown so callers can read it back with
 * getCurrentFragment. getItemPosition always returns POSITION_NONE, so each notifyDataSetChanged
 * rebuilds every page with the current mPage and list.
 */
package com.example.meiyue.view.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.view.fragment.SellerProductDetailFragment;

import java.io.Serializable;
import java.util.List;

public class VideoFragmentPageAdapterV2 extends FragmentStatePagerAdapter {
	private Fragment currentFragment;
	private final List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mList;

	/**
	 * Public, and read only when createFragment builds a page, so a new value reaches only pages
	 * built after it is set.
	 */
	public int mPage;

	public VideoFragmentPageAdapterV2(FragmentManager fm, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> list) {
		super(fm);
		mList = list;
	}

	@Override
	public Fragment getItem(int position) {
		return createFragment(mList.get(position), position);
	}

	@Override
	public void setPrimaryItem(ViewGroup container, int position, Object object) {
		// The cast requires each page object to be a SellerProductDetailFragment, which holds for
		// every page that createFragment builds.
		currentFragment = (SellerProductDetailFragment) object;
		super.setPrimaryItem(container, position, object);
	}

	public Fragment getCurrentFragment() {
		return currentFragment;
	}

	public void setCurrentFragment(Fragment currentFragment) {
		this.currentFragment = currentFragment;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@NonNull
	private SellerProductDetailFragment createFragment(SellerIndexBean.ResultBean.CommodityListBean.ItemsBean itemsBean, int position) {
		SellerProductDetailFragment fragment1 = new SellerProductDetailFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("data", itemsBean);
		bundle.putInt("position",position);
		bundle.putInt("page", mPage);
		// The cast requires the constructor's list to be Serializable, such as an ArrayList, and
		// each page's bundle carries the whole list.
		bundle.putSerializable("list", (Serializable) mList);
		fragment1.setArguments(bundle);
		return fragment1;
	}

	@Override
	public int getItemPosition(Object object) {
		return POSITION_NONE;
	}

}
