/*
 * Shows combined search results: a vertical list of shops with city tags above a two-column
 * staggered grid of notes, both filled from one paged query keyed by the current filter. Every
 * load goes through the SmartRefreshLayout: loadData and searchGoods post autoRefresh, the refresh
 * listener resets pageIndex to 1, the load-more listener increments it, and both call getAllQuery.
 * A page-1 reply replaces both adapters' data and the share count, while later pages only append
 * notes. The reply callback reads pageIndex when the reply arrives, not when the request was sent.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.meiyue.R;
import com.example.meiyue.app.AppConfig;
import com.example.meiyue.base.basefrg.BaseLazyFragment;
import com.example.meiyue.modle.net.bean.AllQueryBean;
import com.example.meiyue.modle.net.bean.AllQueryBean.ResultBean.NotesListDtoBean.ItemsBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.StaggerItemDecoration;
import com.example.meiyue.view.activity.BrandDetailActivity;
import com.example.meiyue.view.adapter.AllNotesAdapter;
import com.example.meiyue.view.adapter.AllShopNotesAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MeiyueSearchAllFragment extends BaseLazyFragment implements AllNotesAdapter.MainClickItemListener {

    /**
     * 1 marks a fresh result set; higher values mean appended pages of notes.
     */
    private int pageIndex = 1;
    private String filter = null;
    private List<AllQueryBean.ResultBean.ShopListDtoBean> dataList = new ArrayList<>();
    private List<ItemsBean> mlist;
    private SmartRefreshLayout smart_refresh;
    private RecyclerView rv_notes;
    private AllShopNotesAdapter shopAdapter;
    private RecyclerView rv_data;
    private List<AllQueryBean.ResultBean.CityBean> cityList = new ArrayList<>();
    private AllNotesAdapter noteAdapter;
    private TextView tv_share_num;

    /**
     * Stores the filter under the "filter" key that init reads back when no filter was set
     * earlier.
     */
    public static MeiyueSearchAllFragment getInstance(String filter) {

        MeiyueSearchAllFragment sf = new MeiyueSearchAllFragment();

        Bundle b = new Bundle();

        b.putString("filter", filter);

        sf.setArguments(b);

        return sf;

    }


    @Override
    protected void init(View view) {
        // The argument is used only when searchGoods has not set a value before the view existed.
        if (filter == null) filter = getArguments().getString("filter");
        smart_refresh = (SmartRefreshLayout) view.findViewById(R.id.smart_refresh);
        //店铺列表
        rv_notes = (RecyclerView) view.findViewById(R.id.rv_notes);
        // Both lists sit inside the refresh layout, so they are kept from scrolling on their own.
        rv_notes.setNestedScrollingEnabled(false);
        rv_notes.setLayoutManager(new LinearLayoutManager(getActivity()));
        shopAdapter = new AllShopNotesAdapter(getActivity(), dataList, cityList);
        rv_notes.setAdapter(shopAdapter);

        rv_data = (RecyclerView) view.findViewById(R.id.rv_data);
        noteAdapter = new AllNotesAdapter(getActivity(), mlist);
        noteAdapter.setClickItemListener(this);
        rv_data.setLayoutManager(new StaggeredGridLayoutManager(
                2, StaggeredGridLayoutManager.VERTICAL));
        // The spacing decoration is given the same span count, 2, as the grid's layout manager.
        rv_data.addItemDecoration(new StaggerItemDecoration(AppConfig.STAGGE_SPACE, 2));
        rv_data.setNestedScrollingEnabled(false);
        rv_data.setAdapter(noteAdapter);
        tv_share_num = (TextView) view.findViewById(R.id.tv_share_num);
        initListener();
    }


    private void initListener() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                getAllQuery();

            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                // For example, going from 2 to 3 requests page 3; if that request fails, onError
                // drops it back to 2, so the next load-more asks for page 3 again.
                pageIndex++;
                getAllQuery();
            }
        });
    }

    private void getAllQuery() {
        Api.getShopServiceIml().getAllQuery(filter, pageIndex, this, new ProgressSubscriber<AllQueryBean>(false, getActivity(), new SubscriberOnNextListener<AllQueryBean>() {
            @Override
            public void onNext(AllQueryBean bean) {
                // Called before checking success, so the spinner also stops when the server
                // reports an error.
                closeRefresh();
                if (bean.isSuccess()) {
                    if (pageIndex == 1) {

                        // The count comes from the notes total, not the shops; a total of 37 shows
                        // "37篇分享".
                        tv_share_num.setText(bean.getResult().getNotesListDto().getTotalCount() + "篇分享");
                        shopAdapter.setData(bean.getResult().getShopListDto(), bean.getResult().getCityNotesTagListDto());
                        noteAdapter.setData(bean.getResult().getNotesListDto().getItems());
                    } else {
                        noteAdapter.addData(bean.getResult().getNotesListDto().getItems());
                    }
                } else {
                    ToastUtils.s(bean.getError().getMessage());
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Undoes the load-more increment; page 1 is left alone so the index never drops
                // below 1.
                if (pageIndex > 1) pageIndex--;
                closeRefresh();
            }
        }));
    }

    @Override
    protected void loadData() {
        // Posted to the view's queue so autoRefresh runs after the layout is attached, which
        // starts the first query through the refresh listener.
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_all_search;
    }

    /**
     * Refresh is checked first; only the animation that is running is finished.
     */
    private void closeRefresh() {
        if (smart_refresh.isRefreshing())
            smart_refresh.finishRefresh();
        else if (smart_refresh.isLoading())
            smart_refresh.finishLoadmore();
    }

    @Override
    public void mainclickItem(ItemsBean bean, int position) {

        // Opens the brand detail screen with the tapped note's id.
        BrandDetailActivity.start(getActivity(), bean.getId());
    }

    /**
     * Sets a new filter and reloads from page 1 by triggering a refresh.
     */
    public void searchGoods(String name) {
        this.filter = name;
        // A null layout means init has not run yet; the stored filter is then used by init and the
        // later loadData.
        if (smart_refresh == null) return;
        smart_refresh.post(new Runnable() {
            @Override
            public void run() {
                smart_refresh.autoRefresh();
            }
        });
    }
}
