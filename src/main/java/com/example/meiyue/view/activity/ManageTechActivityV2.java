/*
 * Shows a store's staff as a single-page list and lets the owner remove one. It runs in one of two
 * modes, chosen by the "isBarber" intent extra. The flag picks the presenter and which of the two
 * adapters is created. Every later step, from delete wiring to binding results, branches on the
 * same flag, so only the active mode's adapter is non-null. Removal goes through a confirmation
 * dialog, then a remote call carrying the app token, and on success drops the row locally without
 * reloading the list.
 */
package com.example.meiyue.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.meiyue.app.MyApplication;
import com.example.meiyue.base.BasePresenter;
import com.example.meiyue.base.baseaty.BaseListActivity;
import com.example.meiyue.modle.net.bean.GetSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.GetSellerSelfWorkerListBean;
import com.example.meiyue.modle.net.bean.NetBaseBeanV2;
import com.example.meiyue.modle.net.net_retrofit.Api;
import com.example.meiyue.modle.net.net_retrofit.ProgressSubscriber;
import com.example.meiyue.modle.net.net_retrofit.SubscriberOnNextListener;
import com.example.meiyue.presenter.ManageTechPresenterImlV2;
import com.example.meiyue.view.activity.dialog.LoginOutDialog;
import com.example.meiyue.view.adapter.ManageSellerAdapterV2;
import com.example.meiyue.view.adapter.ManageTechAdapterV2;

import java.util.ArrayList;

public class ManageTechActivityV2 extends BaseListActivity<NetBaseBeanV2> {
    private ManageTechAdapterV2 mAdapter;
    private ManageSellerAdapterV2 mAdapterV2;
    /**
     * Read from the intent in getPresenter; getChildAdapter and initChildEvent branch on it, so it
     * must be set before either of them runs.
     */
    private boolean mIsBarber;//true:理发， false：美店


    /**
     * Passing false selects the seller staff list and its matching remove call; true selects the
     * barber one.
     */
    public static void start(Context context, boolean isBarber) {
        Intent intent = new Intent(context, ManageTechActivityV2.class);
        intent.putExtra("isBarber", isBarber);
        context.startActivity(intent);
    }


    @Override
    protected BasePresenter getPresenter() {
        // A missing extra defaults to true, so barber mode is used unless a caller asks otherwise.
        mIsBarber = getIntent().getBooleanExtra("isBarber", true);//true:理发， false：美店
        return new ManageTechPresenterImlV2(this,mIsBarber);
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Builds only the adapter for the current mode, starting empty; the other field stays
        // null, which is why every later adapter use is guarded by the same flag.
        if(mIsBarber){
            mAdapter = new ManageTechAdapterV2(new ArrayList<>());
            return mAdapter;
        }else{
            mAdapterV2 = new ManageSellerAdapterV2(new ArrayList<>());
            return mAdapterV2;
        }
    }

    @Override
    protected void initChildEvent() {
        super.initChildEvent();
        // Staff arrive in one response, so pull-up paging is off and bindMoreDataToView has
        // nothing to do.
        mRefreshLayout.setEnableLoadmore(false);
        if(mIsBarber){
            mAdapter.setDeleteTechListener(new ManageTechAdapterV2.DeleteTechListener() {
                @Override
                public void deleteTech(final int mapId, final int position) {
                    new LoginOutDialog(ManageTechActivityV2.this)
                            .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                @Override
                                public void onlikeClick() {
                                    // Runs only after the user confirms, and the row is removed
                                    // only in onNext, so a request that never delivers a result
                                    // leaves the list unchanged.
                                    Api.getUserServiceIml().ShopRemoveWorke(MyApplication.Token, mapId,ManageTechActivityV2.this,
                                            new ProgressSubscriber<NetBaseBeanV2>(ManageTechActivityV2.this,new SubscriberOnNextListener<NetBaseBeanV2>() {
                                                @Override
                                                public void onNext(NetBaseBeanV2 result) {
                                                    // Removes by the index captured when delete was
                                                    // tapped, then redraws the whole list.
                                                    mAdapter.getData().remove(position);
                                                    mAdapter.notifyDataSetChanged();
                                                }
                                            }));
                                }
                            }).setContentText("是否从门店中删除该店员?").show();
                }
            });
        }else{
            mAdapterV2.setDeleteTechListener(new ManageSellerAdapterV2.DeleteTechListener() {
                @Override
                public void deleteTech(final int mapId, final int position) {
                    new LoginOutDialog(ManageTechActivityV2.this)
                            .setConfirmOnclickListener(new LoginOutDialog.onConfirmOnclickListener() {
                                @Override
                                public void onlikeClick() {
                                    // Same flow as the barber branch, but against the seller
                                    // removal endpoint and the seller adapter.
                                    Api.getUserServiceIml().ShopSellerRemoveWorke(MyApplication.Token, mapId,ManageTechActivityV2.this,
                                            new ProgressSubscriber<NetBaseBeanV2>(ManageTechActivityV2.this, new SubscriberOnNextListener<NetBaseBeanV2>() {
                                                @Override
                                                public void onNext(NetBaseBeanV2 result) {
                                                    mAdapterV2.getData().remove(position);
                                                    mAdapterV2.notifyDataSetChanged();
                                                }
                                            }));
                                }
                            }).setContentText("是否从门店中删除该店员?").show();
                }
            });
        }
    }

    @Override
    protected void initChildView(@Nullable Bundle savedInstanceState) {
        super.initChildView(savedInstanceState);
        parent_head.setVisibility(View.VISIBLE);
        parent_head.CenterText.setText("店员管理");
    }

    @Override
    protected void requestNet() {
        super.requestNet();
        // Posting queues autoRefresh on the refresh layout's message queue, so it runs after the
        // current setup work rather than inside it.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void bindDataToView(NetBaseBeanV2 data) {
        // The response type shows which mode it came from, so each branch writes only to the
        // adapter that mode created; any other type is ignored.
        if(data instanceof GetSelfWorkerListBean){
            GetSelfWorkerListBean bean = (GetSelfWorkerListBean) data;
            // A null or empty item list shows the empty placeholder and hides the list instead of
            // binding; for example, zero staff gives only the placeholder view.
            if(bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0){
                mData_null.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapter.setDatas(bean.getResult().getItems());
            }else{
                mData_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }else if(data instanceof GetSellerSelfWorkerListBean){
            GetSellerSelfWorkerListBean bean = (GetSellerSelfWorkerListBean) data;
            if(bean.getResult().getItems() != null && bean.getResult().getItems().size() > 0){
                mData_null.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                mAdapterV2.setDatas(bean.getResult().getItems());
            }else{
                mData_null.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void bindMoreDataToView(NetBaseBeanV2 data) {

    }
}
