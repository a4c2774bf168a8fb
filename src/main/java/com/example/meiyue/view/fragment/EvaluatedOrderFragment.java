/*
 * Shows a paged list of a store's orders in a RecyclerView, filtered by a time range chosen from
 * three preset labels or a custom range picked in a dialog activity. Each filter change sets
 * fashionType, resets page to 1 and calls autoRefresh on the SmartRefreshLayout. That layout's
 * refresh listener then calls initData, and load-more increments page and calls the same method.
 * initData picks the query dates and requestComplete sends the request, replacing the adapter rows
 * for page 1 and appending them otherwise. The store number must be in the fragment arguments
 * before the view is set up.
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

/**
 * 待评价
 */
public class EvaluatedOrderFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Next page to request, starting at 1; refresh and filter changes reset it to 1, load-more
     * advances it, and a failed later page rolls it back.
     */
    int page = 1;
    private TextView mBtn_alredy_pay_all;
    private TextView mBtn_alredy_pay_today;
    private TextView mBtn_alredy_pay_week;
    private TextView mBtn_alredy_pay_check;
    private RecyclerView mSchool_alredy_pay_rv;
    /**
     * Holds the all, today and week labels at indices 0 to 2 and the RecyclerView at index 3; the
     * custom-range label is not in it, and changBtnState and the range path index straight into
     * this order.
     */
    private List<View> mBtns;
    /**
     * Custom range from the dialog result; it is only sent while fashionType is "2".
     */
    private String mStartTime;
    private String mEndTime;
    private AppointmentAdapter mAppointmentAdapter;
    private View data_null;
    private String mType;
    private String mMemberToken;
    private String mIpAddress;
    private String mStoreNo;
    private String mTeachNo;
    private SmartRefreshLayout sv;

    @Override
    protected void init(View view) {
        initView(view);
    }

    public void setType(String type) {
        mType = type;
    }

    private void initView(View view) {
        mBtn_alredy_pay_all = (TextView) view.findViewById(R.id.btn_comple_all);
        mBtn_alredy_pay_today = (TextView) view.findViewById(R.id.btn_comple_today);
        mBtn_alredy_pay_week = (TextView) view.findViewById(R.id.btn_comple_week);
        mBtn_alredy_pay_check = (TextView) view.findViewById(R.id.btn_comple_check);
        mSchool_alredy_pay_rv = (RecyclerView) view.findViewById(R.id.school_comple_rv);
        mSchool_alredy_pay_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        mSchool_alredy_pay_rv.setBackgroundColor(Color.parseColor("#F3F4F6"));
        data_null = view.findViewById(R.id.data_null);

        // A disabled label marks the active filter, so the unfiltered list starts out selected.
        mBtn_alredy_pay_all.setEnabled(false);
        mBtns = new ArrayList<>();
        mBtns.add(mBtn_alredy_pay_all);
        mBtns.add(mBtn_alredy_pay_today);
        mBtns.add(mBtn_alredy_pay_week);
        mBtns.add(mSchool_alredy_pay_rv);


        mAppointmentAdapter = new AppointmentAdapter(getActivity(), "business");
        mSchool_alredy_pay_rv.setAdapter(mAppointmentAdapter);

        initEvent();
        // The member token comes from a nested SPUtils lookup and is Base64-decoded before it is
        // sent with every list request.
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone", "UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        // getArguments() must be non-null and hold a storeNo entry, otherwise this call fails
        // while the view is being built.
        mStoreNo = getArguments().getString("storeNo");
        mTeachNo = null; //老师的编号
        sv = (SmartRefreshLayout) view.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts at page 1 with the current filter, so the result handler
                // replaces the rows rather than appending them.
                page = 1;

                initData(fashionType, page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                page += 1;
                initData(fashionType, page);
            }
        });
        // Deferred until the layout is attached so autoRefresh can run; it starts the first load
        // through the refresh listener above.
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

    /**
     * Query type sent to the server: null for all, "0" for today, "1" for the week, "2" for the
     * custom range; only changBtnState sets it.
     */
    String fashionType = null;

    /**
     * 请求网络数据
     *
     * @param type
     */
    public void initData(String type, int page) {

        // Only the custom-range type carries start and end times; every other type sends nulls, so
        // a range picked earlier is ignored.
        if ("2".equals(type)) {
            requestComplete(type, page, mStartTime, mEndTime);
        }else{
            requestComplete(type, page, null, null);
        }


    }


    private void requestComplete(String type, final int page, String start, String end) {
        Api.getShopServiceIml().GetQueryList(mMemberToken, "1", mTeachNo, mStoreNo, page, type, start, end,
                new ProgressSubscriber<ArisanMiddleBean>(false, getContext(), new SubscriberOnNextListener<ArisanMiddleBean>() {
                    @Override
                    public void onNext(ArisanMiddleBean arisanMiddleBean) {
                        // A non-empty list replaces the rows on page 1 and is appended on later
                        // pages.
                        if (arisanMiddleBean != null && arisanMiddleBean.getData().getList() != null && arisanMiddleBean.getData().getList().size() > 0) {
                            if (page == 1) {
                                mAppointmentAdapter.setData(arisanMiddleBean.getData().getList());
                            } else {
                                mAppointmentAdapter.addData(arisanMiddleBean.getData().getList());
                            }

                            data_null.setVisibility(View.GONE);

                        } else {
                            // An empty later page leaves the current rows and the empty view as
                            // they are; only an empty first page clears the list and shows the
                            // placeholder.
                            if (page == 1) {
                                mAppointmentAdapter.setData(new ArrayList<>());
                                data_null.setVisibility(View.VISIBLE);
                            }
                        }
                        closeRefresh();
                    }

                    @Override
                    public void onError(Throwable e) {
                        closeRefresh();
                        // Rolls the counter back only if no refresh or later load has changed it
                        // since this request was sent. For example, a failed page 3 sets page to
                        // 2, so the next load-more asks for 3 again, while a failure that arrives
                        // after a refresh reset page to 1 leaves it alone.
                        if (page > 1 && EvaluatedOrderFragment.this.page == page) {
                            EvaluatedOrderFragment.this.page = page - 1;
                        }
                    }
                }));
    }

    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        // Ends whichever indicator is running so the layout accepts the next refresh or load-more.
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
                // Picking a preset greys out the custom-range label before switching the filter.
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

                // Re-enables the three preset labels and skips index 3 (the RecyclerView), so none
                // stays marked while the range dialog is open; the filter itself changes only once
                // a range comes back.
                for (int i = 0; i < mBtns.size(); i++) {
                    if (i != 3) {
                        mBtns.get(i).setEnabled(true);
                    }
                }
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.info_text));
                Intent intent = new Intent(getActivity(), SchoolOrderDialogActivity.class);
                // Request code 777 is matched in onActivityResult.
                startActivityForResult(intent, 777);

                break;

        }
    }

    private void changBtnState(int number) {
        // Maps the label index to the query type: 0 leaves it null (all), 1 gives "0", 2 gives "1"
        // and 3 gives "2" (custom range).
        String type = null;
        switch (number) {
            case 1:
                type = "0";
                break;
            case 2:
                type = "1";
                break;
            case 3:
                type = "2";
                break;


        }
        fashionType = type;
        // For a preset, disables just the chosen label and enables every other entry in mBtns; for
        // the custom range, onClick has already enabled the labels.
        if (number != 3) {
            for (int i = 0; i < mBtns.size(); i++) {
                if (i == number) {
                    mBtns.get(i).setEnabled(false);
                } else {
                    mBtns.get(i).setEnabled(true);
                }
            }
        }

        // autoRefresh runs the refresh listener, which reloads page 1 with the new fashionType.
        page = 1;
        sv.autoRefresh();


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a range result for request 777 changes the filter; if the dialog closes any other
        // way, the old fashionType and list stay, while the preset labels remain enabled.
        if (resultCode == SchoolOrderDialogActivity.RESULT_RANGE && requestCode == 777) {
            mStartTime = data.getStringExtra("StartTime");
            mEndTime = data.getStringExtra("EndTime");

            changBtnState(3);
        }
    }

    @Override
    public int getLayoutID() {
        return R.layout.child_complete_fragment;
    }
}
