/*
 * Shows a paged list of schools under a banner, with three drop-down filters whose choices feed
 * the next request. A refresh or load-more calls requestData, and its reply is parsed into a
 * SchoolIndexListBean. The reply then fills the banner (first page only), the filter lists and
 * their labels, and the list adapter. Tapping a filter first collapses the app bar with an
 * animated fling; the app bar listener opens the pending popup once the state reaches 3. Picking
 * an item stores the value in styleID, productType or ProductSortType and triggers autoRefresh,
 * which reloads from page 1.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jzvd.JZVideoPlayer;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.IntoHairBean;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.adapter.SchoolIndexListAdapter;
import com.example.meiyue.view.viewholder.BannerHolder;
import com.example.meiyue.widget.AppBarStateChangeListener;
import com.example.meiyue.widget.HeadView;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all filter and paging state in fields shared by the request callback, the popups and the
 * app bar listener. All of them run on the UI thread.
 */
public class SearchTopFragment extends BaseFragment implements View.OnClickListener {

    private View data_null;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Each filter list below is replaced wholesale by the latest server reply. A popup built
     * afterwards reads whichever list is current.
     */
    List<SchoolIndexListBean.ActionCodeBean.LstTitleSchoolPageForIntoBean> mTitleProductPageData = new ArrayList<>();
    List<SchoolIndexListBean.ActionCodeBean.LstStyle> mCityData = new ArrayList<>();
    List<IntoHairBean.ActionCodeBean.LstProductTypeBean> mProductTypeData = new ArrayList<>();
    List<IntoHairBean.ActionCodeBean.LstSortProductTypeBean> mSortData = new ArrayList<>();

    /**
     * Passed to the adapter when it is created. Later pages reach the adapter through its own
     * setData and addData.
     */
    List<SchoolIndexListBean.ActionCodeBean.LstSchoolPageForIntoBean> mData = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private SchoolIndexListAdapter mAdapter;//列表adapter
    /**
     * Sent as the createTime argument of requestData, which is the last parameter of the request.
     * It starts at "0" and is replaced by the getV of the chosen city.
     */
    private String styleID = "0";

    private CityAdapter moneAdapter;
    private CityAdapter mtwoAdapter;
    private CityAdapter mthreeAdapter;
    /**
     * Stays empty until a city is picked. While empty, the reply sets the area label from the
     * server's default entry; once set, this text is kept across reloads.
     */
    private String bussinessAreaString = "";

    private SchoolIndexListBean mHomeStoreBean;
    private ConvenientBanner mHead_banner;

    private ImageView art_area;
    private View art_distance;
    private View art_type;

    private TextView tv_distance1;
    private TextView tv_area;
    private TextView tv_type1;

    private View ll_area;
    private View ll_distance1;
    private View ll_type1;

    private CoordinatorLayout mCo;

    private AppBarLayout mAppBarLayout;

    /**
     * Reset to 1 by initData and raised by one for each load-more. It is passed as Paging, which
     * decides between replacing and appending the list.
     */
    private int mPage = 1;
    int mAppbarState = 1; // 3 表示已收起
    /**
     * Pending-popup flags. A show method sets one while the app bar is still collapsing, and the
     * state listener clears it when it opens that popup.
     */
    private boolean isSort = false;
    private boolean isType = false;
    private boolean isArea = false;

