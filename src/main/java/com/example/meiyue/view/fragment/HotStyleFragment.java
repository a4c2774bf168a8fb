/*
 * Shows one list of hot commodities for a type id, optionally under a cover image; both come from
 * the fragment arguments. init binds the views and loads the cover. It also wires a RecyclerView
 * to the shared spike_list and posts an automatic refresh whose listener calls requestGetPaged.
 * The response replaces spike_list in place and notifies the adapter, and closeRefresh ends the
 * spinner on both success and error. Load-more is switched off, so each fetch replaces the whole
 * list. onDestroyView detaches background drawables and empties the view tree under rl_root.
 */
package com.example.meiyue.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.example.meiyue.R;
import com.example.meiyue.modle.net.bean.FirstPageHotCommodityBean;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.modle.utils.ImageLoader;
import com.example.meiyue.modle.utils.qiniu_image.QiNiuImageUtils;
import com.example.meiyue.view.activity.base.BaseFragment;
import com.example.meiyue.view.adapter.FirstPageSpikeAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/*
 热门风格
 */
public class HotStyleFragment extends BaseFragment {
    private View mRootView;
    private RecyclerView spike_recyclerview;
    /**
     * The adapter holds this same list object, so the list must be cleared and refilled in place
     * rather than reassigned.
     */
    private List<FirstPageHotCommodityBean.Explistbean> spike_list = new ArrayList<>();
    private FirstPageSpikeAdapter spikeAdapter;
    private SmartRefreshLayout refreshLayout;
    private RelativeLayout data_null;
    /**
     * Stays 0 when no arguments are given, and Bundle.getInt also returns 0 when "id" is absent.
     */
    private int typeId = 0;
    private ImageView img_cover;
    private String imgurl;
    @Override
    public int getLayoutID() {
        return R.layout.fragment_hotstyle;
    }
    @Override
    protected void init(View mRootView) {
        this.mRootView = mRootView;
        Bundle bundle = getArguments();
        if(bundle != null){
            typeId = bundle.getInt("id");
            imgurl = bundle.getString("imgurl");
        }
        refreshLayout = (SmartRefreshLayout)mRootView.findViewById(R.id.refreshLayout);
        spike_recyclerview = (RecyclerView)mRootView.findViewById(R.id.recycler_view);
        img_cover = (ImageView)mRootView.findViewById(R.id.img_cover);
        // With no cover URL the image view is removed from the layout. The same URL later decides
        // whether an empty or failed result shows the empty-state view.
        if(TextUtils.isEmpty(imgurl)){
            img_cover.setVisibility(View.GONE);
        }else {
            ImageLoader.loadImage(getContext(), QiNiuImageUtils.setUrl(imgurl),img_cover);
        }
        data_null = (RelativeLayout)mRootView.findViewById(R.id.data_null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        spike_recyclerview.setHasFixedSize(true);
        spike_recyclerview.setNestedScrollingEnabled(false);
        spike_recyclerview.setLayoutManager(layoutManager);
        spike_recyclerview.setFocusable(false);
        spikeAdapter = new FirstPageSpikeAdapter(getActivity(),spike_list);
        spike_recyclerview.setAdapter(spikeAdapter);

        // Posting defers autoRefresh until the layout is attached and measured. The refresh then
        // fires onRefresh, which makes the first request.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.autoRefresh();
            }
        });
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                requestGetPaged();
            }
        });



    }

    private void requestGetPaged(){
        Api.getShopServiceIml().GetHotCommodityGroup(typeId, this, new ProgressSubscriber<FirstPageHotCommodityBean>(false, getActivity(), new SubscriberOnNextListener<FirstPageHotCommodityBean>() {
            @Override
            public void onNext(FirstPageHotCommodityBean firstPageHotCommodityBean) {
                List<FirstPageHotCommodityBean.Explistbean> explist = firstPageHotCommodityBean.getResult();
                closeRefresh();
                // The empty-state view replaces the list only when there are no items and no cover
                // image. With a cover, an empty result still clears the list, which stays visible
                // but empty.
                if((explist == null || explist.size() == 0) && TextUtils.isEmpty(imgurl)){
                    data_null.setVisibility(View.VISIBLE);
                    spike_recyclerview.setVisibility(View.GONE);
                }else {
                    data_null.setVisibility(View.GONE);
                    spike_recyclerview.setVisibility(View.VISIBLE);
                    spike_list.clear();
                    // A null result with a cover image still reaches this branch, so the check
                    // keeps addAll from being called with null.
                    if (explist != null) {
                        spike_list.addAll(explist);
                    }
                    spikeAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                closeRefresh();
                super.onError(e);
                // With a cover image, an error leaves whatever list was shown before untouched.
                if(TextUtils.isEmpty(imgurl)){
                    data_null.setVisibility(View.VISIBLE);
                    spike_recyclerview.setVisibility(View.GONE);
                }
            }


            @Override
            public void onCompleted() {
                super.onCompleted();
            }
        }));
    }

    /**
     * Only one indicator is finished per call: a running refresh takes priority over a load-more.
     */
    private void closeRefresh() {
        if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        } else if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbindDrawables(mRootView.findViewById(R.id.rl_root));
    }
    private void unbindDrawables(View view) {
        if(view != null) {
            if (view.getBackground() != null) {
                view.getBackground().setCallback(null);
            }
            // AdapterView does not support removeAllViews, so it and plain views end the recursion
            // once their background is unhooked.
            if (!(view instanceof ViewGroup) || view instanceof AdapterView) {
                return;
            }
            // Children are unbound depth first before their parent group is emptied.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                unbindDrawables(((ViewGroup) view).getChildAt(i));
            }
            ((ViewGroup) view).removeAllViews();
        }
    }
}
