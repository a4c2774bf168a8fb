/*
 * Shows a store's orders as three tabbed fragment pages, and each page gets the same store number.
 * startSelfActivity puts the number under the "storelNo" extra; init calls initTab, which reads
 * that extra back, passes it to every fragment under "storeNo" and attaches them to the pager and
 * tabs.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.example.meiyue.modle.utils.TabLayoutUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.AppointmentOrderAdapter;
import com.example.meiyue.view.fragment.BusinessCancleFragment;
import com.example.meiyue.view.fragment.BusinessCompleteFragment;
import com.example.meiyue.view.fragment.EvaluatedOrderFragment;
import com.example.meiyue.widget.HeadView;
import com.meiyue.yuesa.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 商家订单
 */
public class BusinessOrderActivity extends BaseActivity{

    private TabLayout tabLayout;
    private ViewPager mShopping_viewpager;
    private EvaluatedOrderFragment mEvaluatedOrderFragment;
    private BusinessCompleteFragment mArisanCompletedFragment;
    private BusinessCancleFragment mBusinessCancleFragment;
    private AppointmentOrderAdapter pagerAdapter;
    private List<Fragment> mFragments;
    private String mStoreNo;
    private String mTeachNo;

    @Override
    public int getLayoutId() {
        return com.example.meiyue.R.layout.activity_appointment_order;
    }

    @Override
    protected void init() {
        initTab();
    }

    private void initTab() {
        ((HeadView)findViewById(R.id.head_view)).CenterText.setText("商家订单");
        mShopping_viewpager = (ViewPager) findViewById(com.example.meiyue.R.id.shopping_viewpager);
        tabLayout = (TabLayout) findViewById(com.example.meiyue.R.id.shopping_sliding_tabs);
        mFragments = new ArrayList<>();
        Bundle bundle = new Bundle();
        // The extra key "storelNo" must match startSelfActivity, while the fragments read the
        // value under "storeNo"; if the extra is missing, they get null. One Bundle is shared by
        // all three fragments.
        bundle.putString("storeNo",getIntent().getStringExtra("storelNo"));
        mEvaluatedOrderFragment = new EvaluatedOrderFragment();
        mEvaluatedOrderFragment.setArguments(bundle);
        mArisanCompletedFragment = new BusinessCompleteFragment();
        mArisanCompletedFragment.setArguments(bundle);
        mBusinessCancleFragment = new BusinessCancleFragment();
        mBusinessCancleFragment.setArguments(bundle);
        // The order of these adds sets the page and tab order.
        mFragments.add(mEvaluatedOrderFragment);
        mFragments.add(mArisanCompletedFragment);
        mFragments.add(mBusinessCancleFragment);
        pagerAdapter = new AppointmentOrderAdapter(getSupportFragmentManager(), this, mFragments);
        mShopping_viewpager.setOffscreenPageLimit(4);
        mShopping_viewpager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(mShopping_viewpager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posting the indicator-width change puts it on the UI thread's queue, so it runs after
        // setupWithViewPager has created the tabs.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(tabLayout,mContext,16,16);
            }
        });
    }
    /**
     * The store number goes under "storelNo", the key initTab reads.
     */
    public static void startSelfActivity(Context context,String storeNo) {
        Intent intent = new Intent(context,BusinessOrderActivity.class);
        intent.putExtra("storelNo",storeNo);
        context.startActivity(intent);
    }
}
