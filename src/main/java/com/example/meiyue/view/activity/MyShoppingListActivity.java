/*
 * Hosts three order lists (to-pay, refund and invalid) as tabs of a ViewPager linked to a
 * TabLayout. init reads the Applyflag extra before initTab builds the fragments, so the flag can
 * ask the first two lists to refresh once. RefundOrderFragment is given this activity as its
 * callback, so it can ask the to-pay list to refresh through RefreshSv.
 */
package com.example.meiyue.view.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.meiyue.R;
import com.example.meiyue.modle.utils.TabLayoutUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.ShoppingPageAdapter;
import com.example.meiyue.view.fragment.InvalidOrderFragment;
import com.example.meiyue.view.fragment.OrderToPayFragment;
import com.example.meiyue.view.fragment.RefundOrderFragment;
import com.example.meiyue.widget.CallBackMyShoppingList;

import java.util.ArrayList;
import java.util.List;

public class MyShoppingListActivity extends BaseActivity implements CallBackMyShoppingList {
    private ViewPager mShopping_viewpager;
    private TabLayout tabLayout;
    private List<Fragment> mFragments;
    private ShoppingPageAdapter pagerAdapter;

    private InvalidOrderFragment mInvalidOrderFragment;
    private OrderToPayFragment mOrderToPayFragment;
    private RefundOrderFragment mRefundOrderFragment;

    private boolean mApplyflag = false;

    @Override
    protected void init() {
        mShopping_viewpager = (ViewPager) findViewById(R.id.shopping_viewpager);
        mApplyflag = getIntent().getBooleanExtra("Applyflag", false);
        initTab();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    private void initTab() {
        mFragments = new ArrayList<>();
        mOrderToPayFragment = new OrderToPayFragment();
        mRefundOrderFragment = new RefundOrderFragment();
        mInvalidOrderFragment = new InvalidOrderFragment();
        mFragments.add(mOrderToPayFragment);
        mFragments.add(mRefundOrderFragment);
        mFragments.add(mInvalidOrderFragment);
        tabLayout = (TabLayout) findViewById(R.id.shopping_sliding_tabs);
        pagerAdapter = new ShoppingPageAdapter(getSupportFragmentManager(), mFragments);
        // The offscreen limit equals the fragment count of 3, so once created, all three pages
        // stay alive while the user switches tabs.
        mShopping_viewpager.setOffscreenPageLimit(mFragments.size());
        mShopping_viewpager.setAdapter(pagerAdapter);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setupWithViewPager(mShopping_viewpager);
        // Deferred with post so the indicator width is adjusted after the tabs created by
        // setupWithViewPager have been laid out.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(tabLayout, mContext, 30, 30);
            }
        });
        mRefundOrderFragment.setCallBackMyShoppingList(this);
        // Set by the launching intent; the flag is reset after it requests the one automatic
        // refresh.
        if (mApplyflag) {
            mOrderToPayFragment.setAutoRefresh();
            mRefundOrderFragment.setAutoRefresh();
            mApplyflag = false;
        }
    }

    //退货后刷新初始界面的列表页面
    @Override
    public void RefreshSv() {
        // The null check covers a callback that arrives before initTab has created the fragment.
        if (mOrderToPayFragment != null)
            mOrderToPayFragment.setAutoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_myshopping_list;
    }

}