    /**
     * The text cells and the arrow icons of each filter open the same popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_area:
                showCityPop();
                break;
            case R.id.ll_distance1:
                showSortPop();
                break;
            case R.id.ll_type1:
                showTypePop();
                break;
            case R.id.art_area:
                showCityPop();
                break;
            case R.id.art_distance:
                showSortPop();

                break;
            case R.id.art_type:
                showTypePop();

                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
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
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner only turns once setPages has given it children, so stopTurning runs only in
        // that case. onResume checks the same thing.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            mHead_banner.stopTurning();
        }
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        //监听左上角的返回箭头
        if (item.getItemId() == android.R.id.home) {
            // The up arrow closes the whole activity.
            getActivity().finish();
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_hair;
    }

    /**
     * Binds views and hides the parts of the shared head layout this screen does not use. It must
     * run before initListener, which dereferences these fields.
     */
    private void initView(View view) {
        HeadView headView = (HeadView) view.findViewById(R.id.store_head);
        headView.setVisibility(View.VISIBLE);
        headView.CenterText.setText("推荐学院");
        view.findViewById(R.id.head_image).setVisibility(View.GONE);
        view.findViewById(R.id.ll_head).setVisibility(View.GONE);

        data_null = view.findViewById(R.id.data_null);

        ll_area = view.findViewById(R.id.ll_area);
        ll_distance1 = view.findViewById(R.id.ll_distance1);
        art_area = (ImageView) view.findViewById(R.id.art_area);
        // Gives the area arrow this screen's own drawable in place of the layout default.
        art_area.setImageResource(com.example.meiyue.R.drawable.style_select);
        art_distance = view.findViewById(R.id.art_distance);
        art_type = view.findViewById(R.id.art_type);

        tv_distance1 = (TextView) view.findViewById(R.id.tv_distance1);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_type1 = (TextView) view.findViewById(R.id.tv_type1);

        mRecyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));

        mCo = (CoordinatorLayout) view.findViewById(R.id.co);

        ll_type1 = view.findViewById(R.id.ll_type1);

        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sv);

        mHead_banner = (ConvenientBanner) view.findViewById(R.id.head_banner);

        // Dots stay hidden until a reply shows more than one banner page.
        mHead_banner
                .setPointViewVisible(false)
                .setScrollDuration(3000);
    }

    private String mIpAddress;
    private String mToken;

    @Override
    protected void init(View view) {
        initView(view);
        // The inner SPUtils lookup supplies an argument of the outer one, and the stored token is
        // Base64-decoded. Token and IP are read once here and reused for every request.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());

        // Listeners are set before the refresh is posted, so the first autoRefresh reaches
        // onRefresh and loads page 1.
        initListener();

        mAdapter = new SchoolIndexListAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);
        // Queues the first refresh on the UI thread to run after init returns, not in the middle
        // of view setup.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    private void initListener() {
        ll_type1.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        ll_distance1.setOnClickListener(this);
        art_area.setOnClickListener(this);
        art_distance.setOnClickListener(this);
        art_type.setOnClickListener(this);

        // Records each state change so the show methods know whether to collapse first. When a
        // collapse they started finishes (state 3), at most one pending popup opens per change,
        // checked in the order area, sort, type.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                mAppbarState = state;
                if ((isArea || isType || isSort) && state == 3) {
                    if (isArea) {
                        initAreaPopWin(appBarLayout);
                        isArea = false;
                    } else if (isSort) {
                        isSort = false;
                        initSortPopWin(appBarLayout);
                    } else if (isType) {
                        isType = false;
                        initTypePop(appBarLayout);
                    }

                }
            }
        });

        // Pull-to-refresh and every autoRefresh call come here, so a reload always starts at page
        // 1.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is advanced before the request, and the current filters are reused so
                // the next page matches the list shown.
                mPage++;
                requestData(styleID, mPage, productType, ProductSortType, mToken, mIpAddress);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            mHead_banner.startTurning(5000);
        }
    }

    /**
     * Builds a new sort popup on each call from the current mSortData, anchored below the given
     * view.
     */
    private void initSortPopWin(View view) {
        View popView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) popView.findViewById(R.id.lv);
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mSortData.size(); i++) {
            list.add(mSortData.get(i).getProductSortTypeShow());
        }

        mtwoAdapter = new CityAdapter(MyApplication.getContext());
        listView.setAdapter(mtwoAdapter);
        mtwoAdapter.setList(list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                tv_distance1.setText(mSortData.get(i).getProductSortTypeShow());
                ProductSortType = mSortData.get(i).getProductSortTypeValue();
                mPage = 1;
                // Going through autoRefresh shows the refresh header and reloads page 1 with the
                // new sort value.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });
                popupWindow.dismiss();
            }
        });

        // Focusable plus a non-null background and outside-touchable let a tap outside close the
        // window. The key listener also closes it on back.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        // Opens directly below the anchor, which is the app bar layout in every caller.
        popupWindow.showAsDropDown(view);
    }

    /**
     * Restarts paging so the reply replaces the list instead of appending to it.
     */
    private void initData() {
        mPage = 1;
        requestData(styleID, mPage, productType, ProductSortType, mToken, mIpAddress);
    }

    /**
     * The first parameter is named createTime but receives styleID. The other arguments besides
     * the filters and paging are fixed values passed as they stand.
     */
    private void requestData(String createTime, int Paging, String productType, String productSortType, String token, String mIpAddress) {
        //HTTP请求
        Api.getShopServiceIml()
                .GetHomeSchoolForInfo(Paging, "Meiyue20", token, productType, productSortType, mIpAddress, "0", 1, 0, createTime, new
                        ProgressSubscriber<>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
                            @Override
                            public void onNext(NetBean data) {
                                Gson gson = new Gson();
                                // Runs before any parsing, so both the refresh and load-more
                                // indicators end whatever the reply holds.
                                closeRefresh();
                                mHomeStoreBean = gson.fromJson(data.getViewModel(), SchoolIndexListBean.class);
                                // A null bean, an error code other than "00000000", or an empty
                                // school list all lead to the same result on page 1. The list is
                                // cleared and the empty view shown; on later pages the list is
                                // left as it is.
                                if (mHomeStoreBean != null) {
                                    if (mHomeStoreBean.getErrCode().equals("00000000")) {
                                        // The banner is set only on the first page, so loading
                                        // more never rebuilds it.
                                        if (Paging == 1) {
                                            if (mHomeStoreBean.getActionCode().getBannerList() != null && mHomeStoreBean.getActionCode().getBannerList()
                                                    .size() > 0) {
                                                // Example: one banner has no dots and no looping,
                                                // while two or more show dots and loop.
                                                if (mHomeStoreBean.getActionCode().getBannerList().size() == 1) {
                                                    mHead_banner.setPointViewVisible(false);
                                                    mHead_banner.setCanLoop(false);
                                                } else {
                                                    mHead_banner.setPointViewVisible(true);
                                                    mHead_banner.setCanLoop(true);
                                                }
                                                mHead_banner.setPages(new CBViewHolderCreator() {
                                                    @Override
                                                    public Object createHolder() {
                                                        return new BannerHolder();
                                                    }
                                                }, mHomeStoreBean.getActionCode().getBannerList());
                                            }
                                        }
                                        // The sort list is replaced only when the reply carries a
                                        // non-empty one. Otherwise the previous list stays for the
                                        // popup.
                                        if (mHomeStoreBean.getActionCode().getLstSortProductType() != null && mHomeStoreBean.getActionCode()
                                                .getLstSortProductType().size() > 0) {
                                            mSortData = mHomeStoreBean.getActionCode().getLstSortProductType();
                                            // Until the user picks a sort, the label shows the first
                                            // entry with isDefault == 1. ProductSortType itself is
                                            // not changed here; it keeps its last value.
                                            if (mSortData.size() > 0 && "1".equals(ProductSortType)) { //综合默认
                                                for (int i = 0; i < mSortData.size(); i++) {
                                                    if (mSortData.get(i).getIsDefault() == 1) {
                                                        tv_distance1.setText(mSortData.get(i).getProductSortTypeShow());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        // The list is replaced when the reply's style list is
                                        // non-empty, and it is filled from getCityFilter.
                                        if (mHomeStoreBean.getActionCode().getLstStyle() != null && mHomeStoreBean.getActionCode().getLstStyle()
                                                .size() > 0) {
                                            mCityData = mHomeStoreBean.getActionCode().getCityFilter();
                                            if (mCityData.size() > 0) {
                                                // Until a city is chosen, the label shows the first
                                                // entry whose getD() is 1. If none matches, the
                                                // label keeps its layout text.
                                                if (TextUtils.isEmpty(bussinessAreaString)) {
                                                    for (int i = 0; i < mCityData.size(); i++) {
                                                        if (mCityData.get(i).getD() == 1) {
                                                            tv_area.setText(mCityData.get(i).getK());
                                                            break;
                                                        }
                                                    }
                                                } else {
                                                    tv_area.setText(bussinessAreaString);
                                                }
                                            }
                                        }
                                        if (mHomeStoreBean.getActionCode().getLstProductType() != null && mHomeStoreBean.getActionCode()
                                                .getLstProductType().size() > 0) {
                                            mProductTypeData = mHomeStoreBean.getActionCode().getLstProductType();
                                            // Like the sort label, this only follows the server
                                            // default while productType is still "1". After a
                                            // pick, the label set in the popup stays.
                                            if (mProductTypeData.size() > 0 && "1".equals(productType)) {
                                                for (int i = 0; i < mProductTypeData.size(); i++) {
                                                    if (mProductTypeData.get(i).getD() == 1) {
                                                        tv_type1.setText(mProductTypeData.get(i).getK());
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                        if (mHomeStoreBean.getActionCode().getLstSchoolPageForInto() != null && mHomeStoreBean.getActionCode()
                                                .getLstSchoolPageForInto().size() > 0) {
                                            data_null.setVisibility(View.GONE);
                                            // Example: page 1 replaces the adapter data, and page
                                            // 2 appends its rows below.
                                            if (Paging > 1) {
                                                mAdapter.addData(mHomeStoreBean.getActionCode().getLstSchoolPageForInto());
                                            } else {
                                                mAdapter.setData(mHomeStoreBean.getActionCode().getLstSchoolPageForInto());
                                            }
                                        } else {
                                            // An empty later page changes nothing, so the list
                                            // ends quietly when the data runs out.
                                            if (Paging == 1) {
                                                setRvDataNull();
                                                data_null.setVisibility(View.VISIBLE);
                                            }
                                        }
                                    } else {
                                        if (Paging == 1) {
                                            setRvDataNull();
                                            data_null.setVisibility(View.VISIBLE);
                                        }
                                    }
                                } else {
                                    if (Paging == 1) {
                                        setRvDataNull();
                                        data_null.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                        }));
    }

    /**
     * Empties the adapter so a failed or empty first page shows no stale rows behind the empty
     * view.
     */
    private void setRvDataNull() {
        mAdapter.clearData();
    }

    /**
     * Ends only the animation that is running, so one call serves both refresh and load-more
     * replies.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * If the app bar is not yet collapsed, collapsing it comes first and the listener opens the
     * popup when it reaches state 3. If it is already collapsed, the popup opens at once.
     */
    private void showCityPop() {
        if (mAppbarState != 3) {//未收起时先收起 AppBar
            isArea = true;
            closeAppbar();
        } else {
            initAreaPopWin(mAppBarLayout);
        }
    }

    /**
     * Unlike the other two popups, this one returns without showing anything when no city data has
     * arrived yet.
     */
    private void initAreaPopWin(View view) {
        View popView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // 获取listview
        ListView listView = (ListView) popView.findViewById(R.id.lv);

        if (mCityData == null) {
            return;
        }
        if (mCityData.size() == 0) {
            return;
        } else {

            ArrayList<String> list = new ArrayList<>();
            for (int i = 0; i < mCityData.size(); i++) {
                list.add(mCityData.get(i).getK());
            }

            moneAdapter = new CityAdapter(MyApplication.getContext());
            listView.setAdapter(moneAdapter);
            moneAdapter.setList(list);

            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                    // Stores the chosen value for the request and its text, so later replies keep
                    // this label.
                    styleID = mCityData.get(i).getV();
                    bussinessAreaString = mCityData.get(i).getK();
                    tv_area.setText(bussinessAreaString);
                    // Triggers onRefresh, whose initData resets mPage to 1.
                    mRefreshLayout.autoRefresh();
                    popupWindow.dismiss();
                }
            });
        }
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.showAsDropDown(view);
    }

    /**
     * Same collapse-then-show flow as showCityPop, using the isSort flag.
     */
    private void showSortPop() {
        if (mAppbarState != 3) {//未收起时先收起 AppBar
            isSort = true;
            closeAppbar();
        } else {
            initSortPopWin(mAppBarLayout);
        }
    }

    /**
     * Same collapse-then-show flow, using the isType flag.
     */
    private void showTypePop() {
        if (mAppbarState != 3) {//未收起时先收起 AppBar
            isType = true;
            closeAppbar();
        } else {
            initTypePop(mAppBarLayout);
        }
    }

    /**
     * Created on the first collapse and reused afterwards, so repeated taps restart one animator
     * rather than adding listeners.
     */
    ValueAnimator mAnimator;

    /**
     * Collapses the app bar by feeding rising fling speeds to the AppBarLayout behavior. The
     * resulting offset changes reach the state listener.
     */
    private void closeAppbar() {
        if (mAnimator == null) {

            // The behavior is read once and captured by the listener. If the layout params have no
            // behavior, the updates do nothing.
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout
                    .getLayoutParams()).getBehavior();

            // Over 400 ms the animated value climbs from 0 to 3000. Each frame passes it as a
            // vertical fling speed with consumed false, so the behavior scrolls the bar away.
            mAnimator = ValueAnimator.ofInt(0, 3000);
            mAnimator.setDuration(400);

            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (behavior != null) {
                        behavior.onNestedFling(mCo, mAppBarLayout, null, 0, (Integer) valueAnimator
                                .getAnimatedValue(), false);
                    }
                }
            });

        }

        mAnimator.start();
    }

    /**
     * Builds a new type popup from the current mProductTypeData on each call, in the same way as
     * the sort popup.
     */
    private void initTypePop(View view) {
        View popView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow popupWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView listView = (ListView) popView.findViewById(R.id.lv);

        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mProductTypeData.size(); i++) {
            list.add(mProductTypeData.get(i).getK());
        }

        mthreeAdapter = new CityAdapter(MyApplication.getContext());
        listView.setAdapter(mthreeAdapter);
        mthreeAdapter.setList(list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                tv_type1.setText(mProductTypeData.get(i).getK());
                // Row i maps to mProductTypeData.get(i) in build order. Its getV becomes the
                // productType sent with later requests.
                productType = mProductTypeData.get(i).getV();
                mPage = 1;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });

        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });
        popupWindow.setAnimationStyle(R.style.popmenu_animation);
        popupWindow.showAsDropDown(view);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnim();
    }

    /**
     * Cancels any running collapse and drops its listeners.
     */
    private void releaseAnim() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator.removeAllUpdateListeners();
            mAnimator.end();
        }
    }

    int countryId = 0;
    /**
     * Both start at "1", and that value is what enables the default-label lookup in the reply. A
     * popup pick replaces it with the server's value for the chosen row.
     */
    String productType = "1";
    String ProductSortType = "1";
}
