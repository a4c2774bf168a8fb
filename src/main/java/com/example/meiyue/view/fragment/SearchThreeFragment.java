/*
 * Runs a paged, filterable list screen with a banner header and three dropdown filters for area,
 * sort and type. Pull-to-refresh and load-more both go through initData, which sends the current
 * page and filter values, then refills the filter lists, banner and adapter from the reply.
 * Tapping a filter first collapses the app bar, and the offset listener opens the pending popup
 * once the bar reports state 3. Picking an entry stores its value and triggers an auto refresh, so
 * the list reloads from page 1. Video playback is released whenever the fragment pauses, hides,
 * becomes invisible or loses its view.
 */
package com.example.meiyue.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.net.bean.SearchThreeBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.adapter.SearchThreeAdapter;
import com.example.meiyue.view.viewholder.BannerHolder;
import com.example.meiyue.widget.AppBarStateChangeListener;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles its own clicks; onClick maps each filter header view to one of the three showXxxPop
 * methods.
 */
public class SearchThreeFragment extends BaseFragment implements View.OnClickListener {
    private View data_null;
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private TextView tv_area, tv_distance1, tv_type1;
    private View art_type, art_area, art_distance;
    private View ll_area;
    private CoordinatorLayout mCo;
    private AppBarLayout mAppBarLayout;
    private SearchThreeAdapter mAdapter;
    private PopupWindow mTypePopupWindow, mSortPopupWindow;
    private ConvenientBanner mHead_banner;
    private LinearLayout ll_distance1, ll_type1;
    private String token;
    private String ipAddress;
    /**
     * Page number of the latest request, starting at 1: refresh resets it, load-more raises it
     * before the call, and a failed call steps it back.
     */
    int page = 1;

    /**
     * Replaced wholesale by each successful reply that carries entries; popup item positions index
     * straight into this list.
     */
    private List<SearchThreeBean.ActionCodeBean.LstProductTypeBean> mTypeList = new ArrayList<>();// 类型的筛选集
    private List<SearchThreeBean.ActionCodeBean.SortByShowBean> mSortList = new ArrayList<>();// 排序的筛选集
    private List<SchoolIndexListBean.ActionCodeBean.LstStyle> mCountryList = new ArrayList<>();// 国家的筛选集

    /**
     * Empty until the user picks an entry, and sent as-is in the request; initData also treats an
     * empty name as "nothing picked yet".
     */
    public String mSortyBy = "";// 筛选需要用到的参数 值
    public String mProductType = "";
    public String mSortString = "";// 筛选需要用到的参数 名称
    public String mProductTypeString = "";
    private String mCountryString = "";// 国家筛选需要用到的的名称
    private String mCountryValue = "";// 国家筛选需要用到的的value
    /**
     * Pending-popup flags: set when a filter is asked for while the bar is not in state 3, and
     * cleared by the offset listener once it opens that popup.
     */
    private boolean isArea = false;
    private boolean isSort = false;
    private boolean isType = false;
    /**
     * Last state reported by the offset listener; it starts at 1, so the first filter tap goes
     * through closeAppbar.
     */
    int mAppbarState = 1;
    /**
     * Built once in closeAppbar and restarted on each later call.
     */
    private ValueAnimator mAnimator;

    @Override
    public int getLayoutID() {
        return R.layout.search_three_fragment;
    }

    @Override
    protected void init(View view) {
        // The token is read through SPUtils using the stored UserPhone entry, then Base64-decoded;
        // it is sent as the first request argument.
        initView(view);
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        ipAddress = GetPhoneIP.getIPAddress(getContext());// 获取本地ip地址
    }

