/*
 * A submitted query goes to SalemanSearchPresentermI, and a posted auto refresh then asks it for
 * page 1. Pull-to-refresh resets the shared page counter and load-more advances it. The presenter
 * answers through bindDataToView or bindMoreDataToView, and both first stop the refresh indicator.
 * Row callbacks from StoreSearchAdapter open confirmation dialogs. The join and quit requests then
 * go through the shared subscribe helper, which runs them off the main thread and delivers results
 * back on it.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SearchView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.StoreSearchBeanV2;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.ShopServiceIml;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.modle.utils.KeyBoardUtils;
import com.example.meiyue.presenter.SalemanSearchPresentermI;
import com.example.meiyue.view.adapter.StoreSearchAdapter;
import com.example.meiyue.view.dialogg.CustomDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The salesperson's version of the store search: search nearby offline shops, apply to join one
 * (sellerOfflineShop/ApplyJoin) or leave the shop the seller belongs to
 * (sellerOfflineShop/UnbundledSelfShop). The current shop, if any, arrives as the "data" extra and
 * is marked in the list. Nothing is loaded until a query is submitted. A sent application closes
 * the screen with RESULT_OK.
 */
public class SalemanSearchActivityV2 extends BaseFrameActivity<StoreSearchBeanV2>
        implements View.OnClickListener, SearchView.OnQueryTextListener, StoreSearchAdapter.onClickItemCallBack {

    private ImageView mImg_back;
    private SearchView mSearchView;
    private RecyclerView mRecycle_list;
    /**
     * Built in initChildView with the current shop's id. After a successful quit that id is
     * cleared through its mId field.
     */
    private StoreSearchAdapter mAdapter;
    private SalemanSearchPresentermI mPresenter;
    private SmartRefreshLayout mRefreshLayout;
    private View mData_null;
    /**
     * Page number of the latest request: set back to 1 on refresh and raised by one before each
     * load-more.
     */
    private int page = 1;

    /**
     * @param name         the seller's name
     * @param businessType the seller's business type
     * @param itemsBean    the shop the seller belongs to now, or null
     */
    public static void start(Activity activity, String name, String businessType, StoreSearchBeanV2.ResultBean.ItemsBean itemsBean) {
        // getPresenter reads back "businessType" and "name" under these keys, along with
        // "mLatitude" and "mLongitude".
        Intent intent = new Intent(activity, SalemanSearchActivityV2.class);
        intent.putExtra("businessType", businessType);
        intent.putExtra("name", name);
        StoreSearchActivityV2.putLastLocation(intent);
        if (itemsBean != null) {
            intent.putExtra("data", itemsBean);
        }
        // Request code 300 lets the caller match the RESULT_OK that a sent application returns.
        activity.startActivityForResult(intent, 300);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store_search;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The search string starts empty and is replaced in onQueryTextSubmit before any request.
        // An absent extra reaches the presenter as null.
        mPresenter = new SalemanSearchPresentermI(this, "", getIntent().getStringExtra("name"),
                getIntent().getStringExtra("mLatitude"), getIntent().getStringExtra("mLongitude"),
                getIntent().getStringExtra("businessType"));
        return mPresenter;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mImg_back = findViewById(R.id.img_back);
        mRefreshLayout = findViewById(R.id.spring_list);
        mData_null = findViewById(R.id.data_null);
        mRecycle_list = findViewById(R.id.recycle_list);
        mRecycle_list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // 0 is the id given to the adapter when no current shop was passed in.
        int currentShopId = 0;
        // instanceof also fails for a missing extra (null), so the list then starts empty and
        // nothing is marked.
        Serializable obj = getIntent().getSerializableExtra("data");
        List<StoreSearchBeanV2.ResultBean.ItemsBean> list = new ArrayList<>();
        if (obj instanceof StoreSearchBeanV2.ResultBean.ItemsBean) {
            StoreSearchBeanV2.ResultBean.ItemsBean current = (StoreSearchBeanV2.ResultBean.ItemsBean) obj;
            currentShopId = current.getId();
            // The current shop is listed first so it can be left without searching.
            list.add(current);
        }
        mAdapter = new StoreSearchAdapter(this, list, currentShopId);
        mRecycle_list.setAdapter(mAdapter);
        mAdapter.setOnClickItemItemBack(this);
        // The quit callback ignores its shop id and name, because the unbundle request sends only
        // the token.
        mAdapter.setonClickoQuitCallBackCallBack(new StoreSearchAdapter.onClickoQuitCallBackCallBack() {
            @Override
            public void onClickBack(String shopId, String shopName) {
                confirmQuit();
            }
        });

        mSearchView = findViewById(R.id.sv_new_search_activity);
        mSearchView.setOnQueryTextListener(this);
        mImg_back.setOnClickListener(this);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so later load-mores continue from there.
                page = 1;
                mPresenter.requestNetWorld(page);
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The counter is raised before the request. A response for page 3, for example, is
                // added with addData behind pages 1 and 2.
                page = page + 1;
                mPresenter.requestNetWorld(page);
            }
        });
        // Finds the platform SearchView's inner text field by resource name to recolour its hint.
        // If that view is not found or is not a TextView, the hint keeps its default colour.
        int searchTextId = getResources().getIdentifier("android:id/search_src_text", null, null);
        View searchText = mSearchView.findViewById(searchTextId);
        if (searchText instanceof android.widget.TextView) {
            ((android.widget.TextView) searchText).setHintTextColor(Color.parseColor("#999999"));
        }
    }

    @Override
    public boolean onQueryTextSubmit(String s) {
        // The query is stored first so that the page-1 request started by the refresh listener
        // uses it.
        mPresenter.setSearchStr(s);
        // Posting defers autoRefresh until the layout has handled its pending work, and the
        // refresh listener then resets the page and requests.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
        // Returning false leaves the SearchView's own submit handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String s) {
        return false;
    }

    @Override
    public void bindDataToView(StoreSearchBeanV2 models) {
        // The indicator is stopped before the result is checked, so it ends for every response.
        closeRefresh();
        // A failed response, a missing result or zero items all show the empty view and hide the
        // list, including a current shop row seeded in initChildView.
        if (models.isSuccess() && models.getResult() != null && models.getResult().getItems() != null
                && models.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            mRecycle_list.setVisibility(View.VISIBLE);
            mAdapter.setData(models.getResult().getItems());
        } else {
            mData_null.setVisibility(View.VISIBLE);
            mRecycle_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(StoreSearchBeanV2 models) {
        // An empty or failed next page only stops the load-more indicator and leaves the rows as
        // they are.
        closeRefresh();
        if (models.isSuccess() && models.getResult() != null && models.getResult().getItems() != null
                && models.getResult().getItems().size() > 0) {
            mAdapter.addData(models.getResult().getItems());
        }
    }

    @Override
    public void showErrorView() {
        // Without this a failed request would leave the refresh or load-more indicator running.
        super.showErrorView();
        closeRefresh();
    }

    private void closeRefresh() {
        // Both states are checked because either a refresh or a load-more may be the one in
        // progress. Only that one is finished.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.img_back) {
            finish();
        }
    }

    /**
     * "加入门店" on a shop row: asks for confirmation, then applies to join it.
     */
    @Override
    public void onClickBack(final String shopId, String shopName) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        // A null or empty shop name falls back to "该门店".
        dialog.setTitle("申请加入" + (TextUtils.isEmpty(shopName) ? "该门店" : shopName) + "?");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                applyJoin(shopId);
            }
        });
    }

    /**
     * The second request argument is sent as an empty string, and only the token and shop id vary.
     */
    private void applyJoin(String shopId) {
        subscribe(ShopServiceIml.getInstance().create().apiInterface.sellerOfflineApplyJoin(MyApplication.Token, "", shopId),
                new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.s("申请已提交，请等待门店审核");
                            // A sent application reports RESULT_OK for request 300 and closes the
                            // screen.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            // Shows the server's error message when present, otherwise a fixed
                            // "申请失败".
                            ToastUtils.s(bean.getError() != null && bean.getError().getMessage() != null
                                    ? bean.getError().getMessage() : "申请失败");
                        }
                    }
                });
    }

    private void confirmQuit() {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.show();
        dialog.setTitle("是否退出该门店?");
        dialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setRightButton("确认", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                subscribe(UserServiceIml.getInstance().create().apiInterface.UnbundledSellerSelfShop(MyApplication.Token),
                        new SubscriberOnNextListener<NetBaseBeanV2>() {
                            @Override
                            public void onNext(NetBaseBeanV2 bean) {
                                // On failure the adapter is left unchanged, so the current shop
                                // stays marked.
                                if (!bean.isSuccess()) {
                                    ToastUtils.s("退出门店失败");
                                    return;
                                }
                                ToastUtils.s("已退出该门店");
                                // The current shop is no longer marked.
                                mAdapter.mId = 0;
                                mAdapter.notifyDataSetChanged();
                            }
                        });
            }
        });
    }

    /**
     * Subscribes on an IO thread and observes on the main thread, so listener code may touch
     * views. bindToLifecycle ends the subscription with the activity's lifecycle, so a late
     * response does not reach a finished screen.
     */
    private <T> void subscribe(Observable<T> observable, SubscriberOnNextListener<T> listener) {
        observable.subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle())
                .subscribe(new ProgressSubscriber<T>(true, this, listener));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, KeyBoardUtils decides from the focused view and the touch whether to
        // hide the keyboard. The event is always passed on, so the touch still reaches its target.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyBoardUtils.isShouldHideInput(v, ev)) {
                KeyBoardUtils.hideSoftInput(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
