/*
 * Shows a store's paid course orders in a pull-to-refresh list with all, today, week or date-range
 * filtering. Filter taps, and the range picked in SchoolOrderDialogActivity, set fashionType and
 * call autoRefresh. The refresh or load-more listener calls initData, and requestArleadPay parses
 * the response's JSON view model with Gson before replacing or appending adapter rows. Load-more
 * advances the shared page field before it sends the request, and the callbacks step the field
 * back when a later page fails. onCreateView inflates the view and onViewCreated wires it and
 * starts the first load.
 */
package com.example.meiyue.view.fragment;

import android.content.Intent;
import android.os.Bundle;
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

public class ChildAlreadyPayFragment extends RxFragment implements View.OnClickListener {

    private TextView mBtn_alredy_pay_today;
    private TextView mBtn_alredy_pay_week;
    private TextView mBtn_alredy_pay_all;
    private TextView mBtn_alredy_pay_check;
    private RecyclerView mSchool_alredy_pay_rv;
    /**
     * Order matters: indices 0 to 2 are the all, today and week buttons and match changBtnState's
     * argument; index 3 is the list.
     */
    private List<View> mBtns;
    private String mMemberToken;
    private String mIpAddress;
    private String mStoreNo;
    private SchooleCourseAdapter mSchooleCourseAdapter;
    private View data_null;
    /**
     * Page most recently requested. A refresh resets it to 1, load-more increments it first, and a
     * failed later page undoes the increment.
     */
    int page=1;
    private String mStartTime;
    private String mEndTime;
    private SmartRefreshLayout sv;
    /**
     * null for all, "0" and "1" for the today and week buttons, "2" for a picked range. The
     * refresh and load-more listeners read it.
     */
    String fashionType = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToRoot false; the returned view becomes the fragment's root.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.child_complete_fragment, container, false);

