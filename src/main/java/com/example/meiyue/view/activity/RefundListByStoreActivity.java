/*
 * Shows a refreshable list of refund requests for review, for the id passed in as "SchoolNo".
 * BaseListActivity supplies the refresh layout, the empty view and the header used here. The
 * presenter built in getPresenter is given a stored token and the device IP, and its replies
 * arrive in bindDataToView. Load-more is disabled, so bindMoreDataToView is left empty.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.RefundListByStoreBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.RefundListByStorePresenterImI;
import com.example.meiyue.view.adapter.RefundListByStoreAdapter;

/**
*@Description:校内店铺退款审核
*/
public class RefundListByStoreActivity extends BaseListActivity<RefundListByStoreBean> {

    private RefundListByStoreAdapter mRefundListByStoreAdapter;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mRefundListByStoreAdapter = new RefundListByStoreAdapter(this);
        return mRefundListByStoreAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // The first stored value is used as the key for the second lookup. That lookup's result
        // goes through Base64Utils.decodeToString to give the token.
        String username = SPUtils.getString("UserPhone","UserPhone");
        String token = Base64Utils.decodeToString(SPUtils.getString(username,"token"));
        String ipAddress = GetPhoneIP.getIPAddress(this);
        return new RefundListByStorePresenterImI(this, getIntent().getStringExtra("SchoolNo"), token, ipAddress);
    }

    @Override
    public void bindDataToView(RefundListByStoreBean data) {
        // The list is shown only when the status equals "00000000" and the list is non-empty. An
        // empty list shows mData_null, and any other status changes neither view.
        if("00000000".equals(data.getStatus())){
            if(data.getData().getList()!=null&&data.getData().getList().size()>0){
                mData_null.setVisibility(View.GONE);
                mRefundListByStoreAdapter.setDatas(data.getData().getList());
            }else{
                mData_null.setVisibility(View.VISIBLE);
            }
        }
        // Runs for every reply, so the spinners stop whatever the status.
        closeRefreshView();
    }

    @Override
    public void bindMoreDataToView(RefundListByStoreBean data) {

    }

    public static void startSelfActivity(Context context, String storeId) {
        Intent intent = new Intent(context,RefundListByStoreActivity.class);
        // The id goes under "SchoolNo", the key getPresenter reads.
        intent.putExtra("SchoolNo",storeId);
        context.startActivity(intent);
    }
    private void closeRefreshView() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }
    @Override
    protected void requestNet() {
        super.requestNet();
        // Posted so autoRefresh runs when the layout's message queue reaches it, after the initial
        // layout pass.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("退款审核");
        // Disabled to match bindMoreDataToView, which does nothing.
        mRefreshLayout.setEnableLoadmore(false);
    }
}
