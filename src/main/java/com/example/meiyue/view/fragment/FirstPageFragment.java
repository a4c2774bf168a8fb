/*
 * Builds the home screen: a banner carousel, a five-column category grid and a grouped hot list,
 * all inside a NestedScrollView with pull-to-refresh. initChildView binds the views and attaches
 * adapters to the fragment's own shopTitleList and hot_map containers. It then fires the banner,
 * category and hot-group requests and an update check; each response mutates its shared container
 * and notifies the matching adapter. The hot-group callback ends the refresh spinner and may
 * enable a load-more that switches itself off once used. A back-to-top button appears once
 * scrolling passes a threshold, and no presenter is used.
 */
package com.example.meiyue.view.fragment;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.FirstHotLikeBean;
import com.example.meiyue.modle.net.bean.FirstPageHotGroupBean;
import com.example.meiyue.modle.net.bean.GetAllCommodityTypeBean;
import com.example.meiyue.modle.net.bean.HotImageBean;
import com.example.meiyue.modle.net.bean.UpdateVersionBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.modle.utils.FirstPageHotListUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.BannerWebViewActivity;
import com.example.meiyue.view.activity.FlashSaleActivity;
import com.example.meiyue.view.activity.ShopProductDetailActivity;
import com.example.meiyue.view.adapter.FirstPageHotAdapter;
import com.example.meiyue.view.adapter.FirstPageTitleTypeAdapter;
import com.example.meiyue.widget.banner.BannerImageLoader;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import ezy.boost.update.IUpdateParser;
import ezy.boost.update.UpdateInfo;
import ezy.boost.update.UpdateManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import rx.Subscriber;

public class FirstPageFragment extends BaseFrameFragment implements View.OnClickListener {
    private Banner bannerView;//广告banner
    private RecyclerView type_recyclerview;//类别
    private NestedScrollView nestedscrollview;
    private FirstPageTitleTypeAdapter firstPageTitleTypeAdapter;
    private ImageView image_back_top;
    /**
     * getAllType refills this same instance in place and then only notifies the adapter, without
     * handing it a new list.
     */
    private ArrayList<GetAllCommodityTypeBean.ResultBean.ItemsBean> shopTitleList = new ArrayList<>();
    private RecyclerView hot_recyclerview;
    private FirstPageHotAdapter hotAdapter;

