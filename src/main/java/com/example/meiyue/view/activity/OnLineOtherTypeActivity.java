/*
 * Shows the products of one parent category as swipeable, tab-labelled pages: an "all" page for
 * the parent id, then one page per sub-type passed in the launch intent. A filter group (all or
 * new) and a price sort control keep shared state in isCurrentFilterNew and mCurrentSortting.
 * Whenever the page, the filter or the sort changes, changeCommoditySort pushes that state to the
 * current page. An expand icon opens a drop-down grid of the same categories, and picking one
 * jumps the pager to the matching page. starActivity must supply the extras that initChildView
 * reads.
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
import com.example.meiyue.view.fragment.OnLineOtherAllFragment;
import com.example.meiyue.view.fragment.OnLineOtherTypeFragment;
import com.example.meiyue.widget.CommonSorttingView;
import com.example.meiyue.widget.popuWindow.MeiPopupWindow;
import com.example.meiyue.widget.x_tab.XTabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * @Action线上其它模块下的通用模板 ---子项目
 */


public class OnLineOtherTypeActivity extends BaseFrameActivity implements View.OnClickListener, MeiPopupWindow.ViewInterface {
    private ImageView img_back;
    private TextView tv_title;

    private MyPageAdapter myPageAdapter;
    private ViewPager view_pager;
    private XTabLayout tab_layout;
    private RadioGroup rgCommoditySort;
    private Spinner spinner;
    private ImageView imgExpand;
    private RelativeLayout rlTitleTop;
    private RadioGroup rgSortting;
    private CommonSorttingView csvPrice;

    /**
     * Points at one of the two sort-clause tables. Index 0 means no sort, 1 and 2 sort by price
     * ascending and descending, and 3 and 4 sort by retail minus cost price.
     */
    private String[] mSorttingArray;
    private static final int TYPE_SORTTING_PRICE = 1;
    private static final int TYPE_SORTTING_PROFIT = 2;
    public static final int TYPE_SORT_NEWS = 110;
    public static final int TYPE_SORT_ALL = 111;

    private String[] mNormalArray = {"", "retailPrice asc", "retailPrice desc", "retailPrice-costPrice asc",
            "retailPrice-costPrice desc"};
    private String[] mProxyArray = {"", "commodity.retailPrice asc", "commodity.retailPrice desc",
            "commodity.retailPrice-commodity.costPrice asc",
            "commodity.retailPrice-commodity.costPrice desc"};
    /**
     * Sub-types read from the intent; each one becomes a pager page after the "all" page.
     */
    private List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> shopTitleList;
    /**
     * Kept in step with the adapter's page count so changeCommoditySort can bounds-check the
     * current position.
     */
    private List<Fragment> mFragmentLists;
    //记录当前选择的fragment
    private int mCurrentFragmentPosition = 0;
    private int parentId = 0;
    /**
     * Source for the popup grid: a "全部" entry followed by shopTitleList, so grid index i equals
     * pager page i.
     */
    private List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> mCommodityTypeList;

    //0代表未选择，1代表按价格，2代表按收益
    private int mCurrentSortType = 0;
    /**
     * Current all/new filter, sent to the pages together with the sort clause.
     */
    private Boolean isCurrentFilterNew = false;
    /**
     * Sort clause passed to the pages; null means no sort.
     */
    private String mCurrentSortting = null;
    private MeiPopupWindow mMeiPopupWindow;

    {
        // The instance initializer gives the lists non-null defaults before initChildView runs.
        shopTitleList = new ArrayList<>();
        mFragmentLists = new ArrayList<>();
        mCommodityTypeList = new ArrayList<>();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_onlineother_type;
    }

    @Nullable
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        tv_title = (TextView) findViewById(R.id.title);
        // The title comes from the "title" extra set by starActivity.
        tv_title.setText(getIntent().getStringExtra("title"));
        view_pager = (ViewPager) findViewById(R.id.view_pager);
        tab_layout = (XTabLayout) findViewById(R.id.tab_layout);
        rgCommoditySort = (RadioGroup) findViewById(R.id.rgCommoditySort);
        spinner = (Spinner) findViewById(R.id.spinner);
        imgExpand = (ImageView) findViewById(R.id.imgExpand);
        rlTitleTop = (RelativeLayout) findViewById(R.id.rlTitleTop);
        rgSortting = (RadioGroup) findViewById(R.id.rgSortting);
        csvPrice = (CommonSorttingView) findViewById(R.id.csvPrice);
        // Replaces the empty default list with the "data" extra, which must be a list of
        // ChildrenBean.
        shopTitleList = (List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean>)
                getIntent().getSerializableExtra("data");
        myPageAdapter = new MyPageAdapter(getSupportFragmentManager());
        parentId = getIntent().getIntExtra("parentId", 0);

