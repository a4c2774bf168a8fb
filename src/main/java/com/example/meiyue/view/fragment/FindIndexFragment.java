/*
 * Shows a paged list of nearby shops, optionally narrowed by a type id from the fragment
 * arguments, with pull-to-refresh and load-more from a SmartRefreshLayout. Both gestures adjust
 * pageIndex and call requestGetPaged. Its callback replaces the adapter data on page 1, appends it
 * on later pages and turns load-more on or off based on the page size. Tapping a shop opens the
 * login screen for a guest, or one of two store detail activities chosen by the item type. When
 * the view is destroyed, drawable callbacks under the root layout are cleared and its child views
 * are removed.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.MyApplication;
import com.example.meiyue.modle.net.bean.FindNearbyshopDataBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.view.activity.StoreDetailHairActivity;
import com.example.meiyue.view.activity.StoreDetailShowActivity;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.activity.user.UserLoginActivity;
import com.example.meiyue.view.adapter.FindIndexAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FindIndexFragment extends BaseFragment implements FindIndexAdapter.ItemClickListener {

    private View mRootView;
    private RecyclerView recycler_view;
    private FindIndexAdapter mfindindexAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Holds the first page's items; only page 1 results replace it, and clickItemListener reads
     * leader ids from it by position.
     */
    private List<FindNearbyshopDataBean.ResultBean.ItemsBean> itemList = new ArrayList<>();
    private RelativeLayout data_null;
    private int pageIndex = 1;
    /**
     * Items per request; a later page shorter than this turns load-more off.
     */
    private int pageSize = 10;
    /**
     * Shop type filter taken from the "id" argument; it stays null when no arguments are set.
     */
    private String typeId = null;

    @Override
    protected void init(View rootview) {
        mRootView = rootview;

        Bundle en = getArguments();
        if (en != null) {
            typeId = en.getString("id");
        }

        refreshLayout = (SmartRefreshLayout) rootview.findViewById(R.id.refreshLayout);
        recycler_view = (RecyclerView) rootview.findViewById(R.id.recycler_view);
        View rl_root = rootview.findViewById(R.id.rl_root);
        rl_root.setBackgroundResource(R.color.white);
        data_null = (RelativeLayout) rootview.findViewById(R.id.data_null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(layoutManager);
        mfindindexAdapter = new FindIndexAdapter(getActivity(), itemList);
        mfindindexAdapter.setListener(this);
        recycler_view.setAdapter(mfindindexAdapter);

        // Posted so it runs after layout, by which time the refresh listener below is registered
        // and handles this first load.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                // A refresh re-enables load-more that an empty or short page turned off.
                FindIndexFragment.this.refreshLayout.setEnableLoadmore(true);
                requestGetPaged();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // Advanced before the request; onError steps it back if the page fails.
                pageIndex++;
                requestGetPaged();
            }
        });
    }

    private void requestGetPaged() {

        Api.getShopServiceIml().getFindNearbyShopData(pageIndex, pageSize, typeId, "", this,new ProgressSubscriber<FindNearbyshopDataBean>(false, getActivity(), new SubscriberOnNextListener<FindNearbyshopDataBean>() {
            @Override
            public void onNext(FindNearbyshopDataBean findNearbyshopDataBean) {
                // Stops the refresh or load-more animation before the result is applied, whatever
                // the result holds.
                closeRefresh();
                // An empty first page disables load-more, clears the previous items and shows the
                // empty view.
                if (pageIndex == 1 && findNearbyshopDataBean.getResult().getItems().size() < 1) {
                    refreshLayout.setEnableLoadmore(false);
                    itemList = findNearbyshopDataBean.getResult().getItems();
                    mfindindexAdapter.setData(findNearbyshopDataBean.getResult().getItems());
                    data_null.setVisibility(View.VISIBLE);
                    recycler_view.setVisibility(View.GONE);
                    return;
                } else {
                    refreshLayout.setEnableLoadmore(true);
                }
                data_null.setVisibility(View.GONE);
                recycler_view.setVisibility(View.VISIBLE);
                // Page 1 replaces both itemList and the adapter rows.
                if (pageIndex == 1) {
                    itemList = findNearbyshopDataBean.getResult().getItems();

                    mfindindexAdapter.setData(findNearbyshopDataBean.getResult().getItems());
                } else {
                    // A short later page means there is nothing further, so load-more is turned
                    // off. For example, 7 items with pageSize 10 turns it off, while a full page
                    // of 10 leaves it on.
                    if (findNearbyshopDataBean.getResult().getItems().size() < pageSize) {
                        refreshLayout.setEnableLoadmore(false);
                    }
                    mfindindexAdapter.addData(findNearbyshopDataBean.getResult().getItems());
                }
            }

            @Override
            public void onError(Throwable e) {
                closeRefresh();
                super.onError(e);
                // A failed later page steps pageIndex back so the next load-more retries the same
                // page, and the rows already shown stay as they are.
                if (pageIndex > 1) {
                    pageIndex--;
                    return;
                }
                // A failed first page hides the list and shows the empty placeholder instead.
                data_null.setVisibility(View.VISIBLE);
                recycler_view.setVisibility(View.GONE);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }


    /**
     * 关闭刷新
     */
    private void closeRefresh() {
        // Finishes whichever of the two animations is active.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears drawables from the root layout downward when the view goes away.
        unbindDrawables(mRootView.findViewById(R.id.rl_root));
    }

    /**
     * Detaches each background drawable's callback so it no longer refers to its view, recursing
     * into child views. Children are removed from every ViewGroup except AdapterView subclasses,
     * whose removeAllViews throws UnsupportedOperationException.
     */
    private void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
        }
        if ((view instanceof ViewGroup) && !(view instanceof AdapterView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }

    }


    @Override
    public int getLayoutID() {
        return R.layout.fragment_findshop_index;
    }

    @Override
    public void clickItemListener(int position, int type, String userId) {
        // Guests are sent to login with a custom transition instead of to the store page.
        if (!MyApplication.ISLOGIN) {
            UserLoginActivity.starActivity(getActivity());
            getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
        } else {

            // Cosmetics-type items open the hair store detail with the leader id and the tapped
            // user id; any other type opens the show store detail with only the leader id.
            if (type == DiscountFragment.Companion.getTYPE_COSMETICS()) {
                StoreDetailHairActivity.Companion.startActivity(getContext(), itemList.get(position).getLeaderId(), userId, false);
            } else {
                StoreDetailShowActivity.startActivity(getContext(), itemList.get(position).getLeaderId());
            }
        }
    }
}
