/*
 * Shows a paged list of appointment records for one store, loaded through GetQueryList and shown
 * by an AppointmentAdapter. The all, today and week buttons and a custom date range set
 * fashionType, the status filter that both pull-to-refresh and load-more send. Each filter change
 * resets page to 1 and starts a refresh, and the range comes back from SchoolOrderDialogActivity
 * through onActivityResult. A first page replaces the list, and later pages append to it.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.ArisanMiddleBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.Base64Utils;
import com.example.meiyue.modle.utils.GetPhoneIP;
import com.example.meiyue.modle.utils.SPUtils;
import com.example.meiyue.view.activity.SchoolOrderDialogActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.AppointmentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BusinessCancleFragment extends BaseFragment implements View.OnClickListener {


    private TextView mBtn_alredy_pay_all;
    private TextView mBtn_alredy_pay_today;
    private TextView mBtn_alredy_pay_week;
    /**
     * Positions matter: changBtnState's index picks the entry to disable, and index 3 holds the
     * list view, not the date button.
     */
    private List<View> mBtns;
    private TextView mBtn_alredy_pay_check;
    private RecyclerView mSchool_alredy_pay_rv;
    private AppointmentAdapter mAppointmentAdapter;
    private String mMemberToken;
    private String mIpAddress;
    private String mStoreNo;
    private String mTeachNo;
    private View data_null;
    private SmartRefreshLayout sv;
    /**
     * Reset to 1 by a refresh or filter change, raised by load-more, and lowered again when a
     * load-more fails.
     */
    int page = 1;
    private String mType;
    /**
     * null for all, "0" for today, "1" for week and "2" for a date range, as set in changBtnState.
     */
    String fashionType = null;
    private String mStartTime;
    private String mEndTime;

    @Override
    public int getLayoutID() {
        return R.layout.child_complete_fragment;
    }

    @Override
    protected void init(View rootView) {
        initView(rootView);

    }
    public void setType(String type){
        this.mType = type;
    }

    private void initView(View rootView) {
        mBtn_alredy_pay_all = (TextView) rootView.findViewById(R.id.btn_comple_all);  //全部
        mBtn_alredy_pay_today = (TextView) rootView.findViewById(R.id.btn_comple_today);
        mBtn_alredy_pay_week = (TextView) rootView.findViewById(R.id.btn_comple_week);
        mBtn_alredy_pay_check = (TextView) rootView.findViewById(R.id.btn_comple_check); //  选择时间
        mSchool_alredy_pay_rv = (RecyclerView) rootView.findViewById(R.id.school_comple_rv);
        mSchool_alredy_pay_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchool_alredy_pay_rv.setBackgroundColor(Color.parseColor("#F3F4F6"));
        data_null = rootView.findViewById(R.id.data_null);

        // All starts disabled, marking it as the active filter to match the null fashionType.
        mBtn_alredy_pay_all.setEnabled(false);

        mBtns = new ArrayList<>();
        mBtns.add(mBtn_alredy_pay_all);
        mBtns.add(mBtn_alredy_pay_today);
        mBtns.add(mBtn_alredy_pay_week);
        mBtns.add(mSchool_alredy_pay_rv);

        mAppointmentAdapter = new AppointmentAdapter(getActivity(), "business");
        mSchool_alredy_pay_rv.setAdapter(mAppointmentAdapter);

        initEvent();

        // The member token is found through the saved phone value and Base64-decoded before the
        // request uses it.
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        // Assumes arguments were set with a store number; without arguments this throws.
        mStoreNo = getArguments().getString("storeNo");
        mTeachNo = null;

        sv = (SmartRefreshLayout) rootView.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData(fashionType,page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData(fashionType,page);
            }
        });
        // The posted autoRefresh fires the refresh listener, which makes the first request.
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

    public void initData(String status,int page) {
        // Only status "2" sends the stored range; every other filter sends null dates.
        if (!"2".equals(status)) {
            requestComplete(status,page,null,null);
        }else {
            requestComplete(status,page, mStartTime, mEndTime);
        }
    }

    private void requestComplete(String status,final int page, String start, String end) {
        // page is final so the callbacks can compare it with the field to tell which page this
        // response is for.
        Api.getShopServiceIml().GetQueryList(mMemberToken,"2",mTeachNo,mStoreNo,page
                ,status,start,end,new ProgressSubscriber<>(false, getContext(), new SubscriberOnNextListener<ArisanMiddleBean>() {
                    @Override
                    public void onNext(ArisanMiddleBean result) {
                        // A result with rows replaces the list on page 1 and appends otherwise. An
                        // empty page 1 clears the list and shows the empty view, but an empty
                        // later page changes nothing.
                        if (result != null && result.getData().getList() != null && result.getData().getList().size() > 0) {
                            if (page == 1){
                                mAppointmentAdapter.setData(result.getData().getList());
                            }else{
                                mAppointmentAdapter.addData(result.getData().getList());
                            }
                            data_null.setVisibility(View.GONE);
                        } else {
                            if (page == 1){
                                mAppointmentAdapter.setData(new ArrayList<>());
                                data_null.setVisibility(View.VISIBLE);
                            }

                        }
                        // Runs for empty responses too, so the spinner never stays on.
                        closeRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // A failed load-more gives its page back so the next attempt requests it again.
                        if (page > 1 && BusinessCancleFragment.this.page == page)
                            BusinessCancleFragment.this.page--;
                        closeRefresh();
                    }
                }));
    }

    private void closeRefresh() {
        if (sv.isRefreshing())
            sv.finishRefresh();
        else if (sv.isLoading())
            sv.finishLoadmore();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_comple_all:  //全部
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(0);
                break;
            case R.id.btn_comple_check:
                // Choosing a range re-enables the three filter buttons and skips index 3, the list
                // view. The filter itself changes only when the dialog returns a range.
                for (int i =0; i<mBtns.size(); i++){
                    if (i != 3)
                        mBtns.get(i).setEnabled(true);
                }
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.info_text));
                startActivityForResult(new Intent(getActivity(), SchoolOrderDialogActivity.class),777);
                break;
            case R.id.btn_comple_today:
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(1);
                break;
            case R.id.btn_comple_week:
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.hint_color));
                changBtnState(2);
                break;
        }

    }

    private void changBtnState(int index) {
        // This local hides the field until the assignment below copies it over; index 0 keeps it
        // null.
        String fashionType = null;
        switch (index){
            case 1:
                fashionType = 0 + "";
                break;
            case 2:
                fashionType = 1 + "";
                break;
            case 3:
                fashionType = 2 + "";  //按时间段查询
                break;
        }
        this.fashionType = fashionType;
        // For a range the button states set by the date click stay as they are.
        if (index != 3){
            for (int i =0; i<mBtns.size(); i++){
                if (i == index)
                    mBtns.get(i).setEnabled(false);
                else mBtns.get(i).setEnabled(true);
            }
        }
        // autoRefresh fires the refresh listener, which requests page 1 with the new fashionType.
        page = 1;
        sv.autoRefresh();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a range result for request 777 applies; any other result keeps the old filter,
        // though the date button keeps its highlighted color.
        if (resultCode == SchoolOrderDialogActivity.RESULT_RANGE && requestCode == 777){
            mStartTime = data.getStringExtra("StartTime");
            mEndTime = data.getStringExtra("EndTime");
            changBtnState(3);
        }
    }
}
