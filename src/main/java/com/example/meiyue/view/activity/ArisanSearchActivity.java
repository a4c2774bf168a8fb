/*
 * Searches for technicians by keyword and shows paged results in a RecyclerView inside a
 * pull-to-refresh layout. On start it requests a two-level category list for a drop-down popup,
 * restyles the SearchView and posts an automatic refresh. A query comes either from submitting the
 * SearchView or from picking a second-level entry in the popup; both store the term on the
 * presenter and trigger a refresh. Refresh resets page to 1 and loads it through bindDataToView,
 * while load-more asks for page + 1 and appends through bindMoreDataToView, which advances page.
 * The presenter is built from a stored token plus Hawk-cached coordinates and city id.
 */
package com.example.meiyue.view.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SearchView;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.ArisanRecyleBean;
import com.example.meiyue.modle.net.bean.ArtisanSearchBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.ArtisanSearchPresenteImI;
import com.example.meiyue.view.adapter.ArtisanSearchAdapter;
import com.example.meiyue.view.adapter.ArtisanSearchRecycleAdapter;
import com.example.meiyue.view.adapter.CityAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 搜索 精选技师
 */

public class ArisanSearchActivity extends BaseFrameActivity<ArisanRecyleBean> implements View.OnClickListener, SearchView.OnQueryTextListener {
    private RecyclerView mRecycle_list;
    private ArtisanSearchRecycleAdapter mArtisanSearchRecycleAdapter;
    private ImageView mImg_show_pop, mImg_back;
    private SearchView mSv_new_search_activity;
    private LinearLayout mLinear;

