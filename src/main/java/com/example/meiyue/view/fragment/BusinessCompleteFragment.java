/*
 * Shows a store's completed appointments in a pull-to-refresh list that can be filtered by all,
 * today, week or a picked date range. Filter taps, and the range returned by
 * SchoolOrderDialogActivity, set fashionType and call autoRefresh. The refresh listener then calls
 * initData, which decides whether to send the stored range, and requestComplete either replaces or
 * appends the adapter's rows. The listeners and the response callback share the page field, which
 * advances only when a response arrives. initView wires the views and request parameters, so it
 * must run before any click or refresh.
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
 * 描述：已完成的子fragment
 */
public class BusinessCompleteFragment extends BaseFragment implements View.OnClickListener {

    private TextView mBtn_alredy_pay_today;
    private TextView mBtn_alredy_pay_week;
    private TextView mBtn_alredy_pay_all;
    private TextView mBtn_alredy_pay_check;
    private RecyclerView mSchool_alredy_pay_rv;
    /**
     * Filters in index order: all, today, week, then the RecyclerView at index 3. The index
     * matches changBtnState's argument, so the disabled entry marks the selected filter.
     */
    private List<View> mBtns;
    private String mMemberToken;
    private String mIpAddress;
    private String mStoreNo;
    private AppointmentAdapter mAppointmentAdapter;
    private View data_null;
    /**
     * Page of the last answered request. Refresh resets it to 1, and load-more requests the next
     * page and advances it once a response arrives.
     */
    int page=1;
    private String mType;
    /**
     * Type sent with each request: null for all, "0" and "1" for the today and week buttons, "2"
     * for a picked range. Only changBtnState sets it.
     */
    String fashionType = null;
    /**
     * Range bounds taken from the dialog result; they are sent only while fashionType is "2".
     */
    private String mStartTime;
    private String mEndTime;
    private SmartRefreshLayout sv;

    @Override
    protected void init(View view) {
        initView(view);
    }

    public void setType(String type){
        this.mType=type;
    }
    private void initView(View inflate) {
        mBtn_alredy_pay_all = (TextView) inflate.findViewById(R.id.btn_comple_all);
        mBtn_alredy_pay_today = (TextView) inflate.findViewById(R.id.btn_comple_today);
        mBtn_alredy_pay_week = (TextView) inflate.findViewById(R.id.btn_comple_week);
        mBtn_alredy_pay_check = (TextView) inflate.findViewById(R.id.btn_comple_check);
        mSchool_alredy_pay_rv = (RecyclerView) inflate.findViewById(R.id.school_comple_rv);
        mSchool_alredy_pay_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        data_null = inflate.findViewById(R.id.data_null);
        // All starts as the selected filter, matching the initial null fashionType.
        mBtn_alredy_pay_all.setEnabled(false);  //更改颜色
        //事件处理
        mBtns = new ArrayList<>();
        mBtns.add(mBtn_alredy_pay_all);
        mBtns.add(mBtn_alredy_pay_today);
        mBtns.add(mBtn_alredy_pay_week);
        mBtns.add(mSchool_alredy_pay_rv);

        mAppointmentAdapter =new AppointmentAdapter(getActivity(),"business");
        mSchool_alredy_pay_rv.setBackgroundColor(Color.parseColor("#F3F4F6"));
        mSchool_alredy_pay_rv.setAdapter(mAppointmentAdapter);
        initEvent();
        /*  开始请求   */
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        // The fragment must be created with arguments; a null Bundle here throws.
        mStoreNo =getArguments().getString("storeNo");
        mTeachNo =null;
        sv = (SmartRefreshLayout) inflate.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always restarts at page 1, so onNext replaces the adapter contents
                // rather than appending.
                page=1;
                initData(fashionType,page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // The field is not advanced here. onNext stores page+1 only when a response
                // arrives, so after an error the next load-more asks for the same page again.
                initData(fashionType,page+1);
            }
        });
        // Posted so autoRefresh runs after the layout is attached; it fires onRefresh above to
        // load the first page.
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
    private String mTeachNo;
    public void initData(final String type, int pageNum) {
        // Type "2" is the custom range and sends mStartTime and mEndTime; any other type, null
        // included, sends no dates.
        if (!"2".equals(type)){
            requestComplete(type, pageNum,null,null);
        }else {
            requestComplete(type, pageNum,mStartTime,mEndTime);
        }
    }

    private void requestComplete(String type, final int page,String startTime,String endTime) {
        Api.getShopServiceIml().GetQueryList(mMemberToken, "3", mTeachNo, mStoreNo, page,type,startTime,endTime,new ProgressSubscriber<ArisanMiddleBean>(false, getContext(), new SubscriberOnNextListener<ArisanMiddleBean>() {
            @Override
            public void onNext(ArisanMiddleBean bean) {
                // Records the answered page even when its list is empty, e.g. a load-more from
                // page 2 stores 3 here.
                BusinessCompleteFragment.this.page = page;
                // An empty or null list on page 1 clears the rows and shows the empty view; on a
                // later page the rows are left as they are.
                if (bean != null && bean.getData().getList() != null&&bean.getData().getList().size() > 0) {
                        if (page == 1) {
                            mAppointmentAdapter.setData(bean.getData().getList());
                        } else {
                            mAppointmentAdapter.addData(bean.getData().getList());
                        }
                        data_null.setVisibility(View.GONE);
                } else  {
                    if (page == 1) {
                        mAppointmentAdapter.setData(new ArrayList<>());
                        data_null.setVisibility(View.VISIBLE);
                    }
                }
                closeRefresh();
            }

            @Override
            public void onError(Throwable e) {
                // The indicator is stopped on error too, but page keeps its old value.
                closeRefresh();
            }
        }));
    }

    /**
     * Only one gesture runs at a time, so finishing whichever of refresh or load-more is active is
     * enough.
     */
    private void closeRefresh() {
        if (sv.isRefreshing()) {
            sv.finishRefresh();
        } else if (sv.isLoading())
            sv.finishLoadmore();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        int clickId = v.getId();
        switch (clickId) {
            case R.id.btn_comple_all:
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
                // Clears the selection on all, today and week; index 3 is the list and is skipped.
                for (int i=0;i<mBtns.size();i++){
                    if (i!=3) {
                        mBtns.get(i).setEnabled(true);
                    }
                }
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.info_text));
                intent = new Intent(getActivity(), SchoolOrderDialogActivity.class);
                // onActivityResult matches request code 777 to pick up the chosen range.
                startActivityForResult(intent,777);
                break;
        }
    }

    private void changBtnState(int i) {
        // Maps the index to a type: 1 gives "0", 2 gives "1", 3 gives "2", and 0 or any other
        // value gives null.
        switch (i){
            case 1:
                fashionType = "0";
                break;
            case 2:
                fashionType = "1";
                break;
            case 3:
                fashionType ="2";
                break;
            default:
                fashionType = null;
                break;
        }
        // For 0 to 2, the chosen entry is disabled and the rest are enabled, including the list at
        // index 3. For 3, the check click has already enabled the three buttons.
        if (i!=3){
            for (int m = 0; m < mBtns.size(); m++) {
                if (m == i){
                    mBtns.get(m).setEnabled(false);
                }else {
                    mBtns.get(m).setEnabled(true);
                }
            }
        }
        // autoRefresh fires onRefresh, which resets page again and reloads with the new
        // fashionType.
        page=1;
        sv.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a range result for this request sets the dates and selects type "2"; any other
        // result changes nothing.
        if (resultCode==SchoolOrderDialogActivity.RESULT_RANGE&&requestCode==777){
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
