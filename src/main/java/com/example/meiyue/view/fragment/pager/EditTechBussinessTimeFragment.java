/*
 * Shows a set of editable time slots in a six-column grid and keeps a parallel value list in
 * mTimes plus a flag string in mIsWorkTime. A host fills it through one of the two setDatas
 * overloads, then reads getData, mTimes, mIsWorkTime and mIsChecked back. Both overloads need
 * onActivityCreated to have run first, because mTimes is created there.
 */
package com.example.meiyue.view.fragment.pager;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.CompleteTechViewModelBean;
import com.example.meiyue.modle.net.bean.EditTechInfoBean;
import com.example.meiyue.view.adapter.EditTechBussinessAdater;

import java.util.ArrayList;
import java.util.List;

public class EditTechBussinessTimeFragment extends Fragment {

    public String mIsWorkTime;
    public List<String> mTimes;
    public boolean mIsChecked;
    /**
     * Stays "0" only until onActivityCreated replaces it with the "data" argument, which is null
     * if that argument is absent.
     */
    public String mDays = "0";
    String TAG = "aaa";
    private List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> workTiemList;
    private EditTechBussinessAdater mAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.fragment_shop_business_tiem, null);
        RecyclerView rv_shop_edit_business_time_content = view.findViewById(R.id.rv_shop_edit_business_time_content);
        rv_shop_edit_business_time_content.setLayoutManager(new GridLayoutManager(getContext(), 6));
        // Both setDatas overloads change this list in place and then call notifyDataSetChanged on
        // the adapter built with it.
        workTiemList = new ArrayList<>();
        mAdapter = new EditTechBussinessAdater(getContext(), workTiemList);
        rv_shop_edit_business_time_content.setAdapter(mAdapter);
        return view;

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // getArguments() must be non-null, so the host has to set arguments before the fragment is
        // attached.
        mDays = getArguments().getString("data");
        mIsChecked = getArguments().getBoolean("isChecked", true);
        mIsWorkTime = "0";
        mTimes = new ArrayList<>();

    }

    public List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> getData() {
        return workTiemList;
    }

    public void setDatas(List<CompleteTechViewModelBean.ActionCodeBean.LstTechDayDetailForApplyTechBean> dayTime) {
        // Only a call on an empty list takes effect; once slots are present, including ones put in
        // by the other overload, this returns without changes.
        if (workTiemList.size() > 0) {
            return;
        }
        workTiemList.clear();
        workTiemList.addAll(dayTime);

        //默认的数据需要自己生成
        for (int i = 0; i < workTiemList.size(); i++) {
            // mTimes stays one entry per slot because this point is only reached when workTiemList
            // was empty, and mTimes is empty whenever workTiemList is.
            mTimes.add("1");
        }
        mAdapter.setTimeList(mTimes);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * 设置CheckBox Enbale
     *
     * @param enbale 是否enbale
     */
    public void setCheckedEnable(boolean enbale) {
        // Enabled maps to "0" and disabled to "1", matching the free-day values the LstBDOW
        // overload reads.
        if (enbale) {
            mIsWorkTime = "0";
        } else {
            mIsWorkTime = "1";
        }

        mAdapter.setCheckedEnable(enbale);
    }

    public void setDatas(EditTechInfoBean.ActionCodeBean.LstBDOWBean lstBDOW) {
        //判断是否选中了
        mIsWorkTime = TextUtils.isEmpty(lstBDOW.getFreeDay()) ? "0" : lstBDOW.getFreeDay();

        workTiemList.clear();
        mTimes.clear();
        // Unlike the list overload, this one always replaces existing slots. mTimes is rebuilt
        // from each slot's getV(), so both lists keep the same length and order.
        workTiemList.addAll(lstBDOW.getLstBHOHData());
        for (int i = 0; i < lstBDOW.getLstBHOHData().size(); i++) {
            mTimes.add(lstBDOW.getLstBHOHData().get(i).getV());
        }
        mAdapter.setTimeList(mTimes);
        mAdapter.notifyDataSetChanged();

        // Only "1" disables; any other value leaves the adapter's enabled state and mIsChecked
        // unchanged.
        if ("1".equals(lstBDOW.getFreeDay())) {
            mAdapter.setCheckedEnable(false);
            mIsChecked = false;
        }

    }
}
