/*
 * Content screen on top of BaseFrameActivity. It supplies a shared frame layout with a header,
 * scroll view and SmartRefreshLayout, and in initChildView inflates the subclass layout from
 * getChildView into the inner container at full width and height. Load-more is off;
 * pull-to-refresh calls presenter.loadRefreshData, or showSuccessView without a presenter, and
 * both showSuccessView and showErrorView end the refresh animation.
 */
package com.example.meiyue.base.baseaty;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.example.meiyue.R;
import com.example.meiyue.app.ActivitiesManager;
import com.example.meiyue.widget.HeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public abstract class BaseNormalActivity<T> extends BaseFrameActivity<T> {
    protected HeadView mSuperHead ;
    private RelativeLayout contanier_normal;
    protected SmartRefreshLayout refreshLayout ;
    protected ScrollView scrollView ;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_base_normal_layout;
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        ActivitiesManager.getInstance().pushActivity(this);
        mSuperHead = (HeadView) findViewById(R.id.super_head);
         scrollView = (ScrollView) findViewById(R.id.scrollView);
        contanier_normal = (RelativeLayout) findViewById(R.id.contanier_normal);
         refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
         // Only pull-to-refresh is used on these screens, so the load-more gesture is turned off.
         refreshLayout.setEnableLoadmore(false);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // View.inflate with a null root gives the child no parent layout params, so the explicit
        // MATCH_PARENT params make it fill the container.
        contanier_normal.addView(View.inflate(this,getChildView(),null),layoutParams);
    }

    protected abstract int getChildView();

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

    public void closeRefreshView(){
        // Ends the pull-to-refresh animation; it also runs when requestNet finds no presenter and
        // calls showSuccessView directly.
        refreshLayout.finishRefresh();
    };

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // refreshLayout is assigned in initChildView, which runs before initChildEvent, so it is
        // set when the listener is attached.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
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
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivitiesManager.getInstance().popActivity(this);
    }

    private void closeProgressView() {
    }
}
