/*
 * Shows the follower list returned by AttentionMeStore with a type argument of "3" as an
 * expandable grouped list, with pull-to-refresh, a reload on local broadcast, and a
 * confirm-then-delete action on each entry. init wires the views, registers the receiver and posts
 * an auto refresh. Pull-to-refresh, the broadcast and a finished delete each end in initData,
 * whose callback either puts the grouped data into mAdapter or swaps in an empty adapter and shows
 * the empty-state view. initData fills mToken and mIpAddress, and the delete request reuses them,
 * so a delete can only follow at least one load.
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
import com.example.meiyue.modle.dao.event.AttentionEvent;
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

import org.greenrobot.eventbus.EventBus;

public class AttentionMeStoreFrag extends BaseFragment {

    private SmartRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerView;
    /**
     * Holds the list from the last successful load that had entries; an empty or failed result
     * leaves the previous value in place.
     */
    private List<AttentionMeStoreBean.ActionCodeBean.LstFansBean> mGroupBean;
    /**
     * Long-lived adapter that owns the header-click and delete listeners. An empty or failed
     * result detaches it by installing a throwaway adapter, and the next non-empty load attaches
     * it again.
     */
    private ExpandableAdapter mAdapter;
    private String mToken;
    private String mIpAddress;
    private View mData_null;
    private LocalReceiver mReceiver;
    /**
     * Application context from MyApplication rather than the activity; it is used for every
     * adapter built here and for the IP lookup.
     */
    private Context mContext;

    @Override
    protected void init(View view) {
        mContext = MyApplication.getContext();
        mReceiver = new LocalReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("attention_action");
        // This registration must be matched by the unregister in onDestroyView. Without it, a
        // recreated view would leave an extra receiver that still calls initData.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(mReceiver, filter);

        mData_null = view.findViewById(R.id.data_null);
        mRefreshLayout = view.findViewById(R.id.sv);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
        // There is no paging, so a load-more gesture is ended at once and the footer does not stay
        // in its loading state.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                mRefreshLayout.finishLoadmore();
            }
        });
        mRecyclerView = view.findViewById(R.id.rv);
        initList();
        // Posted to the view's queue so autoRefresh runs after init returns. The refresh it starts
        // fires the OnRefreshListener above, which performs the first load.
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
        // Each state is checked separately, so this can be called from any callback whether a
        // pull, a load-more or neither is active.
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
    }
    private void initData() {
        // Reads the token in two SPUtils steps, the first keyed by "UserPhone", then
        // Base64-decodes it. The token and IP are kept in fields because the delete request reuses
        // them.
        mToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(mContext);
        // The second argument is "3" here and "2" in AttentionMeTechFrag; apart from that the two
        // requests are built the same way.
        PostModel.getInstance().AttentionMeStore(URLEncoder.encode(mToken), "3", mIpAddress, new OkHttpUICallBack<AttentionMeStoreBean>(new TypeToken<AttentionMeStoreBean>() {
        }.getType()) {
            @Override
            protected void _onResponse(Call call, AttentionMeStoreBean response) throws IOException {
                // Refresh state is ended before any branch, so the spinner stops even when the
                // response carries an error code.
                closeRefresh();
                // This notifies on the data mAdapter held before this response; the new data goes
                // in below through setData.
                mAdapter.notifyDataSetChanged();
                // Only "00000000" counts as success. Any other code, or a success with a null or
                // empty list, ends in the empty-state view.
                if ("00000000".equals(response.getErrCode())) {
                        // A positive new-follower count is posted on the EventBus as
                        // AttentionEvent(true). Zero posts nothing, so this method never posts a
                        // false event.
                        if (response.getActionCode().getTotalNewAddCount() > 0) {
                            EventBus.getDefault().post(new AttentionEvent(true));
                        }
                    if (response.getActionCode().getLstFans()!=null
                            && response.getActionCode().getLstFans().size()>0) {
                        mGroupBean = response.getActionCode().getLstFans();
                        mData_null.setVisibility(View.GONE);
                        // Entries are grouped by getExpandableGroups with 5, the same argument
                        // used for every empty list in this file. mAdapter is attached again in
                        // case an earlier empty result replaced it.
                        mAdapter.setData(AttentionMeGroupModel.getExpandableGroups(mGroupBean, 5));
                        mRecyclerView.setAdapter(mAdapter);
                    } else {
                        mData_null.setVisibility(View.VISIBLE);
                        // The replacement adapter gets no header-click or delete listener, so
                        // headers do not toggle and nothing can be deleted until a later non-empty
                        // load restores mAdapter.
                        mRecyclerView.setAdapter(new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5)));
                    }
                }else {
                    mData_null.setVisibility(View.VISIBLE);
                    mRecyclerView.setAdapter(new ExpandableAdapter(mContext, AttentionMeGroupModel.getExpandableGroups(new ArrayList<>(), 5)));
                }

            }
            @Override
            protected void _onFailure(Call call, Throwable e) {
                // The superclass handling runs first, then the view is reset exactly as it is for
                // an error code.
                super._onFailure(call, e);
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
                // The cast holds because only ExpandableAdapter instances are ever set on this
                // list. The position is used as the group index for isExpand, collapseGroup and
                // expandGroup.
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
                // No request is sent unless the dialog's confirm callback fires.
                new LoginOutDialog(getContext()).setContentText("是否删除该关注?").setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                    @Override
                    public void onlikeClick() {
                        // Uses the mToken and mIpAddress captured by the last initData. Only
                        // attentionId identifies the entry; groupPosition and childPosition are
                        // not sent.
                        PostModel.getInstance().AttentionMeDelete(URLEncoder.encode(mToken), "3", attentionId,
                                mIpAddress, new OkHttpUICallBack<Agree2AddBean>(new TypeToken<Agree2AddBean>() {
                                }.getType()) {
                                    @Override
                                    protected void _onResponse(Call call, Agree2AddBean response) throws IOException {
                                        if ("00000000".equals(response.getErrCode())) {
                                            Toast.makeText(getActivity(), "删除成功", Toast.LENGTH_SHORT).show();
                                        }
                                        // The list reloads after every delete response, successful
                                        // or not; only the toast depends on the success code.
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
        // mReceiver is only null if the view is destroyed before init assigned it.
        if (mReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(mReceiver);
        }
    }

    class LocalReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Broadcasts on "attention_action" without a non-empty "upDate" extra are ignored.
            if (!TextUtils.isEmpty(intent.getStringExtra("upDate"))) {
                initData();
            }
        }
    }

    @Override
    public int getLayoutID() {
        // This layout must contain the ids data_null, sv and rv that init looks up.
        return R.layout.frag_attention_me_store;
    }
}
