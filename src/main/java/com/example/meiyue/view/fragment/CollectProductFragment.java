/*
 * Lists the user's collected products in a two-column staggered grid with pull-to-refresh and
 * load-more paging. init wires up the views and listeners, and loadData then starts an auto
 * refresh. The refresh listener resets pageIndex to 1 and calls getNoteTag, which asks for one
 * page of pageSize items for the stored user id. The reply replaces the list on page 1 and appends
 * on later pages, and also toggles the empty view and load-more.
 */
package com.example.meiyue.view.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.CollectShoppingBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.CollectProductAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class CollectProductFragment extends BaseLazyFragment {


    private RelativeLayout data_null;
    private RecyclerView recycle_list;
    private CollectProductAdapter mCollectProductAdapter;
    private SmartRefreshLayout refreshLayout;
    private int pageIndex =1 ;
    private int pageSize = 10 ;
    /**
     * Starts empty and is handed to the adapter as its initial data.
     */
    private List<CollectShoppingBean.ResultBean.ItemsBean>  dataList = new ArrayList<>()  ;
    private String urserid;
    @Override
    protected void init(View view) {
        // Hawk returns null for a missing key, and string concatenation then turns it into the
        // text "null", which is sent as the user id.
        urserid= Hawk.get("userid")+"";
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        recycle_list = (RecyclerView) view.findViewById(R.id.recycle_list);
        data_null =  view.findViewById(R.id.data_null);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mCollectProductAdapter = new CollectProductAdapter(getActivity(), dataList);
        recycle_list.setAdapter(mCollectProductAdapter);
        recycle_list.setLayoutManager(manager);
        // Spacing comes from AppConfig.STAGGE_SPACE, and the 2 matches the grid's column count.
        recycle_list.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageIndex =1 ;
                getNoteTag();
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                // pageIndex rises before the request so that getNoteTag reads the next page;
                // onError steps it back.
                pageIndex++ ;
                getNoteTag();
            }
        });

    }

    private void getNoteTag() {
        Api.getShopServiceIml().getCollectShoppCar(urserid, pageIndex, pageSize, this, new ProgressSubscriber<CollectShoppingBean>(false, getActivity(), new SubscriberOnNextListener<CollectShoppingBean>() {
            @Override
            public void onNext(CollectShoppingBean bean) {
                closeRefresh();
                // An empty first page shows the empty view and turns load-more off, since there is
                // nothing to page through. The next pull-to-refresh runs this check again.
                if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                    data_null.setVisibility(View.VISIBLE);
                    recycle_list.setVisibility(View.GONE);
                    refreshLayout.setEnableLoadmore(false);
                } else {
                     // Any other reply turns load-more back on, so a later refresh that finds
                     // items re-enables paging.
                     refreshLayout.setEnableLoadmore(true);
                    data_null.setVisibility(View.GONE);
                    recycle_list.setVisibility(View.VISIBLE);
                    if (pageIndex == 1) {
                        mCollectProductAdapter.setData(bean.getResult().getItems());
                    } else {
                        // An empty later page leaves the list as it is, keeps pageIndex advanced
                        // and leaves load-more on.
                        if (bean.getResult().getItems().size() > 0) {
                            mCollectProductAdapter.addData(bean.getResult().getItems());
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                // On error the indicator stops and a raised pageIndex steps back. The list and the
                // visibility stay as they were.
                super.onError(e);
                if (pageIndex > 1) {
                    pageIndex--;
                }
                closeRefresh();
            }
        }));
    }


    @Override
    public int getLayoutID() {
        return R.layout.base_list_fragment_layout;
    }

    @Override
    protected void loadData() {

        // Posting waits until the layout is attached. refreshLayout is set in init, so init must
        // run before this.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });

    }
        /**
         * Finishes only the active indicator, checking refresh first. With neither running it does
         * nothing.
         */
        private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }
}
