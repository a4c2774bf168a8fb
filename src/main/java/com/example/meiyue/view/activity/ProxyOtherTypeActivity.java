/*
 * Shows one pager tab per subcategory passed in the "data" extra, led by a "全部" tab for their
 * parent, and each page is a ProxyOtherTypeDetailFragment. A drop-down popup lists the same
 * categories in a four-column grid and jumps to the chosen page. The new-only radio group and the
 * price sorter store their state in isCurrentFilterNew and mCurrentSortting. changeCommoditySort
 * pushes both to the fragment at mCurrentFragmentPosition, but only if that fragment is resumed.
 * Paging also calls changeCommoditySort, so the current filter and sort are reapplied to the page
 * being shown.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.view.adapter.CommodityTypeAdapter;
import com.example.meiyue.widget.CommonSorttingView;
import com.example.meiyue.widget.popuWindow.MeiPopupWindow;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理商品分类
 */
public class ProxyOtherTypeActivity extends BaseFrameActivity implements View.OnClickListener, MeiPopupWindow.ViewInterface {

    private ImageView img_back;
    private ViewPager view_pager;
    private XTabLayout tab_layout;
    private TextView tv_title;
    private MyPageAdapter myPageAdapter;
    private ImageView imgExpand;
    private RelativeLayout rlTitleTop;
    private MeiPopupWindow mMeiPopupWindow;
    private RadioGroup rgCommoditySort;
    private Spinner spinner;
    private RadioGroup rgSortting;
    private CommonSorttingView csvPrice;

    private static final int TYPE_SORTTING_PRICE = 1;
    private static final int TYPE_SORTTING_PROFIT = 2;

    /**
     * Sort expressions by index: 0 is empty, 1 and 2 sort by retail price ascending and
     * descending, and 3 and 4 sort by retail price minus cost price. The proxy variant qualifies
     * every field with "commodity.".
     */
    private String[] mNormalArray = {"", "retailPrice asc", "retailPrice desc", "retailPrice-costPrice asc", "retailPrice-costPrice desc"};
    private String[] mProxyArray = {"", "commodity.retailPrice asc", "commodity.retailPrice desc", "commodity.retailPrice-commodity.costPrice asc", "commodity.retailPrice-commodity.costPrice desc"};
    /**
     * Set to mProxyArray in initChildView; sortBack reads only indices 1 and 2 from it.
     */
    private String[] mSorttingArray;  //排序的方法
    private String[] mSortNameArray = {"综合", "销量排序", "价格升序", "价格降序"}; //排序的方法
    /**
     * An index into both the pager pages and mFragmentLists; 0 is the "全部" page.
     */
    private int mCurrentFragmentPosition = 0; //当前fragmnet 的位置
    private List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> shopTitleList = new ArrayList<>();
    /**
     * Holds "全部" followed by the subcategories, so popup index i matches pager page i.
     */
    private List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> mCommodityTypeList = new ArrayList<>();
    /**
     * Parallel to the pager pages; changeCommoditySort uses it only for its bounds check.
     */
    private List<Fragment> mFragmentLists = new ArrayList<>();
    private int mCurrentSortType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlineother_type;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText(getIntent().getStringExtra("title"));
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        imgExpand = (ImageView) findViewById(R.id.imgExpand);
        rlTitleTop = (RelativeLayout) findViewById(R.id.rlTitleTop);
        rgCommoditySort = (RadioGroup) findViewById(R.id.rgCommoditySort);
        spinner = (Spinner) findViewById(R.id.spinner);
        rgSortting = (RadioGroup) findViewById(R.id.rgSortting);
        csvPrice = (CommonSorttingView) findViewById(R.id.csvPrice);

