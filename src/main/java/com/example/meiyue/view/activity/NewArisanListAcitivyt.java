/*
 * Shows a pull-to-refresh list of pending join requests and lets the user accept or reject each
 * one with a remark. getPresenter builds the presenter from a login token and the device IP.
 * initChildView queues the first refresh, and bindDataToView switches between the list and the
 * empty view according to the result. The adapter reports item actions through onClickBack, which
 * opens a ScanDialog. Confirming with a non-empty remark sends Verify with status 1 or 2 and, on
 * success, refreshes the list again. Load-more is turned off, and bindMoreDataToView does nothing.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.bean.NewArisanListBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.presenter.NewArisanListPresenterImI;
import com.example.meiyue.view.adapter.NewArisanListAdapter;
import com.example.meiyue.view.dialogg.ScanDialog;
import com.example.meiyue.view.short_video.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;

public class NewArisanListAcitivyt extends BaseListActivity<NewArisanListBeanV2> implements NewArisanListAdapter.onClickItemCallBack {

    private NewArisanListAdapter mNewArisanListAdapter;
    private String mToken;
    private String mIpAddress;

    private String mStoreNo;

    @Override
    public void bindMoreDataToView(NewArisanListBeanV2 result) {

    }

    /**
     * Handles three outcomes: success with items shows them, success without items shows the empty
     * view and clears the adapter, and failure shows the empty view only.
     */
    @Override
    public void bindDataToView(NewArisanListBeanV2 result) {
        showSuccessView();
        Gson gson = new Gson();
        if(result.isSuccess()){//根据接口写的解析方式
            if((result.getResult().getItems()!=null&&result.getResult().getItems().size()>0)){
                mData_null.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mNewArisanListAdapter.setData(result.getResult().getItems());
            }else {
                mData_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                // Clearing the adapter keeps rows from an earlier refresh from coming back the
                // next time the list is made visible.
                mNewArisanListAdapter.setData(new ArrayList<>());
            }
        }else {

            // On failure only visibility changes; whatever the adapter already holds is left in
            // place.
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("新的匠人");

        // Posting queues autoRefresh on the view's message queue, so it runs after initialization
        // has returned instead of during it.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Registers this activity as the item callback, so the adapter's accept and reject actions
        // arrive in onClickBack.
        mNewArisanListAdapter = new NewArisanListAdapter(this);
        mNewArisanListAdapter.setOnClickItemItemBack(this);
        return mNewArisanListAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Two-step lookup: the value under "UserPhone" is the phone number, and that number is the
        // key under which the encoded token is stored.
        String userPhone = SPUtils.getString("UserPhone", "UserPhone");
        String token = SPUtils.getString(userPhone, "token");
        // The decoded token and the IP are kept in fields and also handed to the presenter, which
        // uses them for its list requests.
        mToken = Base64Utils.decodeToString(token);
        mIpAddress = GetPhoneIP.getIPAddress(this);
        return new NewArisanListPresenterImI(this, mToken, mIpAddress);
    }


    public static void startSelfActivity(Activity activity) {
        Intent intent = new Intent(activity, NewArisanListAcitivyt.class);
        // Request code 12 identifies this screen in the caller's onActivityResult.
        activity.startActivityForResult(intent, 12);
    }

    public static void startSelfActivity(Activity activity, String storeNo) {
        Intent intent = new Intent(activity, NewArisanListAcitivyt.class);
        activity.startActivityForResult(intent, 12);
    }


    @Override
    public void onClickBack(final int TechWaitJoinNo, final boolean flag) {
        // Declared final so that both button listeners can dismiss it and read its text.
        final ScanDialog ScanDialog = new ScanDialog(this);
        ScanDialog.show();
        ScanDialog.setLeftButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ScanDialog.dismiss();
            }
        });

        ScanDialog.setRightButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String remark = ScanDialog.getTitleData();
                // An empty remark sends nothing and leaves the dialog open, showing a toast that
                // asks for the remark.
                if(!"".equals(remark)){
                    requestNetWorld(TechWaitJoinNo,flag,remark);
                    ScanDialog.dismiss();
                }else {
                    Toast.makeText(NewArisanListAcitivyt.this, "请输入审核备注", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // The hint is set after show(), on the same dialog instance whose text the confirm button
        // reads.
        ScanDialog.setEditTextHint("请输入审核备注");
    }



    /**
     * @param TechWaitJoinNo 等待加入的技师id
     * @param flag true:同意接受(1)   false:不接受(2)
     * @param remark 审核备注
     */
    private void requestNetWorld(final int TechWaitJoinNo,boolean flag, final String remark) {
        // flag true sends status 1 and false sends status 2. The two branches differ only in that
        // code and in their toast texts.
        if(flag){
            // This request authenticates with MyApplication.Token, not with the mToken field
            // filled in getPresenter.
            Api.getShopServiceIml().Verify(MyApplication.Token,  1, remark,TechWaitJoinNo, new ProgressSubscriber<NetBaseBeanV2>(false,NewArisanListAcitivyt.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                @Override
                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                    if(netBaseBeanV2.isSuccess()){
                        ToastUtils.l(NewArisanListAcitivyt.this,"接受成功");
                        // A successful verify triggers another refresh through the same path as
                        // the first load, so the list is fetched again.
                        mRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.autoRefresh();
                            }
                        });

                    }else {
                        // The server's error text is appended to the failure toast.
                        ToastUtils.l(NewArisanListAcitivyt.this,"接受失败 " + netBaseBeanV2.getError());
                    }

                }
            }));
        }else {
            Api.getShopServiceIml().Verify(MyApplication.Token, 2,remark, TechWaitJoinNo, new ProgressSubscriber<NetBaseBeanV2>(false,NewArisanListAcitivyt.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                @Override
                public void onNext(NetBaseBeanV2 netBaseBeanV2) {
                    if(netBaseBeanV2.isSuccess()){
                        ToastUtils.l(NewArisanListAcitivyt.this,"拒绝成功");
                        mRefreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                mRefreshLayout.autoRefresh();
                            }
                        });

                    }else {
                        ToastUtils.l(NewArisanListAcitivyt.this,"拒绝失败 " + netBaseBeanV2.getError());
                    }

                }
            }));
        }
    }




    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // Load-more is disabled after the base class sets up its events, so only pull-to-refresh
        // can fetch data.
        mRefreshLayout.setEnableLoadmore(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child that returns RESULT_OK, whatever its request code, makes this screen pass
        // RESULT_OK to its own caller and close.
        if (resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