    /**
     * Handles the two clickable icons: one opens the category popup under mLinear, the other
     * closes the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.img_show_pop:
                initAreaPopWin(mLinear);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    private ArtisanSearchPresenteImI mArtisanSearchPresenteImI;
    protected SmartRefreshLayout mRefreshLayout;
    protected View mData_null;

    @Override
    public boolean onQueryTextSubmit(String query) {
        // The term is stored on the presenter before the refresh is posted, so the request made by
        // the refresh listener carries it; an open category popup is closed as well.
        mArtisanSearchPresenteImI.setSearchStr(query);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        if (mPopupWindow != null) {
            mPopupWindow.dismiss();
        }
        // Returning false leaves SearchView's default submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never searches; only a submit does.
        return false;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The saved phone value is the preference key under which the encoded token is stored; the
        // token is Base64-decoded before it reaches the presenter.
        String defaultString = SPUtils.getString("UserPhone", "UserPhone");
        String str = Base64Utils.decodeToString(SPUtils.getString(defaultString, "token"));
        // Coordinates fall back to 0.0 when none are cached, so the presenter then receives the
        // string "0.0" for each.
        String latitude = String.valueOf(Hawk.get("LATITUDE", 0D));
        String longitude = String.valueOf(Hawk.get("LONGITUDE", 0D));
        // Falls back to 440300 when no default city id is cached.
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        mArtisanSearchPresenteImI = new ArtisanSearchPresenteImI(this, str, cityId, latitude, longitude, this);
        return mArtisanSearchPresenteImI;
    }

    @Override
    public void bindDataToView(ArisanRecyleBean data) {
        // Each full load re-creates the adapter, dropping earlier results; bindMoreDataToView
        // appends to the adapter created here, so a full load must have run first.
        mRecycle_list = (RecyclerView) findViewById(R.id.recycle_list);
        mRecycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mArtisanSearchRecycleAdapter = new ArtisanSearchRecycleAdapter(this);
        mRecycle_list.setAdapter(mArtisanSearchRecycleAdapter);
        // Only the status "00000000" counts as success; any other status, or a successful response
        // with no data, shows the placeholder.
        if ("00000000".equals(data.getStatus())) {
            if (data.getData() != null && data.getData().size() > 0) {
                //有数据
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.setData(data.getData());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mRecycle_list.setVisibility(View.GONE);
            }
        } else {
            //没数据
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
        closeResreshLayout();
    }

    @Override
    public void bindMoreDataToView(ArisanRecyleBean data) {
        if ("00000000".equals(data.getStatus())) {
            // page advances on any successful status, even when the page holds no rows, so the
            // next load-more asks for the page after it. For example, with page 1, load-more
            // requests 2, and success sets page to 2, so the following load-more requests 3.
            page++;
            if (data.getData() != null && data.getData().size() > 0) {
                //有数据
                mData_null.setVisibility(View.GONE);
                mRecycle_list.setVisibility(View.VISIBLE);
                mArtisanSearchRecycleAdapter.addData(data.getData());
            }
        }
        closeResreshLayout();
    }

    /**
     * Stops whichever animation is running, so it can close both the refresh and the load-more
     * spinners.
     */
    private void closeResreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        initView();
    }

    private void initView() {
        // Starts the category request before the views are found; its callback only assigns
        // mCityData, so the popup may open with an empty list if tapped before the response
        // arrives.
        initQuestNet();
        mImg_back = (ImageView) findViewById(R.id.img_back);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        mData_null = findViewById(R.id.data_null);
        mImg_show_pop = (ImageView) findViewById(R.id.img_show_pop);
        mSv_new_search_activity = (SearchView) findViewById(R.id.sv_new_search_activity);
        mLinear = (LinearLayout) findViewById(R.id.linear);

        // Posted, so the refresh listener registered below is already attached when the first
        // automatic refresh runs.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                if (mArtisanSearchPresenteImI != null) {
                    // Refresh resets to page 1, and load-more requests the next page, advancing
                    // the counter once that page succeeds. For example, after a refresh the first
                    // load-more asks for page 2, the next for page 3.
                    page = 1;
                    mArtisanSearchPresenteImI.requestNetWorld(page);
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mArtisanSearchPresenteImI != null) {
                    // Leaves page unchanged here; it is advanced only in bindMoreDataToView after
                    // a successful response.
                    mArtisanSearchPresenteImI.requestNetWorld(page + 1);
                }
            }
        });
        initSearchView();
        initEvent();
    }

    public void initQuestNet() {
        // A null data field keeps the previous category list, which starts out empty.
        Api.getShopServiceIml().GetTechServiceCondition(null, new ProgressSubscriber(false, this, new SubscriberOnNextListener<ArtisanSearchBean>() {
            @Override
            public void onNext(ArtisanSearchBean data) {
                if (data.getData() != null)
                    mCityData = data.getData();
            }
        }));
    }

    protected void initEvent() {
        mImg_show_pop.setOnClickListener(this);
        mSv_new_search_activity.setOnQueryTextListener(this);
        mImg_back.setOnClickListener(this);
    }

    private void initSearchView() {
        //更改搜索框中文字大小，位置
        int id = getResources().getIdentifier("android:id/search_src_text", null, null);
        TextView textView = (TextView) mSv_new_search_activity.findViewById(id);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setHintTextColor(getResources().getColor(R.color.hint_color));
        //设置文本居中
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        textView.setLayoutParams(layoutParams);

        //修改搜索图标的大小和边距
        int icon = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_mag_icon", null, null);
        ImageView img = (ImageView) mSv_new_search_activity.findViewById(icon);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // LayoutParams margins are raw pixels, so these 12s are not scaled by screen density.
        layoutParams1.leftMargin = 12;
        layoutParams1.rightMargin = 12;
        img.setLayoutParams(layoutParams1);

        // Reads the private mSearchPlate field of the concrete SearchView class; getDeclaredField
        // sees only fields declared on that exact class, so any lookup failure is caught, logged,
        // and the background is left unchanged.
        if (mSv_new_search_activity != null) {
            try {
                //--拿到字节码
                Class<?> argClass = mSv_new_search_activity.getClass();
                //--指定某个私有属性,mSearchPlate是搜索框父布局的名字
                Field ownField = argClass.getDeclaredField("mSearchPlate");
                //--暴力反射,只有暴力反射才能拿到私有属性
                ownField.setAccessible(true);
                View mView = (View) ownField.get(mSv_new_search_activity);
                //--设置背景
                mView.setBackgroundColor(Color.TRANSPARENT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts as an empty list and is replaced by the category request; each entry's value fills
     * the left list and its sub-list fills the right list.
     */
    private List<ArtisanSearchBean.DataBean> mCityData = new ArrayList<>();
    private PopupWindow mPopupWindow;

    /**
     * A new popup, 300dp high and full width, is built on every tap and assigned to mPopupWindow,
     * which the submit and item handlers dismiss.
     */
    private void initAreaPopWin(View v) {
        if (mCityData == null) return;
        View convertView = LayoutInflater.from(this).inflate(R.layout.search_pop, null);
        mPopupWindow = new PopupWindow(convertView, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 300));
        ListView lv_one = (ListView) convertView.findViewById(R.id.lv_one);
        final ListView lv_two = (ListView) convertView.findViewById(R.id.lv_two);
        CityAdapter mCityAdapter = new CityAdapter(this);
        List<String> mCityList = new ArrayList<>();
        for (int i = 0; i < mCityData.size(); i++) {
            mCityList.add(mCityData.get(i).getValue());
        }
        mCityAdapter.setList(mCityList);
        lv_one.setAdapter(mCityAdapter);

        final ArtisanSearchAdapter mArtisanSearchAdapter = new ArtisanSearchAdapter(this);
        lv_two.setAdapter(mArtisanSearchAdapter);

        lv_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                view.setBackgroundColor(Color.WHITE);
                // The tapped row turns white and the previously highlighted row, if it sits at a
                // different position, returns to the light grey; on the first tap CurrenView is
                // null, so only the new row is colored.
                if (position != CurrentPostion && CurrenView != null) {
                    CurrenView.setBackgroundColor(Color.parseColor("#f6f8f9"));
                }
                CurrenView = view;
                CurrentPostion = position;
                mArtisanSearchAdapter.setList(mCityData.get(position).getList());
                mArtisanSearchAdapter.notifyDataSetChanged();
                // The right list's click listener is rebound on every left-row click so that it
                // captures the sub-list of the category just chosen.
                final List<ArtisanSearchBean.DataBean.ListBean> listBeen = mCityData.get(position).getList();
                lv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Fills the search box, stores the same term on the presenter, refreshes
                        // and closes the popup, matching what a manual submit does.
                        emptySv(listBeen.get(position).getValue());
                        mArtisanSearchPresenteImI.setSearchStr(listBeen.get(position).getValue());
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
        // Focusable, with a background drawable and outside touches enabled, lets a tap outside
        // the popup dismiss it; the key listener below closes it on Back.
        mPopupWindow.setFocusable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        mPopupWindow.setOutsideTouchable(true);
        convertView.setOnKeyListener(new View.OnKeyListener() {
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
        mPopupWindow.showAsDropDown(v);
    }

    /**
     * 连续滑动分页加载使用变量
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_artisan_search;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, KeyBoardUtils decides whether the focused view should lose the soft
        // keyboard; the event is still dispatched normally afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Row view and position last highlighted in the popup's left list; they live on the activity,
     * so they outlast a single popup.
     */
    private View CurrenView;
    private int CurrentPostion = 0;

    /**
     * 设置搜索框中的文字
     *
     * @param str
     */
    private void emptySv(String str) {
        // Writes straight into the SearchView's internal text field; this fires onQueryTextChange,
        // which does nothing, and does not submit a search.
        int id2 = mSv_new_search_activity.getContext().getResources().getIdentifier("android:id/search_src_text", null, null);
        EditText editText = (EditText) mSv_new_search_activity.findViewById(id2);
        editText.setText(str);
    }
}
