/*
 * Supplies IndicatorViewPager with one fragment per page and one text tab per page, with each tab
 * sized from its title. Tabs are inflated from tab_top on first use and reused afterwards; pages
 * come straight from the fragment list in order.
 */
package com.example.meiyue.view.adapter;

import android.graphics.Rect;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.UIUtils;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;

import java.util.List;

public class RankFragmentPageAdapterV2 extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

    //fragment集合
    private List<Fragment> mFragments;

    //系统服务
    private final LayoutInflater mInflater1;


    private String []tabTitles;
    public RankFragmentPageAdapterV2(FragmentManager fm,List<Fragment> mFragments,
                                     LayoutInflater mInflater1,String []tabTitles) {
        super(fm);
        this.mFragments = mFragments;
        this.mInflater1 = mInflater1;
        this.tabTitles = tabTitles;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }




    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {

            convertView = mInflater1.inflate(R.layout.tab_top, container, false);
        }
        TextView textView = (TextView) convertView;
        textView.setText(tabTitles[position]);

        // 标签宽度按文字宽度放大并留出边距
        textView.setWidth((int) (getTextWidth(textView) * 1.3f) + DensityUtils.dip2px(8));

        return convertView;
    }

    // 计算标题文字的绘制宽度
    private int getTextWidth(TextView titleView) {
        if (titleView == null) {
            return 0;
        }
        Rect bounds = new Rect();
        String text = titleView.getText().toString();
        titleView.getPaint().getTextBounds(text, 0, text.length(), bounds);
        // Left plus width gives the right edge of the drawn text, so any leading offset is counted
        // too; a null view measures 0.
        return bounds.left + bounds.width();
    }




    @Override
    public Fragment getFragmentForPage(int position) {
        return mFragments.get(position);
    }

    private int dipToPix(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpValue, UIUtils.getResources().getDisplayMetrics());
    }

    @Override
    public int getItemPosition(Object object) {
        // 页面位置保持不变
        return PagerAdapter.POSITION_UNCHANGED;
    }
}
