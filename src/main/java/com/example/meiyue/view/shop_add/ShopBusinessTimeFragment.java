/*
 * Hosts one page of store business hours as a six-column grid of ShopBusinessTimeAdapter
 * checkboxes, backed by workTiemList and the flag list mTimes. Calls must follow lifecycle order.
 * onCreateView builds the empty list and the adapter, and onActivityCreated reads the arguments
 * and creates mTimes. Only then may setDatas fill both lists and hand mTimes to the adapter.
 * Callers read results back through getData, mTimes, mIsWorkTime and the argument fields.
 */
package com.example.meiyue.view.shop_add;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.StoreCompleteInfoBean;

import java.util.ArrayList;
import java.util.List;

public class ShopBusinessTimeFragment extends Fragment {

    private List<StoreCompleteInfoBean.ActionCodeBean.LstStoreDayDetailForApplyStoreBean> workTiemList;
    public boolean mIsChecked;
    /**
     * Replaced by the "data" argument in onActivityCreated, where Bundle.getString gives null if
     * that key is absent.
     */
    public String mDays = "0";
    public String mIsWorkTime;
    private ShopBusinessTimeAdapter mAdapter;

    public List<String> mTimes;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = View.inflate(getContext(), R.layout.fragment_shop_business_tiem, null);
        RecyclerView rv_content = (RecyclerView) view.findViewById(R.id.rv_shop_edit_business_time_content);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 6);
        rv_content.setLayoutManager(layoutManager);

        workTiemList = new ArrayList<>();
        // The adapter holds this same list, so filling it in setDatas changes what the adapter
        // shows.
        mAdapter = new ShopBusinessTimeAdapter(getContext(), workTiemList);
        rv_content.setAdapter(mAdapter);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must not be null here: the fragment has to be created with an arguments
        // Bundle.
        mDays = getArguments().getString("data");
        mIsChecked = getArguments().getBoolean("isChecked", true);
        mIsWorkTime = "0";
        mTimes = new ArrayList<>();
    }

    public List<StoreCompleteInfoBean.ActionCodeBean.LstStoreDayDetailForApplyStoreBean> getData() {
        return workTiemList;
    }

    public void setDatas(List<StoreCompleteInfoBean.ActionCodeBean.LstStoreDayDetailForApplyStoreBean> datas) {

        // Once the list holds items, later calls are ignored. An empty datas leaves the list
        // empty, so a later call can still fill it.
        if (workTiemList.size() > 0)
            return;

        workTiemList.addAll(datas);

        // One "1" flag per item, so every hour starts checked. This also gives the adapter's
        // listener an entry to set at each position.
        for (int i = 0; i < workTiemList.size(); i++) {
            mTimes.add("1");
        }

        mAdapter.setTimeList(mTimes);
        mAdapter.notifyDataSetChanged();
    }

    public void setCheckedEnable(boolean isChecked) {
        // mIsWorkTime is the inverse of isChecked: "0" when the boxes are enabled, "1" when they
        // are disabled.
        if (isChecked) {
            mIsWorkTime = "0";

        } else {
            mIsWorkTime = "1";
        }

        mAdapter.setCheckedEnable(isChecked);
    }
}
