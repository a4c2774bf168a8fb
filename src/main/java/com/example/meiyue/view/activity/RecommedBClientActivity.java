/*
 * Shows a refreshable, paged list of recommended schools or technicians, chosen by the int extra
 * "data" (1, the default, means schools; any other value means technicians). The same value
 * chooses the adapter, is passed to RecommedSchoolPresenterIml, and sets the title. Each response
 * carries a JSON string in getViewModel that Gson parses into the bean for that type. The first
 * page replaces the list and later pages are appended, and the empty view shows only when nothing
 * is left to display.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.NetBean;
import com.example.meiyue.modle.net.bean.SchoolIndexListBean;
import com.example.meiyue.modle.net.bean.SearchThreeBean;
import com.example.meiyue.presenter.RecommedSchoolPresenterIml;
import com.example.meiyue.view.adapter.RecommedSchoolAdapter;
import com.example.meiyue.view.adapter.SearchThreeAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;

public class RecommedBClientActivity extends BaseListActivity<NetBean> {
    /**
     * Values for the "data" extra passed to start; the school check compares against
     * TYPE_RECOMMEND_SCHOOL, so any other value takes the technician path.
     */
    public final static int TYPE_RECOMMEND_SCHOOL = 1;
    public final static int TYPE_RECOMMEND_THCH = 2;

    private int type;

    /**
     * Only the adapter that matches the type is created in getChildAdapter and the other stays
     * null, so every branch must use the same type test.
     */
    private RecommedSchoolAdapter mAdapter;
    private SearchThreeAdapter mTechAdapter;

    @Override
    public void bindDataToView(NetBean bean) {
        Gson gson = new Gson();
        // The type is read again from the intent instead of the field, with the same default of 1.
        if (TYPE_RECOMMEND_SCHOOL == getIntent().getIntExtra("data", 1)) {
            SchoolIndexListBean bean1 = gson.fromJson(bean.getViewModel(), SchoolIndexListBean.class);
            if ((bean1 != null) && bean1.getActionCode().getLstSchoolPageForInto() != null && bean1.getActionCode().getLstSchoolPageForInto().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mAdapter.setData(bean1.getActionCode().getLstSchoolPageForInto());
            } else {
                // An empty or unparsable first page clears the school list and shows the empty
                // view.
                setRvDataNull();
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            SearchThreeBean bean1;
            bean1 = gson.fromJson(bean.getViewModel(), SearchThreeBean.class);
            if ((bean1 != null) && bean1.getActionCode().getLstHomeDoctor() != null && bean1.getActionCode().getLstHomeDoctor().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mTechAdapter.setData(bean1.getActionCode().getLstHomeDoctor());
            } else {
                mData_null.setVisibility(View.VISIBLE);
                // The technician list is reset to an empty list here instead of being cleared.
                mTechAdapter.setData(new ArrayList<>());
            }
        }
    }

    private void setRvDataNull() {
        mAdapter.clearData();
    }

    @Override
    public void bindMoreDataToView(NetBean bean) {
        Gson gson = new Gson();
        if (TYPE_RECOMMEND_SCHOOL == getIntent().getIntExtra("data", 1)) {
            SchoolIndexListBean bean1 = gson.fromJson(bean.getViewModel(), SchoolIndexListBean.class);
            if ((bean1 != null) && bean1.getActionCode().getLstSchoolPageForInto() != null && bean1.getActionCode().getLstSchoolPageForInto().size() > 0) {
                mData_null.setVisibility(View.GONE);
                mAdapter.addData(bean1.getActionCode().getLstSchoolPageForInto());
            } else if (mAdapter.getItemCount() == 0) {
                mData_null.setVisibility(View.VISIBLE);
            }
        } else {
            SearchThreeBean bean1 = gson.fromJson(bean.getViewModel(), SearchThreeBean.class);
            if ((bean1 != null) && bean1.getActionCode().getLstHomeDoctor() != null && bean1.getActionCode().getLstHomeDoctor().size() > 0) {
                mTechAdapter.addData(bean1.getActionCode().getLstHomeDoctor());
            } else if (mTechAdapter.getData().size() == 0) {
                mData_null.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        if (TYPE_RECOMMEND_SCHOOL == getIntent().getIntExtra("data", 1)) {
            mAdapter = new RecommedSchoolAdapter(new ArrayList<>());
            return mAdapter;
        } else {
            mTechAdapter = new SearchThreeAdapter(this, new ArrayList<>());
            return mTechAdapter;
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // The type field is set only here, and initChildEvent reads it for the title; before this
        // runs it is 0, which would pick the school title.
        type = getIntent().getIntExtra("data", 1);
        return new RecommedSchoolPresenterIml(this, type);
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        parent_head.setVisibility(View.VISIBLE);
        if (type == TYPE_RECOMMEND_THCH) {
            parent_head.CenterText.setText("推荐导师");
        } else {
            parent_head.CenterText.setText("推荐学院");
        }
        // autoRefresh is posted so that it runs after the refresh layout's pending UI work, and
        // that refresh loads the first page.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, RecommedBClientActivity.class);
        intent.putExtra("data", type);
        context.startActivity(intent);
    }


}
