/*
 * Shows a two-column grid of product items, loaded page by page from one of three shop endpoints,
 * with a cover image above the grid. The launch extras set the title, the cover URL, the two id
 * strings and the hot-sell flag, and initChildView reads them. autoRefresh then fires the refresh
 * listener, which resets pageIndex to 1 and calls requestData. Load-more raises pageIndex before
 * it requests. Each response callback stops the active animation, then replaces or appends the
 * adapter's data. On failure it rolls pageIndex back, so pageIndex is the state shared by the
 * listeners and the callbacks.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GridLayoutManagerItemDec;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.adapter.FlashSaleAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @aboutContent:秒杀 或 特卖的商品界面
 */
public class FlashSaleActivity extends BaseFrameActivity implements View.OnClickListener {

    private RecyclerView recycler_view;
    /**
     * One-based page number. Refresh sets it to 1 and load-more raises it by one. A failed request
     * above page 1 lowers it again, so the next load-more asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * Page size sent to the server. A page with fewer items than this is taken as the last one,
     * and load-more is then switched off.
     */
    private int pageSize = 16;
    /**
     * Handed to the adapter once, at construction. Later pages reach the adapter through setData
     * and addData.
     */
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private FlashSaleAdapter mFlashSaleAdapter;
    private ImageView img_back,img_cover;
    private SmartRefreshLayout smart_refresh;
    /**
     * When both ids equal "0" and isHotsell is false, requestData uses the coupon endpoint. When
     * both are "0", the adapter is built with true, even for hot-sell.
     */
    private String promotionSpecialId,homeTypeId;
    private TextView tv_title;
    private RelativeLayout data_null;
    private String picUrl;
    /**
     * Only the six-argument starActivity sets this extra; otherwise it stays false. In requestData
     * it is checked before the two ids.
     */
    private boolean isHotsell = false;

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        tv_title = (TextView) findViewById(R.id.title);
        promotionSpecialId = getIntent().getStringExtra("promotionSpecialId");
        homeTypeId = getIntent().getStringExtra("homeTypeId");
        tv_title.setText(getIntent().getStringExtra("specialName"));
        picUrl = getIntent().getStringExtra("picUrl");
        isHotsell = getIntent().getBooleanExtra("isHotsell",false);
        img_back = (ImageView) findViewById(R.id.img_back);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        smart_refresh = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        data_null = (RelativeLayout) findViewById(R.id.data_null);
        recycler_view.setLayoutManager(new GridLayoutManager(this,2));
        // The first argument matches the grid's span count of 2.
        recycler_view.addItemDecoration(new GridLayoutManagerItemDec(2, 20,true));

