/*
 * Shows one seller's commodities in a two-column grid with pull-to-refresh and load-more paging,
 * filtered by a screen menu (all, promotion, new) and a two-level commodity type menu. The filter
 * mode in mPositionl and the chosen child type id feed requestMessageNet, which picks between two
 * paged list requests whose responses replace or extend the adapter depending on mPage. The type
 * tree is fetched separately through requestParentId into mBeanList, and the type popup cannot
 * open until that list exists. Item taps open a video page carrying the same filters, and its
 * result restores the list and scroll position. Deletion goes through an optional confirmation
 * dialog before the remote delete removes the row locally.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.GetSellerProductTypeBean;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.bean.SortBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.view.activity.base.BaseActivity;
import com.example.meiyue.view.adapter.CityAdapter;
import com.example.meiyue.view.adapter.NearbyRecommendSllerAdapter;
import com.example.meiyue.view.adapter.SalespersonitemAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.example.meiyue.widget.HeadView;
import com.orhanobut.hawk.Hawk;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class SalespersonCheckMoreActivity extends BaseActivity implements View.OnClickListener,NearbyRecommendSllerAdapter.onClickDeleteItem {
    /**
     * Screen (sort) popup, built on first use and reused on later taps.
     */
    private PopupWindow mSortWindow;
    private RelativeLayout mRelat;
    private LinearLayout mLl_area;
    private LinearLayout mLl_screen;
    protected View mData_null;
    /**
     * 类型
     */
    private TextView tv_area;
    /**
     * 筛选view
     */
    private TextView mTv_screen;

    protected RecyclerView recyclerView;
    protected SmartRefreshLayout mRefreshLayout;

    /**
     * One-based page number: refresh sets it to 1, load-more increments it before requesting, and
     * a failed load-more rolls it back.
     */
    private int mPage;
    private NearbyRecommendSllerAdapter mNearbyRecommendSllerAdapter;
    /**
     * Both come from intent extras and are read again in initData and requestParentId before use.
     */
    private int mSellerID,mMID;
    /**
     * Child type id sent as the type filter by both list requests; it stays null, meaning no type
     * filter, until a second-level type is picked.
     */
    private String mCommodityTypeId, mCommdityChildrenTypeId;
    /**
     * Filter flags are either the string "true" or null, and are recomputed from mPositionl before
     * each normal request and each item click.
     */
    private String mustDiscount;
    private String mustVideo;
    private String isNews;

    private PopupWindow mPopupWindow;
    private CityAdapter moneAdapter;
    /**
     * Filter mode: 0 promotion, 2 new, 5 all; starts from the "type" extra and is changed by the
     * screen popup.
     */
    private int mPositionl;
    /**
     * Top-level types from the type tree; stays null until a response has a non-empty children
     * list, and initAreaPopWin uses null to trigger a re-request.
     */
    private ArrayList<GetSellerProductTypeBean.ResultBean.ChildrenBeanX> mBeanList;
    private ArrayList<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean> mChildrenBeanList;
    /**
     * Row currently highlighted in the first-level type list, paired with CurrentPostion so the
     * previous row can be un-highlighted.
     */
    private View CurrenView;
    /**
     * Set by moveToPosition when the target lies below the visible range; the scroll listener
     * consumes it once to finish aligning the row.
     */
    private boolean move = false;
    private RecyclerView.OnScrollListener mScrollListener;
    private int CurrentPostion = 0;
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mResultBeen;
    /**
     * Whether deletion asks for confirmation; updated from the dialog checkbox each time the user
     * confirms.
     */
    private boolean mUseDialogTis = true;
    /**
     * 记住上次items点击的位置
     */
    private int mIndex;

    @Override
    protected void init() {
        mSellerID = getIntent().getIntExtra("sellerID",0);
        mMID = getIntent().getIntExtra("mID",0);
        findViewById(R.id.left_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.discount).setVisibility(View.GONE);
        // Row order matters: initScreenPopWin maps row 0, 1 and 2 to modes 5, 0 and 2.
        mScreenPopWinData = new ArrayList<>();
        mScreenPopWinData.add(new SortBean("全部","true"));
        mScreenPopWinData.add(new SortBean("促销","true"));
        mScreenPopWinData.add(new SortBean("新品","true"));
        HeadView headView = (HeadView) findViewById(com.meiyue.yuesa.R.id.head_view);
        headView.setVisibility(View.GONE);
        mTv_screen = (TextView) findViewById(R.id.tv_screen);
        mLl_area = (LinearLayout) findViewById(R.id.ll_area);
        mLl_screen = (LinearLayout) findViewById(R.id.ll_screen);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_list);
        // GridLayoutManager extends LinearLayoutManager, so the LinearLayoutManager casts in the
        // scroll code hold.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mData_null = findViewById(R.id.data_null);
        mRelat = (RelativeLayout) findViewById(R.id.relat);
        tv_area = (TextView) findViewById(R.id.tv_area);
        tv_area.setText("类型");
        // Initial screen label from the type extra: 0 promotion, 2 new, 5 all; any other value
        // keeps the layout's own text.
        if (getIntent().getIntExtra("type",0) == 0){
            mTv_screen.setText("促销");
        } else if(2 == getIntent().getIntExtra("type",0)){
            mTv_screen.setText("新品");
        } else if (5 == getIntent().getIntExtra("type",0)){
            mTv_screen.setText("全部");
        }
        mNearbyRecommendSllerAdapter = new NearbyRecommendSllerAdapter(this,getIntent().getBooleanExtra("isMySelf",false),false);
        mNearbyRecommendSllerAdapter.setClickItemListener(new NearbyRecommendSllerAdapter.ClickItemListener() {
            @Override
            public void onClick(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> items, int position) {
                // Flags are rebuilt from the current mode at click time so the video page pages
                // with the same filter as this list; mode 5 uses the overload without flags, and
                // any other unlisted mode reuses the flags as last set.
                if (mPositionl == 0) {
                    mustDiscount = "true";
                    mustVideo = null;
                    isNews = null;
                }  else if (mPositionl == 1) {
                    mustDiscount = null;
                    mustVideo = "true";
                    isNews = null;
                }  else if (mPositionl == 2) {
                    mustDiscount = null;
                    mustVideo = null;
                    isNews = "true";
                } else if (mPositionl == 5){
                    // mPage is passed so the video page can continue loading from the page already
                    // reached here.
                    VideoPageListActivity.start(SalespersonCheckMoreActivity.this,items,position,mPage,mSellerID + "",mCommdityChildrenTypeId);
                    return;
                }
                VideoPageListActivity.start(SalespersonCheckMoreActivity.this,items,position,mPage,mSellerID + "",mustDiscount,mustVideo,mCommdityChildrenTypeId,isNews);
            }
        });
        recyclerView.setAdapter(mNearbyRecommendSllerAdapter);
        mNearbyRecommendSllerAdapter.setOnClickDeleteItem(this);
        initEvent();
        // Mode is set after the listeners exist; the first refresh is posted below, so it always
        // sees this value.
        mPositionl = getIntent().getIntExtra("type",0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes the response replace the adapter data instead of appending.
                mPage = 1;
                requestMessageNet();

            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; the error handlers decrement it so the same page
                // is retried next time.
                mPage++;
                requestMessageNet();
            }
        });
        // Posted so autoRefresh runs after init returns; the refresh listener then loads page 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });

        // Type tree is requested independently of the first list load.
        initData();
    }

    /**
     * 请求 接口数据填充数据
     */
    private void initData() {
        mSellerID = getIntent().getIntExtra("sellerID",0);
        requestParentId();
    }

    /**
     * 请求顶部商品类型数据
     */
    private void requestParentId() {
        mMID = getIntent().getIntExtra("mID",0);

        Api.getUserServiceIml()
                .GetSelfByParentId(mSellerID, mMID,
                        new ProgressSubscriber<GetSellerProductTypeBean>(false, null, new SubscriberOnNextListener<GetSellerProductTypeBean>() {

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onNext(GetSellerProductTypeBean getSellerProductTypeBean) {
                                bindDataToView(getSellerProductTypeBean);
                            }
                        }));
    }

    /**
     * 处理数据回显处理
     *
     * @param getSellerProductTypeBean
     */
    public void bindDataToView(GetSellerProductTypeBean getSellerProductTypeBean) {
        // Only a non-empty children list replaces mBeanList; an empty or missing result leaves it
        // as it was. mChildrenBeanList holds the first top-level type's children.
        if (getSellerProductTypeBean.getResult() != null && getSellerProductTypeBean.getResult().getChildren() != null && getSellerProductTypeBean.getResult().getChildren().size() > 0) {
            mBeanList = (ArrayList) getSellerProductTypeBean.getResult().getChildren();
            mChildrenBeanList = (ArrayList<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean>) getSellerProductTypeBean.getResult().getChildren().get(0).getChildren();
        }
    }




    private void requestMessageNet() {
        // Hawk returns 0.0 when nothing is stored; the null checks cover a stored null, sending
        // null coordinates. For example 31.2 becomes "31.2".
        Double latitude = Hawk.get("LATITUDE", 0.0);
        Double longitude = Hawk.get("LONGITUDE", 0.0);
        String lat;
        if (latitude == null) {
            lat = null;
        } else {
            lat = latitude.toString();
        }
        String lng;
        if (longitude == null) {
            lng = null;
        } else {
            lng = longitude.toString();
        }

        // Mode 0 sets only the discount flag, mode 2 only the news flag, and mode 5 takes the
        // all-commodities request without flags; any other mode keeps the previous flags and uses
        // the normal request.
        if (mPositionl == 0) {
            mustDiscount = "true";
            mustVideo = null;
            isNews = null;
        }  else if (mPositionl == 2) {
            mustDiscount = null;
            mustVideo = null;
            isNews = "true";
        } else if (mPositionl == 5){
            requestAllNet(lat,lng);
            return;
        }
        RequestNormalNet(lat,lng);
    }


    //回到该页面时
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            switch (requestCode) {
                // The video page returns its current list, which may hold more pages than this
                // screen loaded, plus the position the user reached; the list replaces the adapter
                // data before scrolling.
                case TechVideoPageListActivity.KEY_TECH_MORE:
                    if (data.getSerializableExtra("list") != null){
                        List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> items = (List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean>) data.getSerializableExtra("list");
                        mNearbyRecommendSllerAdapter.setData(items);
                        // The old listener is removed so exactly one alignment listener stays
                        // registered across repeated returns.
                        if (mScrollListener != null) {
                            recyclerView.removeOnScrollListener(mScrollListener);
                        }
                        mScrollListener = new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                if (move) {
                                    move = false;

                                    // Converts the adapter position into a child index among
                                    // visible rows; for example mIndex 25 with first visible 20
                                    // gives child 5, and scrolling by its top brings it to the top
                                    // edge.
                                    int n = mIndex -  ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();

                                    if (0 <= n && n < recyclerView.getChildCount()) {
                                        int top = recyclerView.getChildAt(n).getTop();
                                        recyclerView.scrollBy(0, top);
                                    }
                                }
                            }
                        };
                        recyclerView.addOnScrollListener(mScrollListener);
                        // Stored before moveToPosition, because the listener may run during the
                        // scroll that call starts.
                        mIndex = data.getIntExtra("position",0);
                        moveToPosition(data.getIntExtra("position",0));
                    }
                    break;
            }
        }
    }
    /**
     * Three cases: a target above or at the first visible row is scrolled to directly, which puts
     * it at the top. A visible target is scrolled by its child's top offset, for example first 0
     * and n 3 uses child 3. A target below the visible rows only reaches the bottom edge with
     * scrollToPosition, so move lets onScrolled finish the alignment.
     */
    private void moveToPosition(int n) {
        int firstItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        int lastItem = ((LinearLayoutManager)recyclerView.getLayoutManager()).findLastVisibleItemPosition();
        if (n <= firstItem ){
            recyclerView.scrollToPosition(n);
        }else if ( n <= lastItem ){
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy( 0 , top);
        }else{
            recyclerView.scrollToPosition(n);
            move = true;
        }
    }

    /**
     * All-commodities mode: sends only the seller, the child type, the location and the page, with
     * no discount or news flags.
     */
    private void requestAllNet(String lat, String lng) {
        Api.getShopServiceIml().GetPagedCommodity2(
                MyApplication.Token, String.valueOf(mSellerID),mCommdityChildrenTypeId,
               null,lng,lat, mPage, this,
                new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NearbyRecomSellBean>() {
                    @Override
                    public void onNext(NearbyRecomSellBean items) {
                        // The indicator is closed first on every response, success or not.
                        closeResreshLayout();
                        if (items.isSuccess()) {
                            // A non-empty page replaces the data on page 1 and is appended
                            // otherwise; an empty or unsuccessful response shows the empty view
                            // only on page 1, leaving already loaded rows visible on later pages.
                            if(items.getResult().getItems()!=null&&items.getResult().getItems().size()>0){
                                // Only this request stores the last page in mResultBeen;
                                // deleteProduct overwrites it from the adapter before use.
                                mResultBeen = items.getResult().getItems();
                                mData_null.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (mPage == 1) {
                                    mNearbyRecommendSllerAdapter.setData(items.getResult().getItems());
                                } else {
                                    mNearbyRecommendSllerAdapter.addData(items.getResult().getItems());
                                }
                            } else {
                                if (mPage == 1) {
                                    mData_null.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (mPage == 1) {
                                mData_null.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeResreshLayout();
                        // Undoes the load-more increment so the failed page is requested again;
                        // page 1 is never decremented.
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                }));
    }



    /**
     * Filtered request with a page size of 20; note longitude is passed before latitude in the
     * argument order. Response handling matches requestAllNet.
     */
    private void RequestNormalNet(String lat, String lng) {
        Api.getShopServiceIml().GetPagedCommodityGai(
                MyApplication.Token, "" + mSellerID,
                mustDiscount, mustVideo, mCommdityChildrenTypeId,
                null, isNews,
                lng, lat, null, 20, mPage, this,
                new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<NearbyRecomSellBean>() {
                    @Override
                    public void onNext(NearbyRecomSellBean items) {
                        closeResreshLayout();
                        if (items.isSuccess()) {
                            if(items.getResult().getItems()!=null&&items.getResult().getItems().size()>0){
                                mData_null.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                                if (mPage == 1) {
                                    mNearbyRecommendSllerAdapter.setData(items.getResult().getItems());
                                } else {
                                    mNearbyRecommendSllerAdapter.addData(items.getResult().getItems());
                                }
                            } else {
                                if (mPage == 1) {
                                    mData_null.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (mPage == 1) {
                                mData_null.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        closeResreshLayout();
                        if (mPage > 1) {
                            mPage--;
                        }
                    }
                }));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_artisan_area_list;
    }

    private void initEvent() {
        mLl_area.setOnClickListener(this);
        mLl_screen.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Both popups drop down below the same mRelat bar.
        switch (view.getId()) {
            case R.id.ll_area:
                initAreaPopWin(mRelat);
                break;
            case R.id.ll_screen:
                initScreenPopWin(mRelat);
                break;
        }
    }

    /**
     * 初始化筛选  排序测popwing
     */
    private void initScreenPopWin(View view) {
        // Reuse path: shows the existing window unless it is already visible, without rebuilding
        // the list.
        if (mSortWindow != null) {
            if (!mSortWindow.isShowing()) {
                //以某个视图为参照物，在它下方显示弹框(x,y:相对于anchor左下角的偏移)
                mSortWindow.showAsDropDown(view);
            }
            return;
        }
        View one = LayoutInflater.from(MyApplication.getContext()).inflate(R.layout.pop_one, null);
        //参数二三大小(width,height)
        mSortWindow = new PopupWindow(one, -1, -2);
        ListView lv = (ListView) one.findViewById(R.id.lv);
        if (mScreenPopWinData == null) {
            return;
        }
        if (mScreenPopWinData.size() == 0) {
            return;
        }
        final List<String> strings = new ArrayList<String>();
        for (int i = 0; i < mScreenPopWinData.size(); i++) {
            strings.add(mScreenPopWinData.get(i).getSortName());
        }
        moneAdapter = new CityAdapter(MyApplication.getContext());
        lv.setAdapter(moneAdapter);
        moneAdapter.setList(strings);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tapped row to a mode: row 0 (all) to 5, row 1 (promotion) to 0, row 2
                // (new) to 2.
                mTv_screen.setText(strings.get(position));
                mSortWindow.dismiss();
                mRefreshLayout.autoRefresh();
                if (position == 0) {
                    mPositionl = 5;
                } else if (position == 1){
                    mPositionl = 0;
                } else if (position == 2){
                    mPositionl = 2;
                }

            }
        });
        mSortWindow.setFocusable(true);//获取焦点
        // A transparent background lets outside touches dismiss the popup on older platform
        // versions, where a PopupWindow without a background ignores them.
        mSortWindow.setBackgroundDrawable(new ColorDrawable(0));
        mSortWindow.setOutsideTouchable(true);// 设置其他地方可以点击

        // With focus taken by the popup, the back key reaches this view, so it dismisses the popup
        // instead of finishing the activity.
        one.setOnKeyListener(new View.OnKeyListener() {// 按返回键时关闭弹框
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mSortWindow.dismiss();
                    return true;
                }
                return false;
            }
        });

        //动画
        mSortWindow.setAnimationStyle(R.style.popmenu_animation);
        //以某个视图为参照物，在它下方显示弹框(x,y:相对于anchor左下角的偏移)
        mSortWindow.showAsDropDown(view);
    }


    /**
     * 初始化类型popwing
     */
    private void initAreaPopWin(View view) {
        // Without the type tree the popup is not built; the tree is requested again and the user
        // has to tap once more after it arrives.
        if (mBeanList == null) {
            requestParentId();
            return;
        }

        // Reusing the window keeps the last highlighted parent and its second-level listener.
        if (mPopupWindow != null) {
            mPopupWindow.showAsDropDown(view);
            return;
        }
        View one = LayoutInflater.from(this).inflate(R.layout.search_pop, null);
        //参数二三大小(width,height)
        mPopupWindow = new PopupWindow(one, -1, DensityUtils.dip2px(this, 300));
        ListView lv_one = (ListView) one.findViewById(R.id.lv_one);//父级
        final ListView lv_two = (ListView) one.findViewById(R.id.lv_two);//子级

        final CityAdapter oneAdapter = new CityAdapter(this);
        List<String> oneList = new ArrayList<String>();
        for (int i = 0; i < mBeanList.size(); i++) {
            oneList.add(mBeanList.get(i).getTypeName());
        }
        oneAdapter.setList(oneList);
        lv_one.setSelection(0);
        lv_one.setAdapter(oneAdapter);
        final SalespersonitemAdapter mSalespersonitemAdapter = new SalespersonitemAdapter(this);
        final List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX> XBeens = mBeanList;

        lv_two.setAdapter(mSalespersonitemAdapter);
        // The second list starts with the first top-level type's children, matching the default
        // listener below that reads index 0.
        mSalespersonitemAdapter.setList(mBeanList.get(0).getChildren());
        lv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tv_area.setText(mBeanList.get(0).getChildren().get(position).getTypeName());
                // Any child type choice resets the list through a posted refresh, which reloads
                // page 1 with the new type id.
                mCommdityChildrenTypeId = String.valueOf(mBeanList.get(0).getChildren().get(position).getId());
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.autoRefresh();
                    }
                });


                mPopupWindow.dismiss();
            }
        });
        // Tapping a parent row highlights it, swaps the second list to that parent's children and
        // replaces the second-level listener so later picks resolve against this parent.
        lv_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, final int position, long id) {
                view.setBackgroundColor(Color.WHITE);
                // The previous row is reset to the grey background only when a different row was
                // tapped.
                if (position != CurrentPostion && CurrenView != null) {
                    CurrenView.setBackgroundColor(Color.parseColor("#f6f8f9"));
                }
                CurrenView = view;
                CurrentPostion = position;

                mSalespersonitemAdapter.setList(XBeens.get(position).getChildren());
                mSalespersonitemAdapter.notifyDataSetChanged();

                //给条目二设值
                final List<GetSellerProductTypeBean.ResultBean.ChildrenBeanX.ChildrenBean> childrenBeen = XBeens.get(position).getChildren();


                lv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int itemTwoposition, long id) {
                        // Name and id come from the same child list, since XBeens refers to
                        // mBeanList itself.
                        tv_area.setText(mBeanList.get(position).getChildren().get(itemTwoposition).getTypeName());

                        mCommdityChildrenTypeId = String.valueOf(childrenBeen.get(itemTwoposition).getId());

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
        mPopupWindow.setFocusable(true);//获取焦点
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        mPopupWindow.setOutsideTouchable(true);// 设置其他地方可以点击

        one.setOnKeyListener(new View.OnKeyListener() {// 按返回键时关闭弹框
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mPopupWindow.dismiss();
                    return true;
                }
                return false;
            }
        });


        //动画
        mPopupWindow.setAnimationStyle(R.style.popmenu_animation);
        //以某个视图为参照物，在它下方显示弹框(x,y:相对于anchor左下角的偏移)
        mPopupWindow.showAsDropDown(view);
    }

    /**
     * Called from both success and error paths so whichever indicator, refresh or load-more, is
     * running gets stopped.
     */
    private void closeResreshLayout() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * 筛选     排序数据源
     */
    List<SortBean> mScreenPopWinData;

    /**
     * Recognised type values are 0 (promotion), 2 (new) and 5 (all); isMySelf is passed to the
     * adapter.
     */
    public static void startSelfActivity(Context context, int type, int mID,int sellerID,boolean isMySelf) {
        Intent intent = new Intent(context, SalespersonCheckMoreActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("mID", mID);
        intent.putExtra("sellerID", sellerID);
        intent.putExtra("isMySelf", isMySelf);
        context.startActivity(intent);
    }

    /**
     * Adapter callback with the commodity id and its adapter position. The checkbox starts
     * checked; confirming with it unchecked turns the dialog off for later deletions, while
     * cancelling leaves the setting unchanged.
     */
    @Override
    public void onClickBack(final int id, final int position) {
        if (mUseDialogTis == true) {
            final QMUIDialog.CheckBoxMessageDialogBuilder builder = new QMUIDialog.CheckBoxMessageDialogBuilder(SalespersonCheckMoreActivity.this)
                    .setTitle("是否确定删除该商品?")
                    .setMessage("每次删除都需提醒")
                    .setChecked(true);
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    dialog.dismiss();
                }
            }).addAction("确定", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    mUseDialogTis = builder.isChecked();
                    dialog.dismiss();
                    deleteProduct(id, position);
                }
            }).show();
        } else {
            deleteProduct(id, position);
        }
    }

    private void deleteProduct(int id, final int position) {
        // Uses the adapter's own list so removing an entry changes the rows the adapter shows.
        mResultBeen = mNearbyRecommendSllerAdapter.mDatas;
        Api.getShopServiceIml().GetGeneralCommodityDelete(MyApplication.Token, String.valueOf(id), this, new ProgressSubscriber<>(this, new SubscriberOnNextListener<NetBaseBeanV2>() {
            @Override
            public void onNext(NetBaseBeanV2 listNetBean) {
                if (listNetBean.isSuccess()) {
                    if (mResultBeen != null && mResultBeen.size() > 0) {
                        if (mNearbyRecommendSllerAdapter != null) {
                            // Removal happens only after the server reports success, using the
                            // position captured when the delete was requested.
                            mResultBeen.remove(position);
                            mNearbyRecommendSllerAdapter.notifyItemRemoved(position);
                            // Rows after the removed one shift down; for example deleting position
                            // 3 of 10 leaves 9 and rebinds positions 3 to 8, a count of 6, so
                            // their stored positions stay current.
                            if (position != mResultBeen.size()) {
                                // 刷新被删除项之后的条目位置
                                mNearbyRecommendSllerAdapter.notifyItemRangeChanged(position, mResultBeen.size() - position);
                            }
                        }
                    }
                } else {
                    ToastUtils.l(SalespersonCheckMoreActivity.this,"删除失败");
                }
            }
        }));
    }
}
