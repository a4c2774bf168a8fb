/*
 * Feeds an IndicatorViewPager with one tab and one fragment per beauty type in mList. Tab labels
 * come from tabTitles at the same position, so that array needs at least as many entries as mList.
 * Each page is a fresh NewHairListFragment whose arguments hold the type's id under "id".
 * getItemPosition returns POSITION_NONE, so a data refresh makes the pager rebuild every page
 * instead of keeping existing ones.
 */
package com.example.meiyue.view.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.view.fragment.NewHairListFragment;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;

import java.util.List;

public class NewHairCategoryListAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final List<HairIndexListBean.ResultBean.BeautifulTypeListBean> mList;
    private final LayoutInflater mInflater1;
    private String[] tabTitles;

    public NewHairCategoryListAdapter(FragmentManager fragmentManager, List<HairIndexListBean.ResultBean.BeautifulTypeListBean> list, LayoutInflater inflater1, String[] n) {
        super(fragmentManager);
        mList = list;
        mInflater1 = inflater1;
        tabTitles = n;
    }

    @Override
    public int getCount() {
        // The page count follows mList only; tabTitles is not checked against it.
        return mList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses a previous tab view when one is offered; the root of tab_top must be a TextView
        // for the cast below.
        if(convertView == null) {
            convertView = mInflater1.inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles[position]);
        // 10dp of horizontal padding. At display density 2.0 this is 20 pixels, and at 1.5 it is
        // 15.
        int dipToPix = dipToPix(10);
        textView.setPadding(dipToPix, 0, dipToPix, 0);

        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        // A new fragment is created each time the pager asks, keyed by the type's id rather than
        // its position.
        return createFragment(mList.get(position).getId());
    }

    @NonNull
    private NewHairListFragment createFragment(int id) {
        NewHairListFragment fragment = new NewHairListFragment();
        Bundle            bundle     = new Bundle();
        // The id travels in the fragment's argument bundle under the key "id".
        bundle.putInt("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    private int dipToPix(float dip) {
        // The int cast truncates toward zero: 10dp at density 1.33 gives 13.3, which becomes 13
        // pixels.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, UIUtils.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every existing page as changed, so notifyDataSetChanged recreates
        // all of them.
        return PagerAdapter.POSITION_NONE;
    }

    public int mPage;

}
