/*
 * Shows one commodity category as swipeable tabs: an "全部" page for the whole category, then one
 * page per child category, plus a popup grid for jumping to any tab. The category and a from-type
 * flag arrive as Intent extras; initChildView binds views and calls initData, which builds the
 * page list and picks the sort-column set before initFragment creates the pages. The new-only
 * radio group and the price sorting view update shared filter and sort fields, then
 * changeCommoditySort pushes them into the fragment at mCurrentFragmentPosition. That position is
 * updated by page scrolling and by popup selection.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseActivity;
import com.example.meiyue.modle.net.bean.CommodityType;
import com.example.meiyue.view.adapter.CommodityTypeAdapter;
import com.example.meiyue.view.adapter.CommonPagerAdapter;
import com.example.meiyue.view.fragment.OnLineOtherAllFragment;
import com.example.meiyue.view.fragment.OnLineOtherShopFragment;
import com.example.meiyue.widget.CommonSorttingView;
import com.example.meiyue.widget.popuWindow.MeiPopupWindow;
import com.example.meiyue.widget.x_tab.XTabLayout;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class CommodityTypeMoreActivity extends BaseActivity implements View.OnClickListener, MeiPopupWindow.ViewInterface {
    public static final String KEY_FROME_TYPE = "from_type";
    public static final String KEY_COMMODITY_TYPE = "commodity_type";

    private ImageView imgBack;
    private ImageView imgExpand;
    private TextView tvTitle;
    private TextView tvSearch;
    private XTabLayout xTabLayout;
    private ViewPager viewPager;
    private RadioGroup rgCommoditySort;
    private Spinner spinner;

    /**
     * Sort clauses indexed by the sorting view's value: 0 means no sort, 1 and 2 retail price
     * ascending and descending, 3 and 4 margin (retail minus cost) ascending and descending.
     */
    private String[] mNormalArray = {"", "retailPrice asc", "retailPrice desc", "retailPrice-costPrice asc", "retailPrice-costPrice desc"};
    /**
     * Same clauses as mNormalArray, with each column prefixed by "commodity." for the spokesperson
     * source type.
     */
    private String[] mProxyArray = {"", "commodity.retailPrice asc", "commodity.retailPrice desc", "commodity.retailPrice-commodity.costPrice asc", "commodity.retailPrice-commodity.costPrice desc"};
    /**
     * Points at mNormalArray or mProxyArray, chosen in initData from the from-type extra.
     */
    private String[] mSorttingArray;
    private RelativeLayout rlTitleTop;
    private RadioGroup rgSortting;
    private CommonSorttingView csvPrice;
    private CommodityType commodityType;
    private List<CommodityType.ResultBean.ChildrenBeanX> shopTitleList = new ArrayList<>();//商家的服务的分类
    private List<Fragment> mFragmentLists = new ArrayList<>();
    private CommonPagerAdapter mCommonPagerAdapter;
    private int mCurrentFragmentPosition = 0;
    private int mCurrentTypePosition = 0;

    private MeiPopupWindow mMeiPopupWindow;
    /**
     * Popup grid entries: a leading "全部" item followed by every child category, so each grid index
     * equals the matching ViewPager page index.
     */
    private List<CommodityType.ResultBean.ChildrenBeanX> mCommodityTypeList=new ArrayList<>();//标题打开所有的服务

    /**
     * @param type    服务的分类
     * @param content 来源类型，0 使用普通排序字段，1 使用代言人排序字段
     */
    public static void startActivity(Context context, CommodityType type, int content) {
        Intent intent = new Intent(context, CommodityTypeMoreActivity.class);
        intent.putExtra(KEY_COMMODITY_TYPE, type);
        intent.putExtra(KEY_FROME_TYPE, content);
        context.startActivity(intent);
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        imgBack = findViewById(R.id.imgBack);
        imgExpand = findViewById(R.id.imgExpand);
        tvTitle = findViewById(R.id.tvTitle);
        tvSearch = findViewById(R.id.tvSearch);
        xTabLayout = findViewById(R.id.xTabLayout);
        viewPager = findViewById(R.id.viewPager);
        rgCommoditySort = findViewById(R.id.rgCommoditySort);
        spinner = findViewById(R.id.spinner);
        rlTitleTop = findViewById(R.id.rlTitleTop);
        rgSortting = findViewById(R.id.rgSortting);
        csvPrice = findViewById(R.id.csvPrice);

        initData();
    }

    private void initData() {
        // A missing category extra stops setup before any page is built, so the pager keeps no
        // adapter and the tabs stay empty.
        commodityType = (CommodityType) getIntent().getSerializableExtra(KEY_COMMODITY_TYPE);
        mFromType = getIntent().getIntExtra(KEY_FROME_TYPE, -1);
        Log.i("commodity","="+new Gson().toJson(commodityType));
        if (commodityType == null) return;
        shopTitleList = commodityType.getResult().getChildren();
        if (commodityType == null) return;
        tvTitle.setText(commodityType.getResult().getTypeName());
        mCommonPagerAdapter = new CommonPagerAdapter(getSupportFragmentManager());
        // Synthetic first entry with only a name set, standing for the "全部" page at index 0.
        CommodityType.ResultBean.ChildrenBeanX item = new CommodityType.ResultBean.ChildrenBeanX();
        item.setTypeName("全部");
        mCommodityTypeList.add(item);
        if (shopTitleList != null) {
            mCommodityTypeList.addAll(shopTitleList);
        }
        // A from type of 0 selects the plain column names and 1 the "commodity."-prefixed ones.
        if(mFromType==0){
            mSorttingArray=mNormalArray;
        }else if(mFromType==1){
            mSorttingArray=mProxyArray;
        }
        initFragment();
    }

    private void initFragment() {
        // Pages are built only when there is at least one child category; otherwise the pager gets
        // no adapter and the tabs are not bound.
        if (shopTitleList!=null&&shopTitleList.size() > 0) {
            // Page 0 lists the whole category by taking the parent id from the first child. Its
            // three trailing arguments are passed as null, false and false.
            OnLineOtherShopFragment onLineShopFragment = OnLineOtherShopFragment.getInstance(shopTitleList.get(0).getParentId()+"",null,false,false);
            mCommonPagerAdapter.addFrag(onLineShopFragment, "全部");
            mFragmentLists.add(onLineShopFragment);
            // One page per child, keyed by its own id; for children A and B the tabs read 全部, A,
            // B, matching mCommodityTypeList index for index.
            for (int i = 0; i < shopTitleList.size(); i++) {
                OnLineOtherAllFragment onLineFragment = OnLineOtherAllFragment.getInstance(shopTitleList.get(i).getId()+"",true);
                mCommonPagerAdapter.addFrag(onLineFragment, shopTitleList.get(i).getTypeName());
                mFragmentLists.add(onLineFragment);
            }
            viewPager.setAdapter(mCommonPagerAdapter);
            xTabLayout.setTabMode(XTabLayout.MODE_SCROLLABLE);
            xTabLayout.setTabGravity(XTabLayout.GRAVITY_CENTER);
            xTabLayout.setupWithViewPager(viewPager);
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        imgBack.setOnClickListener(this);
        imgExpand.setOnClickListener(this);
        tvSearch.setOnClickListener(this);

        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                // Stores the position reported while paging; changeCommoditySort reads it to
                // choose which fragment receives the new sort.
                mCurrentFragmentPosition = i;
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        rgSortting.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                Boolean isFilterNew;
                switch (checkedId) {
                    // Any unexpected id falls through to the "all" case, so the new-only filter is
                    // switched off.
                    default:
                    case R.id.rbCommodityAll:
                        isFilterNew = false;
                        break;
                    case R.id.rbCommodityNew:
                        isFilterNew = true;
                        break;
                }
                // Reloads only when the new-only flag actually changes, so re-checking the same
                // button fetches nothing.
                if (isCurrentFilterNew != isFilterNew) {
                    isCurrentFilterNew = isFilterNew;
                    changeCommoditySort();
                }
            }
        });

        csvPrice.setClickSorttingBackListener(new CommonSorttingView.ClickSorttingBack() {
            @Override
            public void sortBack(int sortting) {
                if (mCurrentSortType != TYPE_SORTTING_PRICE) {
                    mCurrentSortType = TYPE_SORTTING_PRICE;
                }
                // Value 0 clears the sort, 1 and 2 pick ascending or descending retail price; from
                // type 1 with value 2 gives "commodity.retailPrice desc". Any other value keeps
                // the previous clause but still reloads.
                if (sortting == 0) {
                    mCurrentSortting = null;
                } else if (sortting == 1) {
                    mCurrentSortting = mSorttingArray[1];
                } else if (sortting == 2) {
                    mCurrentSortting = mSorttingArray[2];
                }
                changeCommoditySort();
            }
        });
    }

    private Boolean isCurrentFilterNew = false;
    /**
     * Null means no sort clause; otherwise it holds one entry of mSorttingArray.
     */
    private String mCurrentSortting = null;
    private int mCurrentSortType = 0;
    private static final int TYPE_SORTTING_PRICE = 1;//价格排序
    private static final int TYPE_SORTTING_PROFIT = 2;//利润排序
    private int mFromType;//来源类型，决定排序字段

    /**
     * 切换排序方式
     */
    private void changeCommoditySort() {

        // Guards against a position outside the built pages, for example when no pages were
        // created.
        if (mCurrentFragmentPosition == -1 || mCurrentFragmentPosition >= mFragmentLists.size())
            return;
        // Page 0 is the whole-category fragment, whose sort method takes only the clause; every
        // later page also takes the new-only flag.
        if (mCurrentFragmentPosition == 0) {
            // Asks the adapter for the fragment at this position, then casts it to the type built
            // for page 0 in initFragment.
            OnLineOtherShopFragment onLineFragment = (OnLineOtherShopFragment) mCommonPagerAdapter.instantiateItem(viewPager, mCurrentFragmentPosition);
            // The sort is applied only to a resumed fragment; otherwise the call is skipped.
            if (onLineFragment.isResumed()) {
                onLineFragment.changeCommoditySort(mCurrentSortting);
            }
        } else {
            OnLineOtherAllFragment onLineFragment = (OnLineOtherAllFragment) mCommonPagerAdapter.instantiateItem(viewPager, mCurrentFragmentPosition);
            if (onLineFragment.isResumed()) {
                onLineFragment.changeCommoditySort(isCurrentFilterNew, mCurrentSortting);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack://返回
                finish();
                break;
            case R.id.imgExpand://打开界面
                showCommodityTypePopuWindow();
                break;
            case R.id.tvSearch://搜索
                // Opens the search screen with an empty keyword, type 0 and no extra argument.
                PublicSearchActivity.starActivity(this, "", 0, null);
                break;
        }

    }

    private void showCommodityTypePopuWindow() {
        // Returns while the popup is already open, so a second tap does not stack another window.
        if (mMeiPopupWindow != null && mMeiPopupWindow.isShowing()) return;

        mMeiPopupWindow = new MeiPopupWindow.Builder(this).setView(R.layout.layout_popu_commodity_type)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setAnimationStyle(R.style.AnimDown)
                .setViewOnclickListener(this)
                .setOutsideTouchable(true)
                .create();
        // Anchored under the title bar so the grid drops down from it.
        mMeiPopupWindow.showAsDropDown(rlTitleTop);
    }

    @Override
    public void getChildView(View view, int layoutResId) {

        ImageView imgExpandPopu = view.findViewById(R.id.imgExpand);
        RecyclerView recycleView = view.findViewById(R.id.recycleView);
        // Four columns; a fresh adapter over mCommodityTypeList is built each time the popup
        // opens.
        recycleView.setLayoutManager(new GridLayoutManager(this, 4));
        CommodityTypeAdapter adapter = new CommodityTypeAdapter(this, null, mCommodityTypeList);
        recycleView.setAdapter(adapter);
        imgExpandPopu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mMeiPopupWindow.dismiss();
            }
        });
        adapter.setOnItemSelectListener(new CommodityTypeAdapter.OnItemSelectListener() {
            @Override
            public void onItemSelect(int position) {
                mMeiPopupWindow.dismiss();
                // Because grid index equals page index, tapping item 2 with children A and B opens
                // page B. The position is also stored directly so a later sort change targets that
                // page.
                viewPager.setCurrentItem(position);
                mCurrentFragmentPosition = position;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commodity_type_more;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(Object object) {

    }

    @Override
    public void bindMoreDataToView(Object object) {

    }
}
