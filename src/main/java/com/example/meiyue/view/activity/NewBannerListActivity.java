/*
 * Shows a tabbed pager of banner lists, one NewBannerListFragment for each category passed to
 * start. start puts the category list, an initial tab index and a header title into the intent.
 * initChildView sets the header, builds each fragment with only its category id, names the tabs by
 * type name, and wires HomeFragmentPageAdapterV2, the ViewPager and the ScrollIndicatorView
 * together through an IndicatorViewPager. getPresenter returns null and both bind methods are
 * empty, so all content comes from the fragments. If the list extra is missing, is not a List, or
 * is empty, only the header is set.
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
import com.example.meiyue.view.adapter.HomeFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.NewBannerListFragment;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewBannerListActivity extends BaseFrameActivity<NetBaseBeanV2> implements View.OnClickListener {
    private ViewPager viewPager;

    private HomeFragmentPageAdapterV2 pagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    private ScrollIndicatorView tabLayout;
    private List<Fragment> mFragments;


    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText(this.getIntent().getStringExtra("typeName")+"");

        // Created before the list check, so it is an empty list rather than null when no
        // categories arrive.
        mFragments = new ArrayList<>();


        // The category list start stores under "data". The tab index travels separately under
        // "position".
        Serializable serializableExtra = this.getIntent().getSerializableExtra("data");
        if (serializableExtra != null && serializableExtra instanceof List) {
            List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> datas = (List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean>) serializableExtra;
            // Fragments and titles are filled in the same loop, so index i of each refers to the
            // same category.
            if (datas.size() > 0) {
                String[] titles = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    titles[i] = datas.get(i).getTypeName();
                    mFragments.add(createFragment(datas.get(i)));
                }

                pagerAdapter = new HomeFragmentPageAdapterV2(getSupportFragmentManager(), mFragments, LayoutInflater.from(this), titles);

                viewPager = (ViewPager) this.findViewById(R.id.viewpager);
                tabLayout = (ScrollIndicatorView) this.findViewById(R.id.tab);
                // Same highlight sizing as the tabs elsewhere: full tab width, 12dp shorter than
                // the tab, centered. For example, a 90px tab at density 3.0 gets a 54px-high
                // background.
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

                // Every page stays alive. With 4 categories the limit is 4, so no fragment is
                // destroyed while swiping between them.
                viewPager.setOffscreenPageLimit(mFragments.size());

                indicatorViewPager.setAdapter(pagerAdapter);


                // Opens the tab given by the position extra, without animation. For example,
                // start(..., 2, ...) opens the third tab; a missing extra falls back to the first
                // tab.
                indicatorViewPager.setCurrentItem(this.getIntent().getIntExtra("position", 0), false);

            }
        }
    }

    @NonNull
    private NewBannerListFragment createFragment(SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean bean) {

        // Only the category id goes into the arguments; this fragment gets no parent id.
        NewBannerListFragment fragment = new NewBannerListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", bean.getId());
        fragment.setArguments(bundle);
        return fragment;
    }



    /**
     * The cast throws ClassCastException if beanList's runtime class does not implement
     * Serializable.
     */
    public static void start(Context context, List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> beanList, int position,String typeNameTittle) {
        Intent intent = new Intent(context, NewBannerListActivity.class);
        intent.putExtra("data", (Serializable) beanList);
        intent.putExtra("position", position);
        intent.putExtra("typeName",typeNameTittle);
        context.startActivity(intent);
    }

    /**
     * Converts dp to whole pixels using the screen density, truncating. For example, 12dp at
     * density 3.0 gives 36px.
     */
    public int dipToPix(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics()) ;
    }



    @Override
    public void bindDataToView(NetBaseBeanV2 result) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 result) {

    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        // This layout must contain the viewpager and tab views that initChildView looks up.
        return R.layout.v2_product_new_list;
    }

    @Override
    public void onClick(View v) {
        // A click on back_this closes the screen; clicks on other views are ignored.
        switch (v.getId()) {
            case R.id.back_this:
                finish();
                break;

        }

    }

}
