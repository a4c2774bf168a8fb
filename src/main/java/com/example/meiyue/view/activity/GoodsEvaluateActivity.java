/*
 * Shows a paged list of reviews for the productId and productType passed in the intent. The first
 * page loads when the view is built. Pull-to-refresh resets pageIndex to 1 and load-more
 * increments it, and both go through getGoodsEvaluation. That method uses pageIndex to decide
 * whether a response replaces the list, shows the empty view, or is appended. A failed request
 * undoes a load-more increment so the same page is asked for again.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseFrameActivity;
import com.example.meiyue.modle.net.bean.GoodsEvaluationBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.adapter.GoodsEvaluateAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品评价(所有评价列表)
 */
public class GoodsEvaluateActivity extends BaseFrameActivity implements View.OnClickListener {
    private int pageIndex = 1;
    private int productId = 0;
    /**
     * Overwritten in initChildView, where a missing extra gives 0 instead of this 1.
     */
    private int productType = 1;
    private GoodsEvaluateAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private TextView tv_message, tv_title;
    private ImageView img_back;
    private SmartRefreshLayout mRefreshLayout;
    private RelativeLayout data_null;
    private List<GoodsEvaluationBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    /**
     * 打开商品评价列表
     */
    public static void starActivity(Context context, int productId, int productType) {
        Intent intent = new Intent();
        intent.setClass(context, GoodsEvaluateActivity.class);
        intent.putExtra("productId", productId);
        intent.putExtra("productType", productType);
        context.startActivity(intent);
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        img_back = (ImageView) findViewById(R.id.img_back);
        productId = getIntent().getIntExtra("productId", 0);
        productType = getIntent().getIntExtra("productType", 0);
        tv_title = (TextView) findViewById(R.id.title);
        tv_title.setText("商品评价");
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.smart_refresh);
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) findViewById(R.id.data_null);
        tv_message = (TextView) findViewById(R.id.tv_message);

        // The adapter starts with the empty dataList; later pages reach it through setData and
        // addData.
        mAdapter = new GoodsEvaluateAdapter(this, dataList);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        getGoodsEvaluation();
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        img_back.setOnClickListener(this);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageIndex = 1;
                getGoodsEvaluation();
            }
        });
        mRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                pageIndex++;
                getGoodsEvaluation();
            }
        });
    }

    /**
     * 获取商品评论列表
     */
    private void getGoodsEvaluation() {
        // pageIndex is read when the request is built, so the refresh and load-more listeners must
        // update it before calling this method.
        Api.getShopServiceIml().getGoodsEvaluation(MyApplication.Token, productId, pageIndex, productType, new ProgressSubscriber<>(false, this, new SubscriberOnNextListener<GoodsEvaluationBean>() {
            @Override
            public void onNext(GoodsEvaluationBean bean) {
                // Runs before the success check, so the refresh or load spinner stops whatever the
                // outcome.
                closeRefresh();
                if (bean.isSuccess()) {
                    // An empty first page hides the list and shows the "暂无商品评价" message. The early
                    // return leaves the adapter's old rows in place but hidden.
                    if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                        mRecyclerView.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        tv_message.setText("暂无商品评价");
                        return;
                    } else if (pageIndex == 1 && bean.getResult().getItems().size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                        mAdapter.setData(bean.getResult().getItems());
                    } else if (bean.getResult().getItems().size() > 0) {
                        mAdapter.addData(bean.getResult().getItems());
                    }
                } else {
                    ToastUtils.s(bean.getError().getMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If load-more moved from page 2 to 3 and failed, this goes back to 2, so the next
                // load-more asks for 3 again. Page 1 is never taken below 1.
                if (pageIndex > 1)
                    pageIndex--;
                closeRefresh();
            }
        }));
    }

    @Override
    public void bindDataToView(Object advertBean) {

    }

    @Override
    public void bindMoreDataToView(Object advertBean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_evaluate;
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                finish();
                break;
        }
    }

    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        // Only the animation that is actually running is finished, since the same callback serves
        // both refresh and load-more.
        if (mRefreshLayout.isRefreshing())
            mRefreshLayout.finishRefresh();
        if (mRefreshLayout.isLoading())
            mRefreshLayout.finishLoadmore();
    }

}
