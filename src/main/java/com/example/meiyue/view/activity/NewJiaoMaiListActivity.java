/*
 * Shows the child categories of a product type as swipeable pages with a scrolling tab strip, one
 * NewProductListFragment per child. start() puts the child list, the selected index and the type
 * name into the Intent. initChildView() reads these back, sets the header title from the type
 * name, builds the fragments and tab titles in the same loop, and hands both to
 * HomeFragmentPageAdapterV2, which IndicatorViewPager binds to the ViewPager and tab view. No
 * presenter is supplied, so the list-binding callbacks do nothing.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.utils.permission.LogUtils;
import com.example.meiyue.view.adapter.HomeFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.NewProductListFragment;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The data type parameter is NetBaseBeanV2, but with no presenter no response reaches the bind
 * methods below.
 */
public class NewJiaoMaiListActivity extends BaseFrameActivity<NetBaseBeanV2> implements View.OnClickListener {
    private ViewPager viewPager;
    private HomeFragmentPageAdapterV2 pagerAdapter;
    private ScrollIndicatorView tabLayout;
    private IndicatorViewPager indicatorViewPager;
    private List<Fragment> mFragments;
    @Override
    protected int getLayoutId() {
        return R.layout.v2_product_new_list;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 dataBean) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 dataBean) {

    }


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        // The header text is the "typeName" extra as passed to start().
        parent_head.CenterText.setText(""+getIntent().getStringExtra("typeName"));
        mFragments = new ArrayList<>();
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // instanceof is already false for null; the cast below assumes ChildrenBean elements, as
        // start() puts them.
        if(serializableExtra != null && serializableExtra instanceof List) {
            List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> data = (List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean>) serializableExtra;
            if(data.size() > 0){
                String[] name = new String[data.size()];
                // Each index gets both a title and a fragment, so tab i and page i always refer to
                // the same child category.
                for(int i = 0;i<data.size();i++){
                    name[i] = data.get(i).getTypeName();
                    mFragments.add(createFragment(data.get(i)));
                }
                pagerAdapter = new HomeFragmentPageAdapterV2(getSupportFragmentManager(), mFragments, LayoutInflater.from(this),name);
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);
                // Tab highlight is as wide as the tab and 12dp shorter, e.g. 100px tall tab at
                // density 3 gives a 64px bar.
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
                // Keeps at most 3 pages on each side alive; 6 children give a limit of 3, 2
                // children a limit of 2.
                if (mFragments.size() > 3) {
                    viewPager.setOffscreenPageLimit(3);
                } else{
                    viewPager.setOffscreenPageLimit(mFragments.size());
                }
                indicatorViewPager.setAdapter(pagerAdapter);
                // Selects the requested child without animation; a missing extra gives 0.
                indicatorViewPager.setCurrentItem(getIntent().getIntExtra("position",0), false);
            }
        }
    }

    @NonNull
    private NewProductListFragment createFragment(SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean bean) {
        NewProductListFragment fragment = new NewProductListFragment();
        Bundle arg = new Bundle();
        arg.putInt("id", bean.getId());
        LogUtils.e("dd == "+bean.getParentId());
        arg.putInt("parentId", bean.getParentId());
        fragment.setArguments(arg);
        return fragment;
    }

    public static void start(Context mContext, List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> data, int position, String typeName) {
        Intent intent = new Intent(mContext, NewJiaoMaiListActivity.class);
        intent.putExtra("data", (Serializable) data);
        intent.putExtra("position", position);
        intent.putExtra("typeName", typeName);
        mContext.startActivity(intent);
    }

    /**
     * Converts dp to whole pixels using the display density, truncating the fraction.
     */
    public int dipToPix(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    @Override
    public void onClick(View view) {
        // Only the view with id back_this closes the activity.
        if(view.getId()==R.id.back_this){
            finish();
        }
    }
}
