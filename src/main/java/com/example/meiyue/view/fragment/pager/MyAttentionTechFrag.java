/*
 * Loads the followed techs one page at a time into a pull-to-refresh list, and opens a tech's
 * detail page when a row is tapped. init reads the saved phone number, decodes the stored token,
 * gets the device IP and registers a local receiver for "attention_action". It then builds the
 * views in initView and calls initData. Each response either fills mDataByTech, which the adapter
 * displays, or moves page back. cancelSuccessInit resets the page, clears the static CancelTech
 * and reloads from page 1.
 */
package com.example.meiyue.view.fragment.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.modle.dao.entity.MyAttentionTechBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.impl.PostModel;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.PeopleLookTechDetailActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.MyAttentionTechAdapter;
import com.example.meiyue.widget.recyclerview.adapter.MultiItemTypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * @use 我关注的美容师
 */

public class MyAttentionTechFrag extends BaseFragment {

    private RecyclerView mTechRV;

    private MyAttentionTechAdapter mAdapter;
    /**
     * The adapter holds this same list, so it is only changed in place; reassigning it would
     * disconnect the adapter from the data.
     */
    private List<MyAttentionTechBean.ActionCodeBean.LstPaDataByTechBean> mDataByTech = new
            ArrayList
                    <>();
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Starts at 1. Load-more raises it before the request, and the callbacks lower it again when
     * that page yields nothing.
     */
    private int page = 1;
    private String phone;
    private String token;
    private String ipAddress;
    private LocalReceiver mReceiver;

    /**
     * Static, so all instances share one value; getCancelTechId reads it and cancelSuccessInit
     * clears it.
     */
    public static String CancelTech = "";//要取消关注的ID
    private ImageView mCancel;
    private boolean Show = false;
    private View data_null;

    @Override
    protected void init(View view) {
        //从本地获取token
        phone = SPUtils.getString("UserPhone", "UserPhone");
        // The token is stored Base64-encoded under the phone number as its key, and is decoded
        // here.
        token = Base64Utils.decodeToString(SPUtils.getString(phone, "token"));

        //获取手机ip
        ipAddress = GetPhoneIP.getIPAddress(getActivity());

        mReceiver = new LocalReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("attention_action");
        // Paired with the unregister call in onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, intentFilter);

        initView(view);
        // Must run after initView, because its callback uses mAdapter, mRefreshLayout and
        // data_null, which initView sets.
        initData();
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // If the extra is missing it defaults to false, which hides the cancel checkboxes.
            boolean showCancel = intent.getBooleanExtra("showCancel", false);
            mAdapter.setCbVisiable(showCancel);
            // Setting the same adapter again makes the RecyclerView rebind every visible row with
            // the new checkbox state.
            mTechRV.setAdapter(mAdapter);
        }
    }

    private void initView(View view) {
        data_null = view.findViewById(R.id.data_null);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sv);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so the response replaces the rows instead of
                // appending to them.
                page = 1;
                initData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page = page + 1;
                initData();
            }
        });

        mTechRV = (RecyclerView) view.findViewById(R.id.rv);
        mTechRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MyAttentionTechAdapter(getContext(), R.layout.item_tech_my_attention,
                mDataByTech);
        mTechRV.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //点击进入美容师个人主页
                String techTargetId = mDataByTech.get(position).getTechNo();
                // productType must be a numeric string, or Integer.parseInt throws
                // NumberFormatException. The click position can index mDataByTech directly because
                // the adapter shares that same list.
                PeopleLookTechDetailActivity.startSelfActivity(getContext(), Integer.parseInt
                        (mDataByTech.get(position)
                        .getProductType()), "", techTargetId, true);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int
                    position) {

                // Returning false leaves long clicks unconsumed.
                return false;
            }
        });
    }

    private void initData() {
        PostModel.getInstance().myAttentionTech(URLEncoder.encode(token), Integer.toString(page), ipAddress, new
                OkHttpUICallBack<MyAttentionTechBean>(new TypeToken<MyAttentionTechBean>() {
                }.getType()) {

                    @Override
                    protected void _onResponse(Call call, MyAttentionTechBean
                            response) throws IOException {

                        // The indicators are stopped before the result is checked, so they end on
                        // every response.
                        closeRefresh();
                        String errCode = response.getErrCode();
                        // Only this errCode appends rows; any other value takes the same path as
                        // an empty result.
                        if ("00000000".equals(errCode)) {
                            if (response.getActionCode().getLstPaDataByTech() != null && response
                                    .getActionCode().getLstPaDataByTech().size() > 0) {
                                // Page 1 replaces the rows, and later pages append to them.
                                if (page == 1) {
                                    mDataByTech.clear();
                                }
                                mDataByTech.addAll(response.getActionCode()
                                        .getLstPaDataByTech());
                                data_null.setVisibility(View.GONE);
                                mAdapter.initMap();
                                mAdapter.notifyDataSetChanged();
                            } else {
                                // An empty first page clears the list and shows data_null. An
                                // empty later page only undoes the increment: a load-more to page
                                // 4 that returns no rows sets page back to 3.
                                if (page == 1) {
                                    mDataByTech.clear();
                                    mAdapter.notifyDataSetChanged();
                                    data_null.setVisibility(View.VISIBLE);
                                } else {
                                    page = page - 1;
                                }
                            }
                        } else {
                            if (page == 1) {
                                mDataByTech.clear();
                                mAdapter.notifyDataSetChanged();
                                data_null.setVisibility(View.VISIBLE);
                            } else {
                                page = page - 1;
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        super.onFailure(call, e);
                        // On failure the page is rolled back only while a load-more is showing,
                        // and that state is read before closeRefresh is called. A failed refresh
                        // leaves page at 1.
                        if (mRefreshLayout.isLoading() && page > 1) {
                            page = page - 1;
                        }
                        closeRefresh();
                    }
                });


    }

    /**
     * Finishes whichever indicator is active, so both callbacks can call it regardless of which
     * gesture started the request.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    public void cancelSuccessInit() {
        page = 1;
        //从本地获取token
        phone = SPUtils.getString("UserPhone", "UserPhone");
        token = Base64Utils.decodeToString(SPUtils.getString(phone, "token"));

        //获取手机ip
        ipAddress = GetPhoneIP.getIPAddress(getActivity());
        // Cleared before reloading, so no ID from the previous cancel remains.
        CancelTech = "";
        if (mAdapter != null) {
            mAdapter.initMap();
            // initMap runs and the adapter is reattached before the new request, so rows are
            // redrawn right away from the current list.
            mTechRV.setAdapter(mAdapter);
        }
        initData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    public String getCancelTechId() {
        return CancelTech;
    }

    @Override
    public int getLayoutID() {
        // Uses the store fragment's layout, so the ids rv, sv and data_null are found in it.
        return R.layout.fragment_my_attention_store;
    }

}