    private SmartRefreshLayout refreshLayout;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_firstpage;
    }

    /**
     * Hot groups keyed by integer, as produced by FirstPageHotListUtils; LinkedHashMap keeps those
     * keys in insertion order. It stays empty until the first successful hot-group response.
     */
    LinkedHashMap<Integer, List<FirstPageHotGroupBean.Hostbean>> hot_map = new LinkedHashMap<>();
    private List<FirstHotLikeBean.ResultBean> like_list = new ArrayList<>();

    @Override
    protected void initChildView(View view) {
        image_back_top = (ImageView) view.findViewById(R.id.image_back_top);
        hot_recyclerview = (RecyclerView) view.findViewById(R.id.hot_recyclerview);
        bannerView = (Banner) view.findViewById(R.id.v_banner);
        type_recyclerview = (RecyclerView) view.findViewById(R.id.type_recyclerview);
        nestedscrollview = (NestedScrollView) view.findViewById(R.id.nestedscrollview);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);

        // Load-more stays off until getSpikeData finds more than 15 groups.
        refreshLayout.setEnableLoadmore(false);
        // The adapters are attached before the requests start because the response callbacks
        // notify them; hotAdapter in particular is used inside the hot-group onNext.
        initRecyclerView();
        getHotBannerList();
        getAllType();
        getSpikeData();
        initListener();

        // The update check is wrapped so that any failure there is only logged.
        try {
            checkUpdate(true, 998);
        } catch (Exception e) {
            Log.e("update", "initView: e == " + e.getMessage() + "     == " + e.getLocalizedMessage());
        }
    }

    /**
     * Scroll offset in px beyond which the back-to-top button shows. initListener replaces 500
     * with 336dp converted to px, about 1008 px at density 3.
     */
    private int showtotop = 500;

    @Override
    protected void initChildEvent() {

    }

    private void initListener() {
        showtotop = DensityUtils.dip2px(getContext(), 336);
        image_back_top.setOnClickListener(this);

        // View.OnScrollChangeListener needs API 23, so on older devices this code never toggles
        // the back-to-top button.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nestedscrollview.setOnScrollChangeListener(new View.OnScrollChangeListener() {
                @Override
                public void onScrollChange(View v,
                                           int scrollX,
                                           int scrollY,
                                           int oldScrollX,
                                           int oldScrollY) {
                    final Rect rect = new Rect();
                    nestedscrollview.getHitRect(rect);
                    // With a threshold of 1008, scrollY 1200 shows the button, while 1008 or less
                    // hides it.
                    if (scrollY > showtotop) {
                        image_back_top.setVisibility(View.VISIBLE);
                    } else {
                        image_back_top.setVisibility(View.GONE);
                    }
                }
            });
        }

        // Pull-to-refresh re-requests all three sections. Only the hot-group request ends the
        // refresh spinner, through closeRefresh in its onCompleted or onError.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                getHotBannerList();
                getAllType();
                getSpikeData();
            }
        });

        // Fires only after getSpikeData has enabled it. It sets the hot adapter's flag, ends the
        // loading state and disables load-more again, so each enable allows a single use.
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(final RefreshLayout refreshlayout) {
                hotAdapter.iscanloadmore = true;
                hotAdapter.notifyDataSetChanged();
                closeRefresh();
                refreshLayout.setEnableLoadmore(false);
            }
        });
    }

    protected void initRecyclerView() {
        //type_recyclerview
        GridLayoutManager typeLayoutManager = new GridLayoutManager(getActivity(), 5);

        typeLayoutManager.setSmoothScrollbarEnabled(true);
        typeLayoutManager.setAutoMeasureEnabled(true);
        type_recyclerview.setHasFixedSize(true);
        // Nested scrolling is off on both lists so the outer NestedScrollView does all scrolling,
        // and auto-measure lets each list size itself to its content.
        type_recyclerview.setNestedScrollingEnabled(false);
        type_recyclerview.setLayoutManager(typeLayoutManager);
        // The adapter gets shopTitleList itself; later updates mutate that list and call
        // notifyDataSetChanged.
        firstPageTitleTypeAdapter = new FirstPageTitleTypeAdapter(getActivity(), shopTitleList);
        type_recyclerview.setAdapter(firstPageTitleTypeAdapter);

        //hotRecyclerView
        LinearLayoutManager hotLayoutManager = new LinearLayoutManager(getActivity());
        hotLayoutManager.setSmoothScrollbarEnabled(true);
        hotLayoutManager.setAutoMeasureEnabled(true);
        hot_recyclerview.setHasFixedSize(true);
        hot_recyclerview.setNestedScrollingEnabled(false);
        hot_recyclerview.setLayoutManager(hotLayoutManager);
        // The adapter gets hot_map itself, the same map that getSpikeData fills and passes again
        // through setData.
        hotAdapter = new FirstPageHotAdapter(getActivity(), hot_map);
        hot_recyclerview.setAdapter(hotAdapter);
    }

    /**
     * Ends whichever indicator is active, checking refresh before load-more. If neither is running
     * it does nothing, so any callback may call it.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // No presenter: the three sections call Api directly and handle the results in their own
        // subscribers.
        return null;
    }

    @Override
    public void bindDataToView(Object mData) {

    }

    @Override
    public void bindMoreDataToView(Object mData) {

    }

    private void getSpikeData() {

        Api.getShopServiceIml().GetGetHotGroup(this, new Subscriber<FirstPageHotGroupBean>() {

            // Under the Rx contract onCompleted does not follow onError, so onError ends any
            // running refresh animation itself.
            @Override
            public void onCompleted() {
                closeRefresh();
            }

            @Override
            public void onError(Throwable e) {
                closeRefresh();
            }

            @Override
            public void onNext(FirstPageHotGroupBean bean) {
                // Groups are built only while hot_map is empty, so after a first successful load,
                // later responses, including those from pull-to-refresh, leave the existing groups
                // unchanged.
                if (bean.success && hot_map.size() == 0) {
                    hot_map.clear();
                    // Resets the adapter flag that onLoadmore sets to true.
                    hotAdapter.iscanloadmore = false;
                    FirstPageHotListUtils utils = new FirstPageHotListUtils();
                    hot_map.putAll(utils.FirstPageHotListChange(bean.getResult()));

                    hotAdapter.setData(hot_map);
                    hotAdapter.notifyDataSetChanged();


                    // Load-more is offered only above 15 groups: 16 enables it, while 15 or fewer
                    // leaves it as it was.
                    if (hot_map.size() > 15) {
                        refreshLayout.setEnableLoadmore(true);
                    }

                }
            }
        });
    }

    /**
     * 获取首页广告banner
     */
    public void getHotBannerList() {
        Api.getShopServiceIml().getBannerTypeList(MyApplication.Token,
                "23", "100", new Subscriber<HotImageBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Errors are ignored, so the banner keeps whatever images it already had.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(HotImageBean bean) {
                        try {
                            if (bean.success) {
                                // items is final so the click listener can map a position back to
                                // its entry. imageUrls is built in the same order, so carousel
                                // position i is items.get(i).
                                final List<HotImageBean.ResultBean.ItemsBean> items = bean.getResult().getItems();
                                if (items != null && items.size() > 0) {
                                    List<String> imageUrls = new ArrayList<>();
                                    for (int i = 0; i < items.size(); i++) {
                                        // Each cover URL is rewritten through QiNiuImageUtils for
                                        // screen width by 162dp, for example 1080 by 486 px at
                                        // density 3.
                                        imageUrls.add(QiNiuImageUtils.setUrl(items.get(i).getCoverPictureUrl(),
                                                DensityUtils.getScreenW(), DensityUtils.dip2px(162)));
                                    }
                                    // Slides change every 3000 ms.
                                    bannerView.setDelayTime(3000);
                                    bannerView.setImages(imageUrls);
                                    bannerView.setImageLoader(new BannerImageLoader());
                                    bannerView.setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            HotImageBean.ResultBean.ItemsBean item_click = items.get(position);
                                            // Only types 0, 1 and 2 are handled; any other value
                                            // makes the click do nothing. Type 1 also passes the
                                            // content URL, the cover URL and the commodity id as a
                                            // string.
                                            int bannerType = item_click.getBannerType();
                                            if (bannerType == 0) {//商品
                                                ShopProductDetailActivity.starActivity(getActivity(), item_click.getCommodityId(), null);
                                            } else if (bannerType == 1) {//富文本
                                                FlashSaleActivity.starActivity(getActivity(), null,
                                                        item_click.getContentUrl(), item_click.getCoverPictureUrl(), "" + item_click.getCommodityId());
                                            } else if (bannerType == 2) {//h5网址
                                                BannerWebViewActivity.StartActivity(getActivity(), item_click.getContentUrl(), 0, "活动详情");
                                            }
                                        }
                                    });
                                    bannerView.start();
                                }
                            }
                        } catch (Exception e) {
                            // Any exception, such as a missing result, is only printed and leaves
                            // the banner unchanged.
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void getAllType() {
        Api.getShopServiceIml().GetAllTypeFirstPage(0, this, new ProgressSubscriber<>(false, getActivity(),
                new SubscriberOnNextListener<GetAllCommodityTypeBean>() {
                    @Override
                    public void onNext(GetAllCommodityTypeBean bean) {
                        // An empty or null item list keeps the previous categories on screen.
                        if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
                            shopTitleList.clear();
                            shopTitleList.addAll(bean.getResult().getItems());

                            firstPageTitleTypeAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Base error handling runs first; the toast then uses the application
                        // context rather than the fragment's.
                        super.onError(e);
                        Toast.makeText(MyApplication.getContext(), "似乎已断开与互联网的链接", Toast.LENGTH_SHORT).show();
                    }
                }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.image_back_top:
                // Jumps to the top without animation; on API 23 and up the scroll listener then
                // hides the button.
                nestedscrollview.scrollTo(0, 0);
                break;
        }
    }

    /**
     * manual and notifyId are passed to UpdateManager unchanged, and the wifi-only restriction is
     * switched off globally before each check.
     */
    private void checkUpdate(boolean manual, int notifyId) {

        UpdateManager.setWifiOnly(false);// 设置是否仅wifi环境下检查

        UpdateManager.create(getActivity()).setUrl(AppConfig.NET_HOST + "api/services/app/setting/Get")
                .setManual(manual)// 手动检查
                .setNotifyId(notifyId)// 设置 notify id，避免与其他的冲突
                .setParser(new IUpdateParser() {

                    @Override
                    public UpdateInfo parse(String source) throws Exception {
                        // Parses the server JSON with Gson. A null bean, a failure flag, or a
                        // missing result or Android version yields a silent, ignorable no-update
                        // info instead of an error.
                        UpdateVersionBean bean = new Gson().fromJson(source, UpdateVersionBean.class);

                        if (bean == null || !bean.isSuccess() || bean.getResult() == null || bean.getResult().getAndroidVersion() == null) {
                            UpdateInfo info = new UpdateInfo();
                            info.hasUpdate = false;
                            info.updateContent = "";
                            info.versionCode = 1;
                            info.versionName = "1.1";
                            info.isForce = false;
                            info.isIgnorable = true;
                            info.isSilent = true;

                            return info;
                        }


                        UpdateInfo info = new UpdateInfo();
                        UpdateVersionBean.ResultBean.AndroidVersionBean androidVersion = bean.getResult().getAndroidVersion();
                        // An update exists only when the server code is strictly greater:
                        // installed 12 against server 13 gives true, while 13 against 13 gives
                        // false.
                        info.hasUpdate = getVersionCode() < androidVersion.getVersionCode();
                        // The remaining fields are copied from the server's Android version entry
                        // as they are.
                        info.isAutoInstall = true;
                        info.updateContent = androidVersion.getUpdateContent();
                        info.versionCode = androidVersion.getVersionCode();
                        info.versionName = androidVersion.getVersionName();
                        info.url = androidVersion.getUrl();
                        info.md5 = androidVersion.getMd5();
                        info.size = androidVersion.getSize();
                        info.isForce = androidVersion.isIsForce();
                        info.isIgnorable = androidVersion.isIsIgnorable();
                        info.isSilent = androidVersion.isIsSilent();
                        return info;
                    }

                })
                .check();

    }

    /**
     * Returns 1 when any exception occurs, including a null activity, so any server version above
     * 1 then counts as newer.
     */
    public int getVersionCode() {
        // 获取packagemanager的实例
        int versionCode = 1;
        try {
            PackageManager packageManager = getActivity().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getActivity().getPackageName(), 0);
            versionCode = packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 条目间距
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Bottom gap of 9dp in px, set in the constructor.
         */
        int bottom = 0;

        public SpaceItemDecoration(int space) {
            bottom = DensityUtils.dip2px(9);
        }

        @Override
        public void getItemOffsets(final Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

            // Each side gets a quarter of the bottom gap by integer division, so 27 px at the
            // bottom gives 6 px left and right. Top is always zero.
            outRect.left = bottom / 4;
            outRect.top = 0;
            outRect.right = bottom / 4;
            outRect.bottom = bottom;
        }
    }
}
