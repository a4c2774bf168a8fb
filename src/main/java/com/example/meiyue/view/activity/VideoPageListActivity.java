/*
 * Shows a list of commodity items as swipeable pages, one fragment per item through
 * VideoFragmentPageAdapterV2, and fetches further pages from the server as the user swipes near
 * the end. The static start overloads pack the first page of items plus flags into Intent extras,
 * and initChildView reads them once to choose which endpoint later loads use. onPageSelected
 * decides when to load, loadMoreData picks the endpoint and sends the request, and each callback
 * appends results to the list the adapter was built with before notifying it. mPage, nete_state
 * and needLoad are the paging state these callbacks share, and onBackPressed hands the current
 * page number back to the caller.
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
import com.example.meiyue.modle.net.bean.GetPagedCommodityListBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.NearbyRecomSellBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewCommodityBean;
import com.example.meiyue.modle.net.bean.SellerIndexBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.VideoFragmentPageAdapterV2;
import com.example.meiyue.view.fragment.SellerProductDetailFragment;
import com.orhanobut.hawk.Hawk;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VideoPageListActivity extends BaseFrameActivity<NetBaseBeanV2> implements View.OnClickListener {
    /**
     * Values written to the "more1" extra by the two seller start overloads; initChildView
     * compares the extra with TYPE_MORE_1 and copies one of them into state.
     */
    public static final int TYPE_MORE_1 = 5;
    public static final int TYPE_MORE_2 = 6;
    private String mCurrentQuery;
    private boolean mIsSearch;
    /**
     * Number of the last requested page; kept equal to pagerAdapter.mPage after every change.
     */
    private int mPage;
    /**
     * Set by the first start overload; when true, loadMoreData returns before sending any request.
     */
    private boolean mAllData;
    /**
     * Backing list shared with the adapter: callbacks append to it in place and then call
     * notifyDataSetChanged.
     */
    private List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList;
    private VideoFragmentPageAdapterV2 pagerAdapter;
    private int mType;
    private int mParentId;
    private boolean mIsAllVideo;
    private int mPosition;
    /**
     * Cleared for good once a response is unsuccessful or empty, which ends paging for this
     * screen.
     */
    private boolean needLoad = true;
    private final int STATE_NO_LOAD = 5;
    private final int STATE_LOADING = 6;
    /**
     * Holds STATE_LOADING from the moment a request starts until its onNext sees items or its
     * onError runs, so at most one page request is outstanding.
     */
    private int nete_state = STATE_NO_LOAD;
    /**
     * TYPE_MORE_1 or TYPE_MORE_2 for seller lists, otherwise 0; selects the seller endpoint in
     * loadMoreData.
     */
    private int state = 0;
    private String mSellerID;
    private String mMustVideo;
    private String mMustDiscount;
    private String mNews;
    private String mCommdityChildrenTypeId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_page;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    private ViewPager viewPager;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        // Everything below needs a non-empty "data" list; without one, no adapter or page listener
        // is set up and the screen stays empty.
        Serializable date = getIntent().getSerializableExtra("data");
        mPage = getIntent().getIntExtra("page", 1);
        mType = getIntent().getIntExtra("type", 0);
        mParentId = getIntent().getIntExtra("parentId", 0);
        mDataList = new ArrayList<>();
        // The cast is unchecked: elements are taken to be ItemsBean because every start overload
        // that targets this class passes that type.
        if (date != null && date instanceof List<?>) {
            List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> dataList =
                    (List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean>) date;
            if (dataList.size() > 0) {
                mDataList.addAll(dataList);
                pagerAdapter = new VideoFragmentPageAdapterV2
                        (getSupportFragmentManager(), mDataList);
                // The adapter keeps its own copy of the page number, and every later change to
                // mPage is mirrored into it.
                pagerAdapter.mPage = mPage;
                viewPager = (ViewPager) findViewById(R.id.viewpager);
                mAllData = getIntent().getBooleanExtra("allData", false);
                mIsAllVideo = getIntent().getBooleanExtra("isAllVideo", false);
                viewPager.setAdapter(pagerAdapter);
                viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
                mPosition = getIntent().getIntExtra("position", 0);
                mSellerID = getIntent().getStringExtra("sellerID");
                mIsSearch = getIntent().getBooleanExtra("isSearch", false);
                // A search flag takes precedence over a seller id. For a seller, "more1" equal to
                // TYPE_MORE_1 keeps state at TYPE_MORE_1 and reads only the child type id. Any
                // other value, including the default 0 when the extra is missing, selects
                // TYPE_MORE_2 and also reads the news, video and discount filters.
                if (mIsSearch) {
                    mCurrentQuery = getIntent().getStringExtra("currentQuery");
                } else if (!TextUtils.isEmpty(mSellerID)) {
                    state = TYPE_MORE_1;
                    mCommdityChildrenTypeId = getIntent().getStringExtra("commdityChildrenTypeId");
                    if (getIntent().getIntExtra("more1", 0) != TYPE_MORE_1) {
                        state = TYPE_MORE_2;
                        mNews = getIntent().getStringExtra("isNews");
                        mMustVideo = getIntent().getStringExtra("mustVideo");
                        mMustDiscount = getIntent().getStringExtra("mustDiscount");
                    }
                }
                viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {

                    }

                    @Override
                    public void onPageSelected(int i) {
                        // Stops any video on the page being left before the new page plays.
                        JZVideoPlayer.releaseAllVideos();
                        mPosition = i;
                        // Lists that start with fewer than 20 items never trigger loading; 20
                        // matches the page size requested in loadMoreData.
                        if (mDataList.size() < 20) {
                            return;
                        }
                        // Load the next page once the user is 8 items from the end
                        if (needLoad && nete_state == STATE_NO_LOAD) {
                            // The test is an exact match, so only landing on that one index starts
                            // a load. Example: with 20 items the load fires on index 12; after 20
                            // more arrive the list holds 40 and the next load fires at index 32.
                            if (mDataList.size() - 8 == i) {
                                // The page is advanced before the request so the callbacks and the
                                // adapter see the new number; onError steps it back.
                                mPage++;
                                pagerAdapter.mPage = mPage;
                                nete_state = STATE_LOADING;
                                loadMoreData();
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                });
            }
        }

    }

    private void loadMoreData() {
        // onPageSelected has already advanced mPage and set nete_state to STATE_LOADING, and
        // neither is reset here, so no later swipe starts a request.
        if (mAllData) {
            return;
        }
        // Stored coordinates default to 0.0 when nothing is saved; they are sent as strings and
        // are null only if the stored value itself is null.
        Double latitude = Hawk.get("LATITUDE", 0.0);
        Double longtude = Hawk.get("LONGITUDE", 0.0);
        // Falls back to a fixed default city id when none is stored; only the home endpoint uses
        // it.
        int cityId = Hawk.get("DEFAULT_CITY_ID", 440300);
        String sLatitude = latitude == null ? null : latitude.toString();
        String sLongtude = longtude == null ? null : longtude.toString();
        //搜索
        if (mIsSearch) {
            // Search mode requests page mPage, with a page size of 20, for the saved query text.
            Api.getShopServiceIml().GetPagedCommodity(MyApplication.Token, sLatitude, sLongtude, mCurrentQuery, String.valueOf(20),
                    String.valueOf(mPage), null, this, new ProgressSubscriber(false, null, new SubscriberOnNextListener<NewCommodityBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed request clears the loading flag and steps the page back,
                            // so reaching the threshold index again retries the same page number.
                            mPage--;
                            pagerAdapter.mPage = mPage;
                            nete_state = STATE_NO_LOAD;
                        }

                        @Override
                        public void onNext(NewCommodityBean newCommodityBean) {
                            // Only a successful response with at least one item reopens loading;
                            // any other response leaves nete_state at STATE_LOADING and clears
                            // needLoad, so paging stops.
                            if (newCommodityBean.isSuccess() && newCommodityBean.getResult() != null
                                    && newCommodityBean.getResult().getItems() != null && newCommodityBean.getResult().getItems().size() > 0) {
                                nete_state = STATE_NO_LOAD;
                                mDataList.addAll(newCommodityBean.getResult().getItems());
                                pagerAdapter.notifyDataSetChanged();
                            } else {
                                needLoad = false;
                            }
                        }
                    }));
        } else {// 附近，商家，全部视频（视频，图文），首页
            // Seller list in TYPE_MORE_1 mode, filtered by seller id and child type id only.
            if (state == TYPE_MORE_1) {
                Api.getShopServiceIml().GetPagedCommodity2(
                        MyApplication.Token, mSellerID, mCommdityChildrenTypeId, null, sLongtude,
                        sLatitude, mPage, this, new ProgressSubscriber(false, null,
                                new SubscriberOnNextListener<NearbyRecomSellBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        // Same rollback as in the search branch: the page is
                                        // stepped back and loading reopened.
                                        super.onError(e);
                                        mPage--;
                                        pagerAdapter.mPage = mPage;
                                        nete_state = STATE_NO_LOAD;
                                    }

                                    @Override
                                    public void onNext(NearbyRecomSellBean nearbyRecomSellBean) {
                                        if (nearbyRecomSellBean.isSuccess() && nearbyRecomSellBean.getResult() != null
                                                && nearbyRecomSellBean.getResult().getItems() != null
                                                && nearbyRecomSellBean.getResult().getItems().size() > 0) {
                                            nete_state = STATE_NO_LOAD;
                                            mDataList.addAll(nearbyRecomSellBean.getResult().getItems());
                                            pagerAdapter.notifyDataSetChanged();
                                        } else {
                                            needLoad = false;
                                        }
                                    }
                                }));
            } else if (state == TYPE_MORE_2) {
                // TYPE_MORE_2 adds the discount, video and news filters to the seller and child
                // type id, with a page size of 20.
                Api.getShopServiceIml().GetPagedCommodityGai(
                        MyApplication.Token, mSellerID, mMustDiscount, mMustVideo, mCommdityChildrenTypeId,
                        null, mNews, sLongtude, sLatitude, null, 20, mPage, this, new ProgressSubscriber<>(false,
                                null, new SubscriberOnNextListener<NearbyRecomSellBean>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                mPage--;
                                pagerAdapter.mPage = mPage;
                                nete_state = STATE_NO_LOAD;
                            }

                            @Override
                            public void onNext(NearbyRecomSellBean nearbyRecomSellBean) {
                                if (nearbyRecomSellBean.isSuccess() && nearbyRecomSellBean.getResult() != null
                                        && nearbyRecomSellBean.getResult().getItems() != null
                                        && nearbyRecomSellBean.getResult().getItems().size() > 0) {
                                    nete_state = STATE_NO_LOAD;
                                    mDataList.addAll(nearbyRecomSellBean.getResult().getItems());
                                    pagerAdapter.notifyDataSetChanged();
                                } else {
                                    needLoad = false;
                                }
                            }
                        }));
            } else if (getIntent().getBooleanExtra("isHome", false)) {
                Api.getUserServiceIml().GetSellHome2(mType, sLatitude, sLongtude,
                        mPage, cityId, this, new ProgressSubscriber<SellerIndexBean>(false, null,
                                new SubscriberOnNextListener<SellerIndexBean>() {
                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        mPage--;
                                        pagerAdapter.mPage = mPage;
                                        nete_state = STATE_NO_LOAD;
                                    }

                                    @Override
                                    public void onNext(SellerIndexBean sellerIndexBean) {
                                        // The bean's getResult() is null-checked here, as in the
                                        // other branches.
                                        if (sellerIndexBean.getResult() != null &&
                                                sellerIndexBean.getResult().getCommodityList() != null &&
                                                sellerIndexBean.getResult().getCommodityList().getItems() != null &&
                                                sellerIndexBean.getResult().getCommodityList().getItems().size() > 0) {
                                            nete_state = STATE_NO_LOAD;
                                            mDataList.addAll(sellerIndexBean.getResult().getCommodityList().getItems());
                                            pagerAdapter.notifyDataSetChanged();
                                        } else {
                                            needLoad = false;
                                        }
                                    }
                                }));
            } else {
                // Category lists: the isAllVideo flag picks GetPagedCommodityV3 for ordinary lists
                // and GetPagedCommodityV2 for the all-video list, and both branches build the same
                // arguments.
                if (!mIsAllVideo) {
                    String parentId = null;
                    String isRecommended = null;
                    // Type 0 sends the parent id with isRecommended "true" and no type, while any
                    // other type sends only the type. Example: mType 0 with mParentId 7 gives
                    // parentId "7" and a null type; mType 3 gives a null parentId and type "3".
                    if (mType == 0) {
                        parentId = mParentId + "";
                        isRecommended = "true";
                    }
                    Api.getUserServiceIml().GetPagedCommodityV3(parentId, TextUtils.isEmpty(parentId) ? String.valueOf(mType) : null,
                            isRecommended, sLatitude, sLongtude, null, mPage, this,
                            new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetPagedCommodityListBean>() {
                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    mPage--;
                                    pagerAdapter.mPage = mPage;
                                    nete_state = STATE_NO_LOAD;
                                }

                                @Override
                                public void onNext(GetPagedCommodityListBean getPagedCommodityListBean) {
                                    // Same empty-or-failed handling as the other branches, though
                                    // this bean is not checked with isSuccess.
                                    if (getPagedCommodityListBean.getResult() != null && getPagedCommodityListBean.getResult().getItems() != null
                                            && getPagedCommodityListBean.getResult().getItems() != null &&
                                            getPagedCommodityListBean.getResult().getItems().size() > 0) {
                                        nete_state = STATE_NO_LOAD;
                                        mDataList.addAll(getPagedCommodityListBean.getResult().getItems());
                                        pagerAdapter.notifyDataSetChanged();
                                    } else {
                                        needLoad = false;
                                    }
                                }
                            }));
                } else {
                    //全部视频
                    String parentId = null;
                    String isRecommended = null;
                    if (mType == 0) {
                        parentId = mParentId + "";
                        isRecommended = "true";
                    }
                    Api.getUserServiceIml().GetPagedCommodityV2(parentId, TextUtils.isEmpty(parentId) ? String.valueOf(mType) : null,
                            isRecommended, sLatitude, sLongtude, null, mPage, this,
                            new ProgressSubscriber<>(false, null, new SubscriberOnNextListener<GetPagedCommodityListBean>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            mPage--;
                            pagerAdapter.mPage = mPage;
                            nete_state = STATE_NO_LOAD;
                        }

                        @Override
                        public void onNext(GetPagedCommodityListBean getPagedCommodityListBean) {
                            if (getPagedCommodityListBean.getResult() != null && getPagedCommodityListBean.getResult().getItems() != null
                                    && getPagedCommodityListBean.getResult().getItems() != null && getPagedCommodityListBean.getResult().getItems().size() > 0) {
                                nete_state = STATE_NO_LOAD;
                                mDataList.addAll(getPagedCommodityListBean.getResult().getItems());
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // When JZVideoPlayer handles the back press itself, for example to leave full screen, the
        // activity stays open.
        if (JZVideoPlayer.backPress()) {
            return;
        }
        // pagerAdapter is null when the screen opened without data, so back then just finishes
        // without setting a result.
        Fragment currentFragment = pagerAdapter == null ? null : pagerAdapter.getCurrentFragment();
        if(currentFragment!=null&&currentFragment instanceof SellerProductDetailFragment){
            // The result carries the fragment's data plus the current mPage, so the caller can
            // continue paging from the last page loaded here.
            Intent intent = ((SellerProductDetailFragment) currentFragment).getData();
            intent.putExtra("page",mPage);
            setResult(RESULT_OK,intent);
        }
        finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Video stops when the activity leaves the foreground, and again when it is destroyed.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    /**
     * Opens with a fixed list: allData true turns loadMoreData into a no-op, and the page defaults
     * to 1.
     */
    public static void start(Context context, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList,
                             int position) {
        Intent intent = new Intent(context, VideoPageListActivity.class);
        intent.putExtra("data", (Serializable) mDataList);
        intent.putExtra("position", position);
        intent.putExtra("allData", true);
        context.startActivity(intent);
    }

    /**
     * Search launch, started for a result with TechVideoPageListActivity's request code so the
     * page set in onBackPressed reaches the caller.
     */
    public static void start(Activity activity, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList, int position
            , int page, String currentQuery) {
        Intent intent = new Intent(activity, VideoPageListActivity.class);
        intent.putExtra("data", (Serializable) mDataList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("currentQuery", currentQuery);
        intent.putExtra("isSearch", true);
        activity.startActivityForResult(intent, TechVideoPageListActivity.KEY_TECH_MORE);
    }

    /**
     * Category or home launch; isAllVideo and isHome pick the endpoint in loadMoreData, and type
     * and parentId become its filters.
     */
    public static void start(Context context, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList,
                             int position, int page, int type, boolean isAllVideo, int parentId, boolean isHome) {
        Intent intent = new Intent(context, VideoPageListActivity.class);
        intent.putExtra("data", (Serializable) mDataList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("type", type);
        intent.putExtra("isAllVideo", isAllVideo);
        intent.putExtra("parentId", parentId);
        intent.putExtra("isHome", isHome);
        context.startActivity(intent);
    }

    /**
     * Takes service items and opens TechVideoPageListActivity rather than this activity, passing
     * sort, class, tech and click-more extras.
     */
    public static void start(Activity activity, List<GetServiceListBean.ResultBean> mDataList,
                             int position, int page, int type
            , String sortType, boolean clickMore, String classId, int techId) {
        Intent intent = new Intent(activity, TechVideoPageListActivity.class);
        intent.putExtra("data", (Serializable) mDataList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("type", type);
        intent.putExtra("sortType", sortType);
        intent.putExtra("clickMore", clickMore);
        intent.putExtra("classId", classId);
        intent.putExtra("techId", techId);
        activity.startActivityForResult(intent, TechVideoPageListActivity.KEY_TECH_MORE);
    }

    /**
     * Builds the same extras as the category start overload but sets no target component, so the
     * caller must set the class before starting it.
     */
    public static Intent getIntent(List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> mDataList,
                                   int position, int page, int type, boolean isAllVideo, int parentId, boolean isHome) {
        Intent intent = new Intent();
        intent.putExtra("data", (Serializable) mDataList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("type", type);
        intent.putExtra("isAllVideo", isAllVideo);
        intent.putExtra("parentId", parentId);
        intent.putExtra("isHome", isHome);
        return intent;
    }

    /**
     * Seller launch for the child-type list; "more1" set to TYPE_MORE_1 keeps state at
     * TYPE_MORE_1.
     */
    public static void start(Activity activity, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> commodityList, int position,
                             int page, String sellerId, String commdityChildrenTypeId) {
        Intent intent = new Intent(activity, VideoPageListActivity.class);
        intent.putExtra("data", (Serializable) commodityList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("sellerID", sellerId);
        intent.putExtra("commdityChildrenTypeId", commdityChildrenTypeId);
        intent.putExtra("more1", TYPE_MORE_1);
        activity.startActivityForResult(intent, TechVideoPageListActivity.KEY_TECH_MORE);
    }

    /**
     * Seller launch with extra filters; "more1" set to TYPE_MORE_2 makes initChildView pick
     * TYPE_MORE_2 and read these filters.
     */
    public static void start(Activity activity, List<SellerIndexBean.ResultBean.CommodityListBean.ItemsBean> commodityList, int position,
                             int page, String sellerId, String mustDiscount, String mustVideo, String commdityChildrenTypeId, String news) {
        Intent intent = new Intent(activity, VideoPageListActivity.class);
        intent.putExtra("data", (Serializable) commodityList);
        intent.putExtra("position", position);
        intent.putExtra("page", page);
        intent.putExtra("sellerID", sellerId);
        intent.putExtra("mustDiscount", mustDiscount);
        intent.putExtra("mustVideo", mustVideo);
        intent.putExtra("commdityChildrenTypeId", commdityChildrenTypeId);
        intent.putExtra("isNews", news);
        intent.putExtra("more1", TYPE_MORE_2);
        activity.startActivityForResult(intent, TechVideoPageListActivity.KEY_TECH_MORE);
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 localBean) {

    }

    @Override
    public void onClick(View view) {
        // The back view finishes without setting a result, unlike onBackPressed.
        if (view.getId() == R.id.back_this) {
            finish();
        }
    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 localBeanV2) {

    }
}
