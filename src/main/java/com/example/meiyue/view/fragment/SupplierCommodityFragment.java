/*
 * Shows a seller's service commodities in a two-column staggered grid, one page at a time, inside
 * a pull-to-refresh layout. getInstance packs the arguments that init later reads. The refresh
 * listener sets pageindex to 1 and the load-more listener increments it; both then call
 * getCommodityData, whose callback replaces or appends the adapter's data. In associated-commodity
 * mode, checking an item posts a SelectCommodityBean on the default EventBus. loadData and
 * changeSort both restart loading by triggering an automatic refresh.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.bean.SupplierCommodityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.SupplierCommodityAdapter;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 供应商服务商品
 */
public class SupplierCommodityFragment extends BaseLazyFragment {


    /**
     * Bundle keys written by getInstance and read back in init; if the two sides ever differ, init
     * silently gets the default value (0, null or false).
     */
    private static final String KEY_SELLER_ID = "seller_id";
    private static final String KEY_SORTING = "sorting";
    private static final String KEY_FILTERNEW = "filterNew";
    private RecyclerView recycler_view;

    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;
    private SupplierCommodityAdapter mSupplierCommodityAdapter;
    private String mSortSalesASC = "sellCount asc";//销量升序
    private String mSortPriceASC = "retailPrice asc";//售价升序
    private String mSortPriceDESC = "retailPrice desc";//售价降序
    /**
     * One-based page number sent with each request; a refresh resets it to 1, and load-more
     * increments it before the request is made.
     */
    private int pageindex = 1;
    private int pageSize = 10;
    private List<SupplierCommodityBean.ResultBean.ItemsBean> dataList = new ArrayList<>();
    private double lat = 0.0, lng = 0.0;

    private View mRootView;   //主布局
    private int cityid;
    private String fillter = null;
    private int mSellerId;
    private String mSortStr;
    private Boolean isFilterNew;
    private String proxyId = null;//代理商id
    /**
     * Commodities already selected, passed in through the arguments and handed to the adapter
     * together with every page of results.
     */
    private List<SelectCommodityBean> mSelectCommodityBeanList;

    private Boolean isAssociatedCommodity = false;//是否是代理商服务商品选择绑定

