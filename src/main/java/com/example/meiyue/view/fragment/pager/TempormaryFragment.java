/*
 * Shows a single, non-paginated list of items under a header titled 热推, using the refresh layout
 * and header from BaseListFragment. TempormaryPresenterIml supplies the data, and bindDataToView
 * passes it to the adapter created in getChildAdapter. Load-more is disabled, and the first
 * refresh is posted once the events are set up.
 */
package com.example.meiyue.view.fragment.pager;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.TemporaryListBean;
import com.example.meiyue.presenter.TempormaryPresenterIml;
import com.example.meiyue.view.adapter.TempormaryFragmentAdapter;

import java.util.ArrayList;

public class TempormaryFragment extends BaseListFragment<TemporaryListBean>{


    private TempormaryFragmentAdapter mAdapter;

    /**
     * With load-more off, data arrives only through the refresh path, so bindMoreDataToView stays
     * empty; the posted autoRefresh starts the first load after setup.
     */
    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        mParentHead.CenterText.setText("热推");
        mParentHead.setVisibility(View.VISIBLE);
        //不需要加载更多
        mRefreshLayout.setEnableLoadmore(false);
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected BasePresenter getPresenter() {
        return new TempormaryPresenterIml(this);
    }

    /**
     * Replaces the whole list each time; mAdapter is assigned only in getChildAdapter, which has
     * to run before the first result arrives.
     */
    @Override
    public void bindDataToView(TemporaryListBean listBean) {
        mAdapter.setDatas(listBean.getData());
    }

    @Override
    public void bindMoreDataToView(TemporaryListBean listBean) {

    }


    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mAdapter = new TempormaryFragmentAdapter(new ArrayList<>());
        return mAdapter;
    }
}
