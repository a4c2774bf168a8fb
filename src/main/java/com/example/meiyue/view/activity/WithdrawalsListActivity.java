/*
 * Shows the user's withdrawal records in a paged, pull-to-refresh list built on BaseListActivity.
 * The presenter is created with a token and IP address taken from stored preferences and the
 * device. Results arrive as a NetBean whose view-model JSON is parsed into a WithdrawalistBean. A
 * first page replaces the adapter's rows and a further page appends to them. After each result
 * both refresh and load-more indicators are closed.
 */
package com.example.meiyue.view.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.WithdrawalistBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.WithdrawalistPresentelml;
import com.example.meiyue.view.adapter.WithdrawalsListAdapter;
import com.google.gson.Gson;

//提现记录列表
public class WithdrawalsListActivity extends BaseListActivity<NetBean> {
    private WithdrawalsListAdapter mWithdrawalsListAdapter;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // The adapter is kept in a field because the bind methods fill it directly.
        mWithdrawalsListAdapter = new WithdrawalsListAdapter(this);
        return mWithdrawalsListAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The saved phone number is read first and then used as the key under which the token is
        // stored, so a missing phone also loses the token.
        String UserPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(UserPhone, "token");
        String base64_token = Base64Utils.decodeToString(token);
        String ipAddress = GetPhoneIP.getIPAddress(this);
        return new WithdrawalistPresentelml(this, base64_token, ipAddress, this);
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Data counts only when the error code is "00000000"; any other code leaves the current
        // rows untouched but still ends the spinner.
        WithdrawalistBean withdrawalistBean = new Gson().fromJson(netBean.getViewModel(), WithdrawalistBean.class);
        if ((withdrawalistBean != null) && ("00000000".equals(withdrawalistBean.getErrCode()))) {
            if (withdrawalistBean.getDatas()!=null && withdrawalistBean.getDatas().size()>0){
                mData_null.setVisibility(View.GONE);
                mWithdrawalsListAdapter.setDatas(withdrawalistBean.getDatas());
            }else {
                // An empty but successful first page shows the empty-data view.
                mData_null.setVisibility(View.VISIBLE);
            }
        }
        closeRefreshView();
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        WithdrawalistBean withdrawalistBean = new Gson().fromJson(netBean.getViewModel(), WithdrawalistBean.class);
        if ((withdrawalistBean != null) && ("00000000".equals(withdrawalistBean.getErrCode()))) {
            if (withdrawalistBean.getDatas()!=null && withdrawalistBean.getDatas().size()>0){
                mData_null.setVisibility(View.GONE);
                // An empty further page adds nothing and leaves the empty view as it was, so
                // earlier rows stay visible.
                mWithdrawalsListAdapter.addDatas(withdrawalistBean.getDatas());
            }
            if (withdrawalistBean.getDatas()!=null && withdrawalistBean.getDatas().size()>0){
                mData_null.setVisibility(View.GONE);
            }
        }
        closeRefreshView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.withdrawsls_list_activity;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("提现记录");
    }

    @Override
    protected void requestNet() {
        super.requestNet();
        // Posting defers the refresh to the view's message queue, so it runs after the current
        // setup step finishes.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }


    //关闭刷新
    private void closeRefreshView(){
        // Both checks are needed because this is shared by the first-page and more-page callbacks,
        // and only the active indicator is finished.
        if (mRefreshLayout.isLoading()){
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()){
            mRefreshLayout.finishRefresh();
        }
    }
}
