/*
 * Shows a paged list of classroom entries under a banner header, with three dropdown filters for
 * time, smart sort and type. A pull-to-refresh resets to page 1 and requests with the current
 * filter fields, and load-more requests the next page with the same fields. A filter tap opens its
 * popup at once if the app bar is in state 3; otherwise it sets a pending flag and animates a
 * fling, and the app bar listener opens the popup when state 3 arrives. A pick in any popup
 * updates its filter field and calls autoRefresh, and each response replaces the sort and type
 * options, sets default labels and replaces or appends the list.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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

public class GlassListFragment extends BaseFragment implements View.OnClickListener {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    private GlassListAdapter mAdapter;
    /**
     * Type options from the latest response; row positions in the type popup index into this list,
     * whose V values become productType.
     */
    List<GetClassroomListBean.DataBean.ProductTypeBean> mProductTypeData = new ArrayList<>();
    /**
     * Sort options from the latest response; row positions in the sort popup index into this list,
     * whose V values become ProductSortType.
     */
    List<GetClassroomListBean.DataBean.ProductTypeBean> mSortData= new ArrayList<>();
    /**
     * List handed to the adapter at creation; later pages reach the adapter through setData and
     * addData.
     */
    List<GetClassroomListBean.DataBean.ListBean> mData = new ArrayList<>();
    private TextView tv_distance1;
    private View ll_distance1;
    private View data_null;
    private View ll_area;
    private TextView tv_area;
    private TextView tv_type1;
    private View ll_type1;
    private CityAdapter moneAdapter;
    private CityAdapter mtwoAdapter;
    private CityAdapter mthreeAdapter;
    /**
     * Date filter sent with every request; empty when the no-limit entry is picked or nothing has
     * been picked yet.
     */
    private String dateString = "";
    /**
     * Text of the picked time entry, used only as the label of the time button.
     */
    private String bussinessAreaString = "";
    /**
     * Page requested last; initData sets it to 1 and load-more adds one before requesting.
     */
    private int mPage = 1;
    /**
     * Last state reported by the app bar listener; each show method compares it with 3 to decide
     * between opening now and collapsing first.
     */
    int mAppbarState = 1;
    /**
     * Pending-popup flags, set while the app bar collapses and cleared by the offset listener when
     * it opens the matching popup.
     */
    private boolean isSort = false;
    private boolean isType = false;
    private boolean isArea = false;
    private AppBarLayout mAppBarLayout;
    /**
     * "0" keeps the type label following the response default; a pick replaces it with the
     * option's V value.
     */
    String productType = "0";
    /**
     * Empty keeps the sort label following the response default; a pick replaces it with the
     * option's V value.
     */
    String ProductSortType = "";
    @Override
    protected void init(View view) {
        // Views must be looked up before initListener attaches listeners to them.
        initView(view);
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseAnim();
    }

    /**
     * Removing the update listeners stops further onNestedFling calls on a behavior whose views
     * are gone.
     */
    private void releaseAnim() {
        if (mAnimator!=null){
            mAnimator.cancel();
            mAnimator.removeAllUpdateListeners();
            mAnimator.end();
        }
    }
    private ImageView art_area;
    private View art_distance;
    private View art_type;
    private ConvenientBanner mHead_banner;
    private void initView(View view) {
        data_null = view.findViewById(R.id.data_null);
       ll_area = view.findViewById(R.id.ll_area);
        ll_distance1 = view.findViewById(R.id.ll_distance1);
        art_area = (ImageView) view.findViewById(R.id.art_area);
        art_distance = view.findViewById(R.id.art_distance);
        HeadView headView = (HeadView) view.findViewById(R.id.store_head);
        headView.CenterText.setText("课程");
        headView.setVisibility(View.GONE);
        art_type = view.findViewById(R.id.art_type);
        mHead_banner = (ConvenientBanner) view.findViewById(R.id.head_banner);
        // The focused and unfocused indicator drawables are set here, but the points stay hidden
        // until bindDataForHead sees more than one banner.
        mHead_banner.setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .setScrollDuration(3000);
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
        mRecyclerView.addItemDecoration(new DividerColorItemDecoration(MyApplication.getContext(), 0,
                DensityUtils.dip2px(MyApplication.getContext(), 4), getResources().getColor(R.color.height_bg_register)));
        mAdapter = new GlassListAdapter(MyApplication.getContext(), mData);
        mRecyclerView.setAdapter(mAdapter);
        // Posted so the refresh runs after initListener has registered the refresh listener and
        // after layout; autoRefresh then reaches onRefresh and initData.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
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
        mAppBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, int state) {
                mAppbarState = state;
                // show the pending popup once the app bar has finished closing
                if (isArea || isType || isSort) {
                    if (state == 3) {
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
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is increased before the request, and the same filter fields are sent so
                // that the new page continues the current result set.
                mPage = mPage + 1;
                requestData(dateString, mPage, productType, ProductSortType);
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            // The arrow icon and its row share a case, so either tap opens the same popup.
            case R.id.art_area:
            case R.id.ll_area: {
                showCityPop();
            }
            break;
            case R.id.art_distance:
            case R.id.ll_distance1: {
                showSortPop();
            }
            break;
            case R.id.art_type:
            case R.id.ll_type1: {
                showTypePop();
            }
            break;
        }
    }

    private void showCityPop() {
        // When the bar is not in state 3, the popup waits in isArea for the offset listener, which
        // passes that listener's app bar as the anchor.
        if (mAppbarState != 3) {
            isArea = true;
            closeAppbar();
        } else {
            initAreaPopWin(mAppBarLayout);
        }
    }

    private void initAreaPopWin(View parent) {
        // The current time is formatted as "year:month" so that the split gives the year at index
        // 0 and the month at index 1; Integer.valueOf drops a leading zero such as "03".
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy:MM");
        Date curDate = new Date(System.currentTimeMillis());
        String str = formatter.format(curDate);
        final String[] split = str.split(":");
        final List<String> list = new ArrayList<>();
        list.add("不限时间");
        boolean flag = true;
        int month = Integer.valueOf(split[1]);
        int index = 0;
        // index grows once per pass, including the last pass that stops the loop. For month 10,
        // October to December are added and index ends at 4, so the next loop adds January to
        // August of the next year, giving eleven month entries after the no-limit entry; for month
        // 1, twelve entries are added and index ends at 13.
        while (flag) {
            index = index + 1;
            if (month > 12) {
                flag = false;
            } else {
                list.add(split[0] + "年" + month + "月");
                month++;
            }
        }
        if (index < 12) {
            int month_next = 1;
            while (index < 12) {
                // The year is parsed and incremented as an int before it is joined to the text, so
                // the entry carries the next year's number rather than the year with "1" appended.
                list.add(Integer.valueOf(split[0]) + 1 + "年" + month_next + "月");
                month_next++;
                index++;
            }
        }
        View convertView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow morePop = new PopupWindow(convertView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(), 300));
        ListView lv = (ListView) convertView.findViewById(R.id.lv);
        moneAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(moneAdapter);
        moneAdapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, final View view, final int i, long l) {
                // The entry text is both the label and the date filter, so the "year年month月" form
                // is sent to the server exactly as shown.
                bussinessAreaString = list.get(i);
                //日期筛选
                dateString = list.get(i);
                if ("不限时间".equals(dateString)) {
                    dateString = "";
                }
                tv_area.setText(bussinessAreaString);
                // autoRefresh goes through onRefresh and initData, which sets the page back to 1
                // before requesting with the new date.
                mRefreshLayout.autoRefresh();
                morePop.dismiss();
            }
        });
        // Focusable plus a non-null background lets a touch outside the popup dismiss it; the key
        // listener also dismisses it on back.
        morePop.setFocusable(true);
        morePop.setBackgroundDrawable(new ColorDrawable(0));
        morePop.setOutsideTouchable(true);
        convertView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    morePop.dismiss();
                    return true;
                }
                return false;
            }
        });
        morePop.setAnimationStyle(R.style.popmenu_animation);
        // Anchored under the app bar, which by now is collapsed, so the list drops directly below
        // the filter row.
        morePop.showAsDropDown(parent);
    }

    private CoordinatorLayout mCo;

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

    ValueAnimator mAnimator;

    /**
     * Fakes a fling on the app bar's CoordinatorLayout behavior to collapse it; the offset
     * listener then reports the new state and opens any pending popup.
     */
    private void closeAppbar() {
        // The animator is built once and reused by later calls; releaseAnim tears it down in
        // onDestroy.
        if (mAnimator == null) {
            AppBarLayout appbar = mAppBarLayout;
            @SuppressWarnings("unchecked")
            final AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) appbar.getLayoutParams()).getBehavior();
            // Over 400 ms the animated value grows from 0 to 3000, and each frame passes it as the
            // vertical fling velocity with consumed set to false, asking the behavior to fling the
            // bar upward.
            mAnimator = ValueAnimator.ofInt(0, 3000);
            mAnimator.setDuration(400);
            mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    // If the layout params carry no behavior, the animation runs but moves
                    // nothing, and no popup opens until state 3 is reported.
                    if (behavior != null) {
                        behavior.onNestedFling(mCo, mAppBarLayout,
                                null, 0, (Integer) animator.getAnimatedValue(), false);
                    }
                }
            });
        }
        mAnimator.start();
    }

    private void initTypePop(View parent) {
        // Before the first response fills mProductTypeData, this popup opens with an empty list;
        // its height wraps the rows, unlike the other two popups, which are fixed at 300 dp.
        View convertView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow morePop = new PopupWindow(convertView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView lv = (ListView) convertView.findViewById(R.id.lv);
        final ArrayList<String> list = new ArrayList<String>();
        for (int o = 0; o < mProductTypeData.size(); o++) {
            list.add(mProductTypeData.get(o).getK());
        }
        mthreeAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(mthreeAdapter);
        mthreeAdapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The label shows the K text and productType takes the V value of the same entry,
                // so what is shown and what is sent come from one option.
                tv_type1.setText(mProductTypeData.get(position).getK());
                productType = mProductTypeData.get(position).getV();
                mPage = 1;
                mRefreshLayout.autoRefresh();
                morePop.dismiss();
            }
        });
        morePop.setFocusable(true);
        morePop.setBackgroundDrawable(new ColorDrawable(0));
        morePop.setOutsideTouchable(true);
        convertView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    morePop.dismiss();
                    return true;
                }
                return false;
            }
        });
        morePop.setAnimationStyle(R.style.popmenu_animation);
        morePop.showAsDropDown(parent);
    }

    private void initSortPopWin(View parent) {
        View convertView = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        final PopupWindow morePop = new PopupWindow(convertView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dip2px(getContext(), 300));
        ListView lv = (ListView) convertView.findViewById(R.id.lv);
        final ArrayList<String> list = new ArrayList<String>();
        // The rows are the K texts of mSortData in order, so a click position maps back to the
        // same sort option.
        for (int o = 0; o < mSortData.size(); o++) {
            list.add(mSortData.get(o).getK());
        }
        mtwoAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(mtwoAdapter);
        mtwoAdapter.setList(list);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                tv_distance1.setText(mSortData.get(position).getK());
                ProductSortType = mSortData.get(position).getV();
                mPage = 1;
                // Posted so the refresh starts on a later pass of the main thread, after this
                // click has been handled.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });
                morePop.dismiss();
            }
        });
        morePop.setFocusable(true);
        morePop.setBackgroundDrawable(new ColorDrawable(0));
        morePop.setOutsideTouchable(true);
        convertView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    morePop.dismiss();
                    return true;
                }
                return false;
            }
        });
        morePop.setAnimationStyle(R.style.popmenu_animation);
        morePop.showAsDropDown(parent);
    }

    /**
     * Every refresh, whether from a pull or from a filter pick, starts again at page 1 with all
     * three current filters.
     */
    private void initData() {
        mPage = 1;
        requestData(dateString, mPage,productType, ProductSortType);
    }

    private void requestData(String dateString, int Paging, String productType, String productSortType) {
        // Paging is the page sent with this request; onNext below uses it to choose between
        // appending and replacing, while the banner check reads the field mPage.
        Api.getUserServiceIml().GetClassroomList(null, dateString,productType,productSortType,Paging, new ProgressSubscriber<GetClassroomListBean>(false, null, new SubscriberOnNextListener<GetClassroomListBean>() {
            @Override
            public void onNext(GetClassroomListBean getBanner) {
                // Stops whichever indicator is running, because refresh and load-more share this
                // callback.
                closeRefresh();
                //当是第一页的时候才显示广告banner
                if (mPage == 1 && getBanner.getData().getBannerList() != null && getBanner.getData().getBannerList().size() > 0) {
                    bindDataForHead(getBanner.getData().getBannerList());
                }
                if (getBanner.getData().getStoreFilter() != null && getBanner.getData().getStoreFilter().size() > 0) {
                    // The sort and type lists are replaced by each response that has them. The
                    // entry with D == 1 only sets the label, and only until the user has picked
                    // one; then the label keeps the pick. productType and ProductSortType stay as
                    // they were.
                    mSortData = getBanner.getData().getStoreFilter();
                    //设置默认选中的排序
                    if (mSortData.size() > 0 && TextUtils.isEmpty(ProductSortType)) {
                        for (int i = 0; i < mSortData.size(); i++) {
                            if (mSortData.get(i).getD() == 1) {
                                tv_distance1.setText(mSortData.get(i).getK());
                                break;
                            }
                        }
                    }
                }
                //二级分类
                if (getBanner.getData().getProductType() != null && getBanner.getData().getProductType().size()>0) {
                    // Replaced only when the response carries a non-empty list, so an earlier list
                    // stays in use otherwise.
                    mProductTypeData = getBanner.getData().getProductType();
                    // The default label is applied only while productType is still "0", so a
                    // user's pick keeps its label after later responses.
                    if (mProductTypeData.size() > 0 && "0".equals(productType)) {
                        for (int i = 0; i < mProductTypeData.size(); i++) {
                            if (mProductTypeData.get(i).getD() == 1) {
                                tv_type1.setText(mProductTypeData.get(i).getK());
                                break;
                            }
                        }
                    }
                }
                //如果列表为空，显示默认图片
                if (getBanner.getData().getList() != null && getBanner.getData().getList().size() > 0) {
                    data_null.setVisibility(View.GONE);
                    // Later pages are appended after the rows already shown, and page 1 replaces
                    // them all.
                    if (Paging > 1) {
                        mAdapter.addData(getBanner.getData().getList());
                    } else {
                        mAdapter.setData(getBanner.getData().getList());
                    }
                } else {//无数据时，显示默认界面
                    // An empty later page leaves the rows already loaded on screen; only an empty
                    // first page clears the list and shows the empty view.
                    if (Paging == 1) {
                        setRvDataNull();
                        data_null.setVisibility(View.VISIBLE);
                    }
                }

            }

        }));
    }

    private void bindDataForHead(List<BannerListBean> list) {
        // With one banner, looping and the indicator points are turned off; with two or more, both
        // are turned on.
        if (list.size() == 1) {
            mHead_banner.setPointViewVisible(false);
            mHead_banner.setCanLoop(false);
        } else {
            mHead_banner.setPointViewVisible(true);
            mHead_banner.setCanLoop(true);
        }
        // Each page is built by BannerHolder from the matching BannerListBean.
        mHead_banner.setPages(new CBViewHolderCreator() {
            @Override
            public Object createHolder() {
                return new BannerHolder();
            }
        }, list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-turning every 5000 ms starts only after setPages has added the banner's child
        // views; before the first response the banner has none.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            mHead_banner.startTurning(5000);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops turning while paused; onResume starts it again under the same child-count check.
        if (mHead_banner != null && mHead_banner.getChildCount() > 0) {
            mHead_banner.stopTurning();
        }
    }

    private void setRvDataNull() {
        mAdapter.clearData();
    }

    /**
     * Each finish is called only for the indicator that is active, since a response may end either
     * a refresh or a load-more.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_hair;
    }

}
