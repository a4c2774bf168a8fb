/*
 * Shows a paged list of recommended classrooms under an ad banner, with three popup filters for
 * month, sort order and product type. A filter tap opens its popup directly only when the app bar
 * is in state 3. Otherwise it sets the matching pending flag (isArea, isSort or isType) and runs
 * closeAppbar's fling animation, and the offset listener opens the pending popup once state 3 is
 * reported. Picking an entry stores the filter in dateString, ProductSortType or productType and
 * triggers a refresh, which restarts at page 1 through initData, while load-more increments mPage.
 * requestData sends each response to the banner, the sort and type option lists, the filter labels
 * and the adapter.
 */
package com.example.meiyue.view.fragment;

import android.animation.ValueAnimator;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.example.meiyue.modle.net.bean.BannerListBean;
import com.example.meiyue.modle.net.bean.GetClassroomListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.adapter.GlassListAdapter;
import com.example.meiyue.view.viewholder.BannerHolder;
import com.example.meiyue.widget.AppBarStateChangeListener;
import com.example.meiyue.widget.HeadView;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SearchBottonFragment extends BaseFragment implements View.OnClickListener {
    private View data_null;
    private ImageView art_area;
    private View art_distance;
    /**
     * Replaced by the server's list whenever a response carries a non-empty one; otherwise the
     * previous options stay and the type popup shows them.
     */
    List<GetClassroomListBean.DataBean.ProductTypeBean> mProductTypeData = new ArrayList<>();
    List<GetClassroomListBean.DataBean.SortBean> mSortData = new ArrayList<>();
    /**
     * Handed to GlassListAdapter once at creation; afterwards rows change only through the
     * adapter's setData, addData and clearData.
     */
    List<GetClassroomListBean.DataBean.ListBean> mData = new ArrayList<>();
    /**
     * Month filter sent with every request; empty until a month is picked, and set back to empty
     * when "不限时间" is picked.
     */
    private String dateString = "";
    /**
     * Only used as the label text of the month filter; it is never sent.
     */
    private String bussinessAreaString = "";
    private ConvenientBanner mHead_banner;
    /**
     * Page of the latest request: initData and both option popups set it to 1, and load-more
     * increments it before requesting.
     */
    private int mPage = 1;
    private TextView tv_distance1, tv_area, tv_type1;
    private View ll_area, ll_distance1, ll_type1;
    private View art_type;
    private RecyclerView mRecyclerView;
    private SmartRefreshLayout mRefreshLayout;
    private CoordinatorLayout mCo;
    private AppBarLayout mAppBarLayout;
    /**
     * Last state reported by the app bar listener; popups open only at 3, and the starting value 1
     * means the first tap always goes through closeAppbar.
     */
    int mAppbarState = 1;
    private GlassListAdapter mAdapter;
    /**
     * Built lazily by closeAppbar, reused for every later collapse, and released in onDestroy.
     */
    ValueAnimator mAnimator;
    private CityAdapter mtwoAdapter;

    @Override
    public void onClick(View v) {
        // The text row and the arrow icon of each filter lead to the same popup: area with
        // art_area, distance with art_distance, type with art_type.
        switch (v.getId()) {
            case R.id.ll_area://地区
                showCityPop();
                break;
            case R.id.art_area://地区
                showCityPop();
                break;
            case R.id.ll_distance1://distance
                showSortPop();
                break;
            case R.id.ll_type1://类型
                showTypePop();
                break;
            case R.id.art_type://类型
                showTypePop();
                break;
            case R.id.art_distance://距离
                showSortPop();
                break;
            default:
                break;
        }
    }

    private void showCityPop() {
        // When the bar is not yet in state 3, the popup is deferred: the flag is picked up by the
        // offset listener after the collapse finishes.
        if (mAppbarState != 3) {
            isArea = true;
            closeAppbar();
        } else {
            initAreaPopWin(mAppBarLayout);
        }
    }

    /**
     * A fresh adapter is created each time the month popup opens.
     */
    private CityAdapter moneAdapter;

    private void initAreaPopWin(View parent) {


        Date date = new Date(System.currentTimeMillis());
        // Formatting as "yyyy:MM" and splitting on ':' gives the year text and the month text;
        // Integer.valueOf turns a month such as "03" into 3.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy:MM");
        String datearr[] = simpleDateFormat.format(date).split(":");
        int star = Integer.valueOf(datearr[1]);
        final List<String> dataList = new ArrayList<>();
        dataList.add("不限时间");
        // sum counts the entries added so far, starting at 1 for "不限时间".
        int sum = 1;
        // Adds this year's months from the current one to December; for month 10 that is months
        // 10, 11 and 12, leaving sum at 4.
        for (int i = star; i <= 12; i++) {
            ++sum;
            dataList.add(datearr[0] + "年" + i + "月");
        }
        // Fills up with next year's months from January; for month 10 the loop runs for sum 4 to
        // 11, adding months 1 to 8, so the popup lists 11 months. In January the first loop
        // already adds 12 months and this part is skipped.
        if (sum < 12) {
            int j = 1;
            for (int i = sum; i < 12; i++) {
                dataList.add(Integer.valueOf(datearr[0]).intValue() + 1 + "年" + j + "月");
                j++;
            }
        }


        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);

        // Fixed 300 dp height, unlike the sort and type popups, which wrap their content.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(getContext(), 300));
        ListView lv = (ListView) view.findViewById(R.id.lv);
        moneAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(moneAdapter);
        moneAdapter.setList(dataList);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                bussinessAreaString = dataList.get(position);
                // The label keeps the picked text, but the request filter is cleared for "不限时间".
                dateString = dataList.get(position);
                if ("不限时间".equals(dateString)) {
                    dateString = "";
                }
                tv_area.setText(bussinessAreaString);
                // autoRefresh leads to onRefresh and initData, so the new month is requested from
                // page 1.
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();

            }
        });
        // Focusable with a background drawable and outside touch enabled, so a touch outside the
        // window or the back key closes it.
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);

        view.setOnKeyListener(new View.OnKeyListener() {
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
        // Opens directly below the app bar passed in as parent.
        popupWindow.showAsDropDown(parent);
    }

    /**
     * Pending-popup flags set while the app bar is still moving; the offset listener clears the
     * one it serves.
     */
    private boolean isSort = false;
    private boolean isType = false;
    private boolean isArea = false;


    private void showSortPop() {
        if (mAppbarState != 3) {
            isSort = true;
            closeAppbar();
        } else {
            initSortPopWin(mAppBarLayout);
        }
    }

    private void showTypePop() {
        if (mAppbarState != 3) {
            isType = true;
            closeAppbar();
        } else {
            initTypePop(mAppBarLayout);
        }
    }

    private void closeAppbar() {
        // The animator and its listener are created on the first call only; later calls restart
        // the same animator.
        if (mAnimator == null) {

            //自动将appbar确实折叠起来
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) mAppBarLayout.getLayoutParams()).getBehavior();
            // Values run from 0 to 3000 over 400 ms.
            mAnimator = ValueAnimator.ofInt(0, 3000);
            mAnimator.setDuration(400);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    if (behavior != null) {
                        // Each frame passes the current value as a vertical fling velocity to the
                        // bar's behavior, pushing the bar toward the state closeAppbar waits for.
                        behavior.onNestedFling(mCo, mAppBarLayout, null, 0, (Integer) valueAnimator.getAnimatedValue(), false);
                    }
                }
            });
        }

        mAnimator.start();
    }

    private CityAdapter mthreeAdapter;

    private void initTypePop(View parent) {
        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        // Rebuilt on every open from the current mProductTypeData, so options from the latest
        // response are shown.
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) view.findViewById(R.id.lv);
        ArrayList<String> list = new ArrayList<>();
        // Each option shows its K text; the V of the same entry is sent as productType when
        // picked.
        for (int i = 0; i < mProductTypeData.size(); i++) {

            list.add(mProductTypeData.get(i).getK());
        }

        mthreeAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(mthreeAdapter);
        mthreeAdapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_type1.setText(mProductTypeData.get(position).getK());
                // Read by position from mProductTypeData at click time, so the index matches the
                // list the popup was filled from only while that list is unchanged.
                productType = mProductTypeData.get(position).getV();
                mPage = 1;
                mRefreshLayout.autoRefresh();
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        //必须需要的代码实现dimiss
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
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
        popupWindow.showAsDropDown(parent);
    }

    @Override
    protected void init(View view) {
        // initListener registers on views found by initView, so the two must run in this order.
        initView(view);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnim();
    }

    private void releaseAnim() {
        if (mAnimator != null) {
            // Cancelling and removing the update listener stops further fling calls on the
            // behavior after the fragment is destroyed.
            mAnimator.cancel();
            mAnimator.removeAllUpdateListeners();
            mAnimator.end();


        }
    }

    private void initView(View view) {
        data_null = view.findViewById(R.id.data_null);
        ll_area = view.findViewById(R.id.ll_area);
        ll_distance1 = view.findViewById(R.id.ll_distance1);
        art_area = (ImageView) view.findViewById(R.id.art_area);

        art_distance = view.findViewById(R.id.art_distance);

        HeadView mHead_view = (HeadView) view.findViewById(R.id.store_head);
        mHead_view.setVisibility(View.VISIBLE);
        mHead_view.CenterText.setText("推荐课程");
        art_type = view.findViewById(R.id.art_type);

        mHead_banner = view.findViewById(R.id.head_banner);// 头部广告
        // Banner starts with its indicator hidden; bindDataForHead turns it on when there is more
        // than one ad.
        mHead_banner.setPointViewVisible(false).setScrollDuration(3000);
        tv_distance1 = (TextView) view.findViewById(R.id.tv_distance1);
        tv_area = (TextView) view.findViewById(R.id.tv_area);
        tv_type1 = (TextView) view.findViewById(R.id.tv_type1);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.list_view);
        mRecyclerView.setBackgroundColor(getResources().getColor(R.color.height_bg_register));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MyApplication.getContext()));
        mCo = (CoordinatorLayout) view.findViewById(R.id.co);
        ll_type1 = view.findViewById(R.id.ll_type1);
        mAppBarLayout = (AppBarLayout) view.findViewById(R.id.app_bar_layout);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sv);

        //设置adata的recycler
        RecyclerView.ItemDecoration itemDecoration = new DividerColorItemDecoration(MyApplication.getContext(), 0,
                DensityUtils.dip2px(MyApplication.getContext(), 10), getResources().getColor(R.color.height_bg_register));
        // Adds a 10 dp gap between rows in the list background color.
        mRecyclerView.addItemDecoration(itemDecoration);
        mAdapter = new GlassListAdapter(MyApplication.getContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        //加载数据
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so the first refresh starts once the layout has run; it fires onRefresh
                // and loads page 1.
                mRefreshLayout.autoRefresh();
            }
        });


        // Default filter labels until a request or a selection replaces them.
        tv_area.setText("时间筛选");
        tv_distance1.setText("智能筛选");
        art_area.setImageResource(R.drawable.time_book);


    }

    private void initListener() {
        ll_type1.setOnClickListener(this);
        ll_area.setOnClickListener(this);
        ll_distance1.setOnClickListener(this);
        art_area.setOnClickListener(this);
        art_distance.setOnClickListener(this);
        art_type.setOnClickListener(this);
        // Records every state change; on reaching 3 it opens at most one pending popup, checking
        // area first, then sort, then type.
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                mAppbarState = state;
                if ((isArea || isType || isSort) && state == 3) {
                    if (isArea) {
                        initAreaPopWin(appBarLayout);
                        isArea = false;
                    } else if (isSort) {

                        // The flag is cleared before the popup is built, while the area branch
                        // clears it after.
                        isSort = false;
                        initSortPopWin(appBarLayout);
                    } else if (isType) {
                        isType = false;
                        initTypePop(appBarLayout);
                    }


                }
            }
        });

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A pull or autoRefresh always restarts from page 1 with the current filters.
                initData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // mPage is incremented before the request, so a second load-more asks for page 3.
                mPage++;
                requestData(dateString, mPage, productType, ProductSortType);
            }
        });

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops any playing videos as soon as this page is no longer visible to the user.
        if (!isVisibleToUser) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        JZVideoPlayer.releaseAllVideos();
    }

    private void initSortPopWin(View parent) {

        View view = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) view.findViewById(R.id.lv);//智能排序
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < mSortData.size(); i++) {

            list.add(mSortData.get(i).getK());
        }
        mtwoAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(mtwoAdapter);
        mtwoAdapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_distance1.setText(mSortData.get(position).getK());
                // The V of the picked entry becomes the sort filter; from then on requestData no
                // longer sets the default label unless V is "1".
                ProductSortType = mSortData.get(position).getV();
                mPage = 1;
                //智能排序
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Posted so the refresh starts after the current click is handled; it
                        // fires onRefresh and reloads page 1.
                        mRefreshLayout.autoRefresh();
                    }
                });

                popupWindow.dismiss();

            }
        });
        popupWindow.setFocusable(true);
        //必须需要的代码实现dimiss
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        view.setOnKeyListener(new View.OnKeyListener() {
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
        popupWindow.showAsDropDown(parent);
    }

    /**
     * 界面初始化数据加载
     */
    private void initData() {
        // Resets paging before the request, so the response replaces the list rather than
        // appending to it.
        mPage = 1;
        requestData(dateString, mPage, productType, ProductSortType);
    }


    /**
     * Type filter sent with each request; while it is still "0", each response sets the type label
     * to the first option whose D is 1.
     */
    String productType = "0";

    /**
     * The page argument, captured per request, decides append or replace and whether the banner
     * is rebuilt.
     */
    private void requestData(String dateStr, int page, String pType, String sortType) {
        // page is sent along with a page size of 10; dateStr is empty when no month is set.
        Api.getShopServiceIml().GetRecommendClassroomList(pType, 1, sortType, page, 10,
                dateStr, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetClassroomListBean>() {
                    @Override
                    public void onNext(GetClassroomListBean object) {
                        // Ends whichever refresh or load-more indicator is active before the data
                        // is bound.
                        closeRefresh();
                        // The banner is rebuilt only for a first page, and only when the response
                        // carries ads; otherwise the current banner stays.
                        if (page == 1) {
                            if (object.getData().getBannerList() != null && object.getData().getBannerList().size() > 0) {//广告
                                bindDataForHead(object.getData().getBannerList());
                            }
                        }
                        if (object.getData().getSort() != null && object.getData().getSort().size() > 0) {
                            mSortData = object.getData().getSort();
                            // ProductSortType is still "1", its starting value, so the label
                            // follows the server's default.
                            if (mSortData.size() > 0 && "1".equals(ProductSortType)) {
                                for (int i = 0; i < mSortData.size(); i++) {
                                    // Until the user picks a sort, the label shows the first entry
                                    // whose D is 1. If there is none, it keeps its current text.
                                    if (mSortData.get(i).getD() == 1) {
                                        tv_distance1.setText(mSortData.get(i).getK());
                                        break;
                                    }
                                }

                            }
                        }
                        if (object.getData().getProductType() != null && object.getData().getProductType().size() > 0) {
                            mProductTypeData = object.getData().getProductType();

                            // Same default-label rule as for sort, applied while productType is
                            // still "0".
                            if (mProductTypeData.size() > 0 && "0".equals(productType)) {
                                for (int i = 0; i < mProductTypeData.size(); i++) {
                                    if (mProductTypeData.get(i).getD() == 1) {
                                        tv_type1.setText(mProductTypeData.get(i).getK());
                                        break;
                                    }
                                }

                            }
                        }
                        if (object.getData().getList() != null && object.getData().getList().size() > 0) {
                            data_null.setVisibility(View.GONE);
                            // Later pages append; page 1 replaces all rows.
                            if (page > 1) {//加载更多
                                mAdapter.addData(object.getData().getList());
                            } else {//下拉刷新或者第一次进入加载
                                mAdapter.setData(object.getData().getList());
                            }

                        } else {
                            // An empty page 1 clears the rows and shows the empty view; an empty
                            // later page leaves the rows and the empty view as they are.
                            if (page == 1) {//为零时，就显示为null 数据
                                setRvDataNull();
                                data_null.setVisibility(View.VISIBLE);
                            }
                        }


                    }
                }));
    }

    /**
     * Sort filter sent with each request, starting at "1".
     */
    String ProductSortType = "1";


    /**
     * 广告数据绑定
     *
     * @param data
     */
    private void bindDataForHead(List<BannerListBean> data) {

        // With one ad the banner neither loops nor shows page dots; with two or more it does both.
        if (data.size() == 1) {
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
        }, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-scroll resumes every 5000 ms only once the banner has pages.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0)
            mHead_banner.startTurning(5000);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-scrolling while the fragment is paused; onResume restarts it.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0)
            mHead_banner.stopTurning();

    }

    /**
     * 设置刷新数据为null
     */
    private void setRvDataNull() {
        mAdapter.clearData();
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_hair;
    }

    /**
     * 关闭刷新、加载更多
     */
    private void closeRefresh() {
        // Each indicator is finished only if it is running, so a response can end either a refresh
        // or a load-more.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

}
