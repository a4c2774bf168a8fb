/*
 * Shows the recommended products for one area id as a two-column grid, with a cover image above
 * it. init reads id and img from the arguments, builds the grid and adapter, starts a refresh and
 * then registers the refresh and load-more listeners. requestData shows the cover and replaces the
 * grid on page 1, and appends items on later pages. A page shorter than pageSize turns load-more
 * off, and a new first page turns it back on.
 */
package com.example.meiyue.view.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.AgentRepertoryBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.GridLayoutManagerItemDec;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.FlashSaleAdapter;
import com.example.meiyue.view.short_video.ToastUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 根据id加载本店推荐数据
 */
public class ProductRecommentFragment extends BaseFragment {
    private ImageView img_cover;
    private RecyclerView recycler_view;
    private RelativeLayout rlTitleTop, data_null;
    private FlashSaleAdapter mFlashSaleAdapter;
    private SmartRefreshLayout smart_refresh;
    private int pageIndex = 1, pageSize = 16;
    private List<AgentRepertoryBean.ResultBean.ItemsBean> dataList = new ArrayList<>();

    private int id;
    /**
     * Replaced in init by the "img" argument; it is used only when page 1 loads the cover.
     */
    private String picUrl = "636939476211018902/5adff0d5-946c-31e9-1777-d8a8eb72df6c.jpg";

    @Override
    protected void init(View layout) {
        // init requires the arguments Bundle to be set; the "id" value is the area that every
        // request asks for.
        id = getArguments().getInt("id");
        picUrl = getArguments().getString("img");
        rlTitleTop = (RelativeLayout) layout.findViewById(R.id.rlTitleTop);
        // The layout's title bar is hidden in this fragment.
        rlTitleTop.setVisibility(View.GONE);
        img_cover = (ImageView) layout.findViewById(R.id.img_cover);
        data_null = (RelativeLayout) layout.findViewById(R.id.data_null);
        smart_refresh = (SmartRefreshLayout) layout.findViewById(R.id.smart_refresh);
        recycler_view = (RecyclerView) layout.findViewById(R.id.recycler_view);
        recycler_view.setNestedScrollingEnabled(false);
        recycler_view.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recycler_view.addItemDecoration(new GridLayoutManagerItemDec(2, 20, true));
        mFlashSaleAdapter = new FlashSaleAdapter(getActivity(), dataList, false);
        recycler_view.setAdapter(mFlashSaleAdapter);
        smart_refresh.autoRefresh();
        initChildEvent();
    }

    protected void initChildEvent() {
        smart_refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageIndex = 1;
                requestData();
            }
        });
        smart_refresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshLayout) {
                pageIndex += 1;
                requestData();
            }
        });
    }

    private void requestData() {
        // In this call pageSize comes before pageIndex, followed by the area id and this fragment.
        Api.getShopServiceIml().getBoutAreaCommodity(pageSize, pageIndex, id, this,
                new ProgressSubscriber<>(false, getActivity(), new SubscriberOnNextListener<AgentRepertoryBean>() {
                    @Override
                    public void onNext(AgentRepertoryBean bean) {
                        closeRefresh();
                        if (bean.isSuccess()) {
                            // An empty first page hides the grid and the cover and shows the empty
                            // view, then returns before the load-more check.
                            if (pageIndex == 1 && bean.getResult().getItems().size() < 1) {
                                data_null.setVisibility(View.VISIBLE);
                                recycler_view.setVisibility(View.GONE);
                                img_cover.setVisibility(View.GONE);
                                return;
                            }
                            List<AgentRepertoryBean.ResultBean.ItemsBean> items = bean.getResult().getItems();
                            if (pageIndex == 1) {
                                // Each new first page turns load-more back on, after an earlier
                                // short page may have turned it off.
                                smart_refresh.setEnableLoadmore(true);
                                data_null.setVisibility(View.GONE);
                                recycler_view.setVisibility(View.VISIBLE);
                                img_cover.setVisibility(View.VISIBLE);
                                // The cover is loaded only on page 1, from picUrl passed through
                                // QiNiuImageUtils.setUrl.
                                ImageLoader.loadImage(getActivity(), QiNiuImageUtils.setUrl(picUrl), img_cover);
                                mFlashSaleAdapter.setData(items);
                            } else if (bean.getResult().getItems().size() > 0) {
                                mFlashSaleAdapter.addData(items);
                            }
                            // With pageSize 16, a page of 10 items turns load-more off. A full
                            // page of 16 keeps it on; if the next page then returns 0 items,
                            // nothing is appended and 0 < 16 turns it off.
                            if (items.size() < pageSize) {
                                smart_refresh.setEnableLoadmore(false);
                            }
                        } else {
                            ToastUtils.s(bean.getError().getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error stops the spinner and steps a raised pageIndex back. The list
                        // stays as it is.
                        super.onError(e);
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        closeRefresh();
                    }
                }));
    }

    /**
     * Ends only one spinner: the refresh if it is running, otherwise the load-more.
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
        return R.layout.activity_flashsale;
    }

}