        // TextUtils.equals accepts null, so a missing id extra compares unequal to "0" and the
        // adapter gets false.
        if (TextUtils.equals("0",promotionSpecialId)&&TextUtils.equals("0",homeTypeId)){
            mFlashSaleAdapter = new FlashSaleAdapter(FlashSaleActivity.this, dataList,true);

        }else {
            mFlashSaleAdapter = new FlashSaleAdapter(FlashSaleActivity.this, dataList,false);
        }
        recycler_view.setAdapter(mFlashSaleAdapter);
        // Starts the pull-down refresh, which calls the OnRefreshListener set in initChildEvent.
        // That listener performs the first load.
        smart_refresh.autoRefresh();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        //下拉刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // With pageIndex at 1, the callback replaces the list rather than appending, and
                // re-enables load-more.
                pageIndex = 1;
                requestData();
            }
        });
        //上拉加载
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If the request fails, the callback lowers
                // it again.
                pageIndex++;
                requestData();
            }
        });
    }

    private void requestData() {
        // Chooses one of three endpoints. Hot-sell wins, then both ids "0" (coupon), then flash
        // sale. All three callbacks share the same paging logic and differ only in how the cover
        // is loaded.
        if (isHotsell){//热销
            Api.getShopServiceIml().getHotSaleData(pageSize, pageIndex,promotionSpecialId, homeTypeId,new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<AgentRepertoryBean>() {
                @Override
                public void onNext(AgentRepertoryBean agentRepertoryBean) {
                    // Runs first, so the spinner stops whether or not the response reports
                    // success.
                    closeRefresh();
                    if (agentRepertoryBean.isSuccess()) {
                        // An empty first page shows the empty-state view and hides the grid and
                        // the cover. An empty later page goes to the else branch, adds nothing,
                        // and turns off load-more because 0 < pageSize.
                        if (pageIndex == 1 && agentRepertoryBean.getResult().getItems().size() < 1) {
                            data_null.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            img_cover.setVisibility(View.GONE);
                        } else {
                            final List<AgentRepertoryBean.ResultBean.ItemsBean> items = agentRepertoryBean.getResult().getItems();
                            if (pageIndex == 1) {
                                // Turned back on here because a short page in an earlier session
                                // may have switched it off.
                                smart_refresh.setEnableLoadmore(true);
                                data_null.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                img_cover.setVisibility(View.VISIBLE);
                                ImageLoader.loadImage(FlashSaleActivity.this, QiNiuImageUtils.setUrl(picUrl), img_cover);
                                mFlashSaleAdapter.setData(items);
                            } else {
                                // Only later pages reach this point. Empty pages are skipped, so
                                // addData gets only non-empty lists.
                                if (agentRepertoryBean.getResult().getItems().size() > 0) {
                                    mFlashSaleAdapter.addData(items);
                                }
                            }
                            // For example, 16 items leave load-more on, while 10 items turn it
                            // off. A full last page keeps it on, so the next empty page turns it
                            // off.
                            if (items.size() < pageSize) {
                                smart_refresh.setEnableLoadmore(false);
                            }
                        }
                    } else {
                        // The server's error message is shown, and the page is rolled back. For
                        // example, if load-more went from 2 to 3 and failed, pageIndex returns to
                        // 2 and the next load-more asks for 3 again. Page 1 is never lowered.
                        ToastUtils.s(agentRepertoryBean.getError().getMessage());
                        if (pageIndex > 1) pageIndex--;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // Stops the animation and rolls back the page on transport errors, as the
                    // unsuccessful-response branch does.
                    closeRefresh();
                    if (pageIndex > 1) pageIndex--;
                }
            }));
        } else if (TextUtils.equals("0",promotionSpecialId)&&TextUtils.equals("0",homeTypeId)){
            // This is the coupon branch, reached only when not hot-sell and both ids are "0".
            Api.getShopServiceIml().getCouponCommodity(pageSize, pageIndex,promotionSpecialId, homeTypeId,new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<AgentRepertoryBean>() {
                @Override
                public void onNext(AgentRepertoryBean agentRepertoryBean) {
                    closeRefresh();
                    if (agentRepertoryBean.isSuccess()) {
                        if (pageIndex == 1 && agentRepertoryBean.getResult().getItems().size() < 1) {
                            data_null.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            img_cover.setVisibility(View.GONE);
                        } else {
                            final List<AgentRepertoryBean.ResultBean.ItemsBean> items = agentRepertoryBean.getResult().getItems();
                            if (pageIndex == 1) {
                                smart_refresh.setEnableLoadmore(true);
                                data_null.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                img_cover.setVisibility(View.VISIBLE);
                                // FIT_XY stretches the cover to the view's bounds and ignores
                                // aspect ratio. Only this branch sets it.
                                img_cover.setScaleType(ImageView.ScaleType.FIT_XY);
                                // This branch loads the raw picUrl with Glide, decoded as a bitmap
                                // without a crossfade and with a loading placeholder. The other
                                // branches pass the URL through QiNiuImageUtils.setUrl and use
                                // ImageLoader.
                                Glide.with(FlashSaleActivity.this).load(picUrl).asBitmap()
                                        .dontAnimate()
                                        .placeholder(R.drawable.loading).into(img_cover);
                                mFlashSaleAdapter.setData(items);
                            } else {
                                if (agentRepertoryBean.getResult().getItems().size() > 0) {
                                    mFlashSaleAdapter.addData(items);
                                }
                            }
                            if (items.size() < pageSize) {
                                smart_refresh.setEnableLoadmore(false);
                            }
                        }
                    } else {
                        ToastUtils.s(agentRepertoryBean.getError().getMessage());
                        if (pageIndex > 1) pageIndex--;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    closeRefresh();
                    if (pageIndex > 1) pageIndex--;
                }
            }));
        } else {
            // Default flash-sale endpoint, used when not hot-sell and the ids are not both "0".
            Api.getShopServiceIml().getFlashSaleData(pageSize, pageIndex,promotionSpecialId, homeTypeId,new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<AgentRepertoryBean>() {
                @Override
                public void onNext(AgentRepertoryBean agentRepertoryBean) {
                    closeRefresh();
                    if (agentRepertoryBean.isSuccess()) {
                        if (pageIndex == 1 && agentRepertoryBean.getResult().getItems().size() < 1) {
                            data_null.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            img_cover.setVisibility(View.GONE);
                        } else {
                            final List<AgentRepertoryBean.ResultBean.ItemsBean> items = agentRepertoryBean.getResult().getItems();
                            if (pageIndex == 1) {
                                smart_refresh.setEnableLoadmore(true);
                                data_null.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                img_cover.setVisibility(View.VISIBLE);
                                ImageLoader.loadImage(FlashSaleActivity.this, QiNiuImageUtils.setUrl(picUrl), img_cover);
                                mFlashSaleAdapter.setData(items);
                            } else {
                                if (agentRepertoryBean.getResult().getItems().size() > 0) {
                                    mFlashSaleAdapter.addData(items);
                                }
                            }
                            if (items.size() < pageSize) {
                                smart_refresh.setEnableLoadmore(false);
                            }
                        }
                    } else {
                        ToastUtils.s(agentRepertoryBean.getError().getMessage());
                        if (pageIndex > 1) pageIndex--;
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    closeRefresh();
                    if (pageIndex > 1) pageIndex--;
                }
            }));
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_flashsale;
    }

    @Override
    protected BasePresenter getPresenter() {
        // There is no presenter; requestData calls Api directly and binds the results in its own
        // callbacks.
        return null;
    }

    @Override
    public void bindDataToView(Object data) {

    }

    @Override
    public void bindMoreDataToView(Object data) {

    }

    @Override
    public void onClick(View v) {
        // Only the back button is registered with this listener, so any other id does nothing.
        switch (v.getId()){
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * @param context 上下文
     * @param promotionSpecialId 专题类型
     * @param specialName 展示标题
     * @param url 展示图片url
     * @param homeTypeId 首页专题类型
     */
    public static void starActivity(Context context,String promotionSpecialId,String specialName,String url,String homeTypeId){
        // This overload puts no isHotsell extra, so the screen reads false and chooses between the
        // coupon and flash-sale endpoints.
        Intent intent = new Intent();
        intent.setClass(context, FlashSaleActivity.class);
        intent.putExtra("promotionSpecialId",promotionSpecialId);
        intent.putExtra("homeTypeId",homeTypeId);
        intent.putExtra("specialName",specialName);
        intent.putExtra("picUrl",url);
        context.startActivity(intent);
    }

    /**
     * @param context 上下文
     * @param promotionSpecialId 专题类型
     * @param specialName 展示标题
     * @param url 展示图片url
     * @param homeTypeId 首页专题类型
     * @param isHotsell 是否是热销
     */
    public static void starActivity(Context context,String promotionSpecialId,String specialName,String url,String homeTypeId,boolean isHotsell){
        // Same extras as the five-argument overload, plus isHotsell. When true, it selects the
        // hot-sell endpoint whatever the ids are.
        Intent intent = new Intent();
        intent.setClass(context, FlashSaleActivity.class);
        intent.putExtra("promotionSpecialId",promotionSpecialId);
        intent.putExtra("homeTypeId",homeTypeId);
        intent.putExtra("specialName",specialName);
        intent.putExtra("picUrl",url);
        intent.putExtra("isHotsell",isHotsell);
        context.startActivity(intent);
    }


    /**
     * Ends whichever animation is running, checking refresh before load-more. If neither is
     * active, nothing happens.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing())
            smart_refresh.finishRefresh();
        else if (smart_refresh.isLoading())
            smart_refresh.finishLoadmore();
    }

}
