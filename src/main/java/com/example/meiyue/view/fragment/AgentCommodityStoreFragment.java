/*
 * Loads the commodities a partner promotes, page by page, into a two-column staggered grid and
 * lets the user act on each row. init reads the starter's arguments and wires up the adapter and
 * the pull-to-refresh listeners. loadData starts the first refresh, and every refresh or load-more
 * goes through requestCommodities, which replaces the list on page 1 and appends on later pages. A
 * tap on a row's mark reaches addAgentListener, which adds or removes a commodity proxy over the
 * network and then updates that row, while check boxes in associated mode reach onCheckCommodity.
 * The picked list is shared by reference with the host and saved as a copy across recreation.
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
import com.example.meiyue.modle.net.bean.AgentCommodityBean;
import com.example.meiyue.modle.net.bean.NoneDataBean;
import com.example.meiyue.modle.net.bean.SelectCommodityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.net.net_retrofit.iml.UserServiceIml;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.adapter.AgentCommodityStoreAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * One tab of a partner's store: the commodities the partner promotes (commodityProxy/GetPaged) of
 * one top-level type (0 = all types), ten per page, as a two-column grid.
 * - In the partner's own store a row's mark removes the commodity from the store; in associated
 *   mode (picking commodities for a post) each row has a check box instead, and a change is posted
 *   on EventBus as a SelectCommodityBean for the hosting activity.
 * - In another partner's store a partner can take the commodity into or out of their own store.
 */
