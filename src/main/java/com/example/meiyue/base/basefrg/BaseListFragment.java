package com.example.meiyue.base.basefrg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.widget.HeadView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Fragment twin of BaseListActivity. Its layout must contain data_null, spring_list and
 * recycle_list (parent_head is optional and hidden until a subclass shows it). Subclasses supply
 * the adapter; refresh and load-more go to the presenter.
 */
public abstract class BaseListFragment<T> extends BaseFrameFragment<T> {
    protected SmartRefreshLayout mRefreshLayout;
    protected RecyclerView recyclerView;
    protected View mData_null;
    protected HeadView mParentHead;

    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity_layout;
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        mData_null = view.findViewById(R.id.data_null);
        mParentHead = parent_head;
        if (mParentHead != null) {
            mParentHead.setVisibility(View.GONE);
        }
        mRefreshLayout = (SmartRefreshLayout) view.findViewById(R.id.spring_list);
        recyclerView = (RecyclerView) view.findViewById(R.id.recycle_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Fetched once, after the presenter is set; the subclass keeps updating this adapter.
        recyclerView.setAdapter(getChildAdapter());
    }

    protected abstract RecyclerView.Adapter getChildAdapter();

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // With no presenter, a pull just stops the indicator through showSuccessView.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (presenter != null) {
                    presenter.loadRefreshData();
                } else {
                    showSuccessView();
                }
            }
        });
        // The presenter must end each request with showSuccessView or showErrorView, or the
        // indicator keeps spinning.
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (presenter != null) {
                    presenter.loadMoreNetData();
                } else {
                    showSuccessView();
                }
            }
        });
    }

    /**
     * Success and error both end any running refresh or load-more.
     */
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

    private void closeRefreshView() {
        if (mRefreshLayout == null) {
            return;
        }
        if (mRefreshLayout.isLoading()) {
            mRefreshLayout.finishLoadmore();
        }
        if (mRefreshLayout.isRefreshing()) {
            mRefreshLayout.finishRefresh();
        }
    }
}
