/*
 * Shows the comment list for a product as a refresh-only list built on BaseListActivity, which
 * supplies the refresh layout, recycler view, empty view and header. The presenter is built from
 * the intent extras that start sets. A posted autoRefresh triggers the first load, and the results
 * arrive in bindDataToView, which either replaces the list or shows the empty view.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.R;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.GetEvaluationListBean;
import com.example.meiyue.modle.utils.DensityUtils;
import com.example.meiyue.presenter.ProductCommentListPresenterImlV2;
import com.example.meiyue.view.adapter.ProductCommentAdapterV2;
import com.example.meiyue.widget.recyclerview.divider.DividerColorItemDecoration;

import java.util.ArrayList;

public class ProductCommentListActivityV2 extends BaseListActivity<GetEvaluationListBean> {

    private ProductCommentAdapterV2 mAdapter;

    @Override
    public void bindDataToView(GetEvaluationListBean bean) {
        if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
            mData_null.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            mAdapter.setDatas(bean.getResult().getItems());
        } else {
            mData_null.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void bindMoreDataToView(GetEvaluationListBean bean) {
        // A non-empty page is appended. An empty one shows the empty view only when the adapter
        // holds no items at all.
        if (bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0) {
            mAdapter.addDatas(bean.getResult().getItems());
        } else {
            if (mAdapter.getItemCount() == 0) {
                mData_null.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("评论");
        // Load-more is switched off, so pulling up does not request further pages.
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
        // The divider is added where the adapter is created, 2 dp tall and drawn in the
        // height_bg_register colour.
        recyclerView.addItemDecoration(new DividerColorItemDecoration(this, 0, DensityUtils.dip2px(this, 2f), getResources().getColor(R.color.height_bg_register)));
        mAdapter = new ProductCommentAdapterV2(this, new ArrayList<>());
        return mAdapter;
    }

    @Override
    protected BasePresenter getPresenter() {
        // Missing extras fall back to 0 for type and businessEntityId, and to null for productId.
        int type = getIntent().getIntExtra("type", 0);
        int businessEntityId = getIntent().getIntExtra("businessEntityId", 0);
        String productId = getIntent().getStringExtra("productId");
        return new ProductCommentListPresenterImlV2(this, type, businessEntityId, productId);
    }

    public static void start(Context context, int type, int businessEntityId, String productId) {
        Intent intent = new Intent(context, ProductCommentListActivityV2.class);
        intent.putExtra("type", type);
        intent.putExtra("businessEntityId", businessEntityId);
        intent.putExtra("productId", productId);
        context.startActivity(intent);
    }
}
