/*
 * Hosts a swipeable set of seller-list pages, one for each subcategory handed in by start. start
 * packs a parent id and the subcategory list into the intent. init reads them back and builds one
 * NearbyRecommendSellerFragment per entry, whose arguments carry the parent id and that entry's
 * id; the entry's type name becomes its tab title. HomeFragmentPageAdapterV2 feeds the fragments
 * to the ViewPager, and an IndicatorViewPager ties that pager to the ScrollIndicatorView tab
 * strip, which draws a rounded background behind the selected tab and gives tab text two colors.
 * Nothing past the header is built when the list extra is missing, is not a List, or is empty.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.HomeFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.NearbyRecommendSellerFragment;
import com.example.meiyue.view.fragment.PopularBrandFragment;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NearbyRecommendSellerActivity extends BaseActivity implements View.OnClickListener {


    @Override
    public int getLayoutId() {
        // The layout must provide the head_this, viewpager and tab views, because init looks all
        // three up by id.
        return R.layout.frag_popular_brand;
    }

    @Override
    public void onClick(View view) {

    }


    /**
     * Assigned only inside init when the list is non-empty; otherwise it stays null.
     */
    ViewPager viewPager;

    private HomeFragmentPageAdapterV2 pagerAdapter;
    private IndicatorViewPager indicatorViewPager;
    private ScrollIndicatorView tabLayout;
    /**
     * Index i here matches index i of the titles array built in init, so each tab title lines up
     * with its page.
     */
    private List<Fragment> mFragments;

    /**
     * Reads mParentId, so init must assign that field before the loop that calls this method, or
     * every fragment gets 0.
     */
    @NonNull
    private NearbyRecommendSellerFragment createFragment(SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean bean) {

        NearbyRecommendSellerFragment fragment = new NearbyRecommendSellerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("parentId", mParentId);
        bundle.putInt("id", bean.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    private PopularBrandFragment createSellerFragment(int type, int bannerId, String typeName) {

        PopularBrandFragment fragment = new PopularBrandFragment();


        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("bannerId", bannerId);
        bundle.putString("typeName", typeName);

        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * TypedValue scales dp by the screen density and the cast truncates toward zero. For example,
     * 12dp at density 2.0 gives 24px, and at density 1.5 gives 18px.
     */
    public int dipToPix(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                getResources().getDisplayMetrics()) ;
    }

    /**
     * Defaults to 0 when the launching intent has no parentId extra.
     */
    private int mParentId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (100 == requestCode&&Activity.RESULT_OK==resultCode){

            String currentCitiy = (String) Hawk.get("CURRENT_CITY");
        }
    }

    @Override
    protected void init() {

        mFragments = new ArrayList<>();

        ((HeadView) this.findViewById(R.id.head_this)).CenterText.setText("更多");

        // Read before the fragments are built, since createFragment copies this value into each
        // fragment's arguments.
        mParentId = this.getIntent().getIntExtra("parentId", 0);


        // Under the key "position", start stores the subcategory list rather than an index.
        Serializable serializableExtra = this.getIntent().getSerializableExtra("position");
        // The instanceof test is also false for null. Only the container type is checked here, not
        // the element type.
        if (serializableExtra != null && serializableExtra instanceof List) {
            List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> datas = (List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean>) serializableExtra;
            if (datas.size() > 0) {
                // One title slot per entry, filled in the same loop that adds the fragment, so tab
                // i and page i describe the same subcategory.
                String[] titles = new String[datas.size()];
                for (int i = 0; i < datas.size(); i++) {
                    titles[i] = datas.get(i).getTypeName();
                    mFragments.add(createFragment(datas.get(i)));
                }

                pagerAdapter = new HomeFragmentPageAdapterV2(getSupportFragmentManager(), mFragments, LayoutInflater.from(this), titles);

                viewPager = (ViewPager) this.findViewById(R.id.viewpager);
                tabLayout = (ScrollIndicatorView) this.findViewById(R.id.tab);
                // The highlight is centered, takes the full tab width, and is 12dp shorter than
                // the tab. For example, a 96px tab at density 2.0 gets a 72px-high background.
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


                // Both views must already be looked up; the adapter is attached through the
                // IndicatorViewPager so that tabs and pages stay in sync.
                indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);


                indicatorViewPager.setAdapter(pagerAdapter);

                // Passing false jumps to the page without the scroll animation.
                indicatorViewPager.setCurrentItem(this.getIntent().getIntExtra("position", 0), false);

                // Keeps at most 3 pages alive on each side. With 5 categories the limit is 3; with
                // 2 categories it is 2.
                if (mFragments.size() > 3) {
                    viewPager.setOffscreenPageLimit(3);
                } else {

                    viewPager.setOffscreenPageLimit(mFragments.size());
                }
            }
        }
    }


    /**
     * The cast to Serializable throws ClassCastException if the list's runtime class does not
     * implement Serializable. An ArrayList passes.
     */
    public static void start(Context context, List<SellerIndexBean.ResultBean.CommodityTypeDtoBean.ChildrenBean> list, int parentId) {
        Intent intent = new Intent(context, NearbyRecommendSellerActivity.class);
        intent.putExtra("parentId", parentId);
        intent.putExtra("position", (Serializable) list);
        context.startActivity(intent);
    }


}
