/*
 * Lists a technician's services in a two-column staggered grid with pull-to-refresh and load-more.
 * The tech id comes from the "id" argument set by getInStence. loadData starts an automatic
 * refresh: the refresh listener resets pageIndex to 1, while load-more increments it before
 * requestProject runs. A page-1 reply replaces the adapter data or shows the empty view, later
 * pages are appended, and an error rolls pageIndex back; closeRefresh ends whichever indicator is
 * running.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.ArisanSpcialProjectBean;
import com.example.meiyue.modle.net.bean.GetServiceListBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.activity.TechRecommendActivity;
import com.example.meiyue.view.adapter.ChaftsmanProjectAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyProjectFragment extends BaseLazyFragment implements ChaftsmanProjectAdapter.MainClickItemListener {
    private SmartRefreshLayout smart_refresh;
    private RecyclerView recycler_view;
    /**
     * Page number shared by both listeners and the reply callback, which reads it to choose
     * between replacing and appending.
     */
    private int pageIndex = 1;
    private int pageSize = 14;
    private ChaftsmanProjectAdapter mProjectAdapter;
    private List<GetServiceListBean.ResultBean> itemList = new ArrayList<>();
    private String techId = null;
    private RelativeLayout  data_null;
    /**
     * Sort order sent with each request, newest creation time first.
     */
    private String sorting = "creationTime desc";
    private ArisanSpcialProjectBean mProjectBean;

    /**
     * Builds the fragment with the technician id stored under "id", which init reads back.
     */
    public static MyProjectFragment getInStence(String tid) {
        MyProjectFragment mFragment = new MyProjectFragment();
        Bundle mBundle = new Bundle();
        mBundle.putString("id", tid);
        mFragment.setArguments(mBundle);
        return mFragment;
    }

    /**
     * Sets up the two-column grid, the adapter over itemList and the refresh/load-more listeners;
     * no request is made until loadData runs.
     */
    @Override
    protected void init(View view) {
        techId = getArguments().getString("id");
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) view.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager mgLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mProjectAdapter = new ChaftsmanProjectAdapter(getActivity(), itemList);
        recycler_view.setLayoutManager(mgLayoutManager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mProjectAdapter.setClickItemListener(this);
        recycler_view.setAdapter(mProjectAdapter);
         data_null = (RelativeLayout) view.findViewById(R.id.data_null);
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestProject();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {

                // The page number is increased before the request, so onError must undo it on
                // failure.
                pageIndex = pageIndex + 1;
                requestProject();
            }
        });
    }

    private void requestProject() {
        // Passes the token, tech id, a fixed "0", the sort order and the current page; the
        // callback runs with the same pageIndex it was sent with, unless another refresh or load
        // changes it first.
        Api.getShopServiceIml().GetTechService(MyApplication.Token, techId, "0", sorting, pageIndex, this,
                new ProgressSubscriber<ArisanSpcialProjectBean>(false, getActivity(), new SubscriberOnNextListener<ArisanSpcialProjectBean>() {
                    @Override
                    public void onNext(ArisanSpcialProjectBean arisanSpcialProjectBean) {
                        mProjectBean=arisanSpcialProjectBean;
                        closeRefresh();
                        if (arisanSpcialProjectBean.isSuccess()) {
                            // Page 1 decides emptiness: an empty result hides the list and shows
                            // data_null, while an empty later page is simply appended.
                            if (pageIndex == 1) {
                                if (arisanSpcialProjectBean.getResult().size() > 0) {
                                    recycler_view.setVisibility(View.VISIBLE);
                                    data_null.setVisibility(View.GONE);
                                    mProjectAdapter.setData(arisanSpcialProjectBean.getResult());
                                } else {
                                    recycler_view.setVisibility(View.GONE);
                                    data_null.setVisibility(View.VISIBLE);
                                }

                            } else {
                                mProjectAdapter.addData(arisanSpcialProjectBean.getResult());
                            }
                        }
                    }
                      @Override
                      public void onError(Throwable e) {
                          super.onError(e);
                          // Example: if loading page 3 fails, pageIndex goes back to 2, so the
                          // next load-more asks for page 3 again; page 1 is never lowered.
                          if (pageIndex > 1) {
                              pageIndex = pageIndex - 1;
                          }
                          closeRefresh();
                      }
                  }
                ));
    }

    @Override
    protected void loadData() {
        // Posted to the view's queue so autoRefresh runs after the current layout pass; the
        // refresh listener then makes the first request.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }


    /**
     * Opens the recommendation screen for the tapped service and its position; null items are
     * ignored.
     */
    @Override
    public void mainclickItem(GetServiceListBean.ResultBean bean, int position) {
        if (bean != null){
            startActivity(TechRecommendActivity.getIntent(getActivity(), bean,position));
        }

    }
    /**
     * Only one indicator is expected to be active, so refresh is checked first and load-more
     * second.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }
    @Override
    public int getLayoutID() {
        return R.layout.listdataview;

    }
}
