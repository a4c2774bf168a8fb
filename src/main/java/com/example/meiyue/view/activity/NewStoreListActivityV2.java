/*
 * Lists shops page by page and lets the user narrow them by area and reorder them through two
 * dropdown popups. getPresenter() reads the "type" and "isBarber" extras plus a stored city id and
 * builds NewStoreListPresenterImlV2; the list base class then drives loading, with first pages
 * arriving in bindDataToView() and further pages in bindMoreDataToView(). The first response that
 * carries an address tree is cached in mCityData and feeds the area popup. Choosing a sort option
 * or an area writes the choice into public fields of the presenter and starts a refresh, so the
 * next request goes out with the new filter.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.GetPagedBarberBeanV2;
import com.example.meiyue.modle.net.bean.SortBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.presenter.NewStoreListPresenterImlV2;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.adapter.NewStoreListItemAdapter;
import com.example.meiyue.view.adapter.StoreListAdapterV2;
import com.example.meiyue.widget.HeadView;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 门店列表
 */
public class NewStoreListActivityV2 extends BaseListActivity<GetPagedBarberBeanV2> implements View.OnClickListener {

    private LinearLayout mLl_area;
    private TextView mTv_screen;
    private LinearLayout mLl_screen;
    private RelativeLayout mRelat;
    private NewStoreListPresenterImlV2 mNewStoreListPresenterImlV2;
    private int mType;
    private boolean mIsBarber;
    private String queryContent;
    /**
     * Two-level area tree (city, then its children) cached from the first response that has a
     * non-empty one; it is never refilled once it holds entries.
     */
    List<GetPagedBarberBeanV2.ResultBean.AddressComboboxBean> mCityData = new ArrayList<>();
    private PopupWindow mPopupWindow;
    private TextView tv_area;
    private StoreListAdapterV2 mStoreRvAdapter;
    /**
     * CurrenView and CurrentPostion remember the highlighted row of the area popup's first list;
     * they are fields, so they outlive each popup instance.
     */
    private View CurrenView;
    private int CurrentPostion = 0;
    /**
     * Sort key last picked in the sort popup; it starts at "distance", matching the first option.
     */
    private String sortValue = "distance";
    private PopupWindow sortWindow;
    public String CityID;
    public String ShopAreaId;
    public String DistrictId;

    List<SortBean> mScreenPopWinData;

    @Override
    public void bindDataToView(GetPagedBarberBeanV2 dataBean) {
        // The address tree is copied only while the cache is empty, so later pages or refreshes do
        // not duplicate cities in the area popup.
        if (mCityData.size() == 0 && dataBean.getResult().getAddressCombobox() != null
                && dataBean.getResult().getAddressCombobox().size() > 0) {
            mCityData.addAll(dataBean.getResult().getAddressCombobox());
        }
        List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> items;
        // Barber mode reads the barbershop list and the other mode reads the offline shop list;
        // both are typed with BarbershopListDto items.
        if (mIsBarber){
            items = dataBean.getResult().getBarbershopListDto().getItems();
        }else {
            items = dataBean.getResult().getOfflineShopListDto().getItems();
        }

        if (items != null && items.size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mStoreRvAdapter.setData(items);
        } else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(GetPagedBarberBeanV2 dataBean) {
        List<GetPagedBarberBeanV2.ResultBean.BarbershopListDtoBean.ItemsBean> items;
        if (mIsBarber){
            items = dataBean.getResult().getBarbershopListDto().getItems();
        }else {
            items = dataBean.getResult().getOfflineShopListDto().getItems();
        }
        if (items != null && items.size() > 0) {
            // Hides the empty view if it is showing, since there are items to display again.
            if (mData_null.getVisibility() == View.VISIBLE)
                mData_null.setVisibility(View.GONE);
            mStoreRvAdapter.addData(items);
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mStoreRvAdapter = new StoreListAdapterV2(this, new ArrayList<>(), mIsBarber);
        return mStoreRvAdapter;
    }

    @Override
    protected void requestNet() {
        super.requestNet();
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Each SortBean pairs the label shown in the sort popup with the sort value handed to the
        // presenter's filter field.
        mScreenPopWinData = new ArrayList<>();
        mScreenPopWinData.add(new SortBean("距离最近","distance"));
        mScreenPopWinData.add(new SortBean("入驻时间 ↓","creationTime desc"));
        mScreenPopWinData.add(new SortBean("入驻时间 ↑","creationTime asc"));
        mScreenPopWinData.add(new SortBean("浏览数 ↓","viewCount desc"));
        mScreenPopWinData.add(new SortBean("浏览数 ↑","viewCount asc"));
        mTv_screen = (TextView) findViewById(R.id.tv_screen);
        mLl_area = (LinearLayout) findViewById(R.id.ll_area);
        mLl_screen = (LinearLayout) findViewById(R.id.ll_screen);
        mRelat = (RelativeLayout) findViewById(R.id.relat);
        tv_area = (TextView) findViewById(R.id.tv_area);
        HeadView headView = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        headView.CenterText.setText("门店列表");
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        mLl_area.setOnClickListener(this);
        mLl_screen.setOnClickListener(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        mType = getIntent().getIntExtra("type", 1);
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        mIsBarber = getIntent().getBooleanExtra("isBarber", true);
        mNewStoreListPresenterImlV2 = new NewStoreListPresenterImlV2(this, this, null, String.valueOf(cityId), null, null, mType, mIsBarber);
        return mNewStoreListPresenterImlV2;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artisan_area_list;
    }

    /**
     * Starts the shop list with a type code and a barber flag, read back in getPresenter().
     */
    public static void startSelfActivity(Context mContext, int type, boolean isBarber) {
        Intent intent = new Intent(mContext, NewStoreListActivityV2.class);
        intent.putExtra("type", type);
        intent.putExtra("isBarber", isBarber);
        mContext.startActivity(intent);

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Both popups drop down from mRelat.
        if (id == R.id.ll_area) {
            //区域选择
            initAreaPopWin(mRelat);
        } else if (id == R.id.ll_screen) {
            //筛选
            initScreenPopWin(mRelat);
        }
    }

    /**
     * Creates the sort popup once and reuses it; later calls only show it again if it is not
     * already showing.
     */
    private void initScreenPopWin(View v) {
        if (sortWindow != null) {
            if (!sortWindow.isShowing()) {
                sortWindow.showAsDropDown(v);
            }
            return;
        }
        View contentView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        sortWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) contentView.findViewById(R.id.lv);

        if (mScreenPopWinData == null) {
            return;
        }

        if (mScreenPopWinData.size() == 0) {
            return;
        }

        final List<String> strings = new ArrayList<>();
        for (int i = 0; i < mScreenPopWinData.size(); i++) {
            strings.add(mScreenPopWinData.get(i).getSortName());
        }
        final CityAdapter adapter = new CityAdapter(MyApplication.getContext());

        lv.setAdapter(adapter);
        adapter.setList(strings);
        // A pick stores the sort value in the presenter's filter, shows the option's label in
        // mTv_screen, starts a refresh and closes the popup.
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                sortValue = mScreenPopWinData.get(position).getSortValue();
                mNewStoreListPresenterImlV2.filter = sortValue;
                mTv_screen.setText(strings.get(position));
                mRefreshLayout.autoRefresh();
                sortWindow.dismiss();
            }
        });
        // A focusable popup with a transparent background and outside touch enabled closes when
        // the user taps outside it.
        sortWindow.setFocusable(true);
        sortWindow.setBackgroundDrawable(new ColorDrawable(0));
        sortWindow.setOutsideTouchable(true);

