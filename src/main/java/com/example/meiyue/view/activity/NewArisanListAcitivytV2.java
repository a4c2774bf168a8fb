/*
 * Lists join applications fetched by HasTechAddPresenterImlV2 and shows them through
 * NewArisanListAdapterV2. An isBarber flag from the launching intent, defaulting to true, is given
 * to both the adapter and the presenter, so the two agree on which kind of application is listed.
 * initChildView disables load-more and queues the first refresh, and bindDataToView shows either
 * the list or the empty view. The screen is started for a result with request code KEY_ADD_TECH.
 */
package com.example.meiyue.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.HasTechAddStoreListBean;
import com.example.meiyue.presenter.HasTechAddPresenterImlV2;
import com.example.meiyue.view.adapter.NewArisanListAdapter;
import com.example.meiyue.view.adapter.NewArisanListAdapterV2;

public class NewArisanListAcitivytV2 extends BaseListActivity<HasTechAddStoreListBean> implements NewArisanListAdapter.onClickItemCallBack{

    /**
     * Request code used by start, so the caller can recognize results from this screen.
     */
    private static final int KEY_ADD_TECH = 123;
    private NewArisanListAdapterV2 mNewArisanListAdapter;

    @Override
    public void bindDataToView(HasTechAddStoreListBean result) {

        // Success with an item list present is enough to show the list. A failed response also
        // shows the list when it carries items.
        if(result.getResult() != null && result.getResult().getItems() != null
                && (result.isSuccess() || result.getResult().getItems().size() > 0)){
            recyclerView.setVisibility(View.VISIBLE);
            mData_null.setVisibility(View.GONE);
            // The items returned replace the adapter's data whenever the condition above holds,
            // even if the response was not marked successful.
            mNewArisanListAdapter.setData(result.getResult().getItems());
        }else {
            //只在这里做了ui界面的显示
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(HasTechAddStoreListBean result) {

    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("加入申请");

        // Turned off before the first refresh is queued, so the list only reloads through
        // pull-to-refresh.
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Reads the same isBarber extra, with the same default, as getPresenter, so the adapter
        // and the presenter stay consistent.
        mNewArisanListAdapter = new NewArisanListAdapterV2(this,getIntent().getBooleanExtra("isBarber",true));
        return mNewArisanListAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        return new HasTechAddPresenterImlV2(this,this,getIntent().getBooleanExtra("isBarber",true));
    }

    /**
     * @param isBarber 是否是技师的
     */
    public static void start(Activity activity, boolean isBarber) {
        Intent intent = new Intent(activity, NewArisanListAcitivytV2.class);
        // Both the adapter and the presenter read this extra when the new screen builds them.
        intent.putExtra("isBarber",isBarber);
        activity.startActivityForResult(intent, KEY_ADD_TECH);
    }
    @Override
    public void onClickBack(final int TechWaitJoinNo, final boolean flag) {

    }

    private void requestNetWorld(final int TechWaitJoinNo) {

    }
}
