/*
 * Shows search results for one filter string, split across four category tabs. init shows the
 * "filter" extra in the header and wires the back button. It then builds a scrolling tab indicator
 * tied to the ViewPager. Finally it fills the pager with one SearchResultBackFragment per tab,
 * each given a type code and the same filter. initTab has to run before setViewPargerData, because
 * the latter sets the adapter on the IndicatorViewPager that initTab creates.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.HomeFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.SearchResultBackFragment;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultBackActivity extends BaseActivity {

    private ImageView mBack_image;
    private TextView mTv_area;
    /**
     * Assigned in initTab rather than in init.
     */
    private ScrollIndicatorView tabLayout;

    private ViewPager viewPager;
    private List<Fragment> mMFragments;
    private IndicatorViewPager indicatorViewPager;
    private HomeFragmentPageAdapterV2 pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_result_back;
    }

    @Override
    protected void init() {

        mBack_image = (ImageView) findViewById(R.id.back_image);
        mTv_area = (TextView) findViewById(R.id.tv_area);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        mBack_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A missing extra yields null, which also reaches every fragment through createFragment.
        String filter = getIntent().getStringExtra("filter");
        mTv_area.setText(filter);
        initTab();
        setViewPargerData();
    }

    private void initTab() {
        tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);

        // The highlight drawable fills the full tab width and is 12dp shorter than the tab, drawn
        // with the CENTENT_BACKGROUND gravity. For example, a 48dp tab gets a 36dp-high bar.
        tabLayout.setScrollBar(new DrawableBar(this, R.drawable.round_border_white_selector2, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabHeight) {
                return tabHeight - dipToPix(12);
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth;
            }
        });
        // Tab text colour moves between white and info_text as the pager changes pages.
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(R.color.info_text)));

        // Links the tab strip and the pager so each follows the other.
        indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);

    }

    /**
     * Each fragment gets its type code under "type" and the activity's filter extra under
     * "filter".
     */
    private SearchResultBackFragment createFragment(int typeTag) {
        SearchResultBackFragment fragment = new SearchResultBackFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", typeTag);
        String shoppingSTR = getIntent().getStringExtra("filter");
        bundle.putString("filter", shoppingSTR);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setViewPargerData() {
        mMFragments = new ArrayList<>();
        // The four titles and the four fragments added below are in matching order, so reordering
        // one list means reordering the other. In this order the type codes are 1, 3, 11 and 30.
        pagerAdapter = new HomeFragmentPageAdapterV2(getSupportFragmentManager(), mMFragments, LayoutInflater.from(this), new String[]{"美发", "美甲", "纹身", "健身"});
        mMFragments.add(createFragment(1));
        mMFragments.add(createFragment(3));
        mMFragments.add(createFragment(11));
        mMFragments.add(createFragment(30));

        indicatorViewPager.setAdapter(pagerAdapter);
        // The limit equals the page count, 4, so neighbouring pages are kept rather than recreated
        // when switching tabs.
        viewPager.setOffscreenPageLimit(mMFragments.size());//viewpager的缓存页数
    }

    /**
     * Scales dp by the display density and truncates to an int. For example, 12dp at density 2.0
     * gives 24 pixels.
     */
    public int dipToPix(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * 启动该activity的静态方法
     *
     * @param activity
     * @param filter   搜索的字符串
     */
    public static void start(Activity activity, String filter) {
        // The extra key must match the "filter" key that init and createFragment read.
        Intent intent = new Intent(activity, SearchResultBackActivity.class);
        intent.putExtra("filter", filter);
        activity.startActivity(intent);
    }
}
