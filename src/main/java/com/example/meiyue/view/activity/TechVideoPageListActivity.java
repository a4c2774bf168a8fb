/*
 * Shows a swipeable pager of service video pages. It starts from a list passed in the launching
 * Intent and adds pages from the network as the user nears the end. The static start and getIntent
 * helpers write the extras that initChildView reads back, and the extras that are present decide
 * which of several list requests loadMoreData sends. The page-change listener, the request
 * callbacks and onBackPressed share mPage, mDataList, needLoad and nete_state: a request goes out
 * only while idle, and the callbacks append results and return to idle. Video playback is released
 * on every page change, on pause and on destroy.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import cn.jzvd.JZVideoPlayer;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.ArisanSpcialProjectBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewProjectSearchBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.TechVideoFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.TechProductDetailFragment;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TechVideoPageListActivity extends BaseFrameActivity<NetBaseBeanV2> implements View.OnClickListener {
    private ViewPager viewPager;
    /**
     * Backing list handed to the pager adapter at construction; the request callbacks append to it
     * and then call notifyDataSetChanged so the pager can show the added pages.
     */
    private List<GetServiceListBean.ResultBean> mDataList;
    private TechVideoFragmentPageAdapterV2 pagerAdapter;
    /**
     * Page number of the most recent request; starts from the "page" extra (default 1), is
     * incremented before each request, is decremented again in every onError, and is returned to
     * the caller in onBackPressed.
     */
    private int mPage;
    private int mType;
    /**
     * Cleared once a response arrives with no items (or, for search, an unsuccessful one); after
     * that onPageSelected never requests again for the life of this screen.
     */
    private boolean needLoad = true;
    /**
     * Set only by the start overload that passes "allData"; when true, loadMoreData returns at
     * once and the pager shows just the list it was given.
     */
    private boolean mAllData;
    private boolean mIsAllVideo;
    private String mOrder;
    private String mIsPopularize;
    private boolean mIsTogther;
    /**
     * Request code passed to startActivityForResult by the search and sortType start helpers;
     * callers match it in their own onActivityResult.
     */
    public static final int KEY_TECH_MORE = 0x55;
    private String mSortType;
    private String mClassId;
    private String mCurrentQuery;
    private boolean mIsSearch;
    /**
     * Index of the selected page, taken from the "position" extra and updated on every page
     * change.
     */
    private int mPosition;
    private int mTechId;
    /**
     * Filter flags sent by RequestNormalNet, derived from mSortType in initChildView; each holds
     * "true", "false" or null.
     */
    private String isDiscount,isNew,isAll,isTop;
    // 加载状态：空闲 / 加载中
    private final int STATE_NO_LOAD = 5;
    private final int STATE_LOADING = 6;
    /**
     * Guards against overlapping requests: set to STATE_LOADING just before a request and back to
     * STATE_NO_LOAD in onError or when a response brings items.
     */
    private int nete_state = STATE_NO_LOAD;
    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 resultBean) {

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 resultBean) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        Serializable mData = getIntent().getSerializableExtra("data");

        mPage = getIntent().getIntExtra("page", 1);
        mType = getIntent().getIntExtra("type", 0);
        mAllData = getIntent().getBooleanExtra("allData", false);
        mDataList = new ArrayList<>();
        if (mData != null) {
            if ((mData instanceof List)) {
                // Unchecked cast: the elements are taken to be GetServiceListBean.ResultBean, as
                // the start helpers write them.
                List<GetServiceListBean.ResultBean> list = (List<GetServiceListBean.ResultBean>) mData;
                if (list.size() > 0) {
                    mDataList.addAll(list);
                    pagerAdapter = new TechVideoFragmentPageAdapterV2(getSupportFragmentManager(), mDataList);
                    viewPager = (ViewPager) findViewById(R.id.viewpager);

                    mOrder = getIntent().getStringExtra("order");
                    mIsPopularize = getIntent().getStringExtra("isPopularize");
                    mIsAllVideo = getIntent().getBooleanExtra("isAllVideo", false);
                    mIsTogther = getIntent().getBooleanExtra("isTogther", false);
                    viewPager.setAdapter(pagerAdapter);
                    // The "position" extra chooses the first page shown; mPosition below is set
                    // from the same extra.
                    viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
                    mPosition = getIntent().getIntExtra("position", 0);
                    mSortType = getIntent().getStringExtra("sortType");
                    mClassId = getIntent().getStringExtra("classId");
                    mIsSearch = getIntent().getBooleanExtra("isSearch", false);

                    // Search mode wins over sortType: when isSearch is set, the sortType mapping
                    // is skipped and the four flags stay null.
                    if(mIsSearch){
                        mCurrentQuery = getIntent().getStringExtra("currentQuery");
                    }
                    else  if( !TextUtils.isEmpty(mSortType))
                    {
                        mTechId = getIntent().getIntExtra("techId",0);
                        // Maps sortType to the four flags. For example "1" gives isDiscount "true"
                        // and isAll "false", while "0" gives only isAll "true". Any value other
                        // than "0" to "3" leaves all four null.
                        switch (mSortType) {
                            case "1":
                                isDiscount = "true";
                                isNew = null;
                                isAll = "false";
                                isTop = null;
                                break;
                            case "3":
                                isDiscount = null;
                                isNew = "true";
                                isAll = "false";
                                isTop = null;
                                break;
                            case "0":
                                isDiscount = null;
                                isNew = null;
                                isAll = "true";
                                isTop = null;
                                break;
                            case "2":
                                isDiscount = null;
                                isNew = null;
                                isAll = "false";
                                isTop = "true";
                                break;
                        }
                    }

                    viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        }

                        @Override
                        public void onPageSelected(int position) {
                            // Stops any video still playing on the page being left.
                            JZVideoPlayer.releaseAllVideos();
                            mPosition = position;
                            // More data is requested only when the list already holds at least 20
                            // items, no empty response has been seen and no request is running.
                            if (mDataList.size() >= 20 && needLoad && nete_state == STATE_NO_LOAD) {
                                // Fires only on the page exactly eight from the end: with 20
                                // items, selecting index 12 sends the request; after 20 more
                                // arrive the trigger moves to index 32.
                                if (mDataList.size() - 8 == position) {
                                    // The page number is advanced before the request is sent. The
                                    // error callbacks clear the loading state and step mPage
                                    // back.
                                    mPage++;
                                    nete_state = STATE_LOADING;
                                    loadMoreData();
                                }
                            }
                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }
                    });
                }
            }
        }

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    /**
     * Picks one request from the extras, checked in this order: search, sortType (only with
     * clickMore), catery, isHome, then isAllVideo choosing between two type-id list calls. Each
     * request asks for page mPage. A response with items is appended and the adapter notified; an
     * empty one sets needLoad false; an error steps mPage back and returns to idle.
     */
    private void loadMoreData() {
        //获取当前经纬度
        if (mAllData) {
            return;
        }
        // Stored location, defaulting to 0.0 in Hawk; converted to strings, or null if the stored
        // value is null.
        Double latitudeDouble = Hawk.get("LATITUDE", 0.0);
        Double longitudeDouble = Hawk.get("LONGITUDE", 0.0);
        String latitude = latitudeDouble == null ? null : latitudeDouble.toString();
        String longitude = longitudeDouble == null ? null : longitudeDouble.toString();
        //城市id
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        if (mIsSearch) {
            // Search asks for 20 items per page, sent as strings along with the current query.
            Api.getShopServiceIml().SearchService(MyApplication.Token, latitude, longitude, mCurrentQuery, String.valueOf(20), String.valueOf(mPage), this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<NewProjectSearchBeanV2>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    mPage--;
                    nete_state = STATE_NO_LOAD;
                }

                @Override
                public void onNext(NewProjectSearchBeanV2 bean) {
                    // Search alone also checks bean.isSuccess(); the other branches look only at
                    // whether the result list has items.
                    if (bean.isSuccess() && bean.getResult() != null && bean.getResult().size() > 0) {
                        nete_state = STATE_NO_LOAD;
                        int from = mDataList.size();

                        for (int i = 0; i < bean.getResult().size(); i++) {
                            mDataList.add(bean.getResult().get(i));
                        }
                        pagerAdapter.notifyDataSetChanged();
                    } else {
                        needLoad = false;
                    }
                }
            }));

        }  else if( !TextUtils.isEmpty(mSortType)) {
            // Without clickMore this branch sends nothing, so a screen opened from the sortType
            // helper with clickMore false never grows past its initial list.
            boolean clickMore = getIntent().getBooleanExtra("clickMore", false);
            if (clickMore) {

                RequestNormalNet();

            }
        }  else {
            boolean catery = getIntent().getBooleanExtra("catery",false);

            if(catery){
                // Category feed: same inputs as GetBeautifulHomeV2 below, but the order is passed
                // before the location and the page list comes from getResult().getServiceList().
                Api.getUserServiceIml().GetBeautifulHome3(MyApplication.Token,  mOrder, latitude, longitude, mPage,
                        mType, cityId, mIsPopularize,mIsTogther,  this, new ProgressSubscriber(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPage--;
                        nete_state = STATE_NO_LOAD;
                    }

                    @Override
                    public void onNext(HairIndexListBean bean) {
                        if (bean.getResult() != null && bean.getResult().getServiceList() != null && bean.getResult().getServiceList().size() > 0) {
                            nete_state = STATE_NO_LOAD;
                            int from = mDataList.size();

                            for (int i = 0; i < bean.getResult().getServiceList().size(); i++) {
                                mDataList.add(bean.getResult().getServiceList().get(i));
                            }
                            pagerAdapter.notifyDataSetChanged();
                        } else {

                            needLoad = false;
                        }
                    }
                }));
            }




            else {
                // Chosen when isHome is set and neither search, sortType nor catery applies.
                boolean isHome = getIntent().getBooleanExtra("isHome", false);
                if (isHome) {
                    // Home feed request with order, popularize and together flags.
                    Api.getUserServiceIml().GetBeautifulHomeV2(MyApplication.Token, latitude, longitude, mPage,
                            mType, cityId, mIsPopularize,mOrder,mIsTogther,  this, new ProgressSubscriber(false, null, new SubscriberOnNextListener<HairIndexListBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mPage--;
                            nete_state = STATE_NO_LOAD;
                        }

                        @Override
                        public void onNext(HairIndexListBean bean) {
                            if (bean.getResult() != null && bean.getResult().getServiceList() != null && bean.getResult().getServiceList().size() > 0) {
                                nete_state = STATE_NO_LOAD;
                                int from = mDataList.size();

                                for (int i = 0; i < bean.getResult().getServiceList().size(); i++) {
                                    mDataList.add(bean.getResult().getServiceList().get(i));
                                }
                                pagerAdapter.notifyDataSetChanged();
                            } else {

                                needLoad = false;
                            }
                        }
                    }));
                } else {
                    // Without isAllVideo the plain type-id list is requested with the string
                    // location values.
                    if (!mIsAllVideo) {
                        Api.getShopServiceIml().GetServiceListByTypeId(MyApplication.Token, mType, latitude, longitude, mPage, this, new ProgressSubscriber(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mPage--;
                                nete_state = STATE_NO_LOAD;
                            }

                            @Override
                            public void onNext(GetServiceListBean bean) {
                                if (bean.getResult() != null && bean.getResult().size() > 0) {
                                    nete_state = STATE_NO_LOAD;
                                    for (int i = 0; i < bean.getResult().size(); i++) {
                                        mDataList.add(bean.getResult().get(i));
                                    }
                                    pagerAdapter.notifyDataSetChanged();
                                } else {
                                    needLoad = false;
                                }
                            }
                        }));
                    } else {
                        // Passes String.valueOf of the Double values, so a stored null would be
                        // sent as the text "null" instead of null as in the other requests.
                        Api.getShopServiceIml().GetServiceListByTypeIdV2(MyApplication.Token, mType, String.valueOf(latitudeDouble),
                                String.valueOf(longitudeDouble), mPage, this, new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetServiceListBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mPage--;
                                nete_state = STATE_NO_LOAD;
                            }

                            @Override
                            public void onNext(GetServiceListBean bean) {
                                if (bean.getResult() != null && bean.getResult().size() > 0) {
                                    nete_state = STATE_NO_LOAD;
                                    // The results are appended in one call; they must be
                                    // GetServiceListBean.ResultBean like the rest of mDataList.
                                    mDataList.addAll(bean.getResult());
                                    pagerAdapter.notifyDataSetChanged();
                                } else {
                                    needLoad = false;
                                }
                            }

                        }));
                    }
                }
            }
        }


    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press itself, the activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // pagerAdapter is null when the screen was opened without data, so no result is set in
        // that case.
        Fragment currentFragment = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if (currentFragment != null && currentFragment instanceof TechProductDetailFragment) {
            // The result Intent comes from the current detail fragment, and the current mPage is
            // added so the caller receives the page reached here.
            Intent data = ((TechProductDetailFragment) currentFragment).getData();

            data.putExtra("page", mPage);
            setResult(RESULT_OK, data);
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the player when the activity is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground.
        JZVideoPlayer.releaseAllVideos();
    }



    /**
     * Requests technician services filtered by techId, classId and the four sortType flags, 20 per
     * page. mTechId is sent as text and is "0" when the extra was missing. Unlike the other
     * requests it passes this activity to ProgressSubscriber.
     */
    private void RequestNormalNet(){
        Api.getShopServiceIml().GetTechServiseByWhere(MyApplication.Token, mTechId+"", mClassId, isAll, isDiscount, isTop,
                isNew, 20, mPage, this, new ProgressSubscriber(false,this,
                new SubscriberOnNextListener<ArisanSpcialProjectBean>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mPage--;
                        nete_state = STATE_NO_LOAD;
                    }

                    @Override
                    public void onNext(ArisanSpcialProjectBean bean) {
                        if (bean.getResult() != null && bean.getResult().size() > 0) {
                            nete_state = STATE_NO_LOAD;
                            mDataList.addAll(bean.getResult());
                            pagerAdapter.notifyDataSetChanged();
                        } else {

                            needLoad = false;
                        }
                    }


                }

        ));
    }



    /**
     * Opens search mode for a result: sets isSearch, so paging uses SearchService with
     * currentQuery.
     */
    public static void start(Activity activity, List<GetServiceListBean.ResultBean> list, int position, int page,
                             String currentQuery) {
        Intent starter = new Intent(activity, TechVideoPageListActivity.class);
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("page", page);
        starter.putExtra("currentQuery", currentQuery);
        starter.putExtra("isSearch", true);
        activity.startActivityForResult(starter, KEY_TECH_MORE);
    }

    /**
     * Opens the type or home list without expecting a result; order and isPopularize are not set,
     * so mOrder and mIsPopularize stay null.
     */
    public static void start(Context context, List<GetServiceListBean.ResultBean> list, int position, int page, int type,
                             boolean isAllVideo, boolean isHome) {
        Intent starter = new Intent(context, TechVideoPageListActivity.class);
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("page", page);
        starter.putExtra("type", type);
        starter.putExtra("isAllVideo", isAllVideo);
        starter.putExtra("isHome", isHome);
        context.startActivity(starter);
    }

    /**
     * Builds an Intent with no target component, so the caller must set the class before
     * launching. Only an order of 1 or 2 is written, as "1" or "2"; any other value leaves mOrder
     * null. This static overload takes different parameters from Activity.getIntent().
     */
    public static Intent getIntent(List<GetServiceListBean.ResultBean> list, int position, int page, int type,
                                   boolean isAllVideo, boolean isHome, String isPopularize, int order,boolean isTogther ) {
        Intent starter = new Intent();
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("page", page);
        starter.putExtra("type", type);
        starter.putExtra("isAllVideo", isAllVideo);
        starter.putExtra("isHome", isHome);
        starter.putExtra("isPopularize", isPopularize);
        starter.putExtra("isTogther",isTogther);
        if (order == 0x01 || order==0x02) {
            starter.putExtra("order", order + "");
        }
        return starter;
    }

    /**
     * Same extras as getIntent plus catery set to true, which routes paging to the
     * GetBeautifulHome3 request.
     */
    public static Intent getIntent2(List<GetServiceListBean.ResultBean> list, int position, int page, int type,
                                   boolean isAllVideo, boolean isHome, String isPopularize, int order,boolean isTogther ) {
        Intent starter = new Intent();
        starter.putExtra("catery",true);
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("page", page);
        starter.putExtra("type", type);
        starter.putExtra("isAllVideo", isAllVideo);
        starter.putExtra("isHome", isHome);
        starter.putExtra("isPopularize", isPopularize);
        starter.putExtra("isTogther",isTogther);
        if (order == 0x01 || order==0x02) {
            starter.putExtra("order", order + "");
        }
        return starter;
    }

    /**
     * Opens the sortType list for a result; techId and classId feed RequestNormalNet, which only
     * runs when clickMore is true.
     */
    public static void start(Activity activity, List<GetServiceListBean.ResultBean> list, int position, int page, int type,
                             String sortType, boolean clickMore, String classId, int techId) {
        Intent starter = new Intent(activity, TechVideoPageListActivity.class);
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("page", page);
        starter.putExtra("type", type);
        starter.putExtra("sortType", sortType);
        starter.putExtra("clickMore", clickMore);
        starter.putExtra("classId", classId);
        starter.putExtra("techId",techId);
        activity.startActivityForResult(starter, KEY_TECH_MORE);
    }

    /**
     * Sets allData, so the pager shows only the given list and never requests more; page keeps its
     * default of 1.
     */
    public static void start(Context context, List<GetServiceListBean.ResultBean> list, int position) {
        Intent starter = new Intent(context, TechVideoPageListActivity.class);
        starter.putExtra("data", (Serializable) list);
        starter.putExtra("position", position);
        starter.putExtra("allData", true);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_page;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_this:
                finish();
                break;
        }
    }
}
