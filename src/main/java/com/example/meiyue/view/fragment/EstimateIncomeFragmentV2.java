/*
 * Income screen that holds four content pages, one for each refund and settled filter combination,
 * in a pager, and switches between them from a row of tab texts. The date range and income type
 * from the arguments are given to every page when the pages are built. Each page also gets its own
 * fixed filter pair. Clicking a tab styles it as selected and shows the page at the same index,
 * while the search text opens the search screen instead.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.intent.IntentUtil;
import com.example.meiyue.view.activity.SearchIncomeActivity;
import com.example.meiyue.view.activity.base.BaseFragmentV2;
import com.example.meiyue.view.adapter.CustomFragmentPagerAdapter;
import com.example.meiyue.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：收益页面
 */
public class EstimateIncomeFragmentV2 extends BaseFragmentV2 {
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_refund)
    TextView tvRefund;
    @BindView(R.id.tv_settled)
    TextView tvSettled;
    @BindView(R.id.tv_no_settled)
    TextView tvNoSettled;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    /**
     * Read in init and passed unchanged to all four pages.
     */
    private int dateRange;
    private int proxyIncomeType;
    private String settled;
    private String refund;
    /**
     * The tab currently styled as selected; it is null until setButtonStyle first runs.
     */
    private TextView cacheView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_estimate_income;
    }

    @Override
    public void init() {
        // The arguments must be read before initFragments, which passes them on to each page.
        super.init();
        dateRange = getArguments().getInt("PARAM_1001");
        proxyIncomeType = getArguments().getInt("PARAM2_1001");
        initFragments();
    }

    @OnClick({R.id.tv_all, R.id.tv_refund, R.id.tv_settled, R.id.tv_no_settled, R.id.tv_search})
    public void onClick(View view) {
        // Each tab's pager index matches the order of pages built in initFragments: 0 has no
        // filter, 1 has refund true, 2 has settled true and 3 has both false.
        switch (view.getId()) {
            case R.id.tv_all:
                setButtonStyle(tvAll);
                refund = null;
                settled = null;
                vpContent.setCurrentItem(0);
                break;
            case R.id.tv_refund:
                setButtonStyle(tvRefund);
                refund = "true";
                settled = null;
                vpContent.setCurrentItem(1);
                break;
            case R.id.tv_settled:
                setButtonStyle(tvSettled);
                refund = null;
                settled = "true";
                vpContent.setCurrentItem(2);
                break;
            case R.id.tv_no_settled:
                setButtonStyle(tvNoSettled);
                refund = "false";
                settled = "false";
                vpContent.setCurrentItem(3);
                break;
            case R.id.tv_search:
                IntentUtil.start(getMContext(), SearchIncomeActivity.class);
                break;
        }
    }

    /**
     * Clicking the selected tab again changes nothing. Otherwise the new tab is enlarged to 15dp
     * (converted to pixels) in dark text, and the previous tab goes back to 13dp gray, so only one
     * tab looks selected.
     */
    private void setButtonStyle(TextView view) {
        if (cacheView != null && view == cacheView)
            return;
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(15));
        view.setTextColor(Color.parseColor("#333333"));
        if (cacheView != null) {
            cacheView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(13));
            cacheView.setTextColor(Color.parseColor("#999999"));
        }
        cacheView = view;
    }

    public static EstimateIncomeFragmentV2 newInstance(int dateRange, int proxyIncomeType) {
        Bundle bundle2 = new Bundle();
        bundle2.putInt("PARAM_1001", dateRange);
        bundle2.putInt("PARAM2_1001", proxyIncomeType);
        EstimateIncomeFragmentV2 fragment = new EstimateIncomeFragmentV2();
        fragment.setArguments(bundle2);
        return fragment;
    }

    private void initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(EstimateIncomeContentFragmentV2.newInstance(dateRange, proxyIncomeType, null, null));
        // The factory takes refund before settled, so this page filters on refund true and the
        // next page on settled true.
        fragments.add(EstimateIncomeContentFragmentV2.newInstance(dateRange, proxyIncomeType, "true", null));
        fragments.add(EstimateIncomeContentFragmentV2.newInstance(dateRange, proxyIncomeType, null, "true"));
        fragments.add(EstimateIncomeContentFragmentV2.newInstance(dateRange, proxyIncomeType, "false", "false"));
        // A limit of 4 keeps pages up to four positions away from the current one, which covers
        // all four pages. Switching tabs therefore does not destroy a page's views or its loaded
        // list.
        vpContent.setOffscreenPageLimit(4);
        vpContent.setSmoothScroll(false);
        vpContent.setAdapter(new CustomFragmentPagerAdapter(getChildFragmentManager(), fragments));
        // Marks the first tab as selected to match the pager's starting page 0.
        setButtonStyle(tvAll);
    }
}
