/*
 * Shows a list of comments in a RecyclerView through MyCommentAdapter, with load-more switched off
 * on the refresh layout. getInstance stores an id that initChildView passes to the adapter. Rows
 * arrive either through the base class's bindDataToView and bindMoreDataToView callbacks or
 * through setCommentData, which ignores empty input. getPresenter supplies no presenter.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.basefrg.BaseFrameFragment;
import com.example.meiyue.modle.net.bean.AllCommentDtoBean;
import com.example.meiyue.view.adapter.MyCommentAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCommentFragment extends BaseFrameFragment<AllCommentDtoBean> {

    private static AllCommentDtoBean mCommentDtoBean;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    private MyCommentAdapter mAdapter;
    private LinearLayout comment_container_detail;
    public static final int KEY_COMMENT_NUM = 0x3c4;
    private int notesTagId;
    /**
     * Starts as an empty list so that the adapter has a list to hold when it is created in
     * initChildView.
     */
    private List<AllCommentDtoBean.ItemsBean> dataList = new ArrayList<>();


    public static MyCommentFragment getInstance(int id) {
        MyCommentFragment fragment = new MyCommentFragment();
        Bundle bundle = new Bundle();
        // The id is stored as a boxed value and read back with getInt in initChildView.
        bundle.putSerializable("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_myconment;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initChildEvent() {

    }

    /**
     * 第一次加载
     */
    @Override
    public void bindDataToView(AllCommentDtoBean dto) {
        // Both the field and the adapter receive the new item list, which replaces the earlier
        // rows rather than adding to them.
        dataList = dto.getItems();
        mAdapter.setData(dto.getItems());
    }

    /**
     * 加载更多
     */
    @Override
    public void bindMoreDataToView(AllCommentDtoBean dto) {
        // The new items are handed to the adapter, and dataList is left unchanged.
        mAdapter.addData(dto.getItems());
    }

    @Override
    protected void initChildView(View view) {
        notesTagId = getArguments().getInt("id");
        smart_refresh = view.findViewById(R.id.smart_refresh);
        // With load-more switched off, the refresh layout itself never starts a next-page load.
        smart_refresh.setEnableLoadmore(false);
        recycler_view = view.findViewById(R.id.recycler_view);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter must be created here before any bind call, because both bind methods
        // dereference mAdapter.
        mAdapter = new MyCommentAdapter(getActivity(), dataList, notesTagId);
        recycler_view.setAdapter(mAdapter);
    }


    public void setCommentData(AllCommentDtoBean commentData) {
        // A null or empty item list returns early, so the rows already shown are kept instead of
        // being cleared.
        if (commentData.getItems() == null || commentData.getItems().size() < 1) {
            return;
        }
        bindDataToView(commentData);
    }
}