public class AgentCommodityStoreFragment extends BaseLazyFragment
        implements AgentCommodityStoreAdapter.AddClickListener, AgentCommodityStoreAdapter.OnCheckCommodityListener {

    /**
     * Argument keys are written by getInstance and read back in init. KEY_SELECTED is used only in
     * the saved-state bundle.
     */
    private static final String KEY_TYPE_ID = "typeId";
    private static final String KEY_FILTER = "filter";
    private static final String KEY_PROXY_USER_ID = "proxyUserId";
    private static final String KEY_SELF_STORE = "isSelfStore";
    private static final String KEY_ASSOCIATED = "isAssociatedCommodity";
    private static final String KEY_SELECTED = "selectCommodity";
    /**
     * The same page size is sent with every request. Page indexes count from 1.
     */
    private static final int PAGE_SIZE = 10;

    private int mTypeId;
    /**
     * Search text given by the starter (always null so far). The store endpoint takes no search
     * text; the store's search box opens PublicSearchActivity instead.
     */
    private String mFilter;
    private int mProxyUserId;
    private boolean mIsSelfStore;
    private boolean mIsAssociatedCommodity;
    /**
     * This is the host's own list object when the starter passed one. Otherwise it is restored in
     * onCreate or created empty in init.
     */
    private List<SelectCommodityBean> mSelectedList;
    /**
     * Holds the page requested last. A refresh resets it to 1, load-more raises it before the
     * request, and a failed load-more lowers it back.
     */
    private int mPageIndex = 1;

    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh;
    private RelativeLayout data_null;
    private AgentCommodityStoreAdapter mAdapter;
    /**
     * Passed to the adapter when it is built and again through setData after each page-1 load,
     * which clears and refills it.
     */
    private final List<AgentCommodityBean.ResultBean.AgentCommodity> mDataList = new ArrayList<>();

    /**
     * @param typeId                top-level commodity type, 0 for all
     * @param filter                search text, or null
     * @param proxyUserId           the partner whose store this is
     * @param isSelfStore           the store belongs to the logged-in user
     * @param isAssociatedCommodity the store is open to pick commodities for a post
     * @param selectCommodityList   commodities already picked (shared with the host)
     */
    public static AgentCommodityStoreFragment getInstance(int typeId, String filter, int proxyUserId, Boolean isSelfStore,
                                                          Boolean isAssociatedCommodity, List<SelectCommodityBean> selectCommodityList) {
        AgentCommodityStoreFragment fragment = new AgentCommodityStoreFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(KEY_TYPE_ID, typeId);
        bundle.putString(KEY_FILTER, filter);
        bundle.putInt(KEY_PROXY_USER_ID, proxyUserId);
        // A null Boolean is stored as false, so both flags are always present in the arguments.
        bundle.putBoolean(KEY_SELF_STORE, isSelfStore != null && isSelfStore);
        bundle.putBoolean(KEY_ASSOCIATED, isAssociatedCommodity != null && isAssociatedCommodity);
        fragment.setArguments(bundle);
        // Kept by reference so that the host's list and this tab's marks stay the same list.
        fragment.mSelectedList = selectCommodityList;
        return fragment;
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_online_other_type;
    }

    @Override
    protected void init(View rootView) {
        Bundle args = getArguments();
        if (args != null) {
            // Missing keys fall back to type 0 (all types), user 0 and both flags false. Without
            // any arguments the fields keep their defaults, which are the same values.
            mTypeId = args.getInt(KEY_TYPE_ID, 0);
            mFilter = args.getString(KEY_FILTER);
            mProxyUserId = args.getInt(KEY_PROXY_USER_ID, 0);
            mIsSelfStore = args.getBoolean(KEY_SELF_STORE, false);
            mIsAssociatedCommodity = args.getBoolean(KEY_ASSOCIATED, false);
        }
        // A starter that passed no list, with no saved state, leaves this null. It becomes an
        // empty list so the adapter calls below never receive null.
        if (mSelectedList == null) {
            mSelectedList = new ArrayList<>();
        }
        recycler_view = (RecyclerView) rootView.findViewById(R.id.recycler_view);
        smart_refresh = (SmartRefreshLayout) rootView.findViewById(R.id.smart_refresh);
        data_null = (RelativeLayout) rootView.findViewById(R.id.data_null);

        // Two columns, matching the span count given to StaggerItemDecoration.
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler_view.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        // The two mode flags are handed to the adapter only here, at construction.
        mAdapter = new AgentCommodityStoreAdapter(getActivity(), mDataList, mIsSelfStore, mIsAssociatedCommodity);
        mAdapter.setAddListener(this);
        mAdapter.setOnCheckCommodityListener(this);
        recycler_view.setAdapter(mAdapter);

        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, and that page's response replaces the
                // whole list.
                mPageIndex = 1;
                requestCommodities();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // The index moves forward before the request. requestCommodities moves it back if
                // that page fails.
                mPageIndex++;
                requestCommodities();
            }
        });
    }

    @Override
    protected void loadData() {
        // Posted so that autoRefresh runs later from the view's message queue rather than inside
        // loadData. autoRefresh shows the header and fires the refresh listener set in init, so
        // the first load takes the page-1 path.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    private void requestCommodities() {
        // The page is captured at call time, so the callback handles the page it asked for even if
        // mPageIndex changes before the response arrives.
        final int page = mPageIndex;
        // Type 0 means every type, which the endpoint takes as an absent parameter.
        Integer typeParentId = mTypeId == 0 ? null : mTypeId;
        // The request runs on the io scheduler and the result is delivered on the main thread.
        // bindToLifecycle ends the subscription with the fragment's lifecycle, so the callbacks
        // below stop touching views after that.
        UserServiceIml.getInstance().create().apiInterface
                .obtainAgentCommodity(MyApplication.Token, typeParentId, mProxyUserId, PAGE_SIZE, page)
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<AgentCommodityBean>bindToLifecycle())
                .subscribe(new ProgressSubscriber<AgentCommodityBean>(false, getActivity(), new SubscriberOnNextListener<AgentCommodityBean>() {
                    @Override
                    public void onNext(AgentCommodityBean bean) {
                        // Both indicators are finished first, so a failed or empty response still
                        // stops the spinner.
                        closeRefresh();
                        if (!bean.isSuccess() || bean.getResult() == null) {
                            // A failed load-more rolls the index back. For example, load-more from
                            // page 1 sets the index to 2, the failure sets it back to 1, and the
                            // next load-more asks for page 2 again. A failed page 1 leaves the old
                            // list on screen.
                            if (page > 1) {
                                mPageIndex = page - 1;
                            }
                            return;
                        }
                        List<AgentCommodityBean.ResultBean.AgentCommodity> items = bean.getResult().getItems();
                        // A missing items array is treated as an empty page.
                        if (items == null) {
                            items = new ArrayList<>();
                        }
                        // Page 1 replaces the content and chooses between the grid and the empty
                        // view. Later pages only append and never toggle those views.
                        if (page == 1) {
                            mDataList.clear();
                            mDataList.addAll(items);
                            mAdapter.setData(mDataList, mSelectedList);
                            boolean empty = mDataList.isEmpty();
                            data_null.setVisibility(empty ? View.VISIBLE : View.GONE);
                            recycler_view.setVisibility(empty ? View.GONE : View.VISIBLE);
                        } else if (!items.isEmpty()) {
                            mAdapter.addData(items, mSelectedList);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base subscriber's onError runs first. Then the spinner is stopped
                        // and the index rolled back, just as in onNext.
                        super.onError(e);
                        closeRefresh();
                        if (page > 1) {
                            mPageIndex = page - 1;
                        }
                    }
                }));
    }

    /**
     * Finishes whichever of the two indicators is running, so both a refresh and a load-more end
     * through this one call.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing()) {
            smart_refresh.finishRefresh();
        }
        if (smart_refresh.isLoading()) {
            smart_refresh.finishLoadmore();
        }
    }

    /**
     * The row's mark: own store removes the commodity from it; another store adds it to, or
     * removes it from, the user's own store.
     */
    @Override
    public void addAgentListener(final AgentCommodityBean.ResultBean.AgentCommodity data, final int position) {
        final String commodityId = String.valueOf(data.getCommodityId());
        // In the own store every row is already in the store, so the mark always removes. In
        // another store the commodity's isProxy flag picks the call: isProxy false adds the proxy,
        // and the row is then flipped to true. A missing commodityDto counts as not proxied.
        boolean proxied = mIsSelfStore || (data.getCommodityDto() != null && data.getCommodityDto().isIsProxy());
        if (!proxied) {
            // On success only the tapped row changes, through setProxy at the captured position.
            // The list is not reloaded.
            Api.getShopServiceIml().AddAgentProxy(commodityId, this,
                    new ProgressSubscriber<NoneDataBean>(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean bean) {
                            if (bean.isSuccess()) {
                                ToastUtils.s("添加成功");
                                mAdapter.setProxy(true, position);
                            } else {
                                showError(bean);
                            }
                        }
                    }));
        } else {
            Api.getShopServiceIml().deleteCommodityProxy(commodityId,
                    new ProgressSubscriber<NoneDataBean>(true, getActivity(), new SubscriberOnNextListener<NoneDataBean>() {
                        @Override
                        public void onNext(NoneDataBean bean) {
                            if (!bean.isSuccess()) {
                                showError(bean);
                                return;
                            }
                            ToastUtils.s("删除代理商品成功");
                            // In the own store the row leaves the grid, and if it was the last one
                            // the empty view replaces the grid. In another store the row only has
                            // its proxy flag cleared.
                            if (mIsSelfStore) {
                                mAdapter.removeData(position);
                                if (mDataList.isEmpty()) {
                                    data_null.setVisibility(View.VISIBLE);
                                    recycler_view.setVisibility(View.GONE);
                                }
                            } else {
                                mAdapter.setProxy(false, position);
                            }
                        }
                    }));
        }
    }

    private static void showError(NoneDataBean bean) {
        // Shows the error's message entry when there is one. A missing error or missing message
        // falls back to a fixed text.
        Object message = bean.getError() == null ? null : bean.getError().get("message");
        ToastUtils.s(message == null ? "操作失败" : String.valueOf(message));
    }

    /**
     * Associated mode: a check box changed. The host keeps the picked list and closes with it.
     */
    @Override
    public void onCheckCommodity(AgentCommodityBean.ResultBean.AgentCommodity data, Boolean isCheck) {
        // Builds the event the host listens for from the row's data. Picture and prices are copied
        // only when commodityDto is present; otherwise those fields keep the bean's defaults.
        SelectCommodityBean bean = new SelectCommodityBean();
        bean.setCommodityId(data.getCommodityId());
        bean.setCommodityName(data.getCommodityName());
        if (data.getCommodityDto() != null) {
            bean.setCommodityUrl(data.getCommodityDto().getCoverPictureUrl());
            bean.setRealPrice(data.getCommodityDto().getRetailPrice());
            bean.setVirtualPrice(data.getCommodityDto().getVirtualPrice());
        }
        // A null isCheck counts as unchecked, both in the event and on the item itself.
        bean.setSelect(isCheck != null && isCheck);
        data.setAssociatedCommodity(isCheck != null && isCheck);
        EventBus.getDefault().post(bean);
    }

    /**
     * Returns the list itself, not a copy.
     */
    public List<SelectCommodityBean> getSelectedList() {
        return mSelectedList;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A copy is saved, so after recreation the restored list is a different object from the
        // host's. A null list is saved as an empty one.
        outState.putSerializable(KEY_SELECTED, (Serializable) new ArrayList<>(mSelectedList == null
                ? new ArrayList<SelectCommodityBean>() : mSelectedList));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a fragment that has no list yet is restored, so a list passed in through
        // getInstance is never replaced by the saved copy. A saved value that is not a List is
        // ignored, and init then starts from an empty list.
        if (mSelectedList == null && savedInstanceState != null) {
            Object saved = savedInstanceState.getSerializable(KEY_SELECTED);
            if (saved instanceof List) {
                //noinspection unchecked
                mSelectedList = (List<SelectCommodityBean>) saved;
            }
        }
    }
}
