/*
 * Shows the current user's notices in a single-column list, with a MultiTypeAdapter whose only
 * registered item type is handled by ArisanMyMessageItemBinder. init sets up the views, turns
 * load-more off and starts an automatic refresh. The refresh resets pageIndex and calls
 * getOrderNotice. Each successful response rebuilds the whole item list; an empty or failed
 * response switches to the empty state instead. loadData is left empty, so all loading starts from
 * init.
 */
package com.example.meiyue.view.fragment;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.ArisanMyMessageBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.viewholder.ArisanMyMessageItemBinder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.trello.rxlifecycle.LifecycleProvider;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 我的消息
 */
public class ArisanMessageFragment extends BaseLazyFragment {
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;

    private MultiTypeAdapter mMultiTypeAdapter;
    /**
     * Holds the items from the latest response; replaced on every successful request.
     */
    private List<ArisanMyMessageBeanV2.ResultBean.ItemsBean> mLstApplyStore;
    private int pageIndex = 1;
    private ArisanMyMessageItemBinder mArisanMyMessageItemBinder;

    @Override
    protected void init(View v) {
        smart_refresh = (SmartRefreshLayout) v.findViewById(R.id.smart_refresh);
        smart_refresh.setEnableLoadmore(false);//禁止上拉
        recycler_view = (RecyclerView) v.findViewById(R.id.recycler_view);
        // The background starts white and is changed later by the response handler and by
        // setNullData.
        recycler_view.setBackgroundColor(0xFFFFFFFF);
        data_null = (RelativeLayout) v.findViewById(R.id.data_null);
        recycler_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        mMultiTypeAdapter= new MultiTypeAdapter();
        // The binder gets the app token and the activity when it is created, not per request.
        mArisanMyMessageItemBinder = new ArisanMyMessageItemBinder(MyApplication.Token, getActivity());
        mMultiTypeAdapter.register(ArisanMyMessageBeanV2.ResultBean.ItemsBean.class,mArisanMyMessageItemBinder);
        recycler_view.setAdapter(mMultiTypeAdapter);
        initListener();
    }

    /**
     * 监听
     */
    private void initListener() {
        smart_refresh.autoRefresh();//第一次进入触发自动刷新
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refresh) {
                pageIndex = 1;
                getOrderNotice();//请求数据
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refresh) {
                pageIndex++;
                getOrderNotice();//请求数据
            }
        });
    }

    /**
     * 请求消息列表
     */
    private void getOrderNotice() {
        // The activity is cast to LifecycleProvider, so the hosting activity must implement it.
        Api.getShopServiceIml().GetUserNoticeList(MyApplication.Token,(LifecycleProvider) getActivity()
                ,new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<ArisanMyMessageBeanV2>() {
                    @Override
                    public void onNext(ArisanMyMessageBeanV2 s) {
                        // The indicator is closed before success is checked, so every response
                        // stops the spinner.
                        ArisanMessageFragment.this.closeRefresh();//关闭刷新
                        if (s.isSuccess()) {
                            mLstApplyStore = s.getResult().getItems();
                            // A new list is built on each response, so items replace the shown
                            // list rather than being appended to it.
                            List<Object> items = new ArrayList<>();

                            if (mLstApplyStore != null && mLstApplyStore.size() > 0) {
                                data_null.setVisibility(View.GONE);
                                // A list with items gets a light grey background; setNullData
                                // switches it to black.
                                recycler_view.setBackgroundColor(Color.parseColor("#faf9f9"));
                                recycler_view.setVisibility(View.VISIBLE);
                                items.addAll(mLstApplyStore);
                                mMultiTypeAdapter.setItems(items);
                                mMultiTypeAdapter.notifyDataSetChanged();
                            }else {
                                setNullData();
                            }
                        } else {
                            setNullData();
                        }
                    }
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // On a request error only the indicator is stopped; the list and empty
                        // view stay as they were.
                        ArisanMessageFragment.this.closeRefresh();
                    }
                }));
    }

    private void setNullData() {
        recycler_view.setBackgroundColor(Color.parseColor("#000000"));
        data_null.setVisibility(View.VISIBLE);
        recycler_view.setVisibility(View.GONE);

    }

    /**
     * Checks refresh and load-more separately, so both indicators are finished if both are
     * running.
     */
    public void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    public int getLayoutID() {
        return R.layout.listdataview;
    }
}
