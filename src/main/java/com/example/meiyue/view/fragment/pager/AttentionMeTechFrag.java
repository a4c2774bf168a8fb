/*
 * Loads the followers returned by AttentionMeStore with a type argument of "2" into an expandable
 * grouped list, showing an empty-state view when there are none or the call fails. The list
 * reloads on pull-to-refresh, on an "attention_action" local broadcast that carries a non-empty
 * "upDate" extra, and after each delete response. init registers the receiver, builds mAdapter
 * through initList and posts an auto refresh that triggers the first initData. initData caches
 * mToken and mIpAddress, which the confirmed delete request reuses.
 */
package com.example.meiyue.view.fragment.pager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter;
import com.donkingliang.groupedadapter.holder.BaseViewHolder;
import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.dao.entity.Agree2AddBean;
import com.example.meiyue.modle.dao.entity.AttentionMeGroupModel;
import com.example.meiyue.modle.dao.entity.AttentionMeStoreBean;
import com.example.meiyue.modle.net.OkHttpUICallBack;
import com.example.meiyue.modle.net.impl.PostModel;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.ExpandableAdapter;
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

public class AttentionMeTechFrag extends BaseFragment {
    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * The list from the latest successful load that had entries; nothing else in this class reads
     * it back.
     */
    private List<AttentionMeStoreBean.ActionCodeBean.LstFansBean> mGroupBean;
    /**
     * This adapter holds the header toggle and delete listeners; the empty-state adapters built
     * elsewhere in this class have neither.
     */
    private ExpandableAdapter mAdapter;
    private String mToken;
    private String mIpAddress;
    private View mData_null;
    /**
     * Application context, used for the IP lookup and for every adapter this fragment creates.
     */
    private Context mContext;
    private LocalReceiver mReceiver;

    @Override
    protected void init(View view) {
        mContext = MyApplication.getContext();
        mReceiver = new LocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("attention_action");
        // Registered on the activity's LocalBroadcastManager and released in onDestroyView, so its
        // lifetime follows the fragment's view.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);

        mData_null = view.findViewById(R.id.data_null);
        mRefreshLayout = view.findViewById(R.id.sv);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // Load-more is closed immediately because every request returns the full list.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
            }
        });
        mRecyclerView = view.findViewById(R.id.rv);
        initList();
        // Posting delays autoRefresh until the current pass returns. The refresh it starts calls
        // the OnRefreshListener, and through it initData.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        // Safe to call whether a pull refresh, a load-more or neither is in progress; only an
        // active state is finished.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }

    private void initData() {
        // The stored token is fetched in two SPUtils reads, the first keyed by "UserPhone", and
        // Base64-decoded. It is URL-encoded when the request is built.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(mContext);
        // Same endpoint as the store list, but with "2" as the type argument.
        PostModel.getInstance().AttentionMeStore(URLEncoder.encode(mToken), "2", mIpAddress, new OkHttpUICallBack<AttentionMeStoreBean>(new TypeToken<AttentionMeStoreBean>() {
        }.getType()) {
            @Override
            protected void _onResponse(Call call, AttentionMeStoreBean response) throws IOException {
                // Closing the refresh first ensures every response branch stops the spinner.
                closeRefresh();
                // Success requires exactly "00000000". Every other outcome, including a success
                // with a null or empty list, shows the empty-state view.
                if ("00000000".equals(response.getErrCode())) {
                    if (response.getActionCode().getLstFans()!=null
                            && response.getActionCode().getLstFans().size()>0) {
                        mData_null.setVisibility(View.GONE);
                        mGroupBean = response.getActionCode().getLstFans();
                        // The list is grouped by getExpandableGroups with 5. mAdapter is then set
                        // again, because an earlier empty or failed load may have replaced it.
                        mAdapter.setData(AttentionMeGroupModel.getExpandableGroups(mGroupBean, 5));
                        mRecyclerView.setAdapter(mAdapter);
                    }else {
                        mData_null.setVisibility(View.VISIBLE);
                        // The empty placeholder adapter carries no listeners; headers cannot
                        // toggle until a non-empty load brings mAdapter back.
                        mRecyclerView.setAdapter(new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5)));
                    }
                } else {
                    mData_null.setVisibility(View.VISIBLE);
                    mRecyclerView.setAdapter(new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5)));
                }
            }

            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                // This overrides the IOException form of onFailure and calls the superclass first,
                // then resets the view the same way as an error response.
                super.onFailure(call, e);
                closeRefresh();
                mData_null.setVisibility(View.VISIBLE);
                mRecyclerView.setAdapter(new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5)));
            }
        });
    }

    private void initList() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnHeaderClickListener(new GroupedRecyclerViewAdapter.OnHeaderClickListener() {
            @Override
            public void onHeaderClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int position) {
                // The adapter passed in is always an ExpandableAdapter, because only that type is
                // ever set here. The position is passed on as the group index.
                ExpandableAdapter expandableAdapter = (ExpandableAdapter) adapter;
                if (expandableAdapter.isExpand(position)) {
                    expandableAdapter.collapseGroup(position);
                } else {
                    expandableAdapter.expandGroup(position);
                }
            }
        });
        mAdapter.setDeleteListener(new ExpandableAdapter.DeleteAddListener() {

            @Override
            public void delete(String attentionId, int groupPosition, int childPosition) {
                // The request is only built inside the confirm callback, so dismissing the dialog
                // any other way sends nothing.
                new LoginOutDialog(getContext()).setContentText("是否删除该关注?").setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        // Relies on mToken and mIpAddress from the most recent initData. The entry
                        // is identified only by attentionId; the group and child positions stay
                        // local.
                        PostModel.getInstance().AttentionMeDelete(URLEncoder.encode(mToken), "3", attentionId,
                                mIpAddress, new OkHttpUICallBack<Agree2AddBean>(new TypeToken<Agree2AddBean>() {
                                }.getType()) {
                                    @Override
                                    protected void _onResponse(Call call, Agree2AddBean response) throws IOException {
                                        if ("00000000".equals(response.getErrCode())) {
                                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                        }
                                        // The reload runs for every delete response, whatever its
                                        // code; the toast alone depends on success.
                                        initData();
                                    }
                                });
                    }
                }).show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mReceiver is only null if the view is destroyed before init ran.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only a non-empty "upDate" extra triggers a reload; other broadcasts on the same
            // action do nothing.
            if (!TextUtils.isEmpty(intent.getStringExtra("upDate"))) {
                initData();
            }
        }
    }

    @Override
    public int getLayoutID() {
        // The layout must provide data_null, sv and rv, which init looks up by id.
        return R.layout.frag_attention_me_tech;
    }
}
