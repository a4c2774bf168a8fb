/*
 * Lists coupon items of one type in a paged vertical list with pull-to-refresh and load-more, and
 * offers two per-item actions: opening the detail screen and sharing. `newInstance` stores the
 * type id, and `init` reads it back before the adapter is built. `initRecyclerView` attaches the
 * adapter and the refresh and load-more listeners, then posts an automatic refresh that loads the
 * first page. Refresh and load-more both move the shared `pageIndex` and call `requestGetPaged`.
 * Its callback either replaces the rows (page 1) or appends them, and rolls `pageIndex` back on
 * failure. Both item actions require `MyApplication.ISLOGIN`; otherwise they open the login
 * screen. Sharing looks up the tapped item in `itemList` by position.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.FindShopCouponDataBean;
import com.example.meiyue.modle.net.bean.FindShopCouponShareBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.UMShareUtils;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.GoodsDetailActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.FreeSendFriendAdapter;
import com.example.meiyue.view.dialogg.ShareDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的免费帮-发-面板
 */
public class FreeSendFriendFragment extends BaseFragment implements  FreeSendFriendAdapter.ItemClickListener {

    //接收类型id
    private int typeId;
    //商品数据
    private List<FindShopCouponDataBean.ResultBean.ItemsBean> itemList = new ArrayList<>();
    private RecyclerView recycler_view;
    private FreeSendFriendAdapter mFreeSendFriendAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * One-based page number: reset to 1 on refresh, incremented before a load-more request and
     * decremented again if that request fails.
     */
    private int pageIndex = 1;
    /**
     * Also serves as the end-of-data threshold: a later page with fewer items than this turns
     * load-more off.
     */
    private int pageSize = 10;
    /**
     * Created on the first successful share request and reused for later shares.
     */
    private ShareDialog mShareDialog;

