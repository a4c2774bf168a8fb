/*
 * Lists the stores the user follows, one page at a time, in a pull-to-refresh list. init reads the
 * saved phone number, decodes the stored token, looks up the device IP and registers a local
 * receiver for "attention_action". initView then wires the refresh layout and adapter and requests
 * page 1. Each request sends the token, page and IP. The callback either fills mDataByStore, which
 * the adapter displays, or moves page back when a later page brings nothing. The receiver and
 * cancelSuccessInit reattach the adapter so that rows are bound again.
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
import com.example.meiyue.modle.dao.entity.MyAttentionStoreBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.impl.PostModel;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.MyAttentionStoreAdapter;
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
 * @use 我关注的店铺
 */

public class MyAttentionStoreFrag extends BaseFragment {
    /**
     * The page sent with the next request. It starts at 1, load-more raises it, and both
     * pull-to-refresh and cancelSuccessInit reset it to 1.
     */
    private int page = 1;

    private ImageView mCancel;
    private RecyclerView mMyFgRv;
    private String mIpAddress;
    private MyAttentionStoreAdapter mAdapter;
    /**
     * This is the same list instance the adapter was built with. It is only changed in place with
     * clear and addAll, so the adapter keeps seeing it.
     */
    private List<MyAttentionStoreBean.ActionCodeBean.LstPaDataByStoreBean> mDataByStore = new
            ArrayList<>();
    private SmartRefreshLayout mRefreshLayout;
    private String mPhone;
    private String mToken;
    private LocalReceiver mReceiver;
    /**
     * Static, so every instance of this fragment shares one value; getCancelStore returns it.
     */
    public static String CancelStore = "";//要取消关注的ID
    private View data_null;

    @Override
    protected void init(View view) {

        //从本地获取token
        mPhone = SPUtils.getString("UserPhone", "UserPhone");
        // The token is stored Base64-encoded under the phone number as its key, so it is decoded
        // before use.
        mToken = Base64Utils.decodeToString(SPUtils.getString(mPhone, "token"));
        //获取手机ip
        mIpAddress = GetPhoneIP.getIPAddress(getActivity());

        //注册自定义广播的接收器
        mReceiver = new LocalReceiver();
        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("attention_action");
        // Registered here and unregistered in onDestroyView, so each view creation is paired with
        // one teardown.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, intentfilter);

        initView(view);
    }

    private void initView(View view) {
        data_null = view.findViewById(R.id.data_null);
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.sv);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh starts again at page 1, and the response then clears the old rows
                // before adding the new ones.
                page = 1;
                initData();
            }
        });

        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The page is raised before the request is sent. If that page turns out empty or
                // fails, the callback lowers it again.
                page = page + 1;
                initData();
            }
        });

        mMyFgRv = (RecyclerView) view.findViewById(R.id.rv);
        mMyFgRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MyAttentionStoreAdapter(getContext(), R.layout.item_my_attention_store, mDataByStore);
        mMyFgRv.setAdapter(mAdapter);
        //获取数据
        initData();


    }

    private void initData() {
        PostModel.getInstance().myAttentionStore(URLEncoder.encode(mToken), Integer.toString(page), mIpAddress, new OkHttpUICallBack<MyAttentionStoreBean>(new TypeToken<MyAttentionStoreBean>
                () {
        }.getType()) {

            @Override
            protected void _onResponse(Call call, MyAttentionStoreBean response) throws IOException {

                // Both indicators are stopped first, so they end whatever the response contains.
                closeRefresh();
                String errCode = response.getErrCode();
                // Only this errCode adds rows; any other value is handled like an empty result.
                if ("00000000".equals(errCode)) {
                    if (response.getActionCode().getLstPaDataByStore() != null && response.getActionCode().getLstPaDataByStore().size() > 0) {
                        // On page 1 the old rows are cleared first, so a refresh replaces the list
                        // while later pages append to it.
                        if (page == 1) {
                            mDataByStore.clear();
                        }
                        data_null.setVisibility(View.GONE);
                        mDataByStore.addAll(response.getActionCode().getLstPaDataByStore());
                        mAdapter.initMap();
                        mAdapter.notifyDataSetChanged();
                    } else {
                        // An empty first page empties the list and shows the empty view. An empty
                        // later page only undoes the increment: a load-more from 2 to 3 that
                        // returns no rows sets page back to 2, so the next load-more asks for 3
                        // again.
                        if (page == 1) {
                            mDataByStore.clear();
                            mAdapter.notifyDataSetChanged();
                            data_null.setVisibility(View.VISIBLE);
                        } else {
                            page = page - 1;
                        }

                    }
                } else {
                    if (page == 1) {
                        mDataByStore.clear();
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
                // On a network failure, any page above 1 is rolled back, whichever gesture started
                // the request; page 1 stays as it is.
                if (page > 1) {
                    page = page - 1;
                }
                closeRefresh();
            }
        });
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            boolean showCancel = intent.getBooleanExtra("showCancel", false);
            // Shows or hides the cancel checkboxes, then sets the same adapter again so all
            // visible rows are rebound with the new setting.
            mAdapter.setCbVisiable(showCancel);
            mMyFgRv.setAdapter(mAdapter);
        }
    }

    /**
     * Finishes only the indicator that is active, so both callbacks can call it without knowing
     * which gesture started the request.
     */
    private void closeRefresh() {
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    /**
     * Reloads the credentials and IP the same way init does and requests page 1 again. The adapter
     * is reset and reattached at once, before the response arrives.
     */
    public void cancelSuccessInit() {
        page = 1;
        //从本地获取token
        mPhone = SPUtils.getString("UserPhone", "UserPhone");
        mToken = Base64Utils.decodeToString(SPUtils.getString(mPhone, "token"));

        //获取手机ip
        mIpAddress = GetPhoneIP.getIPAddress(getActivity());
        initData();
        if (mAdapter != null) {
            mAdapter.initMap();
            mMyFgRv.setAdapter(mAdapter);
        }
    }

    public String getCancelStore() {
        return CancelStore;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mReceiver != null) {
            // Removes the receiver registered in init, so broadcasts stop reaching a fragment that
            // has no view.
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_my_attention_store;
    }
}