    /**
     * beanList is cast to Serializable, so it must be a serializable List such as ArrayList or
     * null, or the cast throws; filterNew and isAssociate are unboxed by putBoolean, so passing
     * null for either throws NullPointerException.
     */
    public static SupplierCommodityFragment getInstance(int sellerId, String sorting, Boolean filterNew, String id, Boolean isAssociate,
                                                        List<SelectCommodityBean> beanList) {
        SupplierCommodityFragment fragment = new SupplierCommodityFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_SELLER_ID, sellerId);
        bundle.putString(KEY_SORTING, sorting);
        bundle.putBoolean(KEY_FILTERNEW, filterNew);
        bundle.putString("proxyId", id);
        bundle.putBoolean("is_associated_commodity", isAssociate);
        bundle.putSerializable("select_commodity", (Serializable) beanList);

        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_other_type;
    }

    /**
     * The two animations are handled as exclusive: only whichever one is running is finished, and
     * both network callbacks call this so the header or footer does not keep spinning.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {//是否处在刷新状态
            smart_refresh.finishRefresh();//传入false表示刷新失败
        } else if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();//传入false表示加载失败
        }
    }

    //分页获取服务商品数据
    private void getCommodityData() {
        ProgressSubscriber<SupplierCommodityBean> subscriber = new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<SupplierCommodityBean>() {
            @Override
            public void onNext(SupplierCommodityBean bean) {
                closeRefresh();

                // A response without success changes no data; only the animation is stopped.
                if (bean.isSuccess()) {
                    // Page 1 replaces the adapter contents and turns load-more back on, since an
                    // earlier empty page may have turned it off; an empty first page shows the
                    // data_null placeholder instead of the grid.
                    if (pageindex == 1) {
                        smart_refresh.setEnableLoadmore(true);
                        if (bean.getResult().getItems().size() > 0) {
                            data_null.setVisibility(View.GONE);
                            recycler_view.setVisibility(View.VISIBLE);
                            mSupplierCommodityAdapter.setData(bean.getResult().getItems(), mSelectCommodityBeanList);
                        } else {
                            data_null.setVisibility(View.VISIBLE);
                            recycler_view.setVisibility(View.GONE);
                        }
                    } else {
                        // An empty later page marks the end of the list by disabling load-more;
                        // e.g. with pages 1 and 2 full and page 3 empty, load-more is off and
                        // pageindex stays 3 until a refresh.
                        if (bean.getResult().getItems().size() == 0) {

                            smart_refresh.setEnableLoadmore(false);
                        } else {

                            mSupplierCommodityAdapter.addData(bean.getResult().getItems(), mSelectCommodityBeanList);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                closeRefresh();
                // Undoes the increment from load-more so a retry asks for the same page; e.g. a
                // failed request for page 3 leaves pageindex at 2, and the next load-more requests
                // page 3 again; page 1 is never decremented.
                if (pageindex > 1) {
                    pageindex--;
                }
            }
        });
        // The request reads pageindex, pageSize, isFilterNew and mSortStr at call time, so these
        // must be set before each call.
        Api.getUserServiceIml().obtainPagedCommodity(mSellerId, pageindex, pageSize, isFilterNew, mSortStr, this, subscriber);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //unbindDrawables方法是内存优化的关键方法之一，主要是防止Activity在调用onDestroy方法时，由于部分View由于持有Activity的引用而导致的内存泄漏。
        unbindDrawables(mRootView.findViewById(R.id.smart_refresh));
    }

    //该方法主要递归控件树，释放每个控件中相关View的引用，例如View的background,从而彻底的释放由此activity持有的对象的引用，使得内存回收工作得以顺利进行
    private void unbindDrawables(View view) {
        if (view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
        }
        // AdapterView subclasses are skipped because their removeAllViews throws
        // UnsupportedOperationException; other groups are walked children-first and then emptied.
        if (view instanceof ViewGroup && !(view instanceof AdapterView)) {
            int i = 0;
            for (; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }

    @Override
    protected void init(View mRootView) {

        // Assumes the fragment was built by getInstance; without arguments getArguments() returns
        // null and these reads throw.
        mSellerId = getArguments().getInt(KEY_SELLER_ID);
        mSortStr = getArguments().getString(KEY_SORTING);
        isFilterNew = getArguments().getBoolean(KEY_FILTERNEW, false);
        proxyId = getArguments().getString("proxyId");
        isAssociatedCommodity = getArguments().getBoolean("is_associated_commodity");
        // The list may be null when getInstance was given null.
        mSelectCommodityBeanList = (List<SelectCommodityBean>) getArguments().getSerializable("select_commodity");

        this.mRootView = mRootView;
        recycler_view = mRootView.findViewById(R.id.recycler_view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        mSupplierCommodityAdapter = new SupplierCommodityAdapter(getActivity(), dataList, proxyId, isAssociatedCommodity);
        recycler_view.setAdapter(mSupplierCommodityAdapter);


        smart_refresh = mRootView.findViewById(R.id.smart_refresh);

        cityid = (Integer) Hawk.get("DEFAULT_CITY_ID");//获取缓存的城市ID
        data_null = mRootView.findViewById(R.id.data_null);


        lat = Hawk.get("LATITUDE", 0.0);//用户当前位置的纬度
        lng = Hawk.get("LATITUDE", 0.0);


        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the response replace the list rather than append to
                // it.
                pageindex = 1;
                getCommodityData();
            }
        });

        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Incremented before the request; onError rolls it back if the request fails.
                pageindex += 1;
                getCommodityData();
            }
        });

        // The listener is only installed in associated mode, so in normal mode checking an item
        // posts no event.
        if (isAssociatedCommodity) {
            mSupplierCommodityAdapter.setOnCheckCommodityListener(new SupplierCommodityAdapter.OnCheckCommodityListener() {
                @Override
                public void onCheckCommodity(SupplierCommodityBean.ResultBean.ItemsBean bean, Boolean isSelect) {
                    // Copies the item's fields into a new bean and posts it for both selection and
                    // deselection; subscribers tell the two apart by isSelect.
                    SelectCommodityBean selectCommodityBean=new SelectCommodityBean();
                    selectCommodityBean.setCommodityId(bean.getId());
                    selectCommodityBean.setCommodityUrl(bean.getCoverPictureUrl());
                    selectCommodityBean.setCommodityName(bean.getCommodityName());
                    selectCommodityBean.setVirtualPrice(bean.getVirtualPrice());
                    selectCommodityBean.setRealPrice(bean.getRetailPrice());
                    selectCommodityBean.setProxyName(bean.getName());
                    selectCommodityBean.setProxyHeadUrl(bean.getHeadImage());
                    selectCommodityBean.setSelect(isSelect);
                    EventBus.getDefault().post(selectCommodityBean);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // Posted so it runs after the current message, once the layout is attached; autoRefresh
        // then fires the OnRefreshListener from init, which loads page 1.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    /**
     * The new sort string applies to the next request, and loadData restarts from page 1 through
     * the refresh listener.
     */
    public void changeSort(String sort) {
        mSortStr = sort;
        loadData();
    }
}
