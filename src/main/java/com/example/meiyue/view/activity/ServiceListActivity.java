/*
 * Lists the services of one craftsman, identified by the "TechNo" extra, in a refreshable list
 * built by BaseListActivity. The presenter and the adapter both get the Base64-decoded token, the
 * device IP address and TechNo. The presenter's NetBean reply arrives in bindDataToView. There its
 * JSON is parsed, and the error code chooses between showing the items, showing the empty view, or
 * clearing the login state and opening the login screen. The list refreshes on start and again
 * when a result comes back with KEY_ADD_SERVICE.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.ServiceListBean;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.ServiceListPresenterIml;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.ServiceRcAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class ServiceListActivity extends BaseListActivity<NetBean> implements View.OnClickListener{

    /**
     * Request code which, together with RESULT_OK, triggers an automatic refresh in
     * onActivityResult.
     */
    private static final int KEY_ADD_SERVICE = 0x2d;

    private ServiceRcAdapter mAdapter;
    private String mToken;
    private String mIpAddress;
    private String mTechNo;

    @Override
    public void bindDataToView(NetBean data) {
        Gson gson = new Gson();
        // The service list travels as a JSON string inside the NetBean; Gson returns null for a
        // null or empty string, which the checks below handle.
        ServiceListBean bean = gson.fromJson(data.getViewModel(), ServiceListBean.class);
        // Success code: a non-empty action list is shown, while a null or empty one shows the
        // empty view with an empty list.
        if ((bean != null) && ("00000000".equals(bean.getErrCode()))){
            if (bean.getActionCode() != null && bean.getActionCode().size()>0){
                mData_null.setVisibility(View.GONE);
                mAdapter.setDatas(bean.getActionCode());
            }else {
                mData_null.setVisibility(View.VISIBLE);
                mAdapter.setDatas(new ArrayList<>());
            }
        }else if ((bean != null) && ("000009601".equals(bean.getErrCode()))){
            // session expired: clear the stored token and go to login
            String userPhone = SPUtils.getString("UserPhone", "UserPhone");
            // Overwrites the stored token, which is keyed by the phone number saved under
            // "UserPhone", with a single space, and clears the logined flag.
            SPUtils.putString(userPhone, "token", " ");
            SPUtils.putBoolean("logined", "logined", false);
            // This activity is not finished here, so it stays underneath the login screen.
            startActivity(new Intent(this, UserLoginActivity.class));

        }else {
            // A null bean or any other error code is treated like an empty result.
            mData_null.setVisibility(View.VISIBLE);
            mAdapter.setDatas(new ArrayList<>());
        }
    }

    @Override
    public void bindMoreDataToView(NetBean data) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);

        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("匠人服务管理");
        parent_head.mHead_add_icon.setVisibility(View.VISIBLE);
        parent_head.mHead_add_icon.setOnClickListener(this);
    }

    @Override
    protected void requestNet() {
        super.requestNet();
        // Posted so autoRefresh runs on a later pass of the UI thread's queue, after the current
        // setup work has finished.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // getChildAdapter and getPresenter both recompute the token, IP and TechNo, so the fields
        // are filled whichever one the base class calls first.
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        //解码
        mToken = Base64Utils.decodeToString(token);
        mIpAddress = GetPhoneIP.getIPAddress(this);
        // TechNo is put there by startSelfActivity; it is null if the activity was started some
        // other way.
        mTechNo = getIntent().getStringExtra("TechNo");
        mAdapter = new ServiceRcAdapter(this, mToken, mTechNo, mIpAddress, new ArrayList<>());
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        //解码
        mToken = Base64Utils.decodeToString(token);
        mIpAddress = GetPhoneIP.getIPAddress(this);
        mTechNo = getIntent().getStringExtra("TechNo");
        return new ServiceListPresenterIml(this, mToken,mIpAddress, mTechNo);
    }

    /**
     * Entry point that supplies the TechNo extra the presenter and the adapter need.
     */
    public static void startSelfActivity(Activity activity, String TechNo){
        Intent intent = new Intent(activity, ServiceListActivity.class);
        intent.putExtra("TechNo", TechNo);
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with request code KEY_ADD_SERVICE causes a refresh; every other result is
        // ignored.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode){
                    case KEY_ADD_SERVICE:
                        // Posted for the same reason as in requestNet, so that the pull-to-refresh
                        // starts on the UI thread's queue.
                        mRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.autoRefresh();
                            }
                        });
                        break;
                }
                break;
        }
    }
}
