/*
 * Shows search results as a two-column grid whose first row spans the full width, loaded by a
 * presenter built from the fragment's "type" and "filter" arguments. getPresenter must run before
 * getChildAdapter, because the adapter reads the presenter's page along with the type and filter
 * that getPresenter parses. bindDataToView replaces the header and list, and bindMoreDataToView
 * appends further pages. A back-to-top button appears only when a refresh returns more than four
 * results.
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
import com.example.meiyue.presenter.SearchResultBackPresenterImI;
import com.example.meiyue.view.activity.TechProductDetailFragmentContainerActivity;
import com.example.meiyue.view.adapter.HairIndexAdapter;
import com.example.meiyue.view.adapter.SearchResultBackAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果页
 */
public class SearchResultBackFragment extends BaseListFragment<GetServiceListBean> {

    public static final int KEY_TECH_VIDEO_MOVE = 0x293;
    private SearchResultBackPresenterImI mSearchResultBackPresenterImI;
    private int mType;
    private String mFilter;
    private SearchResultBackAdapter mAdapter;
    private ImageView mImage_back_top;

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Dereferences the presenter, so calling this before getPresenter would throw a
        // NullPointerException.
        mAdapter = new SearchResultBackAdapter(getActivity(), new ArrayList<GetServiceListBean.ResultBean>(),
                mSearchResultBackPresenterImI.page, mType, mFilter);
        mAdapter.setClickItemListener(new HairIndexAdapter.ClickItemListener() {
            @Override
            public void clickItem(List<GetServiceListBean.ResultBean> res, int postion) {
                // Opens the detail screen with the id of the clicked entry, indexed in the list
                // the adapter passes back.
                TechProductDetailFragmentContainerActivity.start(getContext(), res.get(postion).getId());
            }
        });
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        Bundle arguments = getArguments();
        // Defaults are type 1 and an empty filter; with arguments but no "filter" key,
        // Bundle.getString yields null instead.
        mType = 1;
        mFilter = "";
        if (arguments != null) {
            mType = arguments.getInt("type", 1);
            mFilter = arguments.getString("filter");
        }
        mSearchResultBackPresenterImI = new SearchResultBackPresenterImI(this, mType, null, mFilter);
        return mSearchResultBackPresenterImI;
    }

    @Override
    public void bindDataToView(GetServiceListBean data) {
        // A failed response leaves the adapter's current contents untouched.
        if (data.isSuccess()) {
            mAdapter.setHeadData(data.getTypeList());
            mAdapter.setData(data.getResult());
            // For example, 5 results show the button, while 4, zero or null hide it.
            if (data.getResult() != null && data.getResult().size() > 4) {
                mImage_back_top.setVisibility(View.VISIBLE);
            } else {
                mImage_back_top.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void bindMoreDataToView(GetServiceListBean data) {
        // Only non-empty pages are appended, so a null or empty page changes nothing.
        if (data.getResult() != null && data.getResult() != null && data.getResult().size() > 0) {
            mAdapter.addData(data.getResult());
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
    }

    @Override
    protected void initChildView(View mRootView) {
        super.initChildView(mRootView);

        mData_null.setVisibility(View.GONE);
        // Posting defers autoRefresh to the view's message queue, after this setup finishes.
        mRefreshLayout.post(new Runnable() {

            @Override
            public void run() {
                mRefreshLayout.autoRefresh();  //调用该句可引起自动刷新
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Position 0 takes both spans as the header; every other item takes one, giving
                // two per row.
                int part = 1;
                if (position == 0) {
                    part = 2;
                }
                return part;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        mImage_back_top = (ImageView) mRootView.findViewById(R.id.image_back_top);
        mImage_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Jumps straight to the top without animation.
                recyclerView.scrollToPosition(0);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_hair_index;
    }
}
