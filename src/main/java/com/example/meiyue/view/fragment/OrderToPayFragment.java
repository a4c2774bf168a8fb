/*
 * Shows the user's orders of type "pay" in a pull-to-refresh list, loading pages through
 * RefundOrderFragmentPresenterIml. Pulling down reloads from the start and pulling up fetches the
 * next page. The presenter passes results back to bindDataToView or bindMoreDataToView, which
 * parse the JSON view model with Gson. A stored token is decoded and given to the presenter, and
 * one error code clears it and opens the login screen.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.example.meiyue.presenter.RefundOrderFragmentPresenterIml;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.OrderToPayAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class OrderToPayFragment extends BaseFrameFragment<NetBean> {

    private RefundOrderFragmentPresenterIml mPresenterIml;
    private SmartRefreshLayout mSv_refund_order;
    private RecyclerView mRv_refund_order;
    private OrderToPayAdapter mOrderToPayAdapter;
    private String mType;
    private RelativeLayout mData_null;

    @Override
    protected BasePresenter getPresenter() {
        // The stored phone number is the preference name under which the token is saved, so both
        // lookups feed the presenter's token; the token is stored Base64-encoded and decoded here.
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        String decodeToken = Base64Utils.decodeToString(token);
        String ipAddress = GetPhoneIP.getIPAddress(getActivity());
        // initEvent passes this same value to OrderToPayAdapter.
        mType = "pay";
        mPresenterIml = new RefundOrderFragmentPresenterIml(this, decodeToken, ipAddress, mType, getContext());
        return mPresenterIml;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_order;
    }

    @Override
    protected void initChildView(View view) {
        mSv_refund_order = (SmartRefreshLayout) view.findViewById(R.id.sv_refund_order);
        mRv_refund_order = (RecyclerView) view.findViewById(R.id.rv_refund_order);
        mData_null = (RelativeLayout)view.findViewById(R.id.data_null);
        // Refreshes go through the presenter; the null check skips the gesture when no presenter
        // exists.
        mSv_refund_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (mPresenterIml != null){
                    mPresenterIml.loadRefreshData();
                }
            }
        });
        mSv_refund_order.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                if (mPresenterIml != null){
                    mPresenterIml.loadMoreNetData();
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
        mOrderToPayAdapter = new OrderToPayAdapter(getContext(),mType);
        mRv_refund_order.setAdapter(mOrderToPayAdapter);
    }

    private void initdata() {
        // Posted so autoRefresh runs once the layout is attached; autoRefresh fires the refresh
        // listener above, which performs the first load.
        mSv_refund_order.post(new Runnable() {
            @Override
            public void run() {
                mSv_refund_order.autoRefresh();
            }
        });
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // There are three outcomes. Code "00000000" replaces the list with the returned orders, or
        // shows the empty view when there are none. Code "000009601" overwrites the saved token
        // with a single space, clears the logged-in flag and opens UserLoginActivity. Any other
        // result shows the empty view only while the presenter is on page 1.
        orderToPayBean orderToPayBean = new Gson().fromJson(netBean.getViewModel(), orderToPayBean.class);
        if ((orderToPayBean != null) && ("00000000".equals(orderToPayBean.getErrCode()))) {
            if (orderToPayBean.getOrderDTOs() != null && orderToPayBean.getOrderDTOs().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mOrderToPayAdapter.setData(orderToPayBean.getOrderDTOs());
            }else {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        }else if ((orderToPayBean != null) && ("000009601".equals(orderToPayBean.getErrCode()))) {
            SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
            SPUtils.putBoolean("logined", "logined", false);
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            startActivity(intent);
        }else {
            if (mPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        // Unlike the refresh path, an empty page under "00000000" appends nothing and leaves the
        // empty view unchanged.
        orderToPayBean orderToPayBean = new Gson().fromJson(netBean.getViewModel(), orderToPayBean.class);
        if ((orderToPayBean != null) && ("00000000".equals(orderToPayBean.getErrCode()))) {
            if (orderToPayBean.getOrderDTOs() != null && orderToPayBean.getOrderDTOs().size() > 0) {
                mOrderToPayAdapter.addData(orderToPayBean.getOrderDTOs());
            }
        }else if ((orderToPayBean != null) && ("000009601".equals(orderToPayBean.getErrCode()))) {
            SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
            SPUtils.putBoolean("logined", "logined", false);
            Intent intent = new Intent(getContext(), UserLoginActivity.class);
            startActivity(intent);
        }else {
            if (mPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mOrderToPayAdapter.setData(null);
            }
        }
    }

    /**
     * Callable before the view exists: with no refresh layout yet it does nothing.
     */
    public void setAutoRefresh() {
        if (mSv_refund_order != null){
            mSv_refund_order.post(new Runnable() {
                @Override
                public void run() {
                    mSv_refund_order.autoRefresh();
                }
            });
        }
    }
    /**
     * Both checks are needed because either a refresh or a load-more may have produced this
     * result; only the one in progress is finished, which stops its spinner.
     */
    @Override
    public void showSuccessView() {
        super.showSuccessView();
        if (mSv_refund_order.isLoading()){
            mSv_refund_order.finishLoadmore();
        }
        if (mSv_refund_order.isRefreshing()){
            mSv_refund_order.finishRefresh();
        }
    }
    /**
     * Performs the same cleanup on failure, so a failed request does not leave a spinner running.
     */
    @Override
    public void showErrorView() {
        super.showErrorView();
        if (mSv_refund_order.isLoading()){
            mSv_refund_order.finishLoadmore();
        }
        if (mSv_refund_order.isRefreshing()){
            mSv_refund_order.finishRefresh();
        }
    }
}