        // The list that starStarActivity serialized into the "data" extra.
        shopTitleList = (List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean>) getIntent().getSerializableExtra("data");
        mSorttingArray = mProxyArray;
        // A placeholder that carries only a type name, put first so that popup positions line up
        // with pager positions. For example, the second subcategory sits at index 2 in both.
        CommodityType.ResultBean.ChildrenBeanX.ChildrenBean item = new CommodityType.ResultBean.ChildrenBeanX.ChildrenBean();
        item.setTypeName("全部");
        mCommodityTypeList.add(item);
        mCommodityTypeList.addAll(shopTitleList);
        // Created empty here; initFragment fills it and only then attaches it to the pager.
        myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        initFragment();
    }

    private void initFragment() {
        // With an empty list no pages are built and the pager gets no adapter.
        if (shopTitleList != null && shopTitleList.size() > 0) {
            // The "全部" page is keyed by the first subcategory's parent id with a null second
            // argument. Each subcategory page gets a null first argument and its own id.
            ProxyOtherTypeDetailFragment fragment = ProxyOtherTypeDetailFragment.getInstance(shopTitleList.get(0).getParentId() + "", null);
            myPageAdapter.addFrag(fragment, "全部");
            mFragmentLists.add(fragment);
            for (int i = 0; i < shopTitleList.size(); i++) {
                fragment = ProxyOtherTypeDetailFragment.getInstance(null, shopTitleList.get(i).getId() + "");
                myPageAdapter.addFrag(fragment, shopTitleList.get(i).getTypeName());
                mFragmentLists.add(fragment);
            }
            // The adapter is attached only after every addFrag call, because addFrag does not
            // notify the adapter of changes.
            view_pager.setAdapter(myPageAdapter);
            tab_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            tab_layout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            tab_layout.setupWithViewPager(view_pager);
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();

        img_back.setOnClickListener(this);
        imgExpand.setOnClickListener(this);
        // onPageScrolled fires repeatedly during a swipe with the index of the leftmost visible
        // page. Because of that, changeCommoditySort can run many times per swipe and may target
        // the page being left.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mCurrentFragmentPosition = position;
                changeCommoditySort();
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rgSortting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than the two listed counts as "all".
                Boolean isCurrentCommodityNew = false;
                switch (checkedId) {
                    case R.id.rbCommodityAll:
                        isCurrentCommodityNew = false;
                        break;
                    case R.id.rbCommodityNew:
                        isCurrentCommodityNew = true;
                        break;
                }
                // The filter is pushed to the fragment only when the selection actually changes.
                if (isCurrentFilterNew != isCurrentCommodityNew) {
                    isCurrentFilterNew = isCurrentCommodityNew;
                    changeCommoditySort();
                }
            }
        });
        //点击综合进行排序
        csvPrice.setClickSorttingBackListener(new CommonSorttingView.ClickSorttingBack() {
            @Override
            public void sortBack(int position) {
                // Records price as the active sort type. Position 0 clears the sorting (综合), 1 and
                // 2 pick price ascending and descending, and any other position keeps the previous
                // sorting before it is reapplied.
                if (mCurrentSortType != TYPE_SORTTING_PRICE) {
                    mCurrentSortType = TYPE_SORTTING_PRICE;
                }
                //排序
                if (position == 0) {
                    //综合
                    mCurrentSortting = null;
                } else if (position == 1) {
                    //价格升序
                    mCurrentSortting = mSorttingArray[1];

                } else if (position == 2) {
                    //价格降序
                    mCurrentSortting = mSorttingArray[2];
                }
                changeCommoditySort();
            }
        });
    }

    /**
     * The list is cast to Serializable for the extra, so the list passed in must be serializable
     * at runtime.
     */
    public static void starActivity(Context context, List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> byId, String title) {
        Intent intent = new Intent(context, ProxyOtherTypeActivity.class);
        intent.putExtra("data", (Serializable) byId);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.imgExpand:
                showCommodityTypePopuWindow();
                break;
            default:
                break;

        }
    }

    private void showCommodityTypePopuWindow() {
        // Stops a second popup from being stacked over one that is already showing.
        if (mMeiPopupWindow != null && mMeiPopupWindow.isShowing()) {
            return;
        }
        // Registers this activity as the popup's view callback, so getChildView receives the popup
        // layout to wire up.
        mMeiPopupWindow = new MeiPopupWindow.Builder(this)
                .setView(R.layout.layout_popu_commodity_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                //设置ViewHolder
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // Drops the popup down just below the title bar.
        mMeiPopupWindow.showAsDropDown(rlTitleTop);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // This local variable is the popup's own collapse button, not the imgExpand field; tapping
        // it only dismisses the popup.
        ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        // Backed by mCommodityTypeList, whose "全部" first entry keeps grid positions equal to pager
        // positions.
        CommodityTypeAdapter commodityTypeAdapter = new CommodityTypeAdapter(this, mCommodityTypeList, null);
        recycleView.setAdapter(commodityTypeAdapter);

        imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMeiPopupWindow.dismiss();
            }
        });
        commodityTypeAdapter.setOnItemSelectListener(new CommodityTypeAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                mMeiPopupWindow.dismiss();
                // The popup is dismissed before switching pages, and the index is stored so later
                // filter changes target the chosen page.
                view_pager.setCurrentItem(position);
                mCurrentFragmentPosition = position;
            }
        });
    }

    /**
     * Keeps fragments and titles in parallel lists that addFrag grows together. getItem returns
     * the same stored instance for a position every time, rather than a new fragment.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm) {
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
            titleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titleList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    /**
     * 筛选商品  筛选所有价格排序   当前类型
     */
    private Boolean isCurrentFilterNew = false;
    private String mCurrentSortting = null;   //不传就是综合 , 不为  null 就是其他的排序

    private void changeCommoditySort() {
        // Skips when no valid page exists. With no subcategories the list is empty, so any
        // position returns here.
        if (mCurrentFragmentPosition == -1 || mCurrentFragmentPosition >= mFragmentLists.size()) {
            return;
        }
        // instantiateItem returns the fragment already added for this position. The cast holds
        // because initFragment adds only ProxyOtherTypeDetailFragment pages.
        ProxyOtherTypeDetailFragment proxyOtherTypeDetailFragment = (ProxyOtherTypeDetailFragment) myPageAdapter.instantiateItem(view_pager, mCurrentFragmentPosition);
        // A fragment that is not resumed does not receive the change.
        if (proxyOtherTypeDetailFragment.isResumed()) {
            proxyOtherTypeDetailFragment.changeCommoditySort(isCurrentFilterNew, mCurrentSortting);
        }
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }
}
