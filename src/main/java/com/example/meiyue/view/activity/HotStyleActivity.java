/*
 * Shows commodity types as scrollable tabs over a ViewPager, with one HotStyleFragment per type.
 * The types arrive as a parcelable list extra. The "type" extra is the index of the page to open
 * first, not a type id. init reads both extras and wires the back button, then fills the tabs and
 * the pages, but only when the list is non-empty.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.fragment.HotStyleFragment;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.util.ArrayList;
import java.util.List;

public class HotStyleActivity extends BaseActivity {


    private ViewPagerAdapter myPageAdapter;
    private XTabLayout tab_layout;
    private ViewPager view_pager;
    /**
     * tab title
     */
    private ArrayList<GetAllCommodityTypeBean.ResultBean.ItemsBean> shopTitleList;
    /**
     * Index of the page to show first; 0 leaves the pager on its first page.
     */
    private int type = 0;
    @Override
    protected void init() {

        type = getIntent().getIntExtra("type", 0);
        shopTitleList = getIntent().getParcelableArrayListExtra("list");

        tab_layout = findViewById(R.id.tab_layout);
        view_pager = findViewById(R.id.view_pager);

        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        myPageAdapter = new ViewPagerAdapter(getSupportFragmentManager());

        // With a missing or empty list the screen stays blank: the adapter is created but never
        // set on the pager.
        if (null == shopTitleList || shopTitleList.size() == 0) {

            return;
        }

        initTabLayout();
        initViewPage();
    }

    private void initViewPage() {
        view_pager.setOffscreenPageLimit(1);
        for (int i = 0; i < shopTitleList.size(); i++) {
            HotStyleFragment fragment = new HotStyleFragment();
            Bundle bundle = new Bundle();
            // Each page gets its type's id and banner URL as arguments, and the adapter stores the
            // type name as that page's title at the same index.
            bundle.putInt("id", shopTitleList.get(i).getId());
            bundle.putString("imgurl", shopTitleList.get(i).getBanner());
            fragment.setArguments(bundle);
            myPageAdapter.addFrag(fragment, shopTitleList.get(i).getTypeName());
        }
        view_pager.setAdapter(myPageAdapter);
        tab_layout.setupWithViewPager(view_pager);

        // For example, type 2 opens the third page, and 500 ms later the tab strip is scrolled to
        // that same index.
        if (type != 0) {
            view_pager.setCurrentItem(type);

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tab_layout.setScrollPosition(type, 0, true);
                }
            }, 500);
        }
    }

    private void initTabLayout() {
        tab_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);
        tab_layout.setCalculateScrollXToZero(true);
        for (GetAllCommodityTypeBean.ResultBean.ItemsBean bean : shopTitleList) {
            tab_layout.addTab(tab_layout.newTab().setText(bean.getTypeName()));
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hotstyle;
    }

    /**
     * Holds fragments and titles in two lists that addFrag fills together, so index i in each list
     * belongs to the same page.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * type is the zero-based index of the page to open first, and list supplies one tab and one
     * page per item.
     */
    public static void startHotStyleActivity(Context context,int type,ArrayList<GetAllCommodityTypeBean.ResultBean.ItemsBean> list) {
        Intent intent = new Intent(context, HotStyleActivity.class);
        intent.putExtra("type",type);
        intent.putParcelableArrayListExtra("list",list);
        context.startActivity(intent);
    }
}
