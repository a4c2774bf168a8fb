/*
 * Opens a "更多" page where each category passed to start becomes a tab with its own
 * NearbyRecomArisanFragment. start stores the category list as a Serializable extra under
 * "position", and init reads it back. init builds a title array and a fragment list in the same
 * order and connects them to a ScrollIndicatorView through IndicatorViewPager. If the extra is
 * missing, is not a List or is empty, the pager is left unconfigured.
 */
package com.example.meiyue.view.activity;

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
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.HomeFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.NearbyRecomArisanFragment;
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

public class NearbyRecomArisanActivity extends BaseActivity implements View.OnClickListener {


    private ScrollIndicatorView tabLayout;//标签
    ViewPager viewPager;
    private IndicatorViewPager indicatorViewPager;//顶部标题
    private HomeFragmentPageAdapterV2 pagerAdapter;
    private List<Fragment> mFragments;

    @NonNull
    private PopularBrandFragment createSellerFragment(int type, int bannerId, String typeName) {
        PopularBrandFragment homeFragment = new PopularBrandFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putInt("bannerId", bannerId);
        bundle.putString("typeName", typeName);
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * dp转对应分辨率的px值
     */
    public int dipToPix(float dipValue) {
        // applyDimension multiplies by the display density and the int cast truncates; for
        // example, 12 dp at density 2.75 gives 33 px and at density 1.5 gives 18 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                getResources().getDisplayMetrics());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                if (RESULT_OK == resultCode) {
                    String cityName = (String) Hawk.get("CURRENT_CITY");
                }
                break;
        }
    }

    @Override
    protected void init() {

        HeadView head_this = findViewById(R.id.head_this);
        head_this.CenterText.setText("更多");
        mFragments = new ArrayList<>();
        Object object = getIntent().getSerializableExtra("position");
        if (object != null && object instanceof List) {
            List<HairIndexListBean.ResultBean.BeautifulTypeListBean> objectList = (List<HairIndexListBean.ResultBean.BeautifulTypeListBean>) object;
            // An empty list leaves viewPager and tabLayout unassigned and sets no adapter.
            if (objectList.size() > 0) {
                String[] titilt = new String[objectList.size()];
                // Title i and fragment i come from the same entry, so tab order matches page
                // order.
                for (int i = 0; i < objectList.size(); i++) {
                    titilt[i] = objectList.get(i).getName();
                    mFragments.add(createFragment(objectList.get(i)));
                }
                pagerAdapter = new HomeFragmentPageAdapterV2(getSupportFragmentManager(), mFragments, LayoutInflater.from(this), titilt);
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);
                tabLayout.setScrollBar(new DrawableBar(this, R.drawable.round_border_white_selector2, ScrollBar.Gravity.CENTENT_BACKGROUND) {


                    @Override
                    public int getHeight(int tabHeight) {
                        // The selection background is 12 dp shorter than its tab and spans the
                        // full tab width; for example, a 120 px tab at density 2 gives a 96 px
                        // tall bar.
                        return tabHeight - dipToPix(12);
                    }

                    @Override
                    public int getWidth(int tabWidth) {

                        return tabWidth;
                    }
                });
                // Tab text colour moves between white and info_text as the pager scrolls between
                // tabs.
                tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(R.color.info_text)));
                indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);
                indicatorViewPager.setAdapter(pagerAdapter);
                // The offscreen limit is capped at 3: five categories use 3, while two categories
                // use 2.
                if (mFragments.size() > 3) {
                    viewPager.setOffscreenPageLimit(3);
                } else {
                    viewPager.setOffscreenPageLimit(mFragments.size());
                }

            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_popular_brand;
    }

    @Override
    public void onClick(View view) {

    }
    public static void start(Context context, List<HairIndexListBean.ResultBean.BeautifulTypeListBean> object){
        Intent intent = new Intent(context, NearbyRecomArisanActivity.class);
        // The list is stored under the key "position", which init reads back with
        // getSerializableExtra.
        intent.putExtra("position",(Serializable)object);
        context.startActivity(intent);

    }

    @NonNull
    private NearbyRecomArisanFragment createFragment(HairIndexListBean.ResultBean.BeautifulTypeListBean typeListBeans) {
        // Each category fragment receives only the category id, as an int argument under "id".
        NearbyRecomArisanFragment recomArisanFragment = new NearbyRecomArisanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id", typeListBeans.getId());
        recomArisanFragment.setArguments(bundle);
        return recomArisanFragment;
    }
}
