/*
 * Lists a user's orders in a pull-to-refresh RecyclerView, with paging handled by
 * InvalidOrderPresenterIml. getPresenter builds the presenter from the stored token and the device
 * IP, and the refresh and load-more gestures ask it for data. bindDataToView replaces the adapter
 * contents and bindMoreDataToView appends to them. Both parse the JSON view model with Gson and
 * branch on its error code: one code fills the list, another clears the stored login and opens
 * WelcomeActivity, and any other code empties the list only on page 1. showSuccessView and
 * showErrorView stop whichever indicator is running.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.orderToPayBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.InvalidOrderPresenterIml;
import com.example.meiyue.view.activity.WelcomeActivity;
import com.example.meiyue.view.adapter.OrderToPayAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class InvalidOrderFragment extends BaseFrameFragment<NetBean> {


    private SmartRefreshLayout mSv_refund_order;
    private RecyclerView mRv_refund_order;
    private InvalidOrderPresenterIml mInvalidOrderPresenterIml;
    private String mType;
    private RelativeLayout mData_null;
    private OrderToPayAdapter mOrderToPayAdapter;

    @Override
    protected void initChildView(View view) {
        mSv_refund_order = (SmartRefreshLayout) view.findViewById(R.id.sv_refund_order);
        mRv_refund_order = (RecyclerView) view.findViewById(R.id.rv_refund_order);
        mData_null = (RelativeLayout) view.findViewById(R.id.data_null);
        //初始化刷新和加载
        mSv_refund_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The presenter is assigned only inside getPresenter, so the check skips the
                // request if a gesture arrives before that.
                if (mInvalidOrderPresenterIml != null) {
                    mInvalidOrderPresenterIml.loadRefreshData();
                }
            }
        });
        mSv_refund_order.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mInvalidOrderPresenterIml != null) {
                    mInvalidOrderPresenterIml.loadMoreNetData();
                }
            }
        });
        mRv_refund_order.setLayoutManager(new LinearLayoutManager(getContext()));
        initEvent();
        initdata();
    }

    @Override
    protected void initChildEvent() {

    }

    private void initEvent() {
        // The adapter is created once here and later refilled through setData and addData. The
        // second argument is a fixed label passed as is.
        mOrderToPayAdapter = new OrderToPayAdapter(getContext(), "视频");
        mRv_refund_order.setAdapter(mOrderToPayAdapter);
    }

    private void initdata() {
        // Posting delays autoRefresh until the layout is ready. The refresh triggers the listener
        // above, which loads the first data.
        mSv_refund_order.post(new Runnable() {
            @Override
            public void run() {
                mSv_refund_order.autoRefresh();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        // The stored phone number is read first because it is the first argument of the token
        // lookup. The token is Base64-decoded before it goes to the presenter along with the
        // device IP.
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        final String token1 = Base64Utils.decodeToString(token);
        final String ipAddress = GetPhoneIP.getIPAddress(getActivity());
        mInvalidOrderPresenterIml = new InvalidOrderPresenterIml(this, token1, ipAddress, getActivity());
        return mInvalidOrderPresenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_order;
    }

    @Override
    public void bindDataToView(NetBean data) {
        Gson gson = new Gson();
        orderToPayBean orderToPayBean = gson.fromJson(data.getViewModel(), orderToPayBean.class);
        // A null parse result gives a null code, which matches neither constant and falls to the
        // last branch.
        String errCode = (orderToPayBean != null) ? orderToPayBean.getErrCode() : null;
        if ("00000000".equals(errCode)) {
            List<orderToPayBean.OrderDTOsBean> orderDTOs = orderToPayBean.getOrderDTOs();
            // A success with no orders shows the empty-state view and passes null to the adapter,
            // so stale rows are cleared.
            if (orderDTOs != null && orderDTOs.size() > 0) {
                mData_null.setVisibility(View.GONE);
                mOrderToPayAdapter.setData(orderToPayBean.getOrderDTOs());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        } else if ("000009601".equals(errCode)) {
            String userPhone = SPUtils.getString("UserPhone", "UserPhone");
            // This branch overwrites the saved token with a single space and marks the user logged
            // out before opening WelcomeActivity.
            SPUtils.putString(userPhone, "token", " ");
            //更新登录状态
            SPUtils.putBoolean("logined", "logined", false);
            startActivity(new Intent(getContext(), WelcomeActivity.class));
        } else {
            // Other codes clear the list only when the presenter is on page 1, so a failed later
            // page keeps the rows already shown.
            if (mInvalidOrderPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {
        Gson gson = new Gson();
        orderToPayBean orderToPayBean = gson.fromJson(data.getViewModel(), orderToPayBean.class);
        String errCode = (orderToPayBean != null) ? orderToPayBean.getErrCode() : null;
        if ("00000000".equals(errCode)) {
            List<orderToPayBean.OrderDTOsBean> orderDTOs = orderToPayBean.getOrderDTOs();
            // An empty further page appends nothing and leaves the current rows and the
            // empty-state view as they are.
            if (orderDTOs != null && orderDTOs.size() > 0) {
                mOrderToPayAdapter.addData(orderToPayBean.getOrderDTOs());
            }
        } else if ("000009601".equals(errCode)) {
            String userPhone = SPUtils.getString("UserPhone", "UserPhone");
            SPUtils.putString(userPhone, "token", " ");
            //更新登录状态
            SPUtils.putBoolean("logined", "logined", false);
            startActivity(new Intent(getContext(), WelcomeActivity.class));
        } else {
            if (mInvalidOrderPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        }
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        //刷新和加载隐藏
        if (mSv_refund_order.isLoading()) {
            mSv_refund_order.finishLoadmore();
        }
        if (mSv_refund_order.isRefreshing()) {
            mSv_refund_order.finishRefresh();
        }
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        //刷新和加载隐藏
        if (mSv_refund_order.isLoading()) {
            mSv_refund_order.finishLoadmore();
        }
        if (mSv_refund_order.isRefreshing()) {
            mSv_refund_order.finishRefresh();
        }
    }
}
