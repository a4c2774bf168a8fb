/*
 * Shows a horizontally paged list of hair categories that the caller passes in, with a scrolling
 * tab strip and a sort popup. The static start() puts the category list, the selected index and a
 * type name into the Intent; init() reads the list back, builds one tab title per category, wires
 * NewHairCategoryListAdapter, the ViewPager and the tab indicator together, and opens the
 * requested page. Tapping the categray row calls clickAdd(), whose popup options route through
 * update(). update() rewrites the public mOrder/isTogether fields and the tv_sort label, then
 * re-sends the visible hint to the current page fragment.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.NewHairCategoryListAdapter;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.scroll_bar.DrawableBar;
import com.example.meiyue.widget.scroll_bar.IndicatorViewPager;
import com.example.meiyue.widget.scroll_bar.OnTransitionTextListener;
import com.example.meiyue.widget.scroll_bar.ScrollBar;
import com.example.meiyue.widget.scroll_bar.ScrollIndicatorView;

import java.io.Serializable;
import java.util.List;

public class NewHairCategoryListActivity extends BaseActivity implements View.OnClickListener{
    protected HeadView parent_head;
    private ViewPager viewPager;
    public TextView tv_sort;
    private NewHairCategoryListAdapter pagerAdapter;
    private ScrollIndicatorView tabLayout;
    private IndicatorViewPager indicatorViewPager;
    public LinearLayout categray;
    /**
     * Sort state: "1" with isTogether false for 新品, "1" with isTogether true for 拼单, "2" with
     * isTogether false for 附近; it starts at the 新品 setting.
     */
    public String mOrder = "1";
    public boolean isTogether = false;

    /**
     * Builds a new popup on every call, 70dp wide, whose three buttons share one listener that
     * closes the popup before passing the tapped id to update().
     */
    private void clickAdd() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.catrgory_item, null);
        final PopupWindow popWindow = new PopupWindow(contentView,
                DensityUtils.dip2px(this,70), ViewGroup.LayoutParams.WRAP_CONTENT);
        View.OnClickListener clickListner = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                update(v.getId());
            }
        };
        contentView.findViewById(R.id.btn_new).setOnClickListener(clickListner);
        contentView.findViewById(R.id.btn_nearby).setOnClickListener(clickListner);
        contentView.findViewById(R.id.btn_together).setOnClickListener(clickListner);
        // Focusable and outside-touchable with a background drawable set, the popup closes on a
        // tap outside it; ColorDrawable(0) keeps that background fully transparent.
        popWindow.setFocusable(true);
        popWindow.setBackgroundDrawable(new ColorDrawable(0));
        popWindow.setOutsideTouchable(true);
        // Because the focusable popup takes key events, the back key is handled here so it closes
        // the popup instead of the activity.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if(keyCode==KeyEvent.KEYCODE_BACK){
                    popWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popWindow.setAnimationStyle(R.style.popmenu_animation);
        // Dropped below tv_sort and shifted 15dp to the right.
        popWindow.showAsDropDown(tv_sort, DensityUtils.dip2px(this,15), 0);
    }

    /**
     * Maps a popup button id to the sort state and the tv_sort label.
     */
    private void update(int id) {
        if(id == R.id.btn_new){
            mOrder = "1";
            isTogether = false;
            isTogether = false;
            tv_sort.setText("新品");
        }else if(id == R.id.btn_together){
            mOrder = "1";
            isTogether = true;
            tv_sort.setText("拼单");
        }else{
            mOrder = "2";
            isTogether = false;
            tv_sort.setText("附近");
        }
        // indicatorViewPager and pagerAdapter are assigned together in init() only when the intent
        // carries a non-empty list, so this check also keeps pagerAdapter from being dereferenced
        // while null.
        if(indicatorViewPager != null){
            pagerAdapter.getCurrentFragment().setUserVisibleHint(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.v2_product_new_list;
    }

    @Override
    protected void init() {
        findViewById(R.id.head_container).setVisibility(View.VISIBLE);
        parent_head = (HeadView) findViewById(R.id.parent_head);
        tv_sort = (TextView) findViewById(R.id.tv_sort);
        categray = (LinearLayout) findViewById(R.id.categray);
        categray.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickAdd();
            }
        });
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("预约推荐");
        Serializable serializableExtra = getIntent().getSerializableExtra("data");
        // instanceof is already false for null; the cast below assumes the list holds
        // BeautifulTypeListBean items, as start() puts them.
        if(serializableExtra != null && serializableExtra instanceof List) {
            List<HairIndexListBean.ResultBean.BeautifulTypeListBean> data = (List<HairIndexListBean.ResultBean.BeautifulTypeListBean>) serializableExtra;
            if(data.size() > 0){
                // One tab title per category, in list order, so title i matches page i in the
                // adapter.
                String[] name = new String[data.size()];
                for(int i = 0;i<data.size();i++){
                    name[i] = data.get(i).getName();
                }
                pagerAdapter = new NewHairCategoryListAdapter(getSupportFragmentManager(), data, LayoutInflater.from(this),name);
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                tabLayout = (ScrollIndicatorView) findViewById(R.id.tab);
                // The tab highlight is a drawable as wide as the tab and 12dp shorter; for
                // example, at density 2 a 88px tab gets an 88px-wide, 64px-high bar.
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
                // Selected tab text turns white and the others use info_text, blended as the pager
                // scrolls.
                tabLayout.setOnTransitionListener(new OnTransitionTextListener().setColor(Color.WHITE, getResources().getColor(R.color.info_text)));
                indicatorViewPager = new IndicatorViewPager(tabLayout, viewPager);
                // Keeps up to 5 pages on each side alive; for 8 categories the limit is 5, for 3
                // it is 3.
                if (data.size() > 5) {
                    viewPager.setOffscreenPageLimit(5);
                } else{
                    viewPager.setOffscreenPageLimit(data.size());
                }
                indicatorViewPager.setAdapter(pagerAdapter);
                // Opens the page the caller asked for without animation; a missing extra gives
                // page 0.
                indicatorViewPager.setCurrentItem(getIntent().getIntExtra("position",0), false);
            }
        }

    }

    /**
     * Converts dp to pixels with the current display density and truncates toward zero, e.g. 12dp
     * at density 2.75 is 33px.
     */
    public int dipToPix(float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, getResources().getDisplayMetrics());
    }

    /**
     * The list is sent as a Serializable extra under "data", so the list object must be
     * serializable and its elements too.
     */
    public static void start(Context mContext, List<HairIndexListBean.ResultBean.BeautifulTypeListBean> data, int position, String typeName) {
        Intent intent = new Intent(mContext,NewHairCategoryListActivity.class);
        intent.putExtra("data",(Serializable)data);
        intent.putExtra("position",position);
        intent.putExtra("typeName",typeName);
        mContext.startActivity(intent);
    }

    /**
     * Only R.id.back_this closes the activity; every other clicked view is ignored.
     */
    @Override
    public void onClick(View view) {
        if(view.getId()==R.id.back_this){
            finish();
        }
    }

}
