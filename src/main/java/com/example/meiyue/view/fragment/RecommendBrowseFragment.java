/*
 * Displays recommended services in a two-column staggered list built on BaseListFragment. A
 * presenter created from the "type" argument delivers first-page results to bindDataToView and
 * further pages to bindMoreDataToView. Tapping an item opens TechRecommendActivity for a result.
 * When that activity returns RESULT_OK with an updated bean, only the like count is copied onto
 * the row at the returned position, and only that row is redrawn. A back-to-top button appears
 * once a first page has more than four items, and tapping it scrolls to the first row.
 */
package com.example.meiyue.view.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.bean.HairIndexListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.presenter.RecommendBrowsePresenterImI;
import com.example.meiyue.view.activity.TechRecommendActivity;
import com.example.meiyue.view.adapter.RecommendBrowseAdapter;

import java.io.Serializable;

public class RecommendBrowseFragment extends BaseListFragment<HairIndexListBean> {

    /**
     * Request code that onActivityResult matches to recognise the return from
     * TechRecommendActivity.
     */
    public static final int KEY_RECOMMOND_LIST = 0b1000010;

    private View image_back_top;
    private RecommendBrowseAdapter mRecommendBrowseAdapter;
    private RecommendBrowsePresenterImI mRecommendBrowsePresenterImI;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        mRecommendBrowseAdapter = new RecommendBrowseAdapter(getActivity());
        mRecommendBrowseAdapter.setClickListener(new RecommendBrowseAdapter.ClickListener() {
            @Override
            public void onClick(GetServiceListBean.ResultBean bean, int position) {
                // The position travels with the intent so the returned result can be matched back
                // to the same row.
                startActivityForResult(TechRecommendActivity.getIntent(getContext(), bean, position), KEY_RECOMMOND_LIST);
            }
        });
        return mRecommendBrowseAdapter;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case KEY_RECOMMOND_LIST:
                    // The instanceof check also rules out null. The position defaults to 0 when
                    // the extra is missing, and only the like number is copied, so all other
                    // fields of the row stay unchanged.
                    Serializable result = data.getSerializableExtra("data");
                    if (result != null && result instanceof GetServiceListBean.ResultBean) {
                        GetServiceListBean.ResultBean tempData = (GetServiceListBean.ResultBean) result;
                        int position = data.getIntExtra("position", 0);
                        GetServiceListBean.ResultBean bean = mRecommendBrowseAdapter.getDatas().get(position);
                        bean.setLikeNumber(tempData.getLikeNumber());
                        mRecommendBrowseAdapter.notifyItemChanged(position);
                    }
                    break;
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        // Uses 1 when there are no arguments or the key is absent.
        int type = 1;
        Bundle bundle = getArguments();
        if (bundle != null) type = bundle.getInt("type", 1);
        mRecommendBrowsePresenterImI = new RecommendBrowsePresenterImI(this, type);
        return mRecommendBrowsePresenterImI;
    }


    @Override
    public void bindDataToView(HairIndexListBean bean) {
        // A non-empty first page replaces the adapter data. A null or empty page hides the list
        // and the back-to-top button and shows the empty view.
        if (bean.getResult().getServiceList() != null && bean.getResult().getServiceList().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // The button is made visible only here, once a page holds more than four items. It is
            // hidden again only by an empty first page.
            if (bean.getResult().getServiceList().size() > 4 && image_back_top.getVisibility() == View.GONE) {
                image_back_top.setVisibility(View.VISIBLE);
            }
            mRecommendBrowseAdapter.setData(bean.getResult().getServiceList());
        } else {
            recyclerView.setVisibility(View.GONE);
            mData_null.setVisibility(View.VISIBLE);
            image_back_top.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(HairIndexListBean bean) {
        if (bean.getResult().getServiceList() != null && bean.getResult().getServiceList().size() > 0) {
            mRecommendBrowseAdapter.addData(bean.getResult().getServiceList());
        }

        // The empty view follows the adapter's total count, so an empty extra page does not show
        // it while earlier rows are still listed.
        if (mRecommendBrowseAdapter.getItemCount() == 0) {
            mData_null.setVisibility(View.VISIBLE);
        } else {
            mData_null.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        image_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recyclerView.scrollToPosition(0);
            }
        });
        // Posting defers autoRefresh until the layout is attached, so the first page loads when
        // the view opens.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recommend_list;
    }

    @Override
    protected void initChildView(View inflate) {
        super.initChildView(inflate);
        image_back_top = inflate.findViewById(R.id.image_back_top);
        // Adds 5dp of horizontal padding on each side of the list.
        recyclerView.setPadding(DensityUtils.dip2px(5), 0, DensityUtils.dip2px(5), 0);
        //交错布局
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not fill gaps on its own. The scroll
        // listener below recalculates span assignments on every scroll-state change, which
        // rearranges items of different heights.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        //取消刷新动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }
        });

    }
}
