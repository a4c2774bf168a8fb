/*
 * Feeds a tabbed pager in which each page is a fragment from the given list and each tab is a
 * single-line TextView showing the title at the same index. The fragment list sets the count, so
 * tabTitles needs at least as many entries as there are fragments.
 */
package com.example.meiyue.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;

import java.util.List;

/**
 * ViewPager的适配器
 */
public class HomeFragmentPageAdapterV2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {
    private List<Fragment> mFragments;
    private final LayoutInflater mInflater;
    private String[] tabTitles;

    public HomeFragmentPageAdapterV2(FragmentManager fm, List<Fragment> gestureProducts, LayoutInflater inflater, String[] tabTitles) {
        super(fm);
        this.mFragments = gestureProducts;
        this.mInflater = inflater;
        this.tabTitles = tabTitles;

    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        // Reuses the old tab view when one is passed; the cast below needs R.layout.tab_top to
        // have a TextView as its root.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;

        //设置最大单行显示
        textView.setMaxLines(1);
        //超出部分在末尾显示省略号
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tabTitles[position]);
        // Horizontal padding of 8dp on each side; at a display density of 2.0 that is 16 px.
        int padding = dipToPix(8);
        textView.setPadding(padding, 0, padding, 0);
        convertView.requestLayout();
        return convertView;
    }

    @Override
    public Fragment getFragmentForPage(int position) {
        return mFragments.get(position);
    }
    private int dipToPix(float dip) {
        // applyDimension scales dip by the display density, then the cast drops any fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, UIUtils.getResources().getDisplayMetrics());
    }
}
