/*
 * Shows one commodity type's products in a two-column staggered grid, loading pages of 15 from the
 * shop service, with pull-to-refresh, load-more and a return-to-top button. getInstance stores the
 * type id and an isloaddata flag as arguments. init reads them, wires the views and sets listeners
 * that adjust pageIndex before calling requestData. loadData starts the first refresh only when
 * isloaddata is true, while changeCommoditySort stores new sort values and refreshes from the top.
 * requestData replaces the list for page 1, appends for later pages, and steps pageIndex back on
 * error.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.OnLineAllAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class OnLineOtherAllFragment extends BaseLazyFragment {
    private String commodityTypeId;//商品类型Id
    private ImageView ivReturnTop;//返回顶部
    private RecyclerView recycler_view;
    /**
     * When false, loadData does nothing, and the first page waits for a pull or for
     * changeCommoditySort.
     */
    private boolean isloaddata;
    private OnLineAllAdapter mAdapter;
    private SmartRefreshLayout smart_refresh;

    /**
     * 1-based page number: reset to 1 on refresh, raised by load-more and lowered again when a
     * load-more fails.
     */
    private int pageIndex = 1;
    private int pageSize = 15;
    private RelativeLayout data_null;
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    /**
     * Sort parameters sent with each request; changeCommoditySort replaces both.
     */
    private String mCurrentSortStr = "";
    private Boolean isCommodityNew = false;


    /**
     * Arguments set here are read back in init, which dereferences getArguments directly and so
     * expects the fragment to come from this factory.
     */
    public static OnLineOtherAllFragment getInstance(String id, boolean isloaddata) {
        OnLineOtherAllFragment fragment = new OnLineOtherAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putBoolean("isloaddata",isloaddata);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View view) {
        commodityTypeId = getArguments().getString("id");
        isloaddata = getArguments().getBoolean("isloaddata");

        ivReturnTop = view.findViewById(R.id.iv_return_top);
        smart_refresh = view.findViewById(R.id.smart_refresh);
        recycler_view = view.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        mAdapter = new OnLineAllAdapter(getActivity(), dataList, false);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(manager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        recycler_view.setAdapter(mAdapter);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 before the request makes the response replace the list instead of
                // appending.
                pageIndex = 1;
                requestData(false);
            }
        });

        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Raised before the request; onError lowers it again if the call fails.
                pageIndex++;
                requestData(false);
            }
        });

        setReturnTopView();
    }

    private void requestData(Boolean isProgress){
        // Both listeners pass isProgress false.
        Api.getShopServiceIml().GetShopOtherTypeData(MyApplication.Token, commodityTypeId, pageIndex, pageSize,isCommodityNew,mCurrentSortStr,new ProgressSubscriber<>(isProgress, getActivity(), new SubscriberOnNextListener<AgentRepertoryBean>() {
            @Override
            public void onNext(AgentRepertoryBean agentRepertoryBean) {
                // Closing first means the refresh or load-more indicator stops whatever the
                // response holds.
                closeRefresh();
                if (agentRepertoryBean.isSuccess()) {
                    // An empty first page shows the placeholder and returns without touching the
                    // adapter. An empty later page falls through, keeps the list visible and
                    // appends nothing.
                    if (pageIndex==1&&agentRepertoryBean.getResult().getItems().size() < 1) {
                        recycler_view.setVisibility(View.GONE);
                        data_null.setVisibility(View.VISIBLE);
                        return;
                    }else {
                        recycler_view.setVisibility(View.VISIBLE);
                        data_null.setVisibility(View.GONE);
                    }
                    // For example, after a refresh pageIndex is 1 and the items replace the list;
                    // after two load-mores it is 3 and the items are appended.
                    if(pageIndex==1) {
                        mAdapter.setData(agentRepertoryBean.getResult().getItems());
                    }else {
                        mAdapter.addData(agentRepertoryBean.getResult().getItems());
                    }
                } else {
                    // A failed response shows the server's message and leaves pageIndex unchanged;
                    // only onError steps it back.
                    ToastUtils.s(agentRepertoryBean.getError().getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // If page 3 fails, pageIndex drops back to 2, so the next load-more asks for 3
                // again; page 1 is never lowered.
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        }));
    }


    /**
     * Refresh is checked first, so at most one of the two indicators is finished per call.
     */
    private void closeRefresh(){
        if(smart_refresh.isRefreshing()){
            smart_refresh.finishRefresh();
        }else if(smart_refresh.isLoading()){
            smart_refresh.finishLoadmore();
        }
    }


    @Override
    protected void loadData() {
        if (isloaddata){
            smart_refresh.post(new Runnable() {
                @Override
                public void run() {
                    smart_refresh.autoRefresh();
                }
            });
        }
    }
    /**
     * Same as loadData but without the isloaddata check.
     */
    protected void mloadData() {
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }




    @Override
    public int getLayoutID() {
        return R.layout.activity_onlineother_fragment;
    }

    /**
     * The new values are read by the next requestData call. If a refresh is already running, no
     * new refresh is started.
     */
    public void changeCommoditySort(Boolean isCommodityNew,String mCurrentSortStr){
        recycler_view.scrollToPosition(0);
        this.isCommodityNew = isCommodityNew;
        this.mCurrentSortStr = mCurrentSortStr;
        if(smart_refresh.isRefreshing()){
            return;
        }else {
            mloadData();
        }
    }



    /**
     * Shows the return-top button once the list is scrolled away from the top, and uses it to jump
     * back.
     */
    private void setReturnTopView() {
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        StaggeredGridLayoutManager mM = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                        // Size 2 matches the grid's two spans, one first-visible position per
                        // span.
                        int firstVisibleItem[] = new int[2];
                        mM.findFirstVisibleItemPositions(firstVisibleItem);
                        //如果列表第一个可见item大于1，则说明向下滑动，显示出现置顶按钮；反之说明向上滑动，隐藏置顶按钮
                        //2 不规则设定
                        if (firstVisibleItem[0] < 2) {
                            // Only span 0 is checked: positions 0 and 1 hide the button, and 2 or
                            // more show it.
                            ivReturnTop.setVisibility(View.GONE);
                        } else {
                            ivReturnTop.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any failure here is caught, and the button keeps its previous state.
                        e.getStackTrace();
                    }

                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        ivReturnTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With fewer than 2 items the tap does nothing and the button stays as it is.
                if (recycler_view.getAdapter().getItemCount() >= 2) {
                    recycler_view.scrollToPosition(0);
                    ivReturnTop.setVisibility(View.GONE);
                }
            }
        });
    }

}
