/*
 * BaseListActivity supplies the refresh layout, the list and the empty view. This class builds the
 * presenter and adapter from the two launch extras, turns off load-more and starts a refresh once
 * the layout is ready. The presenter's answer lands in bindDataToView, which refills mItems,
 * notifies the adapter and toggles the empty view. Cancelling a booking and a RESULT_OK from the
 * detail screen both lead to another autoRefresh.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.SelllerListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.presenter.UserOrderPresenterImI;
import com.example.meiyue.view.adapter.UserOrderAdapterV2;
import com.example.meiyue.view.dialogg.ReapplyDialog;
import com.example.meiyue.view.short_video.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Commodity bookings (self-pickup reservations). With flag true it lists the bookings made at the
 * current seller ("查看预约" of a seller/technician page, showing who picks up); with flag false the
 * user's own bookings (showing the salesperson). key is the state filter, 4 meaning all states.
 * A booking can be cancelled from its row; a row opens the booking detail.
 */
public class UserOrderActivityV2 extends BaseListActivity<SelllerListBean> implements UserOrderAdapterV2.onClickDeleteItem {

    /**
     * Extras written by start and read back in getPresenter, getChildAdapter and initChildView.
     */
    private static final String KEY_FLAG = "flag";
    private static final String KEY_STATE = "key";
    /** Request code of OrderDetailsActivityV2, which answers RESULT_OK after a cancel. */
    private static final int REQUEST_DETAIL = 400;

    private UserOrderAdapterV2 mAdapter;
    /**
     * This same instance is handed to the adapter in getChildAdapter. It is cleared and refilled
     * in place, never replaced, and then the adapter is notified.
     */
    private final List<SelllerListBean.ResultBean.ItemsBean> mItems = new ArrayList<>();

    /**
     * When read back, a missing flag means false and a missing key means 4.
     */
    public static void start(Context context, boolean flag, int key) {
        Intent intent = new Intent(context, UserOrderActivityV2.class);
        intent.putExtra(KEY_FLAG, flag);
        intent.putExtra(KEY_STATE, key);
        context.startActivity(intent);
    }

    @Override
    protected BasePresenter getPresenter() {
        return new UserOrderPresenterImI(this, getIntent().getBooleanExtra(KEY_FLAG, false),
                getIntent().getIntExtra(KEY_STATE, 4), this);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is given the same flag as the presenter, so rows match the kind of list
        // loaded.
        mAdapter = new UserOrderAdapterV2(this, getIntent().getBooleanExtra(KEY_FLAG, false));
        mAdapter.setOnClickDeleteItem(this);
        mAdapter.setDatas(mItems);
        return mAdapter;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        if (parent_head != null) {
            parent_head.CenterText.setText(getIntent().getBooleanExtra(KEY_FLAG, false) ? "预约订单" : "我的预约");
        }
        // The whole list comes with one request.
        mRefreshLayout.setEnableLoadmore(false);
        // Posting defers autoRefresh until the layout has handled its pending work, and the base
        // list's refresh then starts the request.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void bindDataToView(SelllerListBean bean) {
        closeRefresh();
        // The list is cleared even for a failed response, so a failed reload shows the empty view
        // instead of old rows.
        mItems.clear();
        if (bean != null && bean.isSuccess() && bean.getResult() != null && bean.getResult().getItems() != null) {
            mItems.addAll(bean.getResult().getItems());
        }
        mAdapter.notifyDataSetChanged();
        // The empty view and the list are toggled together, so exactly one of them is visible
        // after each load.
        boolean empty = mItems.isEmpty();
        mData_null.setVisibility(empty ? View.VISIBLE : View.GONE);
        recyclerView.setVisibility(empty ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindMoreDataToView(SelllerListBean bean) {
        closeRefresh();
        // Only a successful page with items is passed to addDatas. Any other response just stops
        // the indicator.
        if (bean != null && bean.isSuccess() && bean.getResult() != null && bean.getResult().getItems() != null) {
            mAdapter.addDatas(bean.getResult().getItems());
        }
    }

    @Override
    public void showErrorView() {
        // Stops any running refresh or load-more so a failed request does not leave it spinning.
        super.showErrorView();
        closeRefresh();
    }

    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Cancel tapped on a row: asks for confirmation, then cancels the booking and reloads.
     */
    @Override
    public void onClickBack(final int orderId, boolean isFlag) {
        // The booking is cancelled only from the confirm button. The cancel button just closes the
        // dialog.
        final ReapplyDialog dialog = new ReapplyDialog(this);
        dialog.show();
        dialog.setTitle("温馨提示");
        dialog.setHintText("您是否确认取消此订单");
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
                cancelOrder(orderId);
            }
        });
    }

    private void cancelOrder(int orderId) {
        // The request takes this activity along with a ProgressSubscriber, whose listener handles
        // the server's answer.
        Api.getShopServiceIml().CancelReservationcommodity(MyApplication.Token, orderId, this,
                new ProgressSubscriber<NetBaseBeanV2>(true, this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                    @Override
                    public void onNext(NetBaseBeanV2 bean) {
                        if (bean.isSuccess()) {
                            ToastUtils.s("订单已取消");
                            // A full reload fetches the booking's new state instead of editing the
                            // row locally.
                            mRefreshLayout.autoRefresh();
                        } else {
                            ToastUtils.s("取消订单失败，请重试");
                        }
                    }
                }));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the detail request reloads. Other results and request codes
        // change nothing.
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            mRefreshLayout.autoRefresh();
        }
    }
}
