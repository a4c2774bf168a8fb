/*
 * Shows a paged, pull-to-refresh list of orders for the store number given in the fragment
 * arguments, narrowed by one of four filters. Each filter goes through changBtnState, which stores
 * a code in fashionType, resets page to 1 and starts a refresh. The refresh and load-more
 * listeners then call initData, which adds the stored date range only for code "2", and
 * requestComplete sends the request. The reply replaces the list on page 1 and appends on later
 * pages. The date-range filter goes out to SchoolOrderDialogActivity and comes back through
 * onActivityResult before changBtnState(3) runs.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SchoolCourseBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.SchoolOrderDialogActivity;
import com.example.meiyue.view.adapter.SchooleCourseAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.List;

public class ChildCompleteFragment extends RxFragment implements View.OnClickListener {

    private TextView mBtn_alredy_pay_all;
    private TextView mBtn_alredy_pay_today;
    private TextView mBtn_alredy_pay_week;
    private TextView mBtn_alredy_pay_check;
    private RecyclerView mSchool_alredy_pay_rv;
    private SchooleCourseAdapter mSchooleCourseAdapter;
    private String mMemberToken;
    private String mIpAddress;
    private String mStoreNo;
    private View data_null;
    private String mStartTime;
    private String mEndTime;
    private SmartRefreshLayout sv;
    /**
     * Holds the all, today and week buttons at indices 0 to 2 and the list view at index 3. The
     * indices match the positions passed to changBtnState, and the check button is not in this
     * list.
     */
    private List<View> mBtns;
    /**
     * Page currently shown or being loaded, starting at 1. Load-more raises it before the request,
     * and the failure paths lower it again.
     */
    int page = 1;
    /**
     * Filter code sent with every request: null for all, or "0", "1" or "2". Only changBtnState
     * sets it.
     */
    String fashionType = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return LayoutInflater.from(getContext()).inflate(R.layout.child_complete_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    private void initView(View view) {
        mBtn_alredy_pay_all = view.findViewById(R.id.btn_comple_all);
        mBtn_alredy_pay_today = view.findViewById(R.id.btn_comple_today);
        mBtn_alredy_pay_week = view.findViewById(R.id.btn_comple_week);
        mBtn_alredy_pay_check = view.findViewById(R.id.btn_comple_check);
        mSchool_alredy_pay_rv = view.findViewById(R.id.school_comple_rv);
        mSchool_alredy_pay_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        data_null = view.findViewById(R.id.data_null);
        // The all filter starts out selected, matching fashionType's initial null.
        mBtn_alredy_pay_all.setEnabled(false);
        //存储四个可能用户点击到的view
        mBtns = new ArrayList<>();
        mBtns.add(mBtn_alredy_pay_all);
        mBtns.add(mBtn_alredy_pay_today);
        mBtns.add(mBtn_alredy_pay_week);
        mBtns.add(mSchool_alredy_pay_rv);
        //设置适配器
        mSchooleCourseAdapter = new SchooleCourseAdapter(getContext());
        mSchool_alredy_pay_rv.setAdapter(mSchooleCourseAdapter);
        initEvent();
        // The stored phone, read under "UserPhone" with that same text as its default, is itself
        // the key under which the encoded token is kept. The token is Base64-decoded before use.
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        Bundle arguments = getArguments();
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments bundle. A missing "storeNo" key leaves mStoreNo null.
        mStoreNo = arguments.getString("storeNo");

        sv = (SmartRefreshLayout) view.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData(fashionType, page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                page += 1;
                initData(fashionType, page);
            }
        });
        // Posting delays the auto refresh until the layout is attached. It then fires the refresh
        // listener above, which loads page 1 with the current filter.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.autoRefresh();
            }
        });
    }

    private void initEvent() {
        mBtn_alredy_pay_all.setOnClickListener(this);
        mBtn_alredy_pay_today.setOnClickListener(this);
        mBtn_alredy_pay_week.setOnClickListener(this);
        mBtn_alredy_pay_check.setOnClickListener(this);
    }

    public void initData(String FashionType, int page) {
        // Only the range filter "2" sends mStartTime and mEndTime. Every other code, null
        // included, sends no bounds.
        if (!"2".equals(FashionType)) {
            requestComplete(FashionType, page, null, null);
        } else {
            requestComplete(FashionType, page, mStartTime, mEndTime);
        }
    }

    //初始化网络请求获取数据
    private void requestComplete(String FashionType, int page, String startTime, String endTime) {
        Api.getShopServiceIml().GetOrderByStoreNoScholl(mMemberToken, mIpAddress, mStoreNo,
                1, page, 10, 2, 1, FashionType, startTime, endTime, new ProgressSubscriber<NetBean>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
                    @Override
                    public void onNext(NetBean bean) {
                        // Inside this callback, page is the parameter captured when the request
                        // was made, not the field, so each reply is matched to the page it asked
                        // for.
                        closeRefresh();
                        Gson gson = new Gson();
                        // A null parse result falls through to the else branch and so to
                        // rollBackPage.
                        SchoolCourseBean schoolCourseBean = gson.fromJson(bean.getViewModel(), SchoolCourseBean.class);
                        // A reply without the success code leaves the list and the empty view as
                        // they were. The indicator stops and a failed load-more page is given back.
                        if (schoolCourseBean != null && "00000000".equals(schoolCourseBean.getErrCode())) {
                            // A non-empty page 1 replaces the list and a later page appends to it.
                            // An empty later page changes nothing and leaves the field page
                            // advanced.
                            if (schoolCourseBean != null && schoolCourseBean.getOrderDTOs() != null && schoolCourseBean.getOrderDTOs().size() > 0) {
                                if (page == 1) {
                                    mSchooleCourseAdapter.setData(schoolCourseBean.getOrderDTOs());
                                } else {
                                    mSchooleCourseAdapter.addData(schoolCourseBean.getOrderDTOs());
                                }
                                data_null.setVisibility(View.GONE);
                            } else if (page == 1) {
                                mSchooleCourseAdapter.setData(new ArrayList<>());
                                data_null.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Example: a load-more asks for page 3 and gets a reply without the
                            // success code. rollBackPage(3) sets the field to 2, unless a refresh
                            // has reset it to 1 in the meantime.
                            rollBackPage(page);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Sets the field to one below the failed page without checking its current
                        // value; a failed page 3 sets it to 2.
                        if (page > 1) {
                            ChildCompleteFragment.this.page = page - 1;
                        }
                        closeRefresh();
                        // A failed first page clears the list and shows the empty view, so rows
                        // from an earlier filter do not stay on screen.
                        if (page == 1) {
                            mSchooleCourseAdapter.setData(new ArrayList<>());
                            data_null.setVisibility(View.VISIBLE);
                        }
                    }
                }));
    }

    /**
     * Steps the field back only while it still equals the page that failed, so a refresh started
     * in between, which set it to 1, is kept. Page 1 is never rolled back.
     */
    private void rollBackPage(int requested) {
        if (requested > 1 && page == requested) {
            page = requested - 1;
        }
    }

    /**
     * Finishes whichever indicator is active, checking refresh first. If neither is running,
     * nothing happens.
     */
    private void closeRefresh() {
        if (sv.isRefreshing()) {
            sv.finishRefresh();
        } else if (sv.isLoading()) {
            sv.finishLoadmore();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comple_all:
                // Each fixed filter resets the check button's text colour, so the range filter no
                // longer looks selected.
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(0);
                break;
            case R.id.btn_comple_today:
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(1);
                break;
            case R.id.btn_comple_week:
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(2);
                break;
            case R.id.btn_comple_check:
                // Enables the three filter buttons and skips index 3, the list view. fashionType
                // stays unchanged until a range comes back from the dialog.
                for (int i = 0; i < mBtns.size(); i++) {
                    if (i == 3) {
                        continue;
                    }
                    mBtns.get(i).setEnabled(true);
                }
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.info_text));
                Intent intent = new Intent(getActivity(), SchoolOrderDialogActivity.class);
                // The same request code 777 is checked again in onActivityResult.
                startActivityForResult(intent, 777);
                break;
        }
    }

    private void changBtnState(int position) {
        // This local shadows the field. Position 0, or any value outside 1 to 3, leaves it null,
        // which is the all filter.
        String fashionType = null;

        switch (position) {
            case 1:
                fashionType = "0";
                break;
            case 2:
                fashionType = "1";
                break;
            case 3:
                fashionType = "2";
                break;
        }
        this.fashionType = fashionType;
        // For the range filter no button is disabled, since the check click has already enabled
        // all three. For positions 0 to 2, the chosen view is disabled to mark it as selected, and
        // every other entry is enabled, including the list view at index 3.
        if (position != 3) {
            //点击的是btn,改变其状态提示用户
            for (int i = 0; i < mBtns.size(); i++) {
                if (i == position) {
                    mBtns.get(i).setEnabled(false);
                    continue;
                }
                mBtns.get(i).setEnabled(true);
            }
        }
        // Resetting page before autoRefresh means the refresh listener, which also sets it to 1,
        // loads the first page with the new filter.
        page = 1;
        sv.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and the RESULT_RANGE result code must match. Any other result
        // keeps the old filter and bounds.
        if (resultCode == SchoolOrderDialogActivity.RESULT_RANGE && requestCode == 777) {
            // data is used without a null check, so the dialog must return an intent carrying
            // "StartTime" and "EndTime" whenever it reports RESULT_RANGE.
            mStartTime = data.getStringExtra("StartTime");
            mEndTime = data.getStringExtra("EndTime");
            changBtnState(3);
        }
    }
}
