/*
 * Hosts a pager whose single page is chosen by the int extra KEY_DATE_RANGE. Values 0 and 1 show a
 * PlatformInComeFragment built with that value, each with its own title, and 2 shows a
 * MyProxyFragment. initChildView finds the views, calls setScanScroll(false) on the pager and then
 * builds the adapter. initChildEvent wires the back button and a tab group whose checked button
 * selects page 0, 1 or 2, although the adapter holds at most one page.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.view.fragment.MyProxyFragment;
import com.example.meiyue.view.fragment.PlatformInComeFragment;
import com.example.meiyue.widget.ControlScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 预估收益
 */

public class EstimatedIncomeActivity extends BaseActivity  implements View.OnClickListener{

    /**
     * 类型 id  0:共享收益；1：已结算收益；2：我的邀请
     */
    public static final String KEY_TYPE_INCOME = "type_income";
    public static final String KEY_COUNT = "count";
    public static final String KEY_DATE_RANGE = "date_range";
    public static final String KEY_SETTLED = "settled";
    public static final int TYPE_SHARE = 0;
    public static final int TYPE_SETTLED = 1;
    public static final int TYPE_PROXY = 2;
    /**
     * Page type read from the intent; it is -1 when the extra is absent.
     */
    private int dateRange;

    private ImageView img_back;
    private TextView tvTitle;
    private RadioGroup rgTab;
    private ControlScrollViewPager viewPager;
    private MyPagerAdapter mMyPagerAdapter;
    private RadioButton rbSalesIncome;
    private RadioButton rbIncentiveIncome;
    private RadioButton rbTrainIncome;

    /**
     * Puts dateRange, which this screen reads as the page type 0, 1 or 2, and count as a double
     * extra, then starts the screen from the given context.
     */
    public static void startActivity(Context context,int dateRange,double count){
        Intent intent = new Intent(context,EstimatedIncomeActivity.class);
        intent.putExtra(KEY_DATE_RANGE,dateRange);
        intent.putExtra(KEY_COUNT,count);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_estimated_income;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        tvTitle = (TextView) findViewById(R.id.title);
        rgTab = (RadioGroup) findViewById(R.id.rgTab);
        viewPager = (ControlScrollViewPager) findViewById(R.id.viewpager);
        viewPager.setScanScroll(false);
        rbSalesIncome = (RadioButton) findViewById(R.id.rbSalesIncome);
        rbIncentiveIncome = (RadioButton) findViewById(R.id.rbIncentiveIncome);
        rbTrainIncome = (RadioButton) findViewById(R.id.rbTrainIncome);
        // initData must run after the views are found, because it writes tvTitle and sets the
        // pager's adapter.
        initData();
    }

    private void initData(){
        // A missing or unknown value matches no branch, so the title keeps its layout text and the
        // pager gets an empty adapter.
        dateRange = getIntent().getIntExtra(KEY_DATE_RANGE,-1);
        mMyPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // Share and settled both use PlatformInComeFragment and pass dateRange on, so the fragment
        // receives 0 or 1.
        if(dateRange == TYPE_SHARE){
            tvTitle.setText("共享收益");
            mMyPagerAdapter.addFrag(PlatformInComeFragment.getInstance(dateRange));
        }else if(dateRange == TYPE_SETTLED){
            tvTitle.setText("已结算收益");
            mMyPagerAdapter.addFrag(PlatformInComeFragment.getInstance(dateRange));
        }else if(dateRange == TYPE_PROXY){
            tvTitle.setText("邀请关注");
            mMyPagerAdapter.addFrag(new MyProxyFragment());
        }
        viewPager.setAdapter(mMyPagerAdapter);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);

        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The tabs ask for pages 0 to 2, but this screen's adapter contains at most one
                // fragment.
                switch (checkedId) {
                    case R.id.rbSalesIncome: //销售总收益
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rbIncentiveIncome:  //激励总收益
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rbTrainIncome:   //培育总收益
                        viewPager.setCurrentItem(2);
                        break;
                }
            }
        });
    }

    @Override
    public void bindDataToView(Object result) {

    }

    @Override
    public void bindMoreDataToView(Object object) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * Holds fragments in the order they were added, and a position is an index into that list.
     * Fragments must be added before setAdapter, because addFrag does not notify the pager that
     * the count changed.
     */
    class MyPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList = new ArrayList<>();

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);

        }

        @Override
        public Fragment getItem(int position) {

            // FragmentPagerAdapter calls getItem only when the FragmentManager has no fragment for
            // that position yet, so after a restore a saved fragment may be used instead of this
            // one.
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {

            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment) {
            mFragmentList.add(fragment);
        }
    }
}
