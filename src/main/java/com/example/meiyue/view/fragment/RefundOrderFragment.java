/*
 * Lists the user's refund orders, with pull-to-refresh and load-more handled by
 * RefundOrderFragmentPresenterIml. The presenter is built with a Base64-decoded stored token, the
 * device IP and the fixed type "refund". Each NetBean it returns carries a viewModel JSON string,
 * which is parsed with Gson into RefundOrderFragmentBean. The errCode then decides whether orders
 * are shown, whether login state is cleared and the login screen opened, or whether the empty view
 * appears on page one. showSuccessView and showErrorView finish whichever spinner is active, and
 * setAutoRefresh reloads the list and notifies an optional CallBackMyShoppingList.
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
import com.example.meiyue.modle.net.bean.RefundOrderFragmentBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.RefundOrderFragmentPresenterIml;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.RefundOrderAdapter;
import com.example.meiyue.widget.CallBackMyShoppingList;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class RefundOrderFragment extends BaseFrameFragment<NetBean> {

    private SmartRefreshLayout mSv_refund_order;
    private RecyclerView mRv_refund_order;
    private RefundOrderAdapter mRefundOrderAdapter;
    private RefundOrderFragmentPresenterIml mPresenterIml;
    private String mType;
    private RelativeLayout mData_null;
    public CallBackMyShoppingList mCallBackMyShoppingList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_refund_order;
    }


    @Override
    protected BasePresenter getPresenter() {
        // The stored phone number is read first and then used as the key under which the token is
        // looked up.
        String phoneNumber = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(phoneNumber, "token");
        token = Base64Utils.decodeToString(token);
        String ip = GetPhoneIP.getIPAddress(getActivity());
        mType = "refund";
        mPresenterIml = new RefundOrderFragmentPresenterIml(this, token, ip, mType, getContext());

        return mPresenterIml;
    }

    //刷新页面
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for request code 500 combined with result code 2.
        if (resultCode == 2 && requestCode == 500) {
            setAutoRefresh();
        }
    }

    public void setCallBackMyShoppingList(CallBackMyShoppingList callBackMyShoppingList) {
        this.mCallBackMyShoppingList = callBackMyShoppingList;
    }

    public void setAutoRefresh() {
        // The layout is still null before initChildView, in which case only the callback runs.
        if (mSv_refund_order != null) {
            mSv_refund_order.post(new Runnable() {
                @Override
                public void run() {
                    mSv_refund_order.autoRefresh();
                }
            });
        }
        if (mCallBackMyShoppingList != null) {
            mCallBackMyShoppingList.RefreshSv();
        }

    }

    @Override
    protected void initChildView(View inflate) {
        mSv_refund_order = (SmartRefreshLayout) inflate.findViewById(R.id.sv_refund_order);
        mRv_refund_order = (RecyclerView) inflate.findViewById(R.id.rv_refund_order);
        mData_null = (RelativeLayout) inflate.findViewById(R.id.data_null);

        mSv_refund_order.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The presenter exists only after getPresenter has run, so both listeners check it
                // before loading.
                if (mPresenterIml != null) {
                    mPresenterIml.loadRefreshData();
                }
            }
        });
        mSv_refund_order.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (mPresenterIml != null) {
                    mPresenterIml.loadMoreNetData();
                }
            }
        });


        mRv_refund_order.setLayoutManager(new LinearLayoutManager(getContext()));

        // The adapter is created and attached before initdata posts autoRefresh, so the first
        // result always has an adapter to fill.
        initEvent();
        initdata();
    }

    private void initEvent() {
        mRefundOrderAdapter = new RefundOrderAdapter(this, getActivity());
        mRv_refund_order.setAdapter(mRefundOrderAdapter);
    }

    private void initdata() {
        mSv_refund_order.post(new Runnable() {
            @Override
            public void run() {
                mSv_refund_order.autoRefresh();
            }
        });
    }

    @Override
    protected void initChildEvent() {

    }

    @Override
    public void bindDataToView(NetBean bean) {
        // Gson returns null for a null or empty viewModel. errCode is then null, which leads to
        // the final else branch.
        RefundOrderFragmentBean mRefundOrderFragmentBean = new Gson().fromJson(bean.getViewModel(), RefundOrderFragmentBean.class);
        String errCode =(mRefundOrderFragmentBean != null) ? mRefundOrderFragmentBean.getErrCode() : null;
        // For this code a non-empty order list replaces the adapter data, while an empty one
        // clears it with setData(null) and shows the empty view.
        if ("00000000".equals(errCode)) {
            if (mRefundOrderFragmentBean.getOrderDTOs() != null && mRefundOrderFragmentBean.getOrderDTOs().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mRefundOrderAdapter.setData(mRefundOrderFragmentBean.getOrderDTOs());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                mRefundOrderAdapter.setData(null);
            }
        } else if ("000009601".equals(errCode)){
            // Overwrites the stored token with a single space, marks the user as logged out and
            // opens the login screen.
            SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
            SPUtils.putBoolean("logined", "logined", false);
            startActivity(new Intent(getContext(), UserLoginActivity.class));
        }else {
            // Any other code clears the list only when the presenter is on page 1, so earlier rows
            // survive a failure on a later page.
            if (mPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mRefundOrderAdapter.setData(null);
            }
        }
    }

    @Override
    public void bindMoreDataToView(NetBean bean) {
        RefundOrderFragmentBean mRefundOrderFragmentBean = new Gson().fromJson(bean.getViewModel(), RefundOrderFragmentBean.class);
        String errCode = (mRefundOrderFragmentBean != null) ? mRefundOrderFragmentBean.getErrCode() : null;
        if ("00000000".equals(errCode)) {
            // Appends only non-empty pages. An empty page leaves the list and the empty view
            // unchanged.
            if (mRefundOrderFragmentBean.getOrderDTOs() != null && mRefundOrderFragmentBean.getOrderDTOs().size() > 0) {
                mRefundOrderAdapter.addData(mRefundOrderFragmentBean.getOrderDTOs());
            }
        }else if ("000009601".equals(errCode)){
            SPUtils.putString(SPUtils.getString("UserPhone", "UserPhone"), "token", " ");
            SPUtils.putBoolean("logined", "logined", false);
            startActivity(new Intent(getContext(), UserLoginActivity.class));
        } else {
            if (mPresenterIml.mPage == 1) {
                mData_null.setVisibility(View.VISIBLE);
                mRefundOrderAdapter.setData(null);
            }
        }
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        // Load-more and refresh are checked separately, so whichever spinner is running gets
        // finished.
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
        if (mSv_refund_order.isLoading()) {
            mSv_refund_order.finishLoadmore();
        }
        if (mSv_refund_order.isRefreshing()) {
            mSv_refund_order.finishRefresh();
        }
    }
}
