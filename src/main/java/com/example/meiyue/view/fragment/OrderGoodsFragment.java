/*
 * Hosts the goods-order screen as six tabs over a pager, each page a GoodsTypeFragment created
 * with its own status argument, and opens on the tab chosen through getInstance. Tab titles live
 * in the adapter's fixed array, so pages and titles match only by insertion order.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 货物订单
 */
public class OrderGoodsFragment extends BaseFrameFragment {

    private XTabLayout tabLayout;
    private ViewPager viewpager;
    private int checkIndex = 0;
    private GoodsTypeFragment mAllOrderFragment;
    private GoodsTypeFragment mWaitPayFragment;
    private GoodsTypeFragment mDeliveryFragment;
    private GoodsTypeFragment mReceiveFragment;
    private GoodsTypeFragment mEvaluationFragemnt;
    private GoodsTypeFragment mAfterSaleFragment;
    private MyPagerAdapter mMyPagerAdapter;

    /**
     * Stores the start tab under "checkIndex", which initChildView reads back, so the fragment
     * needs these arguments. Indexes 0 to 5 select an existing tab; for example, 2 opens "待发货".
     */
    public static OrderGoodsFragment getInstance(int fragmentIndex){
        OrderGoodsFragment orderGoodsFragment = new OrderGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("checkIndex",fragmentIndex);
        orderGoodsFragment.setArguments(bundle);
        return orderGoodsFragment;
    }

    @Override
    protected void initChildView(View view) {
        checkIndex = getArguments().getInt("checkIndex");
        tabLayout = view.findViewById(R.id.tablayout);
        viewpager = view.findViewById(R.id.viewPager);
        mAllOrderFragment = GoodsTypeFragment.getInstance(-1);
        mWaitPayFragment = GoodsTypeFragment.getInstance(0);
        mDeliveryFragment = GoodsTypeFragment.getInstance(1);
        mReceiveFragment = GoodsTypeFragment.getInstance(2);
        mEvaluationFragemnt = GoodsTypeFragment.getInstance(3);
        mAfterSaleFragment = GoodsTypeFragment.getInstance(100);
        mMyPagerAdapter = new MyPagerAdapter(getChildFragmentManager());
        // The add order must follow the titles array, because getPageTitle looks titles up by the
        // same position as getItem.
        mMyPagerAdapter.addFrag(mAllOrderFragment);
        mMyPagerAdapter.addFrag(mWaitPayFragment);
        mMyPagerAdapter.addFrag(mDeliveryFragment);
        mMyPagerAdapter.addFrag(mReceiveFragment);
        mMyPagerAdapter.addFrag(mEvaluationFragemnt);
        mMyPagerAdapter.addFrag(mAfterSaleFragment);

        viewpager.setAdapter(mMyPagerAdapter);
        // With six pages this limit keeps every page alive while the user swipes, so none reloads
        // when revisited.
        viewpager.setOffscreenPageLimit(6);
        tabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
        tabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tabLayout.setxTabDisplayNum(6);
        tabLayout.setupWithViewPager(viewpager);
        // Selected after setupWithViewPager so the tab bar follows the chosen page.
        viewpager.setCurrentItem(checkIndex);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order_goods;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    public void bindDataToView(Object o) {

    }

    @Override
    public void bindMoreDataToView(Object o) {

    }
    /**
     * A non-state adapter: fragments it creates stay in the fragment manager when off screen. At
     * most six pages may be added, since getPageTitle indexes the six-entry titles array by page
     * position.
     */
    static class MyPagerAdapter extends FragmentPagerAdapter {

        // 每个Fragment对应一个Title
        private List<Fragment> mFragmentList = new ArrayList<>();
        private String[] titles = new String[]{"全部","待付款","待发货","待收货","待评价","退款/售后"};

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }
        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