        return inflate;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup runs only once the view exists, and it also triggers the first load.
        initView(view);
    }

    private void initView(View inflate) {
        mBtn_alredy_pay_all = (TextView) inflate.findViewById(R.id.btn_comple_all);
        mBtn_alredy_pay_today = (TextView) inflate.findViewById(R.id.btn_comple_today);
        mBtn_alredy_pay_week = (TextView) inflate.findViewById(R.id.btn_comple_week);
        mBtn_alredy_pay_check = (TextView) inflate.findViewById(R.id.btn_comple_check);
        mSchool_alredy_pay_rv = (RecyclerView) inflate.findViewById(R.id.school_comple_rv);
        mSchool_alredy_pay_rv.setLayoutManager(new LinearLayoutManager(getContext()));
        data_null = inflate.findViewById(R.id.data_null);
        // All starts selected, matching the initial null fashionType.
        mBtn_alredy_pay_all.setEnabled(false);  //更改颜色
        //事件处理
        mBtns = new ArrayList<>();
        mBtns.add(mBtn_alredy_pay_all);
        mBtns.add(mBtn_alredy_pay_today);
        mBtns.add(mBtn_alredy_pay_week);
        mBtns.add(mSchool_alredy_pay_rv);

        mSchooleCourseAdapter =new SchooleCourseAdapter(getContext());
        mSchool_alredy_pay_rv.setAdapter(mSchooleCourseAdapter);
        initEvent();
        /*  开始请求   */
        mMemberToken = Base64Utils.decodeToString(SPUtils.getString(SPUtils.getString("UserPhone","UserPhone"), "token"));
        mIpAddress = GetPhoneIP.getIPAddress(MyApplication.getContext());
        // The fragment must be created with arguments; a null Bundle here throws.
        mStoreNo =getArguments().getString("storeNo");
        sv = (SmartRefreshLayout) inflate.findViewById(R.id.sv);
        sv.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1, so a successful response replaces the rows.
                page=1;
                initData(fashionType,page);
            }
        });
        sv.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request, e.g. from 2 to 3. If page 3 fails, the callbacks
                // set the field back to 2, so the next load-more asks for 3 again.
                page++;
                initData(fashionType,page);
            }
        });
        // Posted so autoRefresh runs after layout; it fires onRefresh to load page 1.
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

    public void initData(final String type, int pageNum) {
        // Type "2" sends the picked range; any other type, null included, sends no dates.
        if (!"2".equals(type)){
            requestArleadPay(type, pageNum,null,null);
        }else {
            requestArleadPay(type, pageNum,mStartTime,mEndTime);
        }
    }

    private void requestArleadPay(String type, final int page,String startTime,String endTime) {
        // The requested page is captured as page, because the field may change before the response
        // arrives.
        Api.getShopServiceIml().GetOrderByStoreNoScholl(mMemberToken, mIpAddress, mStoreNo, 1, page,10,1, 1,type,startTime,endTime,new ProgressSubscriber<NetBean>(false, getContext(), new SubscriberOnNextListener<NetBean>() {
            @Override
            public void onNext(NetBean bean) {
                // The indicator stops before parsing, so it ends whatever the body contains.
                closeRefresh();
                // The payload arrives as a JSON string in the view model and is parsed here into
                // SchoolCourseBean.
                SchoolCourseBean schoolCourseBean = new Gson().fromJson(bean.getViewModel(), SchoolCourseBean.class);
                // Only error code "00000000" counts as success; anything else is treated below as
                // a failed page.
                if (schoolCourseBean != null && "00000000".equals(schoolCourseBean.getErrCode())) {
                    if (schoolCourseBean != null && schoolCourseBean.getOrderDTOs() != null&&schoolCourseBean.getOrderDTOs().size() > 0) {
                        if (page == 1) {
                            mSchooleCourseAdapter.setData(schoolCourseBean.getOrderDTOs());
                        } else {
                            mSchooleCourseAdapter.addData(schoolCourseBean.getOrderDTOs());
                        }

                        data_null.setVisibility(View.GONE);
                    } else
                    if (page==1){
                        mSchooleCourseAdapter.setData(new ArrayList<>());
                        data_null.setVisibility(View.VISIBLE);
                    }
                } else if (page > 1 && ChildAlreadyPayFragment.this.page == page) {
                    ChildAlreadyPayFragment.this.page = page - 1;
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // A failed first page shows the empty view instead of stale rows.
                if (page==1){
                    mSchooleCourseAdapter.setData(new ArrayList<>());
                    data_null.setVisibility(View.VISIBLE);
                }
                // A failed later page steps the field back so the next load-more asks for it
                // again.
                if (page > 1) {
                    ChildAlreadyPayFragment.this.page = page - 1;
                }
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
                // Clears the selection on all, today and week; index 3, the list, is skipped.
                for (int i=0;i<mBtns.size();i++){
                    if (i!=3) {
                        mBtns.get(i).setEnabled(true);
                    }
                }
                mBtn_alredy_pay_check.setTextColor(getResources().getColor(R.color.info_text));
                intent = new Intent(getActivity(), SchoolOrderDialogActivity.class);
                // onActivityResult matches request code 999 to read the chosen range.
                startActivityForResult(intent,999);
                break;
        }
    }

    private void changBtnState(int i) {
        // 1 gives "0", 2 gives "1", 3 gives "2", and 0 or any other value gives null.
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
        // For 0 to 2, the chosen entry is disabled and the others are enabled, including the list;
        // for 3, the check click has already enabled the buttons.
        if (i!=3){
            for (int m = 0; m < mBtns.size(); m++) {
                if (m == i){
                    mBtns.get(m).setEnabled(false);
                }else {
                    mBtns.get(m).setEnabled(true);
                }
            }
        }
        // autoRefresh fires onRefresh, which sets page to 1 again and requests with the new type.
        page=1;
        sv.autoRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a range result for request 999 stores the dates and selects type "2"; a cancel or
        // other result leaves the filter as it was.
        if (resultCode==SchoolOrderDialogActivity.RESULT_RANGE&&requestCode==999){
             mStartTime = data.getStringExtra("StartTime");
             mEndTime = data.getStringExtra("EndTime");
            changBtnState(3);
        }
    }
}
