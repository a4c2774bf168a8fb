/*
 * Lists items for one store, fetched by the store id passed in the arguments, and opens a
 * HairLineUpDialog for the row whose line-up callback fires. The list is reloaded on every resume
 * and on pull-down refresh. Each load replaces its contents and shows the empty view when the
 * result has no entries.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreHairBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.StorDetHair1Adapter;
import com.example.meiyue.view.dialogg.HairLineUpDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailHair1Fragment extends BaseFragment {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    private StorDetHair1Adapter mStorDetHair1Adapter;
    /**
     * Shared with the adapter and the click callback, and refilled in place, so positions reported
     * by the adapter index into it.
     */
    private List<StoreHairBean.ResultBean.ItemsBean> list = new ArrayList<>();

    /**
     * Stays 0 when the fragment has no arguments, and the request is still sent with that value.
     */
    private int store_id;

    private HairLineUpDialog mHairLineUpDialog;

    private RelativeLayout data_null;

    private String distance;//距离
    private String shopname;//商铺名称

    @Override
    public int getLayoutID() {
        return R.layout.fragment_storedetailhair1;
    }

    @Override
    protected void init(View inflate) {
        recyclerView = inflate.findViewById(R.id.recycler_view);
        refreshLayout = inflate.findViewById(R.id.refreshLayout);
        data_null = inflate.findViewById(R.id.data_null);
        refreshLayout.setEnableLoadmore(false); //禁止上拉加载

        // Arguments must be read before initView, because distance and shopname are passed to the
        // adapter's constructor there.
        Bundle arguments = getArguments();
        if (arguments != null) {
            store_id = arguments.getInt("id");
            distance = arguments.getString("distance");
            shopname = arguments.getString("shopname");
        }

        initView();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getHairStoreDetailList();
            }
        });
    }


    private void initView() {
        // One dialog is created up front and reused for every tap.
        mHairLineUpDialog = new HairLineUpDialog(getActivity(), true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        mStorDetHair1Adapter = new StorDetHair1Adapter(getActivity(), list, distance, shopname);
        recyclerView.setAdapter(mStorDetHair1Adapter);

        mStorDetHair1Adapter.setOnClickItemItemBack(new StorDetHair1Adapter.onClickItemCallBack() {
            @Override
            public void onClickLineup(int position) {
                mHairLineUpDialog.showDialog(list.get(position),false);
            }
        });
    }

    private void getHairStoreDetailList() {
        Api.getShopServiceIml().GetSubaccountByLeaderId(store_id, 100, 1, this, new ProgressSubscriber(false, getActivity(), new SubscriberOnNextListener<StoreHairBean>() {
            @Override
            public void onNext(StoreHairBean o) {
                // A failed or unsuccessful response leaves the previous list on screen.
                if (o.success) {
                    list.clear();
                    list.addAll(o.getResult().getItems());
                    data_null.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                    mStorDetHair1Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                // The refresh indicator is finished here rather than in onNext, after the response
                // has been handled.
                refreshLayout.finishRefresh();
            }
        }));

    }
    @Override
    public void onResume() {
        super.onResume();
        // Loads on every resume, including the first, so returning to the screen fetches the list
        // again.
        getHairStoreDetailList();
    }
}