    private void initView(View view) {
        // Read here as well, so both values are already set when the posted auto refresh reaches
        // initData.
        token = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        ipAddress = GetPhoneIP.getIPAddress(getContext());// ip地址
        tv_area = view.findViewById(R.id.tv_area);
        ll_area = view.findViewById(R.id.ll_area);
        mCo = view.findViewById(R.id.co);
        mAppBarLayout = view.findViewById(R.id.app_bar_layout);
        art_area = view.findViewById(R.id.art_area);
        art_distance = view.findViewById(R.id.art_distance);
        art_type = view.findViewById(R.id.art_type);
        art_distance.setOnClickListener(this);
        art_type.setOnClickListener(this);
        data_null = view.findViewById(R.id.data_null);
        tv_distance1 = view.findViewById(R.id.tv_distance1);
        ll_distance1 = view.findViewById(R.id.ll_distance1);
        tv_type1 = view.findViewById(R.id.tv_type1);
        ll_type1 = view.findViewById(R.id.ll_type1);
        mRefreshLayout = view.findViewById(R.id.sv);
        mRecyclerView = view.findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter starts empty; initData fills it with setData on page 1 and addData on later
        // pages.
        mAdapter = new SearchThreeAdapter(getContext(), new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);

        mHead_banner = view.findViewById(R.id.head_banner);
        // Dots start visible; initData turns dots and looping off when the reply holds only one
        // banner.
        mHead_banner.setPointViewVisible(true).setScrollDuration(3000);
        initListener();
        // Posted so the refresh runs after layout. autoRefresh fires onRefresh, which sets page to
        // 1 and calls initData.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops any playing video when the view goes away, so playback does not outlive the
        // screen.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning only when the banner has child views; onResume uses the same check
        // before restarting it.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            mHead_banner.stopTurning();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar home button closes the hosting activity. The event is still passed to
            // super.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void initListener() {
        art_area.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        ll_distance1.setOnClickListener(this);
        ll_type1.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always reloads from the first page; onNext then replaces the adapter
                // rows instead of appending.
                page = 1;
                initData(page);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request. If the request fails or returns a
                // non-success code, initData lowers it again.
                page++;
                initData(page);
            }


        });
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Records every state change. When the bar reaches state 3 and a popup is pending, it
        // opens one: area first, then sort, then type. Only one opens per change; any other flag
        // stays set.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int i) {
                mAppbarState = i;
                // 头部收起（状态 3）后再弹出等待中的筛选窗口
                if (isArea || isType || isSort) {
                    if (i == 3) {
                        if (isArea) {
                            initAreaPopWin(appBarLayout);
                            isArea = false;
                        } else if (isSort) {
                            isSort = false;
                            initSortPopWin(appBarLayout);
                        } else if (isType) {
                            isType = false;
                            initTypePopWin(appBarLayout);
                        }
                    }
                }

            }

        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            // Restarts the banner with a 5000 ms turning interval after onPause stopped it.
            mHead_banner.startTurning(5000);
        }
    }

    /**
     * 初始化国家的的popwindow
     */
    private void initAreaPopWin(View v) {
        // Unlike the type and sort popups, this one is built fresh on every call from the current
        // mCountryList, so it never needs its labels refreshed.
        View popView = LayoutInflater.from(getContext())
                .inflate(R.layout.pop_one, null);
        final PopupWindow popupWindow = new PopupWindow(
                popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = popView.findViewById(R.id.lv);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mCountryList.size(); i++) {
            list.add(mCountryList.get(i).getK());
        }
        CityAdapter cityAdapter = new CityAdapter(getContext());
        listView.setAdapter(cityAdapter);
        cityAdapter.setList(list);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The position indexes mCountryList. The label gets the visible name,
                // mCountryValue gets the value sent to the server, and the auto refresh reloads
                // page 1 with the new filter.
                tv_area.setText(mCountryList.get(position).getK());
                mCountryValue = mCountryList.get(position).getV();
                mCountryString = mCountryList.get(position).getK();
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        //点击外部消失
        popupWindow.setFocusable(true);
        // 设置popupwindow显示的背景，此处为全透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Together with the focusable flag and the non-null background, this lets a tap outside
        // the window dismiss it.
        popupWindow.setOutsideTouchable(true);
        // Consumes the back key so it closes only the popup and does not reach the activity.
        popView.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);

        // Anchored under the app bar, which is the view passed in from both showCountryPop and the
        // offset listener.
        popupWindow.showAsDropDown(v);
    }

    /**
     * 显示筛选数据
     */
    private void showTypePop() {
        // If the bar is not collapsed, the type popup is only marked pending and the bar is
        // animated shut. The offset listener opens it on state 3; otherwise it opens at once.
        if (mAppbarState != 3) {
            isType = true;
            closeAppbar();
        } else {
            initTypePopWin(mAppBarLayout);
        }
    }

    /**
     * 关闭头部
     */
    private void closeAppbar() {
        if (mAnimator == null) {
            // Only works when the bar's layout params carry an AppBarLayout.Behavior; with no
            // behavior, the animator runs but moves nothing.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams();
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            // On every frame of a 400 ms run, the animated integer (0 up to 3000) is passed as the
            // vertical fling velocity to the behavior, which pushes the bar toward its collapsed
            // state.
            mAnimator = ValueAnimator.ofInt(0, 3000);
            mAnimator.setDuration(400);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    if (behavior != null) {
                        behavior.onNestedFling(mCo, mAppBarLayout, null, 0,
                                (Integer) animator.getAnimatedValue(), false);
                    }
                }
            });
        }
        // Reusing one animator means a second tap restarts the same run instead of stacking a new
        // one.
        mAnimator.start();
    }


    private void initTypePopWin(View v) {
        // Built on first use and reused after that. Its labels are copied from mTypeList each
        // time it opens.
        if (mTypePopupWindow == null) {
            View popView = LayoutInflater.from(getContext())
                    .inflate(R.layout.pop_one, null);
            mTypePopupWindow = new PopupWindow(
                    popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = popView.findViewById(R.id.lv);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mTypeList.size(); i++) {
                list.add(mTypeList.get(i).getK());
            }
            CityAdapter cityAdapter = new CityAdapter(getContext());
            listView.setAdapter(cityAdapter);
            cityAdapter.setList(list);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // mTypeList is read at click time, so a reply that replaced the list after the
                    // window was built still maps positions to the new entries.
                    tv_type1.setText(mTypeList.get(position).getK());
                    mProductType = mTypeList.get(position).getV();
                    mProductTypeString = mTypeList.get(position).getK();
                    mRefreshLayout.autoRefresh();
                    mTypePopupWindow.dismiss();
                }
            });
            //点击外部消失
            mTypePopupWindow.setFocusable(true);
            // 设置popupwindow显示的背景，此处为全透明
            mTypePopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mTypePopupWindow.setOutsideTouchable(true);
            popView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
                        mTypePopupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mTypePopupWindow.setAnimationStyle(R.style.popmenu_animation);
        }

        // Labels are rebuilt on each show, so the cached window reflects the type list from the
        // latest successful reply.
        ArrayList<String> typeLabels = new ArrayList<>();
        for (int i = 0; i < mTypeList.size(); i++) {
            typeLabels.add(mTypeList.get(i).getK());
        }
        setPopLabels(mTypePopupWindow, typeLabels);
        mTypePopupWindow.showAsDropDown(v);
    }

    /**
     * 显示筛选数据
     */
    private void showSortPop() {
        // Same deferral as showTypePop, using the isSort flag.
        if (mAppbarState != 3) {
            isSort = true;
            closeAppbar();
        } else {
            initSortPopWin(mAppBarLayout);
        }
    }

    private void initSortPopWin(View v) {
        // Built on first use and reused after that. Its labels are copied from mSortList each
        // time it opens.
        if (mSortPopupWindow == null) {
            View popView = LayoutInflater.from(getContext())
                    .inflate(R.layout.pop_one, null);
            mSortPopupWindow = new PopupWindow(
                    popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            ListView listView = popView.findViewById(R.id.lv);
            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mSortList.size(); i++) {
                list.add(mSortList.get(i).getK());
            }
            CityAdapter cityAdapter = new CityAdapter(getContext());
            listView.setAdapter(cityAdapter);
            cityAdapter.setList(list);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view,
                                        int position, long id) {
                    // Stores the chosen sort value and name, then refreshes from page 1 with the
                    // new order.
                    tv_distance1.setText(mSortList.get(position).getK());
                    mSortyBy = mSortList.get(position).getV();
                    mSortString = mSortList.get(position).getK();
                    mRefreshLayout.autoRefresh();
                    mSortPopupWindow.dismiss();
                }
            });
            //点击外部消失
            mSortPopupWindow.setFocusable(true);
            // 设置popupwindow显示的背景，此处为全透明
            mSortPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
            mSortPopupWindow.setOutsideTouchable(true);
            popView.setOnKeyListener(new View.OnKeyListener() {

                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) { // 返回键
                        mSortPopupWindow.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            mSortPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        }
        // Labels are refreshed each time, as for the type popup, because the window itself is
        // built only once.
        ArrayList<String> sortLabels = new ArrayList<>();
        for (int i = 0; i < mSortList.size(); i++) {
            sortLabels.add(mSortList.get(i).getK());
        }
        setPopLabels(mSortPopupWindow, sortLabels);
        mSortPopupWindow.showAsDropDown(v);
    }

    @Override
    public void onClick(View view) {
        // Each filter has two clickable views, a header label and a layout, and both lead to the
        // same show method.
        switch (view.getId()) {
            case R.id.art_area:// 国家选择
                showCountryPop();

                break;
            case R.id.ll_area:// 国家选择
                showCountryPop();
                break;
            case R.id.art_distance:// 排序
            case R.id.ll_distance1:// 排序
                showSortPop();
                break;
            case R.id.ll_type1:// 筛选
            case R.id.art_type:
                showTypePop();

                break;
        }
    }

    /**
     * 显示国家的筛选
     */
    private void showCountryPop() {
        // Same deferral as the other filters, using the isArea flag.
        if (mAppbarState != 3) {
            isArea = true;
            closeAppbar();
        } else {
            initAreaPopWin(mAppBarLayout);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Leaving the visible page in a pager also releases video.
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    private void setPopLabels(PopupWindow popupWindow, ArrayList<String> labels) {
        // Expects a window built by initTypePopWin or initSortPopWin: its content has the lv list,
        // and its adapter is a CityAdapter.
        ListView listView = popupWindow.getContentView().findViewById(R.id.lv);
        ((CityAdapter) listView.getAdapter()).setList(labels);
    }

    /**
     * 关闭刷新动画
     */
    private void closeRefresh() {
        // 关闭  刷新动画
        if (mRefreshLayout.isRefreshing()) {
            // Both checks are needed, because initData runs for a refresh and for a load-more, and
            // only the running animation must be finished.
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 请求数据
     */
    private void initData(int page) {
        // The page and the three filter values go into the request; a filter the user has not
        // chosen is sent as an empty string. The reply arrives in onNext or onError.
        Api.getShopServiceIml().GetSearchHomeDoctor(token, 1, page, mCountryValue, ipAddress, mProductType, mSortyBy, "Meiyue20", new ProgressSubscriber<NetBean>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onError(Throwable e) {
                // Inside the callbacks, page is the captured argument, so the field is set through
                // the outer instance. For example, a load-more from 2 to 3 that fails puts the
                // field back to 2, so the next load-more asks for 3 again.
                super.onError(e);
                closeRefresh();
                if (page > 1) {
                    SearchThreeFragment.this.page = page - 1;
                }
            }

            @Override
            public void onNext(NetBean o) {
                closeRefresh();
                // The reply's view model holds JSON, which Gson maps onto SearchThreeBean; a null
                // result takes the failure branch below.
                SearchThreeBean bean = new Gson().fromJson(o.getViewModel(), SearchThreeBean.class);
                // Success requires this exact error code string; anything else is handled like a
                // failed page.
                if ((bean != null) && ("00000000".equals(bean.getErrCode()))) { // 请求数据成功
                    // 地区
                    List<SchoolIndexListBean.ActionCodeBean.LstStyle> cityFilter = bean.getActionCode().getCityFilter();
                    // A filter list is replaced only when the reply carries entries. Its label
                    // shows the first entry only until the user has picked one, because a pick
                    // sets the matching name field.
                    if (cityFilter != null && cityFilter.size() > 0) {
                        mCountryList = cityFilter;
                        if (TextUtils.isEmpty(mCountryString)) {
                            tv_area.setText(mCountryList.get(0).getK());
                        }
                    }
                    // 类型
                    List<SearchThreeBean.ActionCodeBean.LstProductTypeBean> lstProductType = bean.getActionCode().getLstProductType();
                    // Same rule for types: an empty or missing list keeps the previous one.
                    if (lstProductType != null && lstProductType.size() > 0) {
                        mTypeList = lstProductType;
                        if (TextUtils.isEmpty(mProductTypeString)) {
                            tv_type1.setText(lstProductType.get(0).getK());
                        }
                    }
                    // 排序
                    List<SearchThreeBean.ActionCodeBean.SortByShowBean> sortByShow = bean.getActionCode().getSortByShow();
                    // Same rule for sort options.
                    if (sortByShow != null && sortByShow.size() > 0) {
                        mSortList = sortByShow;
                        if (TextUtils.isEmpty(mSortString)) {
                            tv_distance1.setText(sortByShow.get(0).getK());
                        }
                    }
                    // 轮播图
                    List<BannerListBean> bannerList = bean.getActionCode().getBannerList();
                    if (bannerList != null && bannerList.size() > 0) {
                        // With a single banner, the dots are hidden and looping is off; two or
                        // more banners turn both back on.
                        if (bannerList.size() <= 1) {
                            mHead_banner.setPointViewVisible(false);// 设置是否展示点
                            mHead_banner.setCanLoop(false);
                        } else {
                            mHead_banner.setPointViewVisible(true);// 设置是否展示点
                            mHead_banner.setCanLoop(true);
                        }
                        // Each banner page is drawn by a new BannerHolder; pages are replaced only
                        // when the reply has banners.
                        mHead_banner.setPages(
                                new CBViewHolderCreator() {
                                    @Override
                                    public Object createHolder() {
                                        return new BannerHolder();
                                    }
                                }, bannerList);
                    }
                    // 展示的数据
                    if (bean.getActionCode().getLstHomeDoctor() != null && bean.getActionCode().getLstHomeDoctor().size() > 0) {
                        data_null.setVisibility(View.GONE);
                        // Page 1 replaces the rows and any later page appends. Either way the
                        // empty placeholder is hidden because rows arrived.
                        if (page == 1) {
                            mAdapter.setData(bean.getActionCode().getLstHomeDoctor());
                        } else {
                            mAdapter.addData(bean.getActionCode().getLstHomeDoctor());
                        }
                    } else {
                        // An empty first page clears the list, while an empty later page keeps the
                        // rows already shown. The placeholder appears only when the adapter ends
                        // up empty.
                        if (page == 1) {
                            mAdapter.setData(new ArrayList<>());
                        }
                        if (mAdapter.getData().size() == 0) {
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    // On a failed error code the current rows stay, a raised page steps back, and
                    // the placeholder appears only if the list is empty.
                    if (page > 1) {
                        // Same step-back as in onError, so a rejected load-more does not skip a
                        // page.
                        SearchThreeFragment.this.page = page - 1;
                    }
                    if (mAdapter.getData().size() == 0) {
                        data_null.setVisibility(View.VISIBLE);
                    }
                }


            }
        }));
    }
}