        // A bean carrying only a type name stands in for the "all" page at grid index 0.
        CommodityType.ResultBean.ChildrenBeanX.ChildrenBean bean = new CommodityType.ResultBean.ChildrenBeanX.ChildrenBean();
        bean.setTypeName("全部");
        mCommodityTypeList.add(bean);
        mCommodityTypeList.addAll(shopTitleList);

        // Sort clauses default to the unprefixed table, so price ascending resolves to
        // "retailPrice asc".
        mSorttingArray = mNormalArray;
        // Must run after parentId and shopTitleList are read, because both decide which pages
        // exist.
        initFragment();

    }


    /***
     * @setAdapterList
     */
    private void initFragment() {
        // Page 0 is the all-items fragment for parentId, followed by one page per sub-type in list
        // order. mFragmentLists mirrors the adapter's page count; changeCommoditySort reads the
        // pages themselves from the adapter, which holds the attached ones.
        if (parentId != 0) {
            // Pages are added only when parentId is non-zero. With parentId 0 no page is built,
            // mFragmentLists stays empty and changeCommoditySort returns early.
            OnLineOtherAllFragment allFragment = OnLineOtherAllFragment.getInstance("" + parentId, false);
            myPageAdapter.addFrag(allFragment, "全部");
            mFragmentLists.add(allFragment);

            if (shopTitleList != null && shopTitleList.size() > 0) {
                for (int i = 0; i < shopTitleList.size(); i++) {
                    // Each sub-type page is keyed by its id as a string and titled with its type
                    // name. For example, two sub-types give pages 0, 1 and 2.
                    OnLineOtherTypeFragment typeFragment = OnLineOtherTypeFragment.getInstance("" + shopTitleList.get(i).getId());
                    myPageAdapter.addFrag(typeFragment, shopTitleList.get(i).getTypeName());
                    mFragmentLists.add(typeFragment);
                }
            }
            // The adapter is attached only after every page is added, because the pager reads
            // getCount when the adapter is set.
            view_pager.setAdapter(myPageAdapter);
            tab_layout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            tab_layout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            // Tab titles come from getPageTitle, and scrollable mode lets a long row of sub-types
            // scroll sideways.
            tab_layout.setupWithViewPager(view_pager);

        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        imgExpand.setOnClickListener(this);
        // onPageScrolled fires many times during a swipe with the leftmost visible page as
        // position, so the position and the sort push track the swipe as it goes; onPageSelected
        // does nothing.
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
            public void onCheckedChanged(RadioGroup group, int checkId) {
                // Any other checked id falls back to the all filter.
                Boolean isNew = false;
                switch (checkId) {
                    case R.id.rbCommodityAll:
                        isNew = false;
                        break;
                    case R.id.rbCommodityNew:
                        isNew = true;
                        break;
                }
                // Pushes only on a real change, so checking the same button again does not reload
                // the page.
                if (isCurrentFilterNew != isNew) {
                    isCurrentFilterNew = isNew;
                    changeCommoditySort();
                }
            }
        });
        // The sort view reports a type: 0 clears the sort, while 1 and 2 pick indexes 1 and 2 of
        // mSorttingArray, so 2 yields "retailPrice desc". Any other value keeps the previous
        // clause but still pushes it.
        csvPrice.setClickSorttingBackListener(new CommonSorttingView.ClickSorttingBack() {
            @Override
            public void sortBack(int type) {
                // Marks the price sort as the active sort type.
                if (mCurrentSortType != TYPE_SORTTING_PRICE) {
                    mCurrentSortType = TYPE_SORTTING_PRICE;
                }
                if (type == 0) {
                    mCurrentSortting = null;
                } else if (type == 1) {
                    mCurrentSortting = mSorttingArray[1];

                } else if (type == 2) {
                    mCurrentSortting = mSorttingArray[2];

                }
                changeCommoditySort();
            }
        });
    }


    /**
     * Sends the current filter and sort to the page at mCurrentFragmentPosition. It uses the
     * adapter's stored instance, so a fragment recreated by the pager is still reached.
     */
    private void changeCommoditySort() {
        // Returns when no page exists at the position, which covers every call when no pages were
        // built.
        if (mCurrentFragmentPosition == -1 || mCurrentFragmentPosition >= mFragmentLists.size()) {
            return;
        }
        // Page 0 holds the all fragment and later pages hold type fragments, the order
        // initFragment adds them in; these casts depend on that order.
        if (mCurrentFragmentPosition == 0) {
            OnLineOtherAllFragment allFragment = (OnLineOtherAllFragment) myPageAdapter.getItem(mCurrentFragmentPosition);
            // A page that is not resumed is skipped and does not get the new state from this call.
            if (allFragment.isResumed()) {
                allFragment.changeCommoditySort(isCurrentFilterNew, mCurrentSortting);
            }

        } else {
            OnLineOtherTypeFragment typeFragment = (OnLineOtherTypeFragment) myPageAdapter.getItem(mCurrentFragmentPosition);
            if (typeFragment.isResumed()) {
                typeFragment.changeCommoditySort(isCurrentFilterNew, mCurrentSortting);
            }
        }
    }


    /**
     * Carries the sub-type list, the title and the parent id under the keys initChildView reads.
     * mList must be Serializable, such as an ArrayList, or the cast throws.
     */
    public static void starActivity(Context context, List<CommodityType.ResultBean.ChildrenBeanX.ChildrenBean> mList, String title, int parentId) {
        Intent intent = new Intent(context, OnLineOtherTypeActivity.class);
        intent.putExtra("data", (Serializable) mList);
        intent.putExtra("title", title);
        intent.putExtra("parentId", parentId);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Handles the title bar's back and expand icons; this listener is also handed to the popup
        // builder.
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
            case R.id.imgExpand:
                showCommodityTypePopuWindow();

        }
    }

    /***
     * @action显示分类列表的弹窗
     */
    private void showCommodityTypePopuWindow() {

        // Ignores repeat taps while the popup is open, so only one popup shows at a time.
        if (mMeiPopupWindow != null && mMeiPopupWindow.isShowing()) {
            return;
        }
        mMeiPopupWindow = new MeiPopupWindow.Builder(this)
                . //设置view
                        setView(R.layout.layout_popu_commodity_type)
                . //设置宽高
                        setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                . //设置动画
                        setAnimationStyle(R.style.AnimDown)
                . //监听事件
                        setViewOnclickListener(this)
                . //设置外部是否可点击
                        setOutsideTouchable(true)
                . //创建
                        create();
        // Drops the popup down just under the title bar.
        mMeiPopupWindow.showAsDropDown(rlTitleTop);
    }


    /***
     * @set初始化弹窗的分类列表及点击事件
     */
    @Override
    public void getChildView(View view, int layoutResId) {
        // This is the popup's own expand icon, separate from the imgExpand field in the title bar.
        ImageView imgExpand = (ImageView) view.findViewById(R.id.imgExpand);
        RecyclerView recycleView = (RecyclerView) view.findViewById(R.id.recycleView);
        // The grid shows four categories per row.
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        // The grid shows mCommodityTypeList, whose index 0 is the "全部" entry.
        CommodityTypeAdapter adapter = new CommodityTypeAdapter(this, mCommodityTypeList, null);
        recycleView.setAdapter(adapter);
        imgExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMeiPopupWindow.dismiss();
            }
        });

        adapter.setOnItemSelectListener(new CommodityTypeAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                mMeiPopupWindow.dismiss();
                // The grid index feeds the pager directly. For example, tapping the third cell
                // (index 2) opens the second sub-type page.
                view_pager.setCurrentItem(position);
                // Set here as well, so the position is current even before a scroll callback
                // arrives.
                mCurrentFragmentPosition = position;
            }
        });
    }


    @Override
    public void bindDataToView(Object object) {

    }


    @Override
    public void bindMoreDataToView(Object object) {

    }

    /**
     * Keeps pages and titles in parallel lists. addFrag must be called for every page before the
     * adapter is set on the pager.
     */
    static class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> titleList = new ArrayList<>();

        public MyPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the stored instance instead of creating a new one, so each position keeps a
            // single fragment object.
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
        public Object instantiateItem(ViewGroup container, int position) {
            // After a state restore, the base adapter can return a fragment rebuilt by the
            // FragmentManager. Storing it keeps getItem pointing at the instance that is actually
            // shown.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            mFragmentList.set(position, fragment);
            return fragment;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removal is left to the base adapter, and the list entry is kept so getItem can still
            // return it.
            super.destroyItem(container, position, object);

        }


    }


}