    /**
     * The type id goes under the key "id", which `init` reads back; without arguments `typeId`
     * stays 0.
     */
    public static FreeSendFriendFragment newInstance(int typeId) {
        FreeSendFriendFragment fragment = new FreeSendFriendFragment();
        Bundle args = new Bundle();
        args.putInt("id", typeId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void init(View v) {
        Bundle arguments = getArguments();
        if (arguments != null) {
            typeId = arguments.getInt("id");
        }
        // Must be found before `initRecyclerView`, which posts to it and registers its listeners.
        refreshLayout = (SmartRefreshLayout) v.findViewById(R.id.refreshLayout);
        refreshLayout.setPrimaryColorsId(R.color.color_f5f5f5, R.color.color_black_ff999999);

        recycler_view = (RecyclerView) v.findViewById(R.id.recycler_view);
        initRecyclerView();
    }

    private void initRecyclerView() {
        //指定新建一个纵向的布局Manage
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        //将布局添加到recyclerview中
        recycler_view.setLayoutManager(mLinearLayoutManager);
        //新建一个adapter
        mFreeSendFriendAdapter = new FreeSendFriendAdapter(getActivity(), itemList, typeId);
        mFreeSendFriendAdapter.setListener(this);
        recycler_view.setAdapter(mFreeSendFriendAdapter);
        // Posting defers the automatic refresh to the message queue, so both listeners below are
        // registered before it fires and `onRefresh` loads page 1.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // A refresh turns load-more back on in case an earlier short or empty page turned
                // it off.
                FreeSendFriendFragment.this.refreshLayout.setEnableLoadmore(true);
                requestGetPaged();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestGetPaged();
            }
        });
    }

    private void requestGetPaged() {
        // The type id is sent as a string; the page number and size select the slice.
        Api
                .getShopServiceIml()
                .getFindShopCouponData(pageIndex, pageSize, typeId + "", "", this,
                        new ProgressSubscriber<FindShopCouponDataBean>(false, getActivity(), new SubscriberOnNextListener<FindShopCouponDataBean>() {
                            @Override
                            public void onNext(FindShopCouponDataBean dataBean) {
                                // Ends whichever indicator started this request, refresh or
                                // load-more.
                                closeRefresh();
                                // Makes the list visible again after an earlier error hid it.
                                recycler_view.setVisibility(View.VISIBLE);
                                // An empty first page clears the adapter's rows, turns load-more
                                // off and returns.
                                if (pageIndex == 1 && dataBean.getResult().getItems().size() < 1) {
                                    itemList = dataBean.getResult().getItems();
                                    mFreeSendFriendAdapter.setData(dataBean.getResult().getItems());
                                    refreshLayout.setEnableLoadmore(false);
                                    return;
                                } else {
                                    refreshLayout.setEnableLoadmore(true);
                                }
                                // Only an empty first page disables load-more. A first page of 6
                                // items replaces the rows and leaves load-more enabled, so the
                                // next pull requests page 2.
                                if (pageIndex == 1) {
                                    itemList = dataBean.getResult().getItems();
                                    mFreeSendFriendAdapter.setData(dataBean.getResult().getItems());
                                } else {
                                    // With pageSize 10, a page 3 of 4 items is appended and
                                    // load-more turns off. A page of exactly 10 keeps it on, so
                                    // the next pull may return an empty page.
                                    if (dataBean.getResult().getItems().size() < pageSize) {
                                        refreshLayout.setEnableLoadmore(false);
                                    }
                                    mFreeSendFriendAdapter.addData(dataBean.getResult().getItems());
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                closeRefresh();
                                // If loading page 3 fails, `pageIndex` returns to 2, so the next
                                // load-more retries page 3; a failed page 1 stays at 1.
                                if (pageIndex > 1) {
                                    pageIndex--;
                                }
                                super.onError(e);
                                // The list is hidden on any error, including a failed load-more,
                                // until a later success shows it again.
                                recycler_view.setVisibility(View.GONE);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                            }
                        }));
    }

    private void closeRefresh() {
        // Refreshing is checked first, so only one indicator is finished per call.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void clickLeftListener(int couponid, int couponDetailsId, String postion) {
        if (MyApplication.ISLOGIN) {
            Intent intent = new Intent(getActivity(), GoodsDetailActivity.class);
            intent.putExtra("couponId", couponid);
            intent.putExtra("detailId", couponDetailsId);
            intent.putExtra("distance", postion);
            startActivity(intent);
        } else {
            UserLoginActivity.starActivity(getActivity());
        }
    }

    @Override
    public void clickRightListener(int couponid, int couponDetailsId, int postion) {
        if (MyApplication.ISLOGIN) {
            Api
                    .getShopServiceIml()
                    .getFindShopCouponDetailShareData(couponid, this, new ProgressSubscriber<FindShopCouponShareBean>(true, getActivity(), new SubscriberOnNextListener<FindShopCouponShareBean>() {
                        @Override
                        public void onNext(FindShopCouponShareBean dataBean) {
                            if (dataBean.success) {
                                if (mShareDialog == null) {
                                    // 创建 ShareDialog
                                    mShareDialog = new ShareDialog(getActivity(), true);
                                }
                                //设置分享
                                mShareDialog.showShareDialog(new ShareDialog.ShareItemClickListener() {
                                    @Override
                                    public void onItemShareClickListener(View v) {
                                        // The item is looked up by `postion` in `itemList` when a
                                        // share target is tapped, not when the dialog opens.
                                        FindShopCouponDataBean.ResultBean.ItemsBean itemsBean = itemList.get(postion);
                                        // Reads the stored "wxUnionId" from Hawk, falling back to
                                        // "0" when none is saved.
                                        String unionId = Hawk.get("wxUnionId", "0");
                                        // The link joins the coupon id, detail id, union id and
                                        // the share reply's result onto the base URL, separated by
                                        // slashes.
                                        String shareUrl = AppConfig.COUPON_SHARE_URL + couponid + "/" + couponDetailsId + "/" + unionId + "/" + dataBean.getResult();
                                        // The tapped view's id is passed along with the link, the
                                        // item's name and its image URL built through
                                        // `QiNiuImageUtils`.
                                        UMShareUtils.goToShare(getActivity(), v.getId(), shareUrl,
                                                itemsBean.getDetailName(),
                                                "",
                                                QiNiuImageUtils.setUrl(itemsBean.getImgUrl()),
                                                null,
                                                "");
                                    }
                                });
                            } else {
                                // A reply without success shows a toast and no dialog.
                                ToastUtils.s(getActivity(), "商品信息获取失败");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    }));
        } else {
            UserLoginActivity.starActivity(getActivity());
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_findshop_index;
    }
}
