package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.utils.TabLayoutUtils;
import com.example.meiyue.view.fragment.CollectProductFragment;
import com.example.meiyue.widget.HeadView;
import com.meiyue.yuesa.R;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows collected products on a single pager page, with the tab strip hidden.
 */
public class MyCollectionActivity extends BaseFrameActivity {
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    private ArisanAttentionFragPageAdapter pagerAdapter;
    private HeadView mHeadView;
    private CollectProductFragment mCollectProductFragment;

    public static void startActivity(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化子view，必须要调用父类的方法
     */
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mHeadView = findViewById(R.id.head_view);
        String roleId = (String) Hawk.get("proxyLevel");
        mHeadView.CenterText.setText("我的收藏");
        mViewPager = findViewById(com.example.meiyue.R.id.my_attention_vp);
        tabLayout = findViewById(com.example.meiyue.R.id.my_attention_tb);
        // The tab layout is hidden but is still wired to the pager below, so it stays in step if
        // it is shown again.
        tabLayout.setVisibility(View.GONE);
        pagerAdapter = new ArisanAttentionFragPageAdapter(getSupportFragmentManager());
        mCollectProductFragment = new CollectProductFragment();
        pagerAdapter.addFrag(mCollectProductFragment);
        mViewPager.setAdapter(pagerAdapter);
        // Tab labels come from getPageTitle, so with one fragment only the first title is used.
        tabLayout.setupWithViewPager(mViewPager);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Posted so the indicator width is set after the tab layout has been attached and laid
        // out. Setting it here directly would run before that.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                TabLayoutUtils.setIndicatorWidth(tabLayout, MyCollectionActivity.this, 16, 16);
            }
        });
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutId() {
        return com.example.meiyue.R.layout.activity_arsian_my_attention;

    }

    /**
     * 加载p层
     */
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    /**
     * 绑定数据
     */
    @Override
    public void bindDataToView(Object data) {

    }

    /**
     * 绑定更多数据到视图
     */
    @Override
    public void bindMoreDataToView(Object data) {

    }

    /**
     * The page count follows the fragment list, not the title array.
     */
    static class ArisanAttentionFragPageAdapter extends FragmentPagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private String[] TabTitle = new String[]{"分享", "商品", "口碑"};

        public ArisanAttentionFragPageAdapter(FragmentManager fm) {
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

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are looked up by position, so the adapter must hold at most three fragments,
            // the size of TabTitle.
            return TabTitle[position];
        }

        /**
         * Call before setAdapter, because this method does not notify the adapter of the change.
         */
        public void addFrag(Fragment f) {
            mFragmentList.add(f);
        }
    }
}
