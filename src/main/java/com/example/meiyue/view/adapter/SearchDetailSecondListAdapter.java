/*
 * Drives a tabbed pager through IndicatorViewPager. Each entry of mList becomes one tab and one
 * SearchDetailSecondFragment page. Each tab view shows the tabTitles entry at the same index, with
 * 10dp side padding. Each page's fragment receives the entry's parenId and id, plus the shared
 * filter string, as arguments.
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
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.view.fragment.SearchDetailSecondFragment;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;

import java.util.List;

public class SearchDetailSecondListAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private final List<UploadingOfWorkBean.ResultBean> mList;
    private final LayoutInflater mInflater1;
    private String[] tabTitles;
    public int mPage;
    private String filter;

    public SearchDetailSecondListAdapter(FragmentManager fragmentManager, List<UploadingOfWorkBean.ResultBean> list, LayoutInflater inflate, String[] tabTitles, String filter) {
        super(fragmentManager);
        mList = list;
        mInflater1 = inflate;
        this.tabTitles = tabTitles;
        this.filter = filter;
    }

    @Override
    public int getCount() {
        // The page count comes from mList, so tabTitles must hold at least as many titles or
        // getViewForTab indexes past its end.
        return mList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {

        // Reuses a recycled tab view when one is given; the root of the tab_top layout must be a
        // TextView for the cast below.
        if (convertView == null) {
            convertView = mInflater1.inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles[position]);
        int padding = dipToPix(10);
        textView.setPadding(padding, 0, padding, 0);
        return convertView;
    }

    @Override
    public android.support.v4.app.Fragment getFragmentForPage(int position) {
        // Builds a new fragment on each call; the pager, not this adapter, keeps track of the
        // pages it has created.
        return createFragment(mList.get(position).getParenId(), mList.get(position).getId());
    }

    @NonNull
    private SearchDetailSecondFragment createFragment(int parenId, int id) {
        SearchDetailSecondFragment fragment = new SearchDetailSecondFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("parenId", parenId);
        bundle.putInt("id", id);
        // Every page gets the same filter, set once in the constructor.
        bundle.putString("filter", filter);
        fragment.setArguments(bundle);

        return fragment;
    }

    private int dipToPix(float dip) {
        // Scales dp by screen density and truncates the result: 10dp at density 3.0 gives 30px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, UIUtils.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemPosition(Object object) {
        return PagerAdapter.POSITION_NONE;
    }
}
