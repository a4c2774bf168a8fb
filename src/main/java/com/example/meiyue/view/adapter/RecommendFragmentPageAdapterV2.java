/*
 * Supplies an IndicatorViewPager with one tab view and one RecommendBrowseFragment per entry of an
 * integer list, and each integer goes into its fragment's arguments under the key type. The tab
 * count comes from that list, while tab text is read from the titles array at the same position.
 * The titles array must therefore have at least as many entries as the list. Tab views are
 * inflated only when none is supplied for reuse, and they are restyled on every call.
 */
package com.example.meiyue.view.adapter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.fragment.RecommendBrowseFragment;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;

import java.util.List;

public class RecommendFragmentPageAdapterV2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    public int mPage;

    private  String[] tabTitles ;
    private final List<Integer> mList;
    private final LayoutInflater mInflater;

    public RecommendFragmentPageAdapterV2(FragmentManager fm,LayoutInflater inflate,List<Integer> list,String[] titles) {
        super(fm);
        this.tabTitles = titles;
        this.mList = list;
        this.mInflater = inflate;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.tab_top, container, false);
        }
        // The root of the tab_top layout is cast straight to TextView, so that layout must be a
        // single TextView.
        TextView textView = (TextView) convertView;
        textView.setMaxLines(1);
        textView.setGravity(Gravity.CENTER);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setText(tabTitles[position]);
        // Gives 8dp of padding on the left and right and none on the top or bottom.
        int padding = DensityUtils.dip2px(8);

        textView.setPadding(padding,0,padding,0);
        convertView.requestLayout();
        return convertView;
    }
    @Override
    public Fragment getFragmentForPage(final int position) {
        // A new fragment is built on each call; no instance is cached here.
        return createFragment(mList.get(position));
    }

    @NonNull
    private RecommendBrowseFragment createFragment(int type) {
        RecommendBrowseFragment fragment = new RecommendBrowseFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page as stale on notifyDataSetChanged, so the ViewPager
        // recreates the pages instead of keeping the old ones.
        return PagerAdapter.POSITION_NONE;
    }
}
