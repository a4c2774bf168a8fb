/*
 * Shows a swipeable, tabbed set of work categories handed over through an Intent. start() packs
 * the list, a start position and a filter string into extras. init() reads them back and builds
 * one tab title per item from getName(). It then links a ScrollIndicatorView to the ViewPager
 * through IndicatorViewPager and jumps to the requested page. The header's centre text shows the
 * filter. If the "data" extra is missing, is not a List or is empty, no adapter is set and the
 * pager has no pages.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.UploadingOfWorkBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.SearchDetailSecondListAdapter;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;

import java.io.Serializable;
import java.util.List;

public class SearchDetailSecondActivity extends BaseActivity {

    private ViewPager viewPager;
    private ScrollIndicatorView tabLayout;
    private IndicatorViewPager indicatorViewPager;
    private SearchDetailSecondListAdapter pagerAdapter;
    @Override
    protected void init() {
        // The category strip from the shared layout is hidden, because the tabs built here take
        // its place.
        findViewById(R.id.categray).setVisibility(View.GONE);

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);


        // The selection drawable is drawn centred behind the current tab, as wide as the tab and
        // 12 dp shorter. For example, a 40 px tab at density 2 gives 40 - 24 = 16 px.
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
        // The selected tab's text turns white and the other tabs use the info_text colour, blended
        // while swiping.
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(R.color.info_text)));
        indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);

        // The "data" extra is written by start(). The cast below is unchecked, so the element type
        // is not verified at runtime.
        Serializable dataSer = getIntent().getSerializableExtra("data");
        if (dataSer!=null && dataSer instanceof List){
            List<UploadingOfWorkBean.ResultBean> data= (List<UploadingOfWorkBean.ResultBean>)dataSer;
            // Titles are collected in list order, so tab i is labelled with item i's name.
            if (data.size()>0){
                String[] titles = new String[data.size()];
                for (int i=0;i< data.size();i++){
                    titles[i] = data.get(i).getName();
                }
                pagerAdapter = new SearchDetailSecondListAdapter(getSupportFragmentManager(),data, LayoutInflater.from(SearchDetailSecondActivity.this),titles,getIntent().getStringExtra("filter"));


        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);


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
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(R.color.info_text)));
        indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);

        // The number of pages kept alive on each side is capped at 5. With 8 categories the limit
        // is 5; with 3 categories it is 3.
        if (data.size() > 5) {
                    viewPager.setOffscreenPageLimit(5);
        } else {
                    viewPager.setOffscreenPageLimit(data.size());
                }

                indicatorViewPager.setAdapter(pagerAdapter);

                // A missing "position" extra falls back to page 0. Passing false switches pages
                // without a scroll animation.
                indicatorViewPager.setCurrentItem(getIntent().getIntExtra("position",0),false);
            }
        }

        findViewById(R.id.head_container).setVisibility(View.VISIBLE);
        HeadView headView = (HeadView) findViewById(R.id.parent_head);
        headView.setVisibility(View.VISIBLE);
        headView.CenterText.setText(getIntent().getStringExtra("filter"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_product_new_list;
    }
    /**
     * Converts dp to pixels with the screen's display metrics and truncates toward zero, so 12 dp
     * at density 1.5 gives 18.
     */
    public int dipToPix(float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics());
    }

    /**
     * The list is cast to Serializable, so at runtime it must be a serializable List such as
     * ArrayList; otherwise the cast throws ClassCastException.
     */
    public static void start(Context context, List<UploadingOfWorkBean.ResultBean> dataSer, int currentPosition, String filter ){
        Intent i = new Intent(context,SearchDetailSecondActivity.class);
        i.putExtra("data", (Serializable) dataSer);
        i.putExtra("position",currentPosition);
        i.putExtra("filter",filter);
        context.startActivity(i);
    }
}
