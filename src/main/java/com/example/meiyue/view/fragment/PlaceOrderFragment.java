/*
 * Lists nearby shops of one category in a vertical list, with pull-to-refresh and paged load-more
 * of pageSize items. The category comes from the "id" int argument as a string; init wires the
 * adapter and listeners and posts an automatic refresh. Each refresh or load-more calls
 * requestGetPaged, which replaces the list on page 1 and appends later pages. Load-more is
 * switched off when the first page is empty or a later page has fewer than pageSize items, and a
 * refresh switches it back on. Tapping a shop opens one of two detail screens for a logged-in user
 * or the login screen otherwise, and onDestroyView detaches drawables and removes child views
 * under the root layout.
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

/*
* 同城
* */
public class PlaceOrderFragment extends BaseFragment implements FindIndexAdapter.ItemClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recycler_view;
    private RelativeLayout data_null;
    private FindIndexAdapter mfindindexAdapter;
    private List<FindNearbyshopDataBean.ResultBean.ItemsBean> itemList = new ArrayList<>();
    /**
     * One-based page number shared by the listeners and the response callbacks.
     */
    private int pageIndex = 1;
    /**
     * Page length sent to the server; a later page shorter than this is taken as the last one.
     */
    private int pageSize = 10;
    /**
     * Stays null when there are no arguments; with arguments but no "id" key, getInt returns 0, so
     * typeId becomes "0".
     */
    private String typeId;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_findshop_index;
    }

    @Override
    protected void init(View mRootView) {
        // Kept so that onDestroyView can find the root layout.
        this.mRootView = mRootView;

        Bundle bundle = getArguments();
        if (bundle != null) {
            int id = bundle.getInt("id");
            typeId = id + "";
        }

        refreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout);
        recycler_view = (RecyclerView) mRootView.findViewById(R.id.recycler_view);
        data_null = (RelativeLayout) mRootView.findViewById(R.id.data_null);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        recycler_view.setLayoutManager(mLayoutManager);
        mfindindexAdapter = new FindIndexAdapter(getActivity(), itemList);
        mfindindexAdapter.setListener(this);
        recycler_view.setAdapter(mfindindexAdapter);
        // Posted, so it runs after init has returned and after the OnRefreshListener below is
        // registered; autoRefresh fires that listener for the first load.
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
                // Turns load-more back on in case an earlier empty or short page switched it off.
                PlaceOrderFragment.this.refreshLayout.setEnableLoadmore(true);
                requestGetPaged();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex++;
                requestGetPaged();
            }
        });
    }

    private void requestGetPaged() {
        // The callbacks read pageIndex when the response arrives, so they expect it to still match
        // the page that was requested.
        Api.getShopServiceIml().GetNearbyOrderShopList(pageIndex, pageSize,typeId ,"", this,
                new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<FindNearbyshopDataBean>() {
                    @Override
                    public void onNext(FindNearbyshopDataBean bean) {
                        closeRefresh();

                        // An empty first page turns load-more off, clears the previous items and
                        // shows the empty view.
                        if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                            refreshLayout.setEnableLoadmore(false);
                            itemList = bean.getResult().getItems();
                            mfindindexAdapter.setData(bean.getResult().getItems());
                            data_null.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                            return;
                        }
                        refreshLayout.setEnableLoadmore(true);
                        data_null.setVisibility(View.GONE);
                        recycler_view.setVisibility(View.VISIBLE);
                        if (pageIndex == 1) {
                            // itemList is the list that clickItemListener indexes by adapter
                            // position.
                            itemList = bean.getResult().getItems();
                            mfindindexAdapter.setData(bean.getResult().getItems());
                        } else {
                            // Example: with pageSize 10, a page 3 holding 7 items appends them and
                            // turns load-more off; a page of exactly 10 keeps it on, and a
                            // following empty page then turns it off.
                            if (bean.getResult().getItems().size() < pageSize)
                                refreshLayout.setEnableLoadmore(false);
                            mfindindexAdapter.addData(bean.getResult().getItems());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure shows the empty view and hides the list, even when earlier
                        // pages were already shown; pageIndex steps back so the next load-more
                        // asks for the same page.
                        closeRefresh();
                        super.onError(e);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        data_null.setVisibility(View.VISIBLE);
                        recycler_view.setVisibility(View.GONE);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();

                    }
                }));
    }

    private void closeRefresh() {
        // Stops whichever indicator is active, checking refresh first; if neither is running,
        // nothing happens.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }
    }

    private View mRootView;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Starts from the view with id rl_root; if no such view exists, findViewById returns null
        // and unbindDrawables does nothing.
        unbindDrawables(mRootView.findViewById(R.id.rl_root));
    }

    private void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                // Clearing the callback detaches the background drawable from the view being torn
                // down.
                view.getBackground().setCallback(null);
            }
            // AdapterView is skipped because its removeAllViews throws
            // UnsupportedOperationException, so its children are neither visited nor removed.
            if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
                // Children are visited before removeAllViews, so every nested background is
                // cleared first.
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    unbindDrawables(((ViewGroup) view).getChildAt(i));
                }
                ((ViewGroup) view).removeAllViews();
            }
        }
    }

    @Override
    public void clickItemListener(int position, int type, String tvId) {
        if (MyApplication.ISLOGIN) {
            // The type is compared with DiscountFragment's cosmetics constant; that type opens the
            // hair detail screen with the leader id and tvId, and any other type opens the show
            // detail screen with only the leader id.
            if (type == DiscountFragment.Companion.getTYPE_COSMETICS()) {
                StoreDetailHairActivity.Companion.startActivity(getContext(), itemList.get(position).getLeaderId(), tvId, false);
            } else {
                StoreDetailShowActivity.startActivity(getContext(), itemList.get(position).getLeaderId());
            }
        } else {
            // When the user is not logged in, the login screen opens with a custom transition
            // instead of the shop.
            UserLoginActivity.starActivity(getActivity());
            getActivity().overridePendingTransition(R.anim.activity_enter_anim, R.anim.activity_exit);
        }
    }
}
