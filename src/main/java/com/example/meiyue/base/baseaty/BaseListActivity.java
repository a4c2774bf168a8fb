/*
 * List screen on top of BaseFrameActivity. It supplies the shared list layout and, in the
 * initChildView hook, finds the empty-data view, the SmartRefreshLayout and the RecyclerView,
 * giving the RecyclerView a vertical LinearLayoutManager and the subclass adapter. In
 * initChildEvent, pull-to-refresh goes to presenter.loadRefreshData and load-more to
 * presenter.loadMoreNetData, or straight to showSuccessView when there is no presenter.
 * showSuccessView and showErrorView both end whichever refresh or load-more animation is running,
 * so outcomes reported through them stop the spinners. It also holds a handler for the IM service
 * taking the user offline.
 */
package com.example.meiyue.base.baseaty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.dialogg.ComFirmDialog;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseListActivity<T> extends BaseFrameActivity<T> {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;
    /**
     * Looked up by R.id.data_null; this class only stores it for subclasses to show or hide.
     */
    protected View mData_null ;
    ComFirmDialog mComFirmDialog;
    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        mData_null =  findViewById(R.id.data_null) ;
        ActivitiesManager.getInstance().pushActivity(this);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.spring_list);
        recyclerView = (RecyclerView) findViewById(R.id.recycle_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // getChildAdapter is called once, from onCreate, after the presenter is assigned and
        // before requestNet starts any loading.
        recyclerView.setAdapter(getChildAdapter());
    }

    protected abstract RecyclerView.Adapter getChildAdapter();


    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity_layout;
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // mRefreshLayout is set in initChildView, which BaseFrameActivity runs before
        // initChildEvent, so it is non-null here.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                closeProgressView();
                if (presenter != null) {
                    presenter.loadRefreshData();
                } else {
                    showSuccessView();
                }
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                closeProgressView();
                if (presenter != null) {
                    presenter.loadMoreNetData();
                } else {
                    showSuccessView();
                }
            }
        });
    }

    private void closeProgressView() {
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefreshView();
    }

    /**
     * Each state is checked on its own, so one call can finish both a refresh and a load-more;
     * with neither running it does nothing.
     */
    private void closeRefreshView() {
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Passing true to observeOnlineStatus registers the observer with the NIM SDK auth service.
     */
    private void registerIMStatus() {
        //身份变化
        NIMClient.getService(AuthServiceObserver.class)
                .observeOnlineStatus(new Observer<StatusCode>() {
                    @Override
                    public void onEvent(StatusCode code) {
                        // Only these two status codes lead to the login redirect; every other
                        // status is ignored.
                        if (code == StatusCode.KICK_BY_OTHER_CLIENT) {
                            showIMDialog();
                        } else if (code == StatusCode.KICKOUT) {
                            showIMDialog();
                        }

                    }
                }, true);
    }

    private void showIMDialog() {
        // Starts the login screen through the application context, then closes this screen with a
        // custom transition.
        UserLoginActivity.starActivity(getApplicationContext());
        overridePendingTransition(R.anim.activity_enter_anim,R.anim.activity_exit) ;
        finish();
    }
}
