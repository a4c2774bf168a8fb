/*
 * Shows a two-column grid of services for the id, parenId and filter passed in the fragment's
 * arguments, and opens the detail screen for a tapped item. getPresenter turns the arguments into
 * a SearchSecondDetailPresenterImI, getChildAdapter creates the adapter both bind methods fill,
 * and initChildView sets up the grid and posts the first refresh. bindDataToView replaces the grid
 * or shows the empty view, while bindMoreDataToView only appends.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseListFragment;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.presenter.SearchSecondDetailPresenterImI;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.adapter.SearchDetailSecondAdapter;
import com.example.meiyue.widget.HeadView;

import java.util.List;

public class SearchDetailSecondFragment extends BaseListFragment<GetServiceListBean> {
    private ImageView mImage_back_top;
    private String filter;
    private int mId;
    private int parenId;
    private SearchDetailSecondAdapter mAdapter;
    private SearchSecondDetailPresenterImI mSearchSecondDetailPresenterImI;
    private HeadView mHead_view;
    public static final int KEY_TECH_VIDEO_MOVE = 0x293;


    @Override
    public void bindDataToView(final GetServiceListBean data) {
        // An empty or missing result shows the empty view and hides both the grid and the
        // back-to-top button.
        if (data.getResult() == null || data.getResult().size() <= 0) {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            mImage_back_top.setVisibility(View.GONE);
        } else {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setData(data.getResult());

            // The back-to-top button appears only with more than 4 results; with 2 columns, 5
            // results already fill 3 rows.
            if (data.getResult() != null && data.getResult().size() > 4) {
                mImage_back_top.setVisibility(View.VISIBLE);
            } else {
                mImage_back_top.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public void bindMoreDataToView(final GetServiceListBean data) {
        // An empty later page changes nothing, so the grid and the back-to-top button keep their
        // current state.
        if (data.getResult() != null && data.getResult().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.addData(data.getResult());

        }
    }

    @Override
    protected void initChildView(View view) {
        super.initChildView(view);
        mData_null.setVisibility(View.GONE);
        // Posted so the first load starts once the view is laid out.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });

        GridLayoutManager mgr = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(mgr);
        mImage_back_top = (ImageView) view.findViewById(R.id.image_back_top);//置顶
        mImage_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the first item without animated scrolling.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {

        // The bind methods use mAdapter, so they depend on this method having run first.
        mAdapter = new SearchDetailSecondAdapter(getActivity());
        mAdapter.setClickItemListener(new SearchDetailSecondAdapter.ClickItemListener() {
            @Override
            public void clickItem(List<GetServiceListBean.ResultBean> result, int position) {
                // Opens the detail screen with the id of the tapped item, taken from the list the
                // adapter passes in.
                TechProductDetailFragmentContainerActivity.start(getContext(),result.get(position).getId());
            }
        });
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {

        Bundle arguments = getArguments();
        // Defaults apply when no arguments were given: ids 0 and an empty filter. With arguments
        // but no "filter" key, getString returns null instead.
        mId = 0;
        parenId = 0;
        filter = "";
        if (arguments != null) {
            mId = arguments.getInt("id", 0);
            parenId = arguments.getInt("parenId", 0);
            filter = arguments.getString("filter");
        }
        // The id is passed on as a String, while parenId stays an int.
        mSearchSecondDetailPresenterImI = new SearchSecondDetailPresenterImI(this, parenId, String.valueOf(mId), filter);
        return mSearchSecondDetailPresenterImI;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_detail;
    }
}
