/*
 * Shows a search entry and four tabbed pages of recommendations, one for each category label
 * paired by index with a user-type code (1, 3, 11, 30). initTab builds the tab strip with its
 * drawable indicator and text colours and links it to the ViewPager through IndicatorViewPager,
 * and initView then gives that link its page adapter. Because initView uses the IndicatorViewPager
 * that initTab creates, and initTab needs mViewPager already found, the order of steps in init is
 * required.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.RecommendFragmentPageAdapterV2;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;
import com.meiyue.yuesa.R;

import java.util.ArrayList;
import java.util.List;

public class RecommendBrowseActivity extends BaseActivity  implements View.OnClickListener  {

    private ViewPager mViewPager;
    private RecommendFragmentPageAdapterV2 pagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    private ScrollIndicatorView tabLayout; // 分类导航
    private View search_container;

    @Override
    protected void init() {

        findViewById(R.id.back).setOnClickListener(this);

        // mViewPager must be looked up before initTab, because the IndicatorViewPager built there
        // takes it as an argument.
        search_container = findViewById(com.example.meiyue.R.id.search_container);
        mViewPager = findViewById(com.example.meiyue.R.id.viewpager);

        search_container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 SearchTechRecommendActivity.start(v.getContext());
            }
        });
        initTab();
        initView();
    }

    private void initView() {
        // Codes and labels pair by position, so 11 goes with the third label; both lists must stay
        // the same length and order.
        List<Integer> userTypeList = new ArrayList<>();
        userTypeList.add(1);
        userTypeList.add(3);
        userTypeList.add(11);
        userTypeList.add(30);
        pagerAdapter = new RecommendFragmentPageAdapterV2(getSupportFragmentManager(), LayoutInflater.from(this),
                userTypeList, new String[]{"美发", "美甲", "纹身", "健身"});
        indicatorViewPager.setAdapter(pagerAdapter);
    }

    private void initTab() {
        tabLayout = findViewById(com.example.meiyue.R.id.tab);
        // The indicator is drawn as a centred background behind the selected tab.
        tabLayout.setScrollBar(new DrawableBar(this, com.example.meiyue.R.drawable.round_border_white_selector2, ScrollBar.Gravity.CENTENT_BACKGROUND) {
            @Override
            public int getHeight(int tabHeight) {
                // The bar is 12 dp shorter than the tab and just as wide, so a 48 dp tab gets a 36
                // dp bar.
                return tabHeight - dipToPix(12);
            }

            @Override
            public int getWidth(int tabWidth) {
                return tabWidth ;
            }

        });
        // Selected tab text is white and the others use the info_text colour, with
        // OnTransitionTextListener handling the change between them.
        tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(com.example.meiyue.R.color.info_text)));
        indicatorViewPager = new IndicatorViewPager(tabLayout, mViewPager);

    }

    @Override
    public int getLayoutId() {
        return com.example.meiyue.R.layout.activity_recommend_browse;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.back) {
            this.finish();
        }
    }

    public int dipToPix(float dip) {
        // The pixel value is cut down to an int, not rounded, so 12 dp at density 2.5 gives 30 px
        // and 1.5 dp at density 1.5 gives 2 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, RecommendBrowseActivity.class);
        context.startActivity(intent);
    }
}