        // The back key closes the popup rather than the activity while the popup has focus.
        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    sortWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        sortWindow.setAnimationStyle(R.style.popmenu_animation);
        sortWindow.showAsDropDown(v);
    }

    /**
     * Builds a fresh two-list area popup 300dp tall on every call: the first list shows the cached
     * cities, the second the children of the tapped city.
     */
    private void initAreaPopWin(View view) {
        if (mCityData == null)
            return;
        View contentView = LayoutInflater.from(this).inflate(R.layout.search_pop, null);
        mPopupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(this, 300));
        ListView lvOne = (ListView) contentView.findViewById(R.id.lv_one);
        final ListView lvTwo = (ListView) contentView.findViewById(R.id.lv_two);
        final CityAdapter adapter = new CityAdapter(this);
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < mCityData.size(); i++) {
            list.add(mCityData.get(i).getDisplayText());
        }
        adapter.setList(list);
        lvOne.setAdapter(adapter);
        final NewStoreListItemAdapter mArtisanSearchAdapter = new NewStoreListItemAdapter(this);
        lvTwo.setAdapter(mArtisanSearchAdapter);
        lvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                // Highlights the tapped city white and greys the previous one when the position
                // differs; e.g. tapping row 0 and then row 2 turns row 0 grey and row 2 white.
                view.setBackgroundColor(Color.WHITE);
                if (position != CurrentPostion) {
                    if (CurrenView != null) {
                        CurrenView.setBackgroundColor(Color.parseColor("#f6f8f9"));
                    }
                }
                CurrenView = view;
                CurrentPostion = position;
                // Loads the tapped city's children into the second list, then rebinds the second
                // list's click handler so it captures this city's position and children.
                mArtisanSearchAdapter.setList(mCityData.get(position).getChildren());
                mArtisanSearchAdapter.notifyDataSetChanged();
                final List<GetPagedBarberBeanV2.ResultBean.AddressComboboxBean.ChildrenBean> listBeen = mCityData.get(position).getChildren();
                lvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        String cityId = mCityData.get(position).getValue();
                        String districtId = listBeen.get(pos).getValue();
                        // The city's value goes into the presenter's DistrictId field and the
                        // child's value into ShopAreaId.
                        mNewStoreListPresenterImlV2.DistrictId = cityId;
                        mNewStoreListPresenterImlV2.ShopAreaId = districtId;
                        // Picking the child labelled 全部 shows the city's name in tv_area; any
                        // other child shows its own name.
                        if ("全部".equals(listBeen.get(pos).getDisplayText()))
                            tv_area.setText(mCityData.get(position).getDisplayText());
                        else
                            tv_area.setText(listBeen.get(pos).getDisplayText());
                        // The refresh is posted so it runs after the click handling finishes, and
                        // the popup closes right after.
                        mRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.autoRefresh();
                            }
                        });
                        mPopupWindow.dismiss();
                    }
                });
            }
        });
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);

        contentView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        mPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        mPopupWindow.showAsDropDown(view);
    }
}
